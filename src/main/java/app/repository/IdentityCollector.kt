/*
 * Returns the given Retrofit response unchanged, with no checks or side effects.
 */
package app.repository

import retrofit2.Response

class IdentityCollector() {

    suspend fun start(response: Response<*>): Response<*> = response
}
