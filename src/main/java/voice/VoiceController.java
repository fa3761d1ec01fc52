package voice;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.util.DisplayHelper;

import java.io.File;

import app.sendvoice.ChatType;
import app.sendvoice.RecordErrorType;
import app.sendvoice.RecordState;
import k.i.w.i.R;
import recorder.VoiceRecordListener;
import recorder.VoiceRecordManager;

/**
 * The hold-to-talk recording under way (RecordButton): a popup in the middle of the screen with its
 * seconds and hint, its state and limits, and how it ended, told to the listener that its chat type
 * registered with VoiceRecordManager. The cancel area is the screen above the popup's lower edge: a
 * finger slid up into it shows the cancel hint, and letting go there cancels.
 */
public class VoiceController {
    public static final Companion Companion = new Companion();
    private static final VoiceController INSTANCE = new VoiceController();
    /** The shortest recording sent and the longest one, in ms. */
    private static final long MIN_DURATION = 1000;
    private static final long MAX_DURATION = 60000;
    private static final int POPUP_DP = 150;

    private RecordState state = RecordState.DEFAULT;
    private Activity activity;
    private TextView hint;
    private PopupWindow popup;
    private long duration;

    public static final class Companion {
        public VoiceController getInstance() {
            return INSTANCE;
        }
    }

    /** Makes the popup for the screen of context (the record button's activity). */
    public void init(Context context) {
        activity = (Activity) context;
        hint = new TextView(context);
        hint.setGravity(Gravity.CENTER);
        hint.setTextColor(Color.WHITE);
        hint.setBackgroundColor(0xCC333333);
        popup = new PopupWindow(hint, DisplayHelper.dp2px(POPUP_DP), DisplayHelper.dp2px(POPUP_DP));
        popup.setTouchable(false);
    }

    public void setState(RecordState state) {
        this.state = state;
    }

    /** The recording at path started: the popup shows, the chat type's listener hears of it. */
    public void start(String path, ChatType type) {
        state = RecordState.START;
        setDuration(0);
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        VoiceRecordListener listener = listener(type);
        if (listener != null) {
            listener.onRecordStart(path);
        }
    }

    public void showCancelHint() {
        state = RecordState.PRE_CANCEL;
        setDuration(duration);
    }

    public void hideCancelHint() {
        state = RecordState.UN_PRE_CANCEL;
        setDuration(duration);
    }

    /** The seconds recorded and the hint: slide up to cancel, or let go to cancel. */
    public void setDuration(long duration) {
        this.duration = duration;
        if (hint == null) {
            return;   // no recording under way
        }
        hint.setText(duration / 1000 + "\"\n" + activity.getString(state == RecordState.PRE_CANCEL
                ? R.string.voice_release_to_cancel : R.string.voice_slide_up_to_cancel));
    }

    /** The louder the voice, the brighter the popup's text. */
    public void setAmplitude(int amplitude) {
        hint.setAlpha(0.6f + 0.4f * Math.min(amplitude, 32767) / 32767f);
    }

    /** Whether the screen point (x, y) lies in the cancel area. */
    public boolean isInArea(float x, float y) {
        return activity != null && y < (activity.getResources().getDisplayMetrics().heightPixels + DisplayHelper.dp2px(POPUP_DP)) / 2f;
    }

    public boolean isMaxDuration(long duration) {
        return duration >= MAX_DURATION;
    }

    public boolean isTooShort(long duration) {
        return duration < MIN_DURATION;
    }

    /** The finger let go outside the cancel area: the recording that ends now is to be sent. */
    public void onSendStart(ChatType type) {
        state = RecordState.STOP;
    }

    /** The recording at path ended: sent when the finger let go to send, else cancelled and deleted. */
    public void sendVoice(String path, long duration, ChatType type) {
        VoiceRecordListener listener = listener(type);
        if (state != RecordState.STOP) {
            state = RecordState.CANCEL;
            new File(path).delete();
            if (listener != null) {
                listener.onRecordCancel();
            }
        } else if (listener != null) {
            listener.onRecordFinish(path, duration);
        }
    }

    public void showError(String message, RecordErrorType errorType, ChatType type) {
        state = RecordState.ERROR;
        VoiceRecordListener listener = listener(type);
        if (listener != null) {
            listener.onRecordError(message, errorType);
        }
    }

    /** The recording is over: the popup goes, and the screen is let go. */
    public void refresh(ChatType type) {
        if (popup != null) {
            popup.dismiss();
        }
        activity = null;
        hint = null;
        popup = null;
    }

    private static VoiceRecordListener listener(ChatType type) {
        return type == null ? null : VoiceRecordManager.Companion.getInstance().getListener(type.getValue());
    }
}
