package slider;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import base.ImageLoader;

/** One banner of a SliderLayout: its image, index and link; a tap goes to the listener. */
public class SliderView extends BaseSliderView {

    public interface OnSliderClickListener {
        void onSliderClick(SliderView slider);
    }

    private final ImageView imageView;
    private String link;
    private int index;

    public SliderView(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setBackgroundColor(0xFFFFC9D6);
    }

    public SliderView setImageUrl(String url) {
        new ImageLoader().displayImage(url, imageView);
        return this;
    }

    public SliderView setScaleType(ImageView.ScaleType scaleType) {
        imageView.setScaleType(scaleType);
        return this;
    }

    public void setOnSliderClickListener(OnSliderClickListener listener) {
        imageView.setOnClickListener(v -> listener.onSliderClick(this));
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLink() {
        return link;
    }

    @Override
    public View getView() {
        return imageView;
    }
}
