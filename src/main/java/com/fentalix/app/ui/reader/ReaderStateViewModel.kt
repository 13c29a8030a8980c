/*
 * Declares an empty ViewModel with no fields or methods of its own.
 */
package com.fentalix.app.ui.reader

import androidx.lifecycle.ViewModel

class ReaderStateViewModel : ViewModel()
