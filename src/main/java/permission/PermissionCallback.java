package permission;

import java.util.List;

/** The answer to a permission request; scene is the caller's request number. */
public interface PermissionCallback {
    void onForceDenied(int scene);

    void onPermissionsGranted(int scene);

    void onPermissionsDenied(int scene, List<PermissionItem> items);
}
