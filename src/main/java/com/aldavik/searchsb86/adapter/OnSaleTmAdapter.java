/*
 * Shows on-sale trademark entries as list rows. getView inflates item_result_search only when no
 * recycled row is offered and keeps the ButterKnife-bound ViewHolder in the row's tag. It then
 * fills the image, name, registration number, applicant, class and status from the OnSaleTM.Info
 * at that position. The image load reuses the RequestOptions built in the constructor, and setList
 * swaps the backing list and tells the attached list view to redraw.
 */
package com.aldavik.searchsb86.adapter;

import android.content.Context;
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
import com.aldavik.searchsb86.bean.OnSaleTM;

import java.util.List;

public class OnSaleTmAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied, so the caller's changes to this list are read by the next
     * getCount and getView calls.
     */
    List<OnSaleTM.Info> list;
    private LayoutInflater mInflater;
    private final RequestOptions options;

    /**
     * 刷新数据
     * @param list
     */
    public void setList(List<OnSaleTM.Info> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public OnSaleTmAdapter(Context mContext, List<OnSaleTM.Info> list) {
        this.list = list;
        this.mInflater = LayoutInflater.from(mContext);

        // 配置占位图、错误图及显示方式
        this.options = new RequestOptions();
        // The placeholder shows while loading and the same drawable stays if the load fails;
        // dontAnimate skips the fade-in, and fitCenter scales the picture to fit inside the view
        // without cropping.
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
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it shifts when entries are inserted or removed.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Passing no parent inflates the row without attaching it, and the layout parameters
            // on the XML root are dropped.
            view = mInflater.inflate(R.layout.item_result_search, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        OnSaleTM.Info info = list.get(position);
        // Loading into the same ImageView replaces any earlier request on it, so a recycled row
        // does not end up with the previous item's picture.
        Glide.with(holder.brandImage.getContext()).load(info.getSbpic()).apply(this.options).into(holder.brandImage);
        holder.brandName.setText(info.getSbname());
        // For an sbid of 123 the row reads 注册号:123.
        holder.brandNNumber.setText(String.format("注册号:%s",info.getSbid()));
        holder.proposer.setText(info.getApplicantCn());
        holder.category.setText(info.getSbbigclassid());
        holder.state.setText(info.getStatusname());
        // Both branches set visibility because a recycled row may still carry another item's
        // state.
        if (info.isSale()) {
            holder.canpay.setVisibility(View.VISIBLE);
        } else {
            holder.canpay.setVisibility(View.GONE);
        }
        return view;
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
}
