package com.microsoft.clarity.q

abstract class o_2 {
    companion object {
        /**
         * Loads a class by name, caching the result for later lookups.
         */
        @JvmStatic
        @Throws(ClassNotFoundException::class)
        fun a(name: String): Class<*> {
            val cache: MutableMap<String, Class<*>> = p_2.a
            // A failed Class.forName propagates and caches nothing, so a later call for the same
            // name retries the lookup.
            if (cache[name] == null) {
                val loadedClass = Class.forName(name)
                cache.put(name, loadedClass)
            }
            return cache[name]!!
        }
    }
}
