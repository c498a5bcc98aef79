/*
 * Reacts to typing in a search or dial field and updates one of three screens according to kind: 0
 * a SelectContactsActivity, 1 a ContactsFragment, and any other value a DialerKeypadFragment, held
 * in target and cast on every change. Both contact kinds follow the same pattern. An empty query
 * restores a copy of the full list. Any other query builds a fresh list of contacts whose
 * lowercased name contains the query or whose number matches it, switches visibility between the
 * list and an empty-state view, and gives the results to the adapter. The keypad kind resets its
 * contact list on empty input and forwards dialer secret codes to the system. Only onTextChanged
 * acts; the other two callbacks do nothing.
 */
package app.calls.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import app.util.AppUtils
import com.milaren.idialer.icontactsapp.callscreen.SelectContactsActivity
import com.milaren.idialer.icontactsapp.callscreen.model.ContactModel

import app.state.ContactsFragment
import app.state.DialerKeypadFragment

import java.util.ArrayList

/**
 * target must be the type matching kind; the cast runs before the try blocks, so a mismatch throws
 * out of onTextChanged.
 */
class SearchTextWatcher(val kind: Int, val target: Any) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (this.kind) {
            0 -> {
                val activity = target as SelectContactsActivity
                // Lowercasing both the query and each name makes the name match case-insensitive;
                // matchesNumber receives the already lowercased query.
                val searchText = s.toString().lowercase()
                try {
                    // When AppUtils.isEmpty(searchText) holds, the full contact list is restored instead of
                    // filtered.
                    if (AppUtils.isEmpty(searchText)) {
                        try {
                            if (activity.allContacts.isNotEmpty()) {
                                // The restored list is a new copy of allContacts, so filtering
                                // later never empties the source list.
                                activity.displayedContacts.clear()
                                activity.displayedContacts = ArrayList(activity.allContacts)

                                activity.binding.actionView.visibility = View.VISIBLE
                                activity.showContacts(activity.displayedContacts)

                                activity.binding.backButton.visibility = View.GONE
                                activity.binding.panelLayout.visibility = View.GONE
                            } else {
                                activity.binding.actionView.visibility = View.INVISIBLE
                                activity.binding.panelLayout.visibility = View.VISIBLE
                            }

                            if (activity.adapter != null)
                                activity.adapter?.updateList(activity.displayedContacts)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // Results are rebuilt from allContacts on every change, never from the
                        // current matches. For example, with Anna, Dan and Ben, typing "an" gives
                        // Anna and Dan, and deleting back to "a" gives the same two again.
                        val results = ArrayList<ContactModel>()

                        // Search the full list so that a shorter query widens the results again
                        for (i in activity.allContacts.indices) {
                            // The number check runs only when the name does not contain the query,
                            // because || short-circuits.
                            if ((activity.allContacts[i].name!!.lowercase()
                                    .contains(searchText)) || (activity.allContacts[i].matchesNumber(
                                    searchText
                                ))
                            ) {
                                results.add(activity.allContacts[i])
                            }
                        }

                        // When nothing matches, displayedContacts keeps its earlier contents while
                        // the adapter is still given the empty results below.
                        if (results.size != 0) {
                            activity.binding.actionView.visibility = View.VISIBLE
                            activity.binding.backButton.visibility = View.VISIBLE
                            // With matches present, the back button becomes visible so the search
                            // can be cleared.
                            activity.binding.panelLayout.visibility = View.GONE

                            activity.displayedContacts.clear()
                            activity.displayedContacts = ArrayList(results)
                        } else {
                            activity.binding.actionView.visibility = View.INVISIBLE
                            activity.binding.panelLayout.visibility = View.VISIBLE
                        }

                        try {
                            if (activity.adapter != null)
                                // The adapter receives results itself, not the displayedContacts
                                // copy made just above.
                                activity.adapter?.updateList(results)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            1 -> {
                // Mirrors kind 0 for the contacts tab, with rvContacts as the list, txtNoData as
                // the empty state and imgClearSearch as the clear control.
                val fragment = target as ContactsFragment
                val searchText = s.toString().lowercase()
                try {
                    if (AppUtils.isEmpty(searchText)) {
                        try {
                            if (fragment.allContacts.isNotEmpty()) {
                                fragment.contacts.clear()
                                // The contacts list is replaced by a fresh copy, so it never
                                // shares a list object with allContacts.
                                fragment.contacts = ArrayList(fragment.allContacts)

                                fragment.binding.rvContacts.visibility = View.VISIBLE
                                // showSections is called only on the restore path, not after
                                // filtering.
                                fragment.showSections(fragment.contacts)

                                fragment.binding.imgClearSearch.visibility = View.GONE
                                fragment.binding.txtNoData.visibility = View.GONE
                            } else {
                                fragment.binding.rvContacts.visibility = View.INVISIBLE
                                fragment.binding.txtNoData.visibility = View.VISIBLE
                            }

                            if (fragment.adapter != null)
                                fragment.adapter?.updateList(fragment.contacts)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        val results = ArrayList<ContactModel>()
                        var pos = 0

                        // Search the full list so that a shorter query widens the results again
                        while (pos < fragment.allContacts.size) {
                            // A contact is kept when its lowercased name contains the query; only
                            // otherwise is matchesNumber tried, as in kind 0.
                            var matches = fragment.allContacts[pos].name!!.lowercase().contains(searchText)
                            if (!matches) {
                                val model = fragment.allContacts[pos]
                                fragment.requireActivity()
                                matches = model.matchesNumber(searchText)
                            }
                            if (matches) {
                                results.add(fragment.allContacts[pos])
                            }
                            pos += 1
                        }

                        // When nothing matches, contacts keeps its earlier contents while the
                        // adapter is still given the empty results.
                        if (results.size != 0) {
                            fragment.binding.rvContacts.visibility = View.VISIBLE
                            fragment.binding.imgClearSearch.visibility = View.VISIBLE
                            fragment.binding.txtNoData.visibility = View.GONE

                            fragment.contacts.clear()
                            fragment.contacts = ArrayList(results)
                        } else {
                            fragment.binding.rvContacts.visibility = View.INVISIBLE
                            fragment.binding.txtNoData.visibility = View.VISIBLE
                        }

                        try {
                            if (fragment.adapter != null)
                                // Errors while updating the adapter are logged without undoing the
                                // visibility changes already made.
                                fragment.adapter?.updateList(results)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                // The keypad kind keeps the raw query without lowercasing, since it is compared
                // against symbols and digits.
                val fragment = target as DialerKeypadFragment
                val dialpadQuery = s.toString()
                try {
                    // TextUtils.isEmpty is true for both null and zero-length text.
                    if (TextUtils.isEmpty(dialpadQuery)) {
                        fragment.contacts.clear()
                        // Clearing the dial field restores contacts from searchableContacts and
                        // hides both the add-number and delete buttons.
                        fragment.contacts = ArrayList(fragment.searchableContacts)

                        fragment.binding.addNumberButton.visibility = View.GONE
                        fragment.binding.deleteButton.visibility = View.GONE
                    } else {
                        // Any non-empty input shows the delete button.
                        fragment.binding.deleteButton.visibility = View.VISIBLE

                        // Forward dialer secret codes of the form *#*#code#*#*
                        if (dialpadQuery.length > 8 && dialpadQuery.startsWith("*#*#") && dialpadQuery.endsWith(
                                "#*#*"
                            )
                        ) {
                            // The prefix and suffix are four characters each, so requiring a
                            // length greater than 8 leaves at least one character for the code;
                            // "*#*#123#*#*" gives substring(4, 7), which is "123".
                            val secretCode = dialpadQuery.substring(4, dialpadQuery.length - 4)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                (AppUtils.getApp().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                                    .sendDialerSpecialCode(secretCode)
                            } else {
                                val intent = Intent("android.provider.Telephony.SECRET_CODE")
                                intent.data = Uri.parse("android_secret_code://$secretCode")
                                fragment.requireActivity().sendBroadcast(intent)
                            }
                            // Returns as soon as the code has been forwarded.
                            return
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
}
