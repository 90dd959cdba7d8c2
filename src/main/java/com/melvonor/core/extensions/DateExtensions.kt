package com.melvonor.core.extensions

import java.time.LocalDate
import java.time.ZoneId

/** Start of the day in the device's time zone, in epoch milliseconds. */
fun LocalDate.toMillis(): Long = atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
