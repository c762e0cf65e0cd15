package com.aldavik.searchsb86.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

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
        TextView name;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_goods, parent, false);
            name = (TextView) convertView.findViewById(R.id.tv_item_goods_name);
            convertView.setTag(name);
        } else {
            name = (TextView) convertView.getTag();
        }
        name.setText(list.get(position).getGoodsName());
        return convertView;
    }
}
