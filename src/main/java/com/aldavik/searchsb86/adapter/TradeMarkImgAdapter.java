/*
 * Feeds trademark records to a grid-style AdapterView and shows each record as one image loaded
 * with Glide. The constructor works out a single cell height from the screen width. getView
 * applies that height to every cell, then loads the record's getSbpic image, showing a placeholder
 * while it loads. addData appends to the same list the adapter reads and calls
 * notifyDataSetChanged so the view redraws.
 */
package com.aldavik.searchsb86.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.bean.TrademarkListResult;
import com.aldavik.searchsb86.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class TradeMarkImgAdapter extends BaseAdapter {

    private Context context;
    private List<TrademarkListResult.Trademark> list;
    private int height;

    private final RequestOptions options;

    public TradeMarkImgAdapter(Context context, List<TrademarkListResult.Trademark> list) {
        this.context = context;
        // A non-null argument is kept as the caller's own list, not a copy, so outside edits show
        // up here; null gives an empty ArrayList and getCount returns 0.
        this.list = list==null?new ArrayList<>():list;
        // Integer math runs left to right and truncates at each step: with a 1080 px wide screen
        // and dpTpPx returning 423, (1080 - 423) / 2 = 328, then 328 * 174 = 57072, and 57072 /
        // 234 = 243 px.
        height = (getScreenWidth(context) - CommonUtil.dpTpPx(141, context)) / 2 * 174 / 234;
        options = new RequestOptions();
        options.placeholder(R.drawable.user_avatar_default);
    }

    public void addData(List<TrademarkListResult.Trademark> list){
        // A null argument makes addAll throw NullPointerException.
        this.list.addAll(list);
        notifyDataSetChanged();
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
        // The position doubles as the id; no field of the record is used.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Each holder is made once per inflated view and kept in its tag, so recycled views skip
        // the ButterKnife lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tm_img, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TrademarkListResult.Trademark item = list.get(position);
        // The height is set again on every call because a recycled view may have come from any
        // position.
        ViewGroup.LayoutParams layoutParams = holder.gridImg.getLayoutParams();
        layoutParams.height = height;
        holder.gridImg.setLayoutParams(layoutParams);
        Glide.with(context).load(item.getSbpic()).apply(options).into(holder.gridImg);

        return convertView;
    }

    private int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    static class ViewHolder {
        @BindView(R.id.grid_img)
        ImageView gridImg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
