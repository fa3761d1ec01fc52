/*
 * Declares storage of protocol URL entries and lookup of a URL string by its type.
 */
package app.net.api;

import com.app.model.protocol.bean.ProtocolUrlB;

import java.util.List;

public interface UrlHelper {
    void setUrlList(List<ProtocolUrlB> list);

    String resolveUrl(String urlType);

    void saveUrl(String urlId, String name, boolean selected);

    void setUrl(String urlId, String name, boolean selected, boolean keyToList);
}
