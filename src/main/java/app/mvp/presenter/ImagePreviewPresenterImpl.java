/*
 * Turns a list of image URLs into image-type ChatMsgDM entries, kept in one private list. getCount
 * and getItem then expose that list by size and by position, so a list adapter can page through
 * it.
 */
package app.mvp.presenter;

import androidx.annotation.NonNull;

import com.app.model.dao.bean.ChatMsgDM;

import java.util.ArrayList;
import java.util.List;

import mvp.BaseView;
import base.BasePresenter;
import presenter.ImagePreviewPresenter;

/**
 * Holds the view passed to the constructor; getIView hands that same object back.
 */
public class ImagePreviewPresenterImpl extends BasePresenter implements ImagePreviewPresenter {
    @NonNull
    public ImagePreviewView view;
    private final List<ChatMsgDM> images = new ArrayList<>();

    public ImagePreviewPresenterImpl(@NonNull ImagePreviewView view) {
        this.view = view;
    }
    @Override
    public BaseView getIView() {
        return view;
    }

    /** The images at urls, in order, as image messages. */
    public void setImages(List<String> urls) {
        // Clearing first makes each call replace the previous set instead of adding to it. A null
        // urls list throws NullPointerException in the loop.
        images.clear();
        for (String url : urls) {
            ChatMsgDM msg = new ChatMsgDM();
            msg.type = "image";
            msg.image = new ChatMsgDM.Image();
            msg.image.big_url = url;
            images.add(msg);
        }
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public ChatMsgDM getItem(int position) {
        // Throws IndexOutOfBoundsException for any position outside 0..getCount()-1.
        return images.get(position);
    }
}
