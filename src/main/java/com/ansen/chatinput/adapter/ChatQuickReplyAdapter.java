/*
 * Keeps its own list of quick replies and shows each one as a single text cell. setData replaces
 * the whole list and redraws every row. A tap passes that row's reply to the current listener, if
 * one is set.
 */
package com.ansen.chatinput.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.model.protocol.bean.QuickReply;

import java.util.ArrayList;
import java.util.List;

import k.i.w.i.R;

/** The quick replies above the chat input; a tap reports the reply. */
public class ChatQuickReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface Listener {
        void onReplyClick(QuickReply reply);

        void onAddAudioClick();
    }

    private final Context context;
    /**
     * Filled only through setData, which copies the elements in, so later changes to the caller's
     * list are not seen.
     */
    private final List<QuickReply> replies = new ArrayList<>();
    private Listener listener;

    public ChatQuickReplyAdapter(Context context) {
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setData(List<QuickReply> list) {
        replies.clear();
        // A null list clears the adapter instead of failing, which leaves zero rows.
        if (list != null) {
            replies.addAll(list);
        }
        // Redraws every row because the whole list may differ, for example when five replies
        // become two.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract. The
        // layout's root is used as the TextView that binding casts to.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_input_cell, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        QuickReply reply = replies.get(position);
        ((TextView) holder.itemView).setText(reply.getContent());
        holder.itemView.setOnClickListener(v -> {
            // The listener is read at tap time, so a listener set after binding still receives
            // taps.
            if (listener != null) {
                listener.onReplyClick(reply);
            }
        });
    }

    @Override
    public int getItemCount() {
        return replies.size();
    }
}
