// Stand-in for emoji2's EmojiMetadata (its constructor is package-private): the emoji at one index of
// a metadata repository (ActionModeCallbackWrapper in its emoji role), read from the repository's list.
package androidx.emoji2.text;

import androidx.emoji2.text.flatbuffer.MetadataItem;
import androidx.emoji2.text.flatbuffer.MetadataList;

import app.actionmode.ActionModeCallbackWrapper;

public final class MetadataEntry {
    public final ActionModeCallbackWrapper repo;
    public final int index;

    public MetadataEntry(ActionModeCallbackWrapper repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    /** This emoji's item of the repository's metadata list. */
    public MetadataItem getMetadataItem() {
        return ((MetadataList) repo.callback).list(new MetadataItem(), index);
    }

    /** How many code points make this emoji. */
    public int getCodepointsLength() {
        return getMetadataItem().codepointsLength();
    }

    /** Its code point at position i. */
    public int getCodepointAt(int i) {
        return getMetadataItem().codepoints(i);
    }
}
