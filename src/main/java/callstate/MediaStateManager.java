package callstate;

/** Whether a call or recording holds the microphone and speaker. */
public class MediaStateManager {
    private static final MediaStateManager INSTANCE = new MediaStateManager();
    private boolean busy;

    public static MediaStateManager getInstance() {
        return INSTANCE;
    }

    public boolean isBusy() {
        return busy;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }
}
