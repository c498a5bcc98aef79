/*
 * Lists three dialer-side pages: speed dial, block and favorite.
 */
package app.common;

public enum DialerPage
{
    SPEED_DIAL_PAGE,
    BLOCK_PAGE,
    FAVORITE_PAGE
}
