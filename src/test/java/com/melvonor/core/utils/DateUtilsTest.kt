package com.melvonor.core.utils

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.util.Locale

@RunWith(AndroidJUnit4::class)
class DateUtilsTest {
    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    @Test
    fun timestampsShowInTheirOwnOffsetAndTheDeviceLocale() {
        val timestamp = "2024-01-05 18:30:00 +0100"
        Locale.setDefault(Locale.US)
        assertEquals("Jan 5", DateUtils.convertDateTimestampToMmmDLocale(timestamp))
        assertEquals("6:30 PM", DateUtils.convertDateTimestampToShortTime(timestamp))
        Locale.setDefault(Locale.FRANCE)
        assertEquals("5 janv.", DateUtils.convertDateTimestampToMmmDLocale(timestamp))
        assertEquals("18:30", DateUtils.convertDateTimestampToShortTime(timestamp))
    }
}
