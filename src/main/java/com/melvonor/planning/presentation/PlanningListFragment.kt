/*
 * Shows planning events in a RecyclerView, pageSize at a time. An argument chooses between the
 * full planning and the dashboard's events. The layout is inflated here and kept in root, which
 * backs the binding that PlanningBaseFragment relies on, so root is set before super.onCreateView
 * runs and cleared in onDestroyView. Every emission of the observed planning and every see-more
 * click goes through show, which trims the list to shownCount and toggles the empty text and the
 * button.
 */
package com.melvonor.planning.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.melvonor.core.presentation.extensions.observeError
import com.melvonor.planning.R
import com.melvonor.planning.presentation.adapter.find
import com.melvonor.planning.presentation.adapter.PlanningListAdapter
import com.melvonor.planning.presentation.models.PlanningUi
import com.melvonor.planning.presentation.viewmodels.factories.planningViewModel
import com.melvonor.planning.utils.navargs.PlanningDetailFragmentNavigator
import com.melvonor.planning.utils.navargs.PlanningDetailFragmentParameters
import com.melvonor.planning.utils.navargs.PlanningFragmentParameters
import com.melvonor.planning.utils.navargs.PlanningListFragmentNavigator
import com.melvonor.planning.utils.statistic.PlanningClickDetailStatSender

/**
 * The planning as a list of events by day (the planning tab), or on the dashboard its next events,
 * pageSize at a time.
 */
class PlanningListFragment : PlanningBaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. Reading binding outside that window
     * throws from requireNotNull.
     */
    private var root: View? = null
    override val binding get() = ViewBinding { requireNotNull(root) }

    /**
     * False unless the fragment came from newInstanceDashboard, because getBoolean returns false
     * for a missing key.
     */
    private val isDashboardInstance by lazy { requireArguments().getBoolean(ARG_DASHBOARD) }

    override val isPlanningMenuVisible get() = !isDashboardInstance

    override val args by lazy { PlanningListFragmentNavigator.getParams(requireArguments()) }

    override val viewModelPlanning by lazy { planningViewModel(args) }

    /**
     * Built with the fragment, before arguments are read, but args is only touched inside the
     * click lambda. The picture key selects an image from mapOfPictures. With no key, or a key
     * missing from the map, the default args.image is used.
     */
    private val adapter = PlanningListAdapter { planningUi ->
        PlanningClickDetailStatSender().send()
        val image = planningUi.picture?.let { args.mapOfPictures?.get(it) } ?: args.image
        findNavController().navigate(
            PlanningDetailFragmentNavigator.generateUri(
                PlanningDetailFragmentParameters.fromPlanningFeatureParameters(args, image = image, planningUi = planningUi)
            )
        )
    }

    /** How many events show; the see-more button adds a page. */
    private var shownCount = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.planning_list_layout, container, false).also { root = it }
        view.find<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@PlanningListFragment.adapter
        }
        // Reset on every view creation, so returning to this fragment starts again from one page.
        shownCount = args.pageSize
        val planning = if (isDashboardInstance) viewModelPlanning.onDashboardPlanning else viewModelPlanning.onPlanning
        planning.observe(viewLifecycleOwner) { show(it.planningList) }
        view.find<View>(R.id.see_more).setOnClickListener {
            shownCount += args.pageSize
            // Re-shows the last emitted list with the larger count. With pageSize 5 and 12 events,
            // the first click shows 10 and keeps the button. The second click raises the count to
            // 15, shows all 12 and hides the button.
            planning.value?.let { show(it.planningList) }
        }
        // The empty text appears only when nothing is listed yet, so events shown earlier stay on
        // screen after a failed reload.
        viewModelPlanning.onPlanningFail.observeError(requireActivity(), viewLifecycleOwner) {
            view.find<View>(R.id.empty_text).isVisible = adapter.itemCount == 0
        }
        // root is already set at this point, so binding can be read while the base class creates
        // its view.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun show(events: List<PlanningUi>) {
        adapter.submitList(events.take(shownCount))
        // The empty text and the see-more button are judged on the full list, not the trimmed one.
        binding.root.find<View>(R.id.empty_text).isVisible = events.isEmpty()
        binding.root.find<View>(R.id.see_more).isVisible = events.size > shownCount
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the layout reference so the destroyed views are not kept alive by the fragment
        // instance.
        root = null
    }

    companion object {
        private const val ARG_DASHBOARD = "planning_dashboard"

        /** The dashboard's tab: the next events (see PlanningViewModel.onDashboardPlanning). */
        fun newInstanceDashboard(params: PlanningFragmentParameters): Fragment = PlanningListFragment().apply {
            // The dashboard flag travels with the parameters, so one class serves both the
            // dashboard and the planning tab.
            arguments = bundleOf(PlanningListFragmentNavigator.argName to params, ARG_DASHBOARD to true)
        }
    }
}
