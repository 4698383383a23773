/*
 * Drives camera search end to end. Each test writes a picture to a temporary PNG, names it in the
 * camera.image system property, opens CameraSearchActivity from the drawer, the search screen's
 * choice dialog or openScanner, then fires the preview surface's callbacks and waits for the
 * status text to leave its "looking" state. choose taps a listed result, hands the finishing
 * activity's result back to the home activity by hand and follows the CatalogActivity it starts.
 * The tests check the detection mode picked, the listed words, the catalog's query and products,
 * and that backing out without a choice starts nothing.
 */
package com.lorvilia.mobikul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.core.view.GravityCompat;

import app.search.MaterialSearchView;
import app.ui.listeners.CameraSearchChoiceDialogFragment;

import com.kgpedidos.android.R;
import com.lorvilia.mlkit.activities.CameraSearchActivity;
import com.lorvilia.mobikul.activities.CatalogActivity;
import com.lorvilia.mobikul.activities.HomeActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import stubs.server.ShopServer;

/** Camera search: what the camera's picture shows is found, listed and searched for in the catalog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraSearchTest {

    /**
     * A fresh folder per test, deleted afterwards, so every test can reuse the name frame.png.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void cameraOff() {
        // Runs after each test so the property set by cameraSees does not carry over to the next
        // test in the same JVM.
        System.clearProperty("camera.image");
    }

    /** The stand-in camera sees this picture (an image file). */
    private void cameraSees(Bitmap picture) throws IOException {
        // newFile refuses a name that already exists in the folder, so cameraSees can be called
        // only once per test.
        File file = folder.newFile("frame.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Set only after the file is fully written and closed, so the path never names a
        // half-written image.
        System.setProperty("camera.image", file.getPath());
    }

    private static Bitmap picture(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A white base so only what callers draw on top stands out; left bare it is the blank
        // frame of the nothing-found test.
        new Canvas(bitmap).drawColor(Color.WHITE);
        return bitmap;
    }

    /** Printed words, as on a label held up to the camera. */
    private static Bitmap printed(String words) {
        // With 56-pixel text drawn on the baseline at y 100 from x 40, the glyphs, which rise
        // above the baseline, stay inside the 480 by 160 frame.
        Bitmap bitmap = picture(480, 160);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(56f);
        new Canvas(bitmap).drawText(words, 40f, 100f, paint);
        return bitmap;
    }

    /** The camera's preview surface comes up (the device), and its frame is worked on. */
    private static void surfaceComesUp(CameraSearchActivity camera) {
        // Robolectric never creates real surfaces, so the preview's first child, taken to be a
        // SurfaceView, gets its creation callbacks fired by hand.
        SurfaceView surface = (SurfaceView) camera.mContentViewBinding.cameraPreview.getChildAt(0);
        // Every registered callback gets surfaceCreated, as it would when a device brings the
        // surface up.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        // Any status other than the "looking" string ends the wait, whether results, nothing found
        // or the tap-a-result prompt.
        AppDriver.waitFor(() -> !camera.mContentViewBinding.statusText.getText().toString()
                .equals(camera.getString(R.string.camera_search_looking)));
    }

    /** Taps a listed result; the camera screen hands it back to the screen that opened it. */
    private static CatalogActivity choose(Activity caller, CameraSearchActivity camera, String result) {
        // Tapping a result must finish the camera screen at once; the assertion checks that before
        // the result is delivered.
        CatalogTest.clickText(camera.mContentViewBinding.recyclerView, result);
        assertTrue(camera.isFinishing());
        // Robolectric does not route results between activities, so the camera's result code and
        // data go to the caller's onActivityResult here, matched by the camera's own intent as the
        // request.
        shadowOf(caller).receiveResult(camera.getIntent(), shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // The caller answers the result by starting the catalog, which next waits for and builds.
        CatalogActivity catalog = (CatalogActivity) AppDriver.next(caller);
        // The catalog model is set only once the server's reply arrives.
        AppDriver.waitFor(() -> catalog.mContentViewBinding.getCatalogModel() != null);
        return catalog;
    }

    @Test
    public void theDrawersScannerReadsPrintedWordsAndSearchesTheCatalogForThem() throws Exception {
        // Each test starts its own server and stops it in finally, so port 8090 is freed even when
        // an assertion fails.
        ShopServer server = AppDriver.startServer();
        try {
            // Only this test runs as a signed-in customer before opening the drawer.
            AppDriver.signIn("jane.doe@example.com", "Secret123");
            HomeActivity home = CatalogTest.toHome();
            cameraSees(printed("Silk Blouse"));
            home.mContentViewBinding.drawerLayout.openDrawer(GravityCompat.START, false);
            // The drawer's entries appear asynchronously, so the scan label must be visible before
            // it can be clicked.
            AppDriver.waitFor(() -> AppDriver.visibleTexts(home).contains(home.getString(R.string.drawer_scan)));
            CatalogTest.clickText(home.mContentViewBinding.drawerLayout, home.getString(R.string.drawer_scan));
            // Advances the looper clock by 300 ms so work the click posted with a delay runs
            // before the started activity is looked for.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            CameraSearchActivity camera = (CameraSearchActivity) AppDriver.next(home);
            // Opened from the drawer, the camera screen uses text detection.
            assertEquals(CameraSearchActivity.TEXT_DETECTION, camera.getSelectedModel());
            surfaceComesUp(camera);
            // The words read from the label are listed on the camera screen as visible text.
            assertTrue(AppDriver.visibleTexts(camera).contains("Silk Blouse"));

            CatalogActivity catalog = choose(home, camera, "Silk Blouse");
            assertEquals("Silk Blouse", catalog.getSearchQuery());
            // The server's search for "Silk Blouse" returns exactly one product.
            assertEquals(1, catalog.mContentViewBinding.getCatalogModel().getProductList().size());
            assertEquals("Silk Blouse", CatalogTest.name(catalog, 0));
        } finally {
            server.stop();
        }
    }

    /** The search screen's camera button shows the camera search's choice dialog. */
    private static CameraSearchChoiceDialogFragment choiceFromTheSearchScreen(HomeActivity home) {
        // The search icon opens the home search view, whose camera button shows the choice dialog.
        home.mContentViewBinding.searchIcon.performClick();
        MaterialSearchView searchView = home.findViewById(R.id.home_search_view);
        searchView.getMBinding().cameraButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is added under its class's simple name, which is how it is found here.
        CameraSearchChoiceDialogFragment choice = (CameraSearchChoiceDialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag(CameraSearchChoiceDialogFragment.class.getSimpleName());
        // The dialog's view is created asynchronously, so clicking its options must wait for it.
        AppDriver.waitFor(() -> choice.getView() != null);
        return choice;
    }

    @Test
    public void textDetectionFromTheSearchScreensChoiceReadsPrintedWordsAndSearchesForThem() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            HomeActivity home = CatalogTest.toHome();
            cameraSees(printed("Silk Blouse"));
            CameraSearchChoiceDialogFragment choice = choiceFromTheSearchScreen(home);
            // Picking text detection starts the camera screen; the wait below checks the dialog
            // also closed.
            CatalogTest.clickText(choice.getView(), home.getString(R.string.camera_search_text_detection));
            CameraSearchActivity camera = (CameraSearchActivity) AppDriver.next(home);
            AppDriver.waitFor(() -> choice.getDialog() == null);
            assertEquals(CameraSearchActivity.TEXT_DETECTION, camera.getSelectedModel());
            surfaceComesUp(camera);

            CatalogActivity catalog = choose(home, camera, "Silk Blouse");
            assertEquals("Silk Blouse", catalog.getSearchQuery());
            assertEquals("Silk Blouse", CatalogTest.name(catalog, 0));
        } finally {
            server.stop();
        }
    }

    @Test
    public void productDetectionFromTheChoiceDialogLabelsTheObjectAndSearchesForTheLabel() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            HomeActivity home = CatalogTest.toHome();
            // A 240 by 120 blue rectangle on a white 480 by 320 frame; product detection lists
            // "Blue" for it.
            Bitmap shoe = picture(480, 320);
            Paint paint = new Paint();
            paint.setColor(Color.rgb(30, 136, 229));
            new Canvas(shoe).drawRect(120f, 100f, 360f, 220f, paint);
            cameraSees(shoe);
            CameraSearchChoiceDialogFragment choice = choiceFromTheSearchScreen(home);
            CatalogTest.clickText(choice.getView(), home.getString(R.string.camera_search_product_detection));
            CameraSearchActivity camera = (CameraSearchActivity) AppDriver.next(home);
            AppDriver.waitFor(() -> choice.getDialog() == null);
            assertEquals(CameraSearchActivity.PRODUCT_DETECTION, camera.getSelectedModel());
            surfaceComesUp(camera);
            // Product detection ends on the tap-a-result prompt rather than a list of words.
            assertEquals(camera.getString(R.string.camera_search_tap_result), camera.mContentViewBinding.statusText.getText().toString());

            CatalogActivity catalog = choose(home, camera, "Blue");
            assertEquals("Blue", catalog.getSearchQuery());
            // The catalog shows its search query as the action bar title.
            assertEquals("Blue", catalog.getSupportActionBar().getTitle());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aBlankPictureListsNothingAndLeavingWithoutAChoiceSearchesNothing() throws Exception {
        ShopServer server = AppDriver.startServer();
        try {
            HomeActivity home = CatalogTest.toHome();
            cameraSees(picture(480, 320));
            // Opens the camera screen directly, skipping the drawer and the dialog.
            home.openScanner(1015);
            CameraSearchActivity camera = (CameraSearchActivity) AppDriver.next(home);
            surfaceComesUp(camera);
            // A blank frame yields the nothing-found status and an empty result list.
            assertEquals(camera.getString(R.string.camera_search_nothing_found), camera.mContentViewBinding.statusText.getText().toString());
            assertEquals(0, camera.mContentViewBinding.recyclerView.getAdapter().getItemCount());

            // Leaving with back, without tapping a result.
            camera.onBackPressed();
            // The result is still delivered, as on a device, so home must cope with a cancelled,
            // empty one.
            shadowOf(home).receiveResult(camera.getIntent(), shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
            // A condition that always holds just runs the main looper once, so anything the result
            // triggers runs before the checks.
            AppDriver.waitFor(() -> true);
            // Home started no activity and kept running.
            assertNull(shadowOf(home).getNextStartedActivity());
            assertFalse(home.isFinishing());
        } finally {
            server.stop();
        }
    }
}
