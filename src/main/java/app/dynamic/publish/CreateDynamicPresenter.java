/*
 * Holds the media picked for a new post and publishes it. loadConfig replaces the default limits
 * on image count and audio and video length, and loadTopics fills the topic list. Publishing shows
 * progress, then uploads each media file one after another on a new thread. It joins the returned
 * URLs with commas and sends them with the text, the city and public_location through sendDynamic.
 * Results return through CreateDynamicView, and MediaGridAdapter reads the same media list and
 * limits.
 */
package app.dynamic.publish;

import app.net.api.AppRequestApi;
import app.net.api.ApiProvider;

import android.text.TextUtils;

import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.DynamicConfiguration;
import com.app.model.protocol.bean.Location;
import com.app.model.protocol.bean.TopicSquare;
import com.app.model.protocol.bean.TopicSquareP;
import com.app.util.MLog;
import com.luck.picture.lib.entity.LocalMedia;

import media.MediaTypes;

import java.util.ArrayList;
import java.util.List;

import k.i.w.i.m.dynamiclist.R;

import base.BasePresenter;
import mvp.BaseView;

public class CreateDynamicPresenter extends BasePresenter {

    /**
     * Receives every UI callback from this presenter and is also what getIView returns.
     */
    public CreateDynamicView view;

    /**
     * A live list that MediaGridAdapter indexes by position, so a grid position and a list index
     * refer to the same item.
     */
    public List<LocalMedia> medias;

    /**
     * Defaults used until loadConfig succeeds; the adapter uses imageNum as the cap on grid slots.
     */
    public int imageNum = 6;
    public int audioDuration = 15;
    public int videoDuration = 60;

    public AppRequestApi api;

    /**
     * Replaced only when a response has a non-empty talk list, so an empty response keeps the
     * earlier topics.
     */
    public List<TopicSquare> topics;

    /**
     * Null until loadConfig succeeds; removeMedia reads it to pick the image limit to restore.
     */
    public DynamicConfiguration dynamicConfig;

    public CreateDynamicPresenter(CreateDynamicView view) {
        this.view = view;
        medias = new ArrayList<>();
        topics = new ArrayList<>();
        api = ApiProvider.getWishApi();
    }

    /**
     * Returns null instead of throwing for an out-of-range position, and the upload loops skip
     * null entries.
     */
    public LocalMedia getMedia(int position) {
        if (position >= 0 && position < medias.size()) {
            return medias.get(position);
        }
        return null;
    }

    /**
     * Sent as the first argument of fetchDynamicDetail; set through setType.
     */
    public int public_location;

    public void setType(int type) {
        this.public_location = type;
    }

    /**
     * uploadFile returns each URL directly, so the upload loop runs on a new thread rather than
     * the caller's.
     */
    public void publish(final String text) {
        view.showProgress(R.string.loading, false, true);
        new Thread(() -> uploadAndPublish(text)).start();
    }

    public void removeMedia(int position) {
        // The type is read before the item is removed, because after removal the position points
        // at a different item or none.
        if (MediaTypes.isVideo(getMedia(position).getMimeType())) {
            // 删除的是视频时，恢复可发图片的数量
            if (dynamicConfig != null) {
                // setImageNum can lower the limit, so removing a video restores the configured
                // count, or 6 before any config has loaded.
                imageNum = dynamicConfig.getImage_num();
            } else {
                imageNum = 6;
            }
        }
        medias.remove(position);
        // The list is changed before the view is told, so the view sees the new size.
        view.setMediaEmpty(medias.isEmpty());
        view.onItemRemoved(position);
    }

    /**
     * Uploads run in list order, and the first empty URL aborts the whole publish without calling
     * sendDynamic.
     */
    private void uploadAndPublish(final String text) {
        StringBuilder builder = new StringBuilder();
        String url;
        // 逐个上传媒体，地址以逗号拼接
        for (int i = 0; i < getMedias().size(); i++) {
            LocalMedia media = getMedia(i);
            if (media == null) {
                continue;
            }
            url = ApiProvider.getImageApi().uploadFile(media.getPath(), "feed");
            if (TextUtils.isEmpty(url)) {
                view.requestDataFinish();
                MLog.i("ansen", "阿里云上传失败");
                view.onUploadFailed();
                return;
            }
            builder.append(url);

            // Commas go only between items, so three uploads a, b and c give "a,b,c".
            if (i == getMedias().size() - 1) {
                builder.append("");
            } else {
                builder.append(",");
            }
        }
        // This path sends no preview or duration. The type comes from the first item alone, and
        // with no media it is -1 with an empty URL string.
        sendDynamic(text, "", "", builder.toString(), getMediaType(getMedia(0)));
    }

    /**
     * Returns -1 for null, for example when getMedia(0) is called on an empty list.
     */
    public final int getMediaType(LocalMedia media) {
        if (media == null) {
            return -1;
        }
        return MediaTypes.getMediaType(media.getMimeType());
    }

