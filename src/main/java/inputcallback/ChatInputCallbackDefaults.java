package inputcallback;

import com.ansen.chatinput.ChatInput2;

/** What a ChatInput2.Callback does by default when its extra panel opens or closes: nothing. */
public final class ChatInputCallbackDefaults {
    private ChatInputCallbackDefaults() {
    }

    public static void onExtraOpen(ChatInput2.Callback callback) {
    }

    public static void onExtraClose(ChatInput2.Callback callback) {
    }
}
