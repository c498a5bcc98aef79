/*
 * Shows one details screen for either a saved contact or a recent-call entry. The mode is decided
 * by pageType, and any value other than CONTACTS_PAGE, including null, takes the recent-call path.
 * onCreate reads the models from the intent extras and then calls setAllDetails. setAllDetails
 * rebuilds the chosen model's phoneNumbers list, sets the block and favourite labels, and feeds
 * that list to setupPhoneNumberList and loadEmailList. showBlockDialog, showDeleteDialog,
 * shareContact and showNumbersPopup are public and are not called within this class. Nearly every
 * method catches Exception and only prints it, so a failure leaves the screen partly filled
 * instead of closing it.
 */
package com.milaren.idialer.icontactsapp.callscreen

import app.calls.handlers.BlockCallerClickListener
import app.calls.handlers.BlockNumbersClickListener
import app.calls.handlers.CallLogLoader
import app.calls.handlers.ContactDetailsClickListener
import app.calls.handlers.ContactListObserver
import app.calls.handlers.DeleteContactClickListener
import app.calls.handlers.DismissDialogListener
import app.calls.handlers.DialogItemClickHandler
import app.calls.handlers.FavouriteClickListener
import app.calls.handlers.PhoneNumberClickHandler
import app.callscreen.adapters.ContactsPhoneAdapter
import adapters.EmailAdapter
import app.callscreen.adapters.NumbersAdapter
import app.callscreen.adapters.QuickResponseAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import app.util.AppUtils
import app.databinding.ContactDetailsBinding
import com.milaren.idialer.icontactsapp.callscreen.model.BlockedNumberModel
import com.milaren.idialer.icontactsapp.callscreen.model.ContactModel
import com.milaren.idialer.icontactsapp.callscreen.model.PhoneNumberModel
import com.milaren.idialer.icontactsapp.callscreen.model.RecentCallModel
import app.common.AnchoredPopupWindow
import app.common.ContactsPage
import app.common.DialerState
import androidx.core.content.res.ResourcesCompat
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.state.FavoritesState
import java.util.regex.Pattern

class ContactDetailsActivity : AppCompatActivity() {

    /**
     * Tag for the Log.e diagnostics in setAllDetails and loadEmailList.
     */
    @JvmField val logTag = ContactDetailsActivity::class.java.simpleName

    /**
     * Read from the "CONTACTS_DETAIL_OBJECT" extra and used only when pageType is CONTACTS_PAGE.
     * setAllDetails replaces its phoneNumbers list before the list and email views read it.
     */
    @JvmField var contactModel: ContactModel? = null
    /**
     * Read from the "RECENT_DETAIL_OBJECT" extra and used in every other mode. setAllDetails gives
     * it a one-entry phoneNumbers list.
     */
    @JvmField var recentCallModel: RecentCallModel? = null

    /**
     * isStarred is written by updateFavouriteLabel and the favourite clicks. hasEmails is only ever
     * set to true, so once an entry with emails is seen it stays true for the life of the activity.
     */
    @JvmField var isStarred: Boolean = false
    @JvmField var hasEmails: Boolean = false

    /**
     * Stays null when the "DETAILS_PAGE_TYPE" extra is missing or cannot be read, and null then
     * selects the recent-call branch in every method.
     */
    @JvmField var pageType: ContactsPage? = null

    /**
     * Assigned first in onCreate. Every view access in this class goes through it, so no method
     * may touch views before that assignment.
     */
    lateinit var binding: ContactDetailsBinding

