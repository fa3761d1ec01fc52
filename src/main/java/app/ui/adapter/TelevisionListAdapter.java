package app.ui.adapter;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** List adapter over a data list: the view type picks the layout, convertItem binds a row, clicks report the row's data. */
public abstract class TelevisionListAdapter<T, VH extends BaseViewHolder> extends BaseRecyclerAdapter<VH> {

    /** A click on a view of a row. */
    public interface OnItemClickListener<T, VH> {
        void onItemClick(VH holder, T data, int position, View view);
    }

    private List<T> data = new ArrayList<>();
    private OnItemClickListener<T, VH> itemClickListener;
    private VH bindingHolder;

    public abstract void convertItem(VH holder, T item, int position);

    public abstract int getLayoutId(int viewType);

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public int getCustomLayoutId(int viewType) {
        return getLayoutId(viewType);
    }

    @Override
    public void bindItem(VH holder, int position) {
        bindingHolder = holder;
        convertItem(holder, data.get(position), position);
    }

    /** Reports clicks on these views of the row being bound to the item click listener. */
    public void bindSaveAndShare(int... viewIds) {
        VH holder = bindingHolder;
        for (int id : viewIds) {
            View view = holder.findView(id);
            if (view != null) {
                view.setOnClickListener(v -> {
                    int position = holder.getBindingAdapterPosition();
                    if (itemClickListener != null && position != -1) {
                        itemClickListener.onItemClick(holder, data.get(position), position, v);
                    }
                });
            }
        }
    }

    public void setItemClickListener(OnItemClickListener<T, VH> listener) {
        itemClickListener = listener;
    }

    /** The list is kept, not copied: the caller notifies changes. */
    public void setData(List<T> list) {
        data = list;
    }

    /** The item at position, or null outside the list. */
    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
