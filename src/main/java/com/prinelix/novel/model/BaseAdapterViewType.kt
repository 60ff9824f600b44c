/*
 * Contract for items that report an integer view type to an adapter.
 */
package com.prinelix.novel.model

interface BaseAdapterViewType {
    val viewType: Int
}
