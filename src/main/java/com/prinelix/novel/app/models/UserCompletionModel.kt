/*
 * An empty subclass of Data that Java serialization can also write and read.
 */
package com.prinelix.novel.app.models

import java.io.Serializable

class UserCompletionModel : Data(), Serializable {

}
