/*
 * Click statistic whose key is the caller's key or a fallback.
 */
package com.melvonor.studentcard.utils.statistic

import com.melvonor.core.statistics.StatSender

class StudentCardOpenStatSender(
    key: String? = null
) : StatSender.ClickStatSender(StudentCardStatConst.clickOnStudentCardKey(key))
