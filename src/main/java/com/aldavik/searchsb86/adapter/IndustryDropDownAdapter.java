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
import com.aldavik.searchsb86.bean.Selectedable;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of industries. Unlike categories, one industry is chosen at a time: checking an item
 * unchecks the others.
 */
public class IndustryDropDownAdapter extends BaseAdapter {

    private Context context;
    private List<Selectedable> list;

    public IndustryDropDownAdapter(Context context, List<Selectedable> list) {
        this.context = context;
        this.list = list;
    }

    public void setCheckItem(int position) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelected(i == position);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns a new list with the checked item, or an empty list after reset().
     */
    public List<Selectedable> getSelectedItems() {
        List<Selectedable> selectedables = new ArrayList<>();
        for (Selectedable industry : list) {
            if (industry.isSelected()) {
                selectedables.add(industry);
            }
        }
        return selectedables;
    }

    public void reset() {
        for (Selectedable industry : list) {
            industry.setSelected(false);
        }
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_industry, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mText.setText(list.get(position).getName());
        holder.mText.setBackgroundResource(list.get(position).isSelected() ? R.drawable.filter_category_bg : R.drawable.item_category_bg);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_item_industry)
        TextView mText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
