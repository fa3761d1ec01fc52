/*
 * Hosts the televisions screen. It sets the activity layout before letting the base class build
 * its content, then supplies the BaseWidgetK found in that layout as the screen's CoreWidget after
 * starting it with this activity.
 */
package z.y.c.television.fuck;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.activity.BaseWidgetK;
import com.app.widget.CoreWidget;

import z.y.c.televisions.R;

final public class TelevisionsActivity extends BaseActivity {
    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        // Set before the base call runs, so the base class sees this name.
        className = "TelevisionsActivity";
        super.onAfterCreate(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_televisions);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // R.id.widget lives in activity_televisions, so this lookup depends on setContentView
        // having already run.
        BaseWidgetK widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
