package app.common;

/**
 * Tells a sectioned list where each section starts.
 */
public interface SectionCallback {
    boolean isFirstOfSection(int position);
}
