/*
 * Lists the two contacts-side pages, CONTACTS_PAGE and RECENT_PAGE.
 */
package app.common;

public enum ContactsPage
{
    CONTACTS_PAGE,
    RECENT_PAGE
}
