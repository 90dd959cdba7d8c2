/*
 * Types BaseUseCase for the quick access list, read remotely or from cache.
 */
package com.melvonor.quickaccessdirectory.domain.usecases

import com.melvonor.core.domain.usecase.BaseUseCase
import com.melvonor.quickaccessdirectory.domain.models.QuickAccessList

interface QuickAccessUseCase : BaseUseCase<QuickAccessList>
