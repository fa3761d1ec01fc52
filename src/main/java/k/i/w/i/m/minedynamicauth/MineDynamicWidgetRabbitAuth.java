/*
 * Subclass of MineDynamicWidgetRabbit that adds nothing: its three constructors pass straight to
 * the parent's, so it behaves exactly like that widget.
 */
package k.i.w.i.m.minedynamicauth;

import android.content.Context;
import android.util.AttributeSet;

import k.i.w.i.m.minedynamic.MineDynamicWidgetRabbit;

/** My dynamics of the auth flavour: its twin MineDynamicWidgetRabbit. */
public class MineDynamicWidgetRabbitAuth extends MineDynamicWidgetRabbit {

    public MineDynamicWidgetRabbitAuth(Context context) {
        super(context);
    }

    public MineDynamicWidgetRabbitAuth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This is the constructor used when the widget is inflated with a default style attribute.
     */
    public MineDynamicWidgetRabbitAuth(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
