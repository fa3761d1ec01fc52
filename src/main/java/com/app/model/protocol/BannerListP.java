/*
 * Server reply holding a list of Banner entries, plus BaseProtocol's error fields.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.Banner;
import java.util.List;

/** Server reply bean. */
public class BannerListP extends BaseProtocol {
    public List<Banner> banners;

    public List<Banner> getBanners() { return banners; }
}
