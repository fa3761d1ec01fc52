/*
 * Binds the presenter's message list to chat rows. Count and items are read straight from the
 * presenter, so whoever changes that list must notify this adapter. Each row lines up by sender
 * and shows either text or an image. One shared player plays voice clips.
 */
package chatcore;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.model.dao.bean.ChatMsgDM;

import audio.AudioPlayer;
import k.i.w.i.R;
import provider.ImageLoaderProvider;

/**
 * The chat's messages (text, an image's picture, or a voice's seconds): the user's own on the right, the
 * other user's on the left; a tap goes to the view. It plays one voice message at a time.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.Holder> {
    private final Context context;
    private final ChatPresenter presenter;
    /**
     * There is one player for the whole adapter, so play, stopPlaying and release all act on the
     * same instance.
     */
    private final AudioPlayer player = new AudioPlayer();

    public ChatAdapter(Context context, ChatPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_chat_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ChatMsgDM msg = presenter.getMessage(position);
        boolean self = msg.isSelfSend();
        ((LinearLayout) holder.itemView).setGravity(self ? Gravity.END : Gravity.START);
        // A voice message shows its seconds with a trailing quote mark, so a duration of 5 reads
        // as 5".
        holder.content.setText(msg.isAudio() ? msg.getAudio().getDuration() + "\"" : msg.getContent());
        holder.content.setBackgroundResource(self ? R.color.chat_self_bg : R.color.chat_other_bg);
        // Both views get their visibility on every bind, because recycled holders keep whatever
        // state the previous message left.
        holder.content.setVisibility(msg.isImage() ? View.GONE : View.VISIBLE);
        holder.image.setVisibility(msg.isImage() ? View.VISIBLE : View.GONE);
        if (msg.isImage()) {
            ImageLoaderProvider.getLoader().displayImage(msg.getImage().getBig_url(), holder.image);
        }
        // The position is read at tap time, not captured at bind, so rows shifted by later inserts
        // still report their current index.
        View.OnClickListener click = v -> presenter.getIView().onMessageClick(holder.itemView, holder.getBindingAdapterPosition());
        holder.content.setOnClickListener(click);
        holder.image.setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        return presenter.getMessages().size();
    }

    /** Plays the voice message, stopping the one playing. */
    public void play(ChatMsgDM msg) {
        player.play(context, msg.getAudio().getAudio_url(), null, null, null);
    }

    public void stopPlaying() {
        player.stop();
    }

    public void release() {
        player.stop();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView content;
        final ImageView image;

        Holder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.tv_content);
            image = itemView.findViewById(R.id.iv_image);
        }
    }
}