    companion object {
        /**
         * setAllDetails puts the contact's first number at index 0, the only entry used for the
         * block check and the favourite lookup.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Puts the single number in a list, joins the list with commas and formats it into the
     * confirmation text. For "5551234" the joined text is just "5551234", because one item gets no
     * separator. The same list goes to BlockNumbersClickListener for the Yes button.
     */
    fun showBlockDialog(number: String) {
        try {
            val numbers = ArrayList<String?>()
            numbers.add(number)
            val joinedNumbers = TextUtils.join(",", numbers)
            val message =
                String.format(
                    resources.getString(R.string.msg_block_confirmation_formatted),
                    joinedNumbers
                )
            // The builder is configured in the first apply. show() returns the AlertDialog, and
            // the second apply runs on that shown dialog because getButton returns buttons only
            // after the dialog has been shown.
            AlertDialog.Builder(this)
                .apply {
                    setTitle(resources.getString(R.string.app_name))
                    setMessage(message)
                    setPositiveButton(
                        resources.getString(R.string.action_yes),
                        BlockNumbersClickListener(this@ContactDetailsActivity, numbers)
                    )
                    setNegativeButton(
                        resources.getString(R.string.action_no),
                        DismissDialogListener(0)
                    )
                }.show()
                .apply {
                    getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
                    getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK)
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same pattern as showBlockDialog, but contactId goes to DeleteContactClickListener. The
     * negative listener gets 1 here where the block dialog passes 0.
     */
    fun showDeleteDialog(contactId: Int) {
        try {
            val alertDialog = AlertDialog.Builder(this)
                .apply {
                    setTitle(resources.getString(R.string.app_name))
                    setMessage(resources.getString(R.string.msg_confirmation_delete))
                    setPositiveButton(
                        resources.getString(R.string.action_yes),
                        DeleteContactClickListener(this@ContactDetailsActivity, contactId)
                    )
                    setNegativeButton(
                        resources.getString(R.string.action_no),
                        DismissDialogListener(1)
                    )
                }.show()
            // The button colours are set after show() for the same reason as in showBlockDialog:
            // before that, getButton has no buttons to return.
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds an ACTION_SEND_MULTIPLE intent of vCard URIs for the contact. The list holds at most
     * one URI, built from the lookup key that AppUtils.getLookupKey returns for id.
     */
    fun shareContact(id: Int) {
        try {
            val shareUris = ArrayList<Uri>()

            val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            intent.type = "text/x-vcard"

            val lookupKey = AppUtils.getLookupKey(this@ContactDetailsActivity, id)
            // When the lookup key is empty, no URI is added, and the intent is still started with
            // an empty stream list.
            if (!TextUtils.isEmpty(lookupKey)) {
                shareUris.add(
                    Uri.withAppendedPath(
                        ContactsContract.Contacts.CONTENT_VCARD_URI, lookupKey
                    )
                )
            }

            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, shareUris)
            intent.putExtra(Intent.EXTRA_STREAM, shareUris)
            intent.putExtra(Intent.EXTRA_SUBJECT, "Share a contact")
            // The intent is started directly, without a chooser. If no app can handle it,
            // ActivityNotFoundException is thrown and caught below.
            startActivity(intent)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * CallLogLoader runs on the io scheduler and ContactListObserver receives its results on the
     * main thread, so the observer can update views. Results arrive after this call returns. Only
     * the recent-call branch of setAllDetails calls this method.
     */
    fun loadNumberDetails() {
        try {
            CallLogLoader(0, this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ContactListObserver(0, this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fills the screen for the current mode. Each branch rebuilds the model's phoneNumbers first,
     * because setupPhoneNumberList, loadEmailList and the block check all read that list
     * afterwards. The listeners for codes 0 to 5 are set after the try, so they are attached even
     * when a branch throws part-way.
     */
    fun setAllDetails() {
        try {
            // Contact mode hides create-new-contact and the call-log card, and shows delete.
            if (pageType == ContactsPage.CONTACTS_PAGE) {
                binding.loutActionCreateNewContact.visibility = View.GONE
                binding.loutActionDeleteContact.visibility = View.VISIBLE
                binding.cardCallLogList.visibility = View.GONE

                Log.e(logTag, "SET_ALL_DETAILS >>> BEFORE >>> CONTACT_ID ${contactModel?.contactId}")

                // If contactModel is null, contactId.toString() yields the text "null", and that
                // text is what AppUtils.getFirstNumber receives.
                val number =
                    AppUtils.getFirstNumber(
                        AppUtils.getApp(),
                        contactModel?.contactId.toString()
                    )
                Log.e(logTag, "SET_ALL_DETAILS >>> CONTACT_NUMBER $number")

                // Falls back to 0 when contactModel is null. The email lookups and
                // updateFavouriteLabel then use that 0.
                val contactId = contactModel?.contactId ?: 0
                Log.e(logTag, "SET_ALL_DETAILS >>> AFTER >>> CONTACT_ID $contactId")
                val emailList =
                    AppUtils.getEmails(AppUtils.getApp(), contactId.toString())
                val emailTypes =
                    AppUtils.getEmailTypes(AppUtils.getApp(), contactId.toString())
                Log.e(
                    logTag,
                    "SET_ALL_DETAILS >>> AFTER >>> EMAIL_LIST >>> ${emailList.size} EMAIL_TYPE >>> ${emailTypes.size}"
                )

                // The rebuilt list starts with the first number carrying the emails, and every
                // other stored number follows with empty email lists. Only entries equal to the
                // first number are skipped. Example: stored [A, B, B] with first number A gives [A
                // with emails, B, B]. Every entry is labelled "Home".
                val phoneNumbers = ArrayList<PhoneNumberModel>()
                phoneNumbers.add(PhoneNumberModel(number, "Home", emailList, emailTypes))
                contactModel?.phoneNumbers?.forEach { if (it.number != number) phoneNumbers.add(PhoneNumberModel(it.number, "Home", ArrayList<String>(), ArrayList<String>())) }
                // Replacing the list here is what makes index 0 the first number that the block
                // check below, setupPhoneNumberList and loadEmailList all rely on.
                contactModel?.phoneNumbers = phoneNumbers

                val blockedContacts: ArrayList<BlockedNumberModel> =
                    AppUtils.getBlockedNumbers(this)

                val blockedNumbers=ArrayList<String>()
                // Copies the blocked numbers that AppUtils.isEmpty does not report as empty. The
                // !! on the next line relies on that check.
                for (i in 0 until blockedContacts.size) {
                    val blockedNumber = blockedContacts[i].number
                    if (!AppUtils.isEmpty(blockedNumber)) {
                        blockedNumbers.add(blockedNumber!!)
                    }
                }

                // Matching uses exact string equality against index 0 only, so the same number
                // written differently, for example "+1 555" against "1555", counts as not blocked.
                if (blockedNumbers.contains(contactModel?.phoneNumbers?.get(DEFAULT_INDEX)?.number)) {
                    binding.txtActionBlockCaller.text =
                        resources.getString(R.string.title_details_remove_caller_from_block)
                } else {
                    binding.txtActionBlockCaller.text =
                        resources.getString(R.string.title_details_block_this_caller)
                }

                // Sets the name, then the photo, using the icn_contact_profile drawable as the
                // fallback passed to AppUtils.showPhoto.
                binding.txtContactName.text = contactModel?.name

                AppUtils.showPhoto(
                    this,
                    contactModel?.photoUri,
                    binding.imgProfileContact,
                    contactModel?.name,
                    ResourcesCompat.getDrawable(resources, R.drawable.icn_contact_profile, null)
                )

                // Both calls must come after the list was replaced above, or they would show the
                // unrebuilt numbers and no emails.
                setupPhoneNumberList()
                loadEmailList()

                // Looks up the starred state for contactId, which is 0 when contactModel is null.
                updateFavouriteLabel(contactId)

                // Share, favourites and delete use click codes 6, 7 and 8 of
                // ContactDetailsClickListener only in contact mode. Codes 0 to 5 are set for both
                // modes after the try.
                binding.txtActionShareContact.setOnClickListener(
                    ContactDetailsClickListener(
                        this@ContactDetailsActivity,
                        6
                    )
                )
                binding.txtActionAddToFavourites.setOnClickListener(
                    ContactDetailsClickListener(
                        this@ContactDetailsActivity,
                        7
                    )
                )
                binding.txtActionDeleteContact.setOnClickListener(
                    ContactDetailsClickListener(
                        this@ContactDetailsActivity,
                        8
                    )
                )

                // The trailing 0 and 1 passed to BlockCallerClickListener tell the contact mode
                // apart from the recent-call mode.
                binding.txtActionBlockCaller.setOnClickListener(
                    BlockCallerClickListener(
                        this@ContactDetailsActivity, blockedNumbers, 0
                    )
                )
            } else {
                // Recent-call mode shows create-new-contact and the call-log card, and hides
                // delete.
                binding.loutActionCreateNewContact.visibility = View.VISIBLE
                binding.loutActionDeleteContact.visibility = View.GONE
                binding.cardCallLogList.visibility = View.VISIBLE

                // The !! throws when recentCallModel or its callType is null. The catch below then
                // skips the rest of this branch, but the shared listeners after the try are still
                // set.
                val type =
                    resources.getString(
                        ContactsContract.CommonDataKinds.Phone.getTypeLabelResource(
                            recentCallModel?.callType!!
                        )
                    )

                // Emails come from the contact id that AppUtils.getContactIdByNumber returns for
                // the call's number.
                val contactId =
                    AppUtils.getContactIdByNumber(AppUtils.getApp(), recentCallModel?.number)

                val emailList =
                    AppUtils.getEmails(AppUtils.getApp(), contactId.toString())
                val emailsTypeList =
                    AppUtils.getEmailTypes(AppUtils.getApp(), contactId.toString())
                // The rebuilt list holds exactly one entry, so DEFAULT_INDEX always refers to the
                // called number in this mode.
                val phoneNumbers = ArrayList<PhoneNumberModel>()

                // A null number becomes the text "null" here and is stored as the entry's number.
                phoneNumbers.add(
                    PhoneNumberModel(recentCallModel?.number.toString(), type, emailList, emailsTypeList)
                )
                recentCallModel?.phoneNumbers = phoneNumbers

                // Name and photo come from the recent-call entry, with the same fallback drawable
                // as contact mode.
                binding.txtContactName.text = recentCallModel?.name

                AppUtils.showPhoto(
                    this,
                    recentCallModel?.photoUri,
                    binding.imgProfileContact,
                    recentCallModel?.name,
                    ResourcesCompat.getDrawable(resources, R.drawable.icn_contact_profile, null)
                )

                // Same filtering of empty blocked numbers as in contact mode.
                val blockedContacts: ArrayList<BlockedNumberModel> =
                    AppUtils.getBlockedNumbers(this)

                val blockedNumbers=ArrayList<String>()
                for (i in 0 until blockedContacts.size) {
                    val blockedNumber = blockedContacts[i].number
                    if (!AppUtils.isEmpty(blockedNumber)) {
                        blockedNumbers.add(blockedNumber!!)
                    }
                }

                // Exact string match of the single entry against the blocked list, as in contact
                // mode.
                if (blockedNumbers.contains(recentCallModel?.phoneNumbers?.get(DEFAULT_INDEX)?.number)) {
                    binding.txtActionBlockCaller.text =
                        resources.getString(R.string.title_details_remove_caller_from_block)
                } else {
                    binding.txtActionBlockCaller.text =
                        resources.getString(R.string.title_details_block_this_caller)
                }

                // The non-null assertion holds because recentCallModel?.phoneNumbers was assigned
                // just above. Reaching here also means recentCallModel was non-null at the
                // callType lookup.
                val firstNumberContactId =
                    AppUtils.getContactIdByNumber(
                        AppUtils.getApp(),
                        recentCallModel?.phoneNumbers!![DEFAULT_INDEX].number
                    )

                // The list views are set up only after recentCallModel.phoneNumbers has been
                // assigned above.
                setupPhoneNumberList()
                loadEmailList()

                // This takes the Int from AppUtils.getContactIdByNumber and looks it up as a contact _ID, so the favourite
                // label reflects that row.
                updateFavouriteLabel(firstNumberContactId)

                // Starts the asynchronous load for the call-log card, which is visible only in
                // this mode.
                loadNumberDetails()

                // Contact actions are hidden when the entry is only a raw number
                val pattern = Pattern.compile("-?\\d+(\\.\\d+)?")
                // The !! throws when the entry has no name. The catch then skips the visibility
                // choice and every listener set in this branch.
                val name: String = recentCallModel?.name!!
                // The pattern accepts an optional minus sign, digits and an optional decimal part.
                // Example: "5551234" matches and "+15551234" is caught by the "+" test, so both
                // count as raw numbers. "John" matches neither and counts as a named entry.
                if (pattern.matcher(name).matches() ||
                    name.startsWith("+")
                ) {
                    // A raw number gets no edit, favourite or share action and is offered
                    // create-new-contact instead.
                    binding.txtActionEdit.visibility = View.GONE
                    binding.loutActionAddToFavourites.visibility = View.GONE
                    binding.loutActionShareContact.visibility = View.GONE
                    binding.loutActionCreateNewContact.visibility = View.VISIBLE
                } else {
                    binding.txtActionEdit.visibility = View.VISIBLE
                    binding.loutActionAddToFavourites.visibility = View.VISIBLE
                    binding.loutActionShareContact.visibility = View.VISIBLE
                    binding.loutActionCreateNewContact.visibility = View.GONE
                }

                // In this mode both share and favourites go through FavouriteClickListener with
                // firstNumberContactId, told apart by the last argument, 0 or 1.
                binding.txtActionShareContact.setOnClickListener(
                    FavouriteClickListener(
                        this@ContactDetailsActivity,
                        firstNumberContactId,
                        0
                    )
                )
                // Code 9 is wired only in recent-call mode, for create-new-contact.
                binding.txtActionCreateNewContact.setOnClickListener(
                    ContactDetailsClickListener(
                        this@ContactDetailsActivity,
                        9
                    )
                )
                binding.txtActionAddToFavourites.setOnClickListener(
                    FavouriteClickListener(
                        this@ContactDetailsActivity,
                        firstNumberContactId,
                        1
                    )
                )

                // The 1 marks the recent-call mode, against the 0 used in contact mode.
                binding.txtActionBlockCaller.setOnClickListener(
                    BlockCallerClickListener(
                        this@ContactDetailsActivity, blockedNumbers, 1
                    )
                )

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // These sit outside the try, so they run even when a branch above threw. They need only
        // binding, which is assigned before setAllDetails runs.
        binding.imgBack.setOnClickListener(
            ContactDetailsClickListener(
                this@ContactDetailsActivity,
                0
            )
        )

        binding.txtActionEdit.setOnClickListener(
            ContactDetailsClickListener(
                this@ContactDetailsActivity,
                1
            )
        )
        binding.cardMessagesLout.setOnClickListener(
            ContactDetailsClickListener(
                this@ContactDetailsActivity,
                2
            )
        )
        binding.cardCallLout.setOnClickListener(
            ContactDetailsClickListener(
                this@ContactDetailsActivity,
                3
            )
        )
        binding.cardVideoLout.setOnClickListener(
            ContactDetailsClickListener(
                this@ContactDetailsActivity,
                4
            )
        )
        binding.cardEmailLout.setOnClickListener(
            ContactDetailsClickListener(
                this@ContactDetailsActivity,
                5
            )
        )
    }

    /**
     * Gathers the email lists from every phoneNumbers entry of the active model into one adapter.
     * In contact mode only index 0 carries emails, because setAllDetails gives the other entries
     * empty lists.
     */
    fun loadEmailList() {
        try {
            val emailList = ArrayList<String>()
            val emailTypeList = ArrayList<String>()

            if (pageType == ContactsPage.CONTACTS_PAGE) {
                if (contactModel != null) {
                    Log.e(
                        logTag,
                        "LOAD_EMAIL_LIST >>> CONTACT >>> ${contactModel?.phoneNumbers?.size}"
                    )
                    // A null list counts as 0 entries and hides the card.
                    val count = contactModel?.phoneNumbers?.size ?: 0
                    if (count > 0) {
                        for (phoneNumberModel in contactModel?.phoneNumbers!!) {
                            Log.e(
                                logTag,
                                "LOAD_EMAIL_LIST >>> CONTACT >>> EMAIL_LIST >>> ${phoneNumberModel.types.size}"
                            )
                            // Entries whose types list is empty contribute nothing and leave
                            // hasEmails unchanged.
                            if (phoneNumberModel.types.size > 0) {
                                emailList.addAll(phoneNumberModel.types)
                                emailTypeList.addAll(phoneNumberModel.ids)
                                hasEmails = true
                            }
                        }
                    } else {
                        binding.cardEmailList.visibility = View.GONE
                    }
                } else {
                    binding.cardEmailList.visibility = View.GONE
                }
            } else {
                if (recentCallModel != null) {
                    Log.e(
                        logTag,
                        "LOAD_EMAIL_LIST >>> RECENT >>> ${recentCallModel?.phoneNumbers?.size}"
                    )
                    val count = recentCallModel?.phoneNumbers?.size ?: 0
                    if (count > 0) {
                        for (phoneNumberModel in recentCallModel?.phoneNumbers!!) {
                            if (phoneNumberModel.types.size > 0) {
                                emailList.addAll(phoneNumberModel.types)
                                emailTypeList.addAll(phoneNumberModel.ids)
                                hasEmails = true
                            }
                        }
                    } else {
                        binding.cardEmailList.visibility = View.GONE
                    }
                } else {
                    binding.cardEmailList.visibility = View.GONE
                }
            }

            // Shows the email list only when at least one email was collected.
            if (emailList.isNotEmpty()) {
                binding.cardEmailList.visibility = View.VISIBLE
                val adapter =
                    EmailAdapter(this, emailList, emailTypeList)
                binding.rvEmailList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                binding.rvEmailList.adapter = adapter
            } else {
                binding.cardEmailList.visibility = View.GONE
            }

            // This block runs last, so the visibility it sets wins over the one set just above. It
            // also colours the email action blue or grey.
            if (hasEmails) {
                binding.imgActionEmail.setColorFilter(ContextCompat.getColor(this, R.color.color_0079ff))
                binding.txtActionEmail.setTextColor(ContextCompat.getColor(this, R.color.selector_segment_color))
                binding.cardEmailList.visibility = View.VISIBLE
            } else {
                binding.imgActionEmail.setColorFilter(ContextCompat.getColor(this, R.color.color_929292))
                binding.txtActionEmail.setTextColor(ContextCompat.getColor(this, R.color.color_929292))
                binding.cardEmailList.visibility = View.GONE
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Binds the active model's rebuilt phoneNumbers to NumbersAdapter with mode 0. A null model or
     * an empty list hides the card.
     */
    fun setupPhoneNumberList() {
        try {
            if (pageType == ContactsPage.CONTACTS_PAGE) {
                if (contactModel != null) {
                    val numberSize = contactModel?.phoneNumbers?.size ?: 0
                    if (numberSize > 0) {
                        binding.cardPhoneNumberList.visibility = View.VISIBLE
                        val adapter = NumbersAdapter(this, contactModel?.phoneNumbers!!, 0)
                        binding.rvPhoneNumberList.layoutManager =
                            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                        binding.rvPhoneNumberList.adapter = adapter
                    } else {
                        binding.cardPhoneNumberList.visibility = View.GONE
                    }
                } else {
                    binding.cardPhoneNumberList.visibility = View.GONE
                }
            } else {
                if (recentCallModel != null) {
                    val numberSize = recentCallModel?.phoneNumbers?.size ?: 0
                    if (numberSize > 0) {
                        binding.cardPhoneNumberList.visibility = View.VISIBLE
                        val adapter = NumbersAdapter(this, recentCallModel?.phoneNumbers!!, 0)
                        binding.rvPhoneNumberList.layoutManager =
                            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                        binding.rvPhoneNumberList.adapter = adapter
                    } else {
                        binding.cardPhoneNumberList.visibility = View.GONE
                    }
                } else {
                    binding.cardPhoneNumberList.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Queries the STARRED column for the contact whose _ID equals contactId. _ID is the Contacts
     * primary key, so at most one row matches. A value of "1" sets isStarred. With no matching
     * row, isStarred keeps its previous value, which is false on the first call.
     */
    fun updateFavouriteLabel(contactId: Int) {
        try {
            val cursor: Cursor? = contentResolver.query(
                ContactsContract.Contacts.CONTENT_URI,
                arrayOf(ContactsContract.Contacts.STARRED),
                ContactsContract.Contacts._ID + "=?",
                arrayOf(contactId.toString()),
                ContactsContract.Contacts.DISPLAY_NAME
            )
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val starred: String =
                        cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.STARRED))
                    isStarred = starred == "1"
                } while (cursor.moveToNext())
            }
            // The cursor is closed on both paths, whether or not a row was found.
            cursor?.close()
            // The label says remove when the contact is starred and add otherwise.
            if (isStarred) {
                binding.txtActionAddToFavourites.text =
                    resources.getString(R.string.title_details_remove_from_favourites)
            } else {
                binding.txtActionAddToFavourites.text =
                    resources.getString(R.string.title_details_add_to_favourites)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only a result for request code 5 with RESULT_OK is handled. It raises both change flags so
     * that screens reading DialerState and FavoritesState see the change, then closes this screen.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 5 && resultCode == RESULT_OK) {
            try {
                DialerState.contactsChanged = true
                FavoritesState.favoritesChanged = true
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The order matters: binding is inflated first, then the extras fill the model fields, then
     * setAllDetails reads both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ContactDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        try {
            if (intent != null && intent.extras != null) {
                // A wrong extra type throws ClassCastException in the cast. The catch then skips
                // the remaining extras, leaving those fields null.
                if (intent.extras!!.containsKey("DETAILS_PAGE_TYPE")) {
                    pageType =
                        intent.extras?.getSerializable("DETAILS_PAGE_TYPE") as ContactsPage?
                }
                if (intent.extras!!.containsKey("CONTACTS_DETAIL_OBJECT")) {
                    contactModel =
                        intent.extras?.getSerializable("CONTACTS_DETAIL_OBJECT") as ContactModel?
                }
                if (intent.extras!!.containsKey("RECENT_DETAIL_OBJECT")) {
                    recentCallModel =
                        intent.extras?.getSerializable("RECENT_DETAIL_OBJECT") as RecentCallModel?
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // This runs outside the try, so the screen is filled even when reading the extras failed.
        // Null models then fall through to the recent-call path.
        setAllDetails()
    }

    /**
     * Shows a popup anchored to anchorView. The email anchor lists every email of the given
     * entries, and every other anchor lists the phone numbers.
     */
    fun showNumbersPopup(
        anchorView: View, phoneNumbers: ArrayList<PhoneNumberModel>
    ) {
        try {
            val inflater: LayoutInflater =
                anchorView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The view is inflated with no parent because a PopupWindow has no parent view group.
            // That is why the InflateParams lint warning is suppressed.
            @SuppressLint("InflateParams") val popupView = inflater.inflate(
                R.layout.lout_popup_window, null
            )
            val popupWindow = AnchoredPopupWindow()

            popupWindow.contentView = popupView
            popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
            popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Together with the background drawable set below, these settings let a tap outside
            // the popup close it.
            popupWindow.isFocusable = true
            popupWindow.isOutsideTouchable = true
            popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val rvNumbers = popupView.findViewById<RecyclerView>(R.id.rcvNumbers)

            // For the email anchor, the email lists of all entries are flattened into one list,
            // and DialogItemClickHandler receives the popup.
            if (anchorView == binding.viewEmail) {
                val emailList = ArrayList<String>()
                val emailIdList = ArrayList<String>()
                for (phoneNumberModel in phoneNumbers) {
                    emailList.addAll(phoneNumberModel.types)
                    emailIdList.addAll(phoneNumberModel.ids)
                }
                rvNumbers.adapter = QuickResponseAdapter(
                    this, emailList, emailIdList, DialogItemClickHandler(this, popupWindow)
                )
            } else {
                // Other anchors list the numbers through ContactsPhoneAdapter with mode 1, and
                // clicks go to PhoneNumberClickHandler with the anchor.
                rvNumbers.adapter = ContactsPhoneAdapter(
                    this, phoneNumbers, PhoneNumberClickHandler(anchorView, this, phoneNumbers), 1
                )
            }

            // The video and email anchors use placement mode 1 and every other anchor uses mode 2.
            if (anchorView == binding.viewVideo || anchorView == binding.viewEmail) {
                AnchoredPopupWindow.positionPopup(
                    popupWindow, anchorView, 1
                )
            } else {
                AnchoredPopupWindow.positionPopup(
                    popupWindow, anchorView, 2
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
