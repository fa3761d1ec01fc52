/*
 * Recording states; the record button sets DEFAULT whenever a press begins.
 */
package app.sendvoice;

public enum RecordState {
    DEFAULT,
    START,
    UN_PRE_CANCEL,
    PRE_CANCEL,
    CANCEL,
    STOP,
    ERROR;

    RecordState() {
    }
}
