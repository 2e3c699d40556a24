// Stand-in for the CGE image library's CGENativeLibrary (the native loader, not served): loadState is
// the state the editor reads to make sure the class is initialised; there is no native part to load.
package org.wysaid.nativePort;

public class CGENativeLibrary {
    public static int loadState = 1;
}
