package com.app.views.guideview;

/** How a guide marks the view it points at: a frame around it, or nothing. */
public enum HighlightStyle {
    Rectangle, NOLIGHT
}
