package com.melvonor.library.compose

import androidx.compose.ui.unit.dp

/**
 * The spacings the Compose screens share, from the smallest to the largest, so paddings and gaps
 * stay on one scale across features.
 */
object Dimens {
    /**
     * Each step doubles up to 8.dp, then grows by 4.dp.
     */
    val zeroSpacing = 0.dp
    val smallSpacing = 2.dp
    val defaultSpacing = 4.dp
    val normalSpacing = 8.dp
    val semiBigSpacing = 12.dp
    val bigSpacing = 16.dp
}
