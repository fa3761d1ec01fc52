package rankwidget;

import mvp.BaseView;

/** The family rank page (its tabs load their own lists). */
public interface RankView extends BaseView {
}
