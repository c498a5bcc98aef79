// Stand-in for the key of Glide's ModelCache (package-private there): the shared queue that
// evicted keys go back to.
package j1;

import java.util.ArrayDeque;

public final class t_2 {
    public static final ArrayDeque d = new ArrayDeque();
}
