package app.net.api;

/** Room callbacks named in AppResultView. */
public interface RoomActions {
    interface OnSuccessCallback {
    }

    interface OnResultCallback {
    }
}
