package com.melvonor.knowledgebase.data.dataremote.models

/** A visitor profile (e.g. future student, parent) that the articles can be filtered by. */
data class ProfileKnowledgebaseRemote(val id: String, val name: String)
