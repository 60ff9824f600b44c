package et

/**
 * One loaded page of a paged list, with the server's page count and page number as text.
 */
data class PagedResult(
    val totalPages: String?,
    val currentPage: String?,
    val result: List<Any>
)
