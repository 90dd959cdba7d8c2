/*
 * A visitor profile in the domain layer, with its id and display name.
 */
package com.melvonor.knowledgebase.domain.models

data class ProfileKnowledgebase(val id: String, val name: String)
