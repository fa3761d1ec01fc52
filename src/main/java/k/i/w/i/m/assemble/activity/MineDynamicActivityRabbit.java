/*
 * Hosts the user's own dynamics. onCreateContent inflates the layout, and onCreateWidget finds the
 * MineDynamicWidgetRabbit in it, starts it and returns it.
 */
package k.i.w.i.m.assemble.activity;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.minedynamic.MineDynamicWidgetRabbit;

/** My dynamics of the normal flavour: hosts MineDynamicWidgetRabbit. */
public class MineDynamicActivityRabbit extends BaseActivity {

    @Override
    public void onCreateContent(android.os.Bundle savedInstanceState) {
        setContentView(R.layout.activity_mine_dynamic_rabbit);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // The generic findViewById takes its type from the variable, so no cast is written.
        MineDynamicWidgetRabbit widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
