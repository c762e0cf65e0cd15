/*
 * Shows trademark search results in a list, where each row shows the mark's image, name,
 * registration number, applicant, class, status and a for-sale badge. setList replaces the items
 * and addList appends more. setSaleButton flags the items whose registration number appears in a
 * sale-status result, so the next getView shows their badge. Row views are reused through a
 * ViewHolder kept in each view's tag.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.bean.BrandList;
import com.aldavik.searchsb86.bean.TMSaleStatus;

import java.util.ArrayList;
import java.util.List;

public class BrandAdapter extends BaseAdapter{

    /**
     * Backing items; this is the caller's list itself, so addList and setSaleButton change that
     * list too.
     */
    private List<BrandList.Item> list;
    private LayoutInflater mInflater;
    /**
     * Shared Glide options: both placeholder and error show default_image, with no animation and
     * fitCenter scaling.
     */
    private final RequestOptions options;

    public void setList(List<BrandList.Item> list) {
        // A null list becomes an empty one, so getCount and addList need no null checks.
        this.list = list == null ? new ArrayList<BrandList.Item>() : list;
        notifyDataSetChanged();
    }

    public void addList(List<BrandList.Item> list) {
        // With nothing to add, the list stays untouched and no refresh happens.
        if (list==null || list.isEmpty()){
            return;
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public BrandAdapter(Context context, List<BrandList.Item> list) {
        this.list = list == null ? new ArrayList<BrandList.Item>() : list;
        mInflater = LayoutInflater.from(context);
        options = new RequestOptions();
        options.placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .dontAnimate()
                .fitCenter();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // A new row is inflated only when there is no view to reuse, and its holder is stored
            // in the tag for later calls.
            convertView = mInflater.inflate(R.layout.item_result_search, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BrandList.Item item = list.get(position);
        Glide.with(holder.brandImage.getContext())
                .load(item.getTmImg())
                .apply(options)
                .into(holder.brandImage);
        holder.brandName.setText(item.getTmName());
        holder.brandNNumber.setText(String.format("注册号:%s", item.getRegNo()));
        holder.proposer.setText(String.format("申请人:%s", item.getApplicantCn()));
        holder.category.setText(item.getIntCls());
        // An empty or null status shows a fixed fallback text instead of a blank.
        holder.state.setText(TextUtils.isEmpty(item.getCurrentStatus()) ? "商标无状态" : item.getCurrentStatus());
        // Both branches set visibility because rows are reused; without the GONE branch, a reused
        // row would keep an earlier item's badge.
        if (item.isSale()) {
            holder.canpay.setVisibility(View.VISIBLE);
        }else {
            holder.canpay.setVisibility(View.GONE);
        }
        return convertView;
    }

    public void setSaleButton(List<TMSaleStatus.Status> result) {
        if (result==null||result.isEmpty()){
            return;
        }
        // Every status is compared with every item by registration number, so each matching item
        // gets flagged; 3 statuses and 20 items make 60 comparisons. Flags are only ever set to
        // true here, never cleared.
        for (int i = 0; i < result.size(); i++) {
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).getRegNo().equals(result.get(i).getSbid())) {
                    list.get(j).isSale = true;
                }
            }
        }
        notifyDataSetChanged();

    }

    /**
     * Row views, found by id in the item layout when the holder is built.
     */
    static class ViewHolder {
        @BindView(R.id.iv_item_brand)
        ImageView brandImage;
        @BindView(R.id.tv_item_brand_name)
        TextView brandName;
        @BindView(R.id.tv_item_brand_number)
        TextView brandNNumber;
        @BindView(R.id.tv_item_proposer)
        TextView proposer;
        @BindView(R.id.tv_item_brand_category)
        TextView category;
        @BindView(R.id.tv_item_brand_state)
        TextView state;
        @BindView(R.id.btn_item_brand_buy)
        TextView buy;
        @BindView(R.id.canpay)
        TextView canpay;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
