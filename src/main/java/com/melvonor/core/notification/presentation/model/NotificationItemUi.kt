package com.melvonor.core.notification.presentation.model

/**
 * A row of a notification screen: a feature's item ([ItemUi]) or a group title ([TitleItemUi]).
 * Open to subclassing from the features' packages.
 */
abstract class NotificationItemUi {

    /**
     * Base of the features' data rows, which the adapter creates through onCreateViewHolderData.
     */
    abstract class ItemUi : NotificationItemUi()

    /**
     * Titles carry no id, so their text identifies them; two groups with the same title count as
     * one row.
     */
    data class TitleItemUi(val title: String) : NotificationItemUi() {
        override fun <T : NotificationItemUi> areItemsTheSame(newItem: T): Boolean =
            newItem is TitleItemUi && title == newItem.title

        /**
         * A title has nothing but its text, so being the same row means having the same content.
         */
        override fun <T : NotificationItemUi> areContentSame(newItem: T): Boolean =
            areItemsTheSame(newItem)
    }

    /**
     * True when newItem stands for the same row, so a change is shown as an update rather than a
     * removal and an insertion.
     */
    abstract fun <T : NotificationItemUi> areItemsTheSame(newItem: T): Boolean

    abstract fun <T : NotificationItemUi> areContentSame(newItem: T): Boolean
}
