/*
 * Shows a list of menu items in an AlertDialog and reports the tapped position and item to an
 * optional listener.
 */
package com.app.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.List;

import menu.MenuItem;

/** A list of actions; the chosen item is reported to the listener. */
public class ActionDialog {

    public interface ItemClickListener {
        void onItemClick(int position, MenuItem menuItem);
    }

    private final Activity activity;
    private final List<MenuItem> items;
    private ItemClickListener listener;

    public ActionDialog(Activity activity, List<MenuItem> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        String[] titles = new String[items.size()];
        for (int i = 0; i < titles.length; i++) {
            // Title and subtext are joined with no separator, and a null subtext adds nothing; for
            // example, "Delete" with a null subtext shows as "Delete".
            titles[i] = items.get(i).getTitle() + (items.get(i).getSubText() == null ? "" : items.get(i).getSubText());
        }
        new AlertDialog.Builder(activity).setItems(titles, (dialog, which) -> {
            // Without a listener, a tap just closes the list.
            if (listener != null) {
                listener.onItemClick(which, items.get(which));
            }
        }).show();
    }
}
