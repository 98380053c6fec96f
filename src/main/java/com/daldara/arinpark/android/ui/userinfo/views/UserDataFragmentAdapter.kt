package com.daldara.arinpark.android.ui.userinfo.views

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The pages of the user data screen: 0 personal data, 1 tax data.
 */
class UserDataFragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) PersonalDataFragment() else TaxDataFragment()
}
