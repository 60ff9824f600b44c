/*
 * Supplies creation extras for a ViewModel scoped to a back stack entry, preferring the optional
 * producer and then the entry's own defaults.
 */
package com.prinelix.novel.app.comments.screens

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class BackStackCreationExtrasProvider(
    private val factoryPromise: Function0<CreationExtras>?,
    private val backStackEntry: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        factoryPromise?.invoke()?.let { return it }
        // The lazy entry is resolved here, on the first call, not when the provider is built.
        val backStackEntryValue = backStackEntry.value
        // An owner without default extras gets CreationExtras.Empty instead of an error.
        return (backStackEntryValue as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
