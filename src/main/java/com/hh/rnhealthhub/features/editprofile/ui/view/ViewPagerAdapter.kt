/*
 * Backs a ViewPager with a fixed list of fragments and their tab titles. Items are added in
 * display order through addFrag, and the page count is the number of fragments added.
 */
package com.hh.rnhealthhub.features.editprofile.ui.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ViewPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {
    var manager: FragmentManager
    val mFragmentList = ArrayList<Fragment>()
    val mFragmentTitleList = ArrayList<String>()

    init {
        this.manager = manager
    }

    /**
     * Fragments and titles are added together, so the same index gives each page its title.
     */
    fun addFrag(fragment: Fragment, title: String) {
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        // An index outside the added range throws IndexOutOfBoundsException.
        return mFragmentList[position]
    }


    override fun getPageTitle(position: Int): CharSequence? {
        return mFragmentTitleList[position]
    }
}
