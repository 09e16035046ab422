package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.*;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.*;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.io.*;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.Path;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.locks.LockSupport;
import java.util.function.UnaryOperator;

/**
 * Stands in for the phone and its launcher (Robolectric is the Android host). boot() starts the
 * app as a fresh process: static state reset, feed server up, feed.url set, the manifest's launcher
 * activity opened, the feeds and the splash's 6 s hand-over waited for. tap() acts as a person,
 * allows permission requests and follows started activities; print() tells the screen.
 */
public class Phone {
    private static final String[] STATE = {"Util.Common", "SDK.Const", "Util.Constants", "AdsCode.AllAdsKeyPlace"};
    private static final Map<Field, Object> FRESH = new LinkedHashMap<>();
    private static FeedServer server;
    private static int shots;
    static boolean closing;

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> stack = new ArrayList<>();
    private final List<ActivityController<?>> stopped = new ArrayList<>();
    private final List<Object> asked = new ArrayList<>();
    private final List<Intent> leaving = new ArrayList<>();
    private final List<String> news = new ArrayList<>();
    private int toasts = shadowOf(app).getShownToasts().size();

    public static Phone boot() {
        return boot(new File(System.getProperty("feed.dir", "stubs/feeds")));
    }

    public static Phone boot(File feedDir) {
        return start(new FeedServer(feedDir));
    }

    public static Phone bootWithoutFeeds() {
        return start(null);
    }

