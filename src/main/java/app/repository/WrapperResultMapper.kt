package app.repository

import retrofit2.Response as ServerResTest

/**
 * Pass-through mapper that returns the body of the given [ServerResTest].
 */
internal class WrapperResultMapper {
	/**
	 * Returns null when the response has no body; no status or error is checked.
	 */
	suspend operator fun invoke(result: ServerResTest<*>): Any? = result.body()
}
