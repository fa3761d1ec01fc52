package familyrank;

import com.app.model.protocol.bean.Family;

import java.util.List;

import mvp.BaseView;

/** One period's family rank: the top three (head) and the rest (bottom). */
public interface RankForFamilyView extends BaseView {
    void showFamilies(List<Family> head, List<Family> bottom);
}
