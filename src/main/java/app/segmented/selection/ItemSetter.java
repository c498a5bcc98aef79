package app.segmented.selection;

import segment.ItemStyle;
import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

/**
 * Writes one Integer into a field of the control's item style, with the field chosen by
 * propertyId. getControllerComponent must return a SegmentedController, otherwise the cast throws.
 */
public final class ItemSetter
{
    public final int propertyId;
    public final SegmentedControl control;

    public ItemSetter(SegmentedControl control, int propertyId)
    {
        this.propertyId = propertyId;
        this.control = control;
    }

    /**
     * The style is fetched anew on each call, so the value goes into whichever style settings
     * holds now, including one that applyTheme put there.
     */
    public final void applyValue(Integer value)
    {
        final ItemStyle s;

        // Ids 0 to 15 each pick one field. Any other id, including negatives, sets cornerRadius.
        switch (propertyId)
        {
            case 0:
                s = ((SegmentedController) control.getControllerComponent()).settings.itemStyle;
                s.borderWidth = value; break;
            case 1:
                s = ((SegmentedController) control.getControllerComponent()).settings.itemStyle;
                s.paddingTop = value; break;
            case 2:
                s = ((SegmentedController) control.getControllerComponent()).settings.itemStyle;
                s.paddingBottom = value; break;
            case 3:
                s = ((SegmentedController) control.getControllerComponent()).settings.itemStyle;
                // Id 3 sets all four margins at once, while ids 4 to 7 set a single side each. A
                // later single-side call overrides only that side.
                s.marginLeft = s.marginTop = s.marginRight = s.marginBottom = value; break;
            case 4:
                s = ((SegmentedController) control.getControllerComponent()).settings.itemStyle;
                s.marginLeft = value; break;
            case 5:
                s = ((SegmentedController) control.getControllerComponent()).settings.itemStyle;
                s.marginTop = value; break;
            case 6:
                s = ((SegmentedController) control.getControllerComponent()).settings.itemStyle;
                s.marginRight = value; break;
            case 7:
                s = ((SegmentedController) control.getControllerComponent()).settings.itemStyle;
                s.marginBottom = value; break;
            case 8:
                s = ((SegmentedController) control.getControllerComponent()).settings.itemStyle;
                s.backgroundColor = value; break;
            case 9:
                s = ((SegmentedController) control.getControllerComponent()).settings.itemStyle;
                s.selectedBackgroundColor = value; break;
            case 10:
                s = ((SegmentedController) control.getControllerComponent()).settings.itemStyle;
                s.mode = value; break;
            case 11:
                s = ((SegmentedController) control.getControllerComponent()).settings.itemStyle;
                s.borderColor = value; break;
            case 12:
                s = ((SegmentedController) control.getControllerComponent()).settings.itemStyle;
                s.rippleColor = value; break;
            case 13:
                s = ((SegmentedController) control.getControllerComponent()).settings.itemStyle;
                s.overlayColor = value; break;
            case 14:
                s = ((SegmentedController) control.getControllerComponent()).settings.itemStyle;
                s.textColor = value; break;
            case 15:
                s = ((SegmentedController) control.getControllerComponent()).settings.itemStyle;
                s.selectedTextColor = value; break;
            default:
                s = ((SegmentedController) control.getControllerComponent()).settings.itemStyle;
                s.cornerRadius = value;
        }

    }

    /**
     * Casts without checking, so a value that is not an Integer throws ClassCastException before
     * any field is written.
     */
    public final void accept(Object value) { this.applyValue((Integer) value); }
}
