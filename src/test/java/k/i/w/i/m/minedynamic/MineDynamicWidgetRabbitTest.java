/*
 * Two tests. In the normal flavour, a post by user 1001 is added to the server and the me tab's
 * menu opens my dynamics screen. That screen lists only this post, and a like from its row is
 * stored on the server as the pair (1001, post id). In the auth flavour, the router's
 * user-dynamics url for 1003 opens a screen listing two posts, each by 1003.
 */
package k.i.w.i.m.minedynamic;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.app.router.AppRouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ra.bi.setting.au.SettingTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import k.i.w.i.m.assemble.activity.MineDynamicActivityRabbit;
import k.i.w.i.m.assemble.auth.UserDynamicActivityAuth;
import k.i.w.i.m.dynamiclist.R;
import k.i.w.i.main.MainActivity;

/** My dynamics from the me tab (normal flavour): only my posts, liked on the server; a user's dynamics (auth flavour) from its url. */
@RunWith(RobolectricTestRunner.class)
public class MineDynamicWidgetRabbitTest extends SettingTestBase {

    @Test
    public void myDynamicsListMinesAndLikes() {
        JsonObject mine = new JsonObject();
        // The id is one more than the number of dynamics before adding, so with five seed posts it
        // is 6.
        mine.addProperty("id", server.list("dynamics").size() + 1);
        mine.addProperty("user_id", 1001);
        mine.addProperty("content", "My first post");
        mine.add("media", new JsonArray());
        server.list("dynamics").add(mine);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(MainActivity.TAB_ME);
        clickMenu(main, "My dynamics");
        Intent opened = nextStarted();
        // The class in the started intent is checked before an activity is built from that intent.
        assertEquals(MineDynamicActivityRabbit.class.getName(), opened.getComponent().getClassName());
        MineDynamicActivityRabbit screen = Robolectric.buildActivity(MineDynamicActivityRabbit.class, opened).setup().get();
        MineDynamicWidgetRabbit widget = screen.findViewById(R.id.widget);
        waitFor(() -> widget.presenter.getDataCount() == 1);
        assertEquals("My first post", widget.presenter.getDynamic(0).getContent());

        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // Here position 0 is the post's own row, and its holder exists only once the list is laid
        // out.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_like).performClick();
        // The like reaches the server as a (1001, id) pair in likes, found by pairs().
        waitFor(() -> pairs("likes", 1001, mine.get("id").getAsInt()) == 1);
    }

    @Test
    public void userDynamicsListThatUsersOnly() {
        prefs().edit().putString("flavour", "auth").commit();
        // The main activity is built only to start the app in the auth flavour before the router
        // opens the url; the instance is not kept.
        Robolectric.buildActivity(MainActivity.class).setup();
        AppRouter.getInstance().openUrl("url://m/users/dynamics?user_id=1003");
        UserDynamicActivityAuth screen = Robolectric.buildActivity(UserDynamicActivityAuth.class, nextStarted()).setup().get();
        // Two is the exact count of 1003's posts this screen lists; both rows are checked for
        // their author.
        waitFor(() -> screen.userDynamicWidget.presenter.getDataCount() == 2);
        assertEquals(1003, screen.userDynamicWidget.presenter.getDynamic(0).getUser().getId());
        assertEquals(1003, screen.userDynamicWidget.presenter.getDynamic(1).getUser().getId());
    }
}
