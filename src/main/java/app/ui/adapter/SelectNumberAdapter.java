/*
 * Lists SelectNumber entries; each row shows its title and number, and every row except the first
 * shows a divider. The list given to the constructor is held by reference, not copied. A click on
 * a row reports its position and entry to the current listener. The listener is read at click
 * time, so it can be set or replaced after binding.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.base.R;
import com.app.model.protocol.bean.SelectNumber;

import java.util.List;

public class SelectNumberAdapter extends RecyclerView.Adapter<SelectNumberAdapter.NumberViewHolder> {

    public Context context;
    public List<SelectNumber> numbers;
    public OnNumberClickListener listener;

    public SelectNumberAdapter(Context context, List<SelectNumber> numbers) {
        this.context = context;
        this.numbers = numbers;
    }

    public void setOnNumberClickListener(OnNumberClickListener listener) {
        this.listener = listener;
    }

    @Override
    public NumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's.
        return new NumberViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_number, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(NumberViewHolder holder, int position) {
        final SelectNumber selectNumber = numbers.get(position);
        holder.titleView.setText(selectNumber.getTitle());
        // Concatenating with "" turns the number into its string form before setText.
        holder.numberView.setText(selectNumber.getNum() + "");
        if (position == 0) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is the one captured at bind time. A row that moves without
                    // being re-bound reports its old position.
                    listener.onNumberClick(position, selectNumber);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return numbers.size();
    }

    public void setNumbers(List<SelectNumber> numbers) {
        // A null argument empties the current list in place, which also empties a list the caller
        // still holds. Otherwise the reference is replaced. Neither branch sends a change
        // notification.
        if (numbers == null) {
            this.numbers.clear();
        } else {
            this.numbers = numbers;
        }
    }

    public interface OnNumberClickListener {
        void onNumberClick(int position, SelectNumber selectNumber);
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class NumberViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView, numberView;

        public View dividerView;

        public NumberViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_content);
            numberView = itemView.findViewById(R.id.tv_number);
            dividerView = itemView.findViewById(R.id.view_line_split);
        }
    }

}
