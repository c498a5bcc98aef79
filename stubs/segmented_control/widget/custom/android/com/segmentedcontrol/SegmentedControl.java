// Stand-in for the segmented-control library's view (not served here): segments from app:segments, one selected.
package segmented_control.widget.custom.android.com.segmentedcontrol;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;

import app.segmented.selection.ItemSetter;
import app.segmented.selection.SectionHolder;
import app.segmented.selection.SegmentedController;
import base.BaseController;
import com.milaren.idialer.icontactsapp.callscreen.R;
import recycler.SectionRecycler;

public class SegmentedControl extends FrameLayout {
    private final SegmentedController controller = new SegmentedController();

    public SegmentedControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new SectionRecycler(context));
        controller.holder = new SectionHolder(this);

        int dp = Math.round(getResources().getDisplayMetrics().density);
        int accent = ContextCompat.getColor(context, R.color.segmented_accent);
        new ItemSetter(this, 0).accept(dp); // border width
        new ItemSetter(this, 1).accept(8 * dp); // padding top
        new ItemSetter(this, 2).accept(8 * dp); // padding bottom
        new ItemSetter(this, 8).accept(ContextCompat.getColor(context, android.R.color.transparent)); // background
        new ItemSetter(this, 9).accept(accent); // selected background
        new ItemSetter(this, 11).accept(accent); // border colour
        new ItemSetter(this, 14).accept(accent); // text colour
        new ItemSetter(this, 15).accept(ContextCompat.getColor(context, android.R.color.white)); // selected text colour

        // This stub reads only app:segments and fixes the colours and sizes in code above, whereas
        // the library's view also takes its colours, sizes and column count from XML attributes.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SegmentedControl);
        int segments = a.getResourceId(R.styleable.SegmentedControl_segments, 0);
        a.recycle();
        if (segments != 0) {
            controller.addItems(new ArrayList<>(Arrays.asList(getResources().getStringArray(segments))));
        }
    }

    public BaseController getControllerComponent() {
        return controller;
    }

    /** Selects the segment at this flat position, as a tap on it would. */
    public void setSelectedSegment(int index) {
        controller.selectItem(index);
    }
}
