/*
 * Empty open Serializable base class, extended by ExternalAdModel so its instances are
 * Serializable.
 */
package com.prinelix.novel.app.ads.model

import java.io.Serializable

open class Data : Serializable{
}
