package fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Each tool, shown over a plain activity, hands its picture to its listener on save, nothing on close. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FragmentToolsTest implements MirrorFragment.MirrorListener {
    Bitmap result;

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        result = bitmap;
    }

    static Bitmap photo() {
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        for (int y = 0; y < 20; y++) {
            for (int x = 20; x < 40; x++) {
                bitmap.setPixel(x, y, Color.BLUE);
            }
        }
        return bitmap;
    }

    @Test
    public void mirrorSaveAndClose() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MirrorFragment fragment = new MirrorFragment();
        fragment.sourceBitmap = photo();
        fragment.effectBitmap = photo();
        fragment.listener = this;
        fragment.m0(activity.getSupportFragmentManager(), "MirrorFragment");
        shadowOf(Looper.getMainLooper()).idle();
        fragment.getDialog().findViewById(R.id.tool_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, result.getPixel(35, 10));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("MirrorFragment"));
        System.out.println("matrix " + fragment.preview.getImageMatrix() + " w " + fragment.preview.getWidth());
    }
}
