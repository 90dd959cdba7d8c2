/*
 * Gives the quick access list from the plain client and the cache-enabled client.
 */
package com.melvonor.quickaccessdirectory.domain.boundaries

import com.melvonor.quickaccessdirectory.domain.models.QuickAccessList
import io.reactivex.Single

interface QuickAccessRepository {
    val quickAccess: Single<QuickAccessList>
    val quickAccessCache: Single<QuickAccessList>
}
