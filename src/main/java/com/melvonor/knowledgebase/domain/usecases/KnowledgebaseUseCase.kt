/*
 * Use case for the knowledge base tree, typed by BaseUseCase over the domain tree.
 */
package com.melvonor.knowledgebase.domain.usecases

import com.melvonor.core.domain.usecase.BaseUseCase
import com.melvonor.knowledgebase.domain.models.Knowledgebase

interface KnowledgebaseUseCase : BaseUseCase<List<Knowledgebase>>
