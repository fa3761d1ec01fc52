// Stand-in for the device's audio/video call service (cannot be had here): it keeps the call asked for
// and shows that it is calling; no call is made.
package callsdk;

import android.widget.Toast;

import impl.HttpApi;

public class CallService {
    private static final CallService INSTANCE = new CallService();
    private int userId;
    private String type;

    public static CallService getInstance() {
        return INSTANCE;
    }

    /** Calls the user: type "video" or "audio". */
    public void call(int userId, String type) {
        this.userId = userId;
        this.type = type;
        Toast.makeText(HttpApi.context(), "calling " + userId + " (" + type + ")", Toast.LENGTH_SHORT).show();
    }

    /** The user last called, or 0. */
    public int getUserId() {
        return userId;
    }

    public String getType() {
        return type;
    }
}
