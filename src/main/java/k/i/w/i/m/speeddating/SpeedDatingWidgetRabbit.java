/*
 * Shows a full-screen matching screen for audio or video speed dating. After creation the speed
 * type comes from the widget's parameter string, and an empty type finishes the widget at once.
 * Otherwise the presenter gets the type and either receives a SpeedDating object from the app
 * controller's temporary data through showSpeedDating or is asked to loadSpeedDating. When
 * onDatingLoaded receives the data, it fills the SVGA animation with user avatars, styles the
 * views for the type, and starts sound, title loading and scrolling text. Leaving posts events on
 * the default EventBus; sound stops in onStop, and onDestroy releases audio and clears the
 * animation.
 */
package k.i.w.i.m.speeddating;

import dating.SpeedDatingPresenter;
import dating.SpeedDatingView;

import audio.CoreAudioManager;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.CustomBus;
import com.app.model.protocol.bean.SpeedDating;
import com.app.model.protocol.bean.User;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.app.util.StatusBarHelper;
import com.yicheng.kiwi.view.LoadingTextView;
import com.yicheng.kiwi.view.VerticalScrollTextView;

import java.util.HashMap;
import java.util.List;

import listener.ClickListener;

import base.ImageLoader;
import base.BasePresenter;

import media.MediaStateManager;

import org.greenrobot.eventbus.EventBus;

