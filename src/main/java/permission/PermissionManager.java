package permission;

import android.Manifest;
import android.os.Build;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

import com.app.model.RuntimeData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Runtime permission checks. */
public class PermissionManager {
    private static final PermissionManager INSTANCE = new PermissionManager();

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Storage for saving an image: granted from Android 10 on (the app writes its own folders),
     * before that when WRITE_EXTERNAL_STORAGE is held; otherwise denied.
     */
    public void request(PermissionCallback callback, boolean force) {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (Build.VERSION.SDK_INT >= 29 || PermissionChecker.getInstance().hasPermission(permission)) {
            callback.onPermissionsGranted(0);
        } else {
            callback.onPermissionsDenied(0, Collections.singletonList(new PermissionItem(permission)));
        }
    }

    /** Microphone and camera, for calls and matches: the user is asked for them when not held; granted when both are. */
    public void requestPermissions(int scene, PermissionCallback callback) {
        String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
        if (denied(permissions).isEmpty()) {
            callback.onPermissionsGranted(scene);
            return;
        }
        RuntimeData.getInstance().getCurrentActivity().getActivityResultRegistry().register("permissions",
                new ActivityResultContracts.RequestMultiplePermissions(), answer -> {
                    List<PermissionItem> denied = denied(permissions);
                    if (denied.isEmpty()) {
                        callback.onPermissionsGranted(scene);
                    } else {
                        callback.onPermissionsDenied(scene, denied);
                    }
                }).launch(permissions);
    }

    /** The permissions not held. */
    private static List<PermissionItem> denied(String... permissions) {
        List<PermissionItem> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!PermissionChecker.getInstance().hasPermission(permission)) {
                denied.add(new PermissionItem(permission));
            }
        }
        return denied;
    }

    /** Asks the user for the microphone on the current screen; the answer counts at the next try (callback: none needed). */
    public void requestPermission(PermissionCallback callback, boolean force) {
        ActivityCompat.requestPermissions(RuntimeData.getInstance().getCurrentActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, 0);
    }
}
