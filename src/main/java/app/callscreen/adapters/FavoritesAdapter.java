/*
 * Shows favorite contacts as rows with a name, a first phone number, a photo, and a delete or
 * details icon. The number and photo come from AppUtils during binding. Icon clicks go through
 * ContactClickListener to the onDeleteClick or onDetailsClick callback given at construction. The
 * static deleteMode flag, shared by every instance, decides which icon a row shows when it is
 * bound.
 */
package app.callscreen.adapters;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.idialer.icontactsapp.callscreen.R;
import com.milaren.idialer.icontactsapp.callscreen.model.ContactModel;


import java.util.ArrayList;
import java.util.List;
import app.util.AppUtils;
import app.databinding.FavoriteRowBinding;

public final class FavoritesAdapter extends RecyclerView.Adapter {
    /**
     * Read only in onBindViewHolder, so a change affects rows bound afterwards, not rows already
     * on screen.
     */
    public static boolean deleteMode;
    public final Activity activity;
    public final kotlin.jvm.functions.Function2 onDeleteClick;
    public final kotlin.jvm.functions.Function2 onDetailsClick;
    /**
     * Holds ContactModel elements and is not final, so it can be replaced.
     */
    public List favoriteList;

    public FavoritesAdapter(FragmentActivity activity, ArrayList favoriteList, kotlin.jvm.functions.Function2 deleteListener, kotlin.jvm.functions.Function2 detailsListener) {
        // Only favoriteList is null-checked; activity and both callbacks are stored as given.
        Intrinsics.checkNotNullParameter(favoriteList, "favoriteList");
        this.activity = activity;
        this.favoriteList = favoriteList;
        this.onDeleteClick = deleteListener;
        this.onDetailsClick = detailsListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.favoriteList.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FavoriteViewHolder holder = (FavoriteViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        FavoriteRowBinding binding = holder.binding;
        // This lookup sits outside the try, so a bad position or element type throws out of
        // onBindViewHolder instead of being caught.
        ContactModel contactModel = (ContactModel) this.favoriteList.get(position);
        try {
            // contactId is turned into a string for the lookup of the contact's first number.
            String number = AppUtils.getFirstNumber(activity, String.valueOf(contactModel.contactId));
            // The emptiness check runs before startsWith, and replace removes every "tel:"
            // occurrence. Example: "tel:5551234" is shown as "5551234".
            if (!AppUtils.isEmpty(number) && number.startsWith("tel:")) {
                number = kotlin.text.StringsKt.replace(number, "tel:", "", false);
            }
            binding.nameText.setText(contactModel.name);
            binding.numberText.setText(number);
            String photoUri = contactModel.photoUri;
            ImageView photoView = binding.photo;
            Intrinsics.checkNotNullExpressionValue(photoView, "holder.binding.imgProfile");
            String label = contactModel.name;
            // When the contact has no name, the number is used as the label passed to showPhoto.
            if (label == null) {
                label = number;
            }
            AppUtils.showPhoto(activity, photoUri, photoView, label);
            // Both listeners are set on every bind, whatever deleteMode is, each capturing this
            // position and model.
            binding.deleteIcon.setOnClickListener(new ContactClickListener(this, position, contactModel, 0));
            binding.detailsIcon.setOnClickListener(new ContactClickListener(this, position, contactModel, 1));
            // Exactly one icon is visible per row: delete in delete mode, details otherwise.
            // Listener mode 0 routes to onDeleteClick and mode 1 to onDetailsClick.
            if (deleteMode) {
                binding.deleteIcon.setVisibility(View.VISIBLE);
                binding.detailsIcon.setVisibility(View.GONE);
            } else {
                binding.deleteIcon.setVisibility(View.GONE);
                binding.detailsIcon.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // A failure leaves the rest of a recycled row showing its previous content.
            e.printStackTrace();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_favorites_list, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…ites_list, parent, false)");
        return new FavoriteViewHolder(view);
    }
}
