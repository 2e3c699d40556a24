// Stand-in for the CGE library's shared offscreen GL context (SharedContext): create() makes one,
// makeCurrent() makes it current and release() releases it. The stand-in renderer needs no GL
// context, so makeCurrent() and release() do nothing.
package org.wysaid.common;

public class SharedContext {
    public static SharedContext create() {
        return new SharedContext();
    }

    public void makeCurrent() {
    }

    public void release() {
    }
}
