package com.draviria.family.familyrank.fragment

import androidx.recyclerview.widget.GridLayoutManager

// The first three items share one row of six spans; every later item fills a whole row.
class HeaderSpanSizeLookup :GridLayoutManager.SpanSizeLookup(){
    /**
     * Positions span the whole ConcatAdapter, not each adapter separately.
     */
    override fun getSpanSize(position: Int): Int {
        return when(position){
            0,1,2 -> 2
            else -> 6
        }
    }
}
