/*
 * Adds no behaviour to DynamicDetailWidgetRabbit. Each of its three constructors hands its
 * arguments unchanged to the parent's matching constructor, and no method is overridden, so
 * everything is inherited.
 */
package k.i.w.i.m.dynamicdetailauth;

import android.content.Context;
import android.util.AttributeSet;

import k.i.w.i.m.dynamicdetail.DynamicDetailWidgetRabbit;

/** The dynamic detail of the auth flavour: its twin DynamicDetailWidgetRabbit. */
public class DynamicDetailWidgetRabbitAuth extends DynamicDetailWidgetRabbit {

    public DynamicDetailWidgetRabbitAuth(Context context) {
        super(context);
    }

    public DynamicDetailWidgetRabbitAuth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicDetailWidgetRabbitAuth(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
