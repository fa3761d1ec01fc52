package chatdialog;

import android.app.AlertDialog;
import android.content.Context;

import com.app.model.protocol.bean.RedPacket;

import k.i.w.i.R;

/** A red packet to open: its button hands it to the listener, which opens it. */
public class RedPacketDialog extends AlertDialog {

    public interface Listener {
        void onOpen(RedPacket redPacket);

        void onResult(int code, String message, String data);
    }

    private final RedPacket redPacket;

    public RedPacketDialog(Context context, RedPacket redPacket) {
        super(context);
        this.redPacket = redPacket;
    }

    public RedPacketDialog setListener(Listener listener) {
        setButton(BUTTON_POSITIVE, getContext().getString(R.string.confirm), (d, which) -> listener.onOpen(redPacket));
        return this;
    }
}
