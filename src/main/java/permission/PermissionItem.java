package permission;

/** A permission that was refused. */
public class PermissionItem {
    public final String permission;

    public PermissionItem(String permission) {
        this.permission = permission;
    }
}
