/*
 * Feeds an expandable list of orders in which each group header shows one key from parentList and
 * each child row shows one OrderListResult.Data from the list that key maps to in mDataSet. Every
 * lookup goes from position to parentList key to the mapped list to the item. The group count
 * comes from the map's size, so parentList must hold each map key exactly once for counts and
 * lookups to agree. Child rows turn the business type id into text through BizUtil and choose the
 * category wording by order type.
 */
package com.aldavik.searchsb86.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.bean.OrderListResult;
import com.aldavik.searchsb86.util.BizUtil;

import java.util.List;
import java.util.Map;

public class OrderExpandablListAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;
    Context context;
    /**
     * Both the map and the key list are held by reference; group order is the order of parentList,
     * not of the map.
     */
    private Map<String, List<OrderListResult.Data>> mDataSet; // 数据集
    private List<String> parentList;  // 一级数据list


    public OrderExpandablListAdapter(Context context, Map<String, List<OrderListResult.Data>> mDataSet, List<String> parentList) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mDataSet = mDataSet;
        this.parentList = parentList;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // A key that is absent from the map yields null here, and the following get throws.
        return mDataSet.get(parentList.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getGroupCount() {
        // If parentList held three keys but the map had two entries, only two groups would be
        // shown.
        return mDataSet.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mDataSet.get(parentList.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the group's child list, not its key string.
        return mDataSet.get(parentList.get(groupPosition));
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The holder is created only together with a fresh inflation and is stored in the tag, so
        // recycled headers skip findViewById.
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            groupViewHolder = new GroupViewHolder();
            convertView = inflater.inflate(R.layout.item_order_list_group, null);
            groupViewHolder.groupTv = convertView.findViewById(R.id.group_tv);
            groupViewHolder.rightArrow = convertView.findViewById(R.id.right_arrow);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        groupViewHolder.groupTv.setText(String.format("成交时间：%s", parentList.get(groupPosition)));
        // Expanded groups show arrow_down_gray and collapsed ones arrow_up_gray; both branches are
        // needed because header views are reused.
        if (isExpanded) {
            groupViewHolder.rightArrow.setBackgroundResource(R.drawable.arrow_down_gray);
        } else {
            groupViewHolder.rightArrow.setBackgroundResource(R.drawable.arrow_up_gray);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            childViewHolder = new ChildViewHolder();
            convertView = inflater.inflate(R.layout.item_order_list_child, null);
            childViewHolder.busType = convertView.findViewById(R.id.bus_type);
            childViewHolder.tmName = convertView.findViewById(R.id.tm_name);
            childViewHolder.tmType = convertView.findViewById(R.id.tm_type);
            childViewHolder.tmStatic = convertView.findViewById(R.id.tm_static);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // Each text re-fetches the same child through the map, and the business type id drives
        // both the business label and the category branch below.
        childViewHolder.busType.setText(String.format("业务类型：%s",
                BizUtil.getBusType(context, mDataSet.get(parentList.get(groupPosition)).get(childPosition).getBusinesstype_id())));
        childViewHolder.tmName.setText(String.format("商标名称：%s",
                mDataSet.get(parentList.get(groupPosition)).get(childPosition).getProduct_name()));
        if (BizUtil.getOrderType(mDataSet.get(parentList.get(groupPosition)).get(childPosition).getBusinesstype_id()).equals("2")){
            childViewHolder.tmType.setText(String.format("版权类别：%s",
                    BizUtil.getTmCls(context, mDataSet.get(parentList.get(groupPosition)).get(childPosition).getType())));
        } else if(BizUtil.getOrderType(mDataSet.get(parentList.get(groupPosition)).get(childPosition).getBusinesstype_id()).equals("3")){
            childViewHolder.tmType.setText(String.format("专利类别：%s",
                    BizUtil.getPatentType(mDataSet.get(parentList.get(groupPosition)).get(childPosition).getType())));
        }else {
            childViewHolder.tmType.setText(String.format("商标类别：%s",
                    BizUtil.getTmCls(context, mDataSet.get(parentList.get(groupPosition)).get(childPosition).getType())));
        }
        // A process name of 未处理 is displayed as 材料预审. Any exception while reading it, such as a
        // null name throwing on equals, is logged, and the row shows 暂无状态 instead of failing.
        try {
            if (mDataSet.get(parentList.get(groupPosition)).get(childPosition).getProcess_name().equals("未处理")) {
                childViewHolder.tmStatic.setText("材料预审");
            } else {
                childViewHolder.tmStatic.setText(mDataSet.get(parentList.get(groupPosition)).get(childPosition).getProcess_name());
            }
        } catch (Exception e) {
            Log.d("Exception======>", e.getMessage());
            childViewHolder.tmStatic.setText("暂无状态");
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive click events.
        return true;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they are not stable across data changes.
        return false;
    }

    /**
     * 分组 View Holder
     */
    private static class GroupViewHolder {
        TextView groupTv; // 分组标签
        ImageView rightArrow;
    }

    /**
     * 子 View Holder
     */
    private static class ChildViewHolder {
        TextView busType;
        TextView tmName;
        TextView tmType;
        TextView tmStatic;

    }
}
