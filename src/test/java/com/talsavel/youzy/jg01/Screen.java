/*
 * Keeps its own bottom-first stack of Robolectric activity controllers that mirrors the app's back
 * stack. push builds and sets up a new activity and pauses and stops the one below it. follow
 * reads the starts Robolectric recorded and the activities marked finishing, then pushes, pops and
 * delivers results. settle and waitFor step the main looper by 10 ms and call follow each time;
 * settle also waits for calls on the app's shared OkHttp client to end. text, view, click and back
 * look only at the top activity's window and at the shown dialogs that belong to it, newest dialog
 * first.
 */
package com.talsavel.youzy.jg01;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.talsavel.youzy.jg01.RxjavaRetrofit.OkHttp3Utils;
import com.talsavel.youzy.jg01.UI.HomePage.HomeTabActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a person would: taps, typing and back on the top screen or dialog, following
 * the activities the app starts and finishes, and waiting for the API server's answers.
 */
public class Screen {

    /**
     * One stacked screen: its controller, the request code it was started with (-1 when no result
     * is expected), and its start intent, which is handed back in receiveResult when it finishes.
     */
    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final int requestCode;
        final Intent intent;

        Entry(ActivityController<? extends Activity> controller, int requestCode, Intent intent) {
            this.controller = controller;
            this.requestCode = requestCode;
            this.intent = intent;
        }
    }

    /**
     * The last entry is the top screen; follow never removes an entry that is alone, so after a
     * start top() always has a screen to return.
     */
    private final List<Entry> stack = new ArrayList<>();
    /** Intents for other apps (share chooser, dialer, browser), in order. */
    public final List<Intent> external = new ArrayList<>();

    /** Starts the launcher screen as the app starts and waits for its start-up requests. */
    public static Screen launch() {
        // Builds the same MAIN/LAUNCHER intent a home launcher would send, with no request code.
        return start(HomeTabActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /**
     * A null intent becomes an empty one, and -1 marks that no result is expected; settle runs
     * before returning, so start-up requests have finished.
     */
    public static Screen start(Class<? extends Activity> activity, Intent intent) {
        Screen s = new Screen();
        s.push(activity, intent == null ? new Intent() : intent, -1);
        s.settle();
        return s;
    }

    public Activity top() {
        return stack.get(stack.size() - 1).controller.get();
    }

    private void push(Class<? extends Activity> activity, Intent intent, int requestCode) {
        // The old top pauses before the new screen is built and stops only after it is set up, in
        // the platform's usual order.
        if (!stack.isEmpty()) stack.get(stack.size() - 1).controller.pause();
        // Making the intent explicit lets Robolectric build the given class even when the caller's
        // intent only carried an action.
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), activity);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(activity, intent);
        // This must run before the new entry is added, while top() still returns the caller, so
        // that getCallingActivity on the new screen reports that caller.
        if (requestCode >= 0) shadowOf(c.get()).setCallingActivity(top().getComponentName());
        // setup() takes the activity through create, start, postCreate, resume and visible.
        stack.add(new Entry(c.setup(), requestCode, intent));
        if (stack.size() > 1) stack.get(stack.size() - 2).controller.stop();
    }

    /** Follows started and finished activities. */
    @SuppressWarnings("unchecked")
    private boolean follow() {
        boolean changed = false;
        // Robolectric records a start both on the activity and on the application.
        java.util.Set<Intent> seen = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
        // Iterates over a copy because startFrom pushes while looping; screens pushed here are
        // scanned on the next follow call.
        for (Entry e : new ArrayList<>(stack)) {
            Activity a = e.controller.get();
            org.robolectric.shadows.ShadowActivity.IntentForResult next;
            while ((next = shadowOf(a).getNextStartedActivityForResult()) != null) {
                seen.add(next.intent);
                startFrom(next.intent, next.requestCode);
                changed = true;
            }
        }
        Intent next;
        // The application queue holds plain starts plus the duplicates seen above; any start not
        // seen here is followed with no request code.
        while ((next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (seen.remove(next)) continue;
            startFrom(next, -1);
            changed = true;
        }
        // Walks from the top down, so removing index i never shifts the entries still to visit.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            Activity a = e.controller.get();
            // The bottom entry is kept, even while finishing, when it is the only one left.
            if (!a.isFinishing() || stack.size() == 1 && i == 0) continue;
            // Only the top entry is resumed; lower entries were already stopped by push, so only
            // the top needs pausing and stopping before destroy.
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            if (wasTop) e.controller.pause().stop();
            e.controller.destroy();
            // The result goes to the entry that was just below the finished one, with its start
            // intent identifying the request. For example, with the stack [Home, ServiceInfo,
            // Login], a Login started for a result answers ServiceInfo.
            if (i > 0 && e.requestCode >= 0) {
                shadowOf(stack.get(i - 1).controller.get()).receiveResult(e.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
            }
            // The screen below comes back only when the finished one was on top.
            if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).controller.restart().resume();
            changed = true;
        }
        return changed;
    }

    @SuppressWarnings("unchecked")
    private void startFrom(Intent intent, int requestCode) {
        String pkg = org.robolectric.RuntimeEnvironment.getApplication().getPackageName();
        // Only components in the app's own package are pushed, loaded by class name; a missing
        // class fails the test. Implicit intents and other packages' intents are recorded in
        // external.
        if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(pkg)) {
            try {
                push((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent, requestCode);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        } else {
            external.add(intent);
        }
    }

    /** Runs the main looper until no request is running and nothing happened for a while (at most 10 s). */
    public Screen settle() {
        // Quiet means more than 300 ms in which follow changed nothing, no OkHttp call ran and the
        // looper was idle. For example, if the last response lands at 2.0 s, this returns at about
        // 2.3 s. After 10 s it returns without failing.
        long end = System.currentTimeMillis() + 10000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            // idleFor moves the paused main looper's clock forward and runs the tasks due by then.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            boolean busy = follow() || OkHttp3Utils.getOkHttpClient().dispatcher().runningCallsCount() > 0
                    || !shadowOf(Looper.getMainLooper()).isIdle();
            if (busy) quietSince = System.currentTimeMillis();
            else if (System.currentTimeMillis() - quietSince > 300) break;
            // The looper clock is simulated, so a real sleep is what gives OkHttp's background
            // threads time to run.
            sleep(10);
        }
        return this;
    }

    /** Waits until the screen shows the text; fails after 10 s with what it shows. */
    public Screen waitFor(String text) {
        // Text is checked before each step, so this returns at once if the text already shows.
        // Unlike settle, it does not wait for running requests.
        long end = System.currentTimeMillis() + 10000;
        while (!text().contains(text)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no \"" + text + "\" on:\n" + text());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            follow();
            sleep(10);
        }
        return this;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of losing it.
            Thread.currentThread().interrupt();
        }
    }

    /** The showing dialogs, newest first, then the top activity's window. */
    private List<View> roots() {
        // view() searches roots in this order, so a dialog's view wins over an activity view with
        // the same text or id.
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog d = dialogs.get(i);
            if (onTop(d) && d.getWindow() != null) roots.add(d.getWindow().getDecorView());
        }
        // The activity's window comes last, after every dialog on top.
        if (!stack.isEmpty()) roots.add(top().getWindow().getDecorView());
        return roots;
    }

    /**
     * Returns the newest shown dialog that belongs to the top screen, or null.
     */
    private Dialog topDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (onTop(dialogs.get(i))) return dialogs.get(i);
        }
        return null;
    }

    /** A showing dialog of the top screen (another screen's dialogs stay behind it). */
    private boolean onTop(Dialog d) {
        android.content.Context c = d.getContext();
        // Unwraps wrapper contexts to find the owning activity; the loop stops at Activity because
        // an Activity is itself a ContextWrapper.
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        // A dialog built on a context that is not an activity counts as on top of whichever screen
        // shows.
        return d.isShowing() && (c == top() || !(c instanceof Activity));
    }

    /** Every shown text of the top screen and its dialogs, a line each. */
    public String text() {
        StringBuilder sb = new StringBuilder();
        for (View root : roots()) collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // A view that is not VISIBLE is skipped together with all of its children.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Buttons are TextViews, so their labels are included; empty texts add no line.
            if (t != null && t.length() > 0) sb.append(t).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                // A pager shows only its current page.
                if (!(g instanceof android.support.v4.view.ViewPager) || c.getLeft() == g.getScrollX()) collect(c, sb);
            }
        }
    }

    /** The shown view with this id name, or the shown text view with this text (exact first, then containing it). */
    public View view(String textOrId) {
        // getIdentifier returns 0 for an unknown name, so for a plain text pass 0 matches nothing.
        int id = top().getResources().getIdentifier(textOrId, "id", top().getPackageName());
        // Each pass covers every root before the next starts: id, then exact trimmed text, then
        // containment. For example, view("学业规划") picks a tab reading exactly that in pass 1,
        // before pass 2 could match a "高中学业规划" row.
        for (int pass = 0; pass < 3; pass++) {
            for (View root : roots()) {
                View found = find(root, textOrId, id, pass);
                if (found != null) return found;
            }
        }
        throw new AssertionError("no view \"" + textOrId + "\" on:\n" + text());
    }

    private static View find(View v, String text, int id, int pass) {
        // isShown also requires every ancestor to be visible.
        if (!v.isShown()) return null;
        if (pass == 0 && id != 0 && v.getId() == id) return v;
        // EditTexts are left out of the text passes, so typed input never matches a text search;
        // pass 0 still finds them by id.
        if (v instanceof TextView && !(v instanceof EditText)) {
            String t = String.valueOf(((TextView) v).getText()).trim();
            if (pass == 1 ? t.equals(text) : pass == 2 && t.contains(text)) return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text, id, pass);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view (by id name or text): its nearest clickable ancestor, or its row in a list. */
    public Screen click(String textOrId) {
        View v = view(textOrId);
        // Walks up from the found view. At each level, a click listener or CompoundButton is tried
        // first, then a parent that is an AdapterView, in which case the row is clicked as a list
        // item at its position.
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.hasOnClickListeners() || p instanceof CompoundButton) {
                p.performClick();
                return settle();
            }
            if (p.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) p.getParent();
                int pos = list.getPositionForView(p);
                list.performItemClick(p, pos, list.getItemIdAtPosition(pos));
                return settle();
            }
        }
        // Used when no ancestor qualifies.
        v.performClick();
        return settle();
    }

    public Screen type(String id, String text) {
        ((EditText) view(id)).setText(text);
        return this;
    }

    /** The back key, on the top dialog if one shows, else on the top screen. */
    public Screen back() {
        Dialog d = topDialog();
        // Down and then up are both sent, since the back action is usually taken on the up event.
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
            if (d != null) d.dispatchKeyEvent(key);
            else top().dispatchKeyEvent(key);
        }
        return settle();
    }

    public String toast() {
        // Gives the latest toast of the whole test run, which is not necessarily one from the last
        // action.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Draws the top screen and its dialogs into a PNG. */
    public void screenshot(File file) throws IOException {
        View decor = top().getWindow().getDecorView();
        // createBitmap rejects a zero size, which a window has before layout, hence the minimum of
        // 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog d = topDialog();
        if (d != null) {
            View dv = d.getWindow().getDecorView();
            // Only the top dialog is drawn, centred over the screen. For example, with a 1080x1920
            // screen and an 800x600 dialog, the offset is (140, 660).
            canvas.translate((decor.getWidth() - dv.getWidth()) / 2f, (decor.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
        }
        // The file needs a parent path; missing directories are created.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
