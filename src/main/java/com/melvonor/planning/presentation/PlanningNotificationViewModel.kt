/*
 * Decodes the JSON list of planning changes held in a bundle, using the list type from
 * PlanningWorkerUtils, and turns it into titled rows for the notification screen.
 */
package com.melvonor.planning.presentation

import android.content.Context
import android.os.Bundle
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.notification.presentation.model.NotificationItemUi
import com.melvonor.core.notification.presentation.viewmodel.NotificationViewModel
import com.melvonor.core.notificationcenter.presentation.model.NotificationUpdateItem
import com.melvonor.core.notificationcenter.presentation.model.NotificationUpdateItem.NotificationUpdateType
import com.melvonor.planning.R
import com.melvonor.planning.domain.models.Planning
import com.melvonor.planning.presentation.mappers.PlanningDomainMapper
import com.melvonor.planning.presentation.worker.PlanningWorkerUtils

/**
 * Reads the changes a planning notification carries: the added events, then the updated, then the
 * deleted ones, each group under its title.
 */
class PlanningNotificationViewModel : NotificationViewModel() {
    override fun getDataFromBundle(context: Context, bundle: Bundle, key: String): List<NotificationItemUi> {
        // A missing string throws here. The fragment's runCatching turns this into null data.
        val serialized = bundle.getString(key) ?: throw IllegalArgumentException("$key holds no planning changes")
        // Lenient parsing accepts loosely written JSON. A JSON null gives an empty list rather
        // than an error.
        val changes = JsonHelper.moshi.adapter<List<NotificationUpdateItem<Planning>>>(PlanningWorkerUtils.LIST_TYPE)
            .lenient().fromJson(serialized).orEmpty()
        // The order of this fixed list, not the order in the JSON, decides the order of the
        // sections.
        return listOf(
            NotificationUpdateType.ADDED to R.plurals.planning_added_label,
            NotificationUpdateType.UPDATED to R.plurals.planning_updated_label,
            NotificationUpdateType.DELETED to R.plurals.planning_deleted_label
        ).flatMap { (type, title) ->
            val events = changes.filter { it.type == type }.map { PlanningNotificationItemUi(PlanningDomainMapper.mapToUi(it.item)) }
            // A type with no changes adds nothing, not even its title. Otherwise the count selects
            // the plural form and fills it in, so three updated events give one title for three,
            // followed by three rows.
            if (events.isEmpty()) events
            else listOf(NotificationItemUi.TitleItemUi(context.resources.getQuantityString(title, events.size, events.size))) + events
        }
    }
}
