/*
 * Shows the device's recent calls in a swipeable list and places calls to a chosen number.
 * Creating the view checks the required child views, resets shared dialer state, builds the
 * adapter and swipe helper and then starts the call-log load. The loader and its observer get this
 * fragment as a RecentCallsListener. getRemovedCalls splits recentCalls by isRemoved into
 * remainingCalls, and setRecentCalls rebuilds the shown lists from remainingCalls, so it reflects
 * the most recent split. A receiver for the refresh_recents broadcast lives from onCreate to
 * onDestroy, and a scroll listener is attached on each resume.
 */
package app.state

import app.calls.callbacks.RecentCallsListener
import app.calls.callbacks.SwipeCallback
import app.calls.handlers.CallLogLoader
import app.calls.handlers.ContactListObserver
import app.calls.handlers.DismissDialogListener
import app.callscreen.adapters.RecentCallsAdapter
import app.common.DialerState
import app.databinding.FragmentRecentsBinding
import app.util.AppUtils

import android.content.Context
import android.content.DialogInterface
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.telecom.PhoneAccount
import android.telecom.TelecomManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.milaren.idialer.icontactsapp.callscreen.MyApplication
import com.milaren.idialer.icontactsapp.callscreen.R
import com.milaren.idialer.icontactsapp.callscreen.model.RecentCallModel

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl

/**
 * Passes itself to the receiver, loader, observer, swipe callback and click listeners, which each
 * get this fragment as their handle.
 */
class RecentsFragment : Fragment(), RecentCallsListener {
    @JvmField val logTag: String = RecentsFragment::class.java.simpleName

    /**
     * Elements may be null by type, but getRemovedCalls asserts each one non-null.
     */
    @JvmField var recentCalls = ArrayList<RecentCallModel?>()
    /**
     * Holds the calls not marked removed after the last getRemovedCalls. setupRecyclerView hands
     * this list instance to the adapter, but getRemovedCalls replaces the field with a new list.
     * Later contents therefore reach the adapter through setRecentCalls.
     */
    private var remainingCalls = kotlin.collections.ArrayList<RecentCallModel>()
    /**
     * Rebuilt in setRecentCalls as a copy of remainingCalls.
     */
    @JvmField var displayedCalls = ArrayList<RecentCallModel>()

    /**
     * Assigned in onCreateView. setRecentCalls, setupRecyclerView and onResume reach it inside try
     * blocks, so use before then is printed rather than thrown.
     */
    lateinit var binding: FragmentRecentsBinding

    @JvmField var isLoading = false

    @JvmField var adapter: RecentCallsAdapter? = null
    lateinit var itemTouchHelper: ItemTouchHelper

    /**
     * Starts at the same segment that onCreateView selects on the segmented control.
     */
    @JvmField var selectedIndex = defaultIndex
    @JvmField var shouldReset = false

    /**
     * Registered on the activity in onCreate and unregistered from it in onDestroy.
     */
    private val refreshReceiver =
        RecentsRefreshReceiver(
            2,
            this
        )

    // One listener for the fragment, so a resume does not add it a second time.
    private val scrollListener = RecentsScrollListener(1, this)

