package server

/**
 * Listener for server events.
 * The first three callbacks do nothing unless overridden.
 */
abstract class ServerListener {

    open fun onServerCreated(server: String){}

    open fun onServerUpdated(server : String){}

    open fun onServerRemoved(server : String){}

    /**
     * Every subclass must handle messages and connection changes, since these four callbacks have
     * no default.
     */
    abstract fun onServerMessage(id: String, type: String)

    abstract fun onServerConnected(id: String)

    abstract fun onServerDisconnected(id: String)

    abstract fun onServerFailed(id: String)
}