    /** A copy of the default feeds (under target/) with the file {@code name} edited. */
    public static File feeds(String name, UnaryOperator<String> edit) {
        try {
            Path dir = Files.createTempDirectory(Files.createDirectories(Paths.get("target")), "feeds");
            for (File f : new File(System.getProperty("feed.dir", "stubs/feeds")).listFiles()) {
                Files.copy(f.toPath(), dir.resolve(f.getName()));
            }
            Path file = dir.resolve(name);
            Files.write(file, edit.apply(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
            return dir.toFile();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Phone start(FeedServer feeds) {
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            if (server != null) {
                server.stop();
            }
            server = feeds;
            System.setProperty("feed.url", feeds != null ? feeds.start() : "http://" + closed.getInetAddress().getHostAddress() + ":" + closed.getLocalPort() + "/");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        freshProcess();
        Phone p = new Phone();
        p.launch(Objects.requireNonNull(p.app.getPackageManager().getLaunchIntentForPackage(p.app.getPackageName()), "no launcher activity"));
        p.settle(true);
        looper().idleFor(Duration.ofSeconds(7));
        p.settle(false);
        return p;
    }

    /** Static state as a new process has it; Retrofit and MediaPlayer as on the phone. */
    private static void freshProcess() {
        try {
            if (FRESH.isEmpty()) {
                // Retrofit picks its platform by the VM's name: on the phone (Dalvik) it calls back on the main looper.
                String vm = System.getProperty("java.vm.name");
                System.setProperty("java.vm.name", "Dalvik");
                Class.forName("retrofit2.Platform", true, Phone.class.getClassLoader());
                System.setProperty("java.vm.name", vm);
                for (String name : STATE) {
                    for (Field f : Class.forName(RuntimeEnvironment.getApplication().getPackageName() + "." + name).getDeclaredFields()) {
                        if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && !f.isSynthetic()) {
                            f.setAccessible(true);
                            FRESH.put(f, copy(f.get(null)));
                        }
                    }
                }
            }
            for (Map.Entry<Field, Object> e : FRESH.entrySet()) {
                e.getKey().set(null, copy(e.getValue()));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        closing = false;
        Glide.tearDown();
        // Each test has storage of its own: the file provider finds its roots anew, as in a new process.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // Every data source, whatever file or URL it names, is given as a 10 s clip with a 100 ms
        // preparation delay that reports video rendering start at once; a real MediaPlayer takes
        // its duration from the media and reports an error for a missing or unreadable file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo clip = new ShadowMediaPlayer.MediaInfo(10000, 100);
            clip.scheduleInfoAtOffset(0, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            return clip;
        });
    }

    private static Object copy(Object v) {
        return v instanceof Collection ? new ArrayList<>((Collection<?>) v) : v;
    }

    public Activity screen() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public List<Intent> leaving() {
        return new ArrayList<>(leaving);
    }

    /** NAME[#N] (an id), text:WORDS[#N] ('_' matches a space), back, refresh, swipe, swipe-back, wait:SECONDS. */
    public void tap(String what) {
        List<View> seen = views(true);
        String none = "nothing to " + what + " on " + name();
        if (what.equals("back")) {
            back();
        } else if (what.startsWith("wait:")) {
            looper().idleFor(Duration.ofSeconds(Long.parseLong(what.substring(5))));
        } else if (what.equals("refresh")) {
            SwipeRefreshLayout s = Objects.requireNonNull(first(seen, SwipeRefreshLayout.class), none);
            s.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(s, "mListener")).onRefresh();
        } else if (what.equals("swipe") || what.equals("swipe-back")) {
            int dir = what.equals("swipe") ? 1 : -1;
            ViewPager pager = first(seen, ViewPager.class);
            seen.sort(Comparator.comparingInt(v -> -v.getWidth() * v.getHeight()));
            RecyclerView list = first(seen, RecyclerView.class);
            if (pager != null) {
                pager.setCurrentItem(pager.getCurrentItem() + dir, true);
            } else if (Objects.requireNonNull(list, none).getLayoutManager().canScrollVertically()) {
                list.smoothScrollBy(0, dir * list.getHeight());
            } else {
                list.smoothScrollBy(dir * list.getWidth(), 0);
            }
        } else {
            View v = find(seen, what);
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            if (v.isEnabled()) {
                v.performClick();
            }
        }
        settle(false);
        looper().idleFor(Duration.ofMillis(1500));
        settle(false);
    }

    private void back() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int k = shown.size() - 1; k >= 0; k--) {
            if (shown.get(k).isShowing() && owner(shown.get(k).getContext()) == screen()) {
                shown.get(k).onBackPressed();
                return;
            }
        }
        DrawerLayout drawer = first(views(false), DrawerLayout.class);
        if (drawer != null && (drawer.isDrawerOpen(Gravity.START) || drawer.isDrawerOpen(Gravity.END))) {
            drawer.closeDrawers();
        } else {
            screen().onBackPressed();
        }
    }

    private static <T> T first(List<View> views, Class<T> type) {
        return views.stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    private View find(List<View> views, String what) {
        int n = what.matches(".+#\\d+") ? Integer.parseInt(what.substring(what.lastIndexOf('#') + 1)) : 1;
        String name = what.matches(".+#\\d+") ? what.substring(0, what.lastIndexOf('#')) : what;
        String words = name.startsWith("text:") ? name.substring(5).replace('_', ' ') : null;
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        List<View> found = new ArrayList<>();
        for (int pass = 0; pass < 2 && found.isEmpty(); pass++) {
            for (View v : views) {
                String t = text(v).replace('_', ' ');
                if (words == null ? id != 0 && v.getId() == id : !t.isEmpty() && (pass == 0 ? t.equals(words) : t.contains(words))) {
                    found.add(v);
                }
            }
        }
        if (found.size() < n) {
            throw new AssertionError("no " + what + " on " + name() + " (" + found.size() + " found)");
        }
        return found.get(n - 1);
    }

    /** touchable: down to the first window that takes all touches. */
    private List<View> views(boolean touchable) {
        List<View> out = new ArrayList<>();
        for (View root : windows()) {
            out.addAll(seen(root));
            if (touchable && (((LayoutParams) root.getLayoutParams()).flags & (LayoutParams.FLAG_NOT_TOUCH_MODAL | LayoutParams.FLAG_NOT_FOCUSABLE)) == 0) {
                break;
            }
        }
        return out;
    }

    /** A window's shown views in layout order, less those under a later opaque view. */
    private static List<View> seen(View root) {
        List<View> all = new ArrayList<>();
        collect(root, all);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            Rect r = rect(all.get(i));
            boolean under = false;
            for (int j = i + 1; j < all.size() && !under; j++) {
                View v = all.get(j);
                under = v.getBackground() != null && v.getBackground().getOpacity() == PixelFormat.OPAQUE
                        && rect(v).contains(r.centerX(), r.centerY()) && !inside(v, all.get(i));
            }
            if (!under) {
                out.add(all.get(i));
            }
        }
        return out;
    }

    private static void collect(View v, List<View> out) {
        if (v.getVisibility() == View.VISIBLE && v.getAlpha() > 0f) {
            if (v.getGlobalVisibleRect(new Rect())) {
                out.add(v);
            }
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static boolean inside(View v, View group) {
        return v.getParent() == group || v.getParent() instanceof View && inside((View) v.getParent(), group);
    }

    private static Rect rect(View v) {
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        return r;
    }

    /** The top activity's windows, topmost first. */
    private List<View> windows() {
        List<View> out = new ArrayList<>();
        if (screen() == null) {
            return out;
        }
        View decor = screen().getWindow().getDecorView();
        Object global = ReflectionHelpers.callStaticMethod(View.class.getClassLoader(), "android.view.WindowManagerGlobal", "getInstance");
        for (View root : ReflectionHelpers.<List<View>>getField(global, "mViews")) {
            if (root.isShown() && root != decor && owner(root.getContext()) == screen()) {
                out.add(0, root);
            }
        }
        out.add(decor);
        return out;
    }

    private static Context owner(Context c) {
        return c instanceof ContextWrapper && !(c instanceof Activity) ? owner(((ContextWrapper) c).getBaseContext()) : c;
    }

    private static String text(View v) {
        return v instanceof TextView ? ((TextView) v).getText().toString().replaceAll("\\s+", " ").trim() : "";
    }

    public String print() {
        StringBuilder b = new StringBuilder("== ").append(name()).append('\n');
        List<View> windows = windows();
        for (int k = windows.size() - 1; k >= 0; k--) {
            b.append(k < windows.size() - 1 ? "  [dialog]\n" : "");
            List<View> seen = seen(windows.get(k));
            seen.removeIf(v -> text(v).isEmpty());
            seen.sort(Comparator.<View>comparingInt(v -> rect(v).top).thenComparingInt(v -> rect(v).left));
            seen.forEach(v -> b.append("  ").append(text(v)).append('\n'));
        }
        List<Toast> shown = shadowOf(app).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            news.add("toast: " + ReflectionHelpers.getField(Shadow.extract(shown.get(toasts)), "text"));
        }
        if (!windows.isEmpty()) {
            news.add("screen: " + png(windows));
        }
        news.forEach(s -> b.append("  ").append(s).append('\n'));
        news.clear();
        return b.toString();
    }

    private String png(List<View> windows) {
        View decor = windows.get(windows.size() - 1);
        if (!ShadowView.useRealGraphics() || decor.getWidth() == 0) {
            return "(no PNG: needs @GraphicsMode(NATIVE))";
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int k = windows.size() - 1; k >= 0; k--) {
            View w = windows.get(k);
            LayoutParams lp = (LayoutParams) w.getLayoutParams();
            Rect r = new Rect(0, 0, w.getWidth(), w.getHeight());
            if (w != decor) {
                canvas.drawColor((lp.flags & LayoutParams.FLAG_DIM_BEHIND) != 0 ? Color.argb((int) (255 * lp.dimAmount), 0, 0, 0) : 0);
                Gravity.apply(lp.gravity, w.getWidth(), w.getHeight(), new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), lp.x, lp.y, r);
            }
            canvas.save();
            canvas.translate(r.left, r.top);
            w.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/screens", String.format("%02d-%s.png", ++shots, name()));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file.getPath();
    }

    private String name() {
        return screen() == null ? "(app closed)" : screen().getClass().getSimpleName();
    }

    private static String describe(Intent i) {
        Intent inner = i.getParcelableExtra(Intent.EXTRA_INTENT);
        Object text = i.getCharSequenceExtra(Intent.EXTRA_TEXT);
        return i.getAction() + (i.getData() != null ? " " + i.getData() : "") + (i.getType() != null ? " type=" + i.getType() : "")
                + (i.getPackage() != null ? " package=" + i.getPackage() : "") + (text != null ? " text=\"" + text.toString().replaceAll("\\s+", " ").trim() + "\"" : "")
                + (i.hasExtra(Intent.EXTRA_STREAM) ? " stream=" + i.getParcelableExtra(Intent.EXTRA_STREAM) : "") + (inner != null ? " -> " + describe(inner) : "");
    }

    private static ShadowLooper looper() {
        return shadowOf(Looper.getMainLooper());
    }

    private void launch(Intent intent) {
        try {
            app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
            ActivityController<?> below = stack.isEmpty() ? null : stack.get(stack.size() - 1).pause();
            stack.add(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
            if (below != null) {
                stopped.add(below.stop());
            }
        } catch (ReflectiveOperationException | android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("cannot start " + intent.getComponent() + " (not in the manifest?)", e);
        }
    }

    private void follow() {
        for (boolean moved = true; moved; ) {
            moved = false;
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; moved = true) {
                if (i.getComponent() != null && i.getComponent().getPackageName().equals(app.getPackageName())) {
                    launch(i);
                } else if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction())) {
                    leaving.add(i);
                    news.add("leaves: " + describe(i));
                }
            }
            for (ActivityController<?> c : new ArrayList<>(stack)) {
                if (closing || c.get().isFinishing()) {
                    if (!stopped.remove(c)) {
                        c.pause().stop();
                    }
                    stack.remove(c.destroy());
                    if (!closing && !stack.isEmpty() && stopped.remove(stack.get(stack.size() - 1))) {
                        stack.get(stack.size() - 1).restart().resume();
                    }
                    moved = true;
                }
            }
            closing = false;
            ShadowActivity.PermissionsRequest r = screen() == null ? null : shadowOf(screen()).getLastRequestedPermission();
            if (r != null && !asked.contains(r)) {
                asked.add(r);
                shadowOf(app).grantPermissions(r.requestedPermissions);
                // Each permission request is granted in full at its first ask, with no dialog: the
                // grant is recorded, and the new int array is all zeros, which is
                // PackageManager.PERMISSION_GRANTED for every entry; on a device the user may
                // deny.
                screen().onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[r.requestedPermissions.length]);
                news.add("asked for " + String.join(", ", r.requestedPermissions) + ": allowed");
                moved = true;
            }
            looper().idle();
        }
    }

    private static boolean busy() {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http")
                || t.getState() == Thread.State.RUNNABLE && t.getName().matches("(OkHttp Dispatcher|glide-|AsyncTask #).*"));
    }

    /** Runs the main looper in step with real time until background work settles (at boot: till the hand-over is due). */
    private void settle(boolean handOver) {
        long end = System.currentTimeMillis() + 30000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; LockSupport.parkNanos(10_000_000)) {
            looper().idleFor(Duration.ofMillis(10));
            for (View w : windows()) {
                w.draw(new Picture().beginRecording(w.getWidth(), w.getHeight())); // a frame: scrolls and drawers move on
            }
            follow();
            boolean waiting = busy() || !looper().isIdle() || handOver && looper().getNextScheduledTaskTime().isZero();
            quiet = waiting ? 0 : quiet + 1;
        }
    }

    /** Activity.finishAffinity() closes the task (robolectric.properties: shadows=phone.Phone$Task). */
    @Implements(Activity.class)
    public static class Task extends ShadowActivity {
        @Override
        @Implementation
        protected void finishAffinity() {
            // The flag makes follow() pause, stop and destroy every activity on this harness's
            // stack, whatever its affinity; the platform's finishAffinity finishes only this
            // activity and those below it in the task that share its affinity.
            closing = true;
            super.finishAffinity();
        }
    }

    /** The phone's media scanner reports each scanned file back (robolectric.properties: shadows=phone.Phone$Scanner). */
    @Implements(android.media.MediaScannerConnection.class)
    public static class Scanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                       android.media.MediaScannerConnection.OnScanCompletedListener callback) {
            // The callback runs at once on the calling thread with a file Uri for each path, and
            // nothing is scanned; the platform's scanFile works asynchronously and reports the
            // content Uri the media store gave the file, or null if the scan failed.
            for (String path : paths) {
                if (callback != null) {
                    callback.onScanCompleted(path, android.net.Uri.fromFile(new File(path)));
                }
            }
        }
    }
}
