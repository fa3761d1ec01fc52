/*
 * Supplies blank rows after the messages, as many as the presenter's getExtraItemCount reports.
 */
package chatcore;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** The rows below the messages (presenter.getExtraItemCount of them, empty). */
public class ChatFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ChatPresenter presenter;

    public ChatFooterAdapter(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass wraps a plain View.
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    /**
     * The rows carry no content, so there is nothing to bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return presenter.getExtraItemCount();
    }
}
