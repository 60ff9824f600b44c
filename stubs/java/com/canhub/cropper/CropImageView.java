// Stand-in for the image cropper's old CanHub CropImageView types (com.canhub.cropper 2.x/3.x is
// served by no registry): the guideline setting and the crop result that the app reads.
package com.canhub.cropper;

import android.net.Uri;

public class CropImageView {
    public enum Guidelines {
        /**
         * Only ON exists here, whereas CanHub's enum also has OFF and ON_TOUCH.
         */
        ON
    }

    public static class CropResult {
        private final Uri uriContent;

        CropResult(Uri uriContent) {
            this.uriContent = uriContent;
        }

        public Uri getUriContent() {
            return uriContent;
        }

        /** The error of a failed crop: no crop fails here. */
        public Exception getError() {
            return null;
        }
    }
}
