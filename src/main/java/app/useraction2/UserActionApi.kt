package app.useraction2

import bd.s_2
import com.elritix.data.useraction.network.model.UserActionDialogDataModel
import com.elritix.data.useraction.network.model.UserActionPopActionDetailModel
import kg.f_2
import kg.t_2

/**
 * Both endpoints return s_2-wrapped models, and the report endpoint maps results by string key.
 */
interface UserActionApi {
    @f_2("v1/popup.all")
    fun getPopupDialogData(): s_2<UserActionDialogDataModel>

    /**
     * pop_position is sent as the query value on the popup.report endpoint.
     */
    @f_2("v1/popup.report")
    fun getPopActionDetails(
        @t_2("pop_position")
        position: String
    ): s_2<Map<String, UserActionPopActionDetailModel>>
}
