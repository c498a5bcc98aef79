/*
 * Writes one integer style property onto the ItemStyle held in the SegmentedController's settings.
 * The property is fixed at construction by propertyId, and applyValue picks the field with a
 * switch. accept casts its argument to Integer and forwards it. Only the shared ItemStyle object
 * changes; addItems hands settings.itemStyle to each item it lays out afterwards.
 */
package app.segmented.selection;

import segment.ItemStyle;
import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public final class ItemSetter
{
    /**
     * Values 0 to 15 select the cases below, and any other value, including a negative one, sets
     * cornerRadius.
     */
    public final int propertyId;
    /**
     * The controller component must be a SegmentedController, or the cast in applyValue throws
     * ClassCastException.
     */
    public final SegmentedControl control;

    public ItemSetter(SegmentedControl control, int propertyId)
    {
        this.propertyId = propertyId;
        this.control = control;
    }

    /**
     * Each call reads settings.itemStyle again, so after applyTheme replaces that object, writes
     * go to the new style.
     */
    public final void applyValue(Integer value)
    {
        final ItemStyle style;

        switch (propertyId)
        {
            case 0:
                style = ((SegmentedController) control.getControllerComponent()).settings.itemStyle;
                style.borderWidth = value; break;
            case 1:
                style = ((SegmentedController) control.getControllerComponent()).settings.itemStyle;
                style.paddingTop = value; break;
            case 2:
                style = ((SegmentedController) control.getControllerComponent()).settings.itemStyle;
                style.paddingBottom = value; break;
            case 3:
                style = ((SegmentedController) control.getControllerComponent()).settings.itemStyle;
                // Case 3 sets all four margins to one value, and cases 4 to 7 each set a single
                // margin.
                style.marginLeft = style.marginTop = style.marginRight = style.marginBottom = value; break;
            case 4:
                style = ((SegmentedController) control.getControllerComponent()).settings.itemStyle;
                style.marginLeft = value; break;
            case 5:
                style = ((SegmentedController) control.getControllerComponent()).settings.itemStyle;
                style.marginTop = value; break;
            case 6:
                style = ((SegmentedController) control.getControllerComponent()).settings.itemStyle;
                style.marginRight = value; break;
            case 7:
                style = ((SegmentedController) control.getControllerComponent()).settings.itemStyle;
                style.marginBottom = value; break;
            case 8:
                style = ((SegmentedController) control.getControllerComponent()).settings.itemStyle;
                style.backgroundColor = value; break;
            case 9:
                style = ((SegmentedController) control.getControllerComponent()).settings.itemStyle;
                style.selectedBackgroundColor = value; break;
            case 10:
                style = ((SegmentedController) control.getControllerComponent()).settings.itemStyle;
                style.mode = value; break;
            case 11:
                style = ((SegmentedController) control.getControllerComponent()).settings.itemStyle;
                style.borderColor = value; break;
            case 12:
                style = ((SegmentedController) control.getControllerComponent()).settings.itemStyle;
                style.rippleColor = value; break;
            case 13:
                style = ((SegmentedController) control.getControllerComponent()).settings.itemStyle;
                style.overlayColor = value; break;
            case 14:
                style = ((SegmentedController) control.getControllerComponent()).settings.itemStyle;
                style.textColor = value; break;
            case 15:
                style = ((SegmentedController) control.getControllerComponent()).settings.itemStyle;
                style.selectedTextColor = value; break;
            // Every unlisted propertyId lands here and sets cornerRadius.
            default:
                style = ((SegmentedController) control.getControllerComponent()).settings.itemStyle;
                style.cornerRadius = value;
        }

    }

    /**
     * Throws ClassCastException when value is not an Integer.
     */
    public final void accept(Object value) { this.applyValue((Integer) value); }
}
