/*
 * Opens the dynamic tab, taps the more-topics entry and builds the topic square from the started
 * intent. It checks that three seeded topics are shown with the expected second title, and that
 * tapping that topic starts the publish screen with it as the router parameter. View ids come from
 * the dynamiclist module's R, which is the one imported.
 */
package k.i.w.i.m.topicSquare;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.app.model.protocol.bean.TopicSquare;
import com.app.router.AppRouter;
import com.ra.bi.setting.au.SettingTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import k.i.w.i.m.assemble.activity.TopicSquareListActivityRabbit;
import k.i.w.i.m.dynamiclist.R;
import k.i.w.i.main.MainActivity;

/** The topic square from the feed's topic strip: the seeded topics; a topic opens the publish screen on it. */
@RunWith(RobolectricTestRunner.class)
public class TopicSquareListWidgetTest extends SettingTestBase {

    @Test
    public void seededTopicsOpenThePublishScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(MainActivity.TAB_DYNAMIC);
        // The dynamic tab's content is not present right after selectTab, so the test waits for
        // the entry before clicking it.
        waitFor(() -> main.findViewById(R.id.tv_topics_more) != null);
        click(main, R.id.tv_topics_more);
        // The square is built from the intent the tap started, so it receives the same extras.
        TopicSquareListActivityRabbit square = Robolectric.buildActivity(TopicSquareListActivityRabbit.class, nextStarted()).setup().get();
        TopicSquareListWidget widget = square.findViewById(R.id.widget);
        // Three laid-out rows are expected; row 1 is the second seeded topic.
        waitFor(() -> widget.recyclerView.getChildCount() == 3);
        assertEquals("今日美食", ((TextView) widget.recyclerView.getChildAt(1).findViewById(R.id.tv_topic)).getText().toString());

        widget.recyclerView.getChildAt(1).performClick();
        Intent publish = nextStarted();
        assertEquals("k.i.w.i.m.assemble.activity.CreateDynamicActivityRabbit", publish.getComponent().getClassName());
        // AppRouter.getParam reads the topic object back from the publish intent. Its id 2 matches
        // the row that was tapped.
        assertEquals(2, ((TopicSquare) AppRouter.getParam(publish)).getId());
    }
}
