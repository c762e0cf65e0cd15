/*
 * Lists released trademarks, each row showing an image, name, class, release time and review
 * status. The review status comes from the isAudit flag passed at construction, so every row of
 * one adapter shows the same status. Images load through Glide, preferring sbpic2 and falling back
 * to sbpic; a path that does not start with http is joined to a fixed host prefix.
 */
package com.aldavik.searchsb86.adapter;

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
import com.bumptech.glide.request.RequestOptions;
import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.bean.TMReleaseItem;

import java.util.List;

public class TMReleaseAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<TMReleaseItem> mList;
    /**
     * Fixed for the life of the adapter: true makes every row read as reviewed, false as not
     * reviewed.
     */
    private boolean mIsAudit;
    private RequestOptions options;

    public TMReleaseAdapter(Context context, List<TMReleaseItem> mList, boolean isAudit) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mList = mList;
        this.mIsAudit = isAudit;
        options = new RequestOptions();
        options.placeholder(R.drawable.user_avatar_default);
    }

    /**
     * Appends in place and then redraws, so mList must be mutable and addList must not be null.
     */
    public void addData(List<TMReleaseItem> addList) {
        this.mList.addAll(addList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_release_tm, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TMReleaseItem item = this.mList.get(position);
        // sbpic2 counts as absent when it is null, empty or the string "0", and then sbpic is
        // used. Either value is loaded unchanged if it starts with http; otherwise it is appended
        // to the host prefix, so a value such as a/b.jpg becomes the prefix followed by a/b.jpg.
        if (item.getSbpic2() == null || item.getSbpic2().equals("") || item.getSbpic2().equals("0")) {
            if (!TextUtils.isEmpty(item.getSbpic()) && item.getSbpic().startsWith("http")) {
                Glide.with(mContext).load(item.getSbpic()).apply(options).into(holder.tmImg);
            } else {
                // A null sbpic is replaced by an empty string, so the request is the bare prefix
                // rather than a URL ending in the text null.
                Glide.with(mContext).load("http://pic.brand-images.example/" + (item.getSbpic() == null ? "" : item.getSbpic())).apply(options).into(holder.tmImg);
            }

        } else {
            if (item.getSbpic2().startsWith("http")) {
                Glide.with(mContext).load(item.getSbpic2()).apply(options).into(holder.tmImg);
            } else {
                Glide.with(mContext).load("http://pic.brand-images.example/" + item.getSbpic2()).apply(options).into(holder.tmImg);
            }
        }
        holder.name.setText(String.format("名称：%s", item.getSbname()));
        // Built by concatenation; for example, sbbigclassid 25 gives a label meaning "class: class
        // 25".
        holder.cls.setText("类别：第" + item.getSbbigclassid() + "类");
        holder.time.setText(String.format("发布时间：%s", item.getSbadddate()));

        if (mIsAudit) {
            holder.status.setText("发布状态：已审核");
        } else {
            holder.status.setText("发布状态：未审核");
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tm_img)
        ImageView tmImg;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.cls)
        TextView cls;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.status)
        TextView status;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
