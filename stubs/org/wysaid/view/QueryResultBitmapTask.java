// Stand-in for the CGE library's GL-thread task that reads the surface's filtered picture back
// (an unnamed task of ImageGLSurfaceView): run() hands the view's result to the callback.
package org.wysaid.view;

public class QueryResultBitmapTask implements Runnable {
    private final ImageGLSurfaceView view;
    private final ImageGLSurfaceView.QueryResultBitmapCallback callback;

    public QueryResultBitmapTask(ImageGLSurfaceView view, ImageGLSurfaceView.QueryResultBitmapCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.get(view.getResultBitmap());
    }
}
