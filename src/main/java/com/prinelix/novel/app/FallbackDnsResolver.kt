/*
 * Supplies OkHttp host lookups through dnsjava, after making dnsjava's default resolver try the
 * device's resolver alongside three fixed servers. The first lookup calls init, which records the
 * three known hosts' addresses through the platform resolver and installs that composite resolver;
 * later lookups reuse both. When dnsjava reports an unknown host, those recorded addresses stand
 * in for their hosts. Other failures are reported to Crashlytics and rethrown.
 */
package com.prinelix.novel.app

import android.annotation.SuppressLint
import android.os.Build
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.network.model.EasyDnsException
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns
import org.xbill.DNS.ExtendedResolver
import org.xbill.DNS.Lookup
import org.xbill.DNS.Resolver
import org.xbill.DNS.SimpleResolver
import org.xbill.DNS.config.AndroidResolverConfigProvider
import org.xbill.DNS.Address

/**
 * OkHttp Dns that resolves through dnsjava's Address.getByName. On UnknownHostException, three known hosts fall back to
 * addresses captured during init.
 */
class FallbackDnsResolver : Dns {

    /**
     * Set before the work in init, so the body runs once per instance and a failed attempt is
     * never retried.
     */
    private var dnsInitialized = false
    /**
     * These stay uninitialized if their lookup in init failed, and a failure on one also skips the
     * assignments after it; lookup checks isInitialized before using them.
     */
    private lateinit var ipApiAddress: InetAddress
    private lateinit var novelApiAddress: InetAddress
    private lateinit var analyticsApiAddress: InetAddress

    @delegate:Suppress("UnstableApiUsage")
    private val crashlytics by lazy { FirebaseCrashlytics.getInstance() }

    override fun lookup(hostname: String): List<InetAddress> {
        // Runs on every call, but only the first call does any work, and it replaces dnsjava's
        // global default resolver before Address.getByName uses it.
        init()
        return try {
            val address = Address.getByName(hostname)
            // Address.getByName yields a single address, so OkHttp never gets more than one to
            // try.
            listOf(address)
        } catch (e: Exception) {

            // Only UnknownHostException gets the fallback. For example, an unresolvable ip-api.com
            // returns the address recorded in init, or rethrows if that was never set.
            if (e is UnknownHostException) {
                // Fall back to the addresses resolved during init for the known hosts
                when (hostname) {
                    "analytics-api.storyapp.example/v2" -> if (this::analyticsApiAddress.isInitialized) listOf(
                        analyticsApiAddress
                    ) else throw e

                    "ip-api.com" -> if (this::ipApiAddress.isInitialized) listOf(
                        ipApiAddress
                    ) else throw e

                    "api.storyapp.example/v2" -> if (this::novelApiAddress.isInitialized) listOf(
                        novelApiAddress
                    ) else throw e

                    else -> {

                        // isActive is shared through AnalyticsConfig.INSTANCE, so across all
                        // resolver instances only the first unknown host outside the known three
                        // is reported; later ones are just rethrown.
                        if (!AnalyticsConfig.INSTANCE.isActive) {
                            AnalyticsConfig.INSTANCE.isActive = true
                            crashlytics.recordException(EasyDnsException("EasyDNS exception in trying fallback DNS: ${e.message}", e))
                        }

                        throw e
                    }
                }
            } else {
                // This branch leaves the shared flag unchanged, so while it is false every such
                // failure is reported.
                if (!AnalyticsConfig.INSTANCE.isActive) {
                    crashlytics.recordException((Exception("EasyDNS exception in trying DNS: ${e.message}")))
                }

                throw e
            }
        }
    }

    @SuppressLint("NewApi")
    fun init(){
        if (!dnsInitialized) {
            dnsInitialized = true
            // On Android O and later, AndroidResolverConfigProvider needs a Context to read the
            // device's DNS servers; older versions skip this step.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AndroidResolverConfigProvider.setContext(RadioLyApplication.instance)
            }
            FirebaseCrashlytics.getInstance()
            val crashlyticsExceptionHandler = FirebaseCrashlytics.getInstance()
            val crashlyticsThrowableHandler = FirebaseCrashlytics.getInstance()
            // These lookups use the platform resolver, not dnsjava, so the fallback addresses come
            // from a separate lookup path.
            try {
                ipApiAddress = InetAddress.getByName("ip-api.com")
                analyticsApiAddress = InetAddress.getByName("analytics-api.storyapp.example/v2")
                novelApiAddress = InetAddress.getByName("api.storyapp.example/v2")
            } catch (e: Exception) {
                e.printStackTrace()
                crashlyticsExceptionHandler.recordException(e)
            } catch (e: Throwable) {
                e.printStackTrace()
                crashlyticsThrowableHandler.recordException(e)
            }
            try {
                // The previous default comes first in the array, so the composite still includes
                // the device's own servers; ExtendedResolver tries the others when one fails or
                // times out.
                val subLocalDnsServer = Lookup.getDefaultResolver()
                val googleSubServer = SimpleResolver("8.8.8.8")
                val google2SubServer = SimpleResolver("8.8.4.4")
                val awsSubServer = SimpleResolver("169.254.169.253")
                val allDnsServers: Array<Resolver> =
                    arrayOf(subLocalDnsServer, googleSubServer, google2SubServer, awsSubServer)
                val compositeResolver = ExtendedResolver(allDnsServers)
                // This replaces the process-wide default, so every later dnsjava Lookup, not only
                // this class's, goes through the composite resolver.
                Lookup.setDefaultResolver(compositeResolver)
            } catch (e: Exception) {
                e.printStackTrace()
                if (e is UnknownHostException)
                    crashlytics.recordException(Exception("EasyDNS exception in creating resolvers: ${e.message}"))
                else
                    FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    companion object
}
