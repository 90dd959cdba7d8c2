/*
 * Attendance row model for a RecyclerView, Serializable so a whole row can be passed along. It has
 * two comparison paths that do not agree: the AttendanceItemUi overrides treat any two
 * AttendanceUi as the same item, while DIFF_UTIL matches rows by uid and leaves duration out of
 * its content check.
 */
package com.melvonor.attendance.presentation.models

import androidx.recyclerview.widget.DiffUtil
import java.io.Serializable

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
     * Type check only, so identity does not depend on uid in this path.
     */
    override fun <T : AttendanceItemUi> areItemsTheSame(newItem: T): Boolean =
        newItem is AttendanceUi

    override fun <T : AttendanceItemUi> areContentSame(newItem: T): Boolean {
        if (newItem is AttendanceUi)
            return title == newItem.title &&
                    start == newItem.start &&
                    end == newItem.end &&
                    details == newItem.details &&
                    justified == newItem.justified &&
                    justification == newItem.justification &&
                    duration == newItem.duration

        return false
    }

    /**
     * The view type is the ordinal of the DATA display type.
     */
    override fun getType(): Int = AttendanceDisplayType.DATA.ordinal

    companion object {
        private const val serialVersionUID = 1L

        val DIFF_UTIL = object : DiffUtil.ItemCallback<AttendanceUi>() {
            override fun areItemsTheSame(oldItem: AttendanceUi, newItem: AttendanceUi): Boolean {
                // Identity is by uid alone, so edits to any other field count as content changes.
                return oldItem.uid == newItem.uid
            }

            override fun areContentsTheSame(oldItem: AttendanceUi, newItem: AttendanceUi): Boolean {
                // duration is not compared here, so two rows that differ only in duration count as
                // equal in content for this callback.
                return oldItem.title == newItem.title &&
                        oldItem.start == newItem.start &&
                        oldItem.end == newItem.end &&
                        oldItem.details == newItem.details &&
                        oldItem.justified == newItem.justified &&
                        oldItem.justification == newItem.justification
            }
        }
    }
}
