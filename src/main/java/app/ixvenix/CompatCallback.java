/*
 * One object serving four unrelated callbacks. Each casts the stored callback to the type it
 * needs: committing input-method content into a view, switching MainActivity's pager page from the
 * bottom navigation, clicking a drag handle for an accessibility command, and drawing a
 * MaskableFrameLayout's children. Each entry point works only when the callback is the matching
 * type, and a mismatch throws ClassCastException.
 */
package app.ixvenix;

import android.content.ClipData;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import app.util.ValueHolder;
import app.databinding.ThreeViewBinding;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationBarView;
import com.milaren.idialer.icontactsapp.callscreen.MainActivity;
import com.milaren.idialer.icontactsapp.callscreen.R;

public final class CompatCallback implements CanvasCompat.CanvasOperation, NavigationBarView.OnItemSelectedListener, AccessibilityViewCommand {
    /**
     * Typed as KeyEvent.Callback, which both View and Activity implement, so this one field can
     * hold any of the four targets.
     */
    public final KeyEvent.Callback callback;

    public CompatCallback(KeyEvent.Callback callback) {
        this.callback = callback;
    }

    public final boolean commitContentCompat(ValueHolder contentHolder, int flags, Bundle bundle) {
        View view = (View) this.callback;
        // Bit 0 of the flags asks for a read permission grant on the content URI
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            // If the permission request throws, the content is refused and false is returned
            // without touching the view.
            try {
                ((InputContentInfoCompat) contentHolder.value).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo info = (InputContentInfo) ((InputContentInfoCompat) contentHolder.value).getInputContentInfo();
            // The caller's bundle is copied rather than changed, so adding the content-info extra
            // leaves the caller's object alone, and a null bundle becomes a fresh one.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        // Requires a non-null contentHolder whose value is an InputContentInfoCompat. A null holder
        // fails here with NullPointerException.
        InputContentInfoCompat inputContentInfoCompat = (InputContentInfoCompat) contentHolder.value;
        // The ClipData holds one item, the content URI, labeled with the content's description.
        ClipData clipData = new ClipData(inputContentInfoCompat.getDescription(), new ClipData.Item(inputContentInfoCompat.getContentUri()));
        // The builder picks its class by API level itself; the source is the input method.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, ContentInfoCompat.SOURCE_INPUT_METHOD);
        builder.setLinkUri(inputContentInfoCompat.getLinkUri());
        // The extras can be null here when the grant branch was skipped and no bundle was passed
        // in.
        builder.setExtras(bundle);
        // Returns true only when the view takes all of the payload, leaving nothing over.
        return ViewCompat.performReceiveContent(view, builder.build()) == null;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        MainActivity activity = (MainActivity) this.callback;
        // Menu items map to pager pages: favorites 0, recents 1, contacts 2, keypad 3, settings 4.
        // An unknown item id changes no page but still reports the selection as handled.
        int itemId = menuItem.getItemId();
        int page;
        if (itemId == R.id.menuFavorites) {
            page = 0;
        } else {
            if (itemId == R.id.menuRecents) {
                ThreeViewBinding binding = activity.binding;
                // Reading binding before it is set throws the uninitialized-property exception, so
                // the throw null after it is never reached.
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ViewPager2) binding.second).setCurrentItem(1);
                return true;
            }
            if (itemId == R.id.menuContacts) {
                page = 2;
            } else if (itemId == R.id.menuKeypad) {
                page = 3;
            } else {
                if (itemId != R.id.menuSettings) {
                    return true;
                }
                page = 4;
            }
        }
        ThreeViewBinding binding = activity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ViewPager2) binding.second).setCurrentItem(page);
        return true;
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // The callback must be a BottomSheetDragHandleView, or the cast fails. Its click expands or
        // collapses the bottom sheet.
        return ((BottomSheetDragHandleView) this.callback).performClick();
    }

    @Override
    public final void run(Canvas canvas) {
        // The callback must be a MaskableFrameLayout, or the cast fails. Its children are drawn
        // into the masked canvas.
        MaskableFrameLayout layout = (MaskableFrameLayout) this.callback;
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            // Each child is drawn at its own offset: save, shift by the child's left and top,
            // draw, then restore so the next child starts from the layout's origin. For example, a
            // child at (20, 40) is drawn with the canvas moved 20 right and 40 down.
            int saved = canvas.save();
            canvas.translate(child.getLeft(), child.getTop());
            child.draw(canvas);
            canvas.restoreToCount(saved);
        }
    }
}
