// Stand-in for MagicIndicator's PositionData, which no registry serves: where a tab title and
// its text lie.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * The bounds of one tab title, and of the text inside it, in the navigator's coordinates.
 */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;

    public int width() {
        return mRight - mLeft;
    }

    public int height() {
        return mBottom - mTop;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
