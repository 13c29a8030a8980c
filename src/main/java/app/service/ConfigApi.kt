/*
 * Declares one call emitting ConfigItem values through an Observable.
 */
package app.service

import io.reactivex.Observable
import app.model2.ConfigItem

interface ConfigApi {
    fun getConfig(): Observable<ConfigItem>
}
