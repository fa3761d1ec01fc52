package k.i.w.i.m.commonwords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.ra.bi.setting.au.SettingTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import k.i.w.i.R;
import k.i.w.i.m.assemble.activity.CommonWordsAddActivityRabbit;
import k.i.w.i.m.assemble.activity.CommondWordsActivityRabbit;

/** J29: my common phrases; an empty one is refused, a new one is stored as a chat quick reply and listed. */
@RunWith(RobolectricTestRunner.class)
public class CommonWordsWidgetRabbitTest extends SettingTestBase {

    @Test
    public void addPhrase() {
        ActivityController<CommondWordsActivityRabbit> controller = Robolectric.buildActivity(CommondWordsActivityRabbit.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerview);
        click(controller.get(), R.id.view_top_right);
        waitFor(() -> nextStartedIs(CommonWordsAddActivityRabbit.class));
        CommonWordsAddActivityRabbit add = Robolectric.buildActivity(CommonWordsAddActivityRabbit.class).setup().get();

        click(add, R.id.view_top_right);
        assertEquals("常用语不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.et_content)).setText("See you at eight");
        click(add, R.id.view_top_right);
        waitFor(add::isFinishing);
        boolean stored = false;
        for (JsonElement e : server.list("quick_replies")) {
            stored |= "See you at eight".equals(e.getAsJsonObject().get("content").getAsString());
        }
        assertTrue(stored);

        controller.pause().resume();
        waitFor(() -> list.getChildCount() > 0 && "See you at eight".equals(
                ((TextView) list.getChildAt(list.getChildCount() - 1)).getText().toString()));
    }

    private boolean nextStartedIs(Class<?> cls) {
        Intent intent = nextStarted();
        return intent != null && cls.getName().equals(intent.getComponent().getClassName());
    }
}
