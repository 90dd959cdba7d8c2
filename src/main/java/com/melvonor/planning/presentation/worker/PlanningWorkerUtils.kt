package com.melvonor.planning.presentation.worker

import android.app.PendingIntent
import android.content.Context
import com.melvonor.core.extensions.empty
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.notification.presentation.model.NotificationContentUi
import com.melvonor.core.notificationcenter.domain.model.NotificationCenterType
import com.melvonor.core.notificationcenter.presentation.model.NotificationUpdateItem
import com.melvonor.core.notificationcenter.presentation.model.NotificationUpdateItem.NotificationUpdateType
import com.melvonor.core.notificationcenter.utils.helper.NotificationCenterHelper
import com.melvonor.core.worker.WorkerNotification
import com.melvonor.planning.R
import com.melvonor.planning.domain.models.Planning
import com.melvonor.planning.domain.models.PlanningList
import com.melvonor.planning.presentation.PlanningNotificationActivity
import com.squareup.moshi.Types

/**
 * Tells the user of planning changes, from the worker and from a reload on screen, under the
 * Countly app [countlyId].
 */
class PlanningWorkerUtils(private val context: Context, private val countlyId: String) : WorkerNotification<Planning> {

    /**
     * Events are matched by uid: one only in [new] is added, one only in [old] deleted, one in both
     * with another content updated. Any change sends one notification (system and notification
     * centre) carrying them all, updated first, then added, then deleted.
     */
    fun notifyPlanningChange(old: PlanningList, new: PlanningList) {
        // With duplicate uids the last event in the list wins.
        val oldByUid = old.planningList.associateBy { it.uid }
        val newUids = new.planningList.map { it.uid }.toSet()
        val changes = new.planningList.mapNotNull { event ->
            when (oldByUid[event.uid]) {
                // Not in old: reported by the added pass below, not here.
                null -> null
                // Equal to its old copy: no change.
                event -> null
                else -> NotificationUpdateItem(NotificationUpdateType.UPDATED, event)
            }
        } + new.planningList.filter { it.uid !in oldByUid }.map {
            NotificationUpdateItem(NotificationUpdateType.ADDED, it)
        } + old.planningList.filter { it.uid !in newUids }.map {
            NotificationUpdateItem(NotificationUpdateType.DELETED, it)
        }
        // Nothing changed: no notification at all.
        if (changes.isEmpty()) return

        // For old A, B and new A changed, C: one notification with A updated, C added, B deleted.
        // The same JSON goes to the intent and the notification centre.
        val data = serializeData(changes)
        val type = NotificationCenterType.PLANNING
        NotificationCenterHelper(context).sendNotification(
            NotificationContentUi(
                type.ordinal,
                com.melvonor.core.R.drawable.ic_event,
                context.getString(R.string.planning_update_title),
                context.getString(R.string.planning_update_body),
                String.empty,
                PendingIntent.getActivity(
                    context, type.ordinal, PlanningNotificationActivity.getIntent(context, data, countlyId),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                ),
                CHANNEL_ID,
                context.getString(R.string.planning_label)
            ),
            type,
            data
        )
    }

    /**
     * LIST_TYPE carries the element types a plain List loses to erasure; whoever reads this data
     * must use the same type.
     */
    override fun serializeData(list: List<NotificationUpdateItem<Planning>>): String =
        JsonHelper.moshi.adapter<List<NotificationUpdateItem<Planning>>>(LIST_TYPE).toJson(list)

    companion object {
        // Separate from the Edusign channel, so each can be muted on its own.
        private const val CHANNEL_ID = "com.melvonor.planning"

        /** The type of the data a planning notification carries. */
        val LIST_TYPE = Types.newParameterizedType(
            List::class.java, Types.newParameterizedType(NotificationUpdateItem::class.java, Planning::class.java)
        )
    }
}
