/*
 * Reports the loader this build targets: getCurrentTarget always returns the fixed string
 * "fabric".
 */
package architectury_inject_PickablePets_common_0e1bc019b6fa4083a0d50d4f51f540c4_924c09e9cea5193c5c0a4d58c00f0dadaf428a407b1bf9916479e7446caca642PickablePets1211192devjar;

public final class PlatformMethods {

    public static String getCurrentTarget() {
        return "fabric";
    }
}
