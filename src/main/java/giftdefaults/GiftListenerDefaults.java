package giftdefaults;

import com.app.model.protocol.bean.Gift;
import com.yicheng.giftview.GiftView;

/** What a GiftView.Listener does by default with a gift event: nothing. */
public final class GiftListenerDefaults {
    private GiftListenerDefaults() {
    }

    public static void onGiftEvent(GiftView.Listener listener, Gift gift, String event) {
    }
}
