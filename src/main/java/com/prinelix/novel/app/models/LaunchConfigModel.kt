package com.prinelix.novel.app.models

import app.util.orFalse
/**
 * A null config or a null flag both count as disabled, so this never throws.
 */
fun getIsFlutterModuleEnabled(configModel: LaunchConfigModel?) : Boolean {
    return configModel?.isFlutterModuleEnabled.orFalse()
}
