/*
 * Wraps one event for the notification list, so rows can be compared.
 */
package com.melvonor.planning.presentation

import com.melvonor.core.notification.presentation.model.NotificationItemUi
import com.melvonor.planning.presentation.models.PlanningUi

/**
 * A changed event on the planning notification screen.
 */
data class PlanningNotificationItemUi(val planning: PlanningUi) : NotificationItemUi.ItemUi() {
    /**
     * Two items are the same row when their uids match, even if other fields of the event changed.
     */
    override fun <T : NotificationItemUi> areItemsTheSame(newItem: T) =
        newItem is PlanningNotificationItemUi && newItem.planning.uid == planning.uid

    /**
     * Data class equality compares the whole wrapped event, so a change to any field counts as new
     * content.
     */
    override fun <T : NotificationItemUi> areContentSame(newItem: T) = newItem == this
}
