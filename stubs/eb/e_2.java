// Stand-in for the CGE library's GL-thread task that reads the surface's filtered picture back
// (obfuscated name): run() hands the view's result to the callback.
package eb;

public class e_2 implements Runnable {
    private final a_2 view;
    private final d_2 callback;

    public e_2(a_2 view, d_2 callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.a(view.getResultBitmap());
    }
}
