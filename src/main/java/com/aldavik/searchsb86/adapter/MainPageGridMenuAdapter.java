/*
 * Shows ADItem entries as grid menu cells, each an icon and a title. The constructor pads the list
 * with blank items until its size is a multiple of three. getView then draws each item from a
 * drawable resource id, or through Glide when a picture address is set.
 */
package com.aldavik.searchsb86.adapter;

import android.annotation.SuppressLint;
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
import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.bean.ADItem;

import java.util.ArrayList;
import java.util.List;

public class MainPageGridMenuAdapter extends BaseAdapter {

    private List<ADItem> mList;
    private LayoutInflater mLayoutInflater;

    public MainPageGridMenuAdapter(Context context, List<ADItem> list) {
        mLayoutInflater = LayoutInflater.from(context);
        if (list == null) {
            list = new ArrayList<>();
        }
        mList = list;
        //补充虚拟数据
        if (mList.size() % 3 != 0) {
            int num = 3 - mList.size() % 3;
            for (int i = 0; i < num; i++) {
                ADItem adItem = new ADItem();
                // Blank items carry an empty picture, resource id 0 and an empty title, so getView
                // takes the resource branch for them.
                adItem.setPic("");
                adItem.setResImgId(0);
                adItem.setAtitle("");
                mList.add(adItem);
            }
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        if (null == view) {
            view = mLayoutInflater.inflate(R.layout.item_home_menu, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ADItem adItem = mList.get(i);
        // Items without a picture use their resource id. For a blank item that id is 0, which
        // leaves the image empty.
        if (TextUtils.isEmpty(adItem.getPic())) {
            holder.img.setImageResource(adItem.getResImgId());
        } else {
            Glide.with(holder.img.getContext()).load(adItem.getPic()).into(holder.img);
        }
        holder.menuName.setText(adItem.getAtitle());

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.menu_name)
        TextView menuName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
