package com.prinelix.novel.model

import ch.c_2

/**
 * Payload sits under the "result" key; a response without it yields a null deviceInstallData.
 */
data class DeviceInstallResponseResultWrapper(
    @c_2("result")
    val deviceInstallData: DeviceInstallData?
)
