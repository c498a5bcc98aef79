/*
 * Checks that content committed through ContentInputConnection reaches the view's receive-content
 * listener. A BaseInputConnection on a plain View is wrapped together with a CompatCallback built
 * from the same view. The listener records every payload and returns null, which under
 * ViewCompat's contract means it consumed all of the content.
 */
package app.ixvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentInputConnectionTest {
    @Test
    public void commitsContentToTheView() {
        View view = new View(RuntimeEnvironment.getApplication());
        List<ContentInfoCompat> received = new ArrayList<>();
        ViewCompat.setOnReceiveContentListener(view, new String[]{"image/*"}, (v, payload) -> {
            received.add(payload);
            return null;
        });
        Uri image = Uri.parse("content://media/image/1");
        Uri link = Uri.parse("https://example.com/image");
        ContentInputConnection connection = new ContentInputConnection(new BaseInputConnection(view, false), new CompatCallback(view));

        // The committed info carries a content URI, a png description and a link URI. Committing
        // must return true, and the payload must keep the URI, keep the link and mark its source
        // as the input method.
        assertTrue(connection.commitContent(new InputContentInfo(image, new ClipDescription("image", new String[]{"image/png"}), link), 0, null));
        assertEquals(image, received.get(0).getClip().getItemAt(0).getUri());
        assertEquals(link, received.get(0).getLinkUri());
        assertEquals(ContentInfoCompat.SOURCE_INPUT_METHOD, received.get(0).getSource());
    }
}
