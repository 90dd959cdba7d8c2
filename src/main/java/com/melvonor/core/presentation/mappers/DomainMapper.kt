package com.melvonor.core.presentation.mappers

/** Maps a domain model to its UI model. */
interface DomainMapper<D, U> {
    fun mapToUi(data: D): U
}
