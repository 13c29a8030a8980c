package com.fentalix.app.ui.exclusive

import com.fentalix.app.ui.home.HomeController
import com.fentalix.app.ui.home.model_helpers.EpoxyOnItemClickListener

/**
 * Builds a channel's page as the home feed is built: its recommendation blocks, then the channel's
 * further books page by page.
 */
class ExclusiveController(clickListener: EpoxyOnItemClickListener) : HomeController(clickListener) {

    /** Starts the further books again from the first page, as a refresh does. */
    fun refreshData() = clearMoreBooks()
}
