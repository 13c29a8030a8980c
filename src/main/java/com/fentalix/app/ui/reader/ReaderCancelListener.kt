/*
 * When a dialog is cancelled before the fragment reports it is loaded, finishes the host activity;
 * after loading, cancelling leaves the reader open.
 */
package com.fentalix.app.ui.reader

import android.content.DialogInterface

class ReaderCancelListener(private val fragment: ReaderFragment) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        if (!fragment.isLoaded()) {
            fragment.requireActivity().finish()
        }
    }
}
