package com.radio.prinelix.network.exceptions

/**
 * An API call that failed while the device had no connectivity (AppRepository.reportError).
 */
class ApiCallFailNoInternetException(message: String?, cause: Throwable?) : Exception(message, cause)
