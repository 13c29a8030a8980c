// Stand-in for MagicIndicator's MagicIndicator, which no registry serves: a container for a page
// indicator, written from this app's callers only.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the indicator view that follows a pager.
 */
public class MagicIndicator extends FrameLayout {
    public MagicIndicator(Context context) {
        this(context, null);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
