/*
 * Holds process-wide app settings: a per-installation device id, the distribution channel and the
 * media source. getDeviceId creates the cache and files folders on first use, then reads or
 * creates a random id in an IDENTITY file. A lock on DeviceIdStore makes concurrent first calls
 * share one cached id. setChannel saves the channel to private preferences and then copies it into
 * NetworkConfig.
 */
package app.environment

import android.content.Context
import com.norvivan.nsreader.injection.RepositoryInjector
import com.elritix.common.network.NetworkConfig
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

object AppEnvironment {
    var deviceId: String? = ""
    var channel: String = "1"
    var mediaSource: String = ""

    var filesPath: String? = null
    var tempPath: String? = null
    var cachePath: String? = null

    fun getDeviceId(context: Context): String? {
        // An empty string marks the id as not yet loaded, while a null deviceId skips loading and
        // returns null.
        if ("" == deviceId) {
            val cache = context.cacheDir
            cachePath = cache.getAbsolutePath()
            val imCacheFile = File(cache, "hai/cache")
            if (!imCacheFile.exists()) {
                imCacheFile.mkdirs()
            }

            val files = context.getFilesDir()
            val file = File(files, "NorviVan")
            if (!file.exists()) {
                file.mkdirs()
            }

            filesPath = file.getAbsolutePath()
            val filesPath = filesPath
            // the IDENTITY file keeps one random id for this installation
            val id = synchronized(DeviceIdStore::class.java) {
                if (DeviceIdStore.cachedId == null) {
                    val dir = File(filesPath)
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                    val identityFile = File(dir, "IDENTITY")
                    try {
                        if (!identityFile.exists()) {
                            val uuid = UUID.randomUUID().toString()
                            val stream = FileOutputStream(identityFile)
                            stream.write(uuid.toByteArray())
                            stream.close()
                        }
                        // The id is read back from the file even just after writing it, so every
                        // caller gets the stored value.
                        DeviceIdStore.cachedId = DeviceIdStore.readId(identityFile)
                    } catch (e: Exception) {
                        // Any I/O failure is rethrown unchecked, so getDeviceId fails rather than
                        // returning an empty id.
                        throw RuntimeException(e)
                    }
                }
                DeviceIdStore.cachedId
            }
            deviceId = id
        }

        return deviceId
    }

    fun setChannel(context: Context, channel: String, media_source: String) {
        this.channel = channel
        this.mediaSource = media_source
        // Saved under the keys fc and media_source, and apply writes them asynchronously.
        context.getSharedPreferences("channel", Context.MODE_PRIVATE)
            .edit()
            .putString("fc", channel)
            .putString("media_source", mediaSource)
            .apply()

        updateNetworkEnv()
    }

    private fun updateNetworkEnv() {
        // reading the store fails if it has not been set up yet
        RepositoryInjector.store
        // NetworkConfig receives the values only after the store access above succeeds.
        NetworkConfig.channel = channel
        NetworkConfig.mediaSource = mediaSource
    }

}
