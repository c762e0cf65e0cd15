/*
 * Shows trademark items as search-result rows, each with an image, name, registration number,
 * applicant, class, status and a for-sale marker. getView recycles rows through a tagged
 * ViewHolder and loads each image with Glide using shared request options. setSaleButton takes
 * sale statuses, flags every item whose sbid matches one of them as on sale, and refreshes the
 * list so the marker appears on the next draw.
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
import com.aldavik.searchsb86.bean.Brands;
import com.aldavik.searchsb86.bean.TMSaleStatus;

import java.util.List;

public class TMAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Package-visible backing list. setList stores it exactly as given, and setSaleButton changes
     * its items' isSale flags in place.
     */
    List<Brands.Item> list;

    /**
     * Built once in the constructor and shared by every row's image load: default_image as both
     * placeholder and error image, no animation, and fitCenter scaling.
     */
    private final RequestOptions options;

    public void setList(List<Brands.Item> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public TMAdapter(Context context, List<Brands.Item> list) {
        this.list = list;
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_result_search, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Brands.Item brand = list.get(position);
        // Glide is handed the row's image view as target, so on a recycled row this request
        // replaces the one started for the previous item.
        Glide.with(holder.brandImage.getContext())
                .load(brand.getSbpic())
                .apply(options)
                .into(holder.brandImage);

        holder.brandName.setText(brand.getSbname());
        holder.brandNNumber.setText(String.format("注册号:%s", brand.getSbid()));
        holder.proposer.setText(String.format("申请人:%s", brand.getApplicantCn()));
        holder.category.setText(brand.getSbbigclassid());
        // A null or empty status name shows a fixed label meaning the trademark has no status.
        holder.state.setText(brand.getStatusname() ==null || TextUtils.isEmpty(brand.getStatusname()) ? "商标无状态" : brand.getStatusname());
        // Visibility is set in both branches because rows are recycled: an item that is not for
        // sale must hide a marker left by the previous item.
        if (brand.isSale()){
            holder.canpay.setVisibility(View.VISIBLE);
        }else{
            holder.canpay.setVisibility(View.GONE);
        }
        return convertView;
    }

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

    public void setSaleButton(List<TMSaleStatus.Status> list) {
        if (list == null || list.isEmpty())
            return;
        // Every status is compared against every item by sbid, so cost grows with the product of
        // both sizes; for example, 20 statuses and 50 items make 1000 comparisons. Flags are only
        // ever set to true here.
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < this.list.size(); j++) {
                if (this.list.get(j).getSbid().equals(list.get(i).getSbid())) {
                    this.list.get(j).isSale = true;
                }
            }
        }
        notifyDataSetChanged();
    }
}
