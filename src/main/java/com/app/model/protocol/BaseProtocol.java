/*
 * Error code and reason shared by every reply class here; isSuccess is true only when error is 0.
 */
package com.app.model.protocol;

/** Base of every server reply: error (0 = ok) and error_reason. */
public class BaseProtocol {
    public int error;
    public String error_reason;

    public boolean isSuccess() {
        // An object whose error was never set keeps Java's default 0 and so counts as success.
        return error == 0;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getError_reason() {
        return error_reason;
    }

    public void setError_reason(String error_reason) {
        this.error_reason = error_reason;
    }
}
