/*
 * Chooses the factory for a ViewModel scoped to a back stack entry: the entry's default factory
 * when it offers one, otherwise the fragment's own default factory.
 */
package com.prinelix.novel.app.comments.screens

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class BackStackViewModelFactoryProvider(
    private val fragment: Fragment,
    private val backStackEntry: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The lazy entry is resolved here, on the first call, so building the provider does not
        // touch it.
        val backStackEntryValue = backStackEntry.value
        if (backStackEntryValue is HasDefaultViewModelProviderFactory) {
            return backStackEntryValue.defaultViewModelProviderFactory
        } else {
            return fragment.defaultViewModelProviderFactory
        }
    }
}
