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

import com.zalvebex.declaree.activity.SplashActivity;
import com.zalvebex.declaree.util.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The host's part of starting the app, for a person to drive it: Robolectric starts the manifest's
 * Application and the launcher activity, then this follows the actions of a script (system property
 * {@code script}, a file, or {@code steps}, separated by ';'), printing the screen after each.
 * Run by the README's start command; not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Driver {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final List<Intent> callers = new ArrayList<>();
    private int toastsSeen;
    private int shots;

    @Test
    public void run() throws Exception {
        if (Boolean.getBoolean("log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
        }
        String server = System.getProperty("server");
        if (server != null && !server.isEmpty()) {
            Preferences.setServerSelected(RuntimeEnvironment.getApplication(), server);
        }
        stack.push(Robolectric.buildActivity(SplashActivity.class).setup());
        settle(3000);
        print("start");
        for (String step : steps()) {
            step = step.trim();
            if (step.isEmpty() || step.startsWith("#")) {
                continue;
            }
            System.out.println("\n>>> " + step);
            try {
                act(step);
            } catch (Exception | AssertionError e) {
                System.out.println("!! " + e);
            }
            settle(1500);
            print(step);
        }
    }

    private List<String> steps() throws Exception {
        List<String> steps = new ArrayList<>();
        String script = System.getProperty("script");
        if (script != null && !script.isEmpty()) {
            steps.addAll(Files.readAllLines(Paths.get(script), StandardCharsets.UTF_8));
        }
        String inline = System.getProperty("steps");
        if (inline != null && !inline.isEmpty()) {
            for (String s : inline.split(";")) {
                steps.add(s);
            }
        }
        return steps;
    }

    private void act(String step) throws Exception {
        String[] w = step.split("\\s+", 3);
        Activity top = top();
        switch (w[0]) {
            case "type": {
                View v = find(w[1]);
                ((EditText) v).setText(w.length > 2 ? w[2] : "");
                break;
            }
            case "click": {
                String target = step.substring(6).trim();
                View v = find(target);
                if (v == null) {
                    throw new IllegalArgumentException("no visible view " + target);
                }
                v.performClick();
                break;
            }
            case "menu": {
                String target = step.substring(5).trim();
                Menu menu = shadowOf(top).getOptionsMenu();
                MenuItem item = menuItem(menu, target);
                if (item == null) {
                    throw new IllegalArgumentException("no menu item " + target);
                }
                top.onOptionsItemSelected(item);
                break;
            }
            case "home":
                top.onOptionsItemSelected(shadowOf(top).getOptionsMenu().add(0, android.R.id.home, 0, "Up"));
                break;
            case "back": {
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
                int which = "positive".equals(w[1]) ? android.content.DialogInterface.BUTTON_POSITIVE
                        : "negative".equals(w[1]) ? android.content.DialogInterface.BUTTON_NEGATIVE
                        : android.content.DialogInterface.BUTTON_NEUTRAL;
                if (d instanceof AlertDialog) {
                    ((AlertDialog) d).getButton(which).performClick();
                } else if (d instanceof android.app.AlertDialog) {
                    ((android.app.AlertDialog) d).getButton(which).performClick();
                }
                break;
            }
            case "wait":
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
    private void settle(long millis) throws InterruptedException {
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
        ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
        Intent next = forResult != null ? forResult.intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null) {
            if (next.getComponent() == null) {
                System.out.println("[intent] " + next + (next.getData() != null ? " " + next.getData() : ""));
            } else {
                try {
                    Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    if (forResult != null) {
                        next.putExtra("driver.requestCode", forResult.requestCode);
                    }
                    stack.push(Robolectric.buildActivity(cls, next).setup());
                    if (top.isFinishing()) {
                        stack.remove(controllerOf(top));
                    }
                } catch (ClassNotFoundException e) {
                    System.out.println("[no such activity] " + next.getComponent().getClassName());
                }
            }
        }
        while (stack.size() > 1 && top().isFinishing()) {
            Activity done = top();
            stack.pop().pause().stop().destroy();
            int requestCode = done.getIntent().getIntExtra("driver.requestCode", -1);
            if (requestCode >= 0) {
                ShadowActivity finished = shadowOf(done);
                shadowOf(top()).receiveResult(done.getIntent(), finished.getResultCode(), finished.getResultIntent());
            }
            stack.peek().resume();
        }
    }

    private ActivityController<? extends Activity> controllerOf(Activity a) {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get() == a) {
                return c;
            }
        }
        return null;
    }

    private Activity top() {
        return stack.peek().get();
    }

    private Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private View root() {
        Dialog d = dialog();
        return d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    private View find(String target) {
        View root = root();
        int id = top().getResources().getIdentifier(target, "id", top().getPackageName());
        if (id != 0 && root.findViewById(id) != null) {
            return root.findViewById(id);
        }
        return findByText(root, target);
    }

    private View findByText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equalsIgnoreCase(String.valueOf(((TextView) v).getText()).trim())) {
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

    private MenuItem menuItem(Menu menu, String target) {
        if (menu == null) {
            return null;
        }
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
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

    private void print(String after) {
        Activity top = top();
        System.out.println("=== " + top.getClass().getSimpleName() + " (" + top.getTitle() + ")");
        StringBuilder out = new StringBuilder();
        dump(top.getWindow().getDecorView(), out, "  ");
        System.out.print(out);
        Menu menu = shadowOf(top).getOptionsMenu();
        if (menu != null && menu.size() > 0) {
            StringBuilder m = new StringBuilder("  menu:");
            for (int i = 0; i < menu.size(); i++) {
                if (menu.getItem(i).isVisible()) {
                    m.append(" [").append(name(menu.getItem(i).getItemId())).append(" \"").append(menu.getItem(i).getTitle()).append("\"]");
                }
            }
            System.out.println(m);
        }
        Dialog d = dialog();
        if (d != null) {
            System.out.println("  --- dialog " + d.getClass().getSimpleName());
            StringBuilder ds = new StringBuilder();
            dump(d.getWindow().getDecorView(), ds, "    ");
            System.out.print(ds);
        }
        List<android.widget.Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (int i = toastsSeen; i < toasts.size(); i++) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        toastsSeen = toasts.size();
    }

    private void dump(View v, StringBuilder out, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = v.getId() != View.NO_ID ? name(v.getId()) : null;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence text = t.getText();
            CharSequence hint = t.getHint();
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
            return top().getResources().getResourceEntryName(id);
        } catch (Exception e) {
            return String.valueOf(id);
        }
    }

    private void shot(String file) throws Exception {
        View root = root();
        int w = Math.max(root.getWidth(), 1);
        int h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[saved " + Paths.get(file).toAbsolutePath() + "]");
    }
}
