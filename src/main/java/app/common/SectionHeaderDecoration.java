/*
 * Draws alphabetical section headers over a RecyclerView list of contacts. getItemOffsets reserves
 * headerOffset pixels above each row that the ContactListObserver reports as first of its section,
 * and onDrawOver paints one shared header view into that space. The header is inflated, measured
 * and laid out on the first draw and then reused: for each visible row its text becomes the
 * uppercased first letter of the row's contact name, and it is drawn at the row's top when the
 * letter changes or the row starts a section.
 */
package app.common;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.milaren.idialer.icontactsapp.callscreen.R;
import com.milaren.idialer.icontactsapp.callscreen.SelectContactsActivity;

import app.calls.handlers.ContactListObserver;
import app.state.ContactsFragment;

import java.util.Locale;

public final class SectionHeaderDecoration extends RecyclerView.ItemDecoration
{

    /**
     * Null until the first onDrawOver; after that it keeps the size measured against the parent at
     * that moment, as nothing here measures it again.
     */
    public View headerView;
    public TextView headerTitle;
    public final int headerOffset;
    public final boolean sticky;
    public final SectionCallback sectionCallback;



    /**
     * Always sticky; the callback must be a ContactListObserver because it is cast back to one.
     */
    public SectionHeaderDecoration(int headerOffset, ContactListObserver sectionCallback) {
        this.headerOffset = headerOffset;
        this.sticky = true;
        this.sectionCallback = sectionCallback;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        if (((ContactListObserver) this.sectionCallback).isFirstOfSection(pos)) {
            outRect.top = this.headerOffset;
        }
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.onDrawOver(canvas, parent, state);
        if (this.headerView == null) {
            // Inflated with the parent only for layout params; with attachToRoot false it is never
            // added to the list and is drawn by hand below.
            View inflated = LayoutInflater.from(parent.getContext()).inflate(R.layout.lout_list_header, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflated, "from(parent.context).inf\u2026st_header, parent, false)");
            this.headerView = inflated;
            this.headerTitle = inflated.findViewById(R.id.titleTextView);
            View view = this.headerView;
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            Intrinsics.checkNotNull(view);
            // getChildMeasureSpec removes the parent's padding: a MATCH_PARENT header in a 1080 px
            // parent with 16 px padding on each side measures EXACTLY 1048.
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), view.getLayoutParams().width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), view.getLayoutParams().height);
            view.measure(childWidthSpec, childHeightSpec);
            // Laid out at the origin, so where it appears comes only from the canvas translation
            // at draw time.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        int childCount = parent.getChildCount();
        // Starts empty, so the first row with a position always draws a header, since its
        // one-letter title never equals it.
        CharSequence previousHeader = "";
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // A row on its way out has no position any more and gets no header.
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }

            // take first alphabet to check whether it is new character or not
            ContactListObserver contactListObserver = (ContactListObserver) this.sectionCallback;
            CharSequence title;

            // Mode 0 reads names from the SelectContactsActivity's displayedContacts and every
            // other mode from the ContactsFragment's contacts, both indexed by adapter position; a
            // host of another class makes the cast throw.
            switch(contactListObserver.mode)
            {
                case 0:
                    String name = ((SelectContactsActivity) contactListObserver.host).displayedContacts.get(position).name;

                    Intrinsics.checkNotNull(name);
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                    String upperName = name.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(upperName, "this as java.lang.String).toUpperCase(locale)");
                    // Takes the first character after default-locale uppercasing, so "anna" gives
                    // "A"; an empty name makes subSequence(0, 1) throw.
                    title = upperName.subSequence(0, 1);
                    break;

                default:
                    name = ((ContactsFragment) contactListObserver.host).contacts.get(position).name;

                    Intrinsics.checkNotNull(name);
                    locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                    upperName = name.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(upperName, "this as java.lang.String).toUpperCase(locale)");
                    title = upperName.subSequence(0, 1);
                    break;
            }

            // The one header TextView is rewritten for every row, including rows whose header is
            // then not drawn.
            TextView textView = this.headerTitle;
            Intrinsics.checkNotNull(textView);
            textView.setText(title);
            // Example: visible rows Adam, Alex, Ben draw A over Adam, skip Alex unless it starts a
            // section, and draw B over Ben.
            if (!Intrinsics.areEqual(previousHeader, title) || contactListObserver.isFirstOfSection(position)) {
                Intrinsics.checkNotNullExpressionValue(child, "child");
                View header = this.headerView;
                canvas.save();
                Intrinsics.checkNotNull(header);
                // Sticky mode pins the header at the top: child top 30 with a header 80 tall gives
                // −50, clamped to 0; child top 200 gives 120, just above the row.
                if (this.sticky) {
                    canvas.translate(0.0f, (child.getTop() - header.getHeight()) > 0 ? (float) (child.getTop() - header.getHeight()) : 0);
                } else {
                    canvas.translate(0.0f, (child.getTop() - header.getHeight()));
                }
                header.draw(canvas);
                canvas.restore();
                previousHeader = title;
            }
        }
    }
}
