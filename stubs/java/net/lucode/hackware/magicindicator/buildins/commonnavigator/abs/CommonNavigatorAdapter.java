// Stand-in for MagicIndicator's CommonNavigatorAdapter, which no registry serves: written from
// this app's callers only.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import androidx.annotation.Nullable;

/**
 * Makes the tab titles and the indicator of a
 * {@link net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator}.
 */
public abstract class CommonNavigatorAdapter {
    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The indicator under the selected title, or null for none. */
    @Nullable
    public abstract IPagerIndicator getIndicator(Context context);

    /** Tells the navigator to rebuild its titles. */
    public final void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public final void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
