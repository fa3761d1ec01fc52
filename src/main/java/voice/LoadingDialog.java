package voice;

/** What a voice recorder (VoiceRecordView) tells its screen: whether it may record, and how a take ended. */
public abstract class LoadingDialog {

    public abstract boolean canRecord();

    public abstract void onRecordError(String errorMsg);

    public abstract void onRecordCancel();

    public abstract void onRecordTooShort(int minTime);

    public abstract void onRecordFinished(String filePath, long durationMs);

    public abstract void onRecordReset();
}
