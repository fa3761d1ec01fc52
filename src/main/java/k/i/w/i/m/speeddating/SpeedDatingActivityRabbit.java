package k.i.w.i.m.speeddating;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

/** Hosts the speed dating waiting screen; its param is the type ("audio" or "video"). */
public class SpeedDatingActivityRabbit extends BaseActivity {

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_speed_dating);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        SpeedDatingWidgetRabbit widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
