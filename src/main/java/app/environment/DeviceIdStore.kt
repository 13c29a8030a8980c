/*
 * Keeps a nullable process-wide id slot and reads an id as a file's full text.
 */
package app.environment

import java.io.File

/**
 * The installation id that AppEnvironment.getDeviceId keeps in the IDENTITY file, read once per
 * process.
 */
object DeviceIdStore {
    var cachedId: String? = null

    fun readId(file: File): String = file.readText()
}
