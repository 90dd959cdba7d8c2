package com.melvonor.core.domain.usecase

import io.reactivex.Single

/** A use case that reads its data from the server, or from the HTTP cache first. */
interface BaseUseCase<T> {
    val remote: Single<T>
    /**
     * Both are Single, so each emits one value or one error.
     */
    val cache: Single<T>
}
