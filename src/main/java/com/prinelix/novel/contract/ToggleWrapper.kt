/*
 * Reads and writes admin toggles through the content provider at Keys.CONTENT_URI, matching rows
 * by their key_name column. getAdminControls scans every row and folds each known key into a copy
 * of AdminControls, parsing booleans and longs along the way. getValue fetches one raw string by
 * key. insert adds a row, while update rewrites the value of the matching rows and shows a toast.
 */
package com.prinelix.novel.contract

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.widget.Toast

class ToggleWrapper(private val context: Context) {
    fun getAdminControls(): AdminControls {
        val contentResolver = context.contentResolver
        // A null cursor skips this block and falls through to the all-default AdminControls below;
        // use closes the cursor in either case.
        contentResolver.query(Keys.CONTENT_URI, null, null, null, null)?.use { cursor ->
            var adminControls = AdminControls()

            // Rows are folded in order, so when a key appears twice the later row wins, and
            // unknown keys leave the state unchanged.
            while (cursor.moveToNext()) {
                val key = cursor.getString(cursor.getColumnIndexOrThrow(Keys.NAME))
                adminControls = when (key) {
                    AdminControl.API.keyName ->
                        adminControls.copy(api = cursor.getString(cursor.getColumnIndexOrThrow(Keys.VALUE)))

                    AdminControl.PAYMENT_API.keyName ->
                        adminControls.copy(paymentApi = cursor.getString(cursor.getColumnIndexOrThrow(Keys.VALUE)))

                    AdminControl.DEVICE_ID.keyName ->
                        adminControls.copy(deviceId = cursor.getString(cursor.getColumnIndexOrThrow(Keys.VALUE)))

                    // Strict parsing accepts only exact true or false, so a stored True sets
                    // disableSecureFlag to null and overwrites any earlier value.
                    AdminControl.SECURE_FLAG.keyName -> adminControls.copy(
                        disableSecureFlag = cursor.getString(
                            cursor.getColumnIndexOrThrow(Keys.VALUE)
                        ).toBooleanStrictOrNull()
                    )

                    AdminControl.UID.keyName ->
                        adminControls.copy(uid = cursor.getString(cursor.getColumnIndexOrThrow(Keys.VALUE)))

                    // The ROW toggle switches the locale: "US" when set, "IN" otherwise
                    AdminControl.ROW.keyName -> cursor.getString(cursor.getColumnIndexOrThrow(Keys.VALUE)).toBooleanStrictOrNull()?.let { isRow ->
                        adminControls.copy(
                            locale = if (isRow)
                                "US"
                            else
                                "IN"
                        )
                    } ?: adminControls

                    AdminControl.WRITE_TAB_URL.keyName ->
                        adminControls.copy(writeTabUrl = cursor.getString(cursor.getColumnIndexOrThrow(Keys.VALUE)))

                    // A non-numeric value such as 12.5 makes toLongOrNull return null.
                    AdminControl.DEVICE_CREATE_TIME.keyName ->
                        adminControls.copy(deviceCreateTime = cursor.getString(cursor.getColumnIndexOrThrow(Keys.VALUE)).toLongOrNull())

                    AdminControl.FEATURE_FLAG.keyName ->
                        adminControls.copy(featureFlag = cursor.getString(cursor.getColumnIndexOrThrow(Keys.VALUE)).toBooleanStrictOrNull())

                    else -> adminControls
                }
            }

            return adminControls
        }
        return AdminControls()
    }

    /**
     * When nothing matches, moveToFirst fails and getString throws, and the catch turns that into
     * null; a null cursor also gives null.
     */
    fun getValue(columnName: String): String? {
        return try {
            context.contentResolver.query(Keys.CONTENT_URI, null, "${Keys.NAME} = ?", arrayOf(columnName), null)?.use {
                with(it) {
                    moveToFirst()
                    getString(getColumnIndexOrThrow(Keys.VALUE))
                }
            }
        } catch (e: Exception) {
            null
        }

    }

    /**
     * Returns the provider's URI for the new row, or null, and does not check whether the key
     * already exists.
     */
    fun insert(key: String, value: String): Uri? {
        val values = ContentValues().apply {
            put(Keys.NAME, key)
            put(Keys.VALUE, value)
        }

        return context.contentResolver.insert(Keys.CONTENT_URI, values)
    }

    /**
     * Only the value column is written, every row whose key_name equals key is changed, and the
     * toast shows even when no row matched.
     */
    fun update(key: String, value: String) {
        val values = ContentValues().apply {
            put(Keys.VALUE, value)
        }

        context.contentResolver.update(
            Keys.CONTENT_URI,
            values,
            "${Keys.NAME} = ?",
            arrayOf(key)
        )

        Toast.makeText(context, "$key: $value", Toast.LENGTH_SHORT).show()
    }
}
