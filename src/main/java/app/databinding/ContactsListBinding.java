/*
 * Holds ten view references for two unlike layouts, filled by one of two constructors whose
 * parameter types differ. The fields use wide types such as View so both constructors can fill
 * them, which means a field name does not tell its runtime type. For example, rootView holds a
 * FrameLayout after the first constructor and an AppCompatEditText after the second. The object
 * does not record which constructor built it, so a caller that casts a field must know how the
 * instance was made.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;
import com.milaren.idialer.icontactsapp.callscreen.customviews.MyRecyclerView;
import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;

public final class ContactsListBinding {
    public final View actionView;
    public final AppCompatImageView backButton;
    public final View divider;
    public final LinearLayout headerLayout;
    public final ImageView iconImage;
    public final View panelLayout;
    public final View rootView;
    public final View separatorView;
    public final View subtitleView;
    public final View titleView;

    /**
     * Used with a FrameLayout root. titleView, subtitleView and actionView receive
     * MaterialTextViews, divider and iconImage receive AppCompatImageViews, panelLayout a
     * RelativeLayout and separatorView a LinearLayout.
     */
    public ContactsListBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView iconImage, @NonNull AppCompatImageView divider, @NonNull LinearLayout headerLayout, @NonNull MaterialTextView titleView, @NonNull MaterialTextView subtitleView, @NonNull MaterialTextView actionView, @NonNull RelativeLayout panelLayout, @NonNull LinearLayout separatorView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.iconImage = iconImage;
        this.divider = divider;
        this.headerLayout = headerLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
        this.panelLayout = panelLayout;
        this.separatorView = separatorView;
    }

    /**
     * Takes headerLayout first and stores an AppCompatEditText in rootView, a FastScrollerView in
     * divider, a FastScrollerThumbView in titleView, a ProgressBar in subtitleView, a
     * MyRecyclerView in actionView and a TextView in panelLayout. Only backButton and headerLayout
     * keep the same type under both constructors.
     */
    public ContactsListBinding(@NonNull LinearLayout headerLayout, @NonNull AppCompatImageView backButton, @NonNull AppCompatEditText rootView, @NonNull ImageView iconImage, @NonNull FastScrollerView divider, @NonNull FastScrollerThumbView titleView, @NonNull ProgressBar subtitleView, @NonNull MyRecyclerView actionView, @NonNull TextView panelLayout, @NonNull View separatorView) {
        this.headerLayout = headerLayout;
        this.backButton = backButton;
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.divider = divider;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
        this.panelLayout = panelLayout;
        this.separatorView = separatorView;
    }
}
