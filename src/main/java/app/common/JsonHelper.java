/*
 * Holds one Gson instance, created at class load, for shared JSON conversion.
 */
package app.common;

import com.google.gson.Gson;

public abstract class JsonHelper
{
    public static final Gson gson;

    static
    {
        gson = new Gson();
    }
}
