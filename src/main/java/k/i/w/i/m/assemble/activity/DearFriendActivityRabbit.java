/*
 * Close-friend screen that puts its content in a fragment instead of a started widget. After the
 * layout is set, a new fragment is added to R.id.fragment_container. The title bar gets a back
 * arrow and a question-mark icon, and both share one listener.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.router.AppRouter;

import k.i.w.i.dearfriend.DearFriendFragmentRabbit;
import k.i.w.i.m.assemble.R;

public class DearFriendActivityRabbit extends BaseActivity {

    public DearFriendFragmentRabbit fragment;

    /**
     * Shared by both title-bar buttons. Left closes the screen, and right opens the rule page by
     * URL through the router.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.view_top_left) {
                finish();
            } else if (v.getId() == R.id.view_top_right) {
                AppRouter.getInstance().openUrl("url://m/intimacy/rule");
            }
        }
    };

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        // Runs the superclass step first, then sets the title and both icons, all of which use the
        // same listener.
        super.onAfterCreate(savedInstanceState);
        setTitle("密友");
        setLeftPic(R.mipmap.icon_back_black, clickListener);
        setRightPic(R.mipmap.icon_question_mark, clickListener);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dear_friend_rabbit);
        super.onCreateContent(savedInstanceState);
        // 处理Fragment
        fragment = new DearFriendFragmentRabbit();
        // The container id comes from the layout set above, so this transaction has to follow
        // setContentView.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commit();
    }
}
