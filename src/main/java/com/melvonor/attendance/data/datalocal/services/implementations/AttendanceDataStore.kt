/*
 * Exposes a Preferences DataStore on any Context, named by DATABASE_NAME.
 */
package com.melvonor.attendance.data.datalocal.services.implementations

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate shares one instance, so no second store should be opened under this name.
 */
val Context.attendanceDataStore: DataStore<Preferences> by preferencesDataStore(
    name = AttendanceLocalServiceImpl.DATABASE_NAME
)
