package com.melvonor.knowledgebase.presentation.models

/** A profile of the filter dialog; [checked] when it is among the stored profiles. */
data class ProfileKnowledgebaseUi(val id: String, val name: String, val checked: Boolean)
