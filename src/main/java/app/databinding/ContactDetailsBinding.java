/*
 * Holds typed references to the views of the contact details layout, each looked up once by id
 * from the inflated root. An instance can be created only through inflate. Unlike
 * OngoingCallRowBinding.bind, nothing here checks for missing views: an id absent from the layout
 * leaves its field null, and the fault shows up only when that field is used.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milaren.idialer.icontactsapp.callscreen.R;

/**
 * The views of the contact details screen (activity_contact_details). The view* fields are the
 * insides of the four action cards, which the number popups are anchored to.
 */
public final class ContactDetailsBinding {
    /**
     * The cast in inflate requires the layout's top element to be a LinearLayout, or inflate
     * throws ClassCastException.
     */
    public final LinearLayout root;
    /**
     * Typed as a plain View, so only View methods such as setOnClickListener are available without
     * a cast.
     */
    public final View imgBack;
    public final TextView txtActionEdit;
    public final ImageView imgProfileContact;
    public final TextView txtContactName;
    public final View cardMessagesLout;
    public final View cardCallLout;
    public final View cardVideoLout;
    public final View cardEmailLout;
    /**
     * The four view fields are plain Views, so a caller that needs a subtype has to cast.
     */
    public final View viewMessage;
    public final View viewCall;
    public final View viewVideo;
    public final View viewEmail;
    /**
     * The email icon and label sit inside the email action card, so they can be changed apart from
     * the card itself.
     */
    public final ImageView imgActionEmail;
    public final TextView txtActionEmail;
    public final View cardPhoneNumberList;
    public final RecyclerView rvPhoneNumberList;
    public final View cardEmailList;
    public final RecyclerView rvEmailList;
    public final View cardCallLogList;
    public final RecyclerView recyclerView;
    public final View loutActionShareContact;
    public final TextView txtActionShareContact;
    public final View loutActionAddToFavourites;
    public final TextView txtActionAddToFavourites;
    public final View loutActionCreateNewContact;
    public final TextView txtActionCreateNewContact;
    /**
     * This label has no layout field of its own. BlockCallerClickListener sets its text to the
     * block-this-caller title after a number is unblocked.
     */
    public final TextView txtActionBlockCaller;
    public final View loutActionDeleteContact;
    public final TextView txtActionDeleteContact;

    /**
     * findViewById searches the root and all of its descendants. Each lookup runs once here, so
     * later code reads the fields without searching the tree again.
     */
    private ContactDetailsBinding(LinearLayout root) {
        this.root = root;
        imgBack = root.findViewById(R.id.imgBack);
        txtActionEdit = root.findViewById(R.id.txtActionEdit);
        imgProfileContact = root.findViewById(R.id.imgProfileContact);
        txtContactName = root.findViewById(R.id.txtContactName);
        cardMessagesLout = root.findViewById(R.id.cardMessagesLout);
        cardCallLout = root.findViewById(R.id.cardCallLout);
        cardVideoLout = root.findViewById(R.id.cardVideoLout);
        cardEmailLout = root.findViewById(R.id.cardEmailLout);
        viewMessage = root.findViewById(R.id.viewMessage);
        viewCall = root.findViewById(R.id.viewCall);
        viewVideo = root.findViewById(R.id.viewVideo);
        viewEmail = root.findViewById(R.id.viewEmail);
        imgActionEmail = root.findViewById(R.id.imgActionEmail);
        txtActionEmail = root.findViewById(R.id.txtActionEmail);
        cardPhoneNumberList = root.findViewById(R.id.cardPhoneNumberList);
        rvPhoneNumberList = root.findViewById(R.id.rvPhoneNumberList);
        cardEmailList = root.findViewById(R.id.cardEmailList);
        rvEmailList = root.findViewById(R.id.rvEmailList);
        cardCallLogList = root.findViewById(R.id.cardCallLogList);
        recyclerView = root.findViewById(R.id.recyclerView);
        loutActionShareContact = root.findViewById(R.id.loutActionShareContact);
        txtActionShareContact = root.findViewById(R.id.txtActionShareContact);
        loutActionAddToFavourites = root.findViewById(R.id.loutActionAddToFavourites);
        txtActionAddToFavourites = root.findViewById(R.id.txtActionAddToFavourites);
        loutActionCreateNewContact = root.findViewById(R.id.loutActionCreateNewContact);
        txtActionCreateNewContact = root.findViewById(R.id.txtActionCreateNewContact);
        txtActionBlockCaller = root.findViewById(R.id.txtActionBlockCaller);
        loutActionDeleteContact = root.findViewById(R.id.loutActionDeleteContact);
        txtActionDeleteContact = root.findViewById(R.id.txtActionDeleteContact);
    }

    public static ContactDetailsBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent and attach false returns the root detached, without layout
        // params from a parent. The caller attaches it, for example as the activity's content
        // view.
        return new ContactDetailsBinding((LinearLayout) inflater.inflate(R.layout.activity_contact_details, null, false));
    }
}
