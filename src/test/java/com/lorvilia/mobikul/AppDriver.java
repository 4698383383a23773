/*
 * Drives the app inside Robolectric against a ShopServer on port 8090. launch builds the splash
 * activity, and next, startedIntent and startFrom follow each activity the current one starts by
 * building the intent's target class with that same intent. waitFor is the polling loop every
 * helper and test relies on: it idles the main looper every 20 ms until a condition holds or 20
 * seconds pass, so replies arriving on other threads get their posted callbacks run. signIn writes
 * a login reply into the customerPreference shared preferences, and visibleTexts and screenshot
 * read what the current window shows.
 */
package com.lorvilia.mobikul;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvilia.mobikul.activities.SplashScreenActivity;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.ShopServer;

/**
 * Runs the app as its host would, against the stand-in shop server: the launcher first, then each
 * activity it starts.
 */
public final class AppDriver {
    /**
     * Shared by startServer and by the login URLs built here and in CartTest, so the server and
     * the requests meet on the same port.
     */
    public static final int PORT = 8090;

    private AppDriver() {
    }

    public static ShopServer startServer() throws IOException {
        return ShopServer.start(PORT);
    }

    /** Signs in at the stand-in and keeps the customer as the app's login does. */
    public static void signIn(String email, String password) throws IOException {
        // The login goes straight over HTTP to the server, not through the app's screens; reply
        // fields are read by name, so a reply missing one fails with an exception rather than
        // storing a blank.
        JsonNode reply = new ObjectMapper().readTree(new URL("http://127.0.0.1:" + PORT
                + "/api/customer/login?username=" + email + "&password=" + password));
        // The assertion message is the server's own message, so a refused login fails the test
        // showing why.
        assertTrue(reply.get("message").asText(), reply.get("success").asBoolean());
        // apply updates the in-memory preferences at once, so activities built afterwards in the
        // same process see the login even before the write reaches disk.
        RuntimeEnvironment.getApplication().getSharedPreferences("customerPreference", Context.MODE_PRIVATE).edit()
                .putBoolean("isLoggedIn", true)
                .putString("customerToken", reply.get("customerToken").asText())
                .putString("customerId", reply.get("customerId").asText())
                .putString("customerName", reply.get("customerName").asText())
                .putString("customerEmail", reply.get("customerEmail").asText())
                .apply();
    }

    /** Lets the main looper run until the condition holds, while replies come in on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        // Wall-clock deadline checked only between polls, so a single slow condition check is
        // never cut short.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Idling runs the tasks posted to the main looper, which is where callbacks posted
            // from other threads run; the sleep gives those threads time to post.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle so work queued by whatever made the condition true also runs before the
        // caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Activity launch() {
        // setup takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
    }

    /** Waits for the activity to start another and starts that one. */
    public static Activity next(Activity activity) {
        return startFrom(startedIntent(activity));
    }

    /** Waits for the activity to start another and gives its intent. */
    public static Intent startedIntent(Activity activity) {
        // A one-element array lets the lambda record the intent, since a lambda can only capture
        // effectively final locals.
        final Intent[] started = new Intent[1];
        // Peeking leaves the intent queued and is polled until the activity actually calls
        // startActivity.
        waitFor(() -> (started[0] = shadowOf(activity).peekNextStartedActivity()) != null);
        // Popping it means a later call on the same activity waits for a new start instead of
        // returning this one again.
        shadowOf(activity).getNextStartedActivity();
        return started[0];
    }

    @SuppressWarnings("unchecked")
    public static Activity startFrom(Intent intent) {
        try {
            // The class is loaded by the name in the intent's component, so the intent must name
            // its target class explicitly.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // Building with the intent makes getIntent in the new activity return the caller's
            // extras.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            // Runs work posted during create and resume before the activity is handed back.
            shadowOf(Looper.getMainLooper()).idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the visible text views, in screen order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree, so children
        // of a hidden container never count.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews, so their labels are collected too; empty texts are skipped. The
        // walk is depth-first, a parent before its children and children in index order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    public static void screenshot(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Uses the decor view's current laid-out size; createBitmap throws if either side is zero,
        // so the activity must have been laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
