package chatdialog;

/** What a RedPacketDialog.Listener does by default with a result: nothing. */
public final class RedPacketListenerDefaults {
    private RedPacketListenerDefaults() {
    }

    public static void onResult(RedPacketDialog.Listener listener, int code, String message, String data) {
    }
}
