/*
 * Holds one comment attachment as mutable fields copied from the constructor, with s3Url starting
 * null. For type "image" the extension argument is ignored and derived from the file instead,
 * staying null if no file is given.
 */
package com.prinelix.novel.app.models

import java.io.File

class CommentData(type: String?, file: File?, fileType: String?, extension: String?) {

    var type: String? = null
    var file: File? = null
    var fileType: String? = null
    var extension: String? = null
    var s3Url: String? = null

    init {
        this.type = type
        this.file = file
        this.fileType = fileType

        // Images take their extension from the file path
        if (type == "image") {
            if (file != null) {
                val path = file.path
                // Splitting on every dot and taking the last piece turns "/a/b.photo.jpg" into
                // "jpg"; a path with no dot yields the whole path, since split never returns an
                // empty list.
                val helper = path.split(".")
                if (helper.isNotEmpty()) {
                    this.extension = helper[helper.size - 1]
                }
            }
        } else {
            this.extension = extension
        }
    }
}
