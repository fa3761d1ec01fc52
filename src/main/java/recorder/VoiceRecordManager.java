package recorder;

import java.util.HashMap;
import java.util.Map;

/** The voice recording listeners, one per chat type (ChatType's value); VoiceController tells them how a recording went. */
public class VoiceRecordManager {
    public static final Companion Companion = new Companion();
    private static final VoiceRecordManager INSTANCE = new VoiceRecordManager();
    private final Map<String, VoiceRecordListener> listeners = new HashMap<>();

    public static final class Companion {
        public VoiceRecordManager getInstance() {
            return INSTANCE;
        }
    }

    public void register(String type, VoiceRecordListener listener) {
        listeners.put(type, listener);
    }

    public void unregister(String type) {
        listeners.remove(type);
    }

    public VoiceRecordListener getListener(String type) {
        return listeners.get(type);
    }
}
