// Stand-in for the indicator fast scroll library's item indicator: the base of what the scroller shows.
package com.reddit.indicatorfastscroll;

public abstract class IndicatorItem {
}
