/*
 * Use case exposing the visitor profiles as a Single.
 */
package com.melvonor.knowledgebase.domain.usecases

import com.melvonor.knowledgebase.domain.models.ProfileKnowledgebase
import io.reactivex.Single

interface ProfileKnowledgebaseUseCase {
    val profiles: Single<List<ProfileKnowledgebase>>
}
