package com.melvonor.studentcard.presentation.adapters

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melvonor.studentcard.presentation.StudentCardCodeFragment

/**
 * Pages are prebuilt fragments handed in as a list; page count and order follow that list.
 */
internal class StudentCardViewPagerAdapter(
    fragmentManager: FragmentManager, lifecycle: Lifecycle,
    private val tabs: List<StudentCardCodeFragment>,
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = tabs.size

    /**
     * Returns the stored instance for the position instead of creating a new one.
     */
    override fun createFragment(position: Int) = tabs[position]
}
