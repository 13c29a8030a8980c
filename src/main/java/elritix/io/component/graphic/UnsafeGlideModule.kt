/*
 * Swaps Glide's network loader so that GlideUrl requests go through an OkHttpClient built here.
 * Its TLS layer uses TrustAllManager as the only trust manager and AllowAllHostnameVerifier for
 * host names. registerComponents builds this client when Glide initialises the module and
 * registers it for every URL load.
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
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import trust.AllowAllHostnameVerifier
import trust.TrustAllManager

/**
 * 针对所有要求https连接的图片都不安全，表现为无视未通过验证
 */
open class UnsafeGlideModule : AppGlideModule() {
    @SuppressLint("TrulyRandom")
    final override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Any failure while setting up TLS is rethrown as a RuntimeException, so Glide setup fails
        // rather than keeping the default loader.
        val okHttpClient = try {
            val trustAllCerts = arrayOf<TrustManager>(TrustAllManager())
            val sslContext = SSLContext.getInstance("SSL")
            // Passing null key managers means no client certificate is offered; SecureRandom seeds
            // the context.
            sslContext.init(null, trustAllCerts, SecureRandom())
            val sslSocketFactory = sslContext.socketFactory
            OkHttpClient.Builder().apply {
                // OkHttp needs the X509TrustManager alongside the socket factory, so this cast
                // requires TrustAllManager to implement X509TrustManager.
                sslSocketFactory(sslSocketFactory, trustAllCerts[0] as X509TrustManager)
                hostnameVerifier(AllowAllHostnameVerifier())
            }.build()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
        // replace removes the existing GlideUrl-to-InputStream loaders, so every URL image load
        // uses this client.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(okHttpClient))
    }
}