    /**
     * Only the names of the passed list are cached; both shown lists are rebuilt from remainingCalls.
     * A null name throws at the assertion, and the catch then leaves the lists and views as they
     * were.
     */
    fun setRecentCalls(removedCalls: ArrayList<RecentCallModel>) {
        try {
            // The map fails on the first null name before anything is cached, so no names are
            // saved from a partial list.
            val names = removedCalls.map { it.name!! }
            AppUtils.cacheAndSaveContacts(requireContext(), names)
            // Fresh lists are built instead of clearing the old ones, so a list the adapter
            // already holds is not changed in place. The adapter is given the new recentCalls
            // below.
            recentCalls = ArrayList<RecentCallModel?>()
            displayedCalls = ArrayList<RecentCallModel>()
            recentCalls.addAll(remainingCalls)
            displayedCalls.addAll(remainingCalls)

            if (adapter != null) {
                adapter?.setRecentCalls(recentCalls)
                adapter?.notifyDataSetChanged()
            }

            // INVISIBLE keeps the list's layout space while the empty-state text is shown. GONE
            // removes the text entirely when there are calls.
            if (recentCalls.size == 0) {
                binding.txtNoData.visibility = View.VISIBLE
                binding.recyclerviewCallLog.visibility = View.INVISIBLE
            } else {
                binding.txtNoData.visibility = View.GONE
                binding.recyclerviewCallLog.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadRecentCalls() {
        try {
            // The loader runs on the RxJava io scheduler, and results are delivered to
            // ContactListObserver on the main thread, where it may touch views.
            CallLogLoader(
                5,
                this
            )
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    ContactListObserver(
                        5,
                        this
                    )
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setupRecyclerView() {
        try {
            // Swipe gestures go to SwipeCallback bound to this fragment. The helper is attached
            // further down, once the adapter is set.
            itemTouchHelper = ItemTouchHelper(SwipeCallback(this))

            // Shown before the load below starts.
            binding.progressBar.visibility = View.VISIBLE

            // Emptied so no earlier entries remain before the new load reports back.
            recentCalls = ArrayList()
            // The two ItemClickListener instances come from one class and are told apart by 0 and
            // 1.
            adapter =
                RecentCallsAdapter(
                    requireActivity(),
                    remainingCalls,
                    ItemClickListener(this, 0),
                    ItemClickListener(this, 1)
                )

            binding.recyclerviewCallLog.layoutManager = LinearLayoutManager(activity)
            binding.recyclerviewCallLog.adapter = adapter

            itemTouchHelper.attachToRecyclerView(binding.recyclerviewCallLog)
            binding.recyclerviewCallLog.adapter = adapter
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Outside the try, so the load still starts when the setup above threw.
        loadRecentCalls()
    }

    /**
     * Splits recentCalls into the calls marked removed (isRemoved), which are returned, and all
     * others, which replace remainingCalls. For three entries removed, kept, removed, it returns
     * two and remainingCalls holds one.
     */
    fun getRemovedCalls(): ArrayList<RecentCallModel> {
        // Stays empty when recentCalls is empty; remainingCalls is then a new empty list.
        var removedCalls = ArrayList<RecentCallModel>()
        try {
            remainingCalls = ArrayList()
            if (recentCalls.size != 0) {
                for (i in 0 until recentCalls.size) {
                    // A null entry throws here; the catch then returns the removed calls collected
                    // so far and leaves remainingCalls partly filled.
                    if (recentCalls[i]!!.isRemoved) {
                        removedCalls.add(recentCalls[i]!!)
                    } else {
                        remainingCalls.add(recentCalls[i]!!)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return removedCalls
    }

    fun placeCall(contactNumber: String) {
        try {
            // TelecomManager.placeCall needs the CALL_PHONE permission. A SecurityException from
            // it ends in the catch below.
            var telecomManager =
                AppUtils.getApp().getSystemService(Context.TELECOM_SERVICE) as TelecomManager
            // Builds a tel: URI with the number as its scheme-specific part, with no fragment.
            val uri = Uri.fromParts(PhoneAccount.SCHEME_TEL, contactNumber, null)

            telecomManager.getDefaultOutgoingPhoneAccount(PhoneAccount.SCHEME_TEL)

            // With at least one SIM, the call goes out on the first SIM's handle, without video
            // and with the speaker off.
            if (AppUtils.getSimAccounts(AppUtils.getApp()).size > 0) {
                val extras = Bundle()
                extras.putParcelable(
                    TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE,
                    AppUtils.getSimAccounts(AppUtils.getApp())[0].handle
                )
                extras.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_VIDEO_STATE, false)
                extras.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, false)
                telecomManager.placeCall(uri, extras)

                if (AppUtils.getSimAccounts(AppUtils.getApp()).size == 1) {
                    extras.putParcelable(
                        TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE,
                        AppUtils.getSimAccounts(AppUtils.getApp())[0].handle
                    )
                    extras.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_VIDEO_STATE, false)
                    extras.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, false)

                }
            } else {
                // With no SIM account, only a toast is shown and no call is attempted.
                AppUtils.showToast(
                    AppUtils.getApp(),
                    resources.getString(R.string.msg_sim_network_not_available)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Looks up SIM accounts through the activity; placeCall then repeats the lookup through the
     * application object.
     */
    fun checkSimAndCall(contactNumber: String) {
        try {
            val simAccounts = AppUtils.getSimAccounts(requireActivity())

            // Zero SIMs shows a dialog with a single OK button; one or more SIMs goes straight to
            // placeCall.
            if (simAccounts.size == 0) {
                var alertDialog: AlertDialog
                var builder = AlertDialog.Builder(
                    requireActivity(),
                    R.style.AlertDialog
                )
                builder.setTitle(resources.getString(R.string.app_name))
                builder.setMessage(resources.getString(R.string.msg_insert_sim))
                builder.setPositiveButton(
                    resources.getString(R.string.dialog_action_ok), DismissDialogListener(4)
                )
                // builder.show() both creates and shows the dialog. AlertDialog returns its
                // buttons from getButton only after it has been shown.
                alertDialog = builder.show()

                val nbutton: Button = alertDialog.getButton(
                    DialogInterface.BUTTON_NEGATIVE
                )
                nbutton.setTextColor(Color.BLACK)
                val pbutton: Button = alertDialog.getButton(
                    DialogInterface.BUTTON_POSITIVE
                )
                pbutton.setTextColor(resources.getColor(R.color.color_0079ff))
            } else {
                placeCall(contactNumber)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from this app. Registering
            // in onCreate, not onCreateView, keeps the receiver across view recreations while the
            // fragment lives.
            androidx.core.content.ContextCompat.registerReceiver(
                requireActivity(),
                refreshReceiver,
                IntentFilter(
                    "refresh_recents"
                ),
                androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the root of the inflated layout. If a required child view is missing, it throws
     * NullPointerException, naming that view's resource.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_recents, container, false)

        // Every required view must be present; otherwise the id of the first missing one is reported.
        var id = R.id.appbarLayout
        // Each return@bind leaves the block with id still holding the view that was not found. For
        // example, a missing progressBar leaves id at R.id.progressBar for the message below. Only
        // seven of the checked views are kept for the binding; the rest are only required to
        // exist.
        run bind@{
            ViewBindings.findChildViewById<AppBarLayout>(view, id) ?: return@bind
            id = R.id.button_grant_permission
            ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@bind
            id = R.id.collapsingToolbar
            ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, id) ?: return@bind
            id = R.id.label_grant_permission
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@bind
            id = R.id.layout_permission
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@bind
            id = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@bind
            id = R.id.recyclerview_call_log
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@bind
            id = R.id.segmentedControlRecent
            val segmentedControl =
                ViewBindings.findChildViewById<SegmentedControl>(view, id) ?: return@bind
            id = R.id.toolbar
            ViewBindings.findChildViewById<Toolbar>(view, id) ?: return@bind
            id = R.id.toolbarBigTitle
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@bind
            id = R.id.txt_call_log_clear
            val txtCallLogClear =
                ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@bind
            id = R.id.txt_call_log_edit
            val txtCallLogEdit =
                ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@bind
            id = R.id.txtNoData
            val txtNoData = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind

            // The root must be a CoordinatorLayout. Any other root type throws ClassCastException
            // here, which this method does not catch.
            binding = FragmentRecentsBinding(
                view as CoordinatorLayout,
                progressBar,
                recyclerView,
                segmentedControl,
                txtCallLogClear,
                txtCallLogEdit,
                txtNoData
            )

            // A new screen starts at the newest calls and out of edit mode, whatever an earlier
            // one left in these shared statics.
            DialerState.recentCallsOffset = 0
            RecentCallsAdapter.isDeleteMode = false
            // Runs after binding is assigned, because setupRecyclerView reads binding.
            setupRecyclerView()

            binding.segmentedControl.setSelectedSegment(defaultIndex)
            // The controller's listeners field holds another object whose own listeners list may
            // be null.
            val listener = ControllerListener(this)
            // Adds the listener to the controller's listener list, creating the list when it is missing.
            val listenerHolder = (binding.segmentedControl.getControllerComponent() as app.segmented.selection.SegmentedController).listeners
            val listeners = listenerHolder.listeners ?: ArrayList<Any?>()
            listenerHolder.listeners = listeners
            listeners.add(listener)

            // Edit and clear share one listener class, told apart by 0 and 1.
            binding.txtCallLogEdit.setOnClickListener(ButtonClickListener(this, 0))
            binding.txtCallLogClear.setOnClickListener(ButtonClickListener(this, 1))
            return binding.root
        }
        // getResourceName gives the full package:type/name form of the missing view's id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // If registration in onCreate had failed, unregistering throws
            // IllegalArgumentException, which is printed here.
            requireActivity().unregisterReceiver(refreshReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Removing first is harmless when the listener is not attached, and it keeps repeated
            // resumes from stacking copies.
            binding.recyclerviewCallLog.removeOnScrollListener(scrollListener)
            binding.recyclerviewCallLog.addOnScrollListener(scrollListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Segment selected when the view is created, and the starting value of selectedIndex.
         */
        const val defaultIndex: Int = 0
    }


}
