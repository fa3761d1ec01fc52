package k.i.w.i.m.dynamicdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static k.i.w.i.m.dynamiclist.DynamicFragmentRabbitTest.feed;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.model.RuntimeData;
import com.app.model.protocol.bean.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ra.bi.setting.au.SettingTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import k.i.w.i.m.assemble.auth.DynamicDetailActivityAuth;
import k.i.w.i.m.dynamiclist.R;
import k.i.w.i.main.MainActivity;

/** A post's detail from the feed: its comments and likes, comment, reply, empty refused, delete, like back to the feed. */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailWidgetRabbitTest extends SettingTestBase {

    private JsonObject comment(String content) {
        synchronized (server) {
            for (JsonElement e : server.list("comments")) {
                if (e.getAsJsonObject().get("content").getAsString().equals(content)) return e.getAsJsonObject();
            }
            return null;
        }
    }

    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String tab(DynamicDetailWidgetRabbit widget, int index) {
        return widget.tabLayout.getTitleView(index).getText().toString();
    }

    @Test
    public void commentReplyDeleteAndLikeBackToFeed() throws Exception {
        User ann = new User();
        ann.id = 1001;
        RuntimeData.getInstance().setUser(ann);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(MainActivity.TAB_DYNAMIC);
        waitFor(() -> feed(main) != null && feed(main).presenter.getDataCount() == 3);
        RecyclerView feedList = feed(main).getView().findViewById(R.id.recyclerview);   // the feed's own list (the home tab has one too)
        waitFor(() -> row(feedList, 1) != null);
        // the newest post (adapter position 1, under the header), Ben's "Weekend hike": one like (Cleo) and Cleo's comment in the seed
        row(feedList, 1).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(25, opened.requestCode);
        DynamicDetailActivityAuth detail = Robolectric.buildActivity(DynamicDetailActivityAuth.class, opened.intent).setup().get();
        DynamicDetailWidgetRabbit widget = detail.dynamicDetailWidget;
        waitFor(() -> "评论(1)".equals(tab(widget, 0)) && "点赞(1)".equals(tab(widget, 1)));
        RecyclerView header = detail.findViewById(R.id.recyclerview);
        waitFor(() -> row(header, 0) != null);
        assertEquals("Weekend hike", ((TextView) row(header, 0).findViewById(R.id.tv_dynamic_content)).getText().toString());

        // an empty comment is not sent; a comment is stored and shows first
        widget.chatInput.setContent("  ");
        click(detail, R.id.tv_send);
        widget.chatInput.setContent("Nice view");
        click(detail, R.id.tv_send);
        waitFor(() -> "评论(2)".equals(tab(widget, 0)));
        assertEquals(2, server.list("comments").size());
        assertEquals(1001, comment("Nice view").get("user_id").getAsInt());

        // a reply to Cleo's comment (second row now)
        RecyclerView comments = (RecyclerView) widget.commentList.requireView();
        waitFor(() -> row(comments, 1) != null);
        row(comments, 1).performClick();
        widget.chatInput.setContent("Thanks");
        click(detail, R.id.tv_send);
        waitFor(() -> comment("Thanks") != null && "评论(3)".equals(tab(widget, 0)));
        assertEquals(1, comment("Thanks").get("comment_id").getAsInt());
        assertEquals(1003, comment("Thanks").get("target_user_id").getAsInt());
        waitFor(() -> row(comments, 0) != null && "回复@Cleo：Thanks".equals(((TextView) row(comments, 0).findViewById(R.id.tv_content)).getText().toString()));

        // my comment's menu: delete (the only action besides cancel)
        waitFor(() -> row(comments, 1) != null);
        row(comments, 1).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitFor(() -> comment("Nice view") == null && "评论(2)".equals(tab(widget, 0)));

        // like the post here; back on the feed its row shows the detail's count
        settle();   // the post's re-read after the delete answers before the like, not over it
        row(header, 0).findViewById(R.id.iv_like).performClick();
        waitFor(() -> "点赞(2)".equals(tab(widget, 1)));
        click(detail, R.id.view_top_left);
        assertTrue(detail.isFinishing());
        shadowOf(main).receiveResult(opened.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertEquals("2", feed(main).presenter.getDynamic(0).getLike_num());
        waitFor(() -> row(feedList, 1) != null && "2".equals(((TextView) row(feedList, 1).findViewById(R.id.tv_like)).getText().toString()));
    }
}
