// Stand-in for the indicator fast scroll library's FastScrollerView: the column of letters beside a list.
package com.reddit.indicatorfastscroll;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.idialer.icontactsapp.callscreen.R;

import java.util.ArrayList;
import java.util.List;

import app.fastscroll.AdapterSyncListener;
import com.milaren.idialer.icontactsapp.callscreen.customviews.MyRecyclerView;
import app.fastscroll.FastScrollerAttrs;
import app.fastscroll.FastScrollerInvoker;
import app.fastscroll.FastScrollerStyleAction;
import app.fastscroll.ItemsMapTask;
import app.fastscroll.TextElement;
import app.fastscroll.TextIndicatorFactory;
import kotlin.jvm.functions.Function1;

public class FastScrollerView extends LinearLayout {

    /** Told of the indicator picked by a touch, its centre in this view and its first item. */
    public interface ItemIndicatorSelectedCallback {
        void onItemIndicatorSelected(IndicatorItem indicator, int indicatorCenterY, int itemPosition);
    }

    /** The adapter the letters are bound to (AdapterSyncListener reads it). */
    public RecyclerView.Adapter adapter;
    public final List<ItemIndicatorSelectedCallback> itemIndicatorSelectedCallbacks = new ArrayList<>();
    /** Told true when a touch on the letters starts and false when it ends. */
    public Function1<? super Boolean, ?> onItemIndicatorTouched;

    private final ArrayList<Integer> itemPositions = new ArrayList<>();
    private final RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            bindItemIndicatorViews();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            bindItemIndicatorViews();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            bindItemIndicatorViews();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            bindItemIndicatorViews();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            bindItemIndicatorViews();
        }
    };
    private RecyclerView recyclerView;
    private Function1<? super Integer, ? extends IndicatorItem> getItemIndicator;
    private ColorStateList iconColor;
    private int textAppearanceRes;
    private ColorStateList textColor;
    private float textPadding;

    public FastScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TypedArray attributes = context.obtainStyledAttributes(attrs, FastScrollerAttrs.FAST_SCROLLER_ATTRS, 0, R.style.FastScroller);
        new FastScrollerStyleAction(attributes, this, 1).invoke();
        attributes.recycle();
    }

    /** Shows the indicators of the list's items, one for each run of items that share one. */
    public void setupWithRecyclerView(MyRecyclerView recyclerView, Function1<? super Integer, ? extends IndicatorItem> getItemIndicator) {
        this.recyclerView = recyclerView;
        this.getItemIndicator = getItemIndicator;
        setAdapter(this, recyclerView.getAdapter());
        recyclerView.addOnLayoutChangeListener(new AdapterSyncListener(this, recyclerView));
    }

    /** Moves the view's observer to the given adapter and shows its indicators. */
    public static void setAdapter(FastScrollerView view, RecyclerView.Adapter adapter) {
        if (view.adapter != null) {
            view.adapter.unregisterAdapterDataObserver(view.adapterObserver);
        }
        view.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(view.adapterObserver);
        }
        view.bindItemIndicatorViews();
    }

    public void bindItemIndicatorViews() {
        removeAllViews();
        itemPositions.clear();
        if (adapter == null) {
            return;
        }
        ArrayList<String> texts = new ArrayList<>();
        IndicatorItem last = null;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            IndicatorItem indicator = getItemIndicator.invoke(position);
            // A null indicator would throw here. The library's getItemIndicator may return null,
            // and positions with null are then skipped.
            if (!indicator.equals(last)) {
                texts.add(((TextElement) indicator).text);
                itemPositions.add(position);
                last = indicator;
            }
        }
        if (!texts.isEmpty()) {
            TextIndicatorFactory factory = new TextIndicatorFactory(this);
            addView((TextView) new ItemsMapTask(texts, factory, factory).invoke());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getChildCount() == 0) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (onItemIndicatorTouched != null) {
                onItemIndicatorTouched.invoke(false);
            }
            return true;
        }
        TextView textView = (TextView) getChildAt(0);
        int top = textView.getTop() + textView.getTotalPaddingTop();
        Layout layout = textView.getLayout();
        int line = layout.getLineForVertical((int) event.getY() - top);
        int position = itemPositions.get(line);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
        if (action == MotionEvent.ACTION_DOWN && onItemIndicatorTouched != null) {
            onItemIndicatorTouched.invoke(true);
        }
        int centerY = top + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2;
        for (ItemIndicatorSelectedCallback callback : itemIndicatorSelectedCallbacks) {
            callback.onItemIndicatorSelected(getItemIndicator.invoke(position), centerY, position);
        }
        return true;
    }

    public void setIconColor(ColorStateList iconColor) {
        this.iconColor = iconColor;
        new FastScrollerInvoker(this, 5).invoke();
    }

    public int getTextAppearanceRes() {
        return textAppearanceRes;
    }

    public void setTextAppearanceRes(int textAppearanceRes) {
        this.textAppearanceRes = textAppearanceRes;
        new FastScrollerInvoker(this, 6).invoke();
    }

    public ColorStateList getTextColor() {
        return textColor;
    }

    public void setTextColor(ColorStateList textColor) {
        this.textColor = textColor;
        new FastScrollerInvoker(this, 7).invoke();
    }

    public float getTextPadding() {
        return textPadding;
    }

    public void setTextPadding(float textPadding) {
        this.textPadding = textPadding;
        new FastScrollerInvoker(this, 8).invoke();
    }
}
