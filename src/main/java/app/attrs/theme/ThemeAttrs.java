/*
 * Holds two styleable id arrays, with entries in ascending order; a position in each array serves
 * as an index.
 */
package app.attrs.theme;

/**
 * Styleable attribute ids.
 */
public abstract class ThemeAttrs
{
    public static final int[] componentIds = {
            2130969194,
            2130969607
    };
    public static final int[] styleableIds = {
            16842931,
            2130969205,
            2130969206,
            2130969207,
            2130969256,
            2130969266,
            2130969267
    };
}
