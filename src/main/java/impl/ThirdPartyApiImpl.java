/*
 * Gift requests each become one call of the inherited post with the path, the callback, the reply
 * class and then alternating key and value. Keys are in snake case and match the parameter names.
 * Counts go in as ints, while prices, ratios, fees, amounts and ids are Strings, sent exactly as
 * the caller formatted them. The methods return nothing, so replies reach callers only through
 * their callbacks.
 */
package impl;

import app.net.api.GiftApi;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GiftListP;
import com.app.model.protocol.SelectNumberP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.Designation;
import com.app.model.protocol.bean.Gift;

/** GiftApi over HTTP: each call posts to /gift/<method name>. */
public class ThirdPartyApiImpl extends HttpApi implements GiftApi {
    /**
     * Created once at class initialisation; getInstance returns this object on each call.
     */
    private static final ThirdPartyApiImpl INSTANCE = new ThirdPartyApiImpl();

    public static ThirdPartyApiImpl getInstance() {
        return INSTANCE;
    }

    /**
     * The user id goes under "user_id", and the reply is read as GiftListP.
     */
    public void fetchGiftList(String user_id, RequestDataCallback<GiftListP> callback) { post("/gift/fetchGiftList", callback, GiftListP.class, "user_id", user_id); }
    /**
     * lat and lng are Strings, so any number formatting happens in the caller; count is an int.
     */
    public void sendRainGift(String gift_id, String lat, String lng, int count, RequestDataCallback<Gift> callback) { post("/gift/sendRainGift", callback, Gift.class, "gift_id", gift_id, "lat", lat, "lng", lng, "count", count); }
    public void fetchGiftWithPrice(String user_id, String price_level, String gift_id, String seconds, RequestDataCallback<GiftListP> callback) { post("/gift/fetchGiftWithPrice", callback, GiftListP.class, "user_id", user_id, "price_level", price_level, "gift_id", gift_id, "seconds", seconds); }
    /**
     * Seven values go out, with number as an int but count as a String, so the two size-like
     * values have different types.
     */
    public void sendGiftWithMagic(String user_id, String dialog_id, String gift_id, int number, String user_array, String mode, String count, RequestDataCallback<Gift> callback) { post("/gift/sendGiftWithMagic", callback, Gift.class, "user_id", user_id, "dialog_id", dialog_id, "gift_id", gift_id, "number", number, "user_array", user_array, "mode", mode, "count", count); }
    /**
     * The whole Designation goes under "designation", and the reply is read as a Gift.
     */
    public void sendGift(Designation designation, RequestDataCallback<Gift> callback) { post("/gift/sendGift", callback, Gift.class, "designation", designation); }
    /**
     * Seven values go out; only count is an int, while ratio and fee are Strings.
     */
    public void sendGiftRed(String gift_id, String ratio, String receive_id, String pay_type, int count, String dialog_id, String fee, RequestDataCallback<Gift> callback) { post("/gift/sendGiftRed", callback, Gift.class, "gift_id", gift_id, "ratio", ratio, "receive_id", receive_id, "pay_type", pay_type, "count", count, "dialog_id", dialog_id, "fee", fee); }
    /**
     * The reply is read as Designation, the same type that sendGift takes as its argument.
     */
    public void fetchGiftBox(String live_id, String luck_packet_id, String user_array, String ratio, String type, RequestDataCallback<Designation> callback) { post("/gift/fetchGiftBox", callback, Designation.class, "live_id", live_id, "luck_packet_id", luck_packet_id, "user_array", user_array, "ratio", ratio, "type", type); }
    public void updateGiftList(String recipient_id, GiftListP p, RequestDataCallback<GiftListP> callback) { post("/gift/updateGiftList", callback, GiftListP.class, "recipient_id", recipient_id, "p", p); }
    public void fetchSelectNumbers(RequestDataCallback<SelectNumberP> callback) { post("/gift/fetchSelectNumbers", callback, SelectNumberP.class); }
    /**
     * count is an int while amount is a String; the gift ids and state are Strings too.
     */
    public void sendGiftCount(String gift_id, String magic_gift_id, String user_id, String amount, int count, String state, RequestDataCallback<Gift> callback) { post("/gift/sendGiftCount", callback, Gift.class, "gift_id", gift_id, "magic_gift_id", magic_gift_id, "user_id", user_id, "amount", amount, "count", count, "state", state); }
    /**
     * The id and type Strings come first, then the whole UserListP under "p".
     */
    public void fetchUserList(String id, String type, UserListP p, RequestDataCallback<UserListP> callback) { post("/gift/fetchUserList", callback, UserListP.class, "id", id, "type", type, "p", p); }
}
