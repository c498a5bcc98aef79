/*
 * Dispatches each tap on a details screen to one action, chosen by the integer code given at
 * construction: back, edit, message, call, video call, email, share, favourite toggle, delete, or
 * save a recent number as a new contact. Each branch reads the activity's current contactModel or
 * recentCallModel, choosing between them by pageType. It then hands the chosen number, id or email
 * to AppUtils or to a method of the activity. When an entry holds more than one number, the
 * message, call and video branches show the activity's number popup at the tapped view instead of
 * acting directly. Every branch except back runs inside a try whose catch prints the exception, so
 * null models, empty lists and a missing binding end the click quietly.
 */
package app.calls.handlers;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AppUtils;
import com.milaren.idialer.icontactsapp.callscreen.ContactDetailsActivity;
import com.milaren.idialer.icontactsapp.callscreen.MyApplication;
import com.milaren.idialer.icontactsapp.callscreen.R;
import com.milaren.idialer.icontactsapp.callscreen.model.ContactModel;
import com.milaren.idialer.icontactsapp.callscreen.model.PhoneNumberModel;
import com.milaren.idialer.icontactsapp.callscreen.model.RecentCallModel;

import app.common.ContactsPage;
import app.databinding.ContactDetailsBinding;
import app.state.FavoritesState;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class ContactDetailsClickListener implements View.OnClickListener
{

    /**
     * Selects the branch in onClick: 0 to 8 map to fixed actions, and any other value falls to the
     * add-new-contact branch.
     */
    public final int action;
    /**
     * Every branch reads this activity's fields at click time, so changes to its models or flags
     * are seen on the next tap.
     */
    public final ContactDetailsActivity activity;

    public ContactDetailsClickListener(ContactDetailsActivity activity, int action) {
        this.action = action;

        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // Both locals start null and are filled from whichever model a branch reads; the
        // Intrinsics checks that follow throw NullPointerException when that model was null.
        Integer contactId = null;
        ArrayList<PhoneNumberModel> numbers = null;
        switch (action)
        {
            case 0:
            {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The only branch with no try, so its one failure path is the parameter check just
                // above.
                activity.onBackPressed();
                return;
            }
            case 1:
            {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try
                {
                    int id;
                    // On the contacts page the contact's own id is used; any other page has only a
                    // recent call, so the id is found from its first number.
                    if (activity.pageType == ContactsPage.CONTACTS_PAGE)
                    {
                        ContactModel contactModel = activity.contactModel;
                        if (contactModel != null) {
                            // contactId is boxed, so a null contact leaves it null and
                            // checkNotNull throws; the outer catch prints that and no editor
                            // opens.
                            contactId = contactModel.contactId;
                        }
                        Intrinsics.checkNotNull(contactId);
                        id = contactId;
                    }
                    else
                    {
                        RecentCallModel recentCallModel = activity.recentCallModel;
                        if (recentCallModel != null) {
                            numbers = recentCallModel.phoneNumbers;
                        }
                        Intrinsics.checkNotNull(numbers);
                        String number = numbers.get(0).number;
                        // For a recent call, whatever id getContactIdByNumber returns for the
                        // first number is used as is.
                        id = AppUtils.getContactIdByNumber(AppUtils.getApp(), number);
                    }
                    try
                    {
                        // setData on the next line replaces the URI given here, so the editor gets
                        // the single-contact URI built from id, for example the contacts URI with
                        // /42 appended when id is 42.
                        Intent intent = new Intent("android.intent.action.EDIT", ContactsContract.Contacts.CONTENT_URI);
                        intent.setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id));
                        // Request code 5 tags the result when the editor returns to the activity.
                        activity.startActivityForResult(intent, 5);
                    }
                    catch (Exception e)
                    {
                        // Only a failure to start the editor shows this toast; failures while
                        // finding the id are printed by the outer catch instead.
                        Toast.makeText(activity, activity.getResources().getString(R.string.msg_problem_opening_contact_app), Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception exc)
                {
                    exc.printStackTrace();
                }
                return;
            }
            case 2:
            {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try
                {
                    MyApplication application;
                    // Message, call and video share one shape: pick the list by page type, show
                    // the popup when it holds more than one number, otherwise act on the first
                    // entry.
                    if (activity.pageType == ContactsPage.CONTACTS_PAGE)
                    {
                        ContactModel contactModel = activity.contactModel;
                        // checkNotNull on the next line throws when contactModel is null, so a
                        // missing contact ends the tap in the catch.
                        ArrayList<PhoneNumberModel> contactNumbers = contactModel != null ? contactModel.phoneNumbers : null;
                        Intrinsics.checkNotNull(contactNumbers);
                        // With exactly one number the message goes straight to it; with none,
                        // get(0) below throws and the catch prints it.
                        if (contactNumbers.size() > 1)
                        {
                            ContactDetailsBinding binding = activity.binding;
                            if (binding != null)
                            {
                                View messageView = binding.viewMessage;
                                Intrinsics.checkNotNullExpressionValue(messageView, "binding.viewMessage");
                                ContactModel currentContact = activity.contactModel;
                                if (currentContact != null) {
                                    numbers = currentContact.phoneNumbers;
                                }
                                Intrinsics.checkNotNull(numbers);
                                // The popup takes over choosing the number, so this branch returns
                                // without sending anything itself.
                                activity.showNumbersPopup(messageView, numbers);
                                return;
                            }
                            // Always throws, so throw null is never reached; the catch below
                            // prints the exception.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Fetched in both page paths so that sendMessage always receives the
                        // application as its context.
                        application = AppUtils.getApp();
                        ContactModel currentContact = activity.contactModel;
                        if (currentContact != null) {
                            numbers = currentContact.phoneNumbers;
                        }
                    }
                    else
                    {
                        // On the recent-call page the number list comes from the call entry rather
                        // than a saved contact.
                        RecentCallModel recentCallModel = activity.recentCallModel;
                        ArrayList<PhoneNumberModel> recentNumbers = recentCallModel != null ? recentCallModel.phoneNumbers : null;
                        Intrinsics.checkNotNull(recentNumbers);
                        if (recentNumbers.size() > 1)
                        {
                            ContactDetailsBinding binding = activity.binding;
                            if (binding != null)
                            {
                                View messageView = binding.viewMessage;
                                Intrinsics.checkNotNullExpressionValue(messageView, "binding.viewMessage");
                                RecentCallModel currentRecent = activity.recentCallModel;
                                if (currentRecent != null) {
                                    numbers = currentRecent.phoneNumbers;
                                }
                                Intrinsics.checkNotNull(numbers);
                                activity.showNumbersPopup(messageView, numbers);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        application = AppUtils.getApp();
                        RecentCallModel currentRecent = activity.recentCallModel;
                        if (currentRecent != null) {
                            numbers = currentRecent.phoneNumbers;
                        }
                    }
                    Intrinsics.checkNotNull(numbers);
                    // Only the first number is used; for a list of one this is the sole number.
                    AppUtils.sendMessage(application, numbers.get(0).number);
                }
                catch (Exception exc)
                {
                    exc.printStackTrace();
                }
                return;
            }
            case 3:
            {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try
                {
                    MyApplication application;
                    if (activity.pageType == ContactsPage.CONTACTS_PAGE)
                    {
                        ContactModel contactModel = activity.contactModel;
                        ArrayList<PhoneNumberModel> contactNumbers = contactModel != null ? contactModel.phoneNumbers : null;
                        Intrinsics.checkNotNull(contactNumbers);
                        // Same check as the message branch, but the popup is anchored at viewCall
                        // so it appears at the call action.
                        if (contactNumbers.size() > 1)
                        {
                            ContactDetailsBinding binding = activity.binding;
                            if (binding != null)
                            {
                                View callView = binding.viewCall;
                                Intrinsics.checkNotNullExpressionValue(callView, "binding.viewCall");
                                ContactModel currentContact = activity.contactModel;
                                if (currentContact != null) {
                                    numbers = currentContact.phoneNumbers;
                                }
                                Intrinsics.checkNotNull(numbers);
                                activity.showNumbersPopup(callView, numbers);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        application = AppUtils.getApp();
                        ContactModel currentContact = activity.contactModel;
                        if (currentContact != null) {
                            numbers = currentContact.phoneNumbers;
                        }
                    }
                    else
                    {
                        RecentCallModel recentCallModel = activity.recentCallModel;
                        ArrayList<PhoneNumberModel> recentNumbers = recentCallModel != null ? recentCallModel.phoneNumbers : null;
                        Intrinsics.checkNotNull(recentNumbers);
                        if (recentNumbers.size() > 1)
                        {
                            ContactDetailsBinding binding = activity.binding;
                            if (binding != null)
                            {
                                View callView = binding.viewCall;
                                Intrinsics.checkNotNullExpressionValue(callView, "binding.viewCall");
                                RecentCallModel currentRecent = activity.recentCallModel;
                                if (currentRecent != null) {
                                    numbers = currentRecent.phoneNumbers;
                                }
                                Intrinsics.checkNotNull(numbers);
                                activity.showNumbersPopup(callView, numbers);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        application = AppUtils.getApp();
                        RecentCallModel currentRecent = activity.recentCallModel;
                        if (currentRecent != null) {
                            numbers = currentRecent.phoneNumbers;
                        }
                    }
                    Intrinsics.checkNotNull(numbers);
                    // makeCall receives the application, not the activity, as its context.
                    AppUtils.makeCall(application, numbers.get(0).number);
                }
                catch (Exception exc)
                {
                    exc.printStackTrace();
                }
                return;
            }
            case 4:
            {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try
                {
                    if (activity.pageType == ContactsPage.CONTACTS_PAGE)
                    {
                        ContactModel contactModel = activity.contactModel;
                        ArrayList<PhoneNumberModel> contactNumbers = contactModel != null ? contactModel.phoneNumbers : null;
                        Intrinsics.checkNotNull(contactNumbers);
                        // The anchor here is viewVideo; the rule is the same, and more than one
                        // number opens the popup.
                        if (contactNumbers.size() > 1)
                        {
                            ContactDetailsBinding binding = activity.binding;
                            if (binding != null)
                            {
                                View videoView = binding.viewVideo;
                                Intrinsics.checkNotNullExpressionValue(videoView, "binding.viewVideo");
                                ContactModel currentContact = activity.contactModel;
                                if (currentContact != null) {
                                    numbers = currentContact.phoneNumbers;
                                }
                                Intrinsics.checkNotNull(numbers);
                                activity.showNumbersPopup(videoView, numbers);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ContactModel currentContact = activity.contactModel;
                        if (currentContact != null) {
                            numbers = currentContact.phoneNumbers;
                        }
                    }
                    else
                    {
                        RecentCallModel recentCallModel = activity.recentCallModel;
                        ArrayList<PhoneNumberModel> recentNumbers = recentCallModel != null ? recentCallModel.phoneNumbers : null;
                        Intrinsics.checkNotNull(recentNumbers);
                        if (recentNumbers.size() > 1)
                        {
                            ContactDetailsBinding binding = activity.binding;
                            if (binding != null)
                            {
                                View videoView = binding.viewVideo;
                                Intrinsics.checkNotNullExpressionValue(videoView, "binding.viewVideo");
                                RecentCallModel currentRecent = activity.recentCallModel;
                                if (currentRecent != null) {
                                    numbers = currentRecent.phoneNumbers;
                                }
                                Intrinsics.checkNotNull(numbers);
                                activity.showNumbersPopup(videoView, numbers);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // No application is fetched in this branch; the list is read again from
                        // the activity just before use.
                        RecentCallModel currentRecent = activity.recentCallModel;
                        if (currentRecent != null) {
                            numbers = currentRecent.phoneNumbers;
                        }
                    }
                    Intrinsics.checkNotNull(numbers);
                    // Unlike message and call, the video call starts with the activity as its
                    // context.
                    AppUtils.makeVideoCall(activity, numbers.get(0).number);
                }
                catch (Exception exc)
                {
                    exc.printStackTrace();
                }
                return;
            }
            case 5:
            {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try
                {
                    String valueExpression;
                    MyApplication application;
                    PhoneNumberModel model;
                    String email;
                    // The email branch runs only when hasEmails is set; otherwise both page paths
                    // fall through to the not-exists toast at the end.
                    if (activity.pageType == ContactsPage.CONTACTS_PAGE)
                    {
                        if (activity.hasEmails)
                        {
                            ContactModel contactModel = activity.contactModel;
                            ArrayList<PhoneNumberModel> contactNumbers = contactModel != null ? contactModel.phoneNumbers : null;
                            Intrinsics.checkNotNull(contactNumbers);
                            // Addresses are read from the types list of the first number entry,
                            // and emailCount is its size; a size of 2, for example, goes on to the
                            // chooser check.
                            int emailCount = contactNumbers.get(0).types.size();
                            // Used only as the message of the null check on the chosen address.
                            valueExpression = "contactDetailObject?.pho…bers!![0].emailAddress[0]";
                            // With zero or one address the first is sent; with zero, types.get(0)
                            // throws and the catch prints it, so no toast appears.
                            if (emailCount <= 1)
                            {
                                application = AppUtils.getApp();
                                ContactModel currentContact = activity.contactModel;
                                if (currentContact != null) {
                                    numbers = currentContact.phoneNumbers;
                                }
                                Intrinsics.checkNotNull(numbers);
                                model = numbers.get(0);
                            }
                            else
                            {
                                ContactModel currentContact = activity.contactModel;
                                ArrayList<PhoneNumberModel> currentNumbers = currentContact != null ? currentContact.phoneNumbers : null;
                                Intrinsics.checkNotNull(currentNumbers);
                                // needsEmailChooser decides from the whole number list whether the
                                // popup is needed; when it returns false the first address is used
                                // even though several exist.
                                if (AppUtils.needsEmailChooser(currentNumbers))
                                {
                                    ContactDetailsBinding binding = activity.binding;
                                    if (binding != null)
                                    {
                                        View emailView = binding.viewEmail;
                                        Intrinsics.checkNotNullExpressionValue(emailView, "binding.viewEmail");
                                        ContactModel selectedContact = activity.contactModel;
                                        if (selectedContact != null) {
                                            numbers = selectedContact.phoneNumbers;
                                        }
                                        Intrinsics.checkNotNull(numbers);
                                        activity.showNumbersPopup(emailView, numbers);
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                application = AppUtils.getApp();
                                ContactModel selectedContact = activity.contactModel;
                                if (selectedContact != null) {
                                    numbers = selectedContact.phoneNumbers;
                                }
                                Intrinsics.checkNotNull(numbers);
                                model = numbers.get(0);
                            }
                            // Always the first address of the first entry, whichever path set
                            // model.
                            email = model.types.get(0);
                            Intrinsics.checkNotNullExpressionValue(email, valueExpression);
                            AppUtils.sendEmail(application, email);
                            // Returning here keeps the not-exists toast for the case where
                            // hasEmails is false.
                            return;
                        }
                    }
                    else if (activity.hasEmails)
                    {
                        // Mirrors the contacts-page email path using the recent call's entries.
                        RecentCallModel recentCallModel = activity.recentCallModel;
                        ArrayList<PhoneNumberModel> recentNumbers = recentCallModel != null ? recentCallModel.phoneNumbers : null;
                        Intrinsics.checkNotNull(recentNumbers);
                        int emailCount = recentNumbers.get(0).types.size();
                        valueExpression = "recentDetailObject?.phon…bers!![0].emailAddress[0]";
                        if (emailCount <= 1)
                        {
                            application = AppUtils.getApp();
                            RecentCallModel currentRecent = activity.recentCallModel;
                            if (currentRecent != null) {
                                numbers = currentRecent.phoneNumbers;
                            }
                            Intrinsics.checkNotNull(numbers);
                            model = numbers.get(0);
                        }
                        else
                        {
                            RecentCallModel currentRecent = activity.recentCallModel;
                            ArrayList<PhoneNumberModel> currentNumbers = currentRecent != null ? currentRecent.phoneNumbers : null;
                            Intrinsics.checkNotNull(currentNumbers);
                            if (AppUtils.needsEmailChooser(currentNumbers))
                            {
                                ContactDetailsBinding binding = activity.binding;
                                if (binding != null)
                                {
                                    View emailView = binding.viewEmail;
                                    Intrinsics.checkNotNullExpressionValue(emailView, "binding.viewEmail");
                                    RecentCallModel selectedRecent = activity.recentCallModel;
                                    if (selectedRecent != null) {
                                        numbers = selectedRecent.phoneNumbers;
                                    }
                                    Intrinsics.checkNotNull(numbers);
                                    activity.showNumbersPopup(emailView, numbers);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            application = AppUtils.getApp();
                            RecentCallModel selectedRecent = activity.recentCallModel;
                            if (selectedRecent != null) {
                                numbers = selectedRecent.phoneNumbers;
                            }
                            Intrinsics.checkNotNull(numbers);
                            model = numbers.get(0);
                        }
                        email = model.types.get(0);
                        Intrinsics.checkNotNullExpressionValue(email, valueExpression);
                        AppUtils.sendEmail(application, email);
                        return;
                    }
                    // Reached only when hasEmails is false, on either page type.
                    AppUtils.showToast(activity, activity.getResources().getString(R.string.msg_email_not_exists));
                }
                catch (Exception exc)
                {
                    exc.printStackTrace();
                }
                return;
            }
            case 6:
            {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try
                {
                    ContactModel contactModel = activity.contactModel;
                    if (contactModel != null) {
                        // Sharing needs a saved contact; when contactModel is null the tap does
                        // nothing.
                        activity.shareContact(contactModel.contactId);
                    }
                }
                catch (Exception exc)
                {
                    exc.printStackTrace();
                }
                return;
            }
            case 7:
            {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try
                {
                    ContactModel contactModel = activity.contactModel;
                    if (contactModel != null)
                    {
                        // isStarred false means this click adds the contact, and true means it
                        // removes it. The flag and the label then follow the new state.
                        if (!activity.isStarred)
                        {
                            // Adding passes the activity as context, while removing below passes
                            // the application.
                            if (AppUtils.addToFavourites(activity, String.valueOf(contactModel.contactId)))
                            {
                                AppUtils.showToast(activity, activity.getResources().getString(R.string.msg_contact_added_in_fav));
                                // A static flag set on each successful add or remove; nothing in
                                // this listener clears it.
                                FavoritesState.favoritesChanged = true;
                                ContactDetailsBinding detailsBinding = activity.binding;
                                // The toast and flag above happen even when the binding is
                                // missing; then the throw below is caught and isStarred stays
                                // false.
                                if (detailsBinding != null)
                                {
                                    activity.isStarred = true;
                                    TextView favouriteText = detailsBinding.txtActionAddToFavourites;
                                    favouriteText.setText(activity.getResources().getString(R.string.title_details_remove_from_favourites));
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        else
                        {
                            MyApplication application = AppUtils.getApp();
                            ContactModel currentContact = activity.contactModel;
                            Intrinsics.checkNotNull(currentContact);
                            // The contact is read again from the activity and null-checked before
                            // its id is used.
                            if (AppUtils.removeFromFavourites(application, String.valueOf(currentContact.contactId)))
                            {
                                AppUtils.showToast(activity, activity.getResources().getString(R.string.msg_removes_from_fav));
                                // RESULT_OK is set only on removal, not on add.
                                activity.setResult(Activity.RESULT_OK);
                                FavoritesState.favoritesChanged = true;
                                ContactDetailsBinding detailsBinding = activity.binding;
                                if (detailsBinding != null)
                                {
                                    activity.isStarred = false;
                                    TextView favouriteText = detailsBinding.txtActionAddToFavourites;
                                    favouriteText.setText(activity.getResources().getString(R.string.title_details_add_to_favourites));
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        // Reached when addToFavourites or removeFromFavourites returns false,
                        // leaving isStarred and the label unchanged.
                        AppUtils.showToast(activity, activity.getResources().getString(R.string.msg_something_went_wrong));
                    }
                }
                catch (Exception exc)
                {
                    exc.printStackTrace();
                }
                return;
            }
            case 8:
            {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try
                {
                    ContactModel contactModel = activity.contactModel;
                    if (contactModel != null) {
                        // Confirmation and deletion are left to the activity's dialog.
                        activity.showDeleteDialog(contactModel.contactId);
                    }
                }
                catch (Exception exc)
                {
                    exc.printStackTrace();
                }
                return;
            }
            default:
            {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try
                {
                    RecentCallModel recentCallModel = activity.recentCallModel;
                    // A null recentCallModel or name throws here and is swallowed.
                    String name = recentCallModel != null ? recentCallModel.name : null;
                    Intrinsics.checkNotNull(name);
                    // Matches an optional minus sign, digits and an optional decimal part:
                    // "5551234" and "-12.5" match, "+15551234" fails and goes to the prefix test
                    // below, and a name such as "Office" returns without acting.
                    Pattern pattern = Pattern.compile("-?\\d+(\\.\\d+)?");
                    Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
                    if (!pattern.matcher(name).matches())
                    {
                        RecentCallModel currentRecent = activity.recentCallModel;
                        String currentName = currentRecent != null ? currentRecent.name : null;
                        Intrinsics.checkNotNull(currentName);
                        // Only numeric values or numbers with a leading "+" can be saved
                        if (!currentName.startsWith("+")) {
                            return;
                        }
                    }
                    RecentCallModel currentRecent = activity.recentCallModel;
                    // The name checked above is the number itself when the call has no contact
                    // name, so this is the same plain number text.
                    String phoneNumber = String.valueOf(currentRecent != null ? currentRecent.number : null);
                    Intent intent = new Intent("android.intent.action.INSERT");
                    // The raw-contact directory type with a "phone" extra asks a contacts app to
                    // open a new-contact form with the number filled in.
                    intent.setType("vnd.android.cursor.dir/raw_contact");
                    intent.putExtra("phone", phoneNumber);
                    // Request code 2 tags the result when the insert screen returns.
                    activity.startActivityForResult(intent, 2);
                }
                catch (Exception exc)
                {
                    exc.printStackTrace();
                }
                return;
            }
        }
    }
}
