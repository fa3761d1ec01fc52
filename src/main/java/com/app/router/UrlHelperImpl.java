package com.app.router;

import com.app.model.protocol.bean.ProtocolUrlB;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.api.UrlHelper;

/** The addresses of the app's web pages (agreement, privacy ...), by type. */
public class UrlHelperImpl implements UrlHelper {

    private final Map<String, String> byType = new HashMap<>();
    private String selected;

    /** The beans carry no address fields: addresses come through saveUrl / setUrl. */
    @Override
    public void setUrlList(List<ProtocolUrlB> list) {
    }

    /** The address saved for the type (null: the selected one), or "url://m/" + type when there is none. */
    @Override
    public String resolveUrl(String urlType) {
        String type = urlType != null ? urlType : selected;
        String url = byType.get(type);
        return url != null ? url : "url://m/" + type;
    }

    @Override
    public void saveUrl(String urlId, String name, boolean selected) {
        setUrl(urlId, name, selected, true);
    }

    /** urlId: the type; name: the address; selected: it becomes the current one; keyToList: keep it. */
    @Override
    public void setUrl(String urlId, String name, boolean selected, boolean keyToList) {
        if (keyToList) {
            byType.put(urlId, name);
        }
        if (selected) {
            this.selected = urlId;
        }
    }
}
