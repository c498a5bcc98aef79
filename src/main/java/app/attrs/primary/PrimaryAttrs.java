/*
 * Holds one array of 26 styleable attribute ids. A caller reads them by array position, and the
 * ids are kept in ascending order.
 */
package app.attrs.primary;

/**
 * Styleable attribute ids.
 */
public abstract class PrimaryAttrs
{
    /**
     * An attribute's position here is its index, so inserting or reordering entries shifts every
     * index after it.
     */
    public static final int[] ids = {
            2130968695,
            2130968697,
            2130968881,
            2130968957,
            2130969085,
            2130969087,
            2130969493,
            2130969494,
            2130969513,
            2130969529,
            2130969530,
            2130969531,
            2130969534,
            2130969535,
            2130969536,
            2130969537,
            2130969611,
            2130969627,
            2130969712,
            2130969727,
            2130969729,
            2130969784,
            2130969785,
            2130969811,
            2130969812,
            2130969813
    };
}
