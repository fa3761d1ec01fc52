package familyrank;

import com.app.model.protocol.bean.Family;
import com.draviria.family.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

/** The podium of a family rank: the top three families, one cell each. */
public class HeaderAdapter extends BaseRecyclerAdapter<BaseViewHolder> {
    private List<Family> families = new ArrayList<>();

    /** The rows take all they show from the families set; the presenter is not needed. */
    public HeaderAdapter(RankForFamilyPresenter presenter) {
    }

    public void setData(List<Family> families) {
        this.families = families;
    }

    @Override
    public int getItemCount() {
        return families.size();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_family_rank_head;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        Family family = families.get(position);
        holder.setTextIfNotNull(R.id.tv_rank, family.getRank_text());
        holder.setTextIfNotNull(R.id.tv_name, family.getName());
        holder.setTextIfNotNull(R.id.tv_score, family.getActive_score_text());
        holder.loadImageOrDefault(R.id.iv_avatar, family.getAvatar_url(), R.mipmap.icon_default_avatar);
    }
}
