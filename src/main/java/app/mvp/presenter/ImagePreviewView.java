package app.mvp.presenter;

import mvp.BaseView;

/**
 * 查看大图
 */
public interface ImagePreviewView extends BaseView {
}
