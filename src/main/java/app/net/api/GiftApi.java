/*
 * Declares gift calls that each report through a RequestDataCallback. Every method named send…
 * yields a Gift, and the gift list calls yield a GiftListP. fetchGiftBox yields a Designation,
 * while sendGift takes a Designation as its only input.
 */
package app.net.api;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GiftListP;
import com.app.model.protocol.SelectNumberP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.Designation;
import com.app.model.protocol.bean.Gift;

/** 礼物 API。 */
public interface GiftApi {
    void fetchGiftList(String user_id, RequestDataCallback<GiftListP> callback);
    /**
     * lat and lng are Strings, so the caller turns the coordinates into text before calling.
     */
    void sendRainGift(String gift_id, String lat, String lng, int count,
                      RequestDataCallback<Gift> callback);
    void fetchGiftWithPrice(String user_id, String price_level, String gift_id, String seconds,
                           RequestDataCallback<GiftListP> callback);
    /**
     * count is a String here, while sendRainGift, sendGiftRed and sendGiftCount take count as an
     * int. The int parameter in this method is number.
     */
    void sendGiftWithMagic(String user_id, String dialog_id, String gift_id, int number,
                          String user_array, String mode, String count, RequestDataCallback<Gift> callback);
    void sendGift(Designation designation, RequestDataCallback<Gift> callback);
    void sendGiftRed(String gift_id, String ratio, String receive_id, String pay_type,
                    int count, String dialog_id, String fee, RequestDataCallback<Gift> callback);
    void fetchGiftBox(String live_id, String luck_packet_id, String user_array,
                      String ratio, String type, RequestDataCallback<Designation> callback);
    void updateGiftList(String recipient_id, GiftListP p, RequestDataCallback<GiftListP> callback);
    void fetchSelectNumbers(RequestDataCallback<SelectNumberP> callback);
    void sendGiftCount(String gift_id, String magic_gift_id, String user_id, String amount,
                      int count, String state, RequestDataCallback<Gift> callback);
    void fetchUserList(String id, String type, UserListP p, RequestDataCallback<UserListP> callback);
}
