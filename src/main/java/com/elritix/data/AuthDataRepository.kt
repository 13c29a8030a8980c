package com.elritix.data

/**
 * Sign-in state over the shared store; signing out clears the user through [repositories].
 */
class AuthDataRepository(val repositories: CoreStore)
