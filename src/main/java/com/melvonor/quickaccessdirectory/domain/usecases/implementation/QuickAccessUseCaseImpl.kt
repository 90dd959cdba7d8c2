/*
 * Maps BaseUseCase's two sources onto the repository: remote to the plain client's read, cache to
 * the cache-enabled one. Each getter returns a new Single, not yet subscribed.
 */
package com.melvonor.quickaccessdirectory.domain.usecases.implementation

import com.melvonor.quickaccessdirectory.domain.boundaries.QuickAccessRepository
import com.melvonor.quickaccessdirectory.domain.models.QuickAccessList
import com.melvonor.quickaccessdirectory.domain.usecases.QuickAccessUseCase
import io.reactivex.Single

class QuickAccessUseCaseImpl(private val repository: QuickAccessRepository) : QuickAccessUseCase {
    override val remote: Single<QuickAccessList>
        get() = repository.quickAccess

    override val cache: Single<QuickAccessList>
        get() = repository.quickAccessCache
}
