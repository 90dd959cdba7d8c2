package com.melvonor.core.notificationcenter.domain.model

/**
 * The feature a stored notification comes from; the notification centre opens its screen.
 * Same order as NotificationCenterTypeUi: the ordinals travel in intents (OPEN_FEATURE_KEY).
 */
enum class NotificationCenterType {
    /**
     * Only append: intents carry the ordinals, and stored entries keep the name.
     */
    ATTENDANCE,
    GRADES,
    PLANNING,
    ALERT,
    EDUSIGN
}
