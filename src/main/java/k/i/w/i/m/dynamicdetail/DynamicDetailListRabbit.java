package k.i.w.i.m.dynamicdetail;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.net.api.ApiProvider;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import com.app.activity.BaseFragment;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.DynamicComment;
import com.app.model.protocol.bean.User;
import com.app.views.WLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import k.i.w.i.m.dynamiclist.R;

/** A tab of the dynamic detail: the post's comments (type 1) or the users who liked it (type 2). */
public class DynamicDetailListRabbit extends BaseFragment {

    /** What the detail hears from its lists. */
    public interface Callback {
        void onCommentClick(DynamicComment comment, int position);

        void onCommentLongClick(DynamicComment comment, int position);

        /** The reply target is to be dropped. */
        void onReplyCleared(int position);

        /** The list of the type index (1 comments, 2 likes) now holds count rows. */
        void onTabCountChanged(int count, int index);
    }

    private final List<Object> rows = new ArrayList<>();
    private int type;
    private String dynamicId;
    private Callback callback;
    private RowAdapter adapter;

    public void setup(int type, String dynamicId, Callback callback) {
        this.type = type;
        this.dynamicId = dynamicId;
        this.callback = callback;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_dynamic_detail_list);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new WLinearLayoutManager(getContext()));
        adapter = new RowAdapter();
        recyclerView.setAdapter(adapter);
    }

    /** The rows become the post's comments or likes. */
    public void onDynamicChanged(Dynamic dynamic) {
        rows.clear();
        List<?> list = type == 1 ? dynamic.getComments() : dynamic.getLikes();
        if (list != null) {
            rows.addAll(list);
        }
        changed();
    }

    public void onCommentAdded(DynamicComment comment) {
        rows.add(0, comment);
        changed();
    }

    /** The comment at position was deleted. */
    public void onCommentPosted(int position) {
        if (position >= 0 && position < rows.size()) {
            rows.remove(position);
        }
        changed();
    }

    /** Reads the post's rows again from the server. */
    public void refresh() {
        ApiProvider.getWishApi().fetchDynamicByIdName(dynamicId, new RequestDataCallback<Dynamic>() {
            @Override
            public void dataCallback(Dynamic reply) {
                if (reply != null && reply.isSuccess()) {
                    onDynamicChanged(reply);
                }
            }
        });
    }

    public void reloadLikeList() {
        refresh();
    }

    /** Back from a screen this one opened: the rows may have changed there. */
    public void onActivityResult() {
        refresh();
    }

    private void changed() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        callback.onTabCountChanged(rows.size(), type);
    }

    /** A comment (its author, the user it replies to, its text) or a user who liked the post. */
    private class RowAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

        @Override
        public int getLayoutId() {
            return R.layout.item_dynamic_detail_row;
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public void bindItem(BaseViewHolder holder, int position) {
            Object row = rows.get(position);
            if (row instanceof User) {
                holder.loadAvatar(R.id.iv_avatar, ((User) row).getAvatar_url());
                holder.setTextIfNotNull(R.id.tv_nickname, ((User) row).getNickname());
                holder.setTextOrGone(R.id.tv_content, null);
                return;
            }
            DynamicComment comment = (DynamicComment) row;
            holder.loadAvatar(R.id.iv_avatar, comment.getAvatar_url());
            holder.setTextIfNotNull(R.id.tv_nickname, comment.getNickname());
            holder.setTextOrGone(R.id.tv_content, TextUtils.isEmpty(comment.getTarget_nickname()) ? comment.getContent()
                    : "回复@" + comment.getTarget_nickname() + "：" + comment.getContent());
            holder.itemView.setOnClickListener(v -> callback.onCommentClick(comment, holder.getBindingAdapterPosition()));
            holder.itemView.setOnLongClickListener(v -> {
                callback.onCommentLongClick(comment, holder.getBindingAdapterPosition());
                return true;
            });
        }
    }
}
