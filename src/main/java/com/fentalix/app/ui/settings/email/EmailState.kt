/*
 * The three pages of the email flow, listed in forward order.
 */
package com.fentalix.app.ui.settings.email

enum class EmailState {
    INPUT_EMAIL,
    VERIFY_CODE,
    SET_PWD
}
