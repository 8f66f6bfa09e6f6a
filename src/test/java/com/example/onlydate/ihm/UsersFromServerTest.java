package com.example.onlydate.ihm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.Base64;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.onlydate.R;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import stubs.UserManager;

// SwipeMain and LoginMain against the server stand-in, seeded from stubs/users.tsv
@RunWith(RobolectricTestRunner.class)
public class UsersFromServerTest {
    private static final Path DATA = Path.of("stubs/users.tsv");
    private final PausedExecutorService executor = new PausedExecutorService();
    private UserManager server;
    private List<String[]> stored;

    @Before
    public void startServer() throws Exception {
        stored = Files.readAllLines(DATA).stream().map(line -> line.split("\t")).collect(Collectors.toList());
        server = new UserManager(0, DATA);
        System.setProperty("onlydate.url", server.url());
        ShadowPausedAsyncTask.overrideExecutor(executor);
    }

    @After
    public void stopServer() {
        server.stop();
        executor.shutdown();
        System.clearProperty("onlydate.url");
    }

    private void awaitAnswer() {
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void swipeShowsStoredUsersAndEachGestureTheNext() {
        SwipeMain swipe = Robolectric.buildActivity(SwipeMain.class).setup().get();
        awaitAnswer();
        assertShowsAStoredUser(swipe);

        String[] toasts = {"Like", "Megalike", "Dislike", "Like", "Megalike", "Dislike"};
        Runnable[] gestures = {
            () -> swipe.findViewById(R.id.imvLike).performClick(),
            () -> swipe.findViewById(R.id.imvMegalike).performClick(),
            () -> swipe.findViewById(R.id.imvDislike).performClick(),
            () -> move(swipe, 100, 500, 400, 520),
            () -> move(swipe, 300, 600, 280, 200),
            () -> move(swipe, 400, 500, 100, 480),
        };
        for (int i = 0; i < gestures.length; i++) {
            ((TextView) swipe.findViewById(R.id.txtNom)).setText("");
            gestures[i].run();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertShowsAStoredUser(swipe);
        }

        int shown = ShadowToast.shownToastCount();
        move(swipe, 100, 500, 200, 400);
        assertEquals(shown, ShadowToast.shownToastCount());
    }

    private static void move(SwipeMain swipe, float x1, float y1, float x2, float y2) {
        swipe.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, y1, 0));
        swipe.onTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    private void assertShowsAStoredUser(SwipeMain swipe) {
        String name = ((TextView) swipe.findViewById(R.id.txtNom)).getText().toString();
        String[] user = stored.stream().filter(u -> (u[1] + " " + u[0]).equals(name)).findFirst().orElseThrow(() -> new AssertionError("not stored: " + name));
        byte[] photo = Base64.decode(user[5], Base64.DEFAULT);
        Bitmap shown = ((BitmapDrawable) ((ImageView) swipe.findViewById(R.id.imvUsers)).getDrawable()).getBitmap();
        assertTrue(BitmapFactory.decodeByteArray(photo, 0, photo.length).sameAs(shown));
    }

    @Test
    public void swipeStaysEmptyWhenTheServerIsDown() {
        server.stop();
        SwipeMain swipe = Robolectric.buildActivity(SwipeMain.class).setup().get();
        awaitAnswer();
        swipe.findViewById(R.id.imvLike).performClick();
        assertEquals("", ((TextView) swipe.findViewById(R.id.txtNom)).getText().toString());
    }

    @Test
    public void logInOpensSwipeForAStoredUsersPasswordOnly() {
        LoginMain login = Robolectric.buildActivity(LoginMain.class).setup().get();
        String[] user = stored.get(1);
        ((EditText) login.findViewById(R.id.txtLogInNom)).setText(user[0]);
        ((EditText) login.findViewById(R.id.txtLogInPrenom)).setText(user[1]);
        ((EditText) login.findViewById(R.id.txtLogInPwd)).setText(user[2] + "x");
        login.findViewById(R.id.btnLogInAcc).performClick();
        awaitAnswer();
        assertNull(shadowOf(login).getNextStartedActivity());

        ((EditText) login.findViewById(R.id.txtLogInPwd)).setText(user[2]);
        login.findViewById(R.id.btnLogInAcc).performClick();
        awaitAnswer();
        assertEquals(SwipeMain.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
