/*
 * Empty sealed marker type whose implementors must share this module and package.
 */
package com.prinelix.novel.ads.model

sealed interface PfmAdModel {
}
