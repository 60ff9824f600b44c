/*
 * Supplies ViewModel creation extras, preferring the optional producer given by the caller and
 * falling back to the host activity's defaults.
 */
package com.prinelix.novel.app.comments.screens

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val factoryPromise: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        factoryPromise?.invoke()?.let { return it }
        // requireActivity throws if the fragment is not attached, so this fallback only works
        // while it is.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
