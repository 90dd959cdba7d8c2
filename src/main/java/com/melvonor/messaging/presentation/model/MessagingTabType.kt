package com.melvonor.messaging.presentation.model

import androidx.annotation.StringRes
import com.melvonor.messaging.R
import com.melvonor.messaging.domain.models.Message

/** A tab of the messaging screen: its title, its text when empty, and the messages it lists. */
enum class MessagingTabType(@StringRes val label: Int, @StringRes val emptyLabel: Int) {
    UNREAD(R.string.messaging_unread_list, R.string.messaging_no_unread_label),
    ALL(R.string.messaging_all_list, R.string.messaging_no_data_label);

    /**
     * UNREAD keeps the unread ones in order; ALL returns the very list given, not a copy.
     */
    fun filter(messages: List<Message>): List<Message> =
        if (this == UNREAD) messages.filter { !it.read } else messages
}
