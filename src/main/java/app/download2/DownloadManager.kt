/*
 * Process-wide holder of the download configuration and executors. getOrCreateInstance and
 * getConfig both create their object lazily: a null check, then a lock on the DownloadManager
 * class, then a second check inside the lock, so concurrent first calls build only one object.
 */
package app.download2

import app.network2.DownloadConfig
import app.network2.OkHttpConnection

class DownloadManager private constructor() {
    private var config: DownloadConfig? = null
    val executors: ExecutorProvider = DefaultExecutorProvider()

    // Lazily creates the shared config and hands out a clone of it
    fun getConfig(): DownloadConfig {
        if (config == null) {
            synchronized(DownloadManager::class) {
                if (config == null) {
                    config = OkHttpConnection()
                }
            }
        }
        // Callers get clone() of the shared OkHttpConnection, not the stored instance itself.
        return config!!.clone()
    }

    companion object {
        var instance: DownloadManager? = null
            get() {
                return field
            }

        // Thread-safe lazy singleton getter with double-check locking
        fun getOrCreateInstance(): DownloadManager {
            if (instance == null) {
                synchronized(DownloadManager::class) {
                    if (instance == null) {
                        instance = DownloadManager()
                    }
                }
            }
            return instance!!
        }
    }
}
