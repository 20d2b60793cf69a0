/*
 * Drives the app under Robolectric like a device and a person at once. launch resets the static
 * state an earlier launch in this JVM left, creates the Application and the repository, and pushes
 * the fully set-up splash activity. From then on, settle alternates idling the main looper with
 * follow, which turns each recorded activity start into a new controller on the stack and pops
 * finished activities, handing back their results. act, find, screen and shot all work on the top
 * of that stack, or on a showing dialog that belongs to one of its activities. startServer, url
 * and request let tests talk to the stub server directly.
 */
package com.zalvebex.declaree.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.zalvebex.declaree.activity.SplashActivity;
import com.zalvebex.declaree.util.Preferences;

import server.DeclareeServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The host's part of running the app under Robolectric: starts the launcher activity as Android
 * does (Robolectric has already created the manifest's Application), follows the activities it
 * starts and finishes (handing results back), runs the main looper while background work goes
 * on, and performs a person's actions on the screen. Used by the start driver and by the tests.
 */
public class Host {

    /**
     * Controllers of the live activities, with the top at the head; follow never pops the bottom
     * one.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final List<Intent> callers = new ArrayList<>();
    private int toastsSeen;
    /**
     * The last for-result start whose intent names no component, kept so answer can return a
     * result to it.
     */
    private ShadowActivity.IntentForResult outside;
    /**
     * Counter for default screenshot names: screen-1.png, screen-2.png and so on.
     */
    private int shots;

    /** Starts the replacement server (stubs/server) on a free port of this machine. */
    public static DeclareeServer startServer() throws Exception {
        // Port 0 lets the server take any free port, which url reads back through port().
        return new DeclareeServer("stubs/server/data.json").start(0);
    }

    public static String url(DeclareeServer server) {
        return "http://127.0.0.1:" + server.port() + "/";
    }

    /** A user's request to the server's API (path from its root), as another device of theirs would send it; the answer's body. */
    public static String request(DeclareeServer server, String user, String method, String path, String body) throws Exception {
        // Logs the user in first: the Bearer token is the Base64 of user:declaree, and the
        // Authorization header of the login's response is then copied onto the real request.
        java.net.HttpURLConnection login = (java.net.HttpURLConnection) new java.net.URL(url(server) + "api/v4/login").openConnection();
        login.setRequestMethod("POST");
        login.setRequestProperty("Authorization", "Bearer " + java.util.Base64.getEncoder().encodeToString((user + ":declaree").getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        login.setDoOutput(true);
        login.getOutputStream().write("{}".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url(server) + path).openConnection();
        c.setRequestMethod(method);
        // getHeaderField sends the login request and waits for its response, so the login has
        // completed before the second connection sends anything.
        c.setRequestProperty("Authorization", login.getHeaderField("Authorization"));
        c.setRequestProperty("Content-Type", "application/json");
        if (body != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        // Statuses of 400 and above are read from the error stream so the caller still gets the
        // body; a missing stream yields an empty string.
        try (java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return in == null ? "" : new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    public static Host launch(String server) throws Exception {
        // A null or empty server leaves the selected-server preference as it was.
        if (server != null && !server.isEmpty()) {
            Preferences.setServerSelected(RuntimeEnvironment.getApplication(), server);
        }
        // Resetting comes before onCreate, so the Application is created against cleared static
        // state rather than an earlier launch's.
        newProcess();
        // the new process creates its Application (which opens the app's database) before the launcher
        RuntimeEnvironment.getApplication().onCreate();
        // the Application stores the database on a background thread; the screens must not query before
        new com.zalvebex.declaree.db_room.DeclareeRepo(RuntimeEnvironment.getApplication());
        Host host = new Host();
        host.stack.push(Robolectric.buildActivity(SplashActivity.class).setup());
        // Settles for 3 s so the splash activity's first steps and any activity it starts are
        // followed before the host is returned.
        host.settle(3000);
        return host;
    }

    /** A new process: the app's singletons from an earlier test in this JVM are dropped. */
    public static void newProcess() throws Exception {
        // the earlier process's background work ends with it
        for (int i = 0; i < 200 && HostJobScheduler.busy.get() > 0; i++) {
            // Polls every 100 ms up to 200 times, about 20 s, and goes on even if jobs are still
            // busy after that.
            Thread.sleep(100);
        }
        // The executor is reached by reflection; an existing one is shut down, given up to 10 s to
        // finish its tasks, then set to null.
        java.lang.reflect.Field executor = com.zalvebex.declaree.util.DeclareeThreadExecutor.class.getDeclaredField("executorService");
        executor.setAccessible(true);
        java.util.concurrent.ExecutorService old = (java.util.concurrent.ExecutorService) executor.get(null);
        if (old != null) {
            old.shutdown();
            old.awaitTermination(10, java.util.concurrent.TimeUnit.SECONDS);
            executor.set(null, null);
        }
        // Each pair names a class and a static field that is set to null, so no repository,
        // database, helper or event bus instance from an earlier launch survives into this one.
        for (String[] f : new String[][]{{"com.zalvebex.declaree.db_room.DeclareeRepo", "declareeRepo"},
                {"com.zalvebex.declaree.db_room.DeclareeRepo", "declareeDb"},
                {"com.zalvebex.declaree.db_room.DeclareeDatabase", "INSTANCE"},
                {"com.zalvebex.declaree.db_room.sql_migration.SqlDbHelper", "instance"},
                {"com.zalvebex.declaree.activity.ExpenseDetailActivity", "splittedExpense"},
                {"org.greenrobot.eventbus.EventBus", "defaultInstance"}}) {
            java.lang.reflect.Field field = Class.forName(f[0]).getDeclaredField(f[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // FileProvider's static cache is emptied so that no entry from an earlier launch is
        // reused.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // an earlier test's activities are gone with its process: a theme change must not recreate them
        java.lang.reflect.Field delegates = androidx.appcompat.app.AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((java.util.Collection<?>) delegates.get(null)).clear();
        com.zalvebex.declaree.activity.CustomerHttpClientCall.makeAPInull();
        com.zalvebex.declaree.SyncService.syncComponent.SyncModule.clearSyncJobQueue();
        com.zalvebex.declaree.util.Helper.user = null;
        com.zalvebex.declaree.activity.MainActivity.loadFirstTime = true;
        com.zalvebex.declaree.activity.MainActivity.expenseServiceCallCount = 1;
        com.zalvebex.declaree.activity.MainActivity.reportServiceCallCount = 1;
        com.zalvebex.declaree.activity.MainActivity.timesheetServiceCallCount = 1;
    }

    /** Logs in on the log-in screen and waits for the main screen. */
    public void logIn(String user, String password) throws Exception {
        // Waits up to 60 rounds of 500 ms for et_mail; find tries it as an id resource name first,
        // then as visible text.
        for (int i = 0; i < 60 && find("et_mail") == null; i++) {
            settle(500);
        }
        if (find("et_mail") == null) {
            // Failing with the current screen dump shows which screen the app stopped on instead.
            throw new IllegalStateException("no log-in screen: " + top().getClass().getSimpleName() + "\n" + screen());
        }
        act("type et_mail " + user);
        act("type et_password " + password);
        act("click btn_signIn");
        // Polls by simple class name for up to 20 s; if MainActivity never comes up, it still goes
        // on to awaitSync without failing.
        for (int i = 0; i < 40 && !top().getClass().getSimpleName().equals("MainActivity"); i++) {
            settle(500);
        }
        awaitSync();
    }

    /** Waits, as a person does, for the sync that the screen started to end. */
    public void awaitSync() throws InterruptedException {
        // The i == 0 check forces one 500 ms settle even when no job is busy yet, giving the
        // screen time to start its sync. After that it keeps settling while HostJobScheduler.busy
        // is above 0, for up to 30 s in all.
        for (int i = 0; i < 60 && (i == 0 || HostJobScheduler.busy.get() > 0); i++) {
            settle(500);
        }
    }

    /** Performs one step: type ID TEXT, click ID|TEXT, menu ID|TITLE, home, back, dialog positive|negative|neutral, wait SECONDS, shot FILE. */
    public void act(String step) throws Exception {
        // A limit of 3 keeps spaces inside the text: "type et_mail a b" types "a b" into et_mail,
        // and a missing text clears the field.
        String[] w = step.split("\\s+", 3);
        Activity top = top();
        switch (w[0]) {
            case "type": {
                View v = find(w[1]);
                ((EditText) v).setText(w.length > 2 ? w[2] : "");
                break;
            }
            case "click": {
                // "click " is 6 characters, so everything after it, spaces included, is the
                // target: "click Save draft" looks for that id or that text.
                String target = step.substring(6).trim();
                View v = find(target);
                if (v == null) {
                    throw new IllegalArgumentException("no visible view " + target);
                }
                // a tap on the text of a row taps the row
                while (!v.isClickable() && v.getParent() instanceof ViewGroup && !(v.getParent() instanceof android.widget.AdapterView)) {
                    v = (View) v.getParent();
                }
                // A list child is clicked as an item, so the list's item-click listener gets the
                // row's position and its adapter id.
                if (v.getParent() instanceof android.widget.AdapterView) {
                    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                    int position = list.getPositionForView(v);
                    list.performItemClick(v, position, list.getItemIdAtPosition(position));
                } else {
                    v.performClick();
                }
                break;
            }
            case "menu": {
                // "menu " is 5 characters; the rest must equal an item's id resource name exactly,
                // or its title ignoring case.
                String target = step.substring(5).trim();
                Menu menu = optionsMenu(top);
                MenuItem item = menuItem(menu, target);
                if (item == null) {
                    throw new IllegalArgumentException("no menu item " + target);
                }
                // Goes through onMenuItemSelected with the options-panel feature, the route by
                // which a tapped options item reaches onOptionsItemSelected.
                top.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, item);
                break;
            }
            case "home":
                // The up button is imitated by adding an item with android.R.id.home to the
                // shadow's options menu and selecting it.
                top.onOptionsItemSelected(shadowOf(top).getOptionsMenu().add(0, android.R.id.home, 0, "Up"));
                break;
            case "back": {
                // A showing dialog of this screen takes the back press instead of the activity.
                Dialog d = dialog();
                if (d != null) {
                    d.onBackPressed();
                } else {
                    top.onBackPressed();
                }
                break;
            }
            case "dialog": {
                Dialog d = dialog();
                if (d == null) {
                    throw new IllegalStateException("no dialog");
                }
                // Any word other than positive or negative selects the neutral button.
                int which = "positive".equals(w[1]) ? android.content.DialogInterface.BUTTON_POSITIVE
                        : "negative".equals(w[1]) ? android.content.DialogInterface.BUTTON_NEGATIVE
                        : android.content.DialogInterface.BUTTON_NEUTRAL;
                // Both AppCompat and framework alert dialogs are handled; any other dialog type is
                // left as it is.
                if (d instanceof AlertDialog) {
                    ((AlertDialog) d).getButton(which).performClick();
                } else if (d instanceof android.app.AlertDialog) {
                    ((android.app.AlertDialog) d).getButton(which).performClick();
                }
                break;
            }
            case "wait":
                // Seconds may be fractional: "wait 1.5" settles 1500 ms, and no argument settles
                // 3000 ms.
                settle(w.length > 1 ? (long) (Double.parseDouble(w[1]) * 1000) : 3000);
                break;
            case "shot":
                shot(w.length > 1 ? w[1] : "screen-" + (++shots) + ".png");
                break;
            default:
                throw new IllegalArgumentException("unknown step " + w[0]
                        + " (type ID TEXT, click ID|TEXT, menu ID|TITLE, home, back, dialog positive|negative|neutral, wait SECONDS, shot FILE)");
        }
    }

    /** Runs the main looper and lets background work finish, following started and finished activities. */
    public void settle(long millis) throws InterruptedException {
        // The do-while runs at least once, so settle(0) still idles and follows for one round.
        // Each round advances the main looper's clock by 100 ms, handles at most one activity
        // start and sleeps 50 ms of real time for background threads. The deadline is real time,
        // so settle(1500) runs at most about 1500 / 50 = 30 rounds, and fewer when idling takes
        // time.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            follow();
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
    }

    private void follow() {
        Activity top = top();
        ShadowActivity shadow = shadowOf(top);
        // A for-result start of the top activity wins; a plain start recorded on the application
        // is used only when there is none.
        ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
        // Robolectric records each start in both lists: taking it from one drops it from the other
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent next = forResult != null ? forResult.intent : started;
        if (next != null) {
            if (forResult != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                // the person allows what the app asks for
                String[] names = next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
                int[] granted = new int[names.length];
                top.onRequestPermissionsResult(forResult.requestCode, names, granted);
            } else if (next.getComponent() == null) {
                // An intent with no component goes to another app. It is printed, and for a
                // for-result start it is kept for answer and outside; a plain start leaves outside
                // null.
                outside = forResult;
                System.out.println("[intent] " + next + (next.getData() != null ? " " + next.getData() : ""));
            } else {
                try {
                    Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    if (forResult != null) {
                        // The request code travels in the started activity's own intent; when that
                        // activity finishes, follow reads it back to decide whether a result goes
                        // to the activity below.
                        next.putExtra("driver.requestCode", forResult.requestCode);
                    }
                    // the covered activity pauses and stops (a finishing one is destroyed), as on a device
                    ActivityController<? extends Activity> below = controllerOf(top).pause();
                    stack.push(Robolectric.buildActivity(cls, next).setup());
                    below.stop();
                    // If the top activity called finish while starting the next one, it is removed
                    // from the stack and destroyed rather than kept stopped.
                    if (top.isFinishing()) {
                        stack.remove(below);
                        below.destroy();
                    }
                } catch (ClassNotFoundException e) {
                    System.out.println("[no such activity] " + next.getComponent().getClassName());
                }
            }
        }
        // Pops finished activities one by one, never the bottom one. Each is paused, stopped and
        // destroyed; the one below is restarted, receives the result if it asked for one, and is
        // resumed. The default of -1, when the extra is absent, marks a plain start with no result
        // to deliver.
        while (stack.size() > 1 && top().isFinishing()) {
            Activity done = top();
            stack.pop().pause().stop().destroy();
            stack.peek().restart();
            int requestCode = done.getIntent().getIntExtra("driver.requestCode", -1);
            if (requestCode >= 0) {
                ShadowActivity finished = shadowOf(done);
                // Hands the finished activity's result code and result intent to the activity now
                // on top, identifying the request by the finished activity's own intent.
                shadowOf(top()).receiveResult(done.getIntent(), finished.getResultCode(), finished.getResultIntent());
            }
            stack.peek().resume();
        }
    }

    /**
     * Searches the stack by identity and returns null for an activity not on it.
     */
    private ActivityController<? extends Activity> controllerOf(Activity a) {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get() == a) {
                return c;
            }
        }
        return null;
    }

    /** The outside app (camera, gallery, scanner...) that the top activity started answers it. */
    public void answer(int resultCode, Intent data) {
        // Uses the kept intent, so the result reaches the request that started the outside app.
        shadowOf(top()).receiveResult(outside.intent, resultCode, data);
    }

    /** The intent the top activity last sent to an outside app. */
    public Intent outside() {
        return outside == null ? null : outside.intent;
    }

    public Activity top() {
        return stack.peek().get();
    }

    public Dialog dialog() {
        // Only the latest dialog Robolectric recorded is considered, and only while it is showing.
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            return null;
        }
        // a dialog of an earlier test's activity is not on this screen
        android.content.Context c = d.getContext();
        // Unwraps context wrappers until it reaches an Activity or a context that wraps nothing.
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        for (ActivityController<? extends Activity> a : stack) {
            if (a.get() == c) {
                return d;
            }
        }
        // A dialog whose context is an activity missing from the stack is ignored; a dialog with
        // no activity behind it is still returned.
        return c instanceof Activity ? null : d;
    }

    private View root() {
        Dialog d = dialog();
        // While a dialog of this screen shows, views are searched in its window instead of the
        // activity's.
        return d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    public View find(String target) {
        View root = root();
        // getIdentifier returns 0 when no id resource has that name, as with a button's text; in
        // that case, or when the id is not under root, the text search runs.
        int id = top().getResources().getIdentifier(target, "id", top().getPackageName());
        if (id != 0 && root.findViewById(id) != null) {
            return root.findViewById(id);
        }
        return findByText(root, target);
    }

    private View findByText(View v, String text) {
        // A view that is invisible or gone hides its whole subtree from the search.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Text matches after trimming and ignoring case, and an empty EditText also matches by its
        // hint; the search is depth-first, so the first match in child order wins.
        if (v instanceof TextView && (text.equalsIgnoreCase(String.valueOf(((TextView) v).getText()).trim())
                || v instanceof EditText && ((TextView) v).length() == 0 && text.equalsIgnoreCase(String.valueOf(((TextView) v).getHint())))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findByText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** An activity whose onCreateOptionsMenu does not call super keeps its menu in its toolbar only. */
    private Menu optionsMenu(Activity a) {
        // When the shadow has no options menu, falls back to the first Toolbar found depth-first
        // in the window.
        Menu menu = shadowOf(a).getOptionsMenu();
        Toolbar bar = menu == null ? toolbar(a.getWindow().getDecorView()) : null;
        return bar != null ? bar.getMenu() : menu;
    }

    private Toolbar toolbar(View v) {
        if (v instanceof Toolbar) {
            return (Toolbar) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            Toolbar t = toolbar(((ViewGroup) v).getChildAt(i));
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    private MenuItem menuItem(Menu menu, String target) {
        if (menu == null) {
            return null;
        }
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Items with an id of 0 or less have no resource name, so only their title can match
            // them; submenus are searched after their parent item.
            String name = item.getItemId() > 0 ? top().getResources().getResourceEntryName(item.getItemId()) : "";
            if (target.equals(name) || target.equalsIgnoreCase(String.valueOf(item.getTitle()))) {
                return item;
            }
            if (item.hasSubMenu()) {
                MenuItem sub = menuItem(item.getSubMenu(), target);
                if (sub != null) {
                    return sub;
                }
            }
        }
        return null;
    }

    /** What the screen shows: the visible views with ids, texts and hints, the menu, a dialog, new toasts. */
    public String screen() {
        Activity top = top();
        // The header names the top activity's simple class name and its title.
        StringBuilder out = new StringBuilder("=== " + top.getClass().getSimpleName() + " (" + top.getTitle() + ")\n");
        dump(top.getWindow().getDecorView(), out, "  ");
        Menu menu = optionsMenu(top);
        if (menu != null && menu.size() > 0) {
            StringBuilder m = new StringBuilder("  menu:");
            for (int i = 0; i < menu.size(); i++) {
                if (menu.getItem(i).isVisible()) {
                    // Only visible items are listed, each with its id's resource name, or its
                    // number, and its quoted title.
                    m.append(" [").append(name(menu.getItem(i).getItemId())).append(" \"").append(menu.getItem(i).getTitle()).append("\"]");
                }
            }
            out.append(m).append('\n');
        }
        Dialog d = dialog();
        if (d != null) {
            out.append("  --- dialog ").append(d.getClass().getSimpleName()).append('\n');
            dump(d.getWindow().getDecorView(), out, "    ");
        }
        List<android.widget.Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // Adds one line for each toast shown since the previous call, then moves toastsSeen up so
        // the next call reports only newer ones.
        for (int i = toastsSeen; i < toasts.size(); i++) {
            out.append("  toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        toastsSeen = toasts.size();
        return out.toString();
    }

    private void dump(View v, StringBuilder out, String indent) {
        // Views are listed flat with the same indent at every level, and invisible subtrees are
        // skipped.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = v.getId() != View.NO_ID ? name(v.getId()) : null;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence text = t.getText();
            CharSequence hint = t.getHint();
            // A TextView is listed when it has an id or text. Its hint appears only while the text
            // is empty, followed by [x] or [ ] for checkable buttons and by (disabled) when
            // disabled.
            if (id != null || (text != null && text.length() > 0)) {
                out.append(indent).append(v.getClass().getSimpleName());
                if (id != null) {
                    out.append(" #").append(id);
                }
                if (text != null && text.length() > 0) {
                    out.append(" \"").append(text.toString().replace("\n", "\\n")).append('"');
                }
                if (hint != null && hint.length() > 0 && (text == null || text.length() == 0)) {
                    out.append(" hint=\"").append(hint).append('"');
                }
                if (v instanceof CompoundButton) {
                    out.append(((CompoundButton) v).isChecked() ? " [x]" : " [ ]");
                }
                if (!v.isEnabled()) {
                    out.append(" (disabled)");
                }
                out.append('\n');
            }
        } else if (id != null && !(v instanceof ViewGroup) || v.isClickable() && id != null) {
            out.append(indent).append(v.getClass().getSimpleName()).append(" #").append(id).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), out, indent);
            }
        }
    }

    private String name(int id) {
        try {
            // Ids missing from the resources throw here, so the number itself is shown instead.
            return top().getResources().getResourceEntryName(id);
        } catch (Exception e) {
            return String.valueOf(id);
        }
    }

    private void shot(String file) throws Exception {
        View root = root();
        // Bitmap.createBitmap rejects a zero width or height, so a root that has not been laid out
        // is drawn into a 1x1 bitmap.
        int w = Math.max(root.getWidth(), 1);
        int h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The absolute path is printed because a relative file name is resolved against the JVM's
        // working directory.
        System.out.println("[saved " + Paths.get(file).toAbsolutePath() + "]");
    }
}
