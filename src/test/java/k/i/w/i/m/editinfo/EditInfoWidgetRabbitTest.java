/*
 * Covers both flavours' profile editors, each reached from the me tab. In the auth flavour, a
 * blank nickname is refused with a toast. Leaving with changes asks for confirmation; its positive
 * button saves nickname and monologue on server user 1001, and a fresh me tab then shows the new
 * name. Next, the server user gets a nickname guide. In the rabbit flavour the me tab's guide
 * opens the other editor, whose save replaces the nickname and removes the guide.
 */
package k.i.w.i.m.editinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.ra.bi.setting.au.SettingTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import k.i.w.i.R;
import k.i.w.i.m.assemble.activity.EditInfoActivityRabbit;
import k.i.w.i.m.assemble.activity.EditInfoActivityRabbitAuth;
import k.i.w.i.main.MainActivity;

/** My profile, opened from the me tab (auth: the profile; normal: the nickname guide): an empty nickname is refused; changes are asked for on back, saved and shown. */
@RunWith(RobolectricTestRunner.class)
public class EditInfoWidgetRabbitTest extends SettingTestBase {

    /**
     * Builds a fresh MainActivity on the me tab and waits until tv_nickname exists and shows the
     * given name. This is how the test sees a saved nickname come back from the server.
     */
    private MainActivity meTab(String nickname) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(MainActivity.TAB_ME);
        waitFor(() -> main.findViewById(R.id.tv_nickname) != null && nickname.equals(text(main, R.id.tv_nickname)));
        return main;
    }

    @Test
    public void editProfile() {
        prefs().edit().putString("flavour", "auth").commit();
        click(meTab("Ann"), R.id.tv_profile);
        EditInfoActivityRabbitAuth edit = Robolectric.buildActivity(EditInfoActivityRabbitAuth.class, nextStarted()).setup().get();
        waitFor(() -> "Ann".equals(text(edit, R.id.et_nickname)));

        ((EditText) edit.findViewById(R.id.et_nickname)).setText(" ");
        // A single space counts as empty: the top-right save is refused with the toast.
        click(edit, R.id.view_top_right);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) edit.findViewById(R.id.et_nickname)).setText("Mira");
        ((EditText) edit.findViewById(R.id.et_monologue)).setText("New here");
        // With unsaved changes, the top-left back raises a confirm dialog instead of finishing at
        // once.
        click(edit, R.id.view_top_left);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The editor finishes only after the confirmed save, so the server fields are read after
        // this wait.
        waitFor(edit::isFinishing);
        assertEquals("Mira", server.user(1001).get("nickname").getAsString());
        assertEquals("New here", server.user(1001).get("monologue").getAsString());
        assertTrue(meTab("Mira") != null);

        // the normal flavour: a nickname not chosen yet shows the me tab's guide, which opens the profile
        synchronized (server) {
            // Giving the server user a nickname_guide is what makes the me tab show
            // svga_name_guide below.
            server.user(1001).addProperty("nickname_guide", "设置昵称");
        }
        // The flavour must change before the new MainActivity is built for the rabbit editor to be
        // opened.
        prefs().edit().putString("flavour", "rabbit").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(MainActivity.TAB_ME);
        waitFor(() -> main.findViewById(R.id.svga_name_guide) != null && main.findViewById(R.id.svga_name_guide).isShown());
        click(main, R.id.svga_name_guide);
        EditInfoActivityRabbit normal = Robolectric.buildActivity(EditInfoActivityRabbit.class, nextStarted()).setup().get();
        waitFor(() -> "Mira".equals(text(normal, R.id.et_nickname)));
        ((EditText) normal.findViewById(R.id.et_nickname)).setText("Nia");
        // This editor saves straight from the top-right button with no confirm; the wait polls the
        // server's nickname.
        click(normal, R.id.view_top_right);
        waitFor(() -> "Nia".equals(server.user(1001).get("nickname").getAsString()));
        // The save also removes the guide field from the server user.
        assertFalse(server.user(1001).has("nickname_guide"));
    }
}
