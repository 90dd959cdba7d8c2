package com.melvonor.core.presentation.recyclerviews.adapters.models

/** A list row that tells its view type. */
interface UiItem {
    /**
     * Rows with different layouts must return different values.
     */
    fun getType(): Int
}
