/*
 * Shows trademark items as search-result rows, using the same row layout and view ids as
 * TMAdapter. The list is never null: the constructor and setList swap a null argument for an empty
 * ArrayList, and addList appends non-empty batches in place. getView recycles rows through a
 * tagged ViewHolder, loads each image with Glide, formats the registration number and applicant,
 * and shows or hides the for-sale marker from the item's isSale.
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
import com.aldavik.searchsb86.bean.TradeMarkItem;

import java.util.ArrayList;
import java.util.List;

public class TradeMarkAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Appended to in place by addList, so any list passed in must be mutable.
     */
    private List<TradeMarkItem> list;

    private final RequestOptions options;

    public void setList(List<TradeMarkItem> list) {
        this.list = list == null ? new ArrayList<TradeMarkItem>() : list;
        notifyDataSetChanged();
    }

    public void addList(List<TradeMarkItem> addList) {
        // A null or empty batch is ignored, with no redraw.
        if (addList != null && !addList.isEmpty()) {
            this.list.addAll(addList);
            notifyDataSetChanged();
        }
    }

    public TradeMarkAdapter(Context context, List<TradeMarkItem> list) {
        this.list = list == null ? new ArrayList<TradeMarkItem>() : list;
        this.mInflater = LayoutInflater.from(context);

        options = new RequestOptions();
        // Placeholder and error both use default_image, so a missing or failing image still shows
        // the default; fitCenter scales it to fit inside the view.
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
        TradeMarkItem brand = list.get(position);
        String imageUrl = "";
        // imageUrl ends up as sbpic whether or not it starts with http, or an empty string when
        // sbpic is null.
        if (!TextUtils.isEmpty(brand.getSbpic()) && brand.getSbpic().startsWith("http")) {
            imageUrl = brand.getSbpic();
        } else {
            imageUrl = brand.getSbpic() == null ? "" : brand.getSbpic();
        }

        Glide.with(holder.brandImage.getContext())
                .load(imageUrl)
                .apply(options)
                .into(holder.brandImage);

        holder.brandName.setText(brand.getSbname());
        holder.brandNNumber.setText(String.format("注册号:%s", brand.getSbid()));

        // 以“代理机构”开头的名称原样显示，其余加“申请人:”前缀
        String applicant = TextUtils.isEmpty(brand.getApplicantCn()) || !brand.getApplicantCn().startsWith("代理机构") ? String.format("申请人:%s", brand.getApplicantCn()) : brand.getApplicantCn();
        // For example, a name starting with the agency word shows unchanged. An empty applicant
        // gets the bare prefix, and a null one gets the prefix followed by the text null.
        holder.proposer.setText(applicant);

        holder.category.setText(brand.getSbbigclassid());
        // TextUtils.isEmpty covers both null and empty, and either case shows the fixed no-status
        // label.
        holder.state.setText(TextUtils.isEmpty(brand.getStatusname()) ? "商标无状态" : brand.getStatusname());
        // Visibility is set in both branches so a recycled row does not keep the previous item's
        // marker.
        if (brand.isSale()) {
            holder.canpay.setVisibility(View.VISIBLE);
        } else {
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
        View canpay;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
