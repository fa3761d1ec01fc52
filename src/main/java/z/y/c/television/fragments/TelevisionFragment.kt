/*
 * A fragment showing a feed of television items: a vertical, pageable list of normal items and,
 * for the hot type only, a top list that steps from item to item on a timer. The type string from
 * the arguments decides which presenter calls run, refreshHot and loadMoreHot or refreshMine and
 * loadMoreMine. The presenter answers through TelevisionsView: showTopTelevisions starts the top
 * countdown chain, and showMoreTelevisions fills the normal list and settles the refresh layout.
 * The top list shares its state through rvTopTelevision.position and countDownTask, which
 * showTopList resets before each new chain.
 */
package z.y.c.television.fragments

import com.scwang.smart.refresh.layout.api.RefreshLayout

import app.tv.feed.TelevisionsPresenter
import app.tv.feed.TelevisionsView
import app.headlines.TelevisionHeadlinesAdapter

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.activity.BaseFragment
import com.app.model.protocol.bean.Televisions
import com.app.util.DisplayHelper
import com.app.util.MLog
import com.app.util.SpaceItemDecorationK
import com.app.util.countDownCoroutines
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import kotlinx.coroutines.Job

import image.BitmapUtil

import share.ShareDialog

import permission.PermissionCallback
import permission.PermissionItem
import permission.PermissionManager

import z.y.c.television.util.AutoChangeRecyclerView
import z.y.c.television.util.FuckScrollLayoutManager
import z.y.c.televisions.R

class TelevisionFragment : BaseFragment(), TelevisionsView {

    /**
     * Stays "hot_key" unless onBeforeCreate finds a TYPE_KEY argument, so a fragment built without
     * newInstance acts as the hot type.
     */
    private var typeKey: String = "hot_key"

    /**
     * Set only by initTopList, which runs only for the hot type, so showTopList and
     * startItemCountdown must be reached only for that type.
     */
    private lateinit var rvTopTelevision: AutoChangeRecyclerView
    private var topAdapter: TelevisionHeadlinesAdapter? = null
    /**
     * Holds the running countdown job so that it can be cancelled when a new top list arrives or
     * the list ends.
     */
    private var countDownTask: Job? = null

    private lateinit var rvNormalTelevision: RecyclerView
    private var normalAdapter: TelevisionHeadlinesAdapter? = null

    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var presenter: TelevisionsPresenter

    private var shareDialog: ShareDialog? = null

