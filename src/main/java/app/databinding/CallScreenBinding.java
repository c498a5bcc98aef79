package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.idialer.icontactsapp.callscreen.customviews.AutoResizeEditText;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds direct references to the call screen views, rooted at a RelativeLayout. It looks nothing
 * up itself, so the caller must supply every reference.
 */
public final class CallScreenBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatImageView image1;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final AppCompatImageView image2;

    @NonNull
    public final AppCompatImageView image3;

    @NonNull
    public final LinearLayout buttonsLayout;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final TextView callerText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final LinearLayout panelLayoutOne;

    @NonNull
    public final AppCompatImageView image4;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatImageView image6;

    @NonNull
    public final LinearLayout keypadLayout;

    @NonNull
    public final AppCompatImageView recordButton;

    @NonNull
    public final CircleImageView circleImageView;

    @NonNull
    public final AppCompatImageView image8;

    /**
     * imageView is a plain ImageView, unlike the numbered AppCompatImageView fields, so
     * AppCompat-only calls do not apply to it.
     */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final AppCompatImageView image9;

    @NonNull
    public final TextView callStatusView;

    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    public final AppCompatImageView image10;

    @NonNull
    public final AppCompatImageView image11;

    @NonNull
    public final AppCompatImageView image12;

    @NonNull
    public final AppCompatImageView image13;

    @NonNull
    public final AppCompatImageView image14;

    @NonNull
    public final AppCompatImageView image15;

    @NonNull
    public final AppCompatImageView image16;

    @NonNull
    public final AppCompatImageView image17;

    @NonNull
    public final AppCompatImageView image18;

    @NonNull
    public final AppCompatImageView image19;

    @NonNull
    public final AppCompatImageView image20;

    @NonNull
    public final AppCompatImageView image21;

    /**
     * The two RecyclerViews are told apart only by constructor position. Keep callsList and
     * searchResultList in step with the parameter list.
     */
    @NonNull
    public final RecyclerView callsList;

    @NonNull
    public final TextView callTimerView;

    @NonNull
    public final AppCompatImageView endCallButton;

    @NonNull
    public final LinearLayout filterLayoutTwo;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final AppCompatImageView extraIcon;

    @NonNull
    public final LinearLayout muteButton;

    @NonNull
    public final LinearLayout addButton;

    @NonNull
    public final AppCompatImageView speakerButton;

    @NonNull
    public final RelativeLayout overlayLayoutTwo;

    @NonNull
    public final RelativeLayout overlayLayoutThree;

    @NonNull
    public final RelativeLayout overlayLayoutFour;

    @NonNull
    public final RelativeLayout overlayLayoutFive;

    @NonNull
    public final RelativeLayout relativeLayout5;

    @NonNull
    public final RecyclerView searchResultList;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final AppCompatImageView searchIcon;

    @NonNull
    public final LinearLayout statusText;

    @NonNull
    public final LinearLayout linearLayout12;

    @NonNull
    public final LinearLayout linearLayout13;

    /**
     * The only editable field in this binding.
     */
    @NonNull
    public final AutoResizeEditText searchEditText;

    /**
     * Arguments must come in exactly this order. Many neighbouring parameters share a type, so
     * swapping two still compiles but stores the wrong view in a field.
     */
    public CallScreenBinding(@NonNull RelativeLayout rootLayout, @NonNull AppCompatImageView image1,
            @NonNull LinearLayout linearLayout1, @NonNull AppCompatImageView image2, @NonNull AppCompatImageView image3,
            @NonNull LinearLayout buttonsLayout, @NonNull TextView numberText, @NonNull LinearLayout detailsLayout,
            @NonNull TextView callerText, @NonNull TextView labelText, @NonNull LinearLayout panelLayoutOne,
            @NonNull AppCompatImageView image4, @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView image6,
            @NonNull LinearLayout keypadLayout, @NonNull AppCompatImageView recordButton,
            @NonNull CircleImageView circleImageView, @NonNull AppCompatImageView image8, @NonNull ImageView imageView,
            @NonNull AppCompatImageView image9, @NonNull TextView callStatusView, @NonNull LinearLayout searchLayout,
            @NonNull AppCompatImageView image10, @NonNull AppCompatImageView image11,
            @NonNull AppCompatImageView image12, @NonNull AppCompatImageView image13,
            @NonNull AppCompatImageView image14, @NonNull AppCompatImageView image15,
            @NonNull AppCompatImageView image16, @NonNull AppCompatImageView image17,
            @NonNull AppCompatImageView image18, @NonNull AppCompatImageView image19,
            @NonNull AppCompatImageView image20, @NonNull AppCompatImageView image21,
            @NonNull RecyclerView callsList, @NonNull TextView callTimerView, @NonNull AppCompatImageView endCallButton,
            @NonNull LinearLayout filterLayoutTwo, @NonNull LinearLayout infoLayout,
            @NonNull AppCompatImageView extraIcon, @NonNull LinearLayout muteButton,
            @NonNull LinearLayout addButton, @NonNull AppCompatImageView speakerButton,
            @NonNull RelativeLayout overlayLayoutTwo, @NonNull RelativeLayout overlayLayoutThree,
            @NonNull RelativeLayout overlayLayoutFour, @NonNull RelativeLayout overlayLayoutFive,
            @NonNull RelativeLayout relativeLayout5, @NonNull RecyclerView searchResultList, @NonNull TextView durationText,
            @NonNull AppCompatImageView searchIcon, @NonNull LinearLayout statusText,
            @NonNull LinearLayout linearLayout12, @NonNull LinearLayout linearLayout13,
            @NonNull AutoResizeEditText searchEditText) {
        // Each argument is stored as given. No null check is made, so the @NonNull promise rests
        // on the caller.
        this.rootLayout = rootLayout;
        this.image1 = image1;
        this.linearLayout1 = linearLayout1;
        this.image2 = image2;
        this.image3 = image3;
        this.buttonsLayout = buttonsLayout;
        this.numberText = numberText;
        this.detailsLayout = detailsLayout;
        this.callerText = callerText;
        this.labelText = labelText;
        this.panelLayoutOne = panelLayoutOne;
        this.image4 = image4;
        this.closeButton = closeButton;
        this.image6 = image6;
        this.keypadLayout = keypadLayout;
        this.recordButton = recordButton;
        this.circleImageView = circleImageView;
        this.image8 = image8;
        this.imageView = imageView;
        this.image9 = image9;
        this.callStatusView = callStatusView;
        this.searchLayout = searchLayout;
        // image10 to image21 are an unbroken run of twelve AppCompatImageView arguments, the
        // easiest place for an ordering slip.
        this.image10 = image10;
        this.image11 = image11;
        this.image12 = image12;
        this.image13 = image13;
        this.image14 = image14;
        this.image15 = image15;
        this.image16 = image16;
        this.image17 = image17;
        this.image18 = image18;
        this.image19 = image19;
        this.image20 = image20;
        this.image21 = image21;
        this.callsList = callsList;
        this.callTimerView = callTimerView;
        this.endCallButton = endCallButton;
        this.filterLayoutTwo = filterLayoutTwo;
        this.infoLayout = infoLayout;
        this.extraIcon = extraIcon;
        this.muteButton = muteButton;
        this.addButton = addButton;
        this.speakerButton = speakerButton;
        // overlayLayoutTwo to relativeLayout5 are another same-typed run, five long.
        this.overlayLayoutTwo = overlayLayoutTwo;
        this.overlayLayoutThree = overlayLayoutThree;
        this.overlayLayoutFour = overlayLayoutFour;
        this.overlayLayoutFive = overlayLayoutFive;
        this.relativeLayout5 = relativeLayout5;
        this.searchResultList = searchResultList;
        this.durationText = durationText;
        this.searchIcon = searchIcon;
        this.statusText = statusText;
        this.linearLayout12 = linearLayout12;
        this.linearLayout13 = linearLayout13;
        this.searchEditText = searchEditText;
    }
}
