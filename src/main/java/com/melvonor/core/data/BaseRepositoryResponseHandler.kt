package com.melvonor.core.data

import com.melvonor.core.data.dataremote.mapper.RemoteMapper
import com.squareup.moshi.JsonEncodingException
import io.reactivex.Single
import retrofit2.HttpException
import java.io.IOException

/**
 * Maps a remote answer to the domain and turns every failure into a [RepositoryException].
 */
object BaseRepositoryResponseHandler {

    /**
     * The first onErrorResumeNext converts transport errors before map; the second catches a
     * throwing mapToDomain. An exception already converted by the first passes the second
     * unchanged, because toRepositoryException returns a RepositoryException as is.
     */
    fun <R, D> handleResult(remoteService: Single<R>, baseMapper: RemoteMapper<R, D>): Single<D> =
        remoteService
            .onErrorResumeNext { error: Throwable -> Single.error(toRepositoryException(error)) }
            .map { baseMapper.mapToDomain(it) }
            .onErrorResumeNext { error: Throwable -> Single.error(toRepositoryException(error)) }

    /** HTTP status for HTTP errors, [RepositoryException.NETWORK_ERROR] for I/O, else mapping. */
    fun toRepositoryException(error: Throwable): RepositoryException = when (error) {
        is RepositoryException -> error
        is HttpException -> RepositoryException(error.code(), "HTTP ${error.code()} ${error.message()}", error)
        // malformed JSON is an IOException too, but it is the answer that is wrong
        is JsonEncodingException -> RepositoryException(RepositoryException.MAPPING_ERROR, error.message ?: error.toString(), error)
        is IOException -> RepositoryException(RepositoryException.NETWORK_ERROR, error.message ?: error.toString(), error)
        else -> RepositoryException(RepositoryException.MAPPING_ERROR, error.message ?: error.toString(), error)
    }
}
