package chatdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.app.model.protocol.bean.RedPacket;

import k.i.w.i.R;

/** A red packet to open: who sent it and its words; its button hands it to the listener, which opens it. */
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

    /** Shows the packet: its sender's nickname and its words. */
    public RedPacketDialog setPacket(String nickname, String content) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_red_packet, null);
        ((TextView) view.findViewById(R.id.tv_nickname)).setText(getContext().getString(R.string.red_packet_from, nickname));
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        setView(view);
        return this;
    }

    public RedPacketDialog setListener(Listener listener) {
        setButton(BUTTON_POSITIVE, getContext().getString(R.string.confirm), (d, which) -> listener.onOpen(redPacket));
        return this;
    }
}
