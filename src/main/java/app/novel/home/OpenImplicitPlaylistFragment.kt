/*
 * Carries a nullable book id together with an addedToLibrary flag.
 */
package app.novel.home

data class OpenImplicitPlaylistFragment(val bookId: String?, val addedToLibrary: Boolean)
