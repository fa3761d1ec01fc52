/*
 * Server reply holding a list of EmoticonImage entries, plus BaseProtocol's error fields.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.EmoticonImage;
import java.util.List;

/** Server reply bean. */
public class EmoticonListP extends BaseProtocol {
    public List<EmoticonImage> emoticons;

    public List<EmoticonImage> getEmoticons() { return emoticons; }
}
