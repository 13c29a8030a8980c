/*
 * A read-only map; a class name that is not in it finds no position, so that page shows no dialog.
 */
package com.fentalix.app.view.actiondialog

/**
 * The user-action dialog position of each page that shows one, keyed by the page fragment's simple
 * name; a `%s` in a position takes the page name.
 */
object ActionDialogRegistry {
    val pageRoute: Map<String, String> = mapOf(
        "HomeFragment" to "home",
        "EndFragment" to "reader_end",
    )
}
