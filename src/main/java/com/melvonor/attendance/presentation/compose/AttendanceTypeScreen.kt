/*
 * Shows the attendances of one type, justified or unjustified, taken from a shared UI state,
 * either as a single empty-state card or as a scrollable list. A chain of remembered derived
 * states turns the state's attendance list into a filtered list, then a summed duration, then a
 * formatted total, plus an emptiness flag. Each link reads the one before it, so a change in the
 * UI state flows down the chain and recomputes only what depends on it. The dashboard flag changes
 * the empty card's vertical padding and hides the total-time card.
 */
package com.melvonor.attendance.presentation.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.melvonor.attendance.R
import com.melvonor.attendance.presentation.models.AttendanceType
import com.melvonor.attendance.presentation.models.AttendanceUiState
import com.melvonor.core.extensions.empty
import com.melvonor.library.compose.Dimens
import com.melvonor.library.compose.component.AppCard
import com.melvonor.library.compose.component.extended.AppTextBodyMedium
import com.melvonor.library.compose.component.extended.AppTextTitleMedium

@Composable
fun AttendanceTypeScreen(
    uiState: State<AttendanceUiState>,
    type: AttendanceType,
    isDashboard: Boolean
) {
    // The filter reads uiState.value inside derivedStateOf, so it reruns whenever the state
    // changes. Entries are kept only when their justified flag matches the requested type; any
    // other type value keeps none.
    val attendances = remember {
        derivedStateOf {
            uiState.value.attendances.filter {
                (type == AttendanceType.JUSTIFIED && it.justified) || (type == AttendanceType.UNJUSTIFIED && it.justified
                    .not())
            }
        }
    }

    // Sums the durations of the filtered entries only, so the total belongs to one type; an empty
    // list gives 0.
    val duration = remember {
        derivedStateOf {
            attendances.value.sumOf { it.duration }
        }
    }

    // Total duration in minutes, shown as " Xmin", " Xh" or " XhY"
    val hourToDisplay = remember {
        // A total of zero or less gives the empty string, which later hides the total card even
        // when the list has entries.
        derivedStateOf {
            when {
                duration.value > 0 -> {
                    when {
                        duration.value < 60 -> " ${duration.value}min"
                        else -> {
                            // Integer division and remainder split the total, the minutes on two
                            // digits. For example, 135 gives " 2h15", 125 gives " 2h05" and 120
                            // gives " 2h".
                            val totalHours = duration.value / 60
                            val remainingMinutes = duration.value % 60
                            when {
                                remainingMinutes > 0 -> " ${totalHours}h${"%02d".format(remainingMinutes)}"
                                else -> " ${totalHours}h"
                            }
                        }
                    }
                }
                else -> String.empty
            }
        }

    }

    // Deriving the flag means readers recompose only when emptiness flips, not on every change to
    // the list.
    val isAttendanceEmpty = remember {
        derivedStateOf {
            attendances.value.isEmpty()
        }
    }

    // The empty case shows only a message card; the list and the total are never composed.
    if (isAttendanceEmpty.value) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    horizontal = Dimens.bigSpacing,
                    vertical = if (isDashboard) Dimens.semiBigSpacing else Dimens.normalSpacing
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The message card fills the width so its centred text sits in the middle of the
            // screen.
            AppCard(modifier = Modifier.fillMaxWidth()) {
                // Any type other than JUSTIFIED falls to the unjustified message.
                val textToDisplay = when (type) {
                    AttendanceType.JUSTIFIED -> stringResource(R.string.attendance_justified_no_data)
                    else -> stringResource(R.string.attendance_unjustified_no_data)
                }

                AppTextBodyMedium(
                    text = textToDisplay,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Dimens.bigSpacing),
                    textAlign = TextAlign.Center,
                )
            }
        }
    } else {
        // Padding goes in contentPadding, so it scrolls with the items instead of clipping them.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            contentPadding = PaddingValues(
                horizontal = Dimens.bigSpacing,
                vertical = Dimens.normalSpacing
            ),
            verticalArrangement = Arrangement.spacedBy(Dimens.normalSpacing),
        ) {
            // The list is non-empty here, so the total is missing only on the dashboard or when
            // the durations add up to zero or less.
            if (hourToDisplay.value.isNotEmpty() && isDashboard.not()) {

                item {
                    AppCard(modifier = Modifier.fillMaxWidth()) {
                        val textToDisplay = when (type) {
                            // The formatted total already starts with a space, so with the added
                            // space a label is followed by two spaces, as in label + "  2h15".
                            AttendanceType.JUSTIFIED -> stringResource(R.string.attendance_justified_total_time) + " " + hourToDisplay.value
                            else -> stringResource(R.string.attendance_unjustified_total_time) + " " + hourToDisplay.value
                        }

                        AppTextTitleMedium(
                            text = textToDisplay,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(Dimens.bigSpacing),
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }


            // One row per filtered entry, in the order of the state's list. Without keys, rows are
            // tracked by position.
            items(attendances.value) {
                AttendanceItem(
                    it
                )
            }
        }
    }
}
