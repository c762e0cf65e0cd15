/*
 * Feeds a list of proposer items to an Android list view, one row per item, showing the applicant
 * name, trademark count and whether the applicant is a company or a person. getView reuses
 * recycled rows through a ViewHolder kept in each row's tag, so views are looked up only when a
 * row is first inflated. setList replaces the backing list and addList appends to it; both call
 * notifyDataSetChanged so the list redraws.
 */
package com.aldavik.searchsb86.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.bean.Proposer;

import java.util.ArrayList;
import java.util.List;

public class ProposerAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Backing list read by getCount, getItem and getView. addList appends to it in place, so it
     * must be mutable; setList swaps a null argument for an empty ArrayList.
     */
    private List<Proposer.ProposerItem> list;
    private Context context;

    public ProposerAdapter(Context context, List<Proposer.ProposerItem> list) {
        this.list = list;
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply row positions, so an item's id changes when items are inserted before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available: inflate one, bind its views once,
        // and keep the holder in the tag so later reuse skips the lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_propser, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Proposer.ProposerItem proposer = list.get(position);
        holder.name.setText(proposer.getApplicantCn());
        holder.number.setText(proposer.getAllTmCount());

        // A null or empty ID card number marks a company applicant, with a yellow label and a
        // company icon; any other value marks a person, with a blue label and a person icon. Both
        // branches set colour, text and icon, so a recycled row never keeps the other kind's look.
        if (TextUtils.isEmpty(proposer.getIdCardNo())) { //企业申请人
            holder.proposer_class.setTextColor(ContextCompat.getColor(context, R.color.font_yellow));
            holder.proposer_class.setText("企业");
            holder.proposer_class_img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_company));
        } else { //个人申请人
            holder.proposer_class.setTextColor(ContextCompat.getColor(context, R.color.font_blue));
            holder.proposer_class.setText("个人");
            holder.proposer_class_img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_person));
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_item_proposer_name)
        TextView name;
        @BindView(R.id.tv_item_proposer_class)
        TextView proposer_class;
        @BindView(R.id.tv_item_proposer_brand_number)
        TextView number;
        @BindView(R.id.iv_item_proposer_class)
        ImageView proposer_class_img;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setList(List<Proposer.ProposerItem> list) {
        this.list = list == null ? new ArrayList<Proposer.ProposerItem>() : list;
        notifyDataSetChanged();
    }

    public void addList(List<Proposer.ProposerItem> addList) {
        if (addList != null && !addList.isEmpty()) {
            list.addAll(addList);
            notifyDataSetChanged();
        }
    }
}
