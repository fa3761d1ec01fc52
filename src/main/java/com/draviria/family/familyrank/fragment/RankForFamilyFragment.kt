/*
 * Shows a ranking of families for one time period in a six-span vertical grid, with a header
 * adapter and a footer adapter joined by a ConcatAdapter so the first three positions share one
 * row and the rest fill whole rows. The presenter is built in getPresenter, and onCreateContent
 * relies on that having run first. Loads start on first load, whenever the fragment becomes
 * visible, and on pull-to-refresh, while load-more asks the presenter for more. Results arrive
 * through showFamilies, and requestDataFinish stops the refresh indicators.
 */
package com.draviria.family.familyrank.fragment

import familyrank.FooterAdapter
import familyrank.HeaderAdapter
import familyrank.RankForFamilyPresenter
import familyrank.RankForFamilyView

import com.scwang.smart.refresh.layout.api.RefreshLayout

import android.os.Bundle

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.activity.BaseFragment
import com.app.model.protocol.bean.Family
import com.app.util.TimeEnum
import k.i.w.i.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import base.BasePresenter2

import util.ObjectUtil

import threading.ThreadManager

class RankForFamilyFragment : BaseFragment(), RankForFamilyView {

    private lateinit var rankPresenter: RankForFamilyPresenter

    /**
     * Told whether a load came back with no families at all; cleared in onDestroy so it is not
     * called after the fragment is destroyed.
     */
    private var callback: ((isEmpty: Boolean) -> Unit)? = null

    companion object {
        fun newInstance(time: TimeEnum): RankForFamilyFragment {
            val fragment = RankForFamilyFragment()
            val bundle = Bundle()
            // onCreateContent reads the period back from this same "time" key.
            bundle.putSerializable("time", time)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var recyclerView: RecyclerView

    private var headAdapter: HeaderAdapter? = null

    private var bottomAdapter: FooterAdapter? = null

    private lateinit var concatAdapter: ConcatAdapter

    private var refreshLayout: SmartRefreshLayout? = null

    fun setCallback(cb: (isEmpty: Boolean) -> Unit) {
        callback = cb
    }

    override fun showFamilies(head: MutableList<Family>, bottom: MutableList<Family>) {
        // The rank is empty when neither the podium nor the rows below it hold a family; that is
        // reported before either adapter is refreshed.
        callback?.invoke(head.isEmpty() && bottom.isEmpty())
        headAdapter?.setData(head)
        bottomAdapter?.setData(bottom)
        headAdapter?.notifyDataSetChanged()
        bottomAdapter?.notifyDataSetChanged()
    }

    override fun getPresenter(): BasePresenter2 {
        if (!::rankPresenter.isInitialized) {
            rankPresenter = RankForFamilyPresenter(this)
        }
        return rankPresenter
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        super.onCreateContent(savedInstanceState)
        val time = arguments?.getSerializable("time")
        // Without a time argument no layout is set and no adapters are created, so the safe calls
        // in showFamilies and requestDataFinish do nothing.
        if (ObjectUtil.isNull(time)) return
        // rankPresenter is lateinit and assigned only in getPresenter, so reading it here throws
        // unless getPresenter ran first.
        rankPresenter.time = time as TimeEnum
        setContentView(R.layout.framgent_rank_for_family)
        recyclerView = findViewById(R.id.rv)
        refreshLayout = findViewById(R.id.smart_refreshLayout)
        refreshLayout!!.setOnRefreshLoadMoreListener(this)
        // Six spans let HeaderSpanSizeLookup give positions 0 to 2 two spans each, which places
        // three items in one row.
        val manager = GridLayoutManager(context, 6, RecyclerView.VERTICAL, false)
        manager.spanSizeLookup = HeaderSpanSizeLookup()
        recyclerView.layoutManager = manager
        headAdapter = HeaderAdapter(rankPresenter)
        bottomAdapter =FooterAdapter(rankPresenter)
        // Positions count across both adapters with the header adapter's items first, so the span
        // lookup's positions 0 to 2 start with the header's items.
        concatAdapter = ConcatAdapter(headAdapter, bottomAdapter)
        recyclerView.adapter = concatAdapter
    }

    override fun onDestroy() {
        callback = null
        super.onDestroy()
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        rankPresenter.loadData()
    }

    override fun onFragmentVisibleChange(isVisible: Boolean) {
        super.onFragmentVisibleChange(isVisible)
        if (isVisible) {
            rankPresenter.loadData()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)
        rankPresenter.loadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        rankPresenter.loadData()
    }

    override fun requestDataFinish() {
        // Posted to the main thread so the presenter may report from a background thread; both
        // indicators are finished because one callback ends either a refresh or a load-more.
        ThreadManager.getInstance().main().execute(Runnable {
            refreshLayout?.finishRefresh()
            refreshLayout?.finishLoadMore()
            hideProgress()
        })

    }

}
