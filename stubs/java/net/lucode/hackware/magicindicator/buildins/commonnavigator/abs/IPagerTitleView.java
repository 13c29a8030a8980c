// Stand-in for MagicIndicator's IPagerTitleView, which no registry serves: written from this
// app's callers only.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * One tab title of a {@link net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator};
 * it hears when its page is selected and how far the pager has scrolled to or from it.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** The pager is scrolling away from this title's page; [leavePercent] runs from 0 to 1. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** The pager is scrolling towards this title's page; [enterPercent] runs from 0 to 1. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
