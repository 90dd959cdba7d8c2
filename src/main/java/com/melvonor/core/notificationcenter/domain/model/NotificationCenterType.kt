package com.melvonor.core.notificationcenter.domain.model

/**
 * The feature a stored notification comes from; the notification centre opens its screen.
 */
enum class NotificationCenterType {
    ATTENDANCE
}
