package app.useraction2

import io.reactivex.Single
import com.elritix.data.useraction.network.model.UserActionDialogDataModel
import com.elritix.data.useraction.network.model.UserActionPopActionDetailModel
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Both endpoints return Single-wrapped models, and the report endpoint maps results by string key.
 */
interface UserActionApi {
    @GET("v1/popup.all")
    fun getPopupDialogData(): Single<UserActionDialogDataModel>

    /**
     * pop_position is sent as the query value on the popup.report endpoint.
     */
    @GET("v1/popup.report")
    fun getPopActionDetails(
        @Query("pop_position")
        position: String
    ): Single<Map<String, UserActionPopActionDetailModel>>
}
