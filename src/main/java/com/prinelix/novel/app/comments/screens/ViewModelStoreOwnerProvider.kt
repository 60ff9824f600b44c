/*
 * Casts whatever the supplied back stack provider returns to ViewModelStoreOwner on each call. A
 * value that is not an owner throws ClassCastException.
 */
package com.prinelix.novel.app.comments.screens

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val backStackEntryProvider: () -> Any
) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner = backStackEntryProvider() as ViewModelStoreOwner
}