public class SpeedDatingWidgetRabbit extends BaseWidget implements SpeedDatingView {
    public VerticalScrollTextView callerTextView;
    public ImageView closeButton;
    public LoadingTextView titleTextView;
    public ImageView backgroundView;
    public SVGAImageView svgaView;
    public ImageLoader imageLoader;
    public SpeedDatingPresenter presenter;
    /**
     * Taken from the widget's parameter string; "audio" and "video" pick assets, and any other
     * non-empty value gets the video styling and a null SVGA asset name.
     */
    public String speedType;
    /**
     * Every click finishes the widget except a tv_backend click while media is busy, which returns
     * early and leaves it open.
     */
    public ClickListener clickListener = new ClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.view_top_left) {
                // Close posts the integer 6 on the default EventBus and reports "close" before
                // finishing.
                EventBus.getDefault().post(6);
                SpeedDatingWidgetRabbit.this.presenter.reportAction("close");
            } else if (v.getId() == R.id.tv_backend) {
                if (MediaStateManager.getInstance().isBusy()) {
                    return;
                }
                SpeedDatingWidgetRabbit.this.presenter.reportAction("wait");
                // The wait choice posts a CustomBus of 8 whose action carries the speed type.
                CustomBus bus = new CustomBus(8);
                bus.setAction(SpeedDatingWidgetRabbit.this.speedType);
                EventBus.getDefault().post(bus);
            }
            SpeedDatingWidgetRabbit.this.finish();
        }
    };

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_speed_dating_kiw);
        this.backgroundView = findViewById(R.id.iv_bg);
        this.svgaView = findViewById(R.id.svga_speed_dating);
        this.callerTextView = findViewById(R.id.tv_someone_calling);
        this.titleTextView = findViewById(R.id.tv_title_tip);
        this.closeButton = findViewById(R.id.iv_close);
        // The SVGA view is made square with side screen width minus 46dp; if the width is 1080 and
        // dp2px(46) gives 138, both sides are 942.
        ViewGroup.LayoutParams lp = this.svgaView.getLayoutParams();
        lp.width = DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(46);
        lp.height = DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(46);
        this.svgaView.setLayoutParams(lp);
        StatusBarHelper.fullScreen(this.mActivity);
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        this.speedType = getParamStr();
        // The stored object is read before the empty-type check, so it is fetched even when the
        // widget then finishes.
        SpeedDating speedDating = (SpeedDating) this.presenter.getAppController().getTempData("speed_dating_obj", true);
        if (TextUtils.isEmpty(this.speedType)) {
            finish();
        } else {
            this.presenter.setSpeedType(this.speedType);
            // A stored object is shown directly; only without one does the presenter load it.
            if (speedDating == null) {
                this.presenter.loadSpeedDating();
            } else {
                this.presenter.showSpeedDating(speedDating);
            }
        }
    }

    @Override
    public BasePresenter getPresenter() {
        if (this.presenter == null) {
            this.presenter = new SpeedDatingPresenter(this);
        }
        if (this.imageLoader == null) {
            this.imageLoader = new ImageLoader(-1);
        }
        return this.presenter;
    }

    @Override
    public void addViewAction() {
        setViewOnClick(R.id.view_top_left, this.clickListener);
        setViewOnClick(R.id.tv_backend, this.clickListener);
    }

    /**
     * Closing this way posts 6 and finishes but reports no action, unlike the top-left click and
     * the back key.
     */
    @Override
    public void onCloseRequested() {
        EventBus.getDefault().post(6);
        finish();
    }

    private String getSpeedTypeSvga() {
        if (TextUtils.equals(this.speedType, "audio")) {
            return "speed_dating_audio.svga";
        }
        if (TextUtils.equals(this.speedType, "video")) {
            return "speed_dating_video.svga";
        }
        return null;
    }

    /**
     * Maps the avatar URLs of up to the first six users to img_tx00 through img_tx05 by position,
     * skipping null users; with four users where the second is null, only img_tx00, img_tx02 and
     * img_tx03 get images. Users past six are ignored.
     */
    private void setSvgaDynamics(List<User> list) {
        HashMap<String, String> map = new HashMap<>();
        String[] keys = {"img_tx00", "img_tx01", "img_tx02", "img_tx03", "img_tx04", "img_tx05"};
        if (list.size() >= 6) {
            for (int i = 0; i < 6; i++) {
                if (list.get(i) != null) {
                    map.put(keys[i], list.get(i).getAvatar_url());
                }
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) {
                    map.put(keys[i], list.get(i).getAvatar_url());
                }
            }
        }
        this.svgaView.setDynamicImages(map, true);
        this.svgaView.playAsset(getSpeedTypeSvga());
    }

    @Override
    public void onDatingLoaded(SpeedDating speedDating) {
        // The wait button is only made visible here, never hidden, when backend_wait is 1.
        if (speedDating.getBackend_wait() == 1) {
            setVisibility(R.id.tv_backend, true);
            setText(R.id.tv_backend, speedDating.getBackend_wait_tip());
        }
        // Without users the method returns before the animation, sound, title loading and
        // scrolling start; the wait button set above stays.
        if (speedDating.getUsers() == null || speedDating.getUsers().size() == 0) {
            return;
        }
        setSvgaDynamics(speedDating.getUsers());
        Resources resources = getResources();
        Drawable drawable = null;
        if (TextUtils.equals(this.speedType, "audio")) {
            this.closeButton.setImageResource(R.mipmap.icon_speed_dating_close);
            drawable = resources.getDrawable(R.mipmap.icon_speed_audio);
            this.titleTextView.setTextColor(Color.parseColor("#FFFFFF"));
            this.callerTextView.setTextColor(Color.parseColor("#FFFFFF"));
            this.titleTextView.setText("语音匹配中");
            this.backgroundView.setImageResource(R.mipmap.bg_speed_dating_audio);
        } else {
            this.closeButton.setImageResource(R.mipmap.icon_speed_dating_close);
            this.backgroundView.setImageResource(R.mipmap.bg_speed_dating_video);
            drawable = resources.getDrawable(R.mipmap.icon_speed_video);
            this.titleTextView.setText("视频匹配中");
            this.callerTextView.setTextColor(Color.parseColor("#FFFFFF"));
            this.titleTextView.setTextColor(Color.parseColor("#FFFFFF"));
        }
        // Playback goes through the shared CoreAudioManager; onStop stops it and onDestroy
        // releases the manager.
        CoreAudioManager.instance().play("speed_dating.mp3", true, 1);
        this.titleTextView.startLoading();
        this.titleTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // The scrolling text is given the contents list and started; onDestroy stops the scroll.
        this.callerTextView.setTextList(speedDating.getContents());
        this.callerTextView.startScroll();
    }

    public SpeedDatingWidgetRabbit(Context context) {
        super(context);
    }

    public SpeedDatingWidgetRabbit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedDatingWidgetRabbit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The close event is sent and the key still goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(6);
            this.presenter.reportAction("close");
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CoreAudioManager.instance().release();
        this.callerTextView.stopScroll();
        // The null check and reset let the SVGA cleanup run only once.
        if (this.svgaView != null) {
            this.svgaView.stopAnimation(true);
            this.svgaView.clear();
            this.svgaView = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        CoreAudioManager.instance().stopPlay();
    }
}
