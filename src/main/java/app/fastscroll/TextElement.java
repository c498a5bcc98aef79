package app.fastscroll;

import com.reddit.indicatorfastscroll.IndicatorItem;

public final class TextElement extends IndicatorItem {

    public final String text;

    public TextElement(String text) {
        this.text = text;
    }

    /**
     * Equality uses only text, compared via Intrinsics.areEqual. hashCode uses the same field and
     * gives 0 for null text.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof TextElement) && kotlin.jvm.internal.Intrinsics.areEqual(this.text, ((TextElement) obj).text);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String text = this.text;
        return text != null ? text.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "Text(text=" + this.text + ")";
    }
}
