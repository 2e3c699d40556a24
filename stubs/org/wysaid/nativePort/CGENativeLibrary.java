// Stand-in for the CGE image library's CGENativeLibrary (the native loader, not served): a_4 is the
// state the editor reads to make sure the class is initialised; there is no native part to load.
package org.wysaid.nativePort;

public class CGENativeLibrary {
    public static int a_4 = 1;
}
