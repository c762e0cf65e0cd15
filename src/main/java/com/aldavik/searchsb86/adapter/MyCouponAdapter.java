/*
 * Shows MyCouponResponse.Data coupons as rows with a picture, title, description, end date, an
 * action button and an exchange code. setChange replaces the list and redraws. getView reuses rows
 * through a holder kept in the row tag, and sets each of the changing views on every bind so
 * recycled rows carry nothing over.
 */
package com.aldavik.searchsb86.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.bean.MyCouponResponse;
import com.aldavik.searchsb86.util.DateUtils;

import java.util.List;

public class MyCouponAdapter extends BaseAdapter {

    private List<MyCouponResponse.Data> dataList;
    private LayoutInflater mInflater;
    private Context context;
    private final RequestOptions options;

    public MyCouponAdapter(Context context, List<MyCouponResponse.Data> dataList) {
        mInflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.context = context;
        options = new RequestOptions();
        // The placeholder shows while each coupon picture loads.
        options.placeholder(R.drawable.default_image);
    }

    public void setChange(List<MyCouponResponse.Data> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when none is offered for reuse, and its holder is kept in the tag
        // for later binds.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_mycoupon_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each bind starts a Glide load into actImg, replacing whatever a recycled row showed.
        Glide.with(context).load(dataList.get(position).getCoupon_picture()).apply(options).into(holder.actImg);
        holder.actTitle.setText(dataList.get(position).getTitle());
        holder.hint.setText(dataList.get(position).getDescription());
        // An end time of 0 shows a dashed date; any other value is formatted by
        // DateUtils.getDateStringByTimeSTamp.
        if (dataList.get(position).getEnd_time() == 0) {
            holder.actTime.setText("有效期至 ----");
        } else {
            holder.actTime.setText("有效期至 " + DateUtils.getDateStringByTimeSTamp(dataList.get(position).getEnd_time()));
        }
        // With a URL, the button is always shown. Status 0 gives the coupon_lead text on a gray
        // background; any other status gives the coupon_out text on red.
        if (dataList.get(position).getUrl() != null && !dataList.get(position).getUrl().equals("")) {
            holder.leadBtn.setVisibility(View.VISIBLE);
            if (dataList.get(position).getCoupon_status() == 0) {
                holder.leadBtn.setText(context.getString(R.string.coupon_lead));
                holder.leadBtn.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.point_gray));
            } else {
                holder.leadBtn.setText(context.getString(R.string.coupon_out));
                holder.leadBtn.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.point_red));
            }
        } else {
            // Without a URL, the button starts hidden and is shown only for status 0. For other
            // statuses the text and red background are still set, but the button stays GONE.
            holder.leadBtn.setVisibility(View.GONE);
            if (dataList.get(position).getCoupon_status() == 0) {
                holder.leadBtn.setVisibility(View.VISIBLE);
                holder.leadBtn.setText(context.getString(R.string.coupon_lead));
                holder.leadBtn.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.point_gray));
            } else {
                holder.leadBtn.setText(context.getString(R.string.coupon_out));
                holder.leadBtn.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.point_red));
            }
        }

        // A non-empty code is shown after the prefix. Otherwise the view is hidden and given a
        // dashed placeholder text.
        if (dataList.get(position).getCode() != null && !dataList.get(position).getCode().equals("")) {
            holder.exchangeCode.setText("兑换码 " + dataList.get(position).getCode());
            holder.exchangeCode.setVisibility(View.VISIBLE);
        } else {
            holder.exchangeCode.setVisibility(View.GONE);
            holder.exchangeCode.setText("兑换码 --");
        }
        return convertView;
    }

    /**
     * Holds the row's views. contentView, couponBg and couponBottombg are bound, but getView never
     * writes to them.
     */
    static class ViewHolder {

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.coupon_bg)
        ImageView couponBg;
        @BindView(R.id.coupon_bottombg)
        ImageView couponBottombg;
        @BindView(R.id.act_img)
        ImageView actImg;
        @BindView(R.id.act_title)
        TextView actTitle;
        @BindView(R.id.act_time)
        TextView actTime;
        @BindView(R.id.content_view)
        LinearLayout contentView;
        @BindView(R.id.lead_btn)
        TextView leadBtn;
        @BindView(R.id.hint)
        TextView hint;
        @BindView(R.id.exchange_code)
        TextView exchangeCode;
    }
}
