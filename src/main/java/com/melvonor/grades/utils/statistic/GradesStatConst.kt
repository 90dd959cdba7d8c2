package com.melvonor.grades.utils.statistic

import com.melvonor.core.extensions.takeIfNotNullOrBlank

/**
 * Each key is the caller's unless it is null or blank, then the default.
 */
object GradesStatConst {
    /**
     * E.g. null and " " both give "private_notification_grades".
     */
    fun clickOnNotificationKey(key: String? = null) =
        key.takeIfNotNullOrBlank() ?: "private_notification_grades"
}
