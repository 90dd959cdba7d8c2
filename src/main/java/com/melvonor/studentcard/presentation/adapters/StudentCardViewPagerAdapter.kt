package com.melvonor.studentcard.presentation.adapters

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melvonor.studentcard.presentation.StudentCardCodeFragment

/**
 * Pages are described by prebuilt fragments handed in as a list; page count and order follow that
 * list.
 */
internal class StudentCardViewPagerAdapter(
    fragmentManager: FragmentManager, lifecycle: Lifecycle,
    private val tabs: List<StudentCardCodeFragment>,
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = tabs.size

    /**
     * Returns a new fragment with the arguments of the stored one, as the pager asks a fresh
     * instance each time a page is created again.
     */
    override fun createFragment(position: Int) =
        StudentCardCodeFragment().apply { arguments = Bundle(tabs[position].arguments) }
}
