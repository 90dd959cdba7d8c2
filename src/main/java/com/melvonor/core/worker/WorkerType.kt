package com.melvonor.core.worker

/**
 * Marks the type a background worker is known by.
 */
interface WorkerType
