package app.fastscroll;

public final class TextElement extends IndicatorItem {

    public final String text;

    public TextElement(String text) {
        this.text = text;
    }

    /**
     * Equality uses only text, compared via f3.b_2.b. hashCode uses the same field and gives 0 for
     * null text.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof TextElement) && f3.b_2.b(this.text, ((TextElement) obj).text);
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
        return androidx.activity.d_2.l(new StringBuilder("Text(text="), this.text, ")");
    }
}
