// Stand-in for the segmented-control library's section entry (not served here): one row of segments.
package section;

import row.SectionRow;

public final class SectionItem {
    public final SectionRow row;

    public SectionItem(SectionRow row) {
        this.row = row;
    }
}
