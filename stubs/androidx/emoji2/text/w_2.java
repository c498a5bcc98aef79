// Stand-in for emoji2's metadata trie node (package-private there): emojis keyed by their code
// points, one level a code point.
package androidx.emoji2.text;

import android.util.SparseArray;

public final class w_2 {
    public final SparseArray<w_2> children;
    public q_2 data;

    public w_2(int capacity) {
        this.children = new SparseArray<>(capacity);
    }

    /** Puts data under the path of its code points from start to end. */
    public void a(q_2 data, int start, int end) {
        int codepoint = data.a(start);
        w_2 node = children.get(codepoint);
        if (node == null) {
            node = new w_2(1);
            children.put(codepoint, node);
        }
        if (end > start) {
            node.a(data, start + 1, end);
        } else {
            node.data = data;
        }
    }
}
