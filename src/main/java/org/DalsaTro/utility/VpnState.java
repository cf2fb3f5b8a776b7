/*
 * Holds the app-wide VPN status and plan as mutable static strings; both server fragments set plan
 * to "free".
 */
package org.DalsaTro.utility;

public final class VpnState {
    public static String status = "";
    public static String plan = "";
}
