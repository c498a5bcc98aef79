/*
 * Version-neutral view of committed input-method content: its URIs, description, underlying object
 * and permission request.
 */
package app.ixvenix;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentInfoCompat {
    ClipDescription getDescription();

    Object getInputContentInfo();

    Uri getLinkUri();

    Uri getContentUri();

    void requestPermission();
}
