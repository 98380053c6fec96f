/*
 * Supplies the three history tabs to a ViewPager2 and creates a new fragment for each page
 * position.
 */
package com.daldara.arinpark.android.ui.history.views.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.daldara.arinpark.android.ui.history.views.fragments.FinesHistoryFragment
import com.daldara.arinpark.android.ui.history.views.fragments.MonetaryHistoryFragment
import com.daldara.arinpark.android.ui.history.views.fragments.ParkingHistoryFragment

class HistoryFragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return 3
    }

    /**
     * Position 0 gives parking, 1 monetary and 2 fines. Any other position would leave
     * returnFragment unassigned and throw on return, which getItemCount prevents by capping
     * positions at 2.
     */
    override fun createFragment(position: Int): Fragment {
        lateinit var returnFragment: Fragment
        when (position) {
            0 -> returnFragment = ParkingHistoryFragment()
            1 -> returnFragment = MonetaryHistoryFragment()
            2 -> returnFragment = FinesHistoryFragment()
        }
        return returnFragment
    }

}
