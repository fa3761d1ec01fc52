package k.i.w.i.m.blacklist;

import com.app.activity.BaseActivity;

/** Base of the blacklist screen (BlackListActivityRabbit). */
public class BlackListBaseActivityRabbit extends BaseActivity {
}
