/*
 * Supplies the student card click statistic key.
 */
package com.melvonor.studentcard.utils.statistic

import com.melvonor.core.extensions.takeIfNotNullOrBlank

object StudentCardStatConst {

    /**
     * Yields the fixed default when takeIfNotNullOrBlank returns null.
     */
    fun clickOnStudentCardKey(key: String? = null): String =
        key.takeIfNotNullOrBlank() ?: "private_studentcard"
}
