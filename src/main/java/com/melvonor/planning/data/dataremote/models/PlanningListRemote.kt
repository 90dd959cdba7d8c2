/*
 * Holds the shapes that the JSON answers are decoded into before the mappers copy them into domain
 * models.
 */
package com.melvonor.planning.data.dataremote.models

/**
 * The planning answer: `{"timestamp": .., "response": [events]}`.
 */
data class PlanningListRemote(val timestamp: String, val response: List<PlanningRemote>)

/**
 * One event as received. Location, description and picture may be null, and edusign is false when
 * the event is built without it.
 */
data class PlanningRemote(
    val uid: String,
    val title: String,
    val dtstart: String,
    val dtend: String,
    val location: String? = null,
    val description: String? = null,
    val picture: String? = null,
    val edusign: Boolean = false
)

/**
 * The groups answer: `{"response": [{"id": .., "name": ..}]}`.
 */
data class PlanningGroupsRemote(val response: List<PlanningGroupRemote>)

data class PlanningGroupRemote(val id: String, val name: String)
