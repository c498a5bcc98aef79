package app.state;

import androidx.viewbinding.ViewBindings;
import app.calls.handlers.CallLogLoader;
import app.calls.handlers.ContactListObserver;
import app.callscreen.adapters.FavoritesAdapter;
import app.databinding.SectionHeaderBinding;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.idialer.icontactsapp.callscreen.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Favorites screen. The adapter, onActivityResult and loadFavorites all work on favorites.
 * Edit mode is driven by inEditMode, the static FavoritesAdapter.deleteMode and the one-shot
 * pendingEditMode flag.
 */
public final class FavoritesState extends Fragment {
    /**
     * Static, so it can be set before this fragment resumes. onResume consumes it once and resets
     * it to false.
     */
    public static boolean pendingEditMode;
    /** Set where a contact is starred or un-starred; the next favourites batch replaces the list. */
    public static boolean favoritesChanged;
    public final String tag = FavoritesState.class.getSimpleName();
    public FavoritesAdapter adapter;
    /**
     * loadFavorites replaces this with a new instance, so anything holding the earlier reference
     * keeps the earlier list.
     */
    public ArrayList favorites = new ArrayList<>();
    public boolean inEditMode;
    public SectionHeaderBinding binding;

    /**
     * Starts from a new empty list, then runs the call-log load chain. Exceptions thrown while
     * building the chain are printed and swallowed, which leaves favorites empty.
     */
    public void loadFavorites() {
        try {
            favorites = new ArrayList<>();
            // The same mode goes to both the loader and the observer.
            int mode = 3;
            new CallLogLoader(mode, this)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ContactListObserver(mode, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            Log.e(tag, "ON_ACTIVITY_RESULT >>> " + favorites.size());
            // Only request codes 1001 and 1003 trigger a reload; all other results are ignored.
            // The clear() empties the old instance before loadFavorites swaps in a new one.
            if (requestCode == 1001 || requestCode == 1003) {
                favorites.clear();
                loadFavorites();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = getLayoutInflater().inflate(R.layout.fragment_favorites, container, false);
        int id = R.id.imgAddFav;
        ImageView addButton = ViewBindings.findChildViewById(view, R.id.imgAddFav);
        if (addButton != null) {
            id = R.id.rvFavoritesList;
            RecyclerView list = ViewBindings.findChildViewById(view, R.id.rvFavoritesList);
            if (list != null) {
                id = R.id.txtActionEdit;
                TextView editAction = ViewBindings.findChildViewById(view, R.id.txtActionEdit);
                if (editAction != null) {
                    id = R.id.txtNoData;
                    TextView noDataText = ViewBindings.findChildViewById(view, R.id.txtNoData);
                    if (noDataText != null) {
                        // The layout root is cast directly, so fragment_favorites must have a
                        // LinearLayout as its root.
                        this.binding = new SectionHeaderBinding((LinearLayout) view, addButton, list, editAction, noDataText, 2);


                        FragmentActivity activity = requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");

                        // The two item listeners differ only by their kind, 0 and 1.
                        this.adapter = new FavoritesAdapter(activity, this.favorites, new RecentCallItemListener(this, 0),
                                new RecentCallItemListener(this, 1));


                        Intrinsics.checkNotNullParameter(this.favorites, "mRecentCalls");
                        // The adapter now shares this exact list instance, captured before
                        // loadFavorites replaces favorites below.
                        adapter.favoriteList = this.favorites;
                        adapter.notifyDataSetChanged();

                        SectionHeaderBinding binding = this.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.rvFavoritesList.setLayoutManager(new LinearLayoutManager(getActivity()));
                        binding = this.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.rvFavoritesList.setAdapter(this.adapter);

                        // The load runs only after the layout manager and adapter are attached to
                        // the RecyclerView.
                        loadFavorites();

                        binding = this.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.imgAddFav.setOnClickListener(new FavoritesClickListener(this, 0));
                        binding = this.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.txtActionEdit.setOnClickListener(new FavoritesClickListener(this, 1));
                        binding = this.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LinearLayout root = binding.rootView;
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message uses the resource name of id, for
        // example the name of rvFavoritesList if that view was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            inEditMode = false;
            SectionHeaderBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.txtActionEdit.setText(getString(R.string.action_toolbar_edit));
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.imgAddFav.setVisibility(View.VISIBLE);
            FavoritesAdapter favoritesAdapter = this.adapter;
            if (favoritesAdapter != null) {
                FavoritesAdapter.deleteMode = false;
            }
            if (favoritesAdapter != null) {
                favoritesAdapter.notifyDataSetChanged();
            }
            if (pendingEditMode) {
                // Cleared before the edit state is applied, so a single request enters edit mode
                // only once.
                pendingEditMode = false;
                inEditMode = true;
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.txtActionEdit.setText(getString(R.string.action_toolbar_done));
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.imgAddFav.setVisibility(View.GONE);
                favoritesAdapter = this.adapter;
                if (favoritesAdapter != null) {
                    FavoritesAdapter.deleteMode = true;
                }
                if (favoritesAdapter != null) {
                    favoritesAdapter.notifyDataSetChanged();
                }
                loadFavorites();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
