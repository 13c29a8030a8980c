// Stand-in for MagicIndicator's IPagerIndicator, which no registry serves: written from this
// app's callers only.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import java.util.List;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/**
 * The mark under the selected tab title; it moves with the pager between the titles' positions.
 */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Where each title lies, in the navigator's coordinates, after the titles are laid out. */
    void onPositionDataProvide(List<PositionData> dataList);
}
