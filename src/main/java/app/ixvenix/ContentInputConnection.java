/*
 * Wraps an InputConnection so that content an input method commits is first offered to the view
 * through CompatCallback. Only when that returns false does the call go on to the wrapped
 * connection.
 */
package app.ixvenix;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import app.util.ValueHolder;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final CompatCallback compat;

    public ContentInputConnection(InputConnection inputConnection, CompatCallback compatCallback) {
        // The wrapped connection is fixed, since false marks this wrapper as not mutable.
        super(inputConnection, false);
        this.compat = compatCallback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        if (this.compat.commitContentCompat(inputContentInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 ? new ValueHolder(15, new InputContentInfoImpl(inputContentInfo)) : null, flags, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, bundle);
    }
}
