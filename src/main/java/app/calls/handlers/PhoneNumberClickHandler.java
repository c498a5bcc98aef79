package app.calls.handlers;

import android.view.View;

import com.milaren.idialer.icontactsapp.callscreen.ContactDetailsActivity;
import com.milaren.idialer.icontactsapp.callscreen.model.PhoneNumberModel;

import app.databinding.ContactDetailsBinding;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.AppUtils;

/**
 * Click callback for the call, message and video buttons on the contact details screen. The action
 * depends on which view this handler was built with; the number is the clicked item's.
 */
public final class PhoneNumberClickHandler extends Lambda implements Function2 {
    public final ContactDetailsActivity activity;
    public final ArrayList phoneNumbers;
    public final View view;

    public PhoneNumberClickHandler(View view, ContactDetailsActivity activity, ArrayList phoneNumbers) {
        super(2);
        this.activity = activity;
        this.view = view;
        this.phoneNumbers = phoneNumbers;
    }

    @Override
    public final Object invoke(Object position, Object item) {
        ((Number) position).intValue();
        Intrinsics.checkNotNullParameter((PhoneNumberModel) item, "arrItem");
        ContactDetailsBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (Intrinsics.areEqual(this.view, binding.viewCall)) {
            AppUtils.makeCall(AppUtils.getApp(), ((PhoneNumberModel) item).number);
        } else {
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else if (Intrinsics.areEqual(this.view, binding.viewMessage)) {
                AppUtils.sendMessage(AppUtils.getApp(), ((PhoneNumberModel) item).number);
            } else {
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (Intrinsics.areEqual(this.view, binding.viewVideo)) {
                    // Video takes the activity as its first argument, while call and message use
                    // the application-level value.
                    AppUtils.makeVideoCall(activity, ((PhoneNumberModel) item).number);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
