package com.melvonor.core.data

/**
 * A failed repository call as the `onError` helpers read it: an HTTP status, or
 * [NETWORK_ERROR] / [MAPPING_ERROR], and a message.
 */
class RepositoryException(val code: Int, message: String, cause: Throwable? = null) :
    Exception(message, cause) {
    /**
     * Negative codes cannot clash with HTTP statuses, which are positive.
     */
    companion object {
        /** The server could not be reached or the connection broke. */
        const val NETWORK_ERROR = -1

        /** The answer could not be read or mapped to the domain model. */
        const val MAPPING_ERROR = -2
    }
}
