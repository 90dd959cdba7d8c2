package com.melvonor.quickaccessdirectory.utils.statistic

import com.melvonor.core.statistics.StatSender

/**
 * Sent when an entry becomes a favourite. A blank or missing key falls back to the default one.
 */
class DirectoryAddFavoriteClickStatSender(key: String? = null) :
    StatSender.ClickStatSender(QuickAccessDirectoryStatConst.clickOnDirectoryAddFavoriteKey(key))
