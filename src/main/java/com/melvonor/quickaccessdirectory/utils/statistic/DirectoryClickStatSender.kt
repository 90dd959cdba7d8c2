package com.melvonor.quickaccessdirectory.utils.statistic

import com.melvonor.core.statistics.StatSender

/**
 * Sent when a directory entry's details open. A blank or missing key falls back to the default one.
 */
class DirectoryClickStatSender(key: String? = null) :
    StatSender.ClickStatSender(QuickAccessDirectoryStatConst.clickOnDirectoryKey(key))
