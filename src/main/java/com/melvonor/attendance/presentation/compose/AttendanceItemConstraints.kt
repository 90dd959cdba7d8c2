/*
 * Lays out one attendance entry inside a ConstraintLayoutScope supplied by the caller. Invoking
 * the instance as a composable clears the scope and creates two references. It formats the item's
 * start and end timestamps into a date and two short times for a range card, which is pinned to
 * the top end. A details row holding the title and description fills the space to the card's
 * start.
 */
package com.melvonor.attendance.presentation.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import com.melvonor.attendance.presentation.models.AttendanceUi
import com.melvonor.core.utils.DateUtils
import com.melvonor.library.compose.DateTimeRangeCard
import com.melvonor.library.compose.Dimens
import com.melvonor.library.compose.component.extended.AppTextBodyMedium
import com.melvonor.library.compose.component.extended.AppTextTitleMedium

class AttendanceItemConstraints(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val item: AttendanceUi,
) {

    @Composable
    operator fun invoke() {
        scope.run {
            // Clears references and constraints left from an earlier composition of this scope, so
            // createRefs starts from a clean set rather than adding to old ones.
            reset()

            val (dateTimeRef, detailsRef) = createRefs()

            // Keyed on the timestamps, so a row recomposed with another item shows that item's times.
            val date = remember(item.start) { DateUtils.convertDateTimestampToMmmDLocale(item.start) }
            val startTime = remember(item.start) { DateUtils.convertDateTimestampToShortTime(item.start) }
            val endTime = remember(item.end) { DateUtils.convertDateTimestampToShortTime(item.end) }
            DateTimeRangeCard(
                date = date,
                startTime = startTime,
                endTime = endTime,
                modifier = Modifier.constrainAs(dateTimeRef) {
                    // dateTimeRef and detailsRef link to each other, forming a horizontal
                    // chain; the details take whatever width the card leaves.
                    start.linkTo(detailsRef.end)
                    end.linkTo(parent.end)
                    // Only end and top are pinned to the parent, so the card keeps its own size at
                    // the top end corner.
                    top.linkTo(parent.top)
                },
            )

            Row(
                modifier = Modifier.constrainAs(detailsRef) {
                    start.linkTo(parent.start)
                    end.linkTo(dateTimeRef.start)
                    top.linkTo(parent.top)
                    // Pinning both top and bottom to the parent lets the fillToConstraints height
                    // below stretch the row across the whole layout height.
                    bottom.linkTo(parent.bottom)

                    // Width spans from the parent start up to the card's start, so longer card
                    // text narrows the details area.
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Insets the text column from the start edge by the big spacing.
                Spacer(modifier = Modifier.width(Dimens.bigSpacing))
                Column(
                    modifier = Modifier
                        .padding(vertical = Dimens.normalSpacing),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    AppTextTitleMedium(
                        text = item.title,
                    )
                    Spacer(modifier = Modifier.height(Dimens.bigSpacing))
                    // Blank details, such as an empty or whitespace-only string, are shown as "-"
                    // so the second line never renders empty.
                    AppTextBodyMedium(
                        text = item.details.ifBlank { "-" },
                        color = MaterialTheme.colorScheme.outline,
                    )
                }
            }
        }
    }
}
