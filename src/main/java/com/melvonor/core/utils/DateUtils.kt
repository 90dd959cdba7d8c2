package com.melvonor.core.utils

import android.text.format.DateFormat
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/**
 * Formats the server's timestamps (`2024-01-15 08:30:00 +0100`) for display, in the wall time of
 * the timestamp's own offset.
 */
object DateUtils {
    /**
     * Z expects offsets like +0100; a timestamp without one throws DateTimeParseException.
     * Locale.ROOT keeps parsing independent of the device.
     */
    private val TIMESTAMP: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss Z", Locale.ROOT)

    /** Month abbreviation and day in the device's locale, e.g. `Jan 15` or `15 janv.`. */
    fun convertDateTimestampToMmmDLocale(timestamp: String): String {
        val locale = Locale.getDefault()
        // getBestDateTimePattern orders and punctuates month and day for the locale, which a fixed
        // pattern would not.
        return DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(locale, "MMMd"), locale)
            .format(ZonedDateTime.parse(timestamp, TIMESTAMP))
    }

    /** Short time in the device's locale, e.g. `8:30 AM` or `08:30`. */
    fun convertDateTimestampToShortTime(timestamp: String): String =
        DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(Locale.getDefault())
            .format(ZonedDateTime.parse(timestamp, TIMESTAMP))
}
