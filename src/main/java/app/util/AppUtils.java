package app.util;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.role.RoleManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.BlockedNumberContract;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telecom.Call;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telecom.VideoProfile;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.milaren.idialer.icontactsapp.callscreen.CallActivity;
import com.milaren.idialer.icontactsapp.callscreen.MyApplication;
import com.milaren.idialer.icontactsapp.callscreen.R;
import com.milaren.idialer.icontactsapp.callscreen.model.BlockedNumberModel;
import com.milaren.idialer.icontactsapp.callscreen.model.CallContact;
import com.milaren.idialer.icontactsapp.callscreen.model.ContactModel;
import com.milaren.idialer.icontactsapp.callscreen.model.PhoneNumberModel;
import com.milaren.idialer.icontactsapp.callscreen.model.SIMAccount;
import com.milaren.idialer.icontactsapp.callscreen.receiver.CallActionReceiver;

import app.calls.handlers.ApiCompat;
import app.common.CallState;
import app.common.JsonHelper;
import app.databinding.CallScreenBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The app's utilities: contacts, favourites and blocked numbers through the system providers, SIM
 * accounts, calls, messages and emails, and the helpers of the in-call screen. The instance (kind
 * and value) is the app-wide one that DialerState keeps.
 */
public final class AppUtils {
    public static final String ACTION_ACCEPT = "com.milaren.idialer.icontactsapp.callscreen.action.ACCEPT_CALL";
    public static final String ACTION_DECLINE = "com.milaren.idialer.icontactsapp.callscreen.action.DECLINE_CALL";
    public static final String CALL_CHANNEL = "calls";
    public static final int CALL_NOTIFICATION = 1;

    public final int kind;
    public final int value;

    public AppUtils(int kind, int value) {
        this.kind = kind;
        this.value = value;
    }

    // ---- contacts ----

