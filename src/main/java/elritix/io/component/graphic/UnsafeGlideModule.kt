/*
 * Builds an OkHttp client with the platform's default trust managers and host name verifier, then
 * has Glide load each GlideUrl through it; registerComponents is final, so subclasses keep this
 * setup.
 */
package elritix.io.component.graphic

import android.annotation.SuppressLint
import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import glidemodule.AppGlideModule
import java.io.InputStream
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import javax.net.ssl.HttpsURLConnection
import java.security.KeyStore

/**
 * Images over https are loaded with the system's certificate and host name checks.
 */
open class UnsafeGlideModule : AppGlideModule() {
    @SuppressLint("TrulyRandom")
    final override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Any failure while building the TLS setup is rethrown unchecked, so Glide setup fails
        // instead of keeping its previous loader.
        val okHttpClient = try {
            // A null KeyStore makes the factory use the platform's default trust store.
            val trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(null as KeyStore?) }.trustManagers
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustManagers, SecureRandom())
            val sslSocketFactory = sslContext.socketFactory
            OkHttpClient.Builder().apply {
                // OkHttp needs the matching X509TrustManager; if the first entry is not one, the
                // cast throws and is wrapped.
                sslSocketFactory(sslSocketFactory, trustManagers[0] as X509TrustManager)
                hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
            }.build()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
        // replace drops earlier GlideUrl-to-InputStream loaders, so such loads go through this
        // client.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(okHttpClient))
    }
}
