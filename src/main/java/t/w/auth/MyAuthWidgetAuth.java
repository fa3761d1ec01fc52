/*
 * Subclasses MyAuthWidget without changes so it can be placed under its own name; each of the
 * three constructors passes its arguments straight to the matching superclass constructor.
 */
package t.w.auth;

import android.content.Context;
import android.util.AttributeSet;

import k.i.w.i.myauth.MyAuthWidget;

/** My verification in the auth flavour: the same widget. */
public class MyAuthWidgetAuth extends MyAuthWidget {

    public MyAuthWidgetAuth(Context context) {
        super(context);
    }

    public MyAuthWidgetAuth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyAuthWidgetAuth(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
