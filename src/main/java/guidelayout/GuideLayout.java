package guidelayout;

/** A guide's layout, shown under the view it points at; a tap on its view pointId closes it. */
public class GuideLayout {
    public final int layoutId;
    public final int pointId;

    public GuideLayout(int layoutId, int pointId) {
        this.layoutId = layoutId;
        this.pointId = pointId;
    }
}
