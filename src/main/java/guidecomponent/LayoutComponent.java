package guidecomponent;

import com.app.views.guideview.GuideView;

/** A guide's layout, shown at an offset from the highlight. */
public class LayoutComponent implements GuideView.Component {
    private final int layoutId;

    public LayoutComponent(int layoutId, int offset) {
        this.layoutId = layoutId;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
