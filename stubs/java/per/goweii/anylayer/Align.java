// Stand-in for AnyLayer's Align, which no registry serves: written from this app's callers only.
package per.goweii.anylayer;

/**
 * Where a {@link PopupLayer} lies next to the view it points at.
 */
public final class Align {
    private Align() {
    }

    /** Which way the popup leaves its view. */
    public enum Direction {
        /** Above or below it, as {@link Vertical} says. */
        VERTICAL
    }

    /** How the popup lines up with its view across. */
    public enum Horizontal {
        /**
         * AnyLayer's Horizontal also has TO_LEFT and TO_RIGHT.
         */
        CENTER,
        ALIGN_LEFT,
        ALIGN_RIGHT
    }

    /** Where the popup lies up and down. */
    public enum Vertical {
        ABOVE,
        BELOW
    }
}
