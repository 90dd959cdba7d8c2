package com.melvonor.grades.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.notification.presentation.NotificationFragment
import com.melvonor.core.notification.presentation.adapter.NotificationAdapter
import com.melvonor.core.notification.presentation.model.NotificationItemUi
import com.melvonor.core.notification.presentation.viewmodel.NotificationViewModel
import com.melvonor.core.notificationcenter.presentation.model.NotificationUpdateItem
import com.melvonor.core.notificationcenter.presentation.model.NotificationUpdateItem.NotificationUpdateType
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder
import com.melvonor.grades.R
import com.melvonor.grades.databinding.GradesItemBinding
import com.melvonor.grades.domain.models.Grade
import com.melvonor.grades.utils.navargs.GradesNotificationFragmentNavigator
import com.squareup.moshi.Types

/**
 * A changed grade on the grades notification screen.
 */
data class GradesNotificationItemUi(val grade: Grade) : NotificationItemUi.ItemUi() {
    override fun <T : NotificationItemUi> areItemsTheSame(newItem: T) = newItem == this

    override fun <T : NotificationItemUi> areContentSame(newItem: T) = newItem == this
}

/**
 * Reads the changes a grades notification carries (JSON list of NotificationUpdateItem<Grade>):
 * the added grades, then the updated, then the deleted ones, each group under its title.
 */
class GradesNotificationViewModel : NotificationViewModel() {
    override fun getDataFromBundle(context: Context, bundle: Bundle, key: String): List<NotificationItemUi> {
        val serialized = bundle.getString(key) ?: throw IllegalArgumentException("$key holds no grade changes")
        val changes = JsonHelper.moshi.adapter<List<NotificationUpdateItem<Grade>>>(
            Types.newParameterizedType(
                List::class.java,
                Types.newParameterizedType(NotificationUpdateItem::class.java, Grade::class.java)
            )
        ).lenient().fromJson(serialized).orEmpty()
        return listOf(
            NotificationUpdateType.ADDED to R.plurals.grades_added_label,
            NotificationUpdateType.UPDATED to R.plurals.grades_updated_label,
            NotificationUpdateType.DELETED to R.plurals.grades_deleted_label
        ).flatMap { (type, title) ->
            val grades = changes.filter { it.type == type }.map { GradesNotificationItemUi(it.item) }
            if (grades.isEmpty()) grades
            else listOf(NotificationItemUi.TitleItemUi(context.resources.getQuantityString(title, grades.size, grades.size))) + grades
        }
    }
}

/**
 * The grades notification screen, opened from the notification centre with the notification's data
 * as its route argument.
 */
class GradesNotificationFragment : NotificationFragment<GradesNotificationItemUi>() {

    override val viewModel by activityViewModels<GradesNotificationViewModel>()

    override val dataAdapter: NotificationAdapter = object : NotificationAdapter() {
        override fun onCreateViewHolderData(parent: ViewGroup): BaseViewHolder<NotificationItemUi> {
            val binding = GradesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return object : BaseViewHolder<NotificationItemUi>(binding.root) {
                override fun bind(item: NotificationItemUi) {
                    val grade = (item as GradesNotificationItemUi).grade
                    binding.title.text = grade.title
                    binding.description.text = grade.description
                    binding.mark.text = grade.mark
                    binding.coef.text = itemView.context.getString(R.string.grades_coefficient_label, grade.coefficient.toString())
                    binding.numberCredit.text = itemView.context.getString(R.string.grades_credits_label, grade.credits.toString())
                }
            }
        }
    }

    /** Null when the argument is missing or unreadable. */
    override val listData by lazy {
        arguments?.let {
            runCatching {
                viewModel.getDataFromBundle(requireContext(), it, GradesNotificationFragmentNavigator.argName)
            }.getOrNull()
        }
    }
}
