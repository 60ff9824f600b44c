package app.repository

class GalriTiaFetcher() {
    suspend operator fun invoke(result: retrofit2.Response<com.prinelix.novel.app.gallelio.model.GalriTiaResponse>): com.prinelix.novel.app.gallelio.model.GalriTiaResponse? {
        // Both e() and a non-null a() are required; otherwise the caller gets null.
        return if (result.isSuccessful && result.body() != null) {
            result.body() as com.prinelix.novel.app.gallelio.model.GalriTiaResponse
        } else {
            null
        }
    }
}
