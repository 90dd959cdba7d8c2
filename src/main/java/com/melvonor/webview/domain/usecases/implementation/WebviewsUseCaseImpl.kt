/*
 * Implements WebviewsUseCase over any WebviewsRepository.
 */
package com.melvonor.webview.domain.usecases.implementation

import com.melvonor.webview.domain.boundaries.WebviewsRepository
import com.melvonor.webview.domain.models.Webview
import com.melvonor.webview.domain.usecases.WebviewsUseCase
import io.reactivex.Single

/** Forwards straight to the repository. */
class WebviewsUseCaseImpl(private val repository: WebviewsRepository) : WebviewsUseCase {

    /**
     * A getter, so every read returns whatever new Single the repository's getter builds at that
     * moment.
     */
    override val webviews: Single<List<Webview>>
        get() = repository.webviews
}
