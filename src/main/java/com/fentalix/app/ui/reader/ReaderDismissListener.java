package com.fentalix.app.ui.reader;

import android.widget.PopupWindow;

/**
 * Dismissing the popup has no effect beyond touching ReaderFragment.Companion, which may load that
 * class the first time.
 */
public final class ReaderDismissListener implements PopupWindow.OnDismissListener {
    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        // Only reads the companion; nothing else happens on dismiss.
        ReaderFragment.ReaderFragmentCompanion readerFragmentCompanion = ReaderFragment.Companion;
    }
}
