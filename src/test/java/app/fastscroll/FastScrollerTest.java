/*
 * Checks a fast scroller view attached to a custom RecyclerView. setUp puts the list and the
 * scroller side by side in a live activity and links them with a function that maps each position
 * to the first letter of its name. It then drains the main looper so that layout and the
 * scroller's letters settle. The tests read the scroller's first child, a TextView with one letter
 * per line, and check that it follows touches, a swapped adapter and later inserts.
 */
package app.fastscroll;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.reddit.indicatorfastscroll.FastScrollerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.milaren.idialer.icontactsapp.callscreen.customviews.MyRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FastScrollerTest {

    /**
     * Keeps a mutable copy of the names, so a test can add an entry and then send the matching
     * notification.
     */
    static final class NamesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<String> names;

        NamesAdapter(String... names) {
            this.names = new ArrayList<>(Arrays.asList(names));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            // Every row is a fixed 100 pixels tall, so the scroll offset for a given position is
            // predictable.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            // ViewHolder is abstract, so an empty anonymous subclass is enough to wrap the text
            // view.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(names.get(position));
        }

        @Override
        public int getItemCount() {
            return names.size();
        }
    }

    private MyRecyclerView list;
    private FastScrollerView scroller;

    /**
     * The scroller is linked after the content view is set, so both views are attached when it
     * starts observing the list.
     */
    private void setUp(NamesAdapter adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new MyRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        scroller = new FastScrollerView(activity, null);
        LinearLayout root = new LinearLayout(activity);
        // A width of 0 with weight 1 gives the list all the width the wrap-content scroller leaves
        // over.
        root.addView(list, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(scroller, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.setContentView(root);
        // The function reads list.getAdapter() on each call instead of capturing the adapter
        // passed in, so after a swap the letters come from the new adapter's names; equal first
        // letters are expected to show once.
        scroller.setupWithRecyclerView(list, position -> new TextElement(((NamesAdapter) list.getAdapter()).names.get(position).substring(0, 1)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TextView letters() {
        // Assumes the scroller's first child is the TextView that shows the letters.
        return (TextView) scroller.getChildAt(0);
    }

    @Test
    public void showsTheLettersAndATouchScrollsToTheFirstItemOfOne() {
        // Twenty-four names cover eleven letters, A to K, two or three names per letter.
        setUp(new NamesAdapter("Ada", "Al", "Amy", "Ben", "Bo", "Cid", "Cy", "Dan", "Don", "Dot", "Eve", "Ed",
                "Fay", "Flo", "Gus", "Guy", "Hal", "Hu", "Ian", "Ivy", "Jo", "Jay", "Kim", "Kay"));
        assertEquals("A\nB\nC\nD\nE\nF\nG\nH\nI\nJ\nK", letters().getText().toString());

        Layout layout = letters().getLayout();
        int line = 8;
        // Takes the vertical centre of that text line in the scroller's coordinates: the view's
        // top, plus its top padding, plus the midpoint of the line's top and bottom.
        float y = letters().getTop() + letters().getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        // A single ACTION_DOWN at x = 1 is expected to be enough to pick the letter and scroll.
        scroller.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(18, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void followsASwappedAdapterAndItsChanges() {
        setUp(new NamesAdapter("Ada", "Ben"));
        NamesAdapter swapped = new NamesAdapter("Cid", "Dan");
        // The adapter is swapped after setUp; only the idle below lets the scroller rebuild its
        // letters from the new names.
        list.setAdapter(swapped);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("C\nD", letters().getText().toString());

        swapped.names.add("Eve");
        // There is no idle after this notification, so the scroller is expected to update its
        // letters during the insert notification itself.
        swapped.notifyItemInserted(2);
        assertEquals("C\nD\nE", letters().getText().toString());
    }
}
