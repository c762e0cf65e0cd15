/*
 * Drives a RecyclerView of page indicator dots from a list of Booleans, one per dot. setSelected
 * marks exactly one entry true, or none when the position is outside the list. onBindViewHolder
 * then shows either the selected or the unselected image for each entry. The list passed in is
 * kept and written to directly.
 */
package com.aldavik.searchsb86.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldavik.searchsb86.R;

import java.util.ArrayList;
import java.util.List;

public class IndicatorAdapter extends RecyclerView.Adapter<IndicatorAdapter.ViewHolder> {

    private List<Boolean> list;

    public IndicatorAdapter(List<Boolean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        this.list = list;
    }

    public void setSelected(int position) {
        if (list == null) return;
        // For example, with a list of four, position 2 gives false, false, true, false, and
        // position 7 gives all false.
        for (int i = 0; i < list.size(); i++) {
            list.set(i, position == i);
        }
        // The whole list is rebound because any entry may have changed.
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_indicator, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // One of the two images is always set to GONE, so each item shows just one of them.
        if (list.get(position)) {
            holder.ivIndicatorSelected.setVisibility(View.VISIBLE);
            holder.ivIndicatorUnselected.setVisibility(View.GONE);
        } else {
            holder.ivIndicatorSelected.setVisibility(View.GONE);
            holder.ivIndicatorUnselected.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_indicator_selected)
        ImageView ivIndicatorSelected;
        @BindView(R.id.iv_indicator_unselected)
        ImageView ivIndicatorUnselected;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
