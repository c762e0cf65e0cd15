/*
 * Feeds an endlessly scrolling image banner. The constructor repeats the ad items until there are
 * at least nine copies, builds one full-size ImageView per copy and loads its picture through
 * Glide, and getCount reports ten thousand times that many pages. instantiateItem and destroyItem
 * attach and remove those fixed views by wrapping the page position onto the copy list. A click on
 * any view reports the original item index and the item to the listener set with
 * setOnItemClickListener.
 */
package com.aldavik.searchsb86.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.aldavik.searchsb86.bean.ADItem;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends PagerAdapter {

    private OnItemClickListener mListener;
    private List<ADItem> dataSource;
    /**
     * One view per copied item, built once in the constructor; pages reuse these views by index.
     */
    private List<ImageView> views;

    public BannerAdapter(Context context, List<ADItem> list) {
        this.dataSource = list == null ? new ArrayList<ADItem>() : list;
        this.views = new ArrayList<>();
        // Size of the original list, taken before dataSource is replaced so that click positions
        // map back to it.
        int size = dataSource.size();
        List<ADItem> copies = new ArrayList<>();
        // Whole rounds of clones are appended until more than eight exist: two items give 10
        // copies, and one or three items give 9. An empty list skips the loop and leaves no views.
        while (!dataSource.isEmpty() && copies.size() <= 8) {
            for (ADItem item : dataSource) {
                copies.add((ADItem) item.clone());
            }
        }
        dataSource = copies;
        for (int i = 0; i < dataSource.size(); i++) {
            final ADItem bean = dataSource.get(i);
            // Index into the original list; with two items, copy 7 reports position 1.
            final int position = i % size;
            ImageView image = new ImageView(context);
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            image.setClickable(true);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClick(position, bean);
                    }
                }
            });
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context)
                    .load(bean.getPic())
                    .into(image);
            views.add(image);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // A view already in this container is removed before it is added again, because a view
        // cannot be added while it still has a parent. With 10 copies, page 23 uses view 3.
        if (views.get(position % dataSource.size()).getParent() != null
                && views.get(position % dataSource.size()).getParent() == container) {
            container.removeView(views.get(position % dataSource.size()));
        }
        container.addView(views.get(position % dataSource.size()));
        return views.get(position % dataSource.size());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((View) object));
    }

    @Override
    public int getCount() {
        return dataSource.size() * 10000;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    public interface OnItemClickListener {
        void onClick(int position, ADItem bean);
    }
}
