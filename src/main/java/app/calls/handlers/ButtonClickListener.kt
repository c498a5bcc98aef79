/*
 * Routes a button click to one screen action chosen by the constructor's kind code, casting the
 * host activity to the screen that code belongs to. Kind 0 and any value outside 0 to 3 just go
 * back, 2 records that the privacy policy was accepted and forwards to the main or permission
 * screen, and 3 resets a contact search to the full list. Kind 1 runs a setup sequence that moves
 * at most one step per click: storage permission, overlay permission, system-settings write
 * access, a one-time manufacturer dialog, then the main screen. If the app is not the default
 * dialer, kind 1 asks for that role instead. A host that does not match the kind fails the cast
 * with ClassCastException on the click, not at construction.
 */
package app.calls.handlers

import android.Manifest
import android.app.Dialog
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.telecom.TelecomManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton

import app.util.AppUtils
import com.milaren.idialer.icontactsapp.callscreen.FlashSettingsActivity
import com.milaren.idialer.icontactsapp.callscreen.MainActivity
import com.milaren.idialer.icontactsapp.callscreen.PermissionActivity
import com.milaren.idialer.icontactsapp.callscreen.PrivacyPolicyActivity
import com.milaren.idialer.icontactsapp.callscreen.R
import com.milaren.idialer.icontactsapp.callscreen.SelectContactsActivity
import com.milaren.idialer.icontactsapp.callscreen.SpeedDialActivity

import androidx.core.app.ActivityCompat

import java.util.ArrayList

/**
 * host must be the activity type that kind expects: 0 FlashSettingsActivity, 1 PermissionActivity,
 * 2 PrivacyPolicyActivity, 3 SelectContactsActivity, and any other value SpeedDialActivity.
 */
