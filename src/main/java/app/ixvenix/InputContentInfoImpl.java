/*
 * Implements InputContentInfoCompat by passing every call to a platform InputContentInfo, which is
 * either built from URIs and a description or taken as an existing object.
 */
package app.ixvenix;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoImpl implements InputContentInfoCompat {
    public final InputContentInfo info;

    public InputContentInfoImpl(Uri contentUri, ClipDescription clipDescription, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, clipDescription, linkUri);
    }

    @Override
    public final ClipDescription getDescription() {
        return this.info.getDescription();
    }

    @Override
    public final Object getInputContentInfo() {
        // Returns the wrapped platform object itself, which commitContentCompat puts into the
        // extras bundle.
        return this.info;
    }

    @Override
    public final Uri getLinkUri() {
        return this.info.getLinkUri();
    }

    @Override
    public final Uri getContentUri() {
        return this.info.getContentUri();
    }

    @Override
    public final void requestPermission() {
        this.info.requestPermission();
    }

    public InputContentInfoImpl(Object info) {
        // The argument must be an InputContentInfo, or this cast throws ClassCastException.
        this.info = (InputContentInfo) info;
    }
}
