/*
 * Describes one banner slide for the slider library: setters store the image address, redirect
 * address and listener, and getView builds the slide's image view from them. A tap hands this
 * slide object to the listener, which can read its redirect address.
 */
package slider;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import base.ImageLoader;

/** A banner slide: its image, its place in the list and its address; a tap tells the click listener. */
public class BannerSliderView extends BaseSliderView {

    public interface BannerClickListener {
        void onSliderClick(BannerSliderView slider);
    }

    private String imageUrl;
    private String redirectUrl;
    private int position;
    private BannerClickListener clickListener;

    public BannerSliderView(Context context) {
        super(context);
    }

    public BannerSliderView setImageUrl(String url) {
        imageUrl = url;
        return this;
    }

    public void setOnSliderClickListener(BannerClickListener listener) {
        clickListener = listener;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRedirectUrl(String url) {
        redirectUrl = url;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    @Override
    public View getView() {
        // A fresh ImageView is built on each call, so the image address must be set before the
        // slider asks for the view; a listener set later is still seen, because the click reads
        // the field.
        ImageView view = new ImageView(getContext());
        view.setScaleType(getScaleType());
        new ImageLoader().displayImage(imageUrl, view);
        view.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onSliderClick(this);
            }
        });
        return view;
    }
}
