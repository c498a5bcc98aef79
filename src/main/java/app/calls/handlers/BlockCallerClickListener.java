/*
 * Handles taps on the block-caller action of a details screen by toggling whether the shown number
 * is blocked. The action code picks where the number comes from: 0 reads the activity's contact,
 * and any other value reads its recent call. A number already in the list given at construction is
 * unblocked and the label is reset to the block text. Any other number goes to the activity's
 * block dialog. Exceptions inside the try are printed, and then the click does nothing more.
 */
package app.calls.handlers;

import android.view.View;

import app.util.AppUtils;
import com.milaren.idialer.icontactsapp.callscreen.ContactDetailsActivity;
import com.milaren.idialer.icontactsapp.callscreen.R;
import com.milaren.idialer.icontactsapp.callscreen.model.ContactModel;
import com.milaren.idialer.icontactsapp.callscreen.model.RecentCallModel;

import app.databinding.ContactDetailsBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class BlockCallerClickListener implements View.OnClickListener {

    public final ContactDetailsActivity activity;
    public final ArrayList<String> blockedNumbers;
    /**
     * Fixed for each instance: 0 selects the contact branch and every other value selects the
     * recent-call branch.
     */
    public final int action;

    public BlockCallerClickListener(ContactDetailsActivity activity, ArrayList<String> blockedNumbers, int action) {
        this.action = action;
        this.activity = activity;
        this.blockedNumbers = blockedNumbers;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action)
{
    case 0:
    {
    // These parameter checks sit outside the try, so a null activity or list throws out of onClick
    // instead of being printed.
    Intrinsics.checkNotNullParameter(activity, "this$0");
    Intrinsics.checkNotNullParameter(blockedNumbers, "$arrBlockedNumString");
    try
            {
            // A null contact makes the click do nothing; an empty phone list makes get(0) throw,
            // and the catch below prints it.
            ContactModel contactModel = activity.contactModel;
            if (contactModel != null)
                    {
                    String phone = contactModel.phoneNumbers.get(0).number;
                    // Only the first number of the entry is checked and acted on, even when the
                    // entry holds several.
                    if (blockedNumbers.contains(phone))
                            {
                            AppUtils.unblockNumber(activity, activity, phone);
                            ContactDetailsBinding binding = activity.binding;
                            if (binding != null)
                                    {
                                    binding.txtActionBlockCaller.setText(activity.getResources().getString(R.string.title_details_block_this_caller));
                                    return;
                                    }
                            // This call always throws, so the throw null below is never reached;
                            // the catch of this case prints the exception.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                            }
                    // Reached only for numbers not in the list; the label is not changed here.
                    activity.showBlockDialog(phone);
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
    Intrinsics.checkNotNullParameter(blockedNumbers, "$arrBlockedNumString");
    try
            {
            // Same flow as case 0, but the number comes from the recent call, so this branch
            // covers entries with no saved contact.
            RecentCallModel recentCallModel = activity.recentCallModel;
            if (recentCallModel != null)
                    {
                    String phone = recentCallModel.phoneNumbers.get(0).number;
                    if (blockedNumbers.contains(phone))
                            {
                            AppUtils.unblockNumber(activity, activity, phone);
                            ContactDetailsBinding binding = activity.binding;
                            if (binding != null)
                                    {
                                    binding.txtActionBlockCaller.setText(activity.getResources().getString(R.string.title_details_block_this_caller));
                                    return;
                                    }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                            }
                    activity.showBlockDialog(phone);
                    }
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
