/*
 * Binds each notice row as AuthNotifyAdapter does, then shows an accost button on it whose click
 * asks KiwiNotifyPresenter to greet that row's user.
 */
package kiwinotify;

import android.content.Context;

import app.ui.adapter.BaseViewHolder;
import authnotify.AuthNotifyAdapter;
import k.i.w.i.m.dynamiclist.R;

/** The notices with an accost button on each row. */
public class KiwiNotifyAdapter extends AuthNotifyAdapter {

    public KiwiNotifyAdapter(Context context, KiwiNotifyPresenter presenter) {
        super(context, presenter);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        super.bindItem(holder, position);
        holder.setVisible(R.id.tv_svga_container, true);
        // The position is captured at bind time, so the click greets whichever row index this view
        // was last bound with.
        holder.setClickListenerWithEffectAndEffect(R.id.tv_svga_container, v -> ((KiwiNotifyPresenter) presenter).accost(position));
    }
}
