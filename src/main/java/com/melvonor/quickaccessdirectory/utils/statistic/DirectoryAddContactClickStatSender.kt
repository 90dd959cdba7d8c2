package com.melvonor.quickaccessdirectory.utils.statistic

import com.melvonor.core.statistics.StatSender

/**
 * Sent when an entry is added to the phone's contacts. A blank or missing key falls back to the default one.
 */
class DirectoryAddContactClickStatSender(key: String? = null) :
    StatSender.ClickStatSender(QuickAccessDirectoryStatConst.clickOnDirectoryAddContactKey(key))
