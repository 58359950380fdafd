/*
 * Holds the app's C2D_MESSAGE permission name, prefixed with the package name.
 */
package uk.seltedor.freestory;

public final class Manifest
{
    public static final class permission
    {
        public static final String C2D_MESSAGE = "uk.seltedor.freestory.permission.C2D_MESSAGE";
    }
}
