// Stand-in for the com.ansen.shape library (not served): an ImageView with a shape background.
package com.ansen.shape;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AnsenImageView extends AppCompatImageView {

    public AnsenImageView(Context context) {
        super(context);
    }

    public AnsenImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
