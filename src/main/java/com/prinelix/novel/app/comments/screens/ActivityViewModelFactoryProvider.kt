/*
 * Returns the host activity's default ViewModel factory on each call, so it must run while the
 * fragment is attached or requireActivity throws.
 */
package com.prinelix.novel.app.comments.screens

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
