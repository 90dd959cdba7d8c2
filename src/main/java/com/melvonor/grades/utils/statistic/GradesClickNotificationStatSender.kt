/*
 * Click statistic for grades notifications, under the caller's key or the default.
 */
package com.melvonor.grades.utils.statistic

import com.melvonor.core.statistics.StatSender

class GradesClickNotificationStatSender(key: String? = null) :
    StatSender.ClickStatSender(GradesStatConst.clickOnNotificationKey(key))
