package menu;

/** One entry of an ActionDialog: its title, the action it names, an icon (-1 for none) and optional data. */
public class MenuItem {
    private final String title;
    private String action;
    private int icon;
    private final Object data;
    private String subText;

    public MenuItem(String title, String action, int icon) {
        this(title, action, icon, null);
    }

    public MenuItem(String title, String action, int icon, Object data) {
        this.title = title;
        this.action = action;
        this.icon = icon;
        this.data = data;
    }

    /** As (title, color), with subText shown after the title. */
    public MenuItem(String title, int color, String subText) {
        this(title, color);
        this.subText = subText;
    }

    /** An item with no action yet (setKey); the list shows every item in one color. */
    public MenuItem(String title, int color) {
        this(title, null, -1, null);
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    /** Text shown after the title, such as a price. */
    public void setSubText(String subText) {
        this.subText = subText;
    }

    public String getSubText() {
        return subText;
    }

    public void setKey(String action) {
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public String getAction() {
        return action;
    }

    public Object getData() {
        return data;
    }
}
