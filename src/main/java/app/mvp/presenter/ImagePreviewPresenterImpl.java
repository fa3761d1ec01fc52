package app.mvp.presenter;

import androidx.annotation.NonNull;

import mvp.BaseView;
import base.BasePresenter;

/**
 * Holds the view passed to the constructor under the field name presenter. getIView hands that
 * same object back.
 */
public class ImagePreviewPresenterImpl extends BasePresenter {
    @NonNull
    public ImagePreviewView presenter;
    public ImagePreviewPresenterImpl(@NonNull ImagePreviewView presenter) {
        this.presenter = presenter;
    }
    @Override
    public BaseView getIView() {
        return presenter;
    }
}
