/*
 * Collects top-level helpers for view visibility, keyboard handling, dp conversion, null checks,
 * coloured text, Bundle access across API levels and storage permission. The JvmName gives Java
 * callers a ViewExtKt class. The keyboard helpers register a KeyboardToggleListener on a
 * ViewTreeObserver. The Bundle helpers use the typed API from Android 13 and the deprecated call
 * below it.
 */
@file:JvmName("ViewExtKt")

package app.share

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.models.BaseEntity
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * INVISIBLE keeps the view's layout space, whereas hide uses GONE and collapses it.
 */
fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.setVisible(visible: Boolean) {
    if (visible) show() else hide()
}

/**
 * The keyboard is requested only when focus was granted, and the request is posted so it runs
 * after the current UI work.
 */
fun View.focusAndShowKeyboard() {
    if (requestFocus()) {
        post {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}

fun View.focusAndShowKeyboardDelayed(delayMs: Long) {
    val view = this
    if (view.requestFocus()) {
        // If the context is a LifecycleOwner, the delayed request runs in its lifecycleScope and
        // ends with it; otherwise it falls back to postDelayed on the view.
        val lifecycleOwner = view.context as? LifecycleOwner
        val scope = lifecycleOwner?.lifecycleScope
        if (scope != null) {
            scope.launch(Dispatchers.Main) {
                delay(delayMs)
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
        } else {
            view.postDelayed({
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }, delayMs)
        }
    }
}

/**
 * Uses system display metrics rather than a context's; e.g. 16 at density 2.625 gives 42.0f.
 */
fun Number.toPxFloat(): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(),
    Resources.getSystem().displayMetrics
)

/**
 * toInt truncates: 10dp at density 2.625 is 26.25, which becomes 26.
 */
fun Int.dimenToPx(): Int = this.toPxFloat().toInt()

fun View.isVisible(): Boolean = this.visibility == View.VISIBLE

/**
 * The returned listener is what a caller passes to removeOnGlobalLayoutListener, since nothing
 * here removes it; null means no observer was available.
 */
fun Activity.attachKeyboardListener(onKeyboardToggleAction: (Boolean) -> Unit): KeyboardToggleListener? {
    val rootView = findViewById<View>(android.R.id.content)!!
    val keyboardListener = KeyboardToggleListener(rootView, onKeyboardToggleAction)
    rootView.viewTreeObserver?.addOnGlobalLayoutListener(keyboardListener) ?: return null
    return keyboardListener
}

/**
 * Returns the listener even when no observer was present to register it.
 */
fun View.attachKeyboardListenerToView(onKeyboardToggleAction: (Boolean) -> Unit): KeyboardToggleListener {
    val keyboardListener = KeyboardToggleListener(this, onKeyboardToggleAction)
    this.viewTreeObserver?.addOnGlobalLayoutListener(keyboardListener)
    return keyboardListener
}

/**
 * Unlike toPxFloat, this uses the given context's display metrics.
 */
fun dpToPx(dp: Int, context: Context): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics
    ).toInt()
}

// Utility to calculate keyboard height
fun keyboardHeight(rootView: View?): Int {
    rootView?.let {
        val rect = Rect()
        // Root height minus the visible frame's bottom, e.g. 2000 - 1300 = 700; a frame reaching
        // the bottom yields 0.
        rootView.rootView.getWindowVisibleDisplayFrame(rect)
        val height = rootView.rootView.height
        val diff = height - rect.bottom
        return if (diff > 0) diff else 0
    }
    return 0
}

/**
 * Checks if a list is null or empty.
 * @param list The list to check
 * @return true if list is null or empty, false otherwise
 */
fun <T> isNullOrEmpty(list: List<T>?): Boolean {
    return list == null || list.isEmpty()
}

fun isNotNullOrEmpty(value: String?): Boolean = !value.isNullOrEmpty()

fun Any?.isNull(): Boolean {
    return this == null
}

fun Any?.isNotNull(): Boolean {
    return this != null
}

/**
 * The JvmName keeps this from clashing with the Any?.isNotNull extension, which compiles to the
 * same static method taking an Object.
 */
@JvmName("isNotNullValue")
fun isNotNull(value: Any?): Boolean = value != null

/**
 * Checks if a value is null or an empty CharSequence.
 * @return true if the value is null or an empty CharSequence, false otherwise
 */
fun Any?.isNullOrBlank(): Boolean {
    // Only length counts: " " returns false, and so does any non-text value.
    if (this == null) return true

    return when (this) {
        is CharSequence -> this.isEmpty()
        else -> false
    }
}

/**
 * Checks if a string is not null and not empty.
 * @return true if string is not null and has content, false otherwise
 */
fun String?.isNotEmpty(): Boolean {
    return this != null && this.length != 0
}

fun SpannableStringBuilder.colorSpan(
    color: String,
    start: Int,
    end: Int
): SpannableStringBuilder {
    // Accepts forms such as "#RRGGBB"; an unparseable string makes Color.parseColor throw
    // IllegalArgumentException.
    val colorSpan = ForegroundColorSpan(Color.parseColor(color))
    setSpan(colorSpan, start, end, 0)
    return this
}

