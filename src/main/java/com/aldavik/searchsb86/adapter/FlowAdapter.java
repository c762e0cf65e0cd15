/*
 * Shows a trademark's process steps as a vertical timeline. The constructor reverses the given
 * list in place. getView then gives each row a date colour and a dot image according to its place:
 * yellow for the first row, gray for the rest, with line images that join neighbouring rows. A
 * list of one gets a plain yellow dot with side padding.
 */
package com.aldavik.searchsb86.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.bean.BrandDetail;
import com.aldavik.searchsb86.util.CommonUtil;

import java.util.Collections;
import java.util.List;

public class FlowAdapter extends BaseAdapter {
    private List<BrandDetail.Flow> list;
    private LayoutInflater mInflater;

    public FlowAdapter(Context context, List<BrandDetail.Flow> list) {
        // Reverses the caller's list itself, so the caller sees the new order too, and the last
        // step in the original order is shown first.
        Collections.reverse(list);
        this.list = list;
        mInflater = LayoutInflater.from(context);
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
            convertView = mInflater.inflate(R.layout.item_flow, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BrandDetail.Flow flow = list.get(position);
        holder.date.setText(flow.getFlowDate());
        holder.content.setText(flow.getFlowName());
        // With three steps, row 0 is yellow with point_yellow_line, row 1 is gray with
        // point_grya_double_line and row 2 is gray with point_gray_single_line. Each branch sets
        // both the colour and the image because rows are reused.
        if (list.size()==1){
            int color = ContextCompat.getColor(convertView.getContext(),R.color.font_yellow_flow);
            holder.date.setTextColor(color);
            Glide.with(convertView.getContext()).load(R.drawable.point_yellow).into(holder.image);
            // Side padding is computed by CommonUtil.dpTpPx from 8f and is applied only in this
            // single-row case.
            holder.image.setPadding(CommonUtil.dpTpPx(8f, convertView.getContext()),0,CommonUtil.dpTpPx(8f, convertView.getContext()),0);
        }else if (position==0){
            int color = ContextCompat.getColor(convertView.getContext(),R.color.font_yellow_flow);
            holder.date.setTextColor(color);
            Glide.with(convertView.getContext()).load(R.drawable.point_yellow_line).into(holder.image);
        }else if (position==list.size()-1){
            int color = Color.argb(255,123,123,123);
            holder.date.setTextColor(color);
            Glide.with(convertView.getContext()).load(R.drawable.point_gray_single_line).into(holder.image);
        }else {
            int color = Color.argb(255,123,123,123);
            holder.date.setTextColor(color);
            Glide.with(convertView.getContext()).load(R.drawable.point_grya_double_line).into(holder.image);
        }

        return convertView;
    }

    /**
     * Views found by id in item_flow when the holder is built.
     */
    static class ViewHolder {
        @BindView(R.id.tv_item_flow_date)
        TextView date;
        @BindView(R.id.iv_item_flow_image)
        ImageView image;
        @BindView(R.id.tv_item_flow_content)
        TextView content;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
