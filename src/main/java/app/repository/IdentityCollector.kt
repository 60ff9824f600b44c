package app.repository

import q20.y_2

class IdentityCollector() {

    suspend fun start(response: y_2<*>): y_2<*> = response
}
