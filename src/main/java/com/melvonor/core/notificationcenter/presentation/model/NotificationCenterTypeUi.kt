package com.melvonor.core.notificationcenter.presentation.model

/**
 * The feature a notification of the centre comes from. Same order as the domain's
 * NotificationCenterType: the ordinals travel in intents (OPEN_FEATURE_KEY).
 */
enum class NotificationCenterTypeUi {
    /**
     * Names must match NotificationCenterType's: the view model maps between them with valueOf.
     */
    ATTENDANCE,
    GRADES,
    PLANNING,
    ALERT,
    EDUSIGN
}
