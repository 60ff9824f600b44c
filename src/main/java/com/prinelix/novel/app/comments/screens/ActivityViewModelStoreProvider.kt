/*
 * Returns the host activity's ViewModelStore, which scopes the ViewModels kept there to the
 * activity rather than the fragment.
 */
package com.prinelix.novel.app.comments.screens

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
