package com.melvonor.core.data.dataremote.mapper

/** Maps a remote (JSON) model to its domain model. */
interface RemoteMapper<R, D> {
    /**
     * A throw here reaches callers as a RepositoryException through BaseRepositoryResponseHandler.
     */
    fun mapToDomain(dataRemote: R): D
}
