package com.melvonor.attendance.presentation.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout

import com.melvonor.attendance.presentation.models.AttendanceUi
import com.melvonor.library.compose.component.AppCard

/**
 * One attendance row: a card holding the ConstraintLayout body of [AttendanceItemConstraints].
 * ConstraintLayout itself tracks its helpers and asks for the extra measure pass, so the
 * constraints get no callback of their own.
 */
@Composable
fun AttendanceItem(item: AttendanceUi) {
    AppCard(modifier = Modifier.fillMaxWidth()) {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            // Built for this ConstraintLayout scope and invoked at once, so a new instance is made
            // on every recomposition of the row.
            AttendanceItemConstraints(this, {}, item)()
        }
    }
}
