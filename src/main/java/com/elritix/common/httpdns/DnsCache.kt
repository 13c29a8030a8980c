/*
 * Resolves host names through an in-memory cache first, then a DNS-over-HTTPS query to dns.google,
 * then the system resolver. Each query stores its addresses and TTLs both in memory and in shared
 * preferences, so preLoad can later refill memory from disk. An entry is used only while none of
 * its TTLs has run out since the host's update time. init must run before any other call, because
 * the preferences, the HTTP client and Moshi are set there.
 */
package com.elritix.common.httpdns

import android.content.Context
import android.content.SharedPreferences
import android.util.Patterns
import com.squareup.moshi.Moshi
import com.elritix.common.httpdns.model.GoogleDnsModelJsonAdapter
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

/**
 * A single-value enum gives one process-wide instance, so every caller shares the same maps and
 * preferences.
 */
enum class DnsCache {
    CACHE;

    private lateinit var mPreferences: SharedPreferences
    private val mUpdateTime = mutableMapOf<String, Long>()
    private val mIpCache = mutableMapOf<String, List<Pair<InetAddress, Int>>>()
    private lateinit var client: OkHttpClient
    private lateinit var moshi: Moshi

    /**
     * Until this runs, the lateinit fields throw on first use; the 3-second connect timeout bounds
     * how long a lookup can wait while connecting to the resolver service.
     */
    fun init(context: Context) {
        moshi = Moshi.Builder().build()
        mPreferences = context.getSharedPreferences(DNS_CACHE, Context.MODE_PRIVATE)
        client = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.NONE
            })
            .connectTimeout(3, TimeUnit.SECONDS)
            .build()
    }


    /**
     * Copies the persisted entry for host into memory; a stored update time of 0, the default when
     * nothing was saved, makes every TTL count as expired.
     */
    fun preLoad(host: String) {
        loadDnsFromDisk(host)
        if (getAddressFromCached(host).isNotEmpty()) {
            ttlEnd(host)
        }
    }

    @Throws(UnknownHostException::class)
    fun getInetAddress(host: String?): List<InetAddress> {
        // Only names that match the domain pattern use the cache and the HTTPS query; other input,
        // such as an IP literal, goes straight to the system resolver, which throws
        // UnknownHostException when it cannot resolve the name.
        return if (host != null && Patterns.DOMAIN_NAME.matcher(host).matches()) {
            getAddressFromCached(host).ifEmpty {
                getHttpDnsSync(host).ifEmpty {
                    InetAddress.getAllByName(host).toList()
                }
            }
        } else {
            InetAddress.getAllByName(host).toList()
        }
    }

    private fun getHttpDnsSync(host: String): List<InetAddress> {
        val list = mutableListOf<InetAddress>()
        try {
            val urlString = String.format("https://dns.google/resolve?name=%s", host)
            val request = Request.Builder()
                .url(urlString)
                .method("GET", null)
                .build()
            val call = client.newCall(request)

            val response = call.execute()
            if (!response.isSuccessful) {
                return list
            }
            val string = response.body?.string() ?: return list
            val fromJson = GoogleDnsModelJsonAdapter(moshi).fromJson(string)

            val ipsString = StringBuilder()
            val ttlsString = StringBuilder()
            val ipToTtl = mutableListOf<Pair<InetAddress, Int>>()
            // If an answer fails to parse partway through, the catch block lets the addresses
            // added so far be returned, and neither the memory cache nor the disk cache is
            // changed.
            fromJson?.answer?.forEach {
                val element = InetAddress.getByName(it.data)
                list.add(element)
                ipToTtl.add(Pair(element, it.TTL))

                ipsString.append(it.data).append(";")
                ttlsString.append(it.TTL).append(";")
            }
            // An empty or missing answer still replaces the memory entry with an empty list and
            // overwrites the stored TTLs but keeps the stored addresses; a later load then zips
            // those addresses with no TTLs and gets nothing.
            mIpCache[host] = ipToTtl
            mPreferences.edit().putLong(SP_KEY_UPDATE_TIME + host, System.currentTimeMillis()).apply()
            mPreferences.edit().putString(SP_KEY_TTL_TIME + host, ttlsString.toString()).apply()
            if (ipsString.toString().isNotEmpty()) {
                mPreferences.edit().putString(host, ipsString.toString()).apply()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // This runs even on failure, so a failed lookup still restarts the TTL window for the
            // host's entries already in memory.
            mUpdateTime[host] = System.currentTimeMillis()
        }
        return list
    }

    private fun getAddressFromCached(host: String): List<InetAddress> {
        // Returns an empty list for a missing or expired entry, and that makes getInetAddress fall
        // through to the next source.
        return mIpCache[host]?.takeIf { !ttlEnd(host) }?.map { it.first } ?: listOf()
    }

    private fun loadDnsFromDisk(host: String) {
        val updateTime = mPreferences.getLong(SP_KEY_UPDATE_TIME + host, 0L)
        val ttlString = mPreferences.getString(SP_KEY_TTL_TIME + host, "") ?: ""
        val cachedIps = mPreferences.getString(host, "") ?: ""
        mUpdateTime[host] = updateTime
        // Addresses and TTLs are zipped by position, and the shorter list sets the length.
        val ips = cachedIps.split(";").filter { it.isNotBlank() }.map { InetAddress.getByName(it) }
        val ttls = ttlString.split(";").filter { it.isNotBlank() }.map { it.toInt() }
        mIpCache[host] = ips.zip(ttls)
    }

    /**
     * A missing entry counts as expired, and an entry expires once any of its TTLs has passed; for
     * a TTL of 300, that happens 300000 ms after the host's update time.
     */
    private fun ttlEnd(host: String): Boolean {
        val ipToTtl = mIpCache[host] ?: return true
        ipToTtl.forEach {
            // TTLs are in seconds, so each is scaled to milliseconds before it is compared with
            // the elapsed time.
            if (System.currentTimeMillis() - (mUpdateTime[host] ?: 0L) > it.second * 1000) {
                return true
            }
        }
        return false
    }

    companion object {
        private const val SP_KEY_TTL_TIME = "ttl_time"
        private const val SP_KEY_UPDATE_TIME = "update_time"
        private const val SP_KEY_REQUEST_ERROR = "error_time"
        private const val ERROR_DURING = 600000L

        private const val DNS_CACHE = "dns"
    }
}
