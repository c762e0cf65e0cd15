/*
 * Shows categories as a multi-select grid, where each cell shows the item's name, an icon taken by
 * position from the trademark_fl array, and a background that depends on whether the item is
 * selected. setCheckItem toggles one item, getSelectedItems collects the selected ones, and
 * resetAll clears every selection. setCheckItem and resetAll call notifyDataSetChanged, so getView
 * redraws the cells with the new state.
 */
package com.aldavik.searchsb86.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.bean.Selectedable;

import java.util.ArrayList;
import java.util.List;

public class CategoryDropDownAdapter extends BaseAdapter {

    /**
     * Each item keeps its own selected flag, so the selection lives in this list, which is the
     * caller's list itself.
     */
    private List<Selectedable> list;
    /**
     * Icon resource ids, read once from trademark_fl; cell i uses images[i], so the array needs at
     * least as many entries as the list.
     */
    private int[] images;
    private Context context;

    /**
     * Flips the flag instead of setting it, so a second call on the same cell deselects it.
     */
    public void setCheckItem(int position) {
        boolean selected = list.get(position).isSelected();
        list.get(position).setSelected(!selected);
        notifyDataSetChanged();
    }

    public CategoryDropDownAdapter(Context context, List<Selectedable> list) {
        this.context = context;
        this.list = list;
        TypedArray imgs = context.getResources().obtainTypedArray(R.array.trademark_fl);
        int count = imgs.length();
        images = new int[count];
        for (int i = 0; i < count; i++) {
            // An entry that is not a resource gives 0.
            images[i] = imgs.getResourceId(i, 0);
        }
        // The TypedArray is recycled once its ids are copied, as TypedArray requires, so every id
        // must be read before this line.
        imgs.recycle();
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
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_category, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        fillValue(position, holder);
        return convertView;
    }

    private void fillValue(int position, ViewHolder holder) {
        holder.mText.setText(list.get(position).getName());
        // Both backgrounds are set explicitly because cells are reused and would otherwise keep
        // the previous item's background.
        if (list.get(position).isSelected()) {
            holder.mLL.setBackground(ContextCompat.getDrawable(context, R.drawable.filter_category_bg));
        } else {
            holder.mLL.setBackground(ContextCompat.getDrawable(context, R.drawable.item_category_bg));
        }
        holder.mImage.setImageResource(images[position]);
    }

    /**
     * Returns a new list in grid order, or an empty list if nothing is selected.
     */
    public List<Selectedable> getSelectedItems() {
        List<Selectedable> selectedables = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                selectedables.add(list.get(i));
            }
        }
        return selectedables;
    }

    public void resetAll() {

        for (Selectedable category : list) {
            category.setSelected(false);
        }
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.text)
        TextView mText;
        @BindView(R.id.ll_item_category)
        LinearLayout mLL;
        @BindView(R.id.iv_item_category)
        ImageView mImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
