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
     * Static, so the delete/details toggle is shared by every FavoritesAdapter. Changing it only
     * affects rows as they are next bound.
     */
    public static boolean deleteMode;
    public final Activity activity;
    public final kotlin.jvm.functions.Function2 onDeleteClick;
    public final kotlin.jvm.functions.Function2 onDetailsClick;
    public List favoriteList;

    public FavoritesAdapter(FragmentActivity fragmentActivity, ArrayList arrayList, kotlin.jvm.functions.Function2 deleteListener, kotlin.jvm.functions.Function2 detailsListener) {
        Intrinsics.checkNotNullParameter(arrayList, "favoriteList");
        this.activity = fragmentActivity;
        this.favoriteList = arrayList;
        this.onDeleteClick = deleteListener;
        this.onDetailsClick = detailsListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.favoriteList.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Activity activity = this.activity;
        FavoriteViewHolder favoriteViewHolder = (FavoriteViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(favoriteViewHolder, "holder");
        FavoriteRowBinding favoriteBinding = favoriteViewHolder.binding;
        // Read outside the try, so a position past the list end escapes to RecyclerView instead of
        // being logged.
        ContactModel contactModel = (ContactModel) this.favoriteList.get(i);
        try {
            String number = AppUtils.getFirstNumber(activity, String.valueOf(contactModel.contactId));
            if (!AppUtils.isEmpty(number) && number.startsWith("tel:")) {
                number = kotlin.text.StringsKt.replace(number, "tel:", "", false);
            }
            favoriteBinding.nameText.setText(contactModel.name);
            favoriteBinding.numberText.setText(number);
            String photoUri = contactModel.photoUri;
            ImageView imageView = favoriteBinding.photo;
            Intrinsics.checkNotNullExpressionValue(imageView, "holder.binding.imgProfile");
            // With no contact name, the number is passed as the label alongside the photo.
            String label = contactModel.name;
            if (label == null) {
                label = number;
            }
            AppUtils.showPhoto(activity, photoUri, imageView, label);
            favoriteBinding.deleteIcon.setOnClickListener(new ContactClickListener(this, i, contactModel, 0));
            favoriteBinding.detailsIcon.setOnClickListener(new ContactClickListener(this, i, contactModel, 1));
            // Exactly one icon is visible per row: delete in delete mode, details otherwise. 0 is
            // View.VISIBLE and 8 is View.GONE. Listener mode 0 routes to onDeleteClick and mode 1
            // to onDetailsClick.
            if (deleteMode) {
                favoriteBinding.deleteIcon.setVisibility(0);
                favoriteBinding.detailsIcon.setVisibility(8);
            } else {
                favoriteBinding.deleteIcon.setVisibility(8);
                favoriteBinding.detailsIcon.setVisibility(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Single layout; viewType is ignored.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_favorites_list, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf…ites_list, parent, false)");
        return new FavoriteViewHolder(inflate);
    }
}
