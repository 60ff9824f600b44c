/*
 * Sealed set of exactly two actions, Cancel and DeleteAccount, so a when over them needs no else
 * branch.
 */
package com.prinelix.novel.app.wallet.model

sealed class UserDeleteAccountAction {
    data object Cancel : UserDeleteAccountAction()
    data object DeleteAccount : UserDeleteAccountAction()
}
