package familyrank;

import com.draviria.family.R;

/** The families below the podium of a family rank, one row each. */
public class FooterAdapter extends HeaderAdapter {

    public FooterAdapter(RankForFamilyPresenter presenter) {
        super(presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_family_rank;
    }
}
