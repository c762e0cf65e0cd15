package com.aldavik.searchsb86.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.bean.BrandDetail;

import java.util.ArrayList;

/**
 * Goods and services of one trademark, one name per row. A null list shows no rows.
 */
public class GoodsAdapter extends BaseAdapter {

    private ArrayList<BrandDetail.Goods> list;
    private LayoutInflater mInflater;

    public GoodsAdapter(Context context, ArrayList<BrandDetail.Goods> list) {
        mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
            convertView = mInflater.inflate(R.layout.item_goods, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(list.get(position).getGoodsName());
        return convertView;
    }

    static class ViewHolder {

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.tv_item_goods_name)
        TextView name;
    }
}
