/*
 * Declares a single RedPacket fetch by family id, matching the signature of
 * SystemApi.fetchRedPacket.
 */
package app.net.api;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.RedPacket;

/** 红包 API。 */
public interface RedPacketApi {
    void fetchRedPacket(String family_id, RequestDataCallback<RedPacket> callback);
}
