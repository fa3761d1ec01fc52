package guidecomponent;

import com.app.views.guideview.GuideView;

/** A guide's layout whose view anchorId points at the highlight. */
public class AnchorComponent implements GuideView.Component {
    private final int layoutId;

    public AnchorComponent(int layoutId, int anchorId) {
        this.layoutId = layoutId;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
