/*
 * Records a voice message while the button is held and reports each stage to the shared
 * VoiceController, tagged with the chat type given through setFromType. A press resets the
 * controller and stores the touch origin. The long click vibrates and relabels the button. When
 * the media state is not busy, it either starts recording through CoreAudioManager or requests the
 * audio permission. Moves past 30 pixels show or hide the cancel hint by the controller's area
 * test, and the release position chooses between cancelRecording and sendRecording. The recorder
 * answers through the RecordCallback methods, which forward start, progress, errors and the
 * finished file to the controller.
 */
package app.sendvoice;

import audio.AudioRecorderListener.RecordCallback;
import audio.CoreAudioManager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.app.util.FileUtil;
import com.app.util.VirateUtil;
import com.app.util.MLog;

import app.net.api.ApiProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;

import voice.VoiceController;

import media.MediaStateManager;

import permission.PermissionChecker;
import permission.PermissionManager;

import impl.UserApiImpl;

public final class RecordButton extends AppCompatButton implements RecordCallback {
    /**
     * Raw screen coordinates of the last press, stored on ACTION_DOWN and used as the origin for
     * deltaX and deltaY.
     */
    public float downX;
    public float downY;
    public ChatType fromType;
    /**
     * Offsets of the current event from the press origin, recomputed at the top of every touch
     * event before the action is examined.
     */
    public int deltaY;
    public int deltaX;
    /**
     * Lets the cancel-area vibration fire once per entry: cleared when it fires, set again when a
     * move leaves the area.
     */
    public boolean canVibrate = true;

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        this.deltaY = (int) (event.getRawY() - this.downY);
        this.deltaX = (int) (event.getRawX() - this.downX);
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE) {
                    // Moves within 30 pixels of the press on both axes leave the hint as it is; a
                    // drag of 20 up and 10 left changes nothing, while 40 up re-tests the area.
                    if (Math.abs(this.deltaY) > 30 || Math.abs(this.deltaX) > 30) {
                        if (isTouchInArea(event.getRawX(), event.getRawY())) {
                            if (this.canVibrate) {
                                this.canVibrate = false;
                                VirateUtil.vibrate(getContext(), 100L);
                            }
                            VoiceController.Companion.getInstance().showCancelHint();
                        } else {
                            this.canVibrate = true;
                            VoiceController.Companion.getInstance().hideCancelHint();
                        }
                    }
                    return super.onTouchEvent(event);
                } else if (action != MotionEvent.ACTION_CANCEL) {
                    return super.onTouchEvent(event);
                }
            }
            // Up and cancel both end here: the label is restored; letting go in the (cancel) area
            // cancels, as its hint said while moving, elsewhere sends.
            setText("按住 说话");
            if (isTouchInArea(event.getRawX(), event.getRawY())) {
                cancelRecording();
            } else {
                sendRecording();
            }
        } else {
            // A new press resets the controller to DEFAULT before the origin is stored.
            VoiceController.Companion.getInstance().setState(RecordState.DEFAULT);
            this.downY = event.getRawY();
            this.downX = event.getRawX();
            return super.onTouchEvent(event);
        }
        // Up and cancel are still passed to the superclass so the button's own press and
        // long-click handling completes.
        return super.onTouchEvent(event);
    }

    public final void setFromType(ChatType chatType) {
        this.fromType = chatType;
    }

    public RecordButton(final Context context) {
        // Mask 6 sets bits 2 and 4, so the delegate drops attrs to null and defStyleAttr to 0.
        this(context, null, 0, 6, null);
    }

    public RecordButton(final Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public RecordButton(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The background is picked once, from whether the session user is authed when the button
        // is built.
        UserApiImpl userApi = ApiProvider.getSessionApi();
        if (userApi.isAuthed()) {
            setBackgroundResource(R.drawable.shape_voice_button_bg_auth);
        } else {
            setBackgroundResource(R.drawable.shape_voice_button_bg);
        }
        setText("按住 说话");
        setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View it) {
                VirateUtil.vibrate(context, 100L);
                RecordButton.this.setText("松开发送");
                MediaStateManager stateManager = MediaStateManager.getInstance();
                // When a call holds the audio nothing is recorded, although the label has already
                // changed.
                if (!stateManager.isBusy()) {
                    PermissionChecker permission = PermissionChecker.getInstance();
                    if (permission.hasPermission("android.permission.RECORD_AUDIO")) {
                        RecordButton.this.startRecording();
                    } else {
                        // Nothing in this class starts recording once the request returns;
                        // onPermissionResult only logs.
                        PermissionManager.getInstance().requestPermission(null, true);
                    }
                }
                return true;
            }
        });
    }

    public RecordButton(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask replaces attributeSet with null and bit 4 replaces i with 0; other bits
        // are ignored.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    public final void reset() {
    }

    public final boolean isTouchInArea(float x, float y) {
        return VoiceController.Companion.getInstance().isInArea(x, y);
    }

    public final void startRecording() {
        // The recording file goes under the image cache path, and this button receives the
        // recorder callbacks.
        CoreAudioManager.instance().startRecord(FileUtil.getImageCachePath(), this);
    }

    /**
     * Unlike sendRecording it does not call onSendStart, and it refreshes the controller straight
     * after stopping.
     */
    public final void cancelRecording() {
        CoreAudioManager.instance().stop();
        updateController();
    }

    public final void sendRecording() {
        // onSendStart runs even when no recording is active, for example when the finger lifts
        // before the long click fires; only the stop is guarded.
        VoiceController.Companion.getInstance().onSendStart(this.fromType);
        CoreAudioManager instance = CoreAudioManager.instance();
        if (instance.isRecording()) {
            CoreAudioManager.instance().stop();
        }
    }

    public final void pauseRecording() {
        CoreAudioManager.instance().pause();
    }

    @Override
    public void onRecordProgress(final long duration, final int amplitude) {
        VoiceController.Companion.getInstance().setDuration(duration);
        VoiceController.Companion.getInstance().setAmplitude(amplitude);
        // Reaching the controller's maximum length ends the recording through cancelRecording, not
        // sendRecording, and drops focus.
        if (VoiceController.Companion.getInstance().isMaxDuration(duration)) {
            cancelRecording();
            clearFocus();
        }
    }

    @Override
    public void onRecordTick(long duration) {
    }

    @Override
    public void onRecordError(String errorStr) {
        VoiceController.Companion.getInstance().showError(errorStr, RecordErrorType.OTHER, this.fromType);
        updateController();
    }

    @Override
    public void onPermissionResult(final boolean isAccept) {
        MLog.d("mhollis", "onPermissions : " + isAccept);
    }

    @Override
    public void onRecordStart(String filePath) {
        // The controller is initialised with this context before start receives the recorder's
        // file path.
        VoiceController.Companion.getInstance().init(getContext());
        VoiceController.Companion.getInstance().start(filePath, this.fromType);
    }

    public final void updateController() {
        VoiceController.Companion.getInstance().refresh(this.fromType);
    }

    @Override
    public void onRecordFinished(String recordPath, long duration) {
        MLog.d("mhollis", "onRecorderFinish : duration = " + duration);
        // Recordings the controller finds too short are reported as TOO_SHORT instead of sent;
        // both paths end with a refresh.
        if (VoiceController.Companion.getInstance().isTooShort(duration)) {
            VoiceController.Companion.getInstance().showError("说话时间过短", RecordErrorType.TOO_SHORT, this.fromType);
        } else {
            VoiceController.Companion.getInstance().sendVoice(recordPath, duration, this.fromType);
        }
        updateController();
    }
}
