// Stand-in for the segmented-control library's item style (not served here): sizes in px, colours as ARGB.
package segment;

import android.graphics.drawable.Drawable;

public final class ItemStyle {
    public int borderWidth, paddingTop, paddingBottom, marginLeft, marginTop, marginRight, marginBottom;
    public int backgroundColor, selectedBackgroundColor, borderColor, textColor, selectedTextColor, cornerRadius;
    public int mode, rippleColor, overlayColor, overlayAlpha;
    public Drawable icon;
}
