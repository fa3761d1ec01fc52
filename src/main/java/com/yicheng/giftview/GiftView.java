package com.yicheng.giftview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GiftListP;
import com.app.model.protocol.SelectNumberP;
import com.app.model.protocol.bean.Gift;

import java.util.ArrayList;

import app.net.api.ApiProvider;
import app.ui.adapter.SelectNumberAdapter;
import helper.CommonHelper;
import k.i.w.i.R;

/**
 * The gift panel: the server's gifts, a count picked in the count list (SelectNumberAdapter), and send. A
 * Listener (chat) is handed the chosen gift, with the count as its num, to send; without one the panel sends
 * it to the user, or to the batch of group members that the setters name, and tells the Callback (guard page,
 * group members).
 */
public class GiftView extends FrameLayout {

    public interface Listener {
        void onGiftSelected(Gift gift);

        void onDismiss();

        void onShow();

        void onGiftEvent(Gift gift, String event);
    }

    /** Told of a gift sent from the panel (guard page, group members). */
    public interface Callback {
        void onSendGiftSuccess(Gift gift);

        default void onGiftStart() {
        }

        default void onGiftEnd() {
        }

        default void onGiftError(Gift gift, String message) {
        }
    }

    private int userId;
    private String fr;
    private Listener listener;
    private Callback callback;
    private LinearLayout giftList;
    private TextView countView;
    private RecyclerView numberList;
    private SelectNumberAdapter numberAdapter;
    private Gift selected;
    private int count = 1;
    private String optionId;
    private String optionType;
    private boolean all;
    private String sex;
    private String selectIds;
    private String leftBottomTip;

    public GiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Activity activity, int userId, String roomId, boolean dark) {
        this.userId = userId;
        LayoutInflater.from(activity).inflate(R.layout.widget_gift_view, this, true);
        giftList = findViewById(R.id.ll_gifts);
        countView = findViewById(R.id.tv_count);
        numberList = findViewById(R.id.rv_numbers);
        numberList.setLayoutManager(new LinearLayoutManager(activity));
        numberAdapter = new SelectNumberAdapter(activity, new ArrayList<>());
        numberAdapter.setOnNumberClickListener((position, number) -> {
            count = number.getNum();
            countView.setText(String.valueOf(count));
            numberList.setVisibility(GONE);
        });
        numberList.setAdapter(numberAdapter);
        countView.setOnClickListener(v -> numberList.setVisibility(numberList.getVisibility() == VISIBLE ? GONE : VISIBLE));
        findViewById(R.id.tv_send_gift).setOnClickListener(v -> send());
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setFr(String fr) {
        this.fr = fr;
    }

    /** The batch a gift goes to (group members): the group, its type, all of a sex or the chosen ids. */
    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }

    public void setAll(boolean all) {
        this.all = all;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSelectIds(String selectIds) {
        this.selectIds = selectIds;
    }

    public void setLeftBottomTip(String tip) {
        this.leftBottomTip = tip;
    }

    /** Shows the tip (who the gift goes to) and the server's gifts. */
    public void refreshView() {
        ((TextView) findViewById(R.id.tv_left_bottom_tip)).setText(leftBottomTip);
        loadGifts();
    }

    public void setCallback(Listener listener) {
        this.listener = listener;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void showPanel() {
        show();
        if (listener != null) {
            listener.onShow();
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /** The server's gifts and the counts to choose from. */
    public void loadGifts() {
        ApiProvider.getThirdPartyApi().fetchGiftList(String.valueOf(userId), new RequestDataCallback<GiftListP>() {
            @Override
            public void dataCallback(GiftListP reply) {
                if (reply == null || !reply.isSuccess() || giftList == null) {
                    return;
                }
                giftList.removeAllViews();
                for (Gift gift : reply.getGifts()) {
                    TextView cell = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_chat_input_cell, giftList, false);
                    cell.setText(gift.getName());
                    cell.setOnClickListener(v -> select(gift, cell));
                    giftList.addView(cell);
                }
            }
        });
        ApiProvider.getThirdPartyApi().fetchSelectNumbers(new RequestDataCallback<SelectNumberP>() {
            @Override
            public void dataCallback(SelectNumberP reply) {
                if (reply != null && reply.isSuccess() && numberAdapter != null) {
                    numberAdapter.setNumbers(reply.getSelect_numbers());
                    numberAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void refresh() {
        loadGifts();
    }

    public void release() {
        listener = null;
        callback = null;
    }

    /** The chosen gift stands out from the others. */
    private void select(Gift gift, TextView cell) {
        selected = gift;
        for (int i = 0; i < giftList.getChildCount(); i++) {
            giftList.getChildAt(i).setBackgroundColor(giftList.getChildAt(i) == cell ? Color.parseColor("#FFD6E0") : Color.WHITE);
        }
    }

    private void send() {
        if (selected == null) {
            return;
        }
        selected.num = count;
        if (listener != null) {
            listener.onGiftSelected(selected);
        } else if (optionType != null) {
            // A batch: the chosen ids, or the user id (0) with the group and sex whose members all get it.
            CommonHelper.sendGift(selected, all ? String.valueOf(userId) : selectIds,
                    optionType + "," + optionId + "," + sex, count, callback);
        } else {
            CommonHelper.sendGift(selected, null, fr, null, userId, String.valueOf(count), callback);
        }
    }
}
