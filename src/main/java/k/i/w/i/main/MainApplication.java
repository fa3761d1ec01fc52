package k.i.w.i.main;

import android.app.Application;

import com.app.model.RuntimeData;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Sets up the app's runtime data (context, main screen) and the lists' pull-to-refresh header and footer at start. */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        RuntimeData.getInstance().setContext(this);
        RuntimeData.getInstance().getAppConfig().mainActivity = MainActivity.class;
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new MaterialHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new BallPulseFooter(context));
    }
}
