/*
 * Runs a compose screen for a post made of text, images or one video, with an optional voice
 * recording and an optional topic, acting as the view for CreateDynamicPresenter. The presenter
 * owns the media list, the loaded config and the topic type; the widget passes user actions (topic
 * taps, media menu picks, picker results, recorder events) to it and reacts to its callbacks
 * (config loaded, topics ready, upload failed, published). onCreateContent finds the views and
 * builds the media grid, addViewAction attaches the listeners, and onAfterCreate applies an
 * optional topic passed in and asks the presenter to load config. Voice state is shared through
 * audioFilePath and audioDuration, which the recorder callbacks, onPause and sendDynamic all
 * overwrite.
 */
package k.i.w.i.m.createdynamic;

import menu.MenuItem;

import app.dynamic.publish.CreateDynamicPresenter;
import app.dynamic.publish.CreateDynamicView;
import app.dynamic.publish.MediaGridAdapter;

import permission.PermissionCallback;
import permission.PermissionItem;
import permission.PermissionManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import guard.ClickGuard;

import com.ansen.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.dialog.ActionDialog;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.TopicSquare;
import com.app.util.PictureSelectUtil;
import com.luck.picture.lib.PictureVideoPlayActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.yicheng.kiwi.view.VoiceRecordView;

import callstate.MediaStateManager;

import voice.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import k.i.w.i.m.TopicListDialogRabbit;
import k.i.w.i.m.dynamiclist.R;

import base.BasePresenter2;


/**
 * 发布动态
 */
public class CreateDynamicWidgetRabbit extends BaseWidget implements CreateDynamicView {

    /**
     * Created lazily by getPresenter; other methods call it without null checks, except
     * initPresenterData and pickVideo.
     */
    public CreateDynamicPresenter presenter;
    public MediaGridAdapter mediaAdapter;
    public AnsenTextView topicView, addTopicView;
    public VoiceRecordView voiceRecordView;
    public EditText contentEdit;
    /**
     * Holds whole seconds when set by onPause or sendDynamic (recording time divided by 1000), but
     * onRecordFinished stores the recorder's durationMs value as given.
     */
    public long audioDuration;
    public TextView wordCountView;
    public String audioFilePath;
    public RecyclerView recyclerView;
    public TextView recordWarningView;
    /**
     * Minimum recording time read from the record view in onAfterCreate; sendDynamic divides it by
     * 1000 before comparing it with second-based durations.
     */
    public int shortTime;
    //外部传话题id,进来，显示
    public TopicSquare topicInfo;
    /**
     * Built on first use in setTopicsEmpty and reused afterwards, so a later topic list replaces
     * the earlier one in the same dialog.
     */
    public TopicListDialogRabbit topicDialog;

    public CreateDynamicWidgetRabbit(Context context) {
        super(context);
    }

