/*
 * Holds one styleable id array of twelve entries in ascending order; an attribute's array position
 * is its index.
 */
package app.attrs.widget;

/**
 * Styleable attribute ids.
 */
public abstract class WidgetAttrs
{
    public static final int[] styleableIds = {
            16842948,
            16842987,
            16842993,
            2130969045,
            2130969046,
            2130969047,
            2130969048,
            2130969049,
            2130969204,
            2130969514,
            2130969578,
            2130969589
    };
}
