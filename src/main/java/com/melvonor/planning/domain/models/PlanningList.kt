package com.melvonor.planning.domain.models

import java.io.Serializable

/**
 * The events of a planning answer, with the timestamp it carries.
 */
data class PlanningList(val timestamp: String, val planningList: List<Planning>)

/**
 * One event. Dates are the server's timestamps (`2024-01-15 08:30:00 +0100`); [picture] is a key of
 * the configured pictures; [edusign] tells that the event takes an Edusign sign-in.
 */
data class Planning(
    val uid: String,
    val title: String,
    val dtstart: String,
    val dtend: String,
    val location: String?,
    val description: String?,
    val picture: String?,
    val edusign: Boolean = false
) : Serializable

/**
 * A group of students whose events the planning can be filtered on.
 */
data class PlanningGroup(val id: String, val name: String)
