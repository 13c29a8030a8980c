/*
 * Holds the selected bottom tab id across view recreation, starting on the home tab.
 */
package com.fentalix.app.ui.main

import androidx.lifecycle.ViewModel
import com.fentalix.app.R

/**
 * State of the main screen that outlives its view: the bottom navigation tab that is shown.
 */
class MainViewModel : ViewModel() {
    var selectedTab: Int = R.id.tab_home
}
