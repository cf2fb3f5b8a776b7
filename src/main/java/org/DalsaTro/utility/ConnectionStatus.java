/*
 * Holds the shared connected and disconnected label texts as mutable static strings.
 */
package org.DalsaTro.utility;

public final class ConnectionStatus {
    public static String connectedLabel = "Connected";
    public static String disconnectedLabel = "Disconnected";
}
