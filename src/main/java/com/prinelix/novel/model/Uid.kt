/*
 * A list of strings whose size, contains, indexOf and lastIndexOf overrides only call ArrayList,
 * so it behaves like a plain ArrayList.
 */
package com.prinelix.novel.model

class Uid : ArrayList<String>() {
    override val size: Int
        get() = super.size

    override operator fun contains(element: String): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: String): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: String): Int {
        return super.lastIndexOf(element)
    }
}
