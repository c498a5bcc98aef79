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
    public final LinearLayout linearLayout2;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final LinearLayout linearLayout4;

    @NonNull
    public final AppCompatImageView image4;

    @NonNull
    public final AppCompatImageView image5;

    @NonNull
    public final AppCompatImageView image6;

    @NonNull
    public final LinearLayout linearLayout5;

    @NonNull
    public final AppCompatImageView image7;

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
    public final TextView textView4;

    @NonNull
    public final LinearLayout linearLayout6;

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
     * The two RecyclerViews are told apart only by constructor position. Keep recyclerView1 and
     * recyclerView2 in step with the parameter list.
     */
    @NonNull
    public final RecyclerView recyclerView1;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final AppCompatImageView image22;

    @NonNull
    public final LinearLayout linearLayout7;

    @NonNull
    public final LinearLayout linearLayout8;

    @NonNull
    public final AppCompatImageView image23;

    @NonNull
    public final LinearLayout linearLayout9;

    @NonNull
    public final LinearLayout linearLayout10;

    @NonNull
    public final AppCompatImageView image24;

    @NonNull
    public final RelativeLayout relativeLayout1;

    @NonNull
    public final RelativeLayout relativeLayout2;

    @NonNull
    public final RelativeLayout relativeLayout3;

    @NonNull
    public final RelativeLayout relativeLayout4;

    @NonNull
    public final RelativeLayout relativeLayout5;

    @NonNull
    public final RecyclerView recyclerView2;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final AppCompatImageView image25;

    @NonNull
    public final LinearLayout linearLayout11;

    @NonNull
    public final LinearLayout linearLayout12;

    @NonNull
    public final LinearLayout linearLayout13;

    /**
     * The only editable field in this binding.
     */
    @NonNull
    public final AutoResizeEditText autoResizeEditText;

    /**
     * Arguments must come in exactly this order. Many neighbouring parameters share a type, so
     * swapping two still compiles but stores the wrong view in a field.
     */
    public CallScreenBinding(@NonNull RelativeLayout rootLayout, @NonNull AppCompatImageView image1,
            @NonNull LinearLayout linearLayout1, @NonNull AppCompatImageView image2, @NonNull AppCompatImageView image3,
            @NonNull LinearLayout linearLayout2, @NonNull TextView textView1, @NonNull LinearLayout linearLayout3,
            @NonNull TextView textView2, @NonNull TextView textView3, @NonNull LinearLayout linearLayout4,
            @NonNull AppCompatImageView image4, @NonNull AppCompatImageView image5, @NonNull AppCompatImageView image6,
            @NonNull LinearLayout linearLayout5, @NonNull AppCompatImageView image7,
            @NonNull CircleImageView circleImageView, @NonNull AppCompatImageView image8, @NonNull ImageView imageView,
            @NonNull AppCompatImageView image9, @NonNull TextView textView4, @NonNull LinearLayout linearLayout6,
            @NonNull AppCompatImageView image10, @NonNull AppCompatImageView image11,
            @NonNull AppCompatImageView image12, @NonNull AppCompatImageView image13,
            @NonNull AppCompatImageView image14, @NonNull AppCompatImageView image15,
            @NonNull AppCompatImageView image16, @NonNull AppCompatImageView image17,
            @NonNull AppCompatImageView image18, @NonNull AppCompatImageView image19,
            @NonNull AppCompatImageView image20, @NonNull AppCompatImageView image21,
            @NonNull RecyclerView recyclerView1, @NonNull TextView textView5, @NonNull AppCompatImageView image22,
            @NonNull LinearLayout linearLayout7, @NonNull LinearLayout linearLayout8,
            @NonNull AppCompatImageView image23, @NonNull LinearLayout linearLayout9,
            @NonNull LinearLayout linearLayout10, @NonNull AppCompatImageView image24,
            @NonNull RelativeLayout relativeLayout1, @NonNull RelativeLayout relativeLayout2,
            @NonNull RelativeLayout relativeLayout3, @NonNull RelativeLayout relativeLayout4,
            @NonNull RelativeLayout relativeLayout5, @NonNull RecyclerView recyclerView2, @NonNull TextView textView6,
            @NonNull AppCompatImageView image25, @NonNull LinearLayout linearLayout11,
            @NonNull LinearLayout linearLayout12, @NonNull LinearLayout linearLayout13,
            @NonNull AutoResizeEditText autoResizeEditText) {
        // Each argument is stored as given. No null check is made, so the @NonNull promise rests
        // on the caller.
        this.rootLayout = rootLayout;
        this.image1 = image1;
        this.linearLayout1 = linearLayout1;
        this.image2 = image2;
        this.image3 = image3;
        this.linearLayout2 = linearLayout2;
        this.textView1 = textView1;
        this.linearLayout3 = linearLayout3;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.linearLayout4 = linearLayout4;
        this.image4 = image4;
        this.image5 = image5;
        this.image6 = image6;
        this.linearLayout5 = linearLayout5;
        this.image7 = image7;
        this.circleImageView = circleImageView;
        this.image8 = image8;
        this.imageView = imageView;
        this.image9 = image9;
        this.textView4 = textView4;
        this.linearLayout6 = linearLayout6;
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
        this.recyclerView1 = recyclerView1;
        this.textView5 = textView5;
        this.image22 = image22;
        this.linearLayout7 = linearLayout7;
        this.linearLayout8 = linearLayout8;
        this.image23 = image23;
        this.linearLayout9 = linearLayout9;
        this.linearLayout10 = linearLayout10;
        this.image24 = image24;
        // relativeLayout1 to relativeLayout5 are another same-typed run, five long.
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.relativeLayout5 = relativeLayout5;
        this.recyclerView2 = recyclerView2;
        this.textView6 = textView6;
        this.image25 = image25;
        this.linearLayout11 = linearLayout11;
        this.linearLayout12 = linearLayout12;
        this.linearLayout13 = linearLayout13;
        this.autoResizeEditText = autoResizeEditText;
    }
}
