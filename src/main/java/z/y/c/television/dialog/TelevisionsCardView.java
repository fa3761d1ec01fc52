/*
 * Inflates a card layout into this ConstraintLayout and exposes its child views as public fields,
 * so callers can fill them from a Televisions entity and render the inner content area as a
 * bitmap. The constructor must finish inflating before any lookup. After that, bind applies the
 * selection state and the entity's texts and images, and getBitmap draws only contentView.
 */
package z.y.c.television.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ansen.shape.AnsenImageView;
import com.app.model.protocol.bean.Televisions;
import com.app.util.BaseUtil;
import com.app.views.HtmlTextView;

import base.ImageLoader;

import z.y.c.televisions.R;

final public class TelevisionsCardView extends ConstraintLayout {
    /**
     * One loader per card, shared by the three image loads in bind.
     */
    public final ImageLoader imageLoader = new ImageLoader(-1);
    public ConstraintLayout contentView;
    //背景
    public View bgView;
    //关闭
    public View closeView;
    //分割线
    public View lineView;
    //时间
    public TextView dateView;
    //描述
    public HtmlTextView descView;
    //内容
    public HtmlTextView contentText;
    //礼物
    public ImageView giftView;
    //右边头像
    public AnsenImageView rightAvatar;
    //左边头像
    public AnsenImageView leftAvatar;

    public TelevisionsCardView(Context context) {
        this(context, null);
    }

    public TelevisionsCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true puts the layout's views under this view, which is why
        // the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_televisions_card_view, this, true);
        contentView = findViewById(R.id.cl_content_view);
        bgView = findViewById(R.id.iv_bg);
        closeView = findViewById(R.id.iv_close);
        lineView = findViewById(R.id.iv_line);
        dateView = findViewById(R.id.tv_date);
        descView = findViewById(R.id.tv_desc);
        contentText = findViewById(R.id.tv_content);
        giftView = findViewById(R.id.iv_gift);
        rightAvatar = findViewById(R.id.iv_right_avatar);
        leftAvatar = findViewById(R.id.iv_left_avatar);
    }

    /**
     * The selection state is applied even when entity is null, so a card can change its highlight
     * without new data. In that case the texts and images keep whatever they showed before.
     */
    public void bind(Televisions entity, boolean isSelect) {
        //setSelected
        bgView.setSelected(isSelect);
        closeView.setSelected(isSelect);
        dateView.setSelected(isSelect);
        lineView.setSelected(isSelect);
        if(entity != null) {
            imageLoader.displayImage(entity.getAvatar_url(), leftAvatar);
            imageLoader.displayImage(entity.getOther_avatar_url(), rightAvatar);
            dateView.setText(entity.getShow_at_text());
            descView.setHtmlText(entity.getSub_title());
            contentText.setHtmlText(entity.getTitle());
            imageLoader.displayImage(entity.getImage_url(), giftView);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Only contentView is drawn, so anything placed outside it in the layout is left out of the
     * bitmap.
     */
    public Bitmap getBitmap() {
        return BaseUtil.convertViewCanvasToBitmap(contentView);
    }
}
