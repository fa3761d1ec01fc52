/*
 * Kinds of recording error handed to the controller with a message.
 */
package app.sendvoice;

public enum RecordErrorType {
    TOO_SHORT,
    TOO_LONG,
    OTHER;

    RecordErrorType() {
    }
}
