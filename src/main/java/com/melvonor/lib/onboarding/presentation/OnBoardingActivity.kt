/*
 * Hosts the onboarding pages in a ViewPager2 and reports how it ended through its result code.
 * onCreate reads the page list from the intent extra the contract puts there. It then builds one
 * fragment per page and wires the previous, next and close buttons, which all act on the same
 * pager.
 */
package com.melvonor.lib.onboarding.presentation

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.melvonor.lib.onboarding.R
import com.melvonor.lib.onboarding.utils.OnBoardingContract
import com.melvonor.lib.onboarding.utils.navargs.OnBoardingActivityArgs

/**
 * Pages through the onboarding pages with previous and next. Next on the last page ends with
 * RESULT_OK; close (or back) ends with RESULT_CANCELED.
 */
class OnBoardingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        // A missing extra gives an empty list. Then lastIndex is -1, so the first press on next,
        // from item 0, goes straight to RESULT_OK.
        val pages = IntentCompat.getParcelableExtra(
            intent, OnBoardingContract.EXTRA_ARGS, OnBoardingActivityArgs::class.java
        )?.pages.orEmpty()

        val viewPager = ActivityCompat.requireViewById<ViewPager2>(this, R.id.view_pager)
        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = pages.size
            // Each fragment is built from its page alone, so the adapter can recreate it at any
            // time from its arguments.
            override fun createFragment(position: Int): Fragment =
                OnBoardingPresentationFragment.newInstance(pages[position])
        }
        ActivityCompat.requireViewById<View>(this, R.id.prev_button).setOnClickListener {
            // On the first page this asks for item -1, which ViewPager2 clamps to 0, so nothing
            // moves.
            viewPager.currentItem -= 1
        }
        ActivityCompat.requireViewById<View>(this, R.id.next_button).setOnClickListener {
            // With three pages lastIndex is 2: presses on items 0 and 1 move on, and the press on
            // item 2 finishes.
            if (viewPager.currentItem < pages.lastIndex) {
                viewPager.currentItem += 1
            } else {
                setResult(RESULT_OK)
                finish()
            }
        }
        ActivityCompat.requireViewById<View>(this, R.id.close_button).setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
    }
}
