/*
 * Backs a ViewPager with fragments and titles that are added in pairs through addFrag. The two
 * lists stay index-aligned, so position n gives the nth fragment and its title.
 */
package com.hh.rnhealthhub.features.singlesignup.ui.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ViewPagerAdapter(var manager: FragmentManager) : FragmentPagerAdapter(manager) {
    private val fragmentList: ArrayList<Fragment>
    private val titleList: ArrayList<String>

    /**
     * Returns the backing list itself, so changes made through it also change what the pager sees.
     */
    val mFragmentList: ArrayList<Fragment>
        get() = fragmentList

    val mFragmentTitleList: ArrayList<String>
        get() = titleList

    init {
        fragmentList = ArrayList()
        titleList = ArrayList()
    }

    /**
     * Adding to both lists in one call keeps them the same length; getCount looks only at the
     * fragment list.
     */
    fun addFrag(fragment: Fragment, title: String) {
        fragmentList.add(fragment)
        titleList.add(title)
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    /**
     * A position outside the list throws IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titleList[position]
    }

}
