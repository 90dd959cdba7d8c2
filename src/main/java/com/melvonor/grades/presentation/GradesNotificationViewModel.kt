/*
 * Turns a grades notification's JSON argument into the rows its screen shows, grouped by change
 * type.
 */
package com.melvonor.grades.presentation

import android.content.Context
import android.os.Bundle
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.notification.presentation.model.NotificationItemUi
import com.melvonor.core.notification.presentation.viewmodel.NotificationViewModel
import com.melvonor.core.notificationcenter.presentation.model.NotificationUpdateItem
import com.melvonor.core.notificationcenter.presentation.model.NotificationUpdateItem.NotificationUpdateType
import com.melvonor.grades.R
import com.melvonor.grades.domain.models.Grade
import com.squareup.moshi.Types

/**
 * Reads the changes a grades notification carries (JSON list of NotificationUpdateItem<Grade>):
 * the added grades, then the updated, then the deleted ones, each group under its title.
 */
class GradesNotificationViewModel : NotificationViewModel() {
    override fun getDataFromBundle(context: Context, bundle: Bundle, key: String): List<NotificationItemUi> {
        // A key with no string fails here; GradesNotificationFragment turns the exception into
        // null.
        val serialized = bundle.getString(key) ?: throw IllegalArgumentException("$key holds no grade changes")
        // Lenient parsing; a JSON null gives null, which orEmpty turns into an empty list and so
        // into no rows.
        val changes = JsonHelper.moshi.adapter<List<NotificationUpdateItem<Grade>>>(
            Types.newParameterizedType(
                List::class.java,
                Types.newParameterizedType(NotificationUpdateItem::class.java, Grade::class.java)
            )
        ).lenient().fromJson(serialized).orEmpty()
        // Example: ADDED a, DELETED b, ADDED c gives [added title (2), a, c, deleted title (1),
        // b], with order inside a group following the JSON. getQuantityString gets the count
        // twice: once to pick the plural form and once as the format argument.
        return listOf(
            NotificationUpdateType.ADDED to R.plurals.grades_added_label,
            NotificationUpdateType.UPDATED to R.plurals.grades_updated_label,
            NotificationUpdateType.DELETED to R.plurals.grades_deleted_label
        ).flatMap { (type, title) ->
            val grades = changes.filter { it.type == type }.map { GradesNotificationItemUi(it.item) }
            // An empty group gets no title row.
            if (grades.isEmpty()) grades
            else listOf(NotificationItemUi.TitleItemUi(context.resources.getQuantityString(title, grades.size, grades.size))) + grades
        }
    }
}
