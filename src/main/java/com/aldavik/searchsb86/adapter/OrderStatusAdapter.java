/*
 * Renders a list of OrderStatus steps as a timeline in the item_order_histatic layout with the
 * date hidden. Each row's text is the step content, its dot and text colour come from
 * getHisStatic, and its connector lines come from its position. Colour and line settings are
 * applied on every call, so recycled rows carry no styling over.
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

import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.bean.OrderStatus;

import java.util.List;

public class OrderStatusAdapter extends BaseAdapter {
    LayoutInflater inflater;
    Context context;
    List<OrderStatus> dataList;

    public OrderStatusAdapter(Context context, List<OrderStatus> dataList) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.dataList = dataList;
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
        // Ids are positions, so they shift when steps are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_histatic, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Hidden on every bind because this adapter has no time to show, and it is never made
        // visible again here.
        viewHolder.staticTime.setVisibility(View.GONE);
        viewHolder.staticTv.setText(dataList.get(position).getContent());
        // A hisStatic of "1" gets the yellow dot and font_yellow_flow text, "2" gets a gray dot
        // with deep_dark text, and any other value gets a gray dot with mid_dark text. A null
        // hisStatic throws on equals.
        if (dataList.get(position).getHisStatic().equals("1")){
            viewHolder.leftImg.setImageDrawable(context.getResources().getDrawable(R.drawable.order_static_yellow_point));
            viewHolder.staticTv.setTextColor(context.getResources().getColor(R.color.font_yellow_flow));
        }else if (dataList.get(position).getHisStatic().equals("2")){
            viewHolder.leftImg.setImageDrawable(context.getResources().getDrawable(R.drawable.order_static_gray_point));
            viewHolder.staticTv.setTextColor(context.getResources().getColor(R.color.deep_dark));
        }else {
            viewHolder.leftImg.setImageDrawable(context.getResources().getDrawable(R.drawable.order_static_gray_point));
            viewHolder.staticTv.setTextColor(context.getResources().getColor(R.color.mid_dark));
        }
        // Position 0 hides the top line and the last position hides the bottom one, so with four
        // items rows 1 and 2 show both lines. With a single item the first branch wins, and that
        // row keeps its bottom line.
        if (position == 0){
            viewHolder.topLine.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            viewHolder.bottomLine.setBackgroundColor(context.getResources().getColor(R.color.mid_dark));
        }else if (position == dataList.size() -1 ){
            viewHolder.topLine.setBackgroundColor(context.getResources().getColor(R.color.mid_dark));
            viewHolder.bottomLine.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }else {
            viewHolder.topLine.setBackgroundColor(context.getResources().getColor(R.color.mid_dark));
            viewHolder.bottomLine.setBackgroundColor(context.getResources().getColor(R.color.mid_dark));
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.static_time)
        TextView staticTime;
        @BindView(R.id.static_tv)
        TextView staticTv;
        @BindView(R.id.top_line)
        View topLine;
        @BindView(R.id.left_img)
        ImageView leftImg;
        @BindView(R.id.bottom_line)
        View bottomLine;
        @BindView(R.id.point_view)
        LinearLayout pointView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
