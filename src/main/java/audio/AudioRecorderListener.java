package audio;

/** What a recording through CoreAudioManager reports. */
public interface AudioRecorderListener {

    /** A recording's start, progress (ms, the loudest level since the last call), end (its file, ms) and errors. */
    interface RecordCallback {
        void onRecordProgress(long duration, int amplitude);

        void onRecordTick(long duration);

        void onRecordError(String errorStr);

        void onPermissionResult(boolean isAccept);

        void onRecordStart(String filePath);

        void onRecordFinished(String recordPath, long duration);
    }
}
