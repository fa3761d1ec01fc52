/*
 * A base RecyclerView holder with chainable setters. Each setter looks a view up by id through a
 * per-holder cache, then sets text, visibility, images, colors, listeners or tags on it. Most
 * setters do nothing when the id is not found. setBackgroundResource2 throws instead, and
 * setHtmlText2 throws when the found view is not an HtmlTextView. Images go through the holder's
 * own ImageLoader. Several click setters also apply the ViewEffects effect to the view.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.R;
import com.app.views.HtmlTextView;
import com.app.views.LevelView;

import effects.ViewEffects;
import base.ImageLoader;

/**
 * list基类
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public ImageLoader imageLoader;
    /**
     * Caches views found by id in this holder's item view. Only found views are stored, so a
     * missing id is searched again on every call.
     */
    public final SparseArray<View> views = new SparseArray<>();
    public int viewType;

    public BaseViewHolder(View itemView) {
        super(itemView);
        imageLoader = new ImageLoader(-1);
    }

    /**
     * A no-op hook that only returns this. BaseRecyclerAdapter calls it once per holder, right
     * after creating it.
     */
    public BaseViewHolder attachAdapter(BaseRecyclerAdapter baseRecyclerAdapter) {

        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                views.put(viewId, view);
            }
        }
        return (T) view;
    }

    /**
     * 头像
     */
    public void loadAvatar(@IdRes int id, String url) {

        // Unlike loadImage, this goes through displayImage and passes no placeholder resource.
        ImageView imageView = findView(id);
        if (imageView != null) {
            imageLoader.displayImage(url, imageView);
        }
    }

    /**
     * 图片
     */
    public void loadImage(@IdRes int id, String url) {
        loadImageWithPlaceholder(id, url, -1);
    }

    /**
     * 本地资源图片
     */
    public void loadLocalImage(@IdRes int id, int resId) {
        ImageView imageView = findView(id);
        if (imageView != null) {
            imageLoader.displayImageRes(resId, imageView);
        }
    }

    /**
     * Does the same as loadLocalImage: both hand the resource id to displayImageRes.
     */
    public void loadResourceImage(@IdRes int id, int resId) {
        ImageView imageView = findView(id);
        if (imageView != null) {
            imageLoader.displayImageRes(resId, imageView);
        }
    }

    /**
     * 图片（占位图）
     */
    public void loadImageWithPlaceholder(@IdRes int id, String url,
                                         @DrawableRes int placeholderResId) {
        ImageView imageView = findView(id);
        if (imageView != null) {
            imageLoader.loadImage(url, imageView, placeholderResId);
        }
    }

    /**
     * 图片（默认图）
     */
    public void loadImageOrDefault(@IdRes int id, String url,
                                   @DrawableRes int defaultResId) {
        ImageView imageView = findView(id);
        if (imageView != null) {
            // Makes the same call as loadImageWithPlaceholder, and the resource id reaches
            // loadImage unchanged.
            imageLoader.loadImage(url, imageView, defaultResId);
        }
    }

    /**
     * 图片（指定ImageView）
     */
    public void loadImageInto(ImageView imgView, String url,
                              @DrawableRes int defaultResId) {
        // Takes the view directly, so the id cache is bypassed; a null view is ignored.
        if (imgView != null) {
            imageLoader.loadImage(url, imgView, defaultResId);
        }
    }

    /**
     * Always applies the ViewEffects effect; setClickListenerWithEffect lets the caller choose.
     */
    public BaseViewHolder setClickListenerWithEffectAndEffect(@IdRes int id,
                                                              View.OnClickListener clickListener) {
        View view = findView(id);
        if (view != null) {
            view.setOnClickListener(clickListener);
            ViewEffects.getInstance().applyEffect(view);
        }
        return this;
    }

    public BaseViewHolder setClickListenerWithEffect(@IdRes int id,
                                                     View.OnClickListener clickListener, boolean applyEffect) {

        View view = findView(id);
        if (view != null) {
            view.setOnClickListener(clickListener);
            if (applyEffect) {
                ViewEffects.getInstance().applyEffect(view);
            }
        }
        return this;
    }

    @Deprecated
    public BaseViewHolder setLongClickListener(
            @IdRes int id, View.OnLongClickListener longClickListener) {

        View view = findView(id);
        if (null != view) {
            view.setOnLongClickListener(longClickListener);
        }
        return this;
    }

    public BaseViewHolder setTaggedLongClickListener(
            @IdRes int id, View.OnLongClickListener longClickListener,
            Object tag) {

        View view = findView(id);
        if (null != view) {
            // The tag is stored with the view's own id as key, so the listener can read it back
            // with v.getTag(v.getId()).
            view.setTag(id, tag);
            view.setOnLongClickListener(longClickListener);
        }
        return this;
    }


    public BaseViewHolder setTaggedClickListener(@IdRes int id,
                                                 View.OnClickListener clickListener, Object tag) {

        View view = findView(id);
        if (null != view) {
            view.setTag(id, tag);
            view.setOnClickListener(clickListener);
            ViewEffects.getInstance().applyEffect(view);
        }
        return this;
    }

    public BaseViewHolder setItemClickListener(
            View.OnClickListener clickListener, Object tag) {
        // The item view gets a fixed id, so a listener sees view_holder_item_view_id from
        // v.getId() and finds the tag under that same key.
        itemView.setId(R.id.view_holder_item_view_id);
        itemView.setTag(R.id.view_holder_item_view_id, tag);
        itemView.setOnClickListener(clickListener);
        ViewEffects.getInstance().applyEffect(itemView);
        return this;
    }

    public BaseViewHolder setSelectedState(@IdRes int id, boolean selected) {
        View view = findView(id);
        if (null != view) {
            view.setSelected(selected);
        }
        return this;
    }

    public BaseViewHolder setText(@IdRes int id, String text, boolean selected) {
        TextView textView = findView(id);
        // A null text leaves the view and its selected state untouched. An empty string is set on
        // the view but then hides it with GONE.
        if (textView != null && text != null) {
            textView.setText(text);
            textView.setSelected(selected);
            if (TextUtils.isEmpty(text)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
            }
        }
        return this;
    }

    public BaseViewHolder setTextIfNotNull(@IdRes int id, CharSequence text) {
        TextView textView = findView(id);
        if (textView != null && text != null) {
            textView.setText(text);
        }
        return this;
    }

    public BaseViewHolder setTextIfDifferent(@IdRes int id, CharSequence text,
                                             CharSequence before) {
        TextView textView = findView(id);
        if (textView != null) {
            // The view is shown only when text is non-empty and differs from before. For example,
            // text "A" with before "A" hides the view with GONE, as does an empty text.
            if (!TextUtils.isEmpty(text) && !TextUtils.equals(text, before)) {
                textView.setText(text);
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
        return this;
    }

    public BaseViewHolder setTextOrHide(@IdRes int id, CharSequence text) {
        TextView textView = findView(id);
        if (textView != null) {
            if (TextUtils.isEmpty(text)) {
                // INVISIBLE keeps the view's space in the layout, unlike setTextOrGone. The
                // previous text stays set but is not seen.
                textView.setVisibility(View.INVISIBLE);
            } else {
                textView.setText(text);
                textView.setVisibility(View.VISIBLE);
            }
        }
        return this;
    }

    public BaseViewHolder setTextOrGone(@IdRes int id, CharSequence text) {
        TextView textView = findView(id);
        if (textView != null) {
            if (TextUtils.isEmpty(text)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setText(text);
                textView.setVisibility(View.VISIBLE);
            }
        }
        return this;
    }

    public BaseViewHolder setBackgroundResource2(@IdRes int id,
                                                 @DrawableRes int backgroundRes) {
        // No null check, so an id missing from the layout throws NullPointerException here.
        findView(id).setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseViewHolder setBackgroundColor(@IdRes int id,
                                             @ColorInt int backgroundRes) {
        View v = findView(id);
        if (v != null) {
            v.setBackgroundColor(backgroundRes);
        }
        return this;
    }

    public BaseViewHolder setTextColor(@IdRes int id, @ColorInt int textColor) {
        TextView view = findView(id);
        if (null != view) {
            view.setTextColor(textColor);
        }
        return this;
    }

    public BaseViewHolder setImageResource(@IdRes int id,
                                           @DrawableRes int imageRes) {
        ImageView imageView = findView(id);
        if (null != imageView) {
            imageView.setImageResource(imageRes);
        }
        return this;
    }

    public BaseViewHolder setVisible(@IdRes int id, boolean visible) {
        View view = findView(id);
        if (null != view) {
            // false gives GONE, which frees the space; setVisibleOrInvisible uses INVISIBLE
            // instead.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public BaseViewHolder setVisibleOrInvisible(@IdRes int id, boolean visible) {
        View view = findView(id);
        if (null != view) {
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
        return this;
    }

    public BaseViewHolder setVisibility(@IdRes int id, int visibility) {
        View view = findView(id);
        if (null != view) {
            view.setVisibility(visibility);
        }
        return this;
    }

    /**
     * 设置富文本
     */
    public BaseViewHolder setHtmlText2(@IdRes int id, CharSequence text) {
        View view = findView(id);
        if (view == null) {
            return this;
        }

        if (!(view instanceof HtmlTextView)) {
            // A view of any other type throws instead of being skipped. A null text leaves the
            // current content unchanged.
            throw new IllegalArgumentException(
                    "View must be instanceof HtmlTextView!");
        }
        if (text != null) {
            ((HtmlTextView) view).setHtmlText(text.toString());
        }

        return this;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public TextView getTextView(@IdRes int id) {
        return findView(id);
    }

    public ImageView getImageView(@IdRes int id) {
        return findView(id);
    }

    public LevelView getLevelView(@IdRes int id) {
        // Because of the unchecked findView cast, a view of another type with this id throws
        // ClassCastException here.
        return findView(id);
    }

}
