package vm

/** The local notification last scheduled: when it shows and the entity it opens. */
data class LocalNotificationData(val lastTime: Long?, val entityId: String?)
