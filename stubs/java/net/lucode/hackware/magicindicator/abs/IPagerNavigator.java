// Stand-in for MagicIndicator's IPagerNavigator, which no registry serves: written from this
// app's callers only.
package net.lucode.hackware.magicindicator.abs;

/**
 * What a MagicIndicator shows: it hears the pager move and redraws to match.
 */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called when the navigator is put into a MagicIndicator. */
    void onAttachToMagicIndicator();

    /** Called when the MagicIndicator lets the navigator go. */
    void onDetachFromMagicIndicator();

    /** Rebuilds the navigator after its data changed. */
    void notifyDataSetChanged();
}
