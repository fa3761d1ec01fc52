/*
 * Screen callbacks for the family list: empty state and banner arrival.
 */
package family.list;

import mvp.BaseView;

public interface FamilyListView extends BaseView {

    void showEmptyState(boolean show);

    void onBannersLoaded() ;
}