class ButtonClickListener(val host: AppCompatActivity, val kind: Int) :
    View.OnClickListener {

    /**
     * The clicked view is ignored, so the action depends only on kind and host.
     */
    override fun onClick(view: View?) {
        when (this.kind) {
            // Delegates to the host's own back handling.
            0 -> {
                (host as FlashSettingsActivity).onBackPressed()
            }

            1 -> {
                (host as PermissionActivity).let { context ->
                    if (AppUtils.isDefaultDialer(context)) {
                        // The result is read once here; the permission request below answers
                        // asynchronously, so this value does not change during this click.
                        val isStorageAllowed = AppUtils.hasStoragePermission(context)
                        if (!isStorageAllowed) {
                            // 1008 is only the request code the host receives with the permission
                            // result.
                            ActivityCompat.requestPermissions(
                                context, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 1008
                            )
                        }

                        // While storage is still missing, the click stops here, so overlay and
                        // write-settings checks wait for a later click after the grant.
                        if (!isStorageAllowed) {
                            return@let
                        }

                        // The package: URI opens the overlay setting for this app only; the
                        // outcome returns to the host's activity-result callback with code 1005.
                        if (!Settings.canDrawOverlays(context)) {
                            context.startActivityForResult(
                                Intent(
                                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + context.packageName)
                                ), 1005
                            )
                            return@let
                        }

                        if (!Settings.System.canWrite(context)) {
                            // If starting the write-settings screen throws, for example when
                            // nothing can handle the intent, the error is only logged and the
                            // click still ends at the return below.
                            try {
                                val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).apply {
                                    setData(Uri.parse("package:" + context.packageName))
                                }
                                context.startActivityForResult(intent, 1006)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            return@let
                        }

                        // Evaluates to true only when Build.MANUFACTURER equals "xiaomi" ignoring
                        // case and the "i_call_phone" prefs do not hold true for
                        // "mi_dialog_shown"; any exception counts as false. This listener never
                        // writes that flag itself.
                        val shouldShowMIDialog = try {
                            val manufacturer = Build.MANUFACTURER
                            if (manufacturer.equals("xiaomi", ignoreCase = true)) {
                                val prefs = context.getSharedPreferences(
                                    "i_call_phone", Context.MODE_PRIVATE
                                )
                                !prefs.getBoolean("mi_dialog_shown", false)
                            } else false
                        } catch (e: Exception) {
                            e.printStackTrace()
                            false
                        }

                        // While the dialog condition holds, every click on this button shows the
                        // dialog again instead of opening the main screen.
                        if (shouldShowMIDialog) {
                            try {
                                // Custom dialog
                                val customDialog = Dialog(context)
                                // Together with the two setCancelable calls, this means back
                                // presses and outside touches cannot close the dialog, so it
                                // closes only through the listeners attached to its own buttons.
                                customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                customDialog.setContentView(R.layout.lout_mi_devices_permissions)
                                customDialog.setCancelable(false)
                                customDialog.setCanceledOnTouchOutside(false)
                                customDialog.window?.setLayout(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                // The transparent window background lets the layout draw its own
                                // shape, while the full-width, wrap-height window is centered on
                                // screen.
                                customDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                customDialog.window?.setGravity(Gravity.CENTER)

                                val allowButton =
                                    customDialog.findViewById<AppCompatButton>(R.id.btnAllowPermission)
                                val cancelButton =
                                    customDialog.findViewById<AppCompatButton>(R.id.btnCancel)
                                val showAgain =
                                    customDialog.findViewById<CheckBox>(R.id.chkBoxShowAgain)

                                // The dialog, the checkbox and the activity are passed on so that
                                // ActionClickListener, with code 2, can act on them when Allow is
                                // pressed.
                                allowButton.setOnClickListener(
                                    ActionClickListener(
                                        customDialog,
                                        showAgain,
                                        context,
                                        2
                                    )
                                )

                                // Cancel goes to KindClickListener with code 5, which also
                                // receives the checkbox state.
                                cancelButton.setOnClickListener(KindClickListener(5, showAgain, context))

                                customDialog.show()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            return@let
                        }


                        // The role is checked again just before leaving. Finishing
                        // PermissionActivity removes it from the back stack, so back from
                        // MainActivity does not return here.
                        if (AppUtils.isDefaultDialer(context)) {
                            context.startActivity(Intent(context, MainActivity::class.java))
                            context.finish()
                            return@let
                        }
                    }

                    // Reached when either AppUtils.isDefaultDialer check fails. From Q the dialer role is requested
                    // through RoleManager, and nothing is launched if the role is unavailable or
                    // already held.
                    val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Handle role management for Android Q and above
                        val roleManager = context.getSystemService(Context.ROLE_SERVICE) as RoleManager

                        // A plain return leaves onClick entirely, so nothing is launched when the
                        // platform has no dialer role or the app already holds it.
                        if (!roleManager.isRoleAvailable(RoleManager.ROLE_DIALER) || roleManager.isRoleHeld(RoleManager.ROLE_DIALER)) {
                            return
                        }

                        roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER)
                    } else {
                        // Handle telecom role intent for Android versions below Q
                        Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER).apply {
                            // Before Q, the change-default-dialer screen is asked to select this
                            // app's package.
                            putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, AppUtils.getApp().packageName)
                        }.also {
                            // If no activity can resolve the intent, a msg_not_found toast is
                            // shown and onClick returns without launching anything.
                            if (it.resolveActivity(AppUtils.getApp().packageManager) == null) {
                                AppUtils.showLongToast(context, context.resources.getString(R.string.msg_not_found))
                                return
                            }
                        }
                    }

                    // Start the activity based on role request
                    context.startActivityForResult(intent, 1007)

                }
            }

            // Sets the acceptance flag before any navigation, so the flag is stored even when the
            // permission screen follows.
            2 -> {
                (host as PrivacyPolicyActivity).let { context ->
                    val prefs =
                        context.getSharedPreferences("i_call_phone", Context.MODE_PRIVATE)
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so the next screen already reads the flag as true.
                    val editor = prefs.edit()
                    editor.putBoolean("is_privacy_policy_accepted", true)
                    editor.apply()

                    // MainActivity opens only when AppUtils.isDefaultDialer, AppUtils.hasStoragePermission and all four call-log, contact and
                    // phone-state permissions pass. Any miss sends the user to PermissionActivity.
                    // Either way this screen is finished.
                    if (AppUtils.isDefaultDialer(context) && ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALL_LOG) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && AppUtils.hasStoragePermission(context)) {
                        // Finishing in both branches drops the privacy screen from the back stack.
                        context.startActivity(Intent(context, MainActivity::class.java))
                        context.finish()
                    } else {
                        context.startActivity(Intent(context, PermissionActivity::class.java))
                        context.finish()
                    }
                }
            }

            3 -> {
                (host as SelectContactsActivity).let { context ->
                    try {
                        // This step hides the back button, empties the search field reached
                        // through binding.rootView and hides the keyboard. If any part throws, the
                        // list is left as it was.
                        context.binding.backButton.visibility = View.GONE
                        (context.binding.rootView as androidx.appcompat.widget.AppCompatEditText).setText("")
                        AppUtils.hideKeyboard(context)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return@let
                    }

                    try {
                        // The full list is copied into a new ArrayList, so later edits to
                        // displayedContacts do not change allContacts. With no contacts at all,
                        // the empty panel is shown instead of the list.
                        if (context.allContacts.isNotEmpty()) {
                            context.displayedContacts.clear()
                            context.displayedContacts = ArrayList(context.allContacts)

                            context.binding.actionView.visibility = View.VISIBLE
                            context.showContacts(context.displayedContacts)
                            context.binding.panelLayout.visibility = View.GONE
                        } else {
                            context.binding.actionView.visibility = View.INVISIBLE
                            context.binding.panelLayout.visibility = View.VISIBLE
                        }

                        // The adapter receives the restored copy, or the unchanged displayed list
                        // when there are no contacts.
                        if (context.adapter != null)
                            context.adapter?.updateList(context.displayedContacts)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return@let
                    }
                }
            }

            else -> {
                (host as SpeedDialActivity).let { context -> context.onBackPressed() }
            }
        }
    }
}
