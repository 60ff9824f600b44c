package app.repository

import retrofit2.Response as y_2

class IdentityCollector() {

    suspend fun start(response: y_2<*>): y_2<*> = response
}
