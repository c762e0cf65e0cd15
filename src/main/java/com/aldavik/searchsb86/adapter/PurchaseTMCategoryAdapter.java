package com.aldavik.searchsb86.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.bean.ClsName;

import java.util.List;

/**
 * Category column of the buy-trademark screen, with one selected row. While a search is active,
 * entry 0 is the search results entry (categoryId -1) instead of the hot list (categoryId 0).
 */
public class PurchaseTMCategoryAdapter extends BaseAdapter {

    private Context context;
    private List<ClsName> list;
    /**
     * The presenter builds entry 0 as the chosen one, so the selection starts there.
     */
    private int position = 0;
    /**
     * The entry 0 that is not shown at the moment; changeHotSearch and changeSearchHot swap it in.
     */
    private ClsName swapped;

    public PurchaseTMCategoryAdapter(Context context, List<ClsName> list) {
        this.context = context;
        this.list = list;
        swapped = new ClsName();
        swapped.setCategoryId(-1);
        swapped.setName("搜索结果");
    }

    public void setSelection(int position) {
        list.get(this.position).setIsChose(false);
        list.get(position).setIsChose(true);
        this.position = position;
        notifyDataSetChanged();
    }

    public int getPosition() {
        return position;
    }

    /**
     * A search starts: the hot list entry gives way to the search results entry.
     */
    public void changeHotSearch() {
        if (list.get(0).getCategoryId() == 0) {
            swapFirst();
        }
    }

    /**
     * The search is cleared: the hot list entry comes back.
     */
    public void changeSearchHot() {
        if (list.get(0).getCategoryId() == -1) {
            swapFirst();
        }
    }

    private void swapFirst() {
        ClsName first = list.get(0);
        swapped.setIsChose(first.isChose());
        list.set(0, swapped);
        swapped = first;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_purchase_category, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ClsName cls = list.get(position);
        holder.name.setText(cls.getName());
        holder.name.setTextColor(ContextCompat.getColor(context, cls.isChose() ? R.color.deep_blue : R.color.deep_dark));
        holder.name.setBackgroundResource(cls.isChose() ? R.color.white : R.color.transparent);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_item_category)
        TextView name;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
