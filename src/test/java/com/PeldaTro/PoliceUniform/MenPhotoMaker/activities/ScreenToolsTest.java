/*
 * Runs each screen tool end to end under Robolectric. start puts a tool number and photo in
 * AppState, builds PhotoEditorActivity, waits for it to launch the tool for a result, and builds
 * that tool from the launching intent. save clicks the tool's save, hands its result to the editor
 * by hand and waits for the editor to take it. The editor and started fields carry state from
 * start to save, so each save must follow its own start. cutOut puts the eraser round trip between
 * the two for tools that cut the person out.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker.activities;

import static com.PeldaTro.PoliceUniform.MenPhotoMaker.ScreensTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.R;
import com.PeldaTro.PoliceUniform.MenPhotoMaker.StickerEraseActivity;
import com.PeldaTro.PoliceUniform.MenPhotoMaker.StickerEraseActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import common.AppState;

/** The screen tools as the editor runs them: a pending tool number, request 900, the picture back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenToolsTest {
    /**
     * Set by start and read by save and the tests; each start replaces it with a new editor.
     */
    private PhotoEditorActivity editor;
    /**
     * The intent the editor launched; receiveResult matches a result to its request by this
     * intent, so the same one must be passed back.
     */
    private Intent started;

    /** The editor opened on the photo with the tool pending, as a home card leaves it; its tool, running. */
    private ToolActivity start(int toolNumber, Bitmap photo) throws Exception {
        AppState.pendingTool = toolNumber;
        AppState.selectedBitmap = photo;
        editor = Robolectric.buildActivity(PhotoEditorActivity.class).setup().get();
        // The launch may come after setup returns, so poll until a started-for-result intent is
        // queued.
        waitFor(() -> shadowOf(editor).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult next = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(900, next.requestCode);
        started = next.intent;
        // The tool class comes from the intent's component, so one helper serves every tool;
        // asSubclass throws ClassCastException if it is not a ToolActivity.
        Class<? extends ToolActivity> type = Class.forName(started.getComponent().getClassName())
                .asSubclass(ToolActivity.class);
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** Save: the picture goes back to the editor with "MESSAGE" = "done", and the editor shows it. */
    private Bitmap save(ToolActivity tool) {
        assertNotNull(tool.imageView.getDrawable());
        tool.findViewById(R.id.tool_save).performClick();
        assertTrue(tool.isFinishing());
        assertEquals("done", shadowOf(tool).getResultIntent().getStringExtra("MESSAGE"));
        // Robolectric passes no result between activities on its own, so the tool's result code
        // and intent are handed to the editor here.
        shadowOf(editor).receiveResult(started, shadowOf(tool).getResultCode(), shadowOf(tool).getResultIntent());
        // The editor takes the result after receiveResult returns, so wait for it to reach the
        // history.
        waitFor(() -> editor.photoEditorView.historyBitmaps.size() == 2);
        return editor.photoEditorView.getCurrentBitmap();
    }

    @Test
    public void plainToolsPutThePhotoWithTheirEffectIntoTheEditor() throws Exception {
        // The same photo object feeds every start below, and later checks compare against it, so
        // no run may draw into it.
        Bitmap photo = halves();
        int edge = save(start(2, photo)).getPixel(100, 100);
        assertTrue(Color.red(edge) > 60 && Color.red(edge) < 190);

        Bitmap splash = save(start(3, photo));
        int left = splash.getPixel(20, 100);
        assertTrue(Color.red(left) == Color.green(left) && Color.green(left) == Color.blue(left));
        assertEquals(photo.getPixel(180, 100), splash.getPixel(180, 100));

        Bitmap profile = save(start(4, photo));
        assertEquals(Color.WHITE, profile.getPixel(2, 2));
        assertEquals(photo.getPixel(100, 100), profile.getPixel(100, 100));

        Bitmap pix = save(start(8, photo));
        // Tool 8: (0, 0) and (3, 3) must share one block, which shows a change only because the
        // photo's own (0, 0) and (1, 0) differ; (0, 100) must fall in another block.
        assertEquals(pix.getPixel(0, 0), pix.getPixel(3, 3));
        assertNotEquals(photo.getPixel(0, 0), photo.getPixel(1, 0));
        assertNotEquals(pix.getPixel(0, 0), pix.getPixel(0, 100));

        Bitmap beauty = save(start(16, photo));
        assertTrue(Math.abs(Color.green(beauty.getPixel(50, 50)) - Color.green(beauty.getPixel(51, 50))) < 12);
    }

    @Test
    public void closeLeavesTheEditorsPhoto() throws Exception {
        Bitmap photo = halves();
        ToolActivity blur = start(2, photo);
        blur.findViewById(R.id.tool_close).performClick();
        assertTrue(blur.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(blur).getResultCode());
        shadowOf(editor).receiveResult(started, shadowOf(blur).getResultCode(), shadowOf(blur).getResultIntent());
        // A cancel gives nothing to wait for, so idle a fixed 500 ms to let any late change land
        // before checking.
        idleFor(500);
        // assertSame demands the very same photo object, not an equal copy.
        assertSame(photo, editor.photoEditorView.getCurrentBitmap());
    }

    /** Starts the tool from the editor, takes it through the eraser (the ground erased) and back, and saves. */
    private Bitmap cutOut(int toolNumber, String openFrom) throws Exception {
        ToolActivity tool = start(toolNumber, person());
        // The tool launches the eraser as it opens, so its intent is read at once, with no wait.
        ShadowActivity.IntentForResult next = shadowOf(tool).getNextStartedActivityForResult();
        assertEquals(StickerEraseActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(openFrom, next.intent.getStringExtra("openFrom"));
        StickerEraseActivity eraser = StickerEraseActivityTest.open(next.intent);
        StickerEraseActivityTest.eraseGround(eraser);
        eraser.findViewById(R.id.save_image_btn).performClick();
        // The eraser's result reaches the tool with null data, so the cut-out cannot travel in
        // that intent.
        shadowOf(tool).receiveResult(next.intent, shadowOf(eraser).getResultCode(), null);
        return save(tool);
    }

    @Test
    public void cutOutToolsComposeTheirEffectAroundThePerson() throws Exception {
        // art first: no other tool has stored the photo for the eraser
        Bitmap art = cutOut(12, "openFromART");
        assertEquals(Color.rgb(0, 170, 85), art.getPixel(5, 5));
        assertEquals(PERSON, art.getPixel(100, 100));

        Bitmap neon = cutOut(6, "openFromNeon");
        assertEquals(PERSON, neon.getPixel(100, 100));
        int ring = neon.getPixel(131, 120);
        assertTrue(Color.blue(ring) > 150 && Color.green(ring) > 150 && Color.red(ring) < 100);
        assertTrue(Color.green(neon.getPixel(5, 5)) < 100);

        Bitmap drip = cutOut(7, "openFromDrip");
        // Count person-coloured pixels on row 195 for x from 70 to 129: 11 to 59 of the 60 means
        // drops, neither none nor a solid band.
        int drops = 0;
        for (int x = 70; x < 130; x++) {
            drops += drip.getPixel(x, 195) == PERSON ? 1 : 0;
        }
        assertTrue(drops > 10 && drops < 60);

        Bitmap bg = cutOut(10, "openFromBG");
        assertEquals(Color.rgb(120, 180, 240), bg.getPixel(5, 5));
        assertEquals(PERSON, bg.getPixel(100, 100));

        int wing = cutOut(11, "openFromWing").getPixel(50, 92);
        assertTrue(Color.red(wing) > 200 && Color.green(wing) > 150 && Color.blue(wing) < 100);

        assertTrue(Color.red(cutOut(14, "openFromMotion").getPixel(65, 100)) > 80);
    }
}
