/*
 * Shows the given items' string forms as a plain list dialog over the fragment's activity, with no
 * click handler; a detached fragment or a null or empty list shows nothing.
 */
package dynamic;

import android.app.AlertDialog;

import androidx.fragment.app.Fragment;

import java.util.List;

/** A dialog over a fragment listing the given items. */
public class LoadingDialog {

    public static void show(Fragment fragment, List data) {
        if (fragment.getActivity() == null || data == null || data.isEmpty()) return;
        CharSequence[] items = new CharSequence[data.size()];
        for (int i = 0; i < items.length; i++) {
            // String.valueOf turns a null item into the text "null" rather than failing.
            items[i] = String.valueOf(data.get(i));
        }
        new AlertDialog.Builder(fragment.getActivity()).setItems(items, null).show();
    }
}
