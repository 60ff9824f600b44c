package app.repository

import retrofit2.Response

/**
 * Pass-through mapper that returns the body of the given [Response].
 */
internal class WrapperResultMapper {
	/**
	 * Returns null when the response has no body; no status or error is checked.
	 */
	suspend operator fun invoke(result: Response<*>): Any? = result.body()
}
