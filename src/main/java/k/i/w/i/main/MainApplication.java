package k.i.w.i.main;

import android.app.Application;

import com.app.model.RuntimeData;

/** Sets up the app's runtime data (context, main screen) at start. */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        RuntimeData.getInstance().setContext(this);
        RuntimeData.getInstance().getAppConfig().mainActivity = MainActivity.class;
    }
}
