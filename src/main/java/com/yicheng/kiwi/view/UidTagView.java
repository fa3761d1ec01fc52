package com.yicheng.kiwi.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.app.model.protocol.bean.User;

/** Shows a user's id ("ID:123") under the name. */
public class UidTagView extends AppCompatTextView {

    private boolean showUid;

    public UidTagView(Context context) {
        super(context);
    }

    public UidTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowUid(boolean showUid) {
        this.showUid = showUid;
    }

    /** With copy on, the id is shown and a tap copies it to the clipboard. */
    public void setShowCopy(boolean showCopy) {
        showUid |= showCopy;
        setOnClickListener(showCopy ? v -> ((android.content.ClipboardManager) getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(android.content.ClipData.newPlainText("uid", getText().toString().replace("ID:", ""))) : null);
    }

    public void setShowTag(boolean showTag) {
        setVisibility(showTag ? VISIBLE : GONE);
    }

    public void setUser(User user) {
        setText(showUid && user != null ? "ID:" + user.getId() : "");
    }
}
