/*
 * Shows one category of a user's medals in a three-column grid. newInstance stores the category
 * url and user id in fields. onFirstLoad fetches the medals with them into a list that the inner
 * adapter and getMedals both read.
 */
package k.i.w.i.m.medal.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseFragment;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Medals;
import com.module.medal.R;

import java.util.ArrayList;
import java.util.List;

import app.net.api.ApiProvider;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

/** One medal category of a user: every medal of it, the ones the user owns lit. */
public class MedalFragment extends BaseFragment {

    /**
     * The list is cleared and refilled in place, never replaced, so the adapter and callers of
     * getMedals keep seeing the current medals.
     */
    private final List<Medals.Medal> medals = new ArrayList<>();
    private final MedalAdapter adapter = new MedalAdapter();
    private String url;
    private int userId;

    /**
     * The url and user id go straight into fields, not into the fragment's arguments Bundle.
     */
    public static MedalFragment newInstance(String url, int userId) {
        MedalFragment fragment = new MedalFragment();
        fragment.url = url;
        fragment.userId = userId;
        return fragment;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_medal);
        RecyclerView list = findViewById(R.id.recyclerview);
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        list.setAdapter(adapter);
    }

    @Override
    protected void onFirstLoad() {
        // The user id is sent as text, e.g. 42 becomes "42".
        ApiProvider.getWishApi().fetchMedal(url, String.valueOf(userId), new RequestDataCallback<Medals>() {
            @Override
            public void dataCallback(Medals reply) {
                // A null or failed reply, or a null medal list, leaves the shown medals unchanged;
                // an empty list clears the grid.
                if (reply != null && reply.isSuccess() && reply.getMedals() != null) {
                    medals.clear();
                    medals.addAll(reply.getMedals());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * This returns the live list itself, which changes when a fetch succeeds.
     */
    public List<Medals.Medal> getMedals() {
        return medals;
    }

    private class MedalAdapter extends BaseRecyclerAdapter<BaseViewHolder> {
        @Override
        public int getLayoutId() {
            return R.layout.item_medal;
        }

        @Override
        public void bindItem(BaseViewHolder holder, int position) {
            Medals.Medal medal = medals.get(position);
            holder.loadImage(R.id.iv_medal, medal.getIcon_url());
            holder.setTextIfNotNull(R.id.tv_name, medal.getName());
            // Owned medals are fully opaque, and the rest are drawn at 40% opacity.
            holder.itemView.setAlpha(medal.isOwned() ? 1f : 0.4f);
        }

        @Override
        public int getItemCount() {
            return medals.size();
        }
    }
}
