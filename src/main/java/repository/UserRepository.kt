package repository

/**
 * The signed-in user's account data, as the screens' view models hold it.
 */
interface UserRepository
