/*
 * Shows a list of image urls full screen in a horizontal RecyclerView that snaps to one image at a
 * time, opened at a chosen position; the presenter holds the urls and the adapter reads them from
 * it.
 */
package com.app.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.R;

import app.mvp.presenter.ImagePreviewPresenterImpl;
import app.mvp.presenter.ImagePreviewView;
import app.ui.adapter.ImagePreviewAdapter;

/** The full-screen images (extra urls), paged sideways, starting at the one of extra index. */
public class ImagePreviewActivity extends BaseActivity implements ImagePreviewView {
    public static final String EXTRA_URLS = "urls";
    public static final String EXTRA_INDEX = "index";

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_image_preview);
        super.onCreateContent(savedInstanceState);
        ImagePreviewPresenterImpl presenter = new ImagePreviewPresenterImpl(this);
        presenter.setImages(getIntent().getStringArrayListExtra(EXTRA_URLS));
        RecyclerView pager = findViewById(R.id.recyclerview);
        pager.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // PagerSnapHelper stops each fling on a single image, turning the list into a pager.
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.setAdapter(new ImagePreviewAdapter(presenter));
        // With no index extra, the first image is shown.
        pager.scrollToPosition(getIntent().getIntExtra(EXTRA_INDEX, 0));
    }

    @Override
    public void requestDataFinish() {
        // Only the progress is hidden; there is no refresh layout to stop.
        hideProgress();
    }
}
