package com.melvonor.quickaccessdirectory.utils.statistic

import com.melvonor.core.statistics.StatSender

/**
 * Sent when an entry stops being a favourite. A blank or missing key falls back to the default one.
 */
class DirectoryRemoveFavoriteClickStatSender(key: String? = null) :
    StatSender.ClickStatSender(QuickAccessDirectoryStatConst.clickOnDirectoryRemoveFavoriteKey(key))
