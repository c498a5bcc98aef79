/*
 * Handles the two header buttons of the recents screen, chosen by action: 0 toggles edit mode, and
 * any other value clears the call log. Both branches read and write views through the fragment's
 * binding. They also share the static RecentCallsAdapter.isDeleteMode flag, and the adapter is
 * told to redraw after each change. Edit mode is tracked only through the edit button's label, so
 * the label text and isDeleteMode must always be changed together. A binding or touch helper that
 * is still null at click time raises Kotlin's uninitialized-property exception, which nothing here
 * catches.
 */
package app.state;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.callscreen.adapters.RecentCallsAdapter;
import app.databinding.FragmentRecentsBinding;

import app.util.AppUtils;
import com.milaren.idialer.icontactsapp.callscreen.R;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 toggles edit mode, and every other value, not just 1, runs
     * the clear-log branch.
     */
    public final int action;
    /**
     * Owning fragment. onClick reads its binding, itemTouchHelper, adapter and recentCalls fields
     * directly, so these must be set before the first click.
     */
    public final RecentsFragment fragment;

    public ButtonClickListener(RecentsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: // EDIT
                // Throws if the constructor was given a null fragment, before any view is touched.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentRecentsBinding binding = fragment.binding;
                if (binding != null) {
                    // The current mode is read from the button's visible text, and this branch
                    // runs only when the label equals the edit label exactly.
                    if (binding.txtCallLogEdit.getText().equals(fragment.getString(R.string.action_toolbar_edit))) {
                        binding = fragment.binding;
                        if (binding != null) {
                            // Entering edit mode shows the clear-all button and changes the label
                            // to done, so the next click reads the label and takes the other
                            // branch.
                            binding.txtCallLogClear.setVisibility(View.VISIBLE);
                            binding = fragment.binding;
                            if (binding != null) {
                                binding.txtCallLogEdit.setText(fragment.getString(R.string.action_toolbar_done));
                                // The flag is static, so every RecentCallsAdapter instance sees
                                // delete mode at once; the notifyDataSetChanged call below makes
                                // the rows rebind with it.
                                RecentCallsAdapter.isDeleteMode = true;
                                ItemTouchHelper itemTouchHelper = fragment.itemTouchHelper;
                                if (itemTouchHelper == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mItemTouchHelper");
                                    throw null;
                                }
                                // Passing null detaches the swipe helper from its RecyclerView, so
                                // swipe gestures are off while rows are in delete mode.
                                itemTouchHelper.attachToRecyclerView(null);
                                RecyclerView.Adapter<?> adapter = fragment.adapter;
                                // A null adapter is skipped silently, whereas a null binding or
                                // helper throws.
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        binding = fragment.binding;
                        if (binding != null) {
                            // Leaving edit mode hides the clear-all button, restores the edit
                            // label and turns delete mode off for every adapter instance.
                            binding.txtCallLogClear.setVisibility(View.GONE);
                            binding = fragment.binding;
                            if (binding != null) {
                                binding.txtCallLogEdit.setText(fragment.getString(R.string.action_toolbar_edit));
                                RecentCallsAdapter.isDeleteMode = false;
                                ItemTouchHelper itemTouchHelper = fragment.itemTouchHelper;
                                if (itemTouchHelper == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mItemTouchHelper");
                                    throw null;
                                }
                                binding = fragment.binding;
                                if (binding != null) {
                                    // Re-attaches the same helper to the call-log list, restoring
                                    // the swipe handling that entering edit mode removed.
                                    itemTouchHelper.attachToRecyclerView(binding.recyclerviewCallLog);
                                    RecyclerView.Adapter<?> adapter = fragment.adapter;
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    binding = fragment.binding;
                    if (binding != null) {
                        // Runs after either branch. Setting the adapter again makes the
                        // RecyclerView discard its current rows and bind them anew.
                        binding.recyclerviewCallLog.setAdapter(fragment.adapter);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

            default: // TRASH
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Points at the call-log provider's calls table.
                Uri callLogUri = Uri.parse("content://call_log/calls");
                Intrinsics.checkNotNullExpressionValue(callLogUri, "parse(\"content://call_log/calls\")");

                // The delete passes no selection or arguments, so it is not limited to a subset of
                // rows. It runs on the click's thread, and the in-memory list is cleared next to
                // match it.
                AppUtils.getApp().getContentResolver().delete(callLogUri, null, null);
                fragment.recentCalls.clear();

                // Right after clear() the size is 0, so this path shows the no-data text and makes
                // the list invisible. INVISIBLE keeps the list's layout space, unlike GONE.
                if (fragment.recentCalls.size() == 0) {
                    binding = fragment.binding;
                    if (binding != null) {
                        binding.txtNoData.setVisibility(View.VISIBLE);
                        binding = fragment.binding;
                        if (binding != null) {
                            binding.recyclerviewCallLog.setVisibility(View.INVISIBLE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    binding = fragment.binding;
                    if (binding != null) {
                        binding.txtNoData.setVisibility(View.GONE);
                        binding = fragment.binding;
                        if (binding != null) {
                            binding.recyclerviewCallLog.setVisibility(View.VISIBLE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }

                binding = fragment.binding;
                if (binding != null) {
                    // After clearing, edit mode is forced off: the clear button is hidden, the
                    // label is reset to edit and the delete flag is set to false.
                    binding.txtCallLogClear.setVisibility(View.GONE);
                    binding = fragment.binding;
                    if (binding != null) {
                        binding.txtCallLogEdit.setText(fragment.getString(R.string.action_toolbar_edit));
                        RecentCallsAdapter.isDeleteMode = false;
                        binding = fragment.binding;
                        if (binding != null) {
                            // The edit button itself is also hidden; ControllerListener makes it
                            // visible again when a segment is selected.
                            binding.txtCallLogEdit.setVisibility(View.GONE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
