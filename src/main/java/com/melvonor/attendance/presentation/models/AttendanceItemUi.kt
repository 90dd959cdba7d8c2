/*
 * Models the two row kinds of the attendance list, an attendance entry and a duration header, and
 * lets DiffUtil compare them. DIFF_UTIL forwards each check to the old item's own methods. getType
 * gives the ordinal of the matching AttendanceDisplayType as the view type.
 */
package com.melvonor.attendance.presentation.models

import androidx.annotation.Keep
import androidx.recyclerview.widget.DiffUtil

import com.melvonor.core.presentation.recyclerviews.adapters.models.UiItem

import java.io.Serializable

sealed class AttendanceItemUi : UiItem, Serializable {
    /**
     * Attendance item
     */
    @Keep
    data class AttendanceUi(
        val uid: String,
        val title: String,
        val start: String,
        val end: String,
        val details: String,
        val justified: Boolean,
        val justification: String?,
        val duration: Int = 0
    ) : AttendanceItemUi(), Serializable {

        /**
         * Any AttendanceUi matches any other, since uid is not compared; differing entries then
         * fall through to areContentSame.
         */
        override fun <T : AttendanceItemUi> areItemsTheSame(newItem: T): Boolean {
            return newItem is AttendanceUi
        }

        /**
         * Compares every field except uid; a different row kind is never equal.
         */
        override fun <T : AttendanceItemUi> areContentSame(newItem: T): Boolean {
            return (newItem is AttendanceUi &&
                    title == newItem.title &&
                    start == newItem.start &&
                    end == newItem.end &&
                    details == newItem.details &&
                    justified == newItem.justified &&
                    justification == newItem.justification &&
                    duration == newItem.duration)
        }

        /**
         * DATA's ordinal, 1, lets AttendanceDisplayType.valueFromOrdinal map the view type back.
         */
        override fun getType(): Int {
            return AttendanceDisplayType.DATA.ordinal
        }

        companion object {
            /**
             * Fixed so that Java serialization of this entry does not depend on a computed class
             * version.
             */
            private const val serialVersionUID = 1L
        }
    }

    /**
     * Duration item
     */
    data class DurationItemUi(
        val duration: String?
    ) : AttendanceItemUi() {
        /**
         * HEADER's ordinal, 0, marks duration rows.
         */
        override fun getType(): Int {
            return AttendanceDisplayType.HEADER.ordinal
        }

        override fun <T : AttendanceItemUi> areItemsTheSame(newItem: T): Boolean {
            return newItem is DurationItemUi
        }

        override fun <T : AttendanceItemUi> areContentSame(newItem: T): Boolean {
            // A null duration equals only another null duration.
            return newItem is DurationItemUi && duration == newItem.duration
        }
    }

    /**
     * Tells if two items are the same.
     */
    abstract fun <T : AttendanceItemUi> areItemsTheSame(newItem: T): Boolean

    /**
     * Tells if two items have the same content.
     */
    abstract fun <T : AttendanceItemUi> areContentSame(newItem: T): Boolean

    companion object {
        private const val serialVersionUID = 1L

        /**
         * Shared callback for list diffing; it calls the old item's methods with the new item, so
         * a header compared with an entry is always different.
         */
        val DIFF_UTIL = object : DiffUtil.ItemCallback<AttendanceItemUi>() {
            override fun areItemsTheSame(
                oldItem: AttendanceItemUi,
                newItem: AttendanceItemUi
            ): Boolean {
                return oldItem.areItemsTheSame(newItem)
            }

            override fun areContentsTheSame(
                oldItem: AttendanceItemUi,
                newItem: AttendanceItemUi
            ): Boolean {
                return oldItem.areContentSame(newItem)
            }
        }
    }
}