    public void loadTopics() {
        view.showProgress(R.string.loading, false, true);
        api.fetchTopicSquare("create", new RequestDataCallback<TopicSquareP>(this) {
            @Override
            public void dataCallback(TopicSquareP topicSquare) {
                // Progress is dismissed before any check, so every response ends the loading
                // state.
                view.requestDataFinish();
                if (CreateDynamicPresenter.this.checkCallbackData(topicSquare, false)) {
                    if (topicSquare.isSuccess()) {
                        if (topicSquare.getTalks() != null && topicSquare.getTalks().size() > 0) {
                            topics.clear();
                            topics.addAll(topicSquare.getTalks());
                        }
                        view.setTopicsEmpty(topics.isEmpty());
                    } else {
                        view.showToast(topicSquare.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * Shows no progress; onConfigLoaded fires only after all three limits are copied, so the view
     * reads the new values.
     */
    public void loadConfig() {
        api.fetchDynamicConfiguration(new RequestDataCallback<DynamicConfiguration>() {
            @Override
            public void dataCallback(int flag, DynamicConfiguration config) {
                if (CreateDynamicPresenter.this.checkCallbackData(config, true)) {
                    if (config.isSuccess()) {
                        dynamicConfig = config;
                        imageNum = dynamicConfig.getImage_num();
                        audioDuration = dynamicConfig.getAudio_duration();
                        videoDuration = dynamicConfig.getVideo_duration();
                        view.onConfigLoaded();
                    } else {
                        view.showToast(config.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * Called from the upload thread; its callback dismisses the progress shown by publish or
     * publishWithTime.
     */
    public final void sendDynamic(String text, String preView, String videoTime, String mediaUrl, int type) {
        api.fetchDynamicDetail(public_location, text, getCity(), preView, videoTime, mediaUrl, type, new RequestDataCallback<Dynamic>() {
            @Override
            public void dataCallback(Dynamic dynamic) {
                view.requestDataFinish();
                if (CreateDynamicPresenter.this.checkCallbackData(dynamic, true)) {
                    if (dynamic.isSuccess()) {
                        // On success the server's message is shown first, then onPublished passes
                        // the created post on.
                        view.showToast(dynamic.getError_reason());
                        view.onPublished(dynamic);
                    } else {
                        view.showToast(dynamic.getError_reason());
                    }
                }
            }
        });
    }

    public int getImageNum() {
        return imageNum;
    }

    public void setImageNum(int imageNum) {
        this.imageNum = imageNum;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void onMediaClick(int position) {
        view.openMedia(position);
    }

    /**
     * Returns the live list itself, which the adapter and the upload loops index directly.
     */
    public List<LocalMedia> getMedias() {
        return medias;
    }

    public int getAudioDuration() {
        return audioDuration;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    /**
     * Scans every item and returns false for an empty list.
     */
    public boolean hasVideo() {
        for (int i = 0; i < medias.size(); i++) {
            if (MediaTypes.isVideo((medias.get(i).getMimeType()))) {
                return true;
            }
        }
        return false;
    }

    public boolean hasImage() {
        for (int i = 0; i < medias.size(); i++) {
            if (MediaTypes.isImage(medias.get(i).getMimeType())) {
                return true;
            }
        }
        return false;
    }

    public List<TopicSquare> getTopicList() {
        return topics;
    }

    /**
     * Returns an empty string when no location is known, and that value is sent as the city.
     */
    public String getCity() {
        Location location = RuntimeData.getInstance().getLocation();
        if (location != null) {
            MLog.i("ansen", "getLocationCity location.getCity:" + location.getCity());
            return location.getCity();
        }
        return "";
    }

	public DynamicConfiguration getConfig() {
		return dynamicConfig;
	}

	/**
	 * Like publish, but a cover image is uploaded first and recordTime is sent as the video time.
	 */
	public void publishWithTime(String text, String coverPath, long recordTime) {
		view.showProgress(R.string.loading, false, true);
		new Thread(() -> uploadAndPublishTimed(coverPath, text, recordTime)).start();
	}

	private void uploadAndPublishTimed(String coverPath, String text, long recordTime) {
		// A failed cover upload stops the publish before any media file is uploaded.
		String cover = ApiProvider.getImageApi().uploadFile(coverPath, "feed");
		if (TextUtils.isEmpty(cover)) {
			view.requestDataFinish();
			view.onUploadFailed();
			return;
		}
		StringBuilder builder = new StringBuilder();
		String url;
		for (int i = 0; i < getMedias().size(); i++) {
			LocalMedia media = getMedia(i);
			if (media == null) {
				continue;
			}
			url = ApiProvider.getImageApi().uploadFile(media.getPath(), "feed");
			if (TextUtils.isEmpty(url)) {
				view.requestDataFinish();
				MLog.i("ansen", "阿里云上传失败");
				view.onUploadFailed();
				return;
			}
			builder.append(url);

			if (i == getMedias().size() - 1) {
				builder.append("");
			} else {
				builder.append(",");
			}
		}
		// recordTime goes out as text, so 15 becomes "15", and the cover URL fills the preview
		// field.
		sendDynamic(text, cover, String.valueOf(recordTime), builder.toString(), getMediaType(getMedia(0)));
	}
}
