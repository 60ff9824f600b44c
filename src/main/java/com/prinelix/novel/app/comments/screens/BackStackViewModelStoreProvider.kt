/*
 * Returns the ViewModelStore of the lazily resolved back stack entry, which ties those ViewModels
 * to that entry instead of the fragment.
 */
package com.prinelix.novel.app.comments.screens

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class BackStackViewModelStoreProvider(
    private val backStackEntry: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = backStackEntry.value
        .viewModelStore
}
