package exitnotice;

import mvp.BaseView;

/** A page of family notices. */
public interface ExitNoticeView extends BaseView {

    /** A page arrived: the list is redrawn, isEmpty when it holds none. */
    void showData(boolean isEmpty);
}
