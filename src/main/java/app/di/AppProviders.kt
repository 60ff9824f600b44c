/*
 * Holds stateless factory functions that assemble the app's use cases, analytics loggers, database
 * handle and network services, and @JvmStatic exposes each one as a static method to Java callers.
 * The use-case providers only wrap the repositories they are given. The two network providers
 * follow the same chain: the shared ApiClient, a URL from EventUrlBuilder, an API object built
 * from that URL, and then a service interface created from it.
 */
package app.di

import android.content.Context
import app.feed.mapper.WidgetMapper
import app.network.ApiClient
import app.network.EventUrlBuilder
import app.network.NovelApiService
import app.repository2.ActionFacade
import app.repository2.ApiRepositoryImpl
import app.repository2.DefaultDataRepository
import app.repository2.ShowStoryRepository
import app.repository2.StoryDataSource
import app.share.NetworkServices
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.mobile.persistence.entities.PrineLixDatabase
import com.prinelix.novel.app.shared.domain.usecases.DefaultDataUseCase
import com.prinelix.novel.app.shared.domain.usecases.FeedUseCase
import payments.api.PaymentApi

object AppProviders {

    @JvmStatic
    fun provideFeedUseCase(feedDataRepository: ShowStoryRepository, userDataRepository: ActionFacade): FeedUseCase {
        return FeedUseCase(feedDataRepository, userDataRepository)
    }


    @JvmStatic
    fun provideDefaultUseCase(defaultDataRepository: DefaultDataRepository): DefaultDataUseCase {
        return DefaultDataUseCase(defaultDataRepository)
    }

    /**
     * The return type is nullable, so callers must check the result of getInstance() before using
     * it.
     */
    @JvmStatic
    fun provideDatabase(): PrineLixDatabase? = PrineLixDatabase.getInstance()

    @JvmStatic
    fun provideFacebookLogger(application: RadioLyApplication): AppEventsLogger {
        return AppEventsLogger.newLogger(RadioLyApplication.getInstance())
    }

    @JvmStatic
    fun provideAppContext(application: RadioLyApplication): Context {
        return application
    }

    @JvmStatic
    fun provideFirebaseAnalytics(application: RadioLyApplication): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(RadioLyApplication.getInstance())
    }



    /**
     * Returns a fresh WidgetMapper on every call, so no two callers share one.
     */
    @JvmStatic
    fun provideCharUtils(): WidgetMapper = WidgetMapper()



    /**
     * The URL object is converted to a string before createApi. The NovelApiService instance is
     * wrapped in ApiRepositoryImpl, so callers receive a StoryDataSource rather than the raw
     * service.
     */
    @JvmStatic
    fun provideFeedService(): StoryDataSource {
        val apiClient = ApiClient.getInstance()
        val baseUrl = EventUrlBuilder.buildBaseUrl()
        val api = apiClient.createApi(baseUrl = baseUrl.toString())
        val apiService = api.create(NovelApiService::class.java)
        val dataSource = ApiRepositoryImpl(apiService)
        return dataSource
    }




    @JvmStatic
    fun provideSessionManager(application: RadioLyApplication): NetworkServices {
        return NetworkServices(application)
    }

    /**
     * Follows the same chain as provideFeedService, but with the payment URL and the logging
     * variant of the client. The PaymentApi service is returned without a wrapper.
     */
    @JvmStatic
    fun provideNovelApi(): PaymentApi {
        val apiClient = ApiClient.getInstance()
        val urls = EventUrlBuilder.buildPaymentUrl()
        val api = apiClient.createApiWithLogging(urls.toString())
        val repo = api.create(PaymentApi::class.java)
        return repo
    }
}
