/*
 * Builds the detail view from the navigation arguments alone, since the event and its image come
 * from args and nothing is loaded. The Edusign button schedules an alarm through
 * EdusignAlarmReceiver. Only when scheduling succeeds is the uid recorded in the view model. The
 * observed uid set then disables the button and changes its label, so an event registered earlier
 * opens already marked as registered.
 */
package com.melvonor.planning.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.melvonor.core.presentation.extensions.displayImage
import com.melvonor.core.utils.DateUtils
import com.melvonor.planning.R
import com.melvonor.planning.presentation.adapter.find
import com.melvonor.planning.presentation.adapter.formatted

import com.melvonor.planning.presentation.viewmodels.factories.planningViewModel
import com.melvonor.planning.presentation.worker.EdusignAlarmReceiver
import com.melvonor.planning.utils.navargs.PlanningDetailFragmentNavigator

/**
 * An event: its picture, title, day and times, place and details; an event with an Edusign
 * sign-in offers its reminder (an alarm at its start) until the user registered.
 */
class PlanningDetailFragment : Fragment() {

    /**
     * Lazy because arguments can only be read once the fragment has them. The view model is
     * created from these same args.
     */
    private val args by lazy { PlanningDetailFragmentNavigator.getParams(requireArguments()) }

    private val viewModelPlanning by lazy { planningViewModel(args) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.planning_detail_layout, container, false)
        val planning = args.planningUi
        // Sets the text and hides the view for a null or blank value, so missing fields leave no
        // empty rows.
        fun text(id: Int, value: String?) = view.find<TextView>(id).apply {
            text = value
            isVisible = !value.isNullOrBlank()
        }
        view.find<ImageView>(R.id.image).displayImage(args.image)
        text(R.id.text_view_planning_detail_title, planning.title)
        // Only the start gives the day, so an event that ends on a later day shows just its end
        // time. formatted falls back to the raw string when a date does not parse.
        text(
            R.id.text_view_planning_date,
            "${formatted(planning.dtstart, DateUtils::convertDateTimestampToMmmDLocale)} " +
                "${formatted(planning.dtstart, DateUtils::convertDateTimestampToShortTime)} - " +
                formatted(planning.dtend, DateUtils::convertDateTimestampToShortTime)
        )
        text(R.id.text_view_planning_detail_locations, planning.location)
        text(R.id.text_view_planning_detail_text, planning.description)
        view.find<Button>(R.id.register).apply {
            isVisible = planning.edusign
            setOnClickListener {
                // The schedule result gates the record, so if the alarm cannot be set the button
                // stays enabled for another try.
                if (EdusignAlarmReceiver.schedule(requireContext(), planning)) {
                    viewModelPlanning.addEdusignRegisterUid(planning.uid)
                }
            }
            // Observed with the view's lifecycle, so the observer goes away with the view. A uid
            // added on click comes back through this set, which disables the button.
            viewModelPlanning.uids.observe(viewLifecycleOwner) { uids ->
                val registered = planning.uid in uids
                isEnabled = !registered
                setText(if (registered) R.string.edusign_notification_alreadyregister else R.string.edusign_register_button)
            }
        }
        return view
    }
}
