package app.data.dao

/**
 * DAO of the `user_action_show_time` table, when each user-action dialog was last shown. The
 * first commit holds no implementation of it.
 */
interface AdsShowDao
