/*
 * Turns a serialized notification payload from a Bundle into rows for the notification list. A
 * lenient Moshi adapter parses the JSON string under the given key into
 * NotificationUpdateItem<Attendance> values. Their attendances are then split by the justified
 * flag. Each non-empty group becomes a pluralized title row followed by that group's mapped rows.
 */
package com.melvonor.attendance.presentation.viewmodels

import android.content.Context
import android.os.Bundle

import com.melvonor.attendance.R
import com.melvonor.attendance.domain.models.Attendance
import com.melvonor.attendance.presentation.mappers.AttendanceNotificationItemUiMapper
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.notification.presentation.model.NotificationItemUi
import com.melvonor.core.notification.presentation.viewmodel.NotificationViewModel
import com.melvonor.core.notificationcenter.presentation.model.NotificationUpdateItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types

class AttendanceNotificationViewModel : NotificationViewModel() {
    /**
     * For 2 unjustified attendances and 1 justified one, the result is the unjustified title with
     * quantity 2, the mapped unjustified rows, then the justified title with quantity 1 and the
     * mapped justified row.
     */
    override fun getDataFromBundle(
        context: Context,
        bundle: Bundle,
        key: String
    ): List<NotificationItemUi> {
        // If the key has no value, the elvis branch below throws IllegalArgumentException;
        // malformed JSON fails inside fromJson instead.
        return bundle.getString(key)?.let { serialized ->
            val nType = Types.newParameterizedType(
                NotificationUpdateItem::class.java,
                Attendance::class.java
            )
            // Builds the runtime type List<NotificationUpdateItem<Attendance>> so Moshi can
            // resolve the generic element type that erasure hides.
            val nListType = Types.newParameterizedType(
                List::class.java,
                nType
            )
            // lenient() lets the adapter accept JSON that strict parsing would reject.
            val adapter: JsonAdapter<List<NotificationUpdateItem<Attendance>>> =
                JsonHelper.moshi.adapter<List<NotificationUpdateItem<Attendance>>>(nListType).lenient()
            // A JSON null parses to no items, so the result is an empty list with no titles.
            adapter.fromJson(serialized).orEmpty().let { itemList ->
                itemList.filter { it.item.justified }.map { it.item }.let { justifiedList ->
                    itemList.filter { it.item.justified.not() }.map { it.item }
                        .let { unjustifiedList ->
                            // Unjustified entries are listed before justified ones
                            mutableListOf<NotificationItemUi>().apply {
                                // A group gets a title only when it has entries, and the plural
                                // form is chosen by the group's size.
                                if (unjustifiedList.isNotEmpty()) {
                                    add(
                                        NotificationItemUi.TitleItemUi(
                                            context.resources.getQuantityString(
                                                R.plurals.attendance_notification_unjustified,
                                                unjustifiedList.size
                                            )
                                        )
                                    )
                                    addAll(
                                        AttendanceNotificationItemUiMapper.mapListDomainToUi(
                                            unjustifiedList
                                        )
                                    )
                                }
                                if (justifiedList.isNotEmpty()) {
                                    add(
                                        NotificationItemUi.TitleItemUi(
                                            context.resources.getQuantityString(
                                                R.plurals.attendance_notification_justified,
                                                justifiedList.size
                                            )
                                        )
                                    )
                                    addAll(
                                        AttendanceNotificationItemUiMapper.mapListDomainToUi(
                                            justifiedList
                                        )
                                    )
                                }
                            }
                        }
                }
            }
        } ?: throw IllegalArgumentException(
            "The key $key must contains serialized String of List<Pair<NotificationUpdateType, Attendance>>"
        )
    }
}
