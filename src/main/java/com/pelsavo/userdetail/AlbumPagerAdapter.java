/*
 * Supplies a ViewPager with one full-size ImageView per album entry, loading each entry's file URL
 * through a shared ImageLoader and reporting taps back as the page position. The album list is
 * held by reference and swapped through setAlbums, which refreshes the pager; a null list counts
 * as no pages. The ImageView built in instantiateItem is itself the page key, so destroyItem
 * removes that same object and isViewFromObject matches by identity.
 */
package com.pelsavo.userdetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.model.protocol.bean.Album;
import com.rabbit.userdetail.R;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import base.ImageLoader;

public class AlbumPagerAdapter extends PagerAdapter {

    public Context context;

    public List<Album> albums;

    public ImageLoader imageLoader;

    public OnAlbumClickListener listener;

    public void setListener(OnAlbumClickListener listener) {
        this.listener = listener;
    }

    public AlbumPagerAdapter(Context context, List<Album> albums) {
        this.context = context;
        this.albums = albums;
        imageLoader = new ImageLoader(-1);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so the adapter can be attached before any albums arrive.
        if (albums == null) {
            return 0;
        }
        return albums.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the ImageView itself as the
        // page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final ImageView imageView = new ImageView(context);
        // 设置ImageView缩放类型，使用CENTER_CROP,CENTER_CROP是ImageView.ScaleType中一个ScaleType
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Album album = albums.get(position);
        String file_url = album.getFile_url();

        // A null or empty URL shows the placeholder directly without starting a load; the same
        // resource also serves as the loader's placeholder while a real image loads.
        if (!TextUtils.isEmpty(file_url)) {
            imageLoader.loadImage(file_url, imageView, R.mipmap.bg_user_detail_au);
        } else {
            imageView.setImageResource(R.mipmap.bg_user_detail_au);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until setListener is called; the reported position is the one
                // captured when this page was created.
                if (listener != null) {
                    listener.onAlbumClick(position);
                }
            }
        });

        container.addView(imageView);

        return imageView;
    }

    public void setAlbums(List<Album> albums) {
        this.albums = albums;
        // The pager recounts through getCount and rebuilds pages after the list is replaced.
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView returned by instantiateItem for this position.
        container.removeView((View) object);
    }

    public interface OnAlbumClickListener {
        void onAlbumClick(int position);
    }

}
