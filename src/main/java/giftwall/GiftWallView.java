package giftwall;

import com.app.model.protocol.GiftListP;
import com.app.model.protocol.bean.Gift;

import mvp.BaseView;

/** The gift wall: a page of gifts arrived, a gift chosen. */
public interface GiftWallView extends BaseView {

    void onGiftSelected(Gift gift);

    void onGiftListLoaded(GiftListP giftListP);
}
