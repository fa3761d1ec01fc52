/*
 * Runs after the filter dialog is confirmed and reloads the fragment's recommend list. It does so
 * only when that child fragment exists and is attached; otherwise nothing happens.
 */
package home;

import com.app.dialog.ChatOptionsDialog;

import k.i.w.i.m.yuanfen.YuanFenTabFragmentRabbit;

/** The filter's choice: the recommend list loads again with it. */
public class FiltrateCallback implements ChatOptionsDialog.ChatOptionsListener {
    private final YuanFenTabFragmentRabbit fragment;

    public FiltrateCallback(YuanFenTabFragmentRabbit fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String type, String value) {
        if (fragment.recommendFragment != null && fragment.recommendFragment.isAdded()) {
            fragment.recommendFragment.refreshData();
        }
    }
}
