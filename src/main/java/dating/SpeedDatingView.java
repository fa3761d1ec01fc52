package dating;

import com.app.model.protocol.bean.SpeedDating;

import mvp.BaseView;

/** The speed dating waiting screen. */
public interface SpeedDatingView extends BaseView {
    void onDatingLoaded(SpeedDating speedDating);
}
