package com.melvonor.quickaccessdirectory.presentation.models

/** The tabs of the quick access and directory screen; the name is the tab's text. */
enum class QuickAccessDirectoryFragmentType {
    /**
     * The default parameters list both constants, in this order.
     */
    CONTACT,
    SEARCH
}
