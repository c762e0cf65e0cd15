/*
 * Shows a list of GemTMResult.GemTMItem entries as rows of image, name, introduction and price.
 * The constructor fixes one image height from the screen width. getView applies that height to
 * every row, along with the item's texts and a Glide image load. addData appends to the held list
 * and asks the view to redraw. Rows are reused through a ViewHolder kept in each row view's tag.
 */
package com.aldavik.searchsb86.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import com.aldavik.searchsb86.bean.GemTMResult;
import com.aldavik.searchsb86.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class GemTMAdapter extends BaseAdapter {
    private Context context;
    private List<GemTMResult.GemTMItem> list;
    private final RequestOptions options;
    private int height;

    public GemTMAdapter(Context context, List<GemTMResult.GemTMItem> list) {
        this.context = context;
        // A null list becomes an empty one so that getCount and addData still work. Otherwise the
        // caller's own list is kept, and addData later changes it.
        if (list == null) {
            list = new ArrayList<>();
        }
        this.list = list;
        int screenWidth = getScreenWidth(context);
        int gap = CommonUtil.dpTpPx(5.0F, context);
        // The integer steps run left to right. With a 1080 px screen and a 15 px gap: (1080 - 15)
        // / 2 = 532, then 532 * 189 = 100548, then / 370 = 271 px.
        height = (screenWidth - gap) / 2 * 189 / 370;
        options = new RequestOptions();
        // The default avatar shows while Glide loads each image.
        options.placeholder(R.drawable.user_avatar_default);
    }

    public void addData(List<GemTMResult.GemTMItem> data) {
        this.list.addAll(data);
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A fresh row is inflated only when the list has none to recycle. The holder goes into the
        // tag so that reuse can find it.
        if (null == view) {
            view = LayoutInflater.from(context).inflate(R.layout.item_gem_tm, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The height is reapplied on every bind, reused rows included.
        ViewGroup.LayoutParams layoutParams = holder.ivTmImg.getLayoutParams();
        layoutParams.height = height;
        holder.ivTmImg.setLayoutParams(layoutParams);
        GemTMResult.GemTMItem item=list.get(i);
        holder.tvTmName.setText(item.getSbname());
        // An empty price, or one that is "0" after trimming, shows the fixed text 面议 instead of a
        // formatted price.
        if (!TextUtils.isEmpty(item.getSbprice())&&!item.getSbprice().trim().equals("0")) {
            holder.tvPrice.setText(CommonUtil.getPrice(item.getSbprice()));
        } else {
            holder.tvPrice.setText("面议");
        }
        holder.tvIntroduce.setText(CommonUtil.delHTMLTag(item.getMoral()));
        // Without an index image, Glide is given the default avatar drawable. This also replaces
        // the picture a recycled row was showing.
        if (item.getIndex_imgs()!=null&&!TextUtils.isEmpty(item.getIndex_imgs().getImg())) {
            Glide.with(context).load(item.getIndex_imgs().getImg()).apply(options).into(holder.ivTmImg);
        } else {
            Glide.with(context).load(R.drawable.user_avatar_default).apply(options).into(holder.ivTmImg);
        }
        return view;
    }

    private int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }


    static class ViewHolder {
        @BindView(R.id.iv_tm_img)
        ImageView ivTmImg;
        @BindView(R.id.tv_tm_name)
        TextView tvTmName;
        @BindView(R.id.tv_introduce)
        TextView tvIntroduce;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
