/*
 * Shows one onboarding page and records it as read. newInstance puts the page into the arguments,
 * and the lazy page reads it back. onViewCreated fills the picture and the texts. onResume marks
 * the page read through a view model shared with the host activity.
 */
package com.melvonor.lib.onboarding.presentation

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.melvonor.lib.onboarding.R
import com.melvonor.lib.onboarding.presentation.models.OnBoardingPage
import com.melvonor.lib.onboarding.presentation.viewmodel.OnBoardingViewModel
import com.melvonor.lib.onboarding.presentation.viewmodel.factory.OnBoardingViewModelFactory

/**
 * One onboarding page: its picture, title and description.
 */
class OnBoardingPresentationFragment : Fragment(R.layout.fragment_onboarding_presentation) {

    private val page by lazy {
        // This is read on first use, after newInstance has set the arguments. The !! throws for a
        // fragment made without a page.
        BundleCompat.getParcelable(requireArguments(), ARG_PAGE, OnBoardingPage::class.java)!!
    }
    /**
     * activityViewModels scopes the view model to the host activity, so every page writes through
     * one instance.
     */
    private val viewModel: OnBoardingViewModel by activityViewModels { OnBoardingViewModelFactory(requireContext()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.requireViewById<ImageView>(view, R.id.logo).setImageResource(page.picture)
        ViewCompat.requireViewById<TextView>(view, R.id.title).text = page.title
        ViewCompat.requireViewById<TextView>(view, R.id.description).text = page.description
    }

    /**
     * The pager resumes only the page on screen, so a resumed page is a shown one.
     */
    override fun onResume() {
        super.onResume()
        // Coming back to a page adds an id that is already in the set, so the stored set does not
        // change.
        viewModel.setPageRead(page)
    }

    companion object {
        private const val ARG_PAGE = "page"

        fun newInstance(page: OnBoardingPage) = OnBoardingPresentationFragment().apply {
            arguments = bundleOf(ARG_PAGE to page)
        }
    }
}
