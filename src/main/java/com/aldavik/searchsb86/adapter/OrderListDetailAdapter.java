/*
 * Draws an order's work log as a vertical timeline. Each item_order_histatic row shows the entry's
 * date and content beside a dot, with a connector line above and below it. Which lines are hidden
 * and which dot is shown depends only on the row's position and the list size. Every branch sets
 * all three, so a recycled row never keeps another position's styling.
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
import com.aldavik.searchsb86.bean.OrderDetail;

import java.util.List;

public class OrderListDetailAdapter extends BaseAdapter {
    LayoutInflater inflater;
    Context context;
    /**
     * Held by reference, not copied; its size decides first-row and last-row styling.
     */
    List<OrderDetail.Agency_work_log> workLogs;

    public OrderListDetailAdapter(Context context, List<OrderDetail.Agency_work_log> workLogs) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.workLogs = workLogs;
    }

    @Override
    public int getCount() {
        return workLogs.size();
    }

    @Override
    public Object getItem(int position) {
        return workLogs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // A row is inflated only when nothing is recycled, and its ButterKnife-bound holder is
            // kept in the tag for later reuse.
            convertView = inflater.inflate(R.layout.item_order_histatic, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.staticTime.setText(workLogs.get(position).getDate());
        // A content of 未处理 is displayed as 材料预审, the same substitution the order list applies to
        // process names.
        if (workLogs.get(position).getContent().equals("未处理")) {
            viewHolder.staticTv.setText("材料预审");
        } else {
            viewHolder.staticTv.setText(workLogs.get(position).getContent());
        }
        // With three entries, row 0 has no top line and a yellow dot, row 1 has both lines and a
        // gray dot, and row 2 has no bottom line and a gray dot.
        if (workLogs.size() > 1) {
            if (position == 0) {
                viewHolder.topLine.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                viewHolder.bottomLine.setBackgroundColor(context.getResources().getColor(R.color.mid_dark));
                viewHolder.leftImg.setImageDrawable(context.getResources().getDrawable(R.drawable.order_static_yellow_point));
            } else if (position == workLogs.size() - 1) {
                viewHolder.topLine.setBackgroundColor(context.getResources().getColor(R.color.mid_dark));
                viewHolder.bottomLine.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                viewHolder.leftImg.setImageDrawable(context.getResources().getDrawable(R.drawable.order_static_gray_point));
            } else {
                viewHolder.topLine.setBackgroundColor(context.getResources().getColor(R.color.mid_dark));
                viewHolder.bottomLine.setBackgroundColor(context.getResources().getColor(R.color.mid_dark));
                viewHolder.leftImg.setImageDrawable(context.getResources().getDrawable(R.drawable.order_static_gray_point));
            }
        }else {
            // A single point has no line above or below it.
            viewHolder.topLine.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            viewHolder.bottomLine.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            viewHolder.leftImg.setImageDrawable(context.getResources().getDrawable(R.drawable.order_static_yellow_point));
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.static_time)
        TextView staticTime;
        @BindView(R.id.top_line)
        View topLine;
        @BindView(R.id.left_img)
        ImageView leftImg;
        @BindView(R.id.bottom_line)
        View bottomLine;
        @BindView(R.id.point_view)
        LinearLayout pointView;
        @BindView(R.id.static_tv)
        TextView staticTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
