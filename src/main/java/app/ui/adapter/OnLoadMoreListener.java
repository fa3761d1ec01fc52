/*
 * Callback that BaseRecyclerAdapter fires when a bind comes near the end of the list.
 */
package app.ui.adapter;

public interface OnLoadMoreListener {

    void onLoadMore();

}