    /** All contacts that have a number, sorted by name, each with its numbers; or starred ones only. */
    public final ArrayList getContacts(Context context, boolean starredOnly) {
        LinkedHashMap<Integer, ContactModel> contacts = new LinkedHashMap<>();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.PHOTO_URI, ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER};
        String selection = starredOnly ? ContactsContract.CommonDataKinds.Phone.STARRED + " = ?" : null;
        String[] args = starredOnly ? new String[]{"1"} : null;
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection,
                selection, args, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " COLLATE NOCASE ASC")) {
            while (cursor != null && cursor.moveToNext()) {
                int id = cursor.getInt(0);
                ContactModel contact = contacts.get(id);
                if (contact == null) {
                    contact = new ContactModel(0, id, cursor.getString(1), cursor.getString(2), new ArrayList(), new ArrayList(), new ArrayList());
                    contacts.put(id, contact);
                }
                contact.phoneNumbers.add(new PhoneNumberModel(cursor.getString(3), cursor.getString(4), new ArrayList(), new ArrayList()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>(contacts.values());
    }

    /** The first number of a contact, or "" when it has none. */
    public static String getFirstNumber(Context context, String contactId) {
        String number = firstString(context, ContactsContract.CommonDataKinds.Phone.CONTENT_URI, ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", contactId);
        return number == null ? "" : number;
    }

    /** A contact's email addresses. */
    public static ArrayList<String> getEmails(Context context, String contactId) {
        return emails(context, contactId, false);
    }

    /** The type labels of a contact's email addresses, in the order of getEmails. */
    public static ArrayList<String> getEmailTypes(Context context, String contactId) {
        return emails(context, contactId, true);
    }

    private static ArrayList<String> emails(Context context, String contactId, boolean types) {
        ArrayList<String> list = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Email.ADDRESS, ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.LABEL},
                ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{contactId}, null)) {
            while (cursor != null && cursor.moveToNext()) {
                list.add(types ? ContactsContract.CommonDataKinds.Email.getTypeLabel(context.getResources(), cursor.getInt(1), cursor.getString(2)).toString()
                        : cursor.getString(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /** The lookup key of a contact, which its vCard is shared under. */
    public static String getLookupKey(Context context, int contactId) {
        return firstString(context, ContactsContract.Contacts.CONTENT_URI, ContactsContract.Contacts.LOOKUP_KEY,
                ContactsContract.Contacts._ID + " = ?", String.valueOf(contactId));
    }

    /** The id of the contact that has this number, or 0. */
    public static int getContactIdByNumber(Context context, String number) {
        String id = lookup(context, number, ContactsContract.PhoneLookup._ID);
        return id == null ? 0 : Integer.parseInt(id);
    }

    /** The name of the contact that has this number, or the number itself. */
    public static String getNameByNumber(Context context, String number) {
        String name = lookup(context, number, ContactsContract.PhoneLookup.DISPLAY_NAME);
        return name == null ? number : name;
    }

    private static String lookup(Context context, String number, String column) {
        if (TextUtils.isEmpty(number)) {
            return null;
        }
        return firstString(context, Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)), column, null);
    }

    private static String firstString(Context context, Uri uri, String column, String selection, String... args) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selection == null ? null : args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Stars a contact; true when it was changed. */
    public static boolean addToFavourites(Context context, String contactId) {
        return setStarred(context, contactId, 1);
    }

    /** Un-stars a contact; true when it was changed. */
    public static boolean removeFromFavourites(Context context, String contactId) {
        return setStarred(context, contactId, 0);
    }

    private static boolean setStarred(Context context, String contactId, int starred) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Contacts.STARRED, starred);
        try {
            return context.getContentResolver().update(ContactsContract.Contacts.CONTENT_URI, values,
                    ContactsContract.Contacts._ID + " = ?", new String[]{contactId}) > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Saves the names shown in the recents list, for the contact search to reuse. */
    public static void cacheAndSaveContacts(Context context, List<String> names) {
        context.getSharedPreferences("i_call_phone", Context.MODE_PRIVATE).edit()
                .putString("recent_names", JsonHelper.gson.toJson(names)).apply();
    }

    // ---- blocked numbers ----

    /** The blocked numbers. */
    public static ArrayList<BlockedNumberModel> getBlockedNumbers(Context context) {
        ArrayList<BlockedNumberModel> list = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(BlockedNumberContract.BlockedNumbers.CONTENT_URI,
                new String[]{BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                list.add(new BlockedNumberModel(cursor.getString(0)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /** Blocks a number, then tells the screen that asked so that it shows the change. */
    public static void blockNumber(Context context, Activity screen, String number) {
        blockNumber(context, number);
        screen.recreate();
    }

    /** Blocks a number. */
    public static void blockNumber(Context context, String number) {
        ContentValues values = new ContentValues();
        values.put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number);
        try {
            context.getContentResolver().insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, values);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /** Unblocks a number, then tells the screen that asked. */
    public static void unblockNumber(Context context, Activity screen, String number) {
        try {
            context.getContentResolver().delete(BlockedNumberContract.BlockedNumbers.CONTENT_URI,
                    BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER + " = ?", new String[]{number});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (screen != null) {
            screen.recreate();
        }
    }

    // ---- SIM accounts, calls, messages ----

    /** The SIM accounts that can place calls, slots counted from 1, each labelled by its address. */
    public static ArrayList<SIMAccount> getSimAccounts(Context context) {
        ArrayList<SIMAccount> accounts = new ArrayList<>();
        try {
            TelecomManager telecom = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            List<PhoneAccountHandle> handles = telecom.getCallCapablePhoneAccounts();
            for (int i = 0; i < handles.size(); i++) {
                PhoneAccount account = telecom.getPhoneAccount(handles.get(i));
                String label = account == null ? "" : account.getAddress() != null ? account.getAddress().getSchemeSpecificPart()
                        : String.valueOf(account.getLabel());
                accounts.add(new SIMAccount(i + 1, handles.get(i), label));
            }
        } catch (SecurityException ex) {
            ex.printStackTrace();
        }
        return accounts;
    }

    /** Calls a number. */
    public static void makeCall(Context context, String number) {
        placeCall(context, number, VideoProfile.STATE_AUDIO_ONLY);
    }

    /** Calls a number with video. */
    public static void makeVideoCall(Context context, String number) {
        placeCall(context, number, VideoProfile.STATE_BIDIRECTIONAL);
    }

    private static void placeCall(Context context, String number, int videoState) {
        Bundle extras = new Bundle();
        extras.putInt(TelecomManager.EXTRA_START_CALL_WITH_VIDEO_STATE, videoState);
        try {
            ((TelecomManager) context.getSystemService(Context.TELECOM_SERVICE)).placeCall(Uri.fromParts(PhoneAccount.SCHEME_TEL, number, null), extras);
        } catch (SecurityException ex) {
            ex.printStackTrace();
        }
    }

    /** Writes a message to a number. */
    public static void sendMessage(Context context, String number) {
        start(context, new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", number, null)));
    }

    /** Writes an email to an address. */
    public static void sendEmail(Context context, String address) {
        start(context, new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null)));
    }

    /** Opens the privacy policy page. */
    public static void openPrivacyPolicy(Activity activity) {
        start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))));
    }

    /** Opens this app's page of the system settings. */
    public static void openAppSettings(Activity activity) {
        start(activity, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception ex) {
            showToast(context, context.getString(R.string.msg_not_found));
        }
    }

    /** True when there is more than one address to choose from. */
    public static boolean needsEmailChooser(ArrayList<PhoneNumberModel> numbers) {
        int count = 0;
        for (PhoneNumberModel model : numbers) {
            count += model.types == null ? 0 : model.types.size();
        }
        return count > 1;
    }

    // ---- views and checks ----

    /** Shows a contact's photo, or the first letter of its label on a plain disc. */
    public static void showPhoto(Context context, String photoUri, ImageView imageView, String label) {
        if (!TextUtils.isEmpty(photoUri)) {
            Glide.with(context).load(photoUri).circleCrop().into(imageView);
        } else {
            imageView.setImageBitmap(initial(label));
        }
    }

    /** Shows a contact's photo, or the first letter of its name, or the placeholder without a name. */
    public static void showPhoto(Context context, String photoUri, ImageView imageView, String name, Drawable placeholder) {
        if (!TextUtils.isEmpty(photoUri)) {
            Glide.with(context).load(photoUri).placeholder(placeholder).circleCrop().into(imageView);
        } else if (!TextUtils.isEmpty(name)) {
            imageView.setImageBitmap(initial(name));
        } else {
            imageView.setImageDrawable(placeholder);
        }
    }

    private static Bitmap initial(String label) {
        int size = 160;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(0x9E, 0x9E, 0x9E));
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(size / 2f);
        paint.setTextAlign(Paint.Align.CENTER);
        String letter = TextUtils.isEmpty(label) ? "" : label.substring(0, 1).toUpperCase();
        canvas.drawText(letter, size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        return bitmap;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /** True when this app holds the phone's default-dialer role. */
    public static boolean isDefaultDialer(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            RoleManager roles = (RoleManager) context.getSystemService(Context.ROLE_SERVICE);
            return roles != null && roles.isRoleHeld(RoleManager.ROLE_DIALER);
        }
        TelecomManager telecom = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        return context.getPackageName().equals(telecom.getDefaultDialerPackage());
    }

    /** True when the storage permission is granted. */
    public static boolean hasStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /** Hides the soft keyboard of an activity. */
    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager input = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        input.hideSoftInputFromWindow((focus != null ? focus : activity.getWindow().getDecorView()).getWindowToken(), 0);
    }

    /** A number in its dialable form, or "" when it has no digits. */
    public static String normalizeNumber(String number) {
        return number == null ? "" : PhoneNumberUtils.normalizeNumber(number);
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** A date in the given format. */
    public static String formatDate(long timestamp, SimpleDateFormat format) {
        return format.format(new Date(timestamp));
    }

    public static MyApplication getApp() {
        return MyApplication.instance;
    }

    /** The preferences of the app. */
    public static android.content.SharedPreferences getPreferences() {
        return getApp().getSharedPreferences("i_call_phone", Context.MODE_PRIVATE);
    }

    /** An editor of the app's preferences. */
    public static android.content.SharedPreferences.Editor editPreferences() {
        return getPreferences().edit();
    }

    /** Stores a string in the app's preferences. */
    public static void putPreference(String key, String value) {
        editPreferences().putString(key, value).apply();
    }

    /** The text shared to recommend the app. */
    public static String getShareText() {
        return getApp().getString(R.string.share_app_text);
    }

    // ---- the in-call screen ----

    /** The binding of the call screen, while it is open. */
    public static CallScreenBinding getCallScreenBinding() {
        return CallActivity.binding;
    }

    private static Call call(int index) {
        return index >= 0 && index < CallState.callList.size() ? (Call) CallState.callList.get(index) : null;
    }

    /** The contact of the call at this place of the call list: its number, name and the label of the number. */
    public static CallContact getCallContact(Context context, int index) {
        CallContact contact = new CallContact(0);
        Call call = call(index);
        if (call != null && call.getDetails().getHandle() != null) {
            contact.number = call.getDetails().getHandle().getSchemeSpecificPart();
            contact.name = getNameByNumber(context, contact.number);
            String type = lookup(context, contact.number, ContactsContract.PhoneLookup.TYPE);
            if (type != null) {
                contact.label = ContactsContract.CommonDataKinds.Phone.getTypeLabel(context.getResources(), Integer.parseInt(type),
                        lookup(context, contact.number, ContactsContract.PhoneLookup.LABEL)).toString();
            }
        }
        return contact;
    }

    /** The state of the call at this place of the call list, or -1 without one. */
    public static int getCallState(int index) {
        Call call = call(index);
        return call == null ? -1 : call.getState();
    }

    /** Holds or resumes the active call. */
    public static void holdActiveCall(boolean hold) {
        Call call = CallState.activeCall;
        if (call != null) {
            if (hold) {
                call.hold();
            } else {
                call.unhold();
            }
        }
    }

    /** Rejects the active call. */
    public static void rejectActiveCall() {
        Call call = CallState.activeCall;
        if (call != null) {
            call.reject(false, null);
        }
    }

    /** Resumes the call at this place of the call list. */
    public static void unholdCall(int index) {
        Call call = call(index);
        if (call != null) {
            call.unhold();
        }
    }

    /**
     * Shows the calls as they now are on the call screen: the ongoing calls while there are two, and
     * the list of calls of the info panel, which closes once it has none.
     */
    public static void updateCallScreen() {
        CallScreenBinding binding = getCallScreenBinding();
        if (binding != null) {
            binding.ongoingCallsList.setVisibility(CallState.callList.size() > 1 ? View.VISIBLE : View.GONE);
            if (CallState.listedCalls.isEmpty()) {
                binding.infoLayout.setVisibility(View.GONE);
            }
            for (RecyclerView list : new RecyclerView[]{binding.ongoingCallsList, binding.callsList}) {
                RecyclerView.Adapter adapter = list.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /** Posts the notification of the active call, with answer and decline while it rings. */
    public static void postCallNotification() {
        Context context = getApp();
        Call call = CallState.activeCall;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (call == null) {
            manager.cancel(CALL_NOTIFICATION);
            return;
        }
        manager.createNotificationChannel(new NotificationChannel(CALL_CHANNEL, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        CallContact contact = getCallContact(context, CallState.callList.indexOf(call));
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        Notification.Builder builder = ApiCompat.createNotificationBuilder(context, CALL_CHANNEL)
                .setSmallIcon(R.drawable.icn_call_incoming)
                .setContentTitle(TextUtils.isEmpty(contact.name) ? contact.number : contact.name)
                .setOngoing(true)
                .setContentIntent(PendingIntent.getActivity(context, 0,
                        new Intent(context, CallActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), flags));
        if (call.getState() == Call.STATE_RINGING) {
            builder.addAction(new Notification.Action.Builder(null, context.getString(R.string.action_answer), broadcast(context, ACTION_ACCEPT, flags)).build());
            builder.addAction(new Notification.Action.Builder(null, context.getString(R.string.action_decline), broadcast(context, ACTION_DECLINE, flags)).build());
        }
        manager.notify(CALL_NOTIFICATION, builder.build());
    }

    private static PendingIntent broadcast(Context context, String action, int flags) {
        // Sent to the app as a whole: CallActionReceiver and an open call screen both hear it.
        return PendingIntent.getBroadcast(context, 0, new Intent(action).setPackage(context.getPackageName()), flags);
    }
}
