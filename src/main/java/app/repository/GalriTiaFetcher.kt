package app.repository

class GalriTiaFetcher() {
    suspend operator fun invoke(result: retrofit2.Response<com.prinelix.novel.app.gallelio.model.GalriTiaResponse>): com.prinelix.novel.app.gallelio.model.GalriTiaResponse? {
        // Both isSuccessful and a non-null body() are required; otherwise the caller gets null.
        return if (result.isSuccessful && result.body() != null) {
            result.body() as com.prinelix.novel.app.gallelio.model.GalriTiaResponse
        } else {
            null
        }
    }
}
