package app.calls.handlers;

import app.common.DialerPage;

/**
 * The case of each DialerPage in ContactActionHandler's switch: speed dial 1, block 2, favourite 3.
 */
final class DialerPageSwitchMap {
    static final int[] $SwitchMap$app$common$DialerPage = new int[DialerPage.values().length];

    static {
        $SwitchMap$app$common$DialerPage[DialerPage.SPEED_DIAL_PAGE.ordinal()] = 1;
        $SwitchMap$app$common$DialerPage[DialerPage.BLOCK_PAGE.ordinal()] = 2;
        $SwitchMap$app$common$DialerPage[DialerPage.FAVORITE_PAGE.ordinal()] = 3;
    }
}
