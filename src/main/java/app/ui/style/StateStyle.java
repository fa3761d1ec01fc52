/*
 * Holds style values for each state, and each getter picks one value from the selected and checked
 * flags. For border color, tint color, background color and icon tint, checked wins over selected,
 * which wins over normal. Text color, text size, stroke width, label and background look only at
 * selected. Elevation and corner radius ignore both flags. None of the getters read pressed,
 * clickable or focused.
 */
package app.ui.style;

import android.graphics.drawable.Drawable;

/**
 * 状态样式：自定义取值+默认取值
 */
public class StateStyle {
    public boolean selected = false; // 是否被选中
    public boolean checked = false; // 是否被选中（可选择的样式）
    public boolean pressed = false; // 是否被按下
    public boolean clickable; // 是否点击
    public boolean focused = false;


    public float cornerRadius;// 圆角半径
    public Drawable selectedBackground, normalBackground;// 背景
    public int selectedBackgroundColor, normalBackgroundColor, checkedBackgroundColor;
    public int selectedBorderColor, normalBorderColor, checkedBorderColor;// 边框颜色
    public float normalStrokeWidth, selectedStrokeWidth;// 边框宽度
    public float elevation, selectedElevation, checkedElevation;// 海拔
    public int normalIconTint, selectedIconTint, checkedIconTint;
    public int normalIconSize, checkedIconSize;
    public int normalLetterSpacing, checkedLetterSpacing;
    public int normalTextColor, selectedTextColor;// 文本颜色
    public int normalMargin;
    public String normalLabel, selectedLabel;// 标签
    public float normalAlpha, checkedAlpha, selectedAlpha, checkedStrokeWidth;
    public int normalTintColor, selectedTintColor, checkedTintColor;
    public int normalTextSize, selectedTextSize;// 文本大小


    public int getTextColor() {
        return selected ? selectedTextColor : normalTextColor;
    }

    /**
     * Returns the same value in every state.
     */
    public float getElevation() {
        return elevation;
    }

    public int getTextSize() {
        return selected ? selectedTextSize : normalTextSize;
    }

    public int getBorderColor() {
        // checked=true with selected=true gives checkedBorderColor. checked=false with
        // selected=true gives selectedBorderColor.
        return checked ? checkedBorderColor : (selected ? selectedBorderColor : normalBorderColor);
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    /**
     * Depends only on selected; checked has no effect here.
     */
    public float getStrokeWidth() {
        return selected ? selectedStrokeWidth : normalStrokeWidth;
    }


    public String getLabel() {
        return selected ? selectedLabel : normalLabel;
    }

    public boolean hasTint() {
        // Looks only at the checked values, and 0 counts as unset. A checked color of exactly 0,
        // which is fully transparent, is treated as absent.
        return checkedIconTint != 0 || checkedBackgroundColor != 0 || checkedBorderColor != 0;
    }

    public int getTintColor() {
        return checked ? checkedTintColor : (selected ? selectedTintColor : normalTintColor);
    }

    public int getBackgroundColor() {
        return checked ? checkedBackgroundColor : (selected ? selectedBackgroundColor : normalBackgroundColor);
    }

    public int getIconTint() {
        return checked ? checkedIconTint : (selected ? selectedIconTint : normalIconTint);
    }

    public Drawable getBackground() {
        return selected ? selectedBackground : normalBackground;
    }
}
