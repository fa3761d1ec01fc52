package recorder;

import app.sendvoice.RecordErrorType;

/** A voice recording's start, end, cancel and error. */
public interface VoiceRecordListener {
    void onRecordError(String message, RecordErrorType errorType);

    void onRecordCancel();

    void onRecordStart(String audioPath);

    void onRecordFinish(String filePath, long duration);
}