fun TextView.highlightWord(
    word: String,
    color: String,
    start: Int,
    end: Int
) {
    // The TextView's text is replaced by word itself. A -1 bound skips the span; "hello" with 1
    // and 3 colours "el".
    val spannableStringBuilder = SpannableStringBuilder(word).apply {
        if (start != -1 && end != -1) {
            colorSpan(color, start, end)
        }
    }

    text = spannableStringBuilder
}

/**
 * The JvmName keeps this from clashing with the Context extension below, which compiles to the
 * same static signature.
 */
@Suppress("DEPRECATION")
@JvmName("installerPackageOf")
fun getInstallerPackage(context: Context): String? = context.getInstallerPackage()

fun Context.getInstallerPackage(): String? {
    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            packageManager.getInstallerPackageName(packageName)
        } else {
            packageManager.getInstallerPackageName(packageName)
        }
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        null
    }
}

/**
 * From Android 13 the class-checked overload is used; below it the class argument is ignored.
 */
fun <T : Parcelable> Bundle.getParcelableCompat(key: String, value: Class<T>): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, value)
    } else {
        @Suppress("DEPRECATION")
        getParcelable(key)
    }
}

fun <T: Serializable> Bundle.getSerializableCompat(key: String, value: Class<T>): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getSerializable(key, value)
    } else {
        // T is erased, so as? T checks only against Serializable.
        return this.getSerializable(key) as? T
    }
}

fun <T : Parcelable> Bundle.getParcelableArrayListCompat(key: String, value: Class<T>): List<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableArrayList(key, value)
    } else {
        @Suppress("DEPRECATION")
        getParcelableArrayList<T>(key)
    }
}

/**
 * Each entry goes in through the matching typed put. Because Bundle and Parcelable are tested
 * before Serializable, a value that is both is stored as Parcelable. Any unsupported type throws
 * IllegalArgumentException, and no bundle is returned.
 */
fun Map<String, Any>.toBundle() = with(Bundle()) {
    this@toBundle.forEach { (key, value) ->
        when (value) {
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is String -> putString(key, value)
            is Float -> putFloat(key, value)
            is Double -> putDouble(key, value)
            is Boolean -> putBoolean(key, value)
            is Bundle -> putBundle(key, value)
            is Parcelable -> putParcelable(key, value)
            is Serializable -> putSerializable(key, value)
            is Array<*> -> when {
                // isArrayOf checks the array's component type, so an Array<Any> holding only
                // strings is rejected.
                value.isArrayOf<String>() -> putStringArray(key, value as Array<String>)
                value.isArrayOf<Parcelable>() -> putParcelableArray(key, value as Array<Parcelable>)
                else -> throw IllegalArgumentException("Unsupported bundle component array type")
            }
            is ArrayList<*> -> {
                when {
                    // An empty ArrayList passes the first all check and is stored as a string
                    // list.
                    value.all { it is String } -> putStringArrayList(key, value as ArrayList<String>)
                    value.all { it is Int } -> putIntegerArrayList(key, value as ArrayList<Int>)
                    value.all { it is Parcelable } -> putParcelableArrayList(key, value as ArrayList<Parcelable>)
                    else -> throw IllegalArgumentException("Unsupported bundle component array list type")
                }
            }
            else -> throw IllegalArgumentException("Unsupported bundle component (${value::class.simpleName})")
        }
    }
    // Returns the new bundle, which is with's receiver.
    this@with
}

/**
 * List<BaseEntity> exts
 */
fun <T : BaseEntity<*>> List<T>?.filterOutShows(): ArrayList<T> {
    // Null input still yields a new empty list; only entities whose type is exactly "show" are
    // dropped.
    val list = ArrayList<T>()
    this?.forEach { entity ->
        if (entity.type != "show") {
            list.add(entity)
        }
    }

    return list
}

/**
 * List<T> exts
 */
fun <T> List<T>?.orEmptyList(): List<T> {  // Use List<T> for generic type
    // Null becomes a fresh empty ArrayList.
    return this ?: ArrayList()
}

fun Fragment.hasStoragePermission(): Boolean {
    // Android 13 and up skips the check and returns true; below it, requireContext throws if the
    // fragment is detached.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        true
    } else {
        ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }
}

/**
 * Below Android 13 the answer arrives through the launcher's own callback, not onPermissionResult,
 * so that callback must handle it.
 */
fun Fragment.requestStoragePermission(
    requestPermissionLauncher: ActivityResultLauncher<String>,
    onPermissionResult: (Boolean) -> Unit
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Android 13+: proceed without requesting
        onPermissionResult(true)
    } else {
        // Below Android 13: request READ_EXTERNAL_STORAGE
        requestPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
}

/**
 * When the predicate is false the view is hidden with GONE, and its old text stays in place.
 */
fun TextView.setTextIf(text: String, predicate: () -> Boolean) {
    if (predicate()) {
        this.text = text
        show()
    } else {
        hide()
    }
}
