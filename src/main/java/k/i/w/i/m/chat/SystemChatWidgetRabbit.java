/*
 * Shows the system's messages in one list. onCreateContent inflates the layout, sets the title and
 * attaches a MessageAdapter that reads the shared messages list. onAfterCreate fetches the
 * messages once. On success it clears the unread count of the local system conversation, appends
 * the reply's messages, redraws the list and scrolls to the last row. A failed reply only shows
 * its error text as a toast.
 */
package k.i.w.i.m.chat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseWidget;
import com.app.model.net.RequestDataCallback;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.protocol.SystemMessageListP;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.net.api.ApiProvider;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import k.i.w.i.R;

/** The system's messages to me, newest last, each with its time; its conversation is read. */
public class SystemChatWidgetRabbit extends BaseWidget {

    /**
     * The fetch callback appends to this list, and the adapter reads its size and rows. Because
     * the list is final, the adapter always sees the same list object.
     */
    private final List<SystemMessageListP.Message> messages = new ArrayList<>();
    private RecyclerView recyclerView;

    public SystemChatWidgetRabbit(Context context) {
        super(context);
    }

    public SystemChatWidgetRabbit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SystemChatWidgetRabbit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onCreateContent() {
        loadLayout(R.layout.widget_system_chat);
        mActivity.setTitle(R.string.system_messages);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new MessageAdapter());
    }

    @Override
    protected void onAfterCreate() {
        ApiProvider.getImageApi().fetchSystemMessage("", new RequestDataCallback<SystemMessageListP>() {
            @Override
            public void dataCallback(SystemMessageListP reply) {
                // On failure, the list, the unread count and the scroll position are all left
                // untouched.
                if (!reply.isSuccess()) {
                    showToast(reply.getError_reason());
                    return;
                }
                ChatListDM chat = ChatListDM.findByUserId(1);   // the system's conversation (user 1) is read
                // findByUserId returns null when no local conversation exists; in that case
                // nothing is reset.
                if (chat != null) {
                    chat.resetUnReadCount();
                }
                // addAll appends, so any messages already in the list stay ahead of the new ones.
                messages.addAll(reply.getMessages());
                recyclerView.getAdapter().notifyDataSetChanged();
                // This scrolls to the last index; with 20 messages, for example, it shows position
                // 19, the end of the list.
                recyclerView.scrollToPosition(messages.size() - 1);
            }
        });
    }

    /** A message row: time and text. */
    private class MessageAdapter extends BaseRecyclerAdapter<BaseViewHolder> {
        /**
         * The format shows month-day and 24-hour time without the year, in the device locale. For
         * example, a quarter past nine in the evening reads 21:15 after the month and day.
         */
        private final SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());

        @Override
        public int getLayoutId() {
            return R.layout.item_system_message;
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public void bindItem(BaseViewHolder holder, int position) {
            SystemMessageListP.Message message = messages.get(position);
            // getCreated_at is passed to new Date(long), so it is read as milliseconds since the
            // epoch.
            holder.setTextIfNotNull(R.id.tv_time, format.format(new Date(message.getCreated_at())));
            holder.setTextIfNotNull(R.id.tv_content, message.getContent());
        }
    }
}
