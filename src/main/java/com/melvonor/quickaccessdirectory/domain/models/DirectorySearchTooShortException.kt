package com.melvonor.quickaccessdirectory.domain.models

/**
 * The server refused a search as too short (400); [minimalLength] is the shortest query it
 * accepts, when it tells.
 */
class DirectorySearchTooShortException(val minimalLength: Int?, cause: Throwable) :
    Exception("Search query too short", cause)
