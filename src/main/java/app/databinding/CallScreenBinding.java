/*
 * Holds final references to the views of one call screen so callers reach each view through a
 * named field instead of looking it up. The single constructor takes every view as a positional
 * argument and stores it unchanged. Nothing here looks up, checks or creates a view, so the code
 * that builds the binding owns the views and must pass them in exactly the parameter order. All
 * fields are final, so a binding never changes after construction; to point at another view tree,
 * build a new instance.
 */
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
 * There is no bind method here, unlike TitleSubtitleBinding, so nothing checks that the views come
 * from one layout or raises a missing-view error; the caller decides that.
 */
public final class CallScreenBinding {

    /**
     * Typed RelativeLayout, as are mergeLayout, swapLayout, keypadButton, photoLayout and
     * bottomLayout, so code that casts these to another layout type would fail.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatImageView answerButton;

    @NonNull
    public final LinearLayout incomingLayout;

    @NonNull
    public final AppCompatImageView messageButton;

    @NonNull
    public final AppCompatImageView deleteDigitButton;

    @NonNull
    public final LinearLayout dialpadLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final LinearLayout controlsLayout;

    /**
     * numberText and labelText are adjacent TextView parameters, so a swapped call still compiles
     * and binds each name to the other view.
     */
    @NonNull
    public final TextView numberText;

    @NonNull
    public final TextView labelText;

    /**
     * A LinearLayout, while muteIcon is a separate AppCompatImageView field, so image calls belong
     * on muteIcon; holdButton and holdIcon, speakerButton and speakerIcon, and addCallButton and
     * addCallIcon are split the same way.
     */
    @NonNull
    public final LinearLayout muteButton;

    /**
     * hideKeypadButton, mergeButton and bluetoothButton form a run of three AppCompatImageView
     * parameters that can be reordered without a compile error.
     */
    @NonNull
    public final AppCompatImageView hideKeypadButton;

    @NonNull
    public final AppCompatImageView mergeButton;

    @NonNull
    public final AppCompatImageView bluetoothButton;

    @NonNull
    public final LinearLayout holdButton;

    @NonNull
    public final AppCompatImageView keypadIcon;

    /**
     * Typed as the library's CircleImageView, so calls specific to that class work on it without a
     * cast.
     */
    @NonNull
    public final CircleImageView callerPhoto;

    @NonNull
    public final AppCompatImageView closeInfoButton;

    /**
     * endCallButton is a plain ImageView, unlike the other image fields (AppCompatImageView), so
     * AppCompat-only calls do not apply to it.
     */
    @NonNull
    public final ImageView endCallButton;

    @NonNull
    public final AppCompatImageView addCallIcon;

    @NonNull
    public final TextView callStatusView;

    @NonNull
    public final LinearLayout speakerButton;

    @NonNull
    public final AppCompatImageView key1;

    /**
     * keyStar and keyHash come right after key1 in both the fields and the parameters, not after
     * key9 or key0, so a call site passing the keys in dial order would bind several of them to
     * the wrong fields.
     */
    @NonNull
    public final AppCompatImageView keyStar;

    @NonNull
    public final AppCompatImageView keyHash;

    @NonNull
    public final AppCompatImageView key2;

    @NonNull
    public final AppCompatImageView key3;

    @NonNull
    public final AppCompatImageView key4;

    @NonNull
    public final AppCompatImageView key5;

    @NonNull
    public final AppCompatImageView key6;

    @NonNull
    public final AppCompatImageView key7;

    @NonNull
    public final AppCompatImageView key8;

    @NonNull
    public final AppCompatImageView key9;

    @NonNull
    public final AppCompatImageView key0;

    /**
     * The two RecyclerViews are told apart only by constructor position. Keep callsList and
     * ongoingCallsList in step with the parameter list.
     */
    @NonNull
    public final RecyclerView callsList;

    @NonNull
    public final TextView callTimerView;

    @NonNull
    public final AppCompatImageView swapButton;

    /**
     * callsButton and infoLayout are adjacent LinearLayout parameters and can likewise be swapped
     * silently.
     */
    @NonNull
    public final LinearLayout callsButton;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final AppCompatImageView muteIcon;

    /**
     * endAndAcceptButton and holdAndAcceptButton are adjacent LinearLayout parameters, so a swap
     * compiles and binds each field to the other view.
     */
    @NonNull
    public final LinearLayout endAndAcceptButton;

    @NonNull
    public final LinearLayout holdAndAcceptButton;

    @NonNull
    public final AppCompatImageView holdIcon;

    @NonNull
    public final RelativeLayout mergeLayout;

    @NonNull
    public final RelativeLayout swapLayout;

    /**
     * Unlike muteButton and the other LinearLayout buttons, keypadButton is a RelativeLayout;
     * keypadIcon and keypadLabel are separate fields of their own types.
     */
    @NonNull
    public final RelativeLayout keypadButton;

    @NonNull
    public final RelativeLayout photoLayout;

    @NonNull
    public final RelativeLayout bottomLayout;

    /**
     * The second RecyclerView parameter, placed between bottomLayout and keypadLabel.
     */
    @NonNull
    public final RecyclerView ongoingCallsList;

    @NonNull
    public final TextView keypadLabel;

    @NonNull
    public final AppCompatImageView speakerIcon;

