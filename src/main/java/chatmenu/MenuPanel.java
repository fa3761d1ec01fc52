package chatmenu;

/** The chat input's menu panel. */
public class MenuPanel {

    /** Reports the action of the menu tapped ("image", "camera", "conversation" ...). */
    public interface Listener {
        void onMenuItemClick(String key);
    }
}
