/*
 * Subclass of UserDynamicWidget that adds nothing: each constructor passes straight to the
 * parent's, so it shows the same user's dynamics.
 */
package k.i.w.i.m.userdynamicauth;

import android.content.Context;
import android.util.AttributeSet;

import k.i.w.i.m.userdynamic.UserDynamicWidget;

/** A user's dynamics of the auth flavour: its twin UserDynamicWidget. */
public class UserDynamicWidgetAuth extends UserDynamicWidget {

    public UserDynamicWidgetAuth(Context context) {
        super(context);
    }

    public UserDynamicWidgetAuth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserDynamicWidgetAuth(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
