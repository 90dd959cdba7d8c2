/*
 * Shows messages in a ViewPager2 with one page per configured tab. The pages are driven by an
 * activity-scoped MessagingViewModel built from the apiUrl argument. The arguments are read back
 * from the fragment's bundle through MessagingFragmentNavigator, whether they were put there by
 * navigation or by newInstanceDashboard. onViewCreated wires the pager adapter, the tab titles and
 * the observers. A tap on a row calls open, which asks the view model to mark the message read and
 * shows its title, date and content in a dialog.
 */
package com.melvonor.messaging.presentation

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melvonor.core.presentation.extensions.observeError
import com.melvonor.core.utils.DateUtils
import com.melvonor.messaging.R
import com.melvonor.messaging.domain.models.Message
import com.melvonor.messaging.presentation.adapter.MessagingTabAdapter
import com.melvonor.messaging.presentation.utils.navargs.MessagingFragmentNavigator
import com.melvonor.messaging.presentation.utils.navargs.MessagingFragmentParameters
import com.melvonor.messaging.presentation.viewmodel.MessagingViewModel
import com.melvonor.messaging.presentation.viewmodel.factory.MessagingViewModelFactory

/**
 * The messages in one page per tab of [MessagingFragmentParameters.tabs]; opening a message shows
 * its content and marks it read.
 */
class MessagingFragment : Fragment(R.layout.messaging_view_layout) {

    companion object {
        private const val TAG = "MessagingFragment"

        /**
         * Puts the parameters into the bundle under the navigator's argument name and type, so
         * args can read them back exactly as it does after navigation.
         */
        fun newInstanceDashboard(args: MessagingFragmentParameters): MessagingFragment =
            MessagingFragment().apply {
                arguments = Bundle().apply {
                    MessagingFragmentNavigator.navType.put(this, MessagingFragmentNavigator.argName, args)
                }
            }
    }

    /**
     * This is lazy and uses requireArguments, so reading args on a fragment that has no arguments
     * throws.
     */
    internal val args: MessagingFragmentParameters by lazy {
        MessagingFragmentNavigator.getParams(requireArguments())
    }

    /** Scoped to the activity, so the dashboard's badge and this list share the messages. */
    private val viewModel: MessagingViewModel by activityViewModels {
        // The factory runs only when the activity has no MessagingViewModel yet. After that,
        // whichever fragment created it has fixed its apiUrl.
        MessagingViewModelFactory(requireContext(), args.apiUrl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pager = ViewCompat.requireViewById<ViewPager2>(view, R.id.view_pager)
        // open is passed to the adapter so that taps on rows in every tab's list come back here.
        val adapter = MessagingTabAdapter(args.tabs, ::open)
        pager.adapter = adapter
        // A single tab shows its list alone.
        ViewCompat.requireViewById<View>(view, R.id.tab_layout_card_view).isVisible = args.tabs.size > 1
        // Position indexes args.tabs, the same list the adapter was built from, so each tab title
        // matches its page.
        TabLayoutMediator(ViewCompat.requireViewById<TabLayout>(view, R.id.tab_layout), pager) { tab, position ->
            tab.setText(args.tabs[position].label)
        }.attach()
        // Each emitted list is handed whole to the adapter. The observer stops with the view's
        // lifecycle, not the fragment's.
        viewModel.messages.observe(viewLifecycleOwner) { adapter.messages = it }
        // Its own observer for each view: the dashboard's tab and this screen share the view model.
        viewModel.error.observeError(requireActivity(), viewLifecycleOwner) {}
    }

    private fun open(message: Message) {
        // The read update is requested before the dialog is built, so it happens even if the
        // dialog is dismissed straight away.
        viewModel.setRead(message)
        // The layout is inflated with no parent, because the dialog hosts it through setView.
        val details = layoutInflater.inflate(R.layout.messaging_details_simple_layout, null)
        ViewCompat.requireViewById<TextView>(details, R.id.messaging_details_simple_title).text = message.title
        // The raw server timestamp, such as `2024-01-15 08:30:00 +0100`, is formatted by
        // DateUtils, the same way as in the list rows.
        ViewCompat.requireViewById<TextView>(details, R.id.messaging_details_simple_date).text =
            DateUtils.convertDateTimestampToMmmDLocale(message.date)
        ViewCompat.requireViewById<TextView>(details, R.id.messaging_details_simple_description).text = message.content
        MaterialAlertDialogBuilder(requireContext()).setView(details).show()
    }
}
