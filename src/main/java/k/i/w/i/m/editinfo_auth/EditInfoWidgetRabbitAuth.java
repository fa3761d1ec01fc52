/*
 * Adds nothing to EditInfoWidgetRabbit. Each of the three constructors hands its arguments
 * unchanged to the parent's matching constructor, and no method is overridden, so all behaviour is
 * inherited.
 */
package k.i.w.i.m.editinfo_auth;

import android.content.Context;
import android.util.AttributeSet;

import k.i.w.i.m.editinfo.EditInfoWidgetRabbit;

/** Editing the profile in the auth flavour: the same widget. */
public class EditInfoWidgetRabbitAuth extends EditInfoWidgetRabbit {

    public EditInfoWidgetRabbitAuth(Context context) {
        super(context);
    }

    public EditInfoWidgetRabbitAuth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditInfoWidgetRabbitAuth(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
