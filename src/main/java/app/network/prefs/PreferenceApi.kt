package app.network.prefs

import com.elritix.common.network.model.MessageModel
import com.elritix.data.preference.network.model.PrefersModel
import com.elritix.data.preference.network.model.ReadPrefersModel
import com.elritix.data.preference.network.model.ReadingPrefersModel
import com.elritix.data.preference.network.model.SectionsModel
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Observable

interface PreferenceApi {

    /**
     * All three calls are POSTs with a JSON body; results arrive as Observable streams
     * rather than synchronous values.
     */
    @POST("v1/user.read_prefer_list")
    fun fetchReadingPrefers(@Body sections: SectionsModel): Observable<ReadingPrefersModel>

    /**
     * Saving general preferences and saving reading preferences use separate endpoints with
     * different body models.
     */
    @POST("v1/user.preference_save")
    fun savePrefers(@Body prefers: PrefersModel): Observable<MessageModel>

    @POST("v1/user.read_prefer_save")
    fun saveReadPrefers(@Body readPrefers: ReadPrefersModel): Observable<MessageModel>
}
