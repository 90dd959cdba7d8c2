/*
 * Shows the rows of a grades notification. The view model turns the route argument into title and
 * grade rows, and the adapter below binds each grade row into a GradesItemBinding layout. The
 * shared view model is read lazily by listData, which the base fragment consumes.
 */
package com.melvonor.grades.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.melvonor.core.notification.presentation.NotificationFragment
import com.melvonor.core.notification.presentation.adapter.NotificationAdapter
import com.melvonor.core.notification.presentation.model.NotificationItemUi
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder
import com.melvonor.grades.R
import com.melvonor.grades.databinding.GradesItemBinding
import com.melvonor.grades.utils.navargs.GradesNotificationFragmentNavigator

/**
 * The grades notification screen, opened from the notification centre with the notification's data
 * as its route argument.
 */
class GradesNotificationFragment : NotificationFragment<GradesNotificationItemUi>() {

    /**
     * Scoped to the activity, so fragments of the same activity share one instance of this view
     * model.
     */
    override val viewModel by activityViewModels<GradesNotificationViewModel>()

    override val dataAdapter: NotificationAdapter = object : NotificationAdapter() {
        override fun onCreateViewHolderData(parent: ViewGroup): BaseViewHolder<NotificationItemUi> {
            val binding = GradesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return object : BaseViewHolder<NotificationItemUi>(binding.root) {
                override fun bind(item: NotificationItemUi) {
                    // Data rows are the GradesNotificationItemUi rows that getDataFromBundle
                    // builds; a row of any other type would fail this cast.
                    val grade = (item as GradesNotificationItemUi).grade
                    binding.title.text = grade.title
                    binding.description.text = grade.description
                    binding.mark.text = grade.mark
                    // The number goes in through Double.toString, so 2.0 shows as "2.0" and 1.5 as
                    // "1.5", inside the label's format.
                    binding.coef.text = itemView.context.getString(R.string.grades_coefficient_label, grade.coefficient.toString())
                    binding.numberCredit.text = itemView.context.getString(R.string.grades_credits_label, grade.credits.toString())
                }
            }
        }
    }

    /** Null when the argument is missing or unreadable. */
    override val listData by lazy {
        // Computed once, on first access; a fragment without arguments gives null.
        arguments?.let {
            // Besides a missing or unreadable argument, a fragment not yet attached, where
            // requireContext throws, also ends up here as null.
            runCatching {
                viewModel.getDataFromBundle(requireContext(), it, GradesNotificationFragmentNavigator.argName)
            }.getOrNull()
        }
    }
}
