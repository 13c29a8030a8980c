package app.useraction2

import io.reactivex.Single
import com.elritix.data.useraction.network.model.UserActionDialogDataModel
import com.elritix.data.useraction.network.model.UserActionPopActionDetailModel
import kg.f_2
import kg.t_2

/**
 * Both endpoints return Single-wrapped models, and the report endpoint maps results by string key.
 */
interface UserActionApi {
    @f_2("v1/popup.all")
    fun getPopupDialogData(): Single<UserActionDialogDataModel>

    /**
     * pop_position is sent as the query value on the popup.report endpoint.
     */
    @f_2("v1/popup.report")
    fun getPopActionDetails(
        @t_2("pop_position")
        position: String
    ): Single<Map<String, UserActionPopActionDetailModel>>
}
