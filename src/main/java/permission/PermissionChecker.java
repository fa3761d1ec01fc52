/*
 * A singleton that reports whether the app currently holds one runtime permission, checked against
 * the context kept in RuntimeData.
 */
package permission;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.app.model.RuntimeData;

/** Whether the app holds a runtime permission. */
public class PermissionChecker {
    private static final PermissionChecker INSTANCE = new PermissionChecker();

    public static PermissionChecker getInstance() {
        return INSTANCE;
    }

    public boolean hasPermission(String permission) {
        // Any result other than granted counts as false.
        return ContextCompat.checkSelfPermission(RuntimeData.getInstance().getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }
}
