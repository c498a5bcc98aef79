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

/**
 * Recents toolbar buttons. Action 0 toggles edit (delete) mode; any other value clears the whole
 * call log.
 */
public final class ButtonClickListener implements View.OnClickListener {

    public final int action;
    public final RecentsFragment owner;

    public ButtonClickListener(RecentsFragment fragment, int actionIndex) {
        this.action = actionIndex;
        this.owner = fragment;
    }

    @Override
    public void onClick(View view) {
        int index = this.action;
        RecentsFragment fragment = owner;

        switch (index) {
            case 0: // EDIT
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentRecentsBinding recentsBinding = fragment.binding;
                if (recentsBinding != null) {
                    // The current mode is read from the button's visible text, and this branch
                    // runs only when the label equals the edit label exactly.
                    if (recentsBinding.txtCallLogEdit.getText().equals(fragment.getString(R.string.action_toolbar_edit))) {
                        FragmentRecentsBinding recentsBinding2 = fragment.binding;
                        if (recentsBinding2 != null) {
                            recentsBinding2.txtCallLogClear.setVisibility(View.VISIBLE);
                            FragmentRecentsBinding recentsBinding3 = fragment.binding;
                            if (recentsBinding3 != null) {
                                recentsBinding3.txtCallLogEdit.setText(fragment.getString(R.string.action_toolbar_done));
                                // Static flag, so it is seen by every RecentCallsAdapter instance.
                                RecentCallsAdapter.isDeleteMode = true;
                                ItemTouchHelper itemTouchHelper = fragment.itemTouchHelper;
                                if (itemTouchHelper == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mItemTouchHelper");
                                    throw null;
                                }
                                // Swipe handling is detached while in delete mode and reattached
                                // to the list when the user leaves it.
                                itemTouchHelper.attachToRecyclerView(null);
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
                        FragmentRecentsBinding recentsBinding4 = fragment.binding;
                        if (recentsBinding4 != null) {
                            recentsBinding4.txtCallLogClear.setVisibility(View.GONE);
                            FragmentRecentsBinding recentsBinding5 = fragment.binding;
                            if (recentsBinding5 != null) {
                                recentsBinding5.txtCallLogEdit.setText(fragment.getString(R.string.action_toolbar_edit));
                                RecentCallsAdapter.isDeleteMode = false;
                                ItemTouchHelper itemTouchHelper2 = fragment.itemTouchHelper;
                                if (itemTouchHelper2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mItemTouchHelper");
                                    throw null;
                                }
                                FragmentRecentsBinding recentsBinding6 = fragment.binding;
                                if (recentsBinding6 != null) {
                                    itemTouchHelper2.attachToRecyclerView(recentsBinding6.recyclerviewCallLog);
                                    RecyclerView.Adapter<?> adapter2 = fragment.adapter;
                                    if (adapter2 != null) {
                                        adapter2.notifyDataSetChanged();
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
                    FragmentRecentsBinding recentsBinding7 = fragment.binding;
                    if (recentsBinding7 != null) {
                        // Setting the adapter again makes the RecyclerView recreate its rows, so
                        // they pick up the new isDeleteMode value.
                        recentsBinding7.recyclerviewCallLog.setAdapter(fragment.adapter);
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
                // A delete with null selection removes every row of the system call log. This
                // needs call-log write permission. This branch has no try/catch, so a failure here
                // propagates to the click dispatcher.
                android.net.Uri callLogUri = Uri.parse("content://call_log/calls");
                Intrinsics.checkNotNullExpressionValue(callLogUri, "parse(\"content://call_log/calls\")");

                android.content.Context applicationContext = AppUtils.getApp();
                applicationContext.getContentResolver().delete(callLogUri, null, null);
                fragment.recentCalls.clear();

                // Right after clear() the list is empty, so this shows the empty-state text and
                // hides the list.
                if (fragment.recentCalls.size() == 0) {
                    FragmentRecentsBinding recentsBinding8 = fragment.binding;
                    if (recentsBinding8 != null) {
                        recentsBinding8.txtNoData.setVisibility(View.VISIBLE);
                        FragmentRecentsBinding recentsBinding9 = fragment.binding;
                        if (recentsBinding9 != null) {
                            recentsBinding9.recyclerviewCallLog.setVisibility(View.INVISIBLE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    FragmentRecentsBinding recentsBinding10 = fragment.binding;
                    if (recentsBinding10 != null) {
                        recentsBinding10.txtNoData.setVisibility(View.GONE);
                        FragmentRecentsBinding recentsBinding11 = fragment.binding;
                        if (recentsBinding11 != null) {
                            recentsBinding11.recyclerviewCallLog.setVisibility(View.VISIBLE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }

                // After clearing, the screen leaves edit mode and hides the Edit button, because
                // no entries are left to edit.
                FragmentRecentsBinding recentsBinding12 = fragment.binding;
                if (recentsBinding12 != null) {
                    recentsBinding12.txtCallLogClear.setVisibility(View.GONE);
                    FragmentRecentsBinding recentsBinding13 = fragment.binding;
                    if (recentsBinding13 != null) {
                        recentsBinding13.txtCallLogEdit.setText(fragment.getString(R.string.action_toolbar_edit));
                        RecentCallsAdapter.isDeleteMode = false;
                        FragmentRecentsBinding recentsBinding14 = fragment.binding;
                        if (recentsBinding14 != null) {
                            recentsBinding14.txtCallLogEdit.setVisibility(View.GONE);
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
