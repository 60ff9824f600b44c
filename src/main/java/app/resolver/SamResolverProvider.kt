/*
 * Keeps the given resolvers and creates one cache per instance from the storage manager when it is
 * constructed.
 */
package app.resolver

import app.storage.StorageManager

class SamResolverProvider(
    storageManager: StorageManager,
    private val samWithReceiverResolvers: Iterable<*>
) : SamWithReceiverResolver {

    private val resolverCache = storageManager.createCache()
}
