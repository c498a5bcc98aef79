/*
 * Gives Gson a type token for ArrayList<ContactModel>, so deserialization keeps the element type.
 */
package com.milaren.idialer.icontactsapp.callscreen.fragment;

import com.google.gson.reflect.TypeToken;
import com.milaren.idialer.icontactsapp.callscreen.model.ContactModel;

import java.util.ArrayList;

public final class ContactListType extends TypeToken<ArrayList<ContactModel>> {
}
