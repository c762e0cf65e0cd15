/*
 * Fixed string ids for business and order types, numbered "0" through "12". They are strings, so
 * callers compare them by value with equals, not by identity.
 */
package com.aldavik.searchsb86.util;

// 商标注册类型
public class BusinessId {
    public static final String QUERY_REG = "0";              // 商标查询
    public static final String PUTONG_REG = "1";             // 普通商标注册
    public static final String DANBAO_REG = "2";             // 担保注册
    public static final String GUOJI_REG = "3";              // 国际商标注册
    public static final String GOUMAI_GOUMAI = "4";          // 商标购买
    public static final String ZHUANLI_GOUMAI = "5";         // 专利购买
    public static final String BANQUAN_GOUMAI = "6";         // 版权购买
    public static final String ALDAVIK_CHAXUN_GOUMAI = "7";   // 商标初查成功订单立即购买
    public static final String ALDAVIK_CHAXUN_ZHUCE = "8";    // 商标初查不成功转入商标注册
    public static final String ALDAVIK_CHAXUN_CHUSHOU = "9";  // 商标初查不成功出售
    public static final String ALDAVIK_ZHUANRANG = "10";      // 商标转让订单
    public static final String ALDAVIK_CHESAN = "11";         // 商标撤三服务订单
    public static final String ALDAVIK_XUZHAN = "12";         // 商标续展
}
