/*
 * Tracks each open screen in AppRouter.ACTIVITIES and keeps RuntimeData's current activity
 * pointing at the one in front. It lets its views show toasts and a single reused progress dialog.
 * The param it was opened with is read back from its intent.
 */
package com.app.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import com.app.model.RuntimeData;
import com.app.router.AppRouter;

/** An activity with toasts, a progress dialog and the param it was opened with. */
public class CoreActivity extends SimpleCoreActivity {

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate, so code run from there already finds this activity in
        // the list and as current.
        AppRouter.ACTIVITIES.add(this);
        RuntimeData.getInstance().setCurrentActivity(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on each resume, since another activity may have become current while this one
        // was behind it.
        RuntimeData.getInstance().setCurrentActivity(this);
    }

    @Override
    protected void onDestroy() {
        AppRouter.ACTIVITIES.remove(this);
        // The dialog is dismissed before the activity goes, so its window is not left attached to
        // a destroyed activity.
        hideProgress();
        // Only cleared when it is still this activity, so a newer one that has already made itself
        // current is kept.
        if (RuntimeData.getInstance().getCurrentActivity() == this) {
            RuntimeData.getInstance().setCurrentActivity(null);
        }
        super.onDestroy();
    }

    public void showToast(String message) {
        if (message != null && !message.isEmpty()) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(int messageResId) {
        showToast(getString(messageResId));
    }

    public void showProgress() {
        showProgress(-1, true, false);
    }

    /** messageResId: text beside the spinner, -1 for none. */
    public void showProgress(int messageResId, boolean cancelable, boolean dimBehind) {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        // Example: -1 or 0 gives an empty message, so only the spinner shows.
        progressDialog.setMessage(messageResId > 0 ? getString(messageResId) : "");
        progressDialog.setCancelable(cancelable);
        if (!dimBehind && progressDialog.getWindow() != null) {
            progressDialog.getWindow().setDimAmount(0f);
        }
        progressDialog.show();
    }

    public void setProgressCancelable(boolean cancelable) {
        if (progressDialog != null) {
            progressDialog.setCancelable(cancelable);
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** The object param the screen was opened with (or its String param). */
    public Object getParam() {
        return AppRouter.getParam(getIntent());
    }

    /** The String param the screen was opened with. */
    public String getParamStr() {
        return getIntent() == null ? null : getIntent().getStringExtra(AppRouter.EXTRA_PARAM);
    }
}
