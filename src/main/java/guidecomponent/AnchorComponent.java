package guidecomponent;

/** A guide's layout whose view anchorId points at the highlight. */
public class AnchorComponent extends LayoutComponent {

    public AnchorComponent(int layoutId, int anchorId) {
        super(layoutId, 0);
    }
}
