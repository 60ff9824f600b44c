package com.prinelix.novel.model

import java.io.File

class CommentData(type:String?, file: File?,fileType:String? ,extension:String?) {

    var type: String? = type
    var s3Url: String? = null
    var file: File? = file
    var fileType: String? = fileType
    var extension:String? = null

    /**
     * type.equals works on a null type through Kotlin's nullable equals and takes the non-image
     * branch.
     */
    init {  //for images the extension is taken from the file path, otherwise from the argument
        if(type.equals("image")) {
            if (file != null) {
                val filePath = file.path
                // The extension is the text after the last dot in the whole path; with no dot,
                // split returns the full path as a single element, so the path itself becomes the
                // extension.
                val temp = filePath.split(".")

                // split always returns at least one element, so this check always passes.
                if (temp.isNotEmpty()) {
                    this.extension = temp[temp.size - 1]
                }
            }

        }else{
            // When the type is "image" but file is null, the extension argument is ignored and
            // extension stays null.
            this.extension = extension
        }
    }
}
