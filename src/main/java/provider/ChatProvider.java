package provider;

import com.app.model.protocol.bean.Chat;

/** Hands the group-chat message adapter the message at a row. */
public interface ChatProvider {
    Chat getChat(int position);
}
