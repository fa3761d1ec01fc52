package k.i.w.i.m;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseWidget;
import com.app.player.ikj.IjkVideoView;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/** A widget of a list whose rows play videos in one shared player (the widget twin of RecyclerViewVideoFragment). */
public abstract class RecyclerViewVideoWidgetRabbit extends BaseWidget {

    protected RecyclerView recyclerView;
    protected IjkVideoView videoView;
    protected BaseVideoController controller;
    /** The adapter position of the playing row, -1 for none. */
    protected int lastPlayedPosition = -1;

    public RecyclerViewVideoWidgetRabbit(Context context) {
        super(context);
    }

    public RecyclerViewVideoWidgetRabbit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewVideoWidgetRabbit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Builds the player and the list; subclasses load their layout before calling this. */
    @Override
    protected void onCreateContent() {
        videoView = new IjkVideoView(getContext());
        controller = new BaseVideoController(getContext()) {
            @Override
            protected int getLayoutId() {
                return 0;
            }
        };
        videoView.setVideoController(controller);
        initRecyclerView();
    }

    public abstract void initRecyclerView();

    /** Releases the player and takes it out of its row. */
    public void resetVideoState() {
        videoView.release();
        removeViewFromParent(videoView);
        lastPlayedPosition = -1;
    }

    /** Detaches the view from its parent, so it can go into another row. */
    public void removeViewFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.release();
    }
}
