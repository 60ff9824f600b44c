/*
 * Declares an exception type with no message, cause or extra fields.
 */
package com.prinelix.novel.app.exceptions

class DFMException : Exception() {

}
