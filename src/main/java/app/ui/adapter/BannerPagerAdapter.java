/*
 * Feeds Banner items to a carousel adapter. Each holder's layout is chosen from the bannerStyle
 * string when the holder is created. Each bind then loads the banner's image URL into the holder's
 * image view through an ImageLoader that each constructor creates. setBanners swaps the whole data
 * set and redraws every page.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.base.R;
import com.app.model.protocol.bean.Banner;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import base.ImageLoader;

public class BannerPagerAdapter extends BannerAdapter<Banner, BannerViewHolder> {
    public ImageLoader imageLoader;
    public String bannerStyle;

    public BannerPagerAdapter(List<Banner> data, String bannerStyle) {
        super(data);
        this.bannerStyle = bannerStyle;
        imageLoader = new ImageLoader(-1);
    }


    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view;
        // Only "person" selects item_person_banner. Any other value falls back to item_banner,
        // including "normal" and null. TextUtils.equals accepts null, so the one-argument
        // constructor also gets item_banner.
        if (TextUtils.equals(bannerStyle, "normal")) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
        } else if (TextUtils.equals(bannerStyle, "person")) {

            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_person_banner, parent, false);

        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
        }


        return new BannerViewHolder(view);
    }

    public void setBanners(List<Banner> banners) {
        // The adapter's own list is emptied in place before the copy, so passing that same list
        // object leaves no banners.
        mDatas.clear();
        mDatas.addAll(banners);
        notifyDataSetChanged();
    }

    @Override
    public void onBindView(BannerViewHolder holder, Banner data, int position, int size) {
        // Each banner's image_url is loaded into the holder's iv_image view.
        imageLoader.displayImage(data.getImage_url(), holder.image);
    }

    /**
     * Leaves bannerStyle null, and onCreateHolder treats null like "normal".
     */
    public BannerPagerAdapter(List<Banner> data) {
        super(data);
        imageLoader = new ImageLoader(-1);
    }
}
