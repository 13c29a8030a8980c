package app.data.dao

import com.elritix.data.database.entity.UserActionDialogTimeEntity
import io.reactivex.Flowable

/**
 * DAO of the `user_action_show_time` table, when each user-action dialog was last shown;
 * AdsShowDaoImpl is its Room implementation.
 */
interface AdsShowDao {
    /** The dialog's row, again after each write to the table; nothing while it has none. */
    fun getShowTime(id: Int): Flowable<UserActionDialogTimeEntity>

    /** Stores the row, replacing the dialog's earlier one. */
    fun saveShowTime(entity: UserActionDialogTimeEntity)

    /** Stores the row only where the dialog has none, keeping an earlier one. */
    fun addShowTime(entity: UserActionDialogTimeEntity)
}