    companion object {
        /**
         * The key goes into the arguments under TYPE_KEY, which onBeforeCreate reads back, so it
         * is kept when the fragment is recreated.
         */
        fun newInstance(typeKey: String): TelevisionFragment {
            val fragment = TelevisionFragment()
            val args = Bundle()
            args.putString("TYPE_KEY", typeKey)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Creates the presenter on first use; the other methods read the presenter field directly, so
     * this getter must have run before them.
     */
    override fun getPresenter(): TelevisionsPresenter {
        if (!this::presenter.isInitialized) {
            presenter = TelevisionsPresenter(this)
        }

        return presenter
    }

    override fun showTopTelevisions(topMutableList: MutableList<Televisions>) {
        showTopList(topMutableList)
    }

    // Counts down the current top item, then scrolls to the next one; hides the top list once all items were shown
    fun startItemCountdown(
        refreshAtEnd: Boolean
    ) {
        MLog.d("zalbert", "startItemCountdown rvTopTelevision.position = ${rvTopTelevision.position} + topAdapter!!.itemCount = ${topAdapter!!.itemCount}")
        // The list is finished once position reaches itemCount. The top container is then
        // hidden, and a new top list is requested only when the call came from a finished
        // countdown. The call from showTopList passes false, so an empty or exhausted new list
        // does not trigger another refreshTop right away.
        if (topAdapter == null || rvTopTelevision.position >= topAdapter!!.itemCount) {
            countDownTask?.cancel()
            setVisibility(R.id.cl_top_container, View.GONE)

            if (refreshAtEnd) {
                presenter.refreshTop()
            }

            return
        }

        // countDownTask stays null when the adapter has no item at position.
        countDownTask = topAdapter?.getItem(rvTopTelevision.position)?.let { data ->
            countDownCoroutines(
                data.seconds,
                {
                    // Pads the remaining count to three characters so the label keeps its width: 7
                    // gives two spaces then 7, 42 gives one space then 42, and 120 stays as is.
                    val seconds = when {
                        it < 10 -> {
                            "  $it"
                        }
                        it < 100 -> {
                            " $it"
                        }
                        else -> {
                            it.toString()
                        }
                    }


                    // Writes the padded count into tv_lock_time on each tick.
                    setText(
                        R.id.tv_lock_time,
                        "锁屏中${seconds}s"
                    )
                },
                {
                    // Records the id of the item whose countdown just finished, before moving on
                    // to the next one.
                    presenter.saveLastId(data.id.toString())
                    // The pre-increment updates position before the scroll and before the
                    // recursive call. The next countdown then reads the new index.
                    rvTopTelevision.smoothScrollToPosition(++rvTopTelevision.position)
                    // Passes true, so after the last item the next call hides the container and
                    // requests a new top list. With 3 items, finishing the item at position 2
                    // makes position 3, and 3 >= 3 ends the chain.
                    startItemCountdown(true)
                },
                scope = lifecycleScope
            )
        }
    }

    /**
     * Picks the refresh call by type; the results come back through showMoreTelevisions.
     */
    fun refreshData() {
        if (isHotKeyType()) {
            presenter.refreshHot()
        } else {
            presenter.refreshMine()
        }
    }

    /**
     * Builds the vertical normal list with 12dp item spacing. Registering this fragment as the
     * listener routes pull-to-refresh and load-more to onRefresh and onLoadMore below.
     */
    fun initNormalList() {
        rvNormalTelevision = findViewById(R.id.recyclerview)
        normalAdapter = TelevisionHeadlinesAdapter(typeKey)
        rvNormalTelevision.adapter = normalAdapter
        rvNormalTelevision.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvNormalTelevision.addItemDecoration(
            SpaceItemDecorationK(
                DisplayHelper.dp2px(
                    12f
                )
            )
        )

        refreshLayout = findViewById(R.id.refreshLayout)
        refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    fun isHotKeyType(): Boolean {
        return typeKey == "hot_key"
    }

    /**
     * Shows the message only when it is non-null, but dismisses the share dialog in every case, so
     * a presenter result closes the dialog.
     */
    override fun showMessage(message: String?) {
        message?.let {
            showToast(it)
        }

        shareDialog?.dismiss()
    }

    /**
     * Creates the dialog on the first call and reuses it after that; if context is null at that
     * moment, no dialog is made and the call shows nothing.
     */
    fun showShareDialog(data: Televisions, isShare: Boolean) {
        if (shareDialog == null) {
            context?.let { ctx ->
                shareDialog = ShareDialog(ctx, object : ShareDialog.ShareCallback {
                    override fun onShare(message: String, bitmap: Bitmap?) {
                        presenter.shareTelevision(message, BitmapUtil.compress(bitmap, 0))
                    }

                    override fun onSave(bitmap: Bitmap?) {
                        PermissionManager.getInstance().request(object : PermissionCallback {
                            override fun onForceDenied(permissionGroup: Int) {

                            }

                            override fun onPermissionsGranted(permissionGroup: Int) {
                                MLog.d("zalbert", "onPermissionsGranted")
                                // TextUtils.isEmpty is true for null or empty text, so the save
                                // counts as failed when the bitmap is null or encoding gives
                                // nothing. The dialog closes after either toast.
                                if (bitmap == null || TextUtils.isEmpty(
                                        BitmapUtil.encode(bitmap)
                                    )
                                ) {
                                    showToast("保存失败")
                                } else {
                                    showToast("保存成功")
                                }

                                shareDialog?.dismiss()
                            }

                            override fun onPermissionsDenied(
                                permissionGroup: Int,
                                permissionItems: List<PermissionItem>
                            ) {
                                // On denial only a toast is shown, and the dialog stays open.
                                showToast("保存失败,请开启存储权限")
                            }
                        }, true)
                    }
                })
            }
        }

        shareDialog?.let { dialog ->
            dialog.setData(data, isShare)
            dialog.show()
        }
    }

    /**
     * The empty view follows the list size, and the adapter gets the whole list and redraws fully
     * rather than appending.
     */
    fun showNormalList(list: MutableList<Televisions>) {
        if (list.isEmpty()) {
            setVisibility(R.id.tv_empty, View.VISIBLE)
        } else {
            setVisibility(R.id.tv_empty, View.GONE)
        }

        normalAdapter?.let { adapter ->
            adapter.setData(list)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The top list can only be moved by code. PagerSnapHelper snaps it to one item at a time, and
     * focus and nested scrolling are turned off.
     */
    fun initTopList() {
        rvTopTelevision = findViewById(R.id.rv_top)
        topAdapter = TelevisionHeadlinesAdapter("top_scroll_key")

        rvTopTelevision.adapter = topAdapter
        rvTopTelevision.layoutManager =
            FuckScrollLayoutManager(context, RecyclerView.VERTICAL, false)
        rvTopTelevision.setHasFixedSize(true)
        // 禁止滑动
        rvTopTelevision.isNestedScrollingEnabled = false
        rvTopTelevision.isFocusable = false
        rvTopTelevision.isFocusableInTouchMode = false

        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(rvTopTelevision)
    }

    fun showTopList(topMutableList: MutableList<Televisions>) {
        // Cancel the running countdown before swapping data. Otherwise its finish callback would
        // advance position through the new list.
        countDownTask?.cancel()

        topAdapter?.let { adapter ->
            adapter.setData(topMutableList)
            adapter.notifyDataSetChanged()
        }

        // The container is visible only when the new list has items.
        setVisibility(R.id.cl_top_container, topMutableList.isNotEmpty())
        if (topMutableList.isEmpty()) {
            return
        }

        // Resets position so the new chain starts at the first item of the new list.
        rvTopTelevision.position = 0
        startItemCountdown(false)
    }

    /**
     * Ends both the refresh and the load-more animations. If the presenter reports the last page
     * for this type, further load-more is blocked.
     */
    override fun showMoreTelevisions(normalMutableList: MutableList<Televisions>) {
        showNormalList(normalMutableList)
        refreshLayout.finishLoadMore()
        refreshLayout.finishRefresh()

        if (presenter.isLastPaged(typeKey)) {
            refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            refreshLayout.finishLoadMore()
        }
    }

    /**
     * Wires the normal item buttons: tv_save opens the dialog in save mode and tv_share in share
     * mode; clicks on other views are ignored.
     */
    override fun addViewAction() {
        super.addViewAction()

        normalAdapter?.let {
            it.setItemClickListener { holder, data, position, v ->
                when (v.id) {
                    R.id.tv_save -> {
                        showShareDialog(data, false)
                    }

                    R.id.tv_share -> {
                        showShareDialog(data, true)
                    }
                }
            }
        }
    }

    /**
     * typeKey is set before the super call runs.
     */
    override fun onBeforeCreate(savedInstanceState: Bundle?) {
        arguments?.let {
            it.getString("TYPE_KEY")?.let { type ->
                typeKey = type
            }
        }
        super.onBeforeCreate(savedInstanceState)
    }

    /**
     * initTopList and initNormalList look up views with findViewById, so they must follow
     * setContentView. The top list is built only for the hot type.
     */
    override fun onCreateContent(savedInstanceState: Bundle?) {
        setContentView(R.layout.fragment_television)
        super.onCreateContent(savedInstanceState)
        if (isHotKeyType()) { initTopList() }
        initNormalList()
    }

    /**
     * The first load requests only the top list; the normal list comes from
     * onFragmentVisibleChange.
     */
    override fun onFirstLoad() {
        super.onFirstLoad()
        MLog.d("zalbert", "typeKey = $typeKey" + " + isVisible =" + this.isVisible + " + !isHidden = " + !this.isHidden)
        // A hidden fragment skips the first load. The lists load in the visibility callback,
        // which follows at once.
        if (!this.isHidden) {
            if (isHotKeyType()) {
                presenter.refreshTop()
            }
        }
    }

    /**
     * Refreshes the normal list each time the fragment becomes visible, not only the first time.
     */
    override fun onFragmentVisibleChange(isVisible: Boolean) {
        super.onFragmentVisibleChange(isVisible)
        if (isVisible) {
            refreshData()
        }
    }

    /**
     * A pull-to-refresh reloads the same list that refreshData picks by type.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        refreshData()
    }

    /**
     * Chooses the load-more call by type; its results also arrive through showMoreTelevisions.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)
        if (isHotKeyType()) {
            presenter.loadMoreHot()
        } else {
            presenter.loadMoreMine()
        }
    }

    /**
     * Marks the list as having no more data, which blocks load-more until the layout is reset.
     */
    override fun requestDataFinish() {
        refreshLayout.finishLoadMoreWithNoMoreData()
    }


}
