/*
 * Shows cancellation reasons as a single-choice list. convert draws each reason's name and checked
 * state, and check(id) marks only the item with that id as checked and then redraws.
 */
package com.aldavik.searchsb86.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.bean.CancelAccountItemInfo;

//注销理由适配器
public class CancelAccountAdapter extends BaseQuickAdapter<CancelAccountItemInfo, BaseViewHolder> {
    /**
     * Id of the checked reason. It starts at 0, so check(0) does nothing until some other id has
     * been chosen.
     */
    public int checkId = 0;

    public CancelAccountAdapter() {
        super(R.layout.item_cancel_account_submit);
    }

    @Override
    protected void convert(BaseViewHolder helper, CancelAccountItemInfo item) {
        helper.setText(R.id.tvReason, item.name);
        helper.getView(R.id.ivCheck).setSelected(item.check);
    }

    public void check(int id) {
        if (checkId == id) {
            return;
        }
        checkId = id;
        for (CancelAccountItemInfo item : getData()) {
            item.check = id == item.id;
        }
        notifyDataSetChanged();
    }
}
