/*
 * Adds no behaviour to CreateDynamicWidgetRabbit. Each of its three constructors hands its
 * arguments unchanged to the parent's matching constructor, and no method is overridden, so
 * everything is inherited.
 */
package k.i.w.i.m.createdynamicauth;

import android.content.Context;
import android.util.AttributeSet;

import k.i.w.i.m.createdynamic.CreateDynamicWidgetRabbit;

/** The publish screen of the auth flavour: its twin CreateDynamicWidgetRabbit. */
public class CreateDynamicWidgetRabbitAuth extends CreateDynamicWidgetRabbit {

    public CreateDynamicWidgetRabbitAuth(Context context) {
        super(context);
    }

    public CreateDynamicWidgetRabbitAuth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreateDynamicWidgetRabbitAuth(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
