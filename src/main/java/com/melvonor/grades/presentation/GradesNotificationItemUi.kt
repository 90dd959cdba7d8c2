/*
 * A grade row of the notification list, compared by its whole value.
 */
package com.melvonor.grades.presentation

import com.melvonor.core.notification.presentation.model.NotificationItemUi
import com.melvonor.grades.domain.models.Grade

/**
 * A changed grade on the grades notification screen.
 */
data class GradesNotificationItemUi(val grade: Grade) : NotificationItemUi.ItemUi() {
    /**
     * Identity is full equality, so a grade whose mark changed counts as a different row.
     */
    override fun <T : NotificationItemUi> areItemsTheSame(newItem: T) = newItem == this

    override fun <T : NotificationItemUi> areContentSame(newItem: T) = newItem == this
}
