package com.melvonor.planning.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.notification.presentation.NotificationActivity
import com.melvonor.core.notification.presentation.NotificationFragment
import com.melvonor.core.notification.presentation.adapter.NotificationAdapter
import com.melvonor.core.notification.presentation.model.NotificationItemUi
import com.melvonor.core.notification.presentation.viewmodel.NotificationViewModel
import com.melvonor.core.notificationcenter.presentation.model.NotificationUpdateItem
import com.melvonor.core.notificationcenter.presentation.model.NotificationUpdateItem.NotificationUpdateType
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder
import com.melvonor.core.statistics.StatHelper
import com.melvonor.core.statistics.StatHelperConfig
import com.melvonor.planning.R
import com.melvonor.planning.domain.models.Planning
import com.melvonor.planning.presentation.adapter.PlanningItemViewHolder
import com.melvonor.planning.presentation.mappers.PlanningDomainMapper
import com.melvonor.planning.presentation.models.PlanningUi
import com.melvonor.planning.presentation.worker.PlanningWorkerUtils
import com.melvonor.planning.utils.navargs.PlanningNotificationFragmentNavigator
import com.melvonor.planning.utils.statistic.PlanningNotificationClickStatSender

/**
 * A changed event on the planning notification screen.
 */
data class PlanningNotificationItemUi(val planning: PlanningUi) : NotificationItemUi.ItemUi() {
    override fun <T : NotificationItemUi> areItemsTheSame(newItem: T) =
        newItem is PlanningNotificationItemUi && newItem.planning.uid == planning.uid

    override fun <T : NotificationItemUi> areContentSame(newItem: T) = newItem == this
}

/**
 * Reads the changes a planning notification carries: the added events, then the updated, then the
 * deleted ones, each group under its title.
 */
class PlanningNotificationViewModel : NotificationViewModel() {
    override fun getDataFromBundle(context: Context, bundle: Bundle, key: String): List<NotificationItemUi> {
        val serialized = bundle.getString(key) ?: throw IllegalArgumentException("$key holds no planning changes")
        val changes = JsonHelper.moshi.adapter<List<NotificationUpdateItem<Planning>>>(PlanningWorkerUtils.LIST_TYPE)
            .lenient().fromJson(serialized).orEmpty()
        return listOf(
            NotificationUpdateType.ADDED to R.plurals.planning_added_label,
            NotificationUpdateType.UPDATED to R.plurals.planning_updated_label,
            NotificationUpdateType.DELETED to R.plurals.planning_deleted_label
        ).flatMap { (type, title) ->
            val events = changes.filter { it.type == type }.map { PlanningNotificationItemUi(PlanningDomainMapper.mapToUi(it.item)) }
            if (events.isEmpty()) events
            else listOf(NotificationItemUi.TitleItemUi(context.resources.getQuantityString(title, events.size, events.size))) + events
        }
    }
}

class PlanningNotificationFragment : NotificationFragment<PlanningNotificationItemUi>() {

    override val viewModel by activityViewModels<PlanningNotificationViewModel>()

    override val dataAdapter: NotificationAdapter = object : NotificationAdapter() {
        override fun onCreateViewHolderData(parent: ViewGroup): BaseViewHolder<NotificationItemUi> {
            val holder = PlanningItemViewHolder(parent)
            return object : BaseViewHolder<NotificationItemUi>(holder.itemView) {
                override fun bind(item: NotificationItemUi) = holder.bind((item as PlanningNotificationItemUi).planning)
            }
        }
    }

    /**
     * From the notification centre the data is the route's argument, from a system notification
     * the intent's; null when unreadable.
     */
    override val listData by lazy {
        arguments?.let { arguments ->
            val key = PlanningNotificationFragmentNavigator.argName.takeIf { arguments.containsKey(it) }
                ?: NotificationActivity.NOTIFICATION_DATA
            runCatching { viewModel.getDataFromBundle(requireContext(), arguments, key) }.getOrNull()
        }
    }

    companion object {
        fun newInstance(data: String) = PlanningNotificationFragment().apply { arguments = generateBundle(data) }
    }
}

/**
 * The planning notification screen opened from the system notification.
 */
class PlanningNotificationActivity : NotificationActivity<PlanningNotificationFragment>() {

    override val toolbarTitle by lazy { getString(R.string.planning_label) }

    override fun getFragment(data: String) = PlanningNotificationFragment.newInstance(data)

    override fun onOpen(id: String) {
        StatHelper(object : StatHelperConfig {
            override fun getPrivateCountlyAppId() = id
            override fun getPublicCountlyAppId() = id
            override fun getLoggingEnabled() = false
        }).init(applicationContext)
        PlanningNotificationClickStatSender().send()
    }

    companion object {
        fun getIntent(context: Context, data: String, countlyId: String): Intent =
            Intent(context, PlanningNotificationActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra(NotificationActivity.NOTIFICATION_DATA, data)
                .putExtra(NotificationActivity.NOTIFICATION_COUNTLY, countlyId)
    }
}
