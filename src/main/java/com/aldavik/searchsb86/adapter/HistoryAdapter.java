/*
 * Lists an array of history strings, each row showing the text and a delete image. Every delete
 * image uses this adapter as its click listener and is tagged with its row position. Each click is
 * passed unchanged to the CallBack given to the constructor, which can read the position from the
 * view's tag. setList swaps in a new array and redraws.
 */
package com.aldavik.searchsb86.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldavik.searchsb86.R;

public class HistoryAdapter extends BaseAdapter implements View.OnClickListener {

    private String[] list;
    private LayoutInflater mInflater;
    private CallBack mCallBack;

    /**
     * Receives the clicked delete view, whose tag holds the row index as an Integer.
     */
    public interface CallBack {
        void onClick(View view);
    }

    public HistoryAdapter(String[] list, Context context,CallBack callBack) {
        this.list = list;
        mInflater = LayoutInflater.from(context);
        this.mCallBack=callBack;
    }

    @Override
    public int getCount() {
        return list.length;
    }

    @Override
    public Object getItem(int i) {
        return list[i];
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
            view = mInflater.inflate(R.layout.item_history, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.title.setText(list[i]);
        // The position tag is rewritten on every bind because recycled rows move to other
        // positions. For example, a row reused for position 3 must report 3, not its old index.
        holder.delete.setOnClickListener(this);
        holder.delete.setTag(i);
        return view;
    }

    @Override
    public void onClick(View view) {
        mCallBack.onClick(view);
    }

    static class ViewHolder {

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.tv_history_item_title)
        TextView title;
        @BindView(R.id.btn_history_item_delete)
        ImageView delete;
    }

    public void setList(String[] list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
