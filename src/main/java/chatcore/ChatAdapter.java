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

import k.i.w.i.R;
import provider.ImageLoaderProvider;

/** The chat's messages (text, or an image's picture): the user's own on the right, the other user's on the left; a tap goes to the view. */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.Holder> {
    private final Context context;
    private final ChatPresenter presenter;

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
        holder.content.setText(msg.getContent());
        holder.content.setBackgroundResource(self ? R.color.chat_self_bg : R.color.chat_other_bg);
        holder.content.setVisibility(msg.isImage() ? View.GONE : View.VISIBLE);
        holder.image.setVisibility(msg.isImage() ? View.VISIBLE : View.GONE);
        if (msg.isImage()) {
            ImageLoaderProvider.getLoader().displayImage(msg.getImage().getBig_url(), holder.image);
        }
        View.OnClickListener click = v -> presenter.getIView().onMessageClick(holder.itemView, holder.getBindingAdapterPosition());
        holder.content.setOnClickListener(click);
        holder.image.setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        return presenter.getMessages().size();
    }

    /** No message is playing (voice messages are not in this build yet). */
    public void stopPlaying() {
    }

    public void release() {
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
