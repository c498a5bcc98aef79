package app.calls.handlers;

import app.common.DialerPage;

/**
 * The case of each DialerPage in ContactActionHandler's switch: speed dial 1, block 2, favourite 3.
 */
final class DialerPageSwitchMap {
    static final int[] CASES = new int[DialerPage.values().length];

    static {
        CASES[DialerPage.SPEED_DIAL_PAGE.ordinal()] = 1;
        CASES[DialerPage.BLOCK_PAGE.ordinal()] = 2;
        CASES[DialerPage.FAVORITE_PAGE.ordinal()] = 3;
    }
}
