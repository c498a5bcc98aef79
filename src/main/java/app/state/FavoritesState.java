package app.state;

import androidx.viewbinding.ViewBindings;
import app.calls.handlers.CallLogLoader;
import app.calls.handlers.ContactListObserver;
import app.callscreen.adapters.FavoritesAdapter;
import app.databinding.FragmentFavoritesBinding;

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
 * Favorites screen. The adapter, onActivityResult and loadRecentCalls all work on recentCalls.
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
     * loadRecentCalls replaces this with a new instance, so anything holding the earlier reference
     * keeps the earlier list.
     */
    public ArrayList recentCalls = new ArrayList<>();
    public boolean inEditMode;
    public FragmentFavoritesBinding binding;

    /**
     * Starts from a new empty list, then runs the call-log load chain. Exceptions thrown while
     * building the chain are printed and swallowed, which leaves recentCalls empty.
     */
    public void loadRecentCalls() {
        try {
            recentCalls = new ArrayList<>();
            // The same index goes to both the loader and the observer.
            int listIndex = 3;
            new CallLogLoader(listIndex, this)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ContactListObserver(listIndex, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            Log.e(tag, "ON_ACTIVITY_RESULT >>> " + recentCalls.size());
            // Only request codes 1001 and 1003 trigger a reload; all other results are ignored.
            // The clear() empties the old instance before loadRecentCalls swaps in a new one.
            if (requestCode == 1001 || requestCode == 1003) {
                recentCalls.clear();
                loadRecentCalls();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = getLayoutInflater().inflate(R.layout.fragment_favorites, container, false);
        int i = R.id.imgAddFav;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgAddFav);
        if (imageView != null) {
            i = R.id.rvFavoritesList;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvFavoritesList);
            if (recyclerView != null) {
                i = R.id.txtActionEdit;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtActionEdit);
                if (textView != null) {
                    i = R.id.txtNoData;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtNoData);
                    if (textView2 != null) {
                        // The layout root is cast directly, so fragment_favorites must have a
                        // LinearLayout as its root.
                        LinearLayout linearLayout = (LinearLayout) inflate;
                        this.binding = new FragmentFavoritesBinding(linearLayout, imageView, recyclerView, textView, textView2, 2);


                        FragmentActivity requireActivity = requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");

                        // The two item listeners differ only by their index, 0 and 1.
                        this.adapter = new FavoritesAdapter(requireActivity, this.recentCalls, new FavoriteItemListener(this, 0),
                                new FavoriteItemListener(this, 1));


                        ArrayList mRecentCalls = this.recentCalls;
                        Intrinsics.checkNotNullParameter(mRecentCalls, "mRecentCalls");
                        // The adapter now shares this exact list instance, captured before
                        // loadRecentCalls replaces recentCalls below.
                        adapter.favoriteList = mRecentCalls;
                        adapter.notifyDataSetChanged();

                        FragmentFavoritesBinding sectionHeaderBinding = this.binding;
                        if (sectionHeaderBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        sectionHeaderBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        FragmentFavoritesBinding sectionHeaderBinding2 = this.binding;
                        if (sectionHeaderBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        sectionHeaderBinding2.recyclerView.setAdapter(this.adapter);

                        // The load runs only after the layout manager and adapter are attached to
                        // the RecyclerView.
                        loadRecentCalls();

                        FragmentFavoritesBinding sectionHeaderBinding3 = this.binding;
                        if (sectionHeaderBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        sectionHeaderBinding3.imageView.setOnClickListener(new FavoritesClickListener(this, 0));
                        FragmentFavoritesBinding sectionHeaderBinding4 = this.binding;
                        if (sectionHeaderBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        sectionHeaderBinding4.titleText.setOnClickListener(new FavoritesClickListener(this, 1));
                        FragmentFavoritesBinding sectionHeaderBinding5 = this.binding;
                        if (sectionHeaderBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LinearLayout linearLayout2 = sectionHeaderBinding5.rootView;
                        Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.root");
                        return linearLayout2;
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message uses the resource name of i, for
        // example the name of rvFavoritesList if that view was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            inEditMode = false;
            FragmentFavoritesBinding sectionHeaderBinding = binding;
            if (sectionHeaderBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            sectionHeaderBinding.titleText.setText(getString(R.string.action_toolbar_edit));
            FragmentFavoritesBinding sectionHeaderBinding2 = binding;
            if (sectionHeaderBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            sectionHeaderBinding2.imageView.setVisibility(View.VISIBLE);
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
                FragmentFavoritesBinding sectionHeaderBinding3 = binding;
                if (sectionHeaderBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                sectionHeaderBinding3.titleText.setText(getString(R.string.action_toolbar_done));
                FragmentFavoritesBinding sectionHeaderBinding4 = binding;
                if (sectionHeaderBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                sectionHeaderBinding4.imageView.setVisibility(View.GONE);
                FavoritesAdapter favoritesAdapter2 = this.adapter;
                if (favoritesAdapter2 != null) {
                    FavoritesAdapter.deleteMode = true;
                }
                if (favoritesAdapter2 != null) {
                    favoritesAdapter2.notifyDataSetChanged();
                }
                loadRecentCalls();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
