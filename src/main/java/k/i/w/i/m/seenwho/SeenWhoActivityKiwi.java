/*
 * Hosts SeenWhoFragmentKiwi in the fragment_container view under the seen_who title, with a back
 * button that closes the screen.
 */
package k.i.w.i.m.seenwho;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;

import k.i.w.i.R;
import listener.ClickListener;

/** Host of who viewed me (SeenWhoFragmentKiwi), opened by the me tab's menu url://m/users/visitors. */
public class SeenWhoActivityKiwi extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dear_friend_rabbit);
        super.onCreateContent(savedInstanceState);
        // Add the fragment only on a fresh start. After recreation the fragment manager restores
        // the old one, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new SeenWhoFragmentKiwi()).commit();
        }
    }

    @Override
    protected void onAfterCreate(Bundle savedInstanceState) {
        setTitle(R.string.seen_who);
        setLeftPic(R.mipmap.icon_back_black, new ClickListener() {
            @Override
            public void onNormalClick(View v) {
                finish();
            }
        });
    }
}
