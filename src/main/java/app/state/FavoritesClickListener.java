package app.state;

import android.content.Intent;
import android.view.View;

import app.callscreen.adapters.FavoritesAdapter;
import app.common.DialerPage;

import com.milaren.idialer.icontactsapp.callscreen.R;
import com.milaren.idialer.icontactsapp.callscreen.SelectContactsActivity;

/**
 * The favourites screen's header buttons. Kind 0 (add) picks a contact to star, with request code
 * 1001; any other kind (Edit/Done) switches edit mode, in which rows show their delete icon.
 */
public final class FavoritesClickListener implements View.OnClickListener {
    public final FavoritesState fragment;
    public final int kind;

    public FavoritesClickListener(FavoritesState fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            fragment.startActivityForResult(new Intent(fragment.requireActivity(), SelectContactsActivity.class)
                    .putExtra("SELECT_CONTACT_TYPE", DialerPage.FAVORITE_PAGE), 1001);
            return;
        }
        fragment.inEditMode = !fragment.inEditMode;
        FavoritesAdapter.deleteMode = fragment.inEditMode;
        fragment.binding.txtActionEdit.setText(fragment.getString(fragment.inEditMode ? R.string.action_toolbar_done : R.string.action_toolbar_edit));
        fragment.binding.imgAddFav.setVisibility(fragment.inEditMode ? View.GONE : View.VISIBLE);
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
