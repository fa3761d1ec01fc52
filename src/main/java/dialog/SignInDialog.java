/*
 * Fills a dialog from the day's sign-in data: the day count in the title, the reward's name and
 * icon. On confirm it closes itself and then calls the caller's listener.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.model.protocol.bean.SignIn;

import base.ImageLoader;

import k.i.w.i.R;

/** Shows the reward of the day after a successful sign-in. */
public class SignInDialog extends Dialog {
    private final SignIn signIn;
    private final View.OnClickListener confirmListener;

    public SignInDialog(Activity activity, SignIn signIn, View.OnClickListener confirmListener) {
        super(activity);
        this.signIn = signIn;
        this.confirmListener = confirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set here, when the dialog is first created, so the views below exist
        // before they are filled.
        setContentView(R.layout.dialog_sign_in_kiwi);
        ((TextView) findViewById(R.id.tv_title)).setText(getContext().getString(R.string.sign_in_success_day, signIn.getNum()));
        ((TextView) findViewById(R.id.tv_reward)).setText(signIn.getName());
        // The active icon is used when it is set, otherwise the plain icon.
        String icon = TextUtils.isEmpty(signIn.getActive_icon()) ? signIn.getIcon() : signIn.getActive_icon();
        new ImageLoader(-1).displayImage(icon, (ImageView) findViewById(R.id.iv_icon));
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // The dialog closes before the listener runs, and the listener may be null.
            dismiss();
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        });
    }
}
