package com.melvonor.lib.onboarding.presentation.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melvonor.lib.onboarding.presentation.models.OnBoardingPage

/**
 * Remembers in shared preferences which onboarding pages were shown once.
 */
class OnBoardingViewModel(context: Context) : ViewModel() {

    /**
     * The application context, so the model, which outlives an activity, holds none.
     */
    private val preferences = context.applicationContext
        .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * True while one of [pages] was never shown. Read afresh on each call, so pages shown since the
     * last call no longer count.
     */
    fun hasUnreadPages(pages: List<OnBoardingPage>): LiveData<Boolean> {
        val readPageIds = readPageIds()
        // Posted once and never updated. An empty [pages] gives false.
        return MutableLiveData(pages.any { it.id !in readPageIds })
    }

    fun setPageRead(page: OnBoardingPage) {
        // Writes a new set, since the one from getStringSet must not be changed in place. An id
        // already stored leaves the set as it was.
        preferences.edit().putStringSet(KEY_READ_PAGE_IDS, readPageIds() + page.id).apply()
    }

    private fun readPageIds(): Set<String> = preferences.getStringSet(KEY_READ_PAGE_IDS, null).orEmpty()

    companion object {
        private const val PREFERENCES_NAME = "onboarding"
        private const val KEY_READ_PAGE_IDS = "read_page_ids"
    }
}
