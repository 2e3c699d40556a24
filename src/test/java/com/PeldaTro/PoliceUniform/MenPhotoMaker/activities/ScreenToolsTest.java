package com.PeldaTro.PoliceUniform.MenPhotoMaker.activities;

import static com.PeldaTro.PoliceUniform.MenPhotoMaker.ScreensTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.R;
import com.PeldaTro.PoliceUniform.MenPhotoMaker.StickerEraseActivity;
import com.PeldaTro.PoliceUniform.MenPhotoMaker.StickerEraseActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import shared.SharedBitmap;
import storage.SessionStore;

/** The tool screens started the way PhotoEditorActivity starts them (its statics and SessionStore). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenToolsTest {

    /** Save: the picture goes to SharedBitmap.bitmap and the result says "MESSAGE" = "done". */
    private static Bitmap save(ToolActivity tool) {
        assertNotNull(tool.imageView.getDrawable());
        SharedBitmap.bitmap = null;
        tool.findViewById(R.id.tool_save).performClick();
        assertTrue(tool.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tool).getResultCode());
        assertEquals("done", shadowOf(tool).getResultIntent().getStringExtra("MESSAGE"));
        return SharedBitmap.bitmap;
    }

    private static Bitmap run(Class<? extends ToolActivity> type) {
        return save(Robolectric.buildActivity(type).setup().get());
    }

    @Test
    public void plainToolsSaveThePhotoWithTheirEffect() {
        Bitmap photo = halves();
        SharedBitmap.bitmap = photo;
        int edge = run(BlurActivity.class).getPixel(100, 100);
        assertTrue(Color.red(edge) > 60 && Color.red(edge) < 190);

        SharedBitmap.bitmap = photo;
        Bitmap splash = run(SplashActivity.class);
        int left = splash.getPixel(20, 100);
        assertTrue(Color.red(left) == Color.green(left) && Color.green(left) == Color.blue(left));
        assertEquals(photo.getPixel(180, 100), splash.getPixel(180, 100));

        ProfileActivity.inputBitmap = photo;
        Bitmap profile = run(ProfileActivity.class);
        assertEquals(Color.WHITE, profile.getPixel(2, 2));
        assertEquals(photo.getPixel(100, 100), profile.getPixel(100, 100));

        PixlabActivity.inputBitmap = photo;
        Bitmap pix = run(PixlabActivity.class);
        assertEquals(pix.getPixel(0, 0), pix.getPixel(3, 3));
        assertNotEquals(photo.getPixel(0, 0), photo.getPixel(1, 0));
        assertNotEquals(pix.getPixel(0, 0), pix.getPixel(0, 100));

        BeautyActivity.inputBitmap = photo;
        Bitmap beauty = run(BeautyActivity.class);
        assertTrue(Math.abs(Color.green(beauty.getPixel(50, 50)) - Color.green(beauty.getPixel(51, 50))) < 12);
    }

    @Test
    public void closeAndAMissingPhotoHandNothingBack() {
        SharedBitmap.bitmap = halves();
        BlurActivity blur = Robolectric.buildActivity(BlurActivity.class).setup().get();
        blur.findViewById(R.id.tool_close).performClick();
        assertTrue(blur.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(blur).getResultCode());
        BeautyActivity.inputBitmap = null;
        assertTrue(Robolectric.buildActivity(BeautyActivity.class).setup().get().isFinishing());
    }

    /** Starts the tool, takes it through the eraser (the ground erased) and back, and saves. */
    private static Bitmap cutOut(Class<? extends ToolActivity> type, String openFrom) {
        SessionStore.putBitmap(RuntimeEnvironment.getApplication(), person());
        ToolActivity tool = Robolectric.buildActivity(type).setup().get();
        ShadowActivity.IntentForResult next = shadowOf(tool).getNextStartedActivityForResult();
        assertEquals(StickerEraseActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(openFrom, next.intent.getStringExtra("openFrom"));
        StickerEraseActivity eraser = StickerEraseActivityTest.open(person(), openFrom);
        StickerEraseActivityTest.eraseGround(eraser);
        eraser.findViewById(R.id.save_image_btn).performClick();
        shadowOf(tool).receiveResult(next.intent, shadowOf(eraser).getResultCode(), null);
        return save(tool);
    }

    @Test
    public void cutOutToolsComposeTheirEffectAroundThePerson() {
        NeonActivity.inputBitmap = person();
        Bitmap neon = cutOut(NeonActivity.class, "openFromNeon");
        assertEquals(PERSON, neon.getPixel(100, 100));
        int ring = neon.getPixel(131, 120);
        assertTrue(Color.blue(ring) > 150 && Color.green(ring) > 150 && Color.red(ring) < 100);
        assertTrue(Color.green(neon.getPixel(5, 5)) < 100);

        DripActivity.inputBitmap = person();
        Bitmap drip = cutOut(DripActivity.class, "openFromDrip");
        int drops = 0;
        for (int x = 70; x < 130; x++) {
            drops += drip.getPixel(x, 195) == PERSON ? 1 : 0;
        }
        assertTrue(drops > 10 && drops < 60);

        WingActivity.inputBitmap = person();
        int wing = cutOut(WingActivity.class, "openFromWing").getPixel(50, 92);
        assertTrue(Color.red(wing) > 200 && Color.green(wing) > 150 && Color.blue(wing) < 100);

        BgChangeActivity.inputBitmap = person();
        Bitmap bg = cutOut(BgChangeActivity.class, "openFromBG");
        assertEquals(Color.rgb(120, 180, 240), bg.getPixel(5, 5));
        assertEquals(PERSON, bg.getPixel(100, 100));

        Motion.inputBitmap = person();
        assertTrue(Color.red(cutOut(Motion.class, "openFromMotion").getPixel(65, 100)) > 80);

        ArtActivity.inputBitmap = person();
        Bitmap art = cutOut(ArtActivity.class, "openFromART");
        assertEquals(Color.rgb(0, 170, 85), art.getPixel(5, 5));
        assertEquals(PERSON, art.getPixel(100, 100));
    }
}
