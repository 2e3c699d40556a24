// Stand-in for the CGE library's ImageGLSurfaceView (native GL, not served): it shows its picture
// with the filter config and intensity applied, drawn by the plain-Java renderer of CGEImageHandler,
// and runs queued "GL" work at once on the caller's thread, so nothing waits on a GL thread that is
// not there.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.wysaid.nativePort.CGEImageHandler;

public class ImageGLSurfaceView extends ImageView {
    private Bitmap source;
    private String config = "";
    private float intensity = 1f;
    private Bitmap result;

    public ImageGLSurfaceView(Context context) {
        this(context, null);
    }

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
    }

    public void setImageSource(Bitmap bitmap) {
        source = bitmap;
        refresh();
    }

    public void setFilterWithConfig(String filterConfig) {
        config = filterConfig == null ? "" : filterConfig;
        refresh();
    }

    public void setFilterIntensity(float value) {
        intensity = value;
        refresh();
    }

    public void queueEvent(Runnable runnable) {
        runnable.run();
    }

    /**
     * This stub returns the result at once, unlike the CGE view, whose getResultBitmap takes a
     * QueryResultBitmapCallback and delivers the picture later from the GL thread.
     */
    public synchronized Bitmap getResultBitmap() {
        return result;
    }

    private synchronized void refresh() {
        result = config.isEmpty() || source == null ? source : CGEImageHandler.render(source, config, intensity);
        final Bitmap shown = result;
        post(new Runnable() {
            @Override
            public void run() {
                setImageBitmap(shown);
            }
        });
    }

    // Receives the filtered picture that QueryResultBitmapTask reads back.
    public interface QueryResultBitmapCallback {
        void get(Bitmap bitmap);
    }
}
