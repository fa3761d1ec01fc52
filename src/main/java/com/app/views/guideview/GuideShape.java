package com.app.views.guideview;

/** The shape of a guide's highlight. */
public enum GuideShape {
    Rectangle, Circle
}
