// Stand-in for the key of Glide's ModelCache (package-private there): the shared queue that
// evicted keys go back to.
package app.imagecache;

import java.util.ArrayDeque;

public final class ModelKey {
    public static final ArrayDeque KEY_QUEUE = new ArrayDeque();
}
