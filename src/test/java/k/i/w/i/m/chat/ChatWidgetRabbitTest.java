/*
 * Runs the chat screen end to end against the test server. openChat stores the flavour preference,
 * opens the main screen's mailbox tab, taps a conversation row and builds the last activity that
 * tap started. Each test then works the widgets and waits, idling the main looper on each try, for
 * the list, a dialog or a toast to change. It then checks what the server recorded in its lists of
 * messages, chats, gift records, calls and others. Every helper that reads those lists holds the
 * server's monitor while it reads.
 */
package k.i.w.i.m.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.ImagePreviewActivity;

import com.app.model.RuntimeData;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.dao.bean.ChatMsgDM;
import com.chat.topicgroup.ChatTopicGroupActivityDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ra.bi.setting.au.SettingTestBase;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ui.adapter.ImagePreviewAdapter;
import audio.CoreAudioManager;

import callsdk.CallService;
import chatdialog.RedPacketDialog;
import k.i.w.i.main.MainActivity;

/** The chat with a user, opened from the mailbox, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatWidgetRabbitTest extends SettingTestBase {

    /** In each flavour on a 360dp screen: the stored messages, send text / emoticon / quick reply / topic (both entries), receive, older. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void openSendReceiveAndLoadOlder() throws Exception {
        // Both flavours run in one test method: each pass opens its own screen and destroys it at
        // the end, and the stored message count is read afresh in each pass.
        for (String flavour : new String[]{"rabbit", "auth"}) {
            ActivityController<? extends Activity> screen = openChat(flavour, 0);
            Activity chat = screen.get();
            RecyclerView list = chat.findViewById(R.id.recyclerview);
            assertEquals("Ben", text(chat, R.id.txt_top_center));
            assertFitsUnderStatusBar(chat.findViewById(R.id.layout_title));
            String latest = lastStored().get("content").getAsString();
            // The newest stored message must be the last row shown before anything is sent, which
            // shows that the stored history has loaded.
            waitFor(() -> lastShown(list).equals(latest));
            int stored = server.list("messages").size();

            EditText input = chat.findViewById(R.id.et_content);   // its hint on one line
            // The hint's measured width must not exceed the text area, which is the view's width
            // less both total paddings, so on a 360dp screen the hint stays on one line.
            assertTrue(input.getPaint().measureText(input.getHint().toString()) <= input.getWidth() - input.getTotalPaddingLeft() - input.getTotalPaddingRight());
            // The count checked after the next send is stored + 1, so this whitespace-only send
            // must store nothing.
            input.setText("   ");
            click(chat, R.id.tv_send);
            input.setText("Hello Ben " + flavour);
            click(chat, R.id.tv_send);
            waitFor(() -> lastShown(list).equals("Hello Ben " + flavour));
            assertEquals(stored + 1, server.list("messages").size());
            JsonObject sent = lastStored();
            assertEquals(1001, sent.get("sender_id").getAsInt());
            assertEquals(1002, sent.get("receiver_id").getAsInt());
            // The other side's conversation row, owned by 1002 and naming 1001, must now hold the
            // sent text as its content.
            assertEquals("Hello Ben " + flavour, chatRow(1002, 1001).get("content").getAsString());

            click(chat, R.id.tv_emoticon);
            // The first child appears only once the panel has been filled; the message expected is
            // that emoticon's own text.
            TextView emoticon = (TextView) waitForChild(chat.findViewById(R.id.el_emoticon_panel));
            emoticon.performClick();
            waitFor(() -> lastShown(list).equals(emoticon.getText().toString()));
            assertEquals("emoticon", lastStored().get("type").getAsString());

            RecyclerView replies = chat.findViewById(R.id.quick_replies_recyclerview);
            // The first quick reply is tapped, and its text must be "Hello there!".
            waitForChild(replies).performClick();
            waitFor(() -> lastShown(list).equals("Hello there!"));
            assertEquals("quick_reply", lastStored().get("type").getAsString());

            // The first topic entry is the icon's list dialog; the second, tv_topic_group, starts
            // a separate dialog activity.
            click(chat, R.id.iv_select_topic);
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            choose("Favourite film?");
            waitFor(() -> lastShown(list).equals("Favourite film?"));
            assertEquals("topic", lastStored().get("type").getAsString());
            click(chat, R.id.tv_topic_group);   // the input's topic group: a dialog screen whose choice the chat sends
            Intent group = nextStarted();
            assertEquals(ChatTopicGroupActivityDialog.class.getName(), group.getComponent().getClassName());
            // Robolectric does not run a started intent, so the topic-group activity is built from
            // it by hand, and once a topic is chosen it must be finishing.
            Activity topics = Robolectric.buildActivity(ChatTopicGroupActivityDialog.class, group).setup().get();
            waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
            choose("What do you do on weekends?");
            waitFor(() -> lastShown(list).equals("What do you do on weekends?"));
            assertEquals("topic", lastStored().get("type").getAsString());
            assertTrue(topics.isFinishing());

            // Ben (1002) writes to Ann through a new session of his own; the form names chat 1001,
            // and call requires "error":0 in the reply.
            call("/chat/sendChatRequest", server.newSession(1002), "chatId=1001&name=text&payload=" + URLEncoder.encode("Ann, are you there?", "UTF-8"));
            // Three seconds of looper time are run so that work the screen has scheduled within
            // them is done and the incoming message can be shown.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            waitFor(() -> lastShown(list).equals("Ann, are you there?"));

            SmartRefreshLayout refresh = chat.findViewById(R.id.refreshLayout);
            // The refresh listener is read by reflection from the layout's private field and
            // called directly instead of a pull gesture. Afterwards the list must hold as many
            // rows as the server holds messages, meaning the older ones were loaded.
            Field listener = SmartRefreshLayout.class.getDeclaredField("mRefreshListener");
            listener.setAccessible(true);
            ((OnRefreshListener) listener.get(refresh)).onRefresh(refresh);
            waitFor(() -> list.getAdapter().getItemCount() == server.list("messages").size());
            // The screen is torn down so the next flavour's pass starts from a new activity.
            screen.pause().stop().destroy();
        }
    }

    /** The more-menu's remark, pin, follow (which closes the follow guide), report and blacklist reach the server and show. */
    @Test
    public void moreMenuManagesTheConversation() throws Exception {
        Activity chat = openChat("rabbit", 0).get();
        waitFor(() -> "Ben".equals(text(chat, R.id.txt_top_center)) && lastShown(chat.findViewById(R.id.recyclerview)).length() > 0);
        waitFor(() -> ((ChatWidgetRabbit) chat.findViewById(R.id.widget)).presenter.getOtherUser() != null);   // the menu waits for him

        menu(chat, "设置备注");
        // The remark dialog's view is the EditText itself; after confirming, the title must change
        // from Ben to Benny.
        AlertDialog remark = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(remark).getView()).setText("Benny");
        remark.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Benny".equals(text(chat, R.id.txt_top_center)));

        menu(chat, "置顶聊天");
        // Pinning sets status 1 on Ann's own row with Ben (owner 1001, user 1002) on the server.
        waitFor(() -> chatRow(1001, 1002).has("status") && chatRow(1001, 1002).get("status").getAsInt() == 1);
        waitFor(() -> ChatListDM.findByUserId(1002).getStatus() == 1 && "Benny".equals(ChatListDM.findByUserId(1002).getShowName()));   // as the list shows it on return
        // The follow guide must be visible before following, so its later change to INVISIBLE is
        // caused by the follow.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.arl_follow).getVisibility());
        menu(chat, "关注");
        waitFor(() -> pairs("follows", 1001, 1002) > 0);
        waitFor(() -> chat.findViewById(R.id.arl_follow).getVisibility() == View.INVISIBLE);
        RuntimeData.getInstance().getUser().noble_level = 8;   // a noble's menu offers "forbid feeds" (set by the test alone)
        menu(chat, "不看他的动态");
        waitFor(() -> pairs("feed_seals", 1001, 1002) > 0 && "已不看他的动态".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!post("/app/fetchDynamicList", token).contains("Weekend hike"));   // his posts leave my feed
        menu(chat, "举报");
        waitFor(() -> server.list("reports").size() == 1);
        // The report names the other user as the string "1002".
        assertEquals("1002", server.list("reports").get(0).getAsJsonObject().get("uid").getAsString());
        menu(chat, "拉黑");
        waitFor(() -> pairs("blacklist", 1001, 1002) > 0);

        // Once Ben is blacklisted, a send must produce the refusal toast and leave the stored
        // message count unchanged.
        int stored = server.list("messages").size();
        ((EditText) chat.findViewById(R.id.et_content)).setText("still there?");
        click(chat, R.id.tv_send);
        waitFor(() -> "你已拉黑对方，无法发送消息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(stored, server.list("messages").size());
    }

    /** A call goes through the menu panel's call entry and its price list to the call service, or is refused. */
    @Test
    public void callRequestReachesTheCallServiceOrIsRefused() throws Exception {
        ActivityController<? extends Activity> screen = openChat("auth", 0);
        Activity chat = screen.get();
        waitFor(() -> "Ben".equals(text(chat, R.id.txt_top_center)));
        click(chat, R.id.tv_menu);
        // The first cell of the menu panel is clicked twice. The first pass cancels the price list
        // and the second picks the video call, so exactly one call record is expected after both.
        for (String item : new String[]{"取消", "视频通话(50钻/分钟)"}) {   // the last row cancels
            ((TextView) waitForChild(chat.findViewById(R.id.ll_menu_panel))).performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            // Index 2 is the third row, and in both passes it must be the cancel item.
            assertEquals("取消", String.valueOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getItem(2)));
            choose(item);
        }
        // The call service must hold Ben's id and the video type once the priced choice is made.
        waitFor(() -> CallService.getInstance().getUserId() == 1002);
        assertEquals("video", CallService.getInstance().getType());
        assertEquals(1, server.list("calls").size());
        screen.pause().stop().destroy();

        // Row 1 is Cleo; choosing her video call must show the closed-call toast and add no call
        // record, so the count stays 1.
        Activity cleo = openChat("auth", 1).get();
        waitFor(() -> "Cleo".equals(text(cleo, R.id.txt_top_center)));
        click(cleo, R.id.tv_menu);
        ((TextView) waitForChild(cleo.findViewById(R.id.ll_menu_panel))).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        choose("视频通话(50钻/分钟)");
        waitFor(() -> "对方已关闭通话".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.list("calls").size());
    }

    /** A hold shorter than the minimum is refused, one slid up is cancelled, a long one is uploaded and stored with its seconds; its tap plays it. */
    @Test
    public void voiceIsHeldSentAndPlayed() throws Exception {
        // The permission is granted first so that holding the button can start a recording.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Each media player created is kept in players, and each source reports a 2000 ms duration
        // with no preparation delay, so the last player's state can be checked after the tap.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        Activity chat = openChat("rabbit", 0).get();
        waitFor(() -> "Ben".equals(text(chat, R.id.txt_top_center)));
        int stored = server.list("messages").size();
        click(chat, R.id.tv_voice);
        View button = chat.findViewById(R.id.btn_record);
        // A 100 ms hold is below the minimum and must show the too-short toast.
        hold(button, 100, false);
        assertEquals("说话时间过短", ShadowToast.getTextOfLatestToast());
        // This hold slides to the screen's top and must be cancelled; only the following 2000 ms
        // hold may add a message.
        hold(button, 3000, true);
        hold(button, 2000, false);
        waitFor(() -> server.list("messages").size() == stored + 1);
        // The count is checked again after settle, so neither the short hold nor the cancelled one
        // may have added a message later.
        settle();
        assertEquals(stored + 1, server.list("messages").size());
        assertEquals("audio", lastStored().get("type").getAsString());
        assertEquals(2, lastStored().get("duration").getAsInt());

        RecyclerView list = chat.findViewById(R.id.recyclerview);
        // A voice row shows its seconds followed by a double quote mark, here 2".
        waitFor(() -> lastShown(list).equals("2\""));
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.tv_content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The newest player is the one the tap created, and it must have reached STARTED.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());
    }

    /** Holds the record button for millis past its long press (the recording gets a few bytes), slid up to the screen's top or not, and lets go there. */
    private static void hold(View button, long millis, boolean slideUp) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int[] at = new int[2];
        button.getLocationOnScreen(at);
        // The press lands one pixel inside the button's top-left corner. With slideUp, the move
        // and release go to y = 0, the screen's top, and without it they stay at the press point.
        float x = at[0] + 1, y = slideUp ? 0 : at[1] + 1;
        long down = SystemClock.uptimeMillis();
        // The down event always uses the press point; only the later move and release use y.
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, at[1] + 1, 0));
        // 600 ms of looper time pass the long press so that recording has begun before its file is
        // written.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Field recorder = CoreAudioManager.class.getDeclaredField("recorder");
        recorder.setAccessible(true);
        // The recorder is read from CoreAudioManager's private field by reflection, and three
        // bytes are written to the output path its shadow reports, so the recording is not empty.
        Files.write(Paths.get(shadowOf((MediaRecorder) recorder.get(CoreAudioManager.instance())).getOutputPath()), new byte[]{1, 2, 3});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // The move and the release share the down time, so the view sees one gesture that ends at
        // the slid-to point.
        button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Two images picked in the gallery are uploaded and sent; tapping the newest opens the preview, which pages back to the first. */
    @Test
    public void imagesAreSentAndPreviewed() throws Exception {
        Activity chat = openChat("rabbit", 0).get();
        waitFor(() -> "Ben".equals(text(chat, R.id.txt_top_center)));
        RecyclerView list = chat.findViewById(R.id.recyclerview);
        int stored = server.list("messages").size();
        click(chat, R.id.tv_menu);
        menuCell(chat, "拍照").performClick();   // the camera screen is declared
        // The started intent is only resolved against the manifest to find the camera activity's
        // name; it is never built.
        assertEquals("com.luck.picture.lib.PictureSelectorCameraEmptyActivity",
                app.getPackageManager().resolveActivity(shadowOf(chat).getNextStartedActivityForResult().intent, 0).activityInfo.name);
        Thread.sleep(800);   // the picker's guard against a double click (800 ms of the real clock)
        menuCell(chat, "图片").performClick();
        // The picker's intent is kept so its result can be delivered back to the chat.
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : new String[]{"first", "second"}) {
            // Each picked image is a temporary file holding three bytes, and its path goes into a
            // LocalMedia.
            File image = File.createTempFile(name, ".png");
            Files.write(image.toPath(), new byte[]{1, 2, 3});
            LocalMedia media = new LocalMedia();
            media.setPath(image.getPath());
            picked.add(media);
        }
        // The result comes back as the picker's own, with the two media in the order they were
        // picked.
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        waitFor(() -> server.list("messages").size() == stored + 2);
        for (int i = 0; i < 2; i++) {   // in the order picked
            JsonObject sent = server.list("messages").get(stored + i).getAsJsonObject();
            assertEquals("image", sent.get("type").getAsString());
            // Each stored content must end with "/" and the picked file's name, so the uploaded
            // URL keeps the file name.
            assertTrue(sent.get("content").getAsString().endsWith("/" + new File(picked.get(i).getPath()).getName()));
        }
        // the newest message, scrolled to as the chat does, once the chat holds both (the second may come a sync later)
        List<ChatMsgDM> messages = ((ChatWidgetRabbit) chat.findViewById(R.id.widget)).presenter.getMessages();
        // Each try runs 400 ms of looper time, scrolls to the last position and checks the
        // presenter's two image messages and the bound image view of the last row.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
            return messages.stream().filter(ChatMsgDM::isImage).count() == 2
                    && row != null && row.itemView.findViewById(R.id.iv_image).getVisibility() == View.VISIBLE;
        });
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.iv_image).performClick();
        Intent started = nextStarted();
        assertEquals(ImagePreviewActivity.class.getName(), started.getComponent().getClassName());
        // Index 1 is the second, newest image of the two shown.
        assertEquals(1, started.getIntExtra(ImagePreviewActivity.EXTRA_INDEX, -1));
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, started).setup().get();
        ImagePreviewAdapter pager = (ImagePreviewAdapter) ((RecyclerView) preview.findViewById(R.id.recyclerview)).getAdapter();
        assertEquals(2, pager.getItemCount());
        // The preview's first page must carry the big URL equal to the first stored image's
        // content.
        assertEquals(server.list("messages").get(stored).getAsJsonObject().get("content").getAsString(),
                pager.presenter.getItem(0).getImage().getBig_url());
    }

    /** 10 roses picked in the count list are sent, paid and stored, then refused on the short balance; a red packet is refused as unpaid; one sent to me opens and credits me. */
    @Test
    public void giftWithCountIsPaidOrRefusedAndRedPacketUnpaid() throws Exception {
        Activity chat = openChat("rabbit", 0).get();
        waitFor(() -> "Ben".equals(text(chat, R.id.txt_top_center)));
        int records = server.list("gift_records").size();
        // Round 0 sends ten roses and must be paid; round 1 repeats the same choice and must be
        // refused for the balance.
        for (int round = 0; round < 2; round++) {
            click(chat, R.id.tv_menu);
            menuCell(chat, "礼物").performClick();
            android.view.ViewGroup gifts = chat.findViewById(R.id.ll_gifts);
            waitForChild(gifts);
            assertEquals(View.VISIBLE, chat.findViewById(R.id.giftview).getVisibility());
            // The first gift in the row is chosen, and its count is then set through the number
            // list.
            gifts.getChildAt(0).performClick();
            click(chat, R.id.tv_count);
            RecyclerView numbers = chat.findViewById(R.id.rv_numbers);
            waitForChild(numbers);
            // Only the row reading "10" is clicked, and tv_count must show 10 afterwards.
            for (int i = 0; i < numbers.getChildCount(); i++) {
                if ("10".equals(((TextView) numbers.getChildAt(i).findViewById(R.id.tv_number)).getText().toString())) {
                    numbers.getChildAt(i).performClick();
                }
            }
            assertEquals("10", text(chat, R.id.tv_count));
            click(chat, R.id.tv_send_gift);
            if (round == 0) {
                waitFor(() -> server.list("gift_records").size() == records + 1);
                JsonObject record = server.list("gift_records").get(records).getAsJsonObject();
                assertEquals(10, record.get("num").getAsInt());
                assertEquals(1002, record.get("target_id").getAsInt());
                assertEquals("玫瑰 x10", lastStored().get("content").getAsString());
                // The first balance row holds 0 diamonds after the paid round, which is why the
                // identical second round is refused.
                assertEquals(0, server.list("balances").get(0).getAsJsonObject().get("diamonds").getAsInt());
            } else {
                waitFor(() -> "钻石余额不足".equals(ShadowToast.getTextOfLatestToast()));
                // The refused round must add no gift record.
                assertEquals(records + 1, server.list("gift_records").size());
            }
        }
        click(chat, R.id.tv_menu);
        menuCell(chat, "红包").performClick();
        // The red-packet cell must not open a payment; it only shows the pay_unavailable string.
        assertEquals(chat.getString(R.string.pay_unavailable), ShadowToast.getTextOfLatestToast());

        // A red packet of 30 from Ben (1002) to Ann (1001) is put straight into the server's
        // messages, under the same monitor the other reads use.
        JsonObject packet = new JsonObject();
        packet.addProperty("id", "9000");
        packet.addProperty("sender_id", 1002);
        packet.addProperty("receiver_id", 1001);
        packet.addProperty("type", "red_packet");
        packet.addProperty("content", "恭喜发财");
        packet.addProperty("amount", 30);
        packet.addProperty("created_at", System.currentTimeMillis());
        synchronized (server) {
            server.list("messages").add(packet);
        }
        RecyclerView list = chat.findViewById(R.id.recyclerview);
        // Three seconds of looper time are run so that the screen's scheduled work can bring in
        // the new packet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> lastShown(list).equals("恭喜发财"));
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.tv_content).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RedPacketDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Ben的红包 恭喜发财", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_nickname)).getText() + " "
                + ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The balance goes from the 0 left by the gift to 30, so opening the packet credited Ann.
        waitFor(() -> "已领取30钻石".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(30, server.list("balances").get(0).getAsJsonObject().get("diamonds").getAsInt());
    }

    /** The input's menu panel cell titled title. */
    private static TextView menuCell(Activity chat, String title) {
        android.view.ViewGroup panel = chat.findViewById(R.id.ll_menu_panel);
        waitForChild(panel);
        for (int i = 0; i < panel.getChildCount(); i++) {
            // Each child of the panel is cast to TextView; an AssertionError names the title when
            // no cell matches.
            if (title.equals(((TextView) panel.getChildAt(i)).getText().toString())) {
                return (TextView) panel.getChildAt(i);
            }
        }
        throw new AssertionError("no menu " + title);
    }

    /** The chat screen that the mailbox's conversation at row opens in the flavour. */
    private ActivityController<? extends Activity> openChat(String flavour, int row) throws Exception {
        // The preference is committed synchronously so the main screen sees the flavour when it is
        // set up on the next line.
        prefs().edit().putString("flavour", flavour).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The mailbox is opened only after RuntimeData holds the signed-in user.
        waitFor(() -> RuntimeData.getInstance().getUser() != null);
        click(main, R.id.tv_tab_mailbox);
        // The mailbox fragment is found by the tag "main_tab_" followed by
        // MainActivity.TAB_MAILBOX.
        Fragment mailbox = main.getSupportFragmentManager().findFragmentByTag("main_tab_" + MainActivity.TAB_MAILBOX);
        waitFor(() -> mailbox.requireView().findViewById(R.id.recyclerview) != null);
        RecyclerView chats = mailbox.requireView().findViewById(R.id.recyclerview);
        // 100 ms of looper time run on each try until the list has more rows than row, so row 0
        // needs one row and row 1 needs two.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return chats.getChildCount() > row;
        });
        chats.getChildAt(row).performClick();
        Intent started = null;
        // All started intents are drained and the last one is kept. If the tap started none,
        // started stays null and the next line throws.
        for (Intent intent; (intent = nextStarted()) != null; ) {
            started = intent;
        }
        Class<? extends Activity> cls = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the new activity through create, start and resume before the controller is
        // returned.
        return Robolectric.buildActivity(cls, started).setup();
    }

    /** Opens the more-menu (the title bar's right button) and picks the item titled title. */
    private static void menu(Activity chat, String title) {
        click(chat, R.id.view_top_right);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());   // a noble's after the server's answer
        choose(title);
    }

    /** Picks the item titled title of the list dialog shown. */
    private static void choose(String title) {
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (title.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                // The click is made by position with no item view, and position and id are both i.
                // The looper is then idled so the click's work has run before the caller goes on.
                items.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no item " + title);
    }

    /**
     * Runs 100 ms of looper time on each try until the group has a child, then returns the first
     * child; waitFor's own limit applies.
     */
    private static android.view.View waitForChild(android.view.ViewGroup group) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return group.getChildCount() > 0;
        });
        return group.getChildAt(0);
    }

    /** The text of the last message row laid out (after the list's deferred scroll). */
    private static String lastShown(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        int n = list.getChildCount();
        // An empty list, or a last row without tv_content, gives "".
        TextView last = n == 0 ? null : list.getChildAt(n - 1).findViewById(R.id.tv_content);
        return last == null ? "" : last.getText().toString();
    }

    private JsonObject lastStored() {
        synchronized (server) {
            // Throws when the server holds no messages, since get(-1) is out of range.
            return server.list("messages").get(server.list("messages").size() - 1).getAsJsonObject();
        }
    }

    private JsonObject chatRow(int owner, int user) {
        synchronized (server) {
            for (JsonElement e : server.list("chats")) {
                JsonObject c = e.getAsJsonObject();
                // Returns the first row whose owner_id and user_id both match, and fails with an
                // AssertionError when there is none.
                if (c.get("owner_id").getAsInt() == owner && c.get("user_id").getAsInt() == user) return c;
            }
        }
        throw new AssertionError("no conversation of " + owner + " with " + user);
    }

    /** Posts form to the stand-in as the user of token. */
    private void call(String path, String token, String form) throws Exception {
        // setDoOutput makes the request a POST, and the token is added to the form as its last
        // field.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write((form + "&token=" + token).getBytes(StandardCharsets.UTF_8));
        }
        // The reply must contain "error":0, so any refusal by the server fails the test here.
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"error\":0"));
    }
}
