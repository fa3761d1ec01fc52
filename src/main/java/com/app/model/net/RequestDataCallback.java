package com.app.model.net;

/** Answer of a server call, delivered on the main thread. */
public class RequestDataCallback<T> {
    public RequestDataCallback() {
    }

    /** owner: the presenter that made the call. */
    public RequestDataCallback(Object owner) {
    }

    public RequestDataCallback(boolean showProgress, boolean showError, Object owner) {
    }

    public void dataCallback(T data) {
    }

    public void dataCallback(int flag, T data) {
        dataCallback(data);
    }
}
