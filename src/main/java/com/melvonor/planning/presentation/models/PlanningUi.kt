package com.melvonor.planning.presentation.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.LocalDate

/**
 * An event as screens show it; [isEdusignRegistered] once the user asked for its Edusign reminder.
 */
@Parcelize
data class PlanningUi(
    val uid: String,
    val title: String,
    val dtstart: String,
    val dtend: String,
    val location: String?,
    val description: String?,
    val picture: String?,
    val edusign: Boolean,
    val isEdusignRegistered: Boolean = false
) : Parcelable

/**
 * The planning's events with the timestamp of the answer they come from.
 */
data class PlanningListUiItem(val timestamp: String, val planningList: List<PlanningUi>)

/**
 * The groups offered in the filter dialog and the search [query] they are filtered by.
 */
data class PlanningGroupsUi(val items: List<Item>, val query: String = "") {
    /**
     * Equality covers all three fields, so a checked and an unchecked copy of one group differ;
     * checked defaults to false, which leaves remote groups unselected.
     */
    data class Item(val id: String, val name: String, val checked: Boolean = false)
}

/**
 * The number of events on a day, for the calendar's dots.
 */
data class CalendarViewEventCountUi(val date: LocalDate, val count: Int)
