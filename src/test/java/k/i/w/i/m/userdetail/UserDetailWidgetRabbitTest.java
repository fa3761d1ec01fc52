/*
 * Opens Ben's (1002) detail page directly with AppRouter's parameter extra. The first test checks
 * what the page loads and stores: his monologue, three dynamics, a two-image album, Ann's visit, a
 * preview opened at the tapped image, a stored follow, and a chat intent for him. The other two
 * tests start from the same page, build the gift wall or medal screen that its buttons start, and
 * check gift paging and medals split into category tabs.
 */
package k.i.w.i.m.userdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.activity.ImagePreviewActivity;
import com.app.model.form.UserForm;
import com.app.router.AppRouter;
import com.ra.bi.setting.au.SettingTestBase;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import k.i.w.i.R;
import k.i.w.i.m.assemble.activity.GiftWallActivity;
import k.i.w.i.m.assemble.activity.MedalActivity;
import k.i.w.i.m.assemble.activity.UserDetailActivityRabbit;
import k.i.w.i.m.medal.fragment.MedalFragment;
import k.i.w.i.m.wall.GiftWallWidget;

/** Another user's detail (visit recorded, album preview, follow, chat), the gift wall and the medals it opens. */
@RunWith(RobolectricTestRunner.class)
public class UserDetailWidgetRabbitTest extends SettingTestBase {

    private UserDetailActivityRabbit openBen() {
        // The id is passed as the string "1002" under EXTRA_PARAM.
        Intent intent = new Intent(app, UserDetailActivityRabbit.class).putExtra(AppRouter.EXTRA_PARAM, "1002");
        UserDetailActivityRabbit detail = Robolectric.buildActivity(UserDetailActivityRabbit.class, intent).setup().get();
        // Every test waits here for the nickname, so later checks run only once Ben's data has
        // loaded.
        waitFor(() -> "Ben".equals(text(detail, R.id.tv_nickname)));
        return detail;
    }

    @Test
    public void showsStoredUserThenFollowsAndOpensChat() {
        UserDetailActivityRabbit detail = openBen();
        assertEquals("Ben here", text(detail, R.id.tv_monologue));
        RecyclerView dynamics = detail.findViewById(R.id.rv_dynamic);
        ViewPager album = detail.findViewById(R.id.vp_album);
        // The dynamics and the album load separately, so one wait covers both counts.
        waitFor(() -> dynamics.getAdapter().getItemCount() == 3 && album.getAdapter().getCount() == 2);
        // Opening the page is enough to store a 1001 to 1002 visit on the server.
        assertTrue(pairs("visits", 1001, 1002) > 0);

        // an album image opens the album full screen at that image
        waitFor(() -> album.getChildCount() == 2);
        album.getChildAt(1).performClick();
        Intent preview = nextStarted();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(2, preview.getStringArrayListExtra(ImagePreviewActivity.EXTRA_URLS).size());
        // The default of 0 differs from the expected 1, so a missing index extra fails the check.
        assertEquals(1, preview.getIntExtra(ImagePreviewActivity.EXTRA_INDEX, 0));

        click(detail, R.id.tv_follow);
        waitFor(() -> "已关注".equals(text(detail, R.id.tv_follow)));
        assertTrue(pairs("follows", 1001, 1002) > 0);

        click(detail, R.id.tv_chat);
        Intent chat = nextStarted();
        assertEquals("k.i.w.i.m.assemble.activity.ChatActivityRabbit", chat.getComponent().getClassName());
        // The chat intent's parameter is a UserForm whose userid is Ben's numeric id.
        assertEquals(1002, ((UserForm) AppRouter.getParam(chat)).userid);
    }

    @Test
    public void giftWallListsReceivedGiftsPageByPage() {
        click(openBen(), R.id.tv_gift_wall);
        // The gift wall is built from the intent that the gift wall button started.
        GiftWallActivity wall = Robolectric.buildActivity(GiftWallActivity.class, nextStarted()).setup().get();
        RecyclerView grid = wall.findViewById(R.id.recyclerview);
        GiftWallWidget widget = wall.findViewById(R.id.widget);
        // The first page holds six gifts.
        waitFor(() -> widget.adapter.getItemCount() == 6);
        // The header text shows 7 of 8 gifts lit.
        assertEquals("已点亮7/8", text(wall, R.id.tv_count));
        assertEquals("Ben", text(wall, R.id.tv_name));
        assertEquals("玫瑰", widget.presenter.getGifts().get(0).getName());
        // The first gift on the first page has a count of 5.
        assertEquals(5, widget.presenter.getGifts().get(0).getNum());

        // onLoadMore is called directly with the screen's refresh layout to request the next page.
        widget.onLoadMore((SmartRefreshLayout) wall.findViewById(R.id.refreshLayout));
        waitFor(() -> widget.adapter.getItemCount() == 7);
        // The second page adds one gift at index 6, which makes 7, and the list then reports its
        // last page.
        assertEquals("蛋糕", widget.presenter.getGifts().get(6).getName());
        assertTrue(widget.presenter.getGiftListP().isLastPaged());
    }

    @Test
    public void medalsShowByCategory() {
        click(openBen(), R.id.tv_medal);
        MedalActivity medals = Robolectric.buildActivity(MedalActivity.class, nextStarted()).setup().get();
        // The description states that three medals were earned.
        waitFor(() -> "已获得3枚勋章".equals(text(medals, R.id.tv_desc)));
        // the title is whole, below the status bar's height that pads the bar
        assertTrue(medals.findViewById(R.id.txt_top_center).getTop() >= medals.findViewById(R.id.layout_title).getPaddingTop());
        ViewPager pager = medals.findViewById(R.id.viewpager);
        // The pager has two category tabs.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("荣誉勋章", pager.getAdapter().getPageTitle(0));
        // Page 0's fragment is found by the tag that androidx's FragmentPagerAdapter gives its
        // fragments: "android:switcher:" plus the pager id plus ":0".
        MedalFragment honor = (MedalFragment) medals.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
        waitFor(() -> honor.getMedals().size() == 3);
        // The first category's three medals are owned, not owned and owned, in list order.
        assertEquals(List.of(true, false, true), List.of(honor.getMedals().get(0).isOwned(), honor.getMedals().get(1).isOwned(), honor.getMedals().get(2).isOwned()));
    }
}
