// Stand-in for the image cropper's old CanHub API (com.canhub.cropper 2.x/3.x, which no registry
// serves; the served com.vanniktech:android-image-cropper lacks CropImage.activity(),
// getActivityResult and CROP_IMAGE_ACTIVITY_REQUEST_CODE). It has no crop screen: start() lets the
// user pick an image, and the picked image comes back, uncropped, as the crop result.
package com.canhub.cropper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

public class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    /** The result of a crop started with start(), or null when the data holds none. */
    public static ActivityResult getActivityResult(Intent data) {
        Uri uri = data == null ? null : data.getData();
        return uri == null ? null : new ActivityResult(uri);
    }

    /** The crop options; as nothing is cropped here, they are not kept. */
    public static class ActivityBuilder {
        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public ActivityBuilder setOutputUri(Uri outputUri) {
            return this;
        }

        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            return this;
        }

        public ActivityBuilder setAllowRotation(boolean allowRotation) {
            return this;
        }

        public ActivityBuilder setRequestedSize(int reqWidth, int reqHeight) {
            return this;
        }

        /**
         * The context is ignored here. CanHub's builder uses it to build an intent for its own
         * crop activity, while this opens the system image picker under the same request code.
         */
        public void start(Context context, Fragment fragment) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            fragment.startActivityForResult(pick, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static class ActivityResult extends CropImageView.CropResult {
        ActivityResult(Uri uriContent) {
            super(uriContent);
        }
    }
}
