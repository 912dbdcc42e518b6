// The start command's host: runs the app in Robolectric as a TV box would. It starts the stub
// back end, points stub.server at it, launches StartActivity with the launcher intent, creates the
// services and activities the app asks for, then reads remote-control keys from standard input
// (UP, DOWN, LEFT, RIGHT, OK, BACK, WAIT <seconds>; one a line) and prints what the screen shows
// after each. --png FILE also writes the screen to FILE after each step.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsavex.zhiwu.app.MyApp;
import com.jalsavex.zhiwu.main.mvp.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.Map;

import stubserver.StubServer;

/**
 * A single JUnit test, so Robolectric supplies the Android runtime; native graphics makes snapshot
 * draw real pixels, and the qualifiers give a 960 by 540 dp landscape TV screen at xhdpi.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class StartHost {
    /**
     * Looked up after trimming and upper-casing each input line; a line that is neither a key here
     * nor WAIT prints the help line.
     */
    static final Map<String, Integer> KEYS = Map.of("UP", KeyEvent.KEYCODE_DPAD_UP, "DOWN", KeyEvent.KEYCODE_DPAD_DOWN,
            "LEFT", KeyEvent.KEYCODE_DPAD_LEFT, "RIGHT", KeyEvent.KEYCODE_DPAD_RIGHT,
            "OK", KeyEvent.KEYCODE_DPAD_CENTER, "BACK", KeyEvent.KEYCODE_BACK);
    // The clients log every request and answer at BODY level; the screen is what the host prints.
    static final java.util.logging.Logger HTTP_LOG = java.util.logging.Logger.getLogger("okhttp3.OkHttpClient");
    Application app;
    /**
     * The activity keys go to and show describes; start replaces it whenever it builds an app
     * activity.
     */
    Activity front;
    /**
     * Compared by reference, so each toast object prints once, while a new toast with the same
     * text prints again.
     */
    CharSequence lastToast;

    /**
     * Prints the trace of each failure to standard error and exits with 0 on success or 1
     * otherwise.
     */
    public static void main(String[] args) {
        // The test runs in Robolectric's own class loader: settings go through system properties.
        if (args.length == 2 && args[0].equals("--png")) System.setProperty("start.png", args[1]);
        org.junit.runner.Result result = new JUnitCore().run(StartHost.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // At WARNING this logger drops its lower-level records, leaving standard output to the
        // screen dumps.
        HTTP_LOG.setLevel(java.util.logging.Level.WARNING);
        System.out.println("stub server: " + StubServer.shared().origin());
        app = RuntimeEnvironment.getApplication();
        // The box's own settings: its id, mounted storage, storage permission already allowed.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID,
                System.getProperty("device.id", "tv-box-0001"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        // MyApp's onCreate runs again here, after the id, storage state and permissions are in
        // place.
        MyApp.getInstance().onCreate();
        // A remote-only box is never in touch mode, so focusable views take focus.
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().setInTouchMode(false);

        // The explicit class name gives the intent a component, which start needs in order to
        // build the activity rather than print it.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, "com.jalsavex.zhiwu.main.mvp.view.activity.StartActivity");
        start(launcher);
        show();
        // Polls in 100 ms steps, at most 50 (about five seconds), until MainActivity is in front,
        // then runs 1.5 s more before the second dump.
        for (int i = 0; i < 50 && !(front instanceof MainActivity); i++) runFor(100);
        runFor(1500);
        show();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // A line is read before front is checked, so the loop stops at end of input or on the
        // first line after the front activity starts finishing, and that line is dropped.
        for (String line; (line = in.readLine()) != null && !front.isFinishing(); ) {
            // Commands are case-insensitive: "wait 2.5" becomes WAIT 2.5 and runs for 2500 ms;
            // WAIT with no number throws NumberFormatException and the run ends as a failure.
            line = line.trim().toUpperCase();
            if (line.isEmpty()) continue;
            System.out.println("> " + line);
            if (line.startsWith("WAIT")) {
                runFor((long) (Double.parseDouble(line.substring(4).trim()) * 1000));
            } else if (KEYS.containsKey(line)) {
                press(KEYS.get(line));
                runFor(600);
            } else {
                System.out.println("keys: UP DOWN LEFT RIGHT OK BACK, WAIT <seconds>");
                continue;
            }
            show();
        }
        if (front.isFinishing()) System.out.println(front.getClass().getSimpleName() + " finished");
    }

    /** Creates what the app asked for: an activity goes in front, a service is created. */
    void start(Intent intent) {
        // An intent without a component counts as outside the app; only classes under the app's
        // package are built, others are printed with their data and type.
        String name = intent.getComponent() == null ? "" : intent.getComponent().getClassName();
        if (name.startsWith("com.jalsavex.zhiwu")) {
            try {
                Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
                front = Robolectric.buildActivity(type, intent).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        } else {
            System.out.println("started: " + intent + " data=" + intent.getData() + " type=" + intent.getType());
        }
    }

    /**
     * end is wall-clock time. Each step advances the main looper by 20 ms and sleeps 20 ms for
     * real so other threads progress, then creates every service and builds every activity started
     * since the last step.
     */
    void runFor(long millis) throws Exception {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
            Intent service;
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                Class<?> type = Class.forName(service.getComponent().getClassName());
                Robolectric.buildService(type.asSubclass(android.app.Service.class), service).create();
            }
            Intent activity;
            while ((activity = shadowOf(app).getNextStartedActivity()) != null) start(activity);
        }
    }

    /**
     * With a dialog showing, keys go to it; a key down it leaves unhandled moves focus through
     * moveFocus, and the key up is still sent. Otherwise both halves go to front.
     */
    void press(int code) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, code);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, code);
        if (dialog != null && dialog.isShowing()) {
            View decor = dialog.getWindow().getDecorView();
            if (!dialog.dispatchKeyEvent(down)) moveFocus(decor, code);
            dialog.dispatchKeyEvent(up);
        } else {
            front.dispatchKeyEvent(down);
            front.dispatchKeyEvent(up);
        }
    }

    /** What the box's input system does with an arrow key nobody took: focus moves that way. */
    static void moveFocus(View root, int code) {
        // LEFT, RIGHT and UP map to their directions; every other code, OK and BACK included, maps
        // to FOCUS_DOWN.
        int direction = code == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT : code == KeyEvent.KEYCODE_DPAD_RIGHT
                ? View.FOCUS_RIGHT : code == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP : View.FOCUS_DOWN;
        View focused = root.findFocus();
        View next = focused == null ? null : focused.focusSearch(direction);
        // With nothing focused the root takes focus in that direction; when focusSearch finds
        // nothing, focus stays.
        if (focused == null) root.requestFocus(direction);
        else if (next != null) next.requestFocus(direction);
    }

    /**
     * Prints the front view tree, the dialog's if one is showing, any new toast, and with --png a
     * snapshot of both.
     */
    void show() throws Exception {
        System.out.println("--- " + front.getClass().getSimpleName() + " ---");
        describe(front.getWindow().getDecorView(), "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("--- dialog ---");
            describe(dialog.getWindow().getDecorView(), "");
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && toast != lastToast) System.out.println("toast: " + toast);
        lastToast = toast;
        if (System.getProperty("start.png") != null) snapshot(front.getWindow().getDecorView(), dialog != null && dialog.isShowing() ? dialog : null);
    }

    void describe(View view, String mark) {
        // A view that is not VISIBLE hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // A selected view or a focused non-group view gets *, and a selected group passes it to
        // all its descendants.
        if (view.isSelected() || (view.isFocused() && !(view instanceof ViewGroup))) mark = "*";
        // Only ids whose top byte is 0x7f, the app's own resources (0x7f0a0012 >>> 24 is 0x7f),
        // get a name; other ids print blank.
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // %-2s pads the mark to two columns, and line breaks show as " | " so each view stays
            // on one line.
            System.out.println(String.format("%-2s%s: %s", mark, id, ((TextView) view).getText().toString().replace("\n", " | ")));
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            System.out.println(String.format("%-2s[image %s]", mark, id));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) describe(((ViewGroup) view).getChildAt(i), mark);
        }
    }

    void snapshot(View screen, Dialog dialog) throws Exception {
        // Math.max keeps the bitmap at least 1 by 1, since createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null) {
            View box = dialog.getWindow().getDecorView();
            // Centres the dialog over the screen: for a 960 px screen and a 400 px dialog the
            // shift is (960 - 400) / 2 = 280 px.
            canvas.translate((screen.getWidth() - box.getWidth()) / 2f, (screen.getHeight() - box.getHeight()) / 2f);
            box.draw(canvas);
        }
        // The file is overwritten at every step, so it holds the latest screen.
        try (FileOutputStream out = new FileOutputStream(System.getProperty("start.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