    @NonNull
    public final LinearLayout statusLayout;

    @NonNull
    public final LinearLayout addCallButton;

    @NonNull
    public final LinearLayout waitingLayout;

    /**
     * The last constructor parameter and the only field of the custom AutoResizeEditText type.
     */
    @NonNull
    public final AutoResizeEditText digitsText;

    public CallScreenBinding(@NonNull RelativeLayout rootLayout, @NonNull AppCompatImageView answerButton,
            @NonNull LinearLayout incomingLayout, @NonNull AppCompatImageView messageButton, @NonNull AppCompatImageView deleteDigitButton,
            @NonNull LinearLayout dialpadLayout, @NonNull TextView nameText, @NonNull LinearLayout controlsLayout,
            @NonNull TextView numberText, @NonNull TextView labelText, @NonNull LinearLayout muteButton,
            @NonNull AppCompatImageView hideKeypadButton, @NonNull AppCompatImageView mergeButton, @NonNull AppCompatImageView bluetoothButton,
            @NonNull LinearLayout holdButton, @NonNull AppCompatImageView keypadIcon,
            @NonNull CircleImageView callerPhoto, @NonNull AppCompatImageView closeInfoButton, @NonNull ImageView endCallButton,
            @NonNull AppCompatImageView addCallIcon, @NonNull TextView callStatusView, @NonNull LinearLayout speakerButton,
            @NonNull AppCompatImageView key1, @NonNull AppCompatImageView keyStar,
            @NonNull AppCompatImageView keyHash, @NonNull AppCompatImageView key2,
            @NonNull AppCompatImageView key3, @NonNull AppCompatImageView key4,
            @NonNull AppCompatImageView key5, @NonNull AppCompatImageView key6,
            @NonNull AppCompatImageView key7, @NonNull AppCompatImageView key8,
            @NonNull AppCompatImageView key9, @NonNull AppCompatImageView key0,
            @NonNull RecyclerView callsList, @NonNull TextView callTimerView, @NonNull AppCompatImageView swapButton,
            @NonNull LinearLayout callsButton, @NonNull LinearLayout infoLayout,
            @NonNull AppCompatImageView muteIcon, @NonNull LinearLayout endAndAcceptButton,
            @NonNull LinearLayout holdAndAcceptButton, @NonNull AppCompatImageView holdIcon,
            @NonNull RelativeLayout mergeLayout, @NonNull RelativeLayout swapLayout,
            @NonNull RelativeLayout keypadButton, @NonNull RelativeLayout photoLayout,
            @NonNull RelativeLayout bottomLayout, @NonNull RecyclerView ongoingCallsList, @NonNull TextView keypadLabel,
            @NonNull AppCompatImageView speakerIcon, @NonNull LinearLayout statusLayout,
            @NonNull LinearLayout addCallButton, @NonNull LinearLayout waitingLayout,
            @NonNull AutoResizeEditText digitsText) {
        // Each assignment copies one parameter into the field of the same name, in parameter
        // order. Adding a view therefore needs a new field, a parameter at the matching place and
        // a new line here.
        this.rootLayout = rootLayout;
        this.answerButton = answerButton;
        this.incomingLayout = incomingLayout;
        this.messageButton = messageButton;
        this.deleteDigitButton = deleteDigitButton;
        this.dialpadLayout = dialpadLayout;
        this.nameText = nameText;
        this.controlsLayout = controlsLayout;
        this.numberText = numberText;
        this.labelText = labelText;
        this.muteButton = muteButton;
        this.hideKeypadButton = hideKeypadButton;
        this.mergeButton = mergeButton;
        this.bluetoothButton = bluetoothButton;
        this.holdButton = holdButton;
        this.keypadIcon = keypadIcon;
        this.callerPhoto = callerPhoto;
        this.closeInfoButton = closeInfoButton;
        this.endCallButton = endCallButton;
        this.addCallIcon = addCallIcon;
        this.callStatusView = callStatusView;
        this.speakerButton = speakerButton;
        // key1 to key0 are an unbroken run of twelve AppCompatImageView arguments, the
        // easiest place for an ordering slip.
        this.key1 = key1;
        this.keyStar = keyStar;
        this.keyHash = keyHash;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.key7 = key7;
        this.key8 = key8;
        this.key9 = key9;
        this.key0 = key0;
        this.callsList = callsList;
        this.callTimerView = callTimerView;
        this.swapButton = swapButton;
        this.callsButton = callsButton;
        this.infoLayout = infoLayout;
        this.muteIcon = muteIcon;
        this.endAndAcceptButton = endAndAcceptButton;
        this.holdAndAcceptButton = holdAndAcceptButton;
        this.holdIcon = holdIcon;
        // mergeLayout to bottomLayout are another same-typed run, five long.
        this.mergeLayout = mergeLayout;
        this.swapLayout = swapLayout;
        this.keypadButton = keypadButton;
        this.photoLayout = photoLayout;
        this.bottomLayout = bottomLayout;
        this.ongoingCallsList = ongoingCallsList;
        this.keypadLabel = keypadLabel;
        this.speakerIcon = speakerIcon;
        this.statusLayout = statusLayout;
        this.addCallButton = addCallButton;
        this.waitingLayout = waitingLayout;
        this.digitsText = digitsText;
    }
}
