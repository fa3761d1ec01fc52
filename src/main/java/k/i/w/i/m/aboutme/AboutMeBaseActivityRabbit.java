package k.i.w.i.m.aboutme;

import com.app.activity.BaseActivity;

/** Base of the "about me" settings activities (GeneralSettingActivity). */
public class AboutMeBaseActivityRabbit extends BaseActivity {
}
