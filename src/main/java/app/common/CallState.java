/*
 * Holds call state shared through static fields: the in-call service, the active and held calls, a
 * merged flag and two call lists.
 */
package app.common;

import android.telecom.Call;
import android.telecom.InCallService;

import java.util.ArrayList;

public abstract class CallState
{
    public static InCallService service;
    public static Call activeCall;
    public static Call heldCall;
    public static boolean isMerged;
    public static ArrayList callList = new ArrayList<>();
    public static ArrayList listedCalls = new ArrayList<>();
}
