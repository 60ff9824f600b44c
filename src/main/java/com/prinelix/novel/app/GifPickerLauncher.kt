package com.prinelix.novel.app

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import app.share.ImageUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Launches pickers and choosers for GIFs and other images.
 */
internal object GifPickerLauncher {

    /**
     * Launch the GIF picker.
     */
    fun Activity.launchGifPickerFromActivity(requestCode: Int) {
        // ACTION_PICK with type image/gif offers apps that can pick GIFs. The chooser makes the
        // user pick an app each time.
        val galleryIntent = Intent().apply {
            type = "image/gif"
            action = Intent.ACTION_PICK
        }
        startActivityForResult(
            Intent.createChooser(galleryIntent, "Select Picture"),
            requestCode,
        )
    }

    /**
     * Launch the GIF picker.
     */
    @Suppress("DEPRECATION")
    fun Fragment.launchGifPickerFromFragment(requestCode: Int) {
        // The result arrives in this fragment's onActivityResult with the same requestCode.
        val galleryIntent = Intent().apply {
            type = "image/gif"
            action = Intent.ACTION_PICK
        }
        startActivityForResult(
            Intent.createChooser(galleryIntent, "Select Picture"),
            requestCode,
        )
    }

    /**
     * Launch the GIF picker.
     */
    fun launchGifPicker(gifPicker: ActivityResultLauncher<PickVisualMediaRequest>) {
        // Launcher-based variant; no request code is involved.
        gifPicker.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.SingleMimeType("image/gif"),
            ),
        )
    }

    /**
     * Launch a chooser for Intents related to getting images.
     */
    fun Activity.launchChooserFromActivity(requestCode: Int) {
        startActivityForResult(
            ImageUtils.getImagePickerIntent(this),
            requestCode,
        )
    }

    /**
     * Launch a chooser for Intents related to getting images.
     */
    @Suppress("DEPRECATION")
    fun Fragment.launchChooserFromFragment(requestCode: Int) {
        // requireActivity throws if the fragment is not attached.
        startActivityForResult(
            ImageUtils.getImagePickerIntent(requireActivity()),
            requestCode,
        )
    }
}
