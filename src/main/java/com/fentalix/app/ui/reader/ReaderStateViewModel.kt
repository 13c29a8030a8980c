package com.fentalix.app.ui.reader

import androidx.lifecycle.p0_2

/**
 * Holds no state of its own; it only gives the reader a lifecycle-scoped model.
 */
class ReaderStateViewModel : p0_2()
