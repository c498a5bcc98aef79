package app.calls.handlers;

import android.view.View;

import com.milaren.idialer.icontactsapp.callscreen.ContactDetailsActivity;
import com.milaren.idialer.icontactsapp.callscreen.MyApplication;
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

    public PhoneNumberClickHandler(View view, ContactDetailsActivity contactDetailsActivity, ArrayList arrayList) {
        super(2);
        this.activity = contactDetailsActivity;
        this.view = view;
        this.phoneNumbers = arrayList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj).intValue();
        Intrinsics.checkNotNullParameter((PhoneNumberModel) obj2, "arrItem");
        ContactDetailsActivity contactDetailsActivity = this.activity;
        ContactDetailsBinding binding = contactDetailsActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (Intrinsics.areEqual(this.view, binding.viewCall)) {
            MyApplication application = MyApplication.instance;
            AppUtils.makeCall(AppUtils.getApp(), ((PhoneNumberModel) obj2).number);
        } else {
            ContactDetailsBinding binding2 = contactDetailsActivity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else if (Intrinsics.areEqual(this.view, binding2.viewMessage)) {
                MyApplication application = MyApplication.instance;
                AppUtils.sendMessage(AppUtils.getApp(), ((PhoneNumberModel) obj2).number);
            } else {
                ContactDetailsBinding binding3 = contactDetailsActivity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (Intrinsics.areEqual(this.view, binding3.viewVideo)) {
                    // Video takes the activity as its first argument, while call and message use
                    // the application-level value.
                    AppUtils.makeVideoCall(contactDetailsActivity, ((PhoneNumberModel) obj2).number);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
