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
import com.aldavik.searchsb86.bean.KeyWActivityResponse;

import java.util.List;

/**
 * Welfare activities: a picture and a title per row. The list is not null-checked.
 */
public class MyWelfareAdapter extends BaseAdapter {

    private List<KeyWActivityResponse.Data> dataList;
    private LayoutInflater mInflater;
    private Context context;
    private final RequestOptions options;

    public MyWelfareAdapter(Context context, List<KeyWActivityResponse.Data> dataList) {
        mInflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.context = context;
        options = new RequestOptions();
        options.placeholder(R.drawable.default_image);
    }

    public void setChange(List<KeyWActivityResponse.Data> dataList) {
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
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_welfare, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Glide.with(context).load(dataList.get(position).getActivity_picture()).apply(options).into(holder.actImg);
        holder.actTitle.setText(dataList.get(position).getTitle());
        return convertView;
    }

    static class ViewHolder {

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.iv_item_welfare)
        ImageView actImg;
        @BindView(R.id.tv_item_welfare_title)
        TextView actTitle;
    }
}
