package app.service

import rx.ObservableResult
import app.model2.ConfigItem

/**
 * Fetches app configuration.
 */
interface ConfigApi {
    fun getConfig(): ObservableResult<ConfigItem>
}
