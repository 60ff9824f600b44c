/*
 * Empty open base type whose subclasses inherit Java Serializable support.
 */
package com.prinelix.novel.app.models

import java.io.Serializable

open class Data: Serializable {

}