    public CreateDynamicWidgetRabbit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreateDynamicWidgetRabbit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OnClickListener clickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Both the chosen-topic label and the add-topic button reload topics; the topic dialog
            // is shown from setTopicsEmpty.
            if (v.getId() == R.id.tv_topic || v.getId() == R.id.tv_add_topic) {//话题
                presenter.loadTopics();
            } else if (v.getId() == R.id.tv_delete) {//删除话题
                // Clearing the topic also resets the presenter type to 0 inside updateTopicState.
                updateTopicState(false);
            }
        }

    };

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The counter uses the trimmed length, so an emptied field shows 0; the limit in the
            // label is not enforced here.
            String content = contentEdit.getText().toString().trim();
            if (wordCountView != null) {
                wordCountView.setText(String.format("%d/100字", content.length()));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    /**
     * A null selection is treated like deleting the topic: the add button returns and the type is
     * reset to 0.
     */
    public final TopicListDialogRabbit.OnTopicSelectListener topicSelectListener = new TopicListDialogRabbit.OnTopicSelectListener() {
        @Override
        public void onTopicSelected(TopicSquare topicSquare) {
            if (topicSquare != null) {
                setText(topicView, topicSquare.getName());
                presenter.setType(topicSquare.getId());
                updateTopicState(true);
            } else {
                updateTopicState(false);
            }
        }
    };


    public final void initRecyclerView() {
        recyclerView = findViewById(R.id.recyclerview);
        // Three-column vertical grid for the selected images or video.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        // The adapter receives whatever the presenter field holds when onCreateContent runs.
        mediaAdapter = new MediaGridAdapter(presenter);
        recyclerView.setAdapter(mediaAdapter);
    }

    public LoadingDialog voiceListener = new LoadingDialog() {

        @Override
        public boolean canRecord() {
            // Recording is refused while MediaStateManager reports another media session as busy.
            return !MediaStateManager.getInstance().isBusy();
        }

        @Override
        public void onRecordError(String errorMsg) {
        }

        @Override
        public void onRecordCancel() {
            // Clearing both fields makes hasRecording depend only on the record view's own state.
            audioFilePath = "";
            audioDuration = 0;
        }

        @Override
        public void onRecordTooShort(int minTime) {
            showToast("请录制" + minTime + "秒以上的语音");
            // Only the duration is zeroed; the path stays, but hasRecording's first test and the
            // publish check both need a non-zero duration.
            audioDuration = 0;
        }

        @Override
        public void onRecordFinished(String filePath, long durationMs) {
            audioFilePath = filePath;
            audioDuration = durationMs;
            // Finishing a recording publishes right away, so sendDynamic's media and fast-click
            // checks still apply.
            sendDynamic();
        }

        @Override
        public void onRecordReset() {
            audioDuration = 0;
        }
    };

    public ActionDialog.ItemClickListener mediaPickListener = new ActionDialog.ItemClickListener() {
        @Override
        public void onItemClick(int position, MenuItem menuItem) {
            // Positions follow buildMediaOptions: 0 camera, 1 photos, 2 video only if present.
            // When video is left out, position 2 is the cancel item, which is why its title is
            // checked.
            if (position == 0) {
                if (MediaStateManager.getInstance().isBusy()) {
                    return;
                }
                // The camera opens only after permission is granted; denial and forced denial do
                // nothing.
                PermissionManager.getInstance().request(new PermissionCallback() {
                    @Override
                    public void onPermissionsGranted(int requestCode) {
                        openCamera();
                    }

                    @Override
                    public void onPermissionsDenied(int requestCode, List<PermissionItem> permissions) {
                    }

                    @Override
                    public void onForceDenied(int requestCode) {
                    }
                }, true);
            } else if (position == 1) {
                pickImages();
            } else if (position == 2 && TextUtils.equals(menuItem.getTitle(), "视频")) {
                // Rechecked here because the menu was built earlier and state may have changed
                // while it was open.
                if (presenter.hasVideo()) {
                    showToast("视频和图片不能同时发布");
                    return;
                }
                if (hasRecording()) {
                    showToast("视频和语音不能同时发布");
                    return;
                }
                pickVideo();
            }
        }
    };

    /**
     * The flag is ignored; the grid is simply redrawn from the presenter's media list.
     */
    @Override
    public void setMediaEmpty(boolean empty) {
        if (mediaAdapter != null) {
            mediaAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void openMedia(int position) {
        // A position equal to the media count is the slot after the last item, e.g. position 2
        // with two items, and opens the pick menu instead of a preview.
        if (position == presenter.getMedias().size()) {
            ActionDialog dialog = new ActionDialog(getActivity(), buildMediaOptions());
            dialog.setOnItemClickListener(mediaPickListener);
            dialog.show();
        } else {
            LocalMedia localMedia = presenter.getMedia(position);
            if (localMedia == null) {
                return;
            }
            // Only items with MIME type video/mp4 go to the video player, and only when media is
            // not busy; every other item opens the gallery preview over the whole list.
            if (TextUtils.equals(localMedia.getMimeType(), "video/mp4")) {
                if (MediaStateManager.getInstance().isBusy()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), PictureVideoPlayActivity.class);
                intent.putExtra("videoPath", localMedia.getPath());
                intent.putExtra("isExternalPreviewVideo", true);
                getActivity().startActivity(intent);
            } else {
                PictureSelectUtil.preview(position, presenter.getMedias());
            }
        }
    }

    @Override
    public void setTopicsEmpty(boolean empty) {
        // The flag is ignored: the current topic list is always loaded into the dialog and the
        // dialog shown, even when the list is empty.
        if (topicDialog == null) {
            topicDialog = new TopicListDialogRabbit(getContext());
        }
        topicDialog.setTopics(presenter.getTopicList());
        topicDialog.setOnTopicSelectListener(topicSelectListener);
        topicDialog.show();
    }

    /**
     * Returns three items, or four when video is allowed; video is offered only when there is no
     * recording and no video yet, with the presenter's maximum length in its subtitle.
     */
    public List<MenuItem> buildMediaOptions() {
        List<MenuItem> items = new ArrayList<>();
        items.add(new MenuItem("拍照", getContext().getResources().getColor(R.color.black_color)));
        items.add(new MenuItem("照片", getContext().getResources().getColor(R.color.black_color)));
        if (!hasRecording() && !presenter.hasVideo()) {
            items.add(new MenuItem("视频", getContext().getResources().getColor(R.color.black_color), "(小于" + presenter.getVideoDuration() + "s)"));
        }
        items.add(new MenuItem("取消", getContext().getResources().getColor(R.color.other_color)));
        return items;
    }

    @Override
    public void addViewAction() {
        contentEdit.addTextChangedListener(textWatcher);
        voiceRecordView.setVoiceListener(voiceListener);

        setViewOnClick(R.id.tv_topic, clickListener);
        setViewOnClick(R.id.tv_add_topic, clickListener);
        setViewOnClick(R.id.tv_delete, clickListener);
    }

    @Override
    public void onConfigLoaded() {
        // Both limits come from config in seconds and are passed to the recorder times 1000, e.g.
        // 60 becomes 60000.
        if (voiceRecordView == null || presenter.getConfig() == null) {
            return;
        }
        voiceRecordView.setMaxAudioTime(presenter.getAudioDuration() * 1000);
        voiceRecordView.setMinAudioTime(presenter.getConfig().getMin_audio_duration() * 1000);
    }

    @Override
    public void onItemRemoved(int position) {
        // The record area comes back whatever position was removed.
        setVisibility(R.id.cl_record_container , VISIBLE);
    }

    @Override
    public void onUploadFailed() {
        // The toast is posted 200 ms later instead of shown at once.
        postDelayed(this::showNetworkError , 200);
    }

    private void showNetworkError() {
        showToast("呀！网络不稳定，发布失败了呢！稍后再试试吧～");
    }

    @Override
    public void onPublished(Dynamic dynamic) {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed pickers leave the media list untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Request 14 appends images, sets the image limit to 1 and hides the recording area;
        // request 15 (used by pickImages) only appends.
        if (requestCode == 14) {
            List<LocalMedia> results = PictureSelectUtil.getSelectResult(data);
            for (LocalMedia localMedia : results) {
                presenter.getMedias().add(localMedia);
            }
            presenter.setImageNum(1);
            setVisibility(R.id.cl_record_container, GONE);
        } else if (requestCode == 15) {
            List<LocalMedia> results = PictureSelectUtil.getSelectResult(data);
            for (LocalMedia localMedia : results) {
                presenter.getMedias().add(localMedia);
            }
        } else if (requestCode == PictureConfig.REQUEST_CAMERA) {
            List<LocalMedia> results = PictureSelectUtil.getSelectResult(data);
            // From the camera only the first result is kept; an empty result returns before the
            // grid is refreshed.
            if (results == null || results.size() <= 0) {
                return;
            }
            LocalMedia localMedia = results.get(0);
            presenter.getMedias().add(localMedia);
        }
        // Every handled request ends by redrawing the grid.
        setMediaEmpty(presenter.getMedias().isEmpty());
    }


    public void openCamera() {
        PictureSelectUtil.openCamera();
    }


    /**
     * true shows the chosen label and delete button and hides the add button; false does the
     * reverse and resets the presenter type to 0.
     */
    public void updateTopicState(boolean isAdd) {
        if (isAdd) {
            setVisibility(addTopicView, GONE);
            setVisibility(topicView, VISIBLE);
            setVisibility(R.id.tv_delete, VISIBLE);
        } else {
            setVisibility(addTopicView, VISIBLE);
            setVisibility(topicView, GONE);
            setVisibility(R.id.tv_delete, GONE);
            presenter.setType(0);
        }
    }

    @Override
    public BasePresenter2 getPresenter() {
        if (presenter == null) {
            presenter = new CreateDynamicPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // A parameter that is missing or not a TopicSquare leaves topicInfo null, and the screen
        // starts with no topic.
        try {
            topicInfo = (TopicSquare) getParam();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (topicInfo != null) {
            setText(topicView, topicInfo.getName());
            presenter.setType(topicInfo.getId());
            updateTopicState(true);
        } else {
            updateTopicState(false);
        }
        // The warning string resource is rendered as HTML so its markup shows as styling.
        recordWarningView.setText(Html.fromHtml(getResources().getString(R.string.create_dynamic_waring)));
        initPresenterData();
        // Read only after onCreateContent has assigned voiceRecordView.
        shortTime = voiceRecordView.getShortTime();
    }

    /**
     * Makes sure the presenter exists before config is requested; the result arrives through
     * onConfigLoaded.
     */
    public final void initPresenterData() {
        if (presenter == null) {
            getPresenter();
        }
        presenter.loadConfig();
    }

    @Override
    public void onCreateContent() {
        // Views must be found here, before addViewAction and onAfterCreate use them.
        loadLayout(R.layout.widget_create_dynamic_rabbit);

        contentEdit = findViewById(R.id.et_content);
        wordCountView = findViewById(R.id.tv_word_length);
        voiceRecordView = findViewById(R.id.voice_record_view);
        topicView = findViewById(R.id.tv_topic);
        addTopicView = findViewById(R.id.tv_add_topic);
        recordWarningView = findViewById(R.id.tv_record_warring);
        initRecyclerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (voiceRecordView != null) {
            // The recorder is released after the base class has torn down.
            voiceRecordView.release();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // An active recording is paused and its path and time saved, e.g. 12500 becomes 12 seconds
        // by integer division.
        if (voiceRecordView != null) {
            if (voiceRecordView.isRecording()) {
                voiceRecordView.pauseRecording();
            }
            audioFilePath = voiceRecordView.getRecordingFilePath();
            audioDuration = voiceRecordView.getRecordingTime() / 1000;
        }
    }

    public void sendDynamic() {
        if (contentEdit == null) {
            return;
        }
        // Repeated taps in quick succession are dropped before any state changes.
        if (ClickGuard.isFastClick()) {
            return;
        }
        String content = contentEdit.getText().toString().trim();
        // With a video the text is published at once and any voice is ignored; without media the
        // post is refused.
        if (presenter.hasVideo()) {
            presenter.publish(content);
        } else if (presenter.getMedias().size() == 0) {
            showToast("发动态需图片哦～");
            return;
        } else {
            if (voiceRecordView != null) {
                if (voiceRecordView.isRecording()) {
                    voiceRecordView.stopRecording();
                    // The recording is stopped here; if it is under the minimum, e.g. 2 s against
                    // a shortTime of 3000, nothing is published.
                    audioDuration = voiceRecordView.getRecordingTime() / 1000;
                    if (audioDuration < shortTime / 1000) {
                        return;
                    }
                }
                // A stored path that is too short is dropped here, and the post goes without voice;
                // otherwise, including when no path is stored yet, path and duration are reloaded
                // from the record view in seconds.
                if (audioDuration < shortTime / 1000 && !TextUtils.isEmpty(audioFilePath)) {
                    audioFilePath = "";
                    audioDuration = 0;
                } else {
                    audioFilePath = voiceRecordView.getRecordingFilePath();
                    audioDuration = voiceRecordView.getRecordingTime() / 1000;
                }
            }
            // Voice is attached only when both a path and a non-zero duration remain; otherwise
            // the post goes out with text and images alone.
            if (!TextUtils.isEmpty(audioFilePath) && audioDuration != 0) {
                presenter.publishWithTime(content, audioFilePath, audioDuration);
            } else {
                presenter.publish(content);
            }
        }
    }

    public final void pickImages() {
        // Picks only the free slots, e.g. a limit of 9 with 4 chosen allows 5 more.
        int maxNum = presenter.getImageNum() - presenter.getMedias().size();
        PictureSelectUtil.selectImage(maxNum, false, false, false, 15);
    }

    public final void pickVideo() {
        // Needs loaded config for the minimum length; before that the tap does nothing.
        if (presenter == null || presenter.getConfig() == null) {
            return;
        }
        PictureSelectUtil.selectVideo(1, false, presenter.getConfig().getMin_video_duration(), presenter.getVideoDuration(), 30);
    }

    /**
     * True if a voice clip is stored, or the record view is recording or holds a recorded file.
     */
    public final boolean hasRecording() {
        if (!TextUtils.isEmpty(audioFilePath) && audioDuration != 0) {
            return true;
        } else if (voiceRecordView != null && (voiceRecordView.isRecording() || voiceRecordView.hasRecordedFile())) {
            return true;
        }
        return false;
    }

}
