/*
 * Exposes the package-scoped C2D_MESSAGE permission name as a compile-time constant.
 */
package matrimony.singapore.com.malaysiamatrimony;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "matrimony.singapore.com.malaysiamatrimony.permission.C2D_MESSAGE";
    }
}
