/*
 * Drives the app inside Robolectric the way a device would. launch and start build activities
 * through ActivityController, and settle runs the main looper and waits out the app's Volley queue
 * until three rounds in a row change nothing. On the way it opens each activity the top one asked
 * for and closes each one that is finishing. The parallel lists stack and started hold, at the
 * same index, each live activity's controller and the request that started it, so close can hand a
 * result back to the activity below. The query helpers read the showing dialog or else the top
 * activity, and each gesture helper acts on a view by id, settles, and returns the new top
 * activity.
 */
package com.zl.taoqbao.customer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.zl.taoqbao.customer.activity.SplashActivity;
import com.zl.taoqbao.customer.common.HttpUtil;
import com.zl.taoqbao.standin.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The host's part, as a device does it for the app under Robolectric: it launches SplashActivity, runs the
 * main looper, starts each activity the app starts (handing results back), and shows what is on the screen.
 * Intents for other apps (dial, contacts) are kept in {@link #outside} for the caller.
 */
public class Host {
    /**
     * Shared by every Host in the process and created lazily by server(); JobTest reads it
     * directly to point the app back at it after a test.
     */
    static StandInServer server;

    /**
     * Controllers of the app's live activities, bottom first, so the last one is the top. It keeps
     * the same length as started because open and close add and remove at the same index.
     */
    final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * The start request of the stack entry at the same index; its requestCode decides in close
     * whether a result goes back to the activity below.
     */
    final List<ShadowActivity.IntentForResult> started = new ArrayList<>();
    /**
     * Intents with no component, or with a component in another package, are recorded here instead
     * of being built, so a test can inspect them or answer them with receiveResult.
     */
    public final List<Intent> outside = new ArrayList<>();

    /** The stand-in server: the one that -Dtaoqbao.server names, else one started in this process. */
    public static StandInServer server() {
        // A server is started only when none exists yet and either no address is configured or the
        // configured address came from an earlier in-process start. Port 0 lets StandInServer take
        // a free port, which is then published in taoqbao.server.
        if (server == null && (System.getProperty("taoqbao.server") == null || Boolean.getBoolean("taoqbao.inprocess"))) {
            server = StandInServer.start(0);
            System.setProperty("taoqbao.server", "http://localhost:" + server.port());
            // This flag lets a later call, with server still null, start its own server even
            // though taoqbao.server is now set, as the condition above allows.
            System.setProperty("taoqbao.inprocess", "true");
        }
        return server;
    }

    /**
     * Starts the app from the launcher: the server must exist before the first activity can send a
     * request.
     */
    public Activity launch() {
        server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Request code -1 marks a start without a result, so close never delivers a result from
        // this activity.
        open(new ShadowActivity.IntentForResult(intent, -1));
        return settle();
    }

    /** Starts one of the app's screens directly, as the device does for a screen that nothing in the app starts. */
    public Activity start(Class<? extends Activity> type) {
        server();
        open(new ShadowActivity.IntentForResult(new Intent(RuntimeEnvironment.getApplication(), type), -1));
        return settle();
    }

    /** The activity on top, or null once the app has closed. */
    public Activity top() {
        // The controller's get() gives the activity it built.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the looper and the network until nothing moves, starting and finishing activities on the way. */
    public Activity settle() {
        // quiet counts consecutive rounds in which nothing happened, and the loop ends only after
        // three such rounds. One idle pass can post more work, such as a response callback that
        // starts an activity, which only a later pass sees.
        for (int quiet = 0; quiet < 3; ) {
            shadowOf(Looper.getMainLooper()).idle();
            // True when requests were still in flight and had to be waited for; that counts as
            // movement.
            boolean moved = waitForNetwork();
            // Every activity has finished, so the app is closed and callers get null.
            if (stack.isEmpty()) {
                return null;
            }
            // Only the top activity is asked for its next started intent, one per round. Setting
            // moved makes another round pick up any further ones.
            ShadowActivity.IntentForResult next = shadowOf(top()).getNextStartedActivityForResult();
            if (next != null) {
                open(next);
                moved = true;
            }
            // Walks from the top down, so removing index i does not shift the indices still to be
            // checked.
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    close(i);
                    moved = true;
                }
            }
            // A round that opens or closes an activity resets quiet to 0. Three rounds with no
            // network wait, no new intent and no finishing activity bring it to 3.
            quiet = moved ? 0 : quiet + 1;
        }
        return top();
    }

    /** Lets the clock run on (countdowns, the splash delay, carousels). */
    public Activity wait(int seconds) {
        // Advances the main looper's clock in steps of 100 ms, ten per second, and settles after
        // each step so that whatever a timer fires is handled before the clock moves on. For
        // example, wait(3) makes 30 steps.
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle();
        }
        return top();
    }

    /**
     * Builds an activity for an intent aimed at the app, or records the intent in outside
     * otherwise.
     */
    void open(ShadowActivity.IntentForResult next) {
        Intent intent = next.intent;
        if (intent.getComponent() == null
                || !intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            outside.add(intent);
            return;
        }
        try {
            // The activity class is loaded by the component's class name; asSubclass throws
            // ClassCastException for a class that is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (!stack.isEmpty()) {
                // The current top is paused first, as the system does before a new activity comes
                // to the front.
                stack.get(stack.size() - 1).pause();
            }
            // setup() runs create, start, postCreate, resume and visible, so the new activity is
            // showing when open returns.
            stack.add(Robolectric.buildActivity(type, intent).setup());
            // Added at the same index as its controller, keeping the two lists aligned.
            started.add(next);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Ends the activity at index and, when it was the top, delivers its result and resumes the one
     * below.
     */
    void close(int index) {
        ActivityController<? extends Activity> gone = stack.remove(index);
        ShadowActivity.IntentForResult request = started.remove(index);
        Activity activity = gone.get();
        // Takes the activity through the rest of its lifecycle.
        gone.pause().stop().destroy();
        // An activity comes back to the front only when the removed entry was the top and
        // something remains below. Removing an entry lower in the stack leaves the top untouched.
        if (index == stack.size() && !stack.isEmpty()) {
            Activity below = top();
            // A non-negative request code means the activity was started for a result. Its result
            // code and intent then go to the activity below through receiveResult, which calls
            // that activity's onActivityResult.
            if (request.requestCode >= 0) {
                shadowOf(below).receiveResult(request.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
            }
            // The new top is resumed after the result is delivered, keeping onActivityResult
            // before onResume.
            stack.get(stack.size() - 1).resume();
        }
    }

    /**
     * Reaches, by reflection, the static requestQueue field of HttpUtil and the queue's private
     * mCurrentRequests collection. Returns false at once while no queue exists yet.
     */
    static boolean waitForNetwork() {
        boolean waited = false;
        try {
            Field queueField = HttpUtil.class.getDeclaredField("requestQueue");
            queueField.setAccessible(true);
            RequestQueue queue = (RequestQueue) queueField.get(null);
            if (queue == null) {
                return false;
            }
            Field current = RequestQueue.class.getDeclaredField("mCurrentRequests");
            current.setAccessible(true);
            Collection<?> requests = (Collection<?>) current.get(queue);
            // Waits at most 400 rounds of 10 ms, about four seconds, and then returns without an
            // error. Each round runs the main looper so responses delivered there are handled
            // while waiting.
            for (int i = 0; i < 400; i++) {
                // The collection is read under its own lock, since other threads add and remove
                // requests.
                synchronized (requests) {
                    if (requests.isEmpty()) {
                        break;
                    }
                }
                waited = true;
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return waited;
    }

    /** The showing dialog's window, or the top activity's. */
    public View screen() {
        // A dismissed dialog stays the latest one, so isShowing decides whether the dialog or the
        // activity is the screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return top().getWindow().getDecorView();
    }

    /**
     * Searches screen(), so a showing dialog hides the activity's views. It throws AssertionError
     * instead of returning null when the id is absent.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T view(int id) {
        View view = screen().findViewById(id);
        if (view == null) {
            // The message names the missing id by its resource entry name and the top activity's
            // class.
            throw new AssertionError("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id)
                    + " on " + top().getClass().getSimpleName());
        }
        // The cast is unchecked, so a view of the wrong type fails only where the caller uses it.
        return (T) view;
    }

    /** Clicks a view; on a ViewPager, the page that shows. */
    public Activity click(int id) {
        View view = view(id);
        // A ViewPager's click target is the page that shows: the child whose left edge equals the
        // pager's scroll offset. With pages 480 wide and page 2 shown, scrollX is 960, and the
        // child at left 960 gets the click.
        if (view instanceof ViewPager) {
            ViewPager pager = (ViewPager) view;
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                    view = pager.getChildAt(i);
                }
            }
        }
        view.performClick();
        return settle();
    }

    /**
     * Jumps straight to a page without smooth scrolling, so no animation is left to run.
     */
    public Activity page(int id, int page) {
        ((ViewPager) view(id)).setCurrentItem(page, false);
        return settle();
    }

    public Activity type(int id, String text) {
        ((EditText) view(id)).setText(text);
        return settle();
    }

    public Activity clickItem(int listId, int position) {
        AdapterView<?> list = adapterView(view(listId));
        // A fresh row view is built from the adapter for the position, and position is also passed
        // as the id, so the list needs no layout.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return settle();
    }

    /** The list itself, or the one inside a list view that wraps it. */
    static AdapterView<?> adapterView(View view) {
        if (view instanceof AdapterView || !(view instanceof ViewGroup)) {
            return (AdapterView<?>) view;
        }
        // Looks only one level down and takes the first direct child that is an AdapterView;
        // returns null when there is none.
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            if (child instanceof AdapterView) {
                return (AdapterView<?>) child;
            }
        }
        return null;
    }

    /** The row view at a position of a list on the screen, laid out as the list shows it. */
    public View row(int listId, int position) {
        AdapterView<?> list = adapterView(view(listId));
        // Measuring and laying out at 480 by 4000 makes the list create child views for as many
        // rows as fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        // Children count from the first visible row: position 3 with first visible position 0 is
        // child 3. A row outside the laid-out range gives null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Pulls a view down with a finger, as on a pull-to-refresh list. */
    public Activity pull(int id) {
        View view = view(id);
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // All three events carry the same timestamps and x 100. The down is at y 10 and the
            // move and up are at y 1000, so the drag covers 990 pixels downward.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100, action == MotionEvent.ACTION_DOWN ? 10 : 1000, 0));
        }
        return settle();
    }

    public Activity back() {
        // Calls onBackPressed directly; whatever the activity then does, such as finishing, is
        // picked up by settle.
        top().onBackPressed();
        return settle();
    }

    public String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    public static String toast() {
        // Null when no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The visible texts of what shows now, one line. */
    public String shown() {
        StringBuilder out = new StringBuilder();
        collect(screen(), out);
        // trim drops the last separator's trailing space, so a non-empty result ends with '|'.
        return out.toString().trim();
    }

    static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE hides its whole subtree, so nothing below it is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty EditText with a hint contributes the hint in square brackets instead.
            if (text.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null) {
                text = "[" + ((EditText) view).getHint() + "]";
            }
            if (text.length() > 0) {
                // Each non-empty text becomes one segment followed by ' | ', with line breaks
                // turned into spaces so everything stays on one line.
                out.append(text.toString().replace('\n', ' ')).append(" | ");
            }
        }
        // Depth-first in child order, so texts come out in the order of the view tree.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Prints the screen (class, title, visible text) and writes its picture under target/screens/. */
    public void print(String name) {
        Activity activity = top();
        if (activity == null) {
            System.out.println("== (the app has closed)");
            return;
        }
        // If the top activity's R.id.title view is a TextView, its text is added after the class
        // name in guillemets.
        View title = activity.findViewById(R.id.title);
        System.out.println("== " + activity.getClass().getSimpleName()
                + (title instanceof TextView ? " «" + ((TextView) title).getText() + "»" : ""));
        System.out.println("   " + shown());
        String toast = toast();
        if (toast != null) {
            System.out.println("   toast: " + toast);
        }
        View root = screen();
        // A view not yet laid out has zero size and cannot be drawn into a bitmap, so no picture
        // is written for it.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            // A picture with the same name replaces the earlier file.
            try (FileOutputStream png = new FileOutputStream(new File(dir, name + ".png"))) {
                // The quality argument is ignored for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
