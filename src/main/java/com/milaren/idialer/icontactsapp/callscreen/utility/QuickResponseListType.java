package com.milaren.idialer.icontactsapp.callscreen.utility;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The type of the stored quick response list, for Gson.
 */
public final class QuickResponseListType extends TypeToken<ArrayList<String>> {
}
