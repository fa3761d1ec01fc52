/*
 * Red-packet lookups go through one shared instance, built when the class loads, whose single
 * method passes the caller's callback and the RedPacket reply class to the inherited post.
 */
package impl;

import app.net.api.RedPacketApi;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.RedPacket;

/** RedPacketApi over HTTP: each call posts to /redpacket/<method name>. */
public class LiveApiImpl extends HttpApi implements RedPacketApi {
    private static final LiveApiImpl INSTANCE = new LiveApiImpl();

    public static LiveApiImpl getInstance() {
        return INSTANCE;
    }

    /**
     * The family id goes under the key "family_id", and the reply is read as RedPacket.
     */
    public void fetchRedPacket(String family_id, RequestDataCallback<RedPacket> callback) { post("/redpacket/fetchRedPacket", callback, RedPacket.class, "family_id", family_id); }
}
