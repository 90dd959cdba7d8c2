package com.melvonor.core.extensions

val String.Companion.empty: String
    get() = ""

/**
 * True only for a non-null value with at least one non-whitespace character.
 */
fun CharSequence?.isNotNullOrBlank(): Boolean = !isNullOrBlank()

/** The receiver, unless it is null or blank. */
fun String?.takeIfNotNullOrBlank(): String? = if (isNullOrBlank()) null else this
