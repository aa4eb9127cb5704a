/*
 * Maps the static mode field to a result: 1 gives 2, 2 gives 3, and any other value, including the
 * initial 0, gives 1.
 */
package com.hihonor.gamecenter.fallback.core.dialog.snap;

public final class OrientationMode {
    
    public static final OrientationMode INSTANCE = new OrientationMode();
    
    private static int mode;
    
    private OrientationMode() {
    }
    
    public final int resolveMode() {
        switch (mode) {
            case 1:
                return 2;
            case 2:
                return 3;
            default:
                return 1;
        }
    }
}
