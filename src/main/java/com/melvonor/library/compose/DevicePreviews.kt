package com.melvonor.library.compose

/**
 * Marks a composable as a device preview. The Compose preview tooling isn't a dependency of
 * this build, so this is a plain annotation that only names the intent.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class DevicePreviews
