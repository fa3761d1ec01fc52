package menu;

/** One entry of an ActionDialog: its title, the action it names, an icon (-1 for none) and optional data. */
public class MenuItem {
    private final String title;
    private final String action;
    private final int icon;
    private final Object data;

    public MenuItem(String title, String action, int icon) {
        this(title, action, icon, null);
    }

    public MenuItem(String title, String action, int icon, Object data) {
        this.title = title;
        this.action = action;
        this.icon = icon;
        this.data = data;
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
