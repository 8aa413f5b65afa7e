package com.quatelio.artfire;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Test helpers: what a person would see on the screen. */
public final class Screen {
    private Screen() {}

    /**
     * Taps the view as a person can: only when it is shown, laid out with a size and, once a scrolling parent has
     * brought it in as far as it can, inside its window.
     */
    public static boolean tap(View view) {
        Rect visible = new Rect();
        if (view.isShown() && view.getWidth() > 0 && view.getHeight() > 0) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        }
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(visible)) {
            throw new AssertionError("cannot tap " + view + ": shown " + view.isShown() + ", " + view.getWidth() + "x"
                    + view.getHeight() + " px, at " + visible.toShortString() + " of a window of "
                    + view.getRootView().getWidth() + "x" + view.getRootView().getHeight() + " px");
        }
        return view.performClick();
    }

    /**
     * Touches the middle of the view's shown part with a finger through its window, so that the click goes to what
     * takes a touch there: the view itself or, when it takes none (a picture), the parent that does.
     */
    public static void touch(View view) {
        Rect visible = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(visible)) {
            throw new AssertionError("cannot touch " + view + ": shown " + view.isShown() + " at " + visible.toShortString());
        }
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, visible.exactCenterX(), visible.exactCenterY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, visible.exactCenterX(), visible.exactCenterY(), 0));
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the view is shown with a size and all of it lies in its window. */
    public static boolean wholeInWindow(View view) {
        Rect shown = new Rect();
        return view.isShown() && view.getWidth() > 0 && view.getGlobalVisibleRect(shown)
                && shown.width() == view.getWidth() && shown.height() == view.getHeight();
    }

    /**
     * Drags a finger over the view by dy px (positive: down) through its window, as a person pulls a list to refresh,
     * pulls it up for the next page or scrolls it: the gesture starts inside the view's shown part, at its top third
     * for a drag down and its bottom third for a drag up, and the events go to the window's root.
     */
    public static void drag(View view, int dy) {
        Rect visible = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(visible) || visible.height() < Math.abs(dy) / 2) {
            throw new AssertionError("cannot drag " + view + " by " + dy + " px: shown " + view.isShown() + " at "
                    + visible.toShortString());
        }
        float x = visible.exactCenterX();
        float y = dy > 0 ? visible.top + visible.height() / 3f : visible.bottom - visible.height() / 3f;
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16, MotionEvent.ACTION_MOVE, x, y + dy * step / 10f, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 176, MotionEvent.ACTION_UP, x, y + dy, 0));
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls the page up as a finger does: to the end of its scroll view, then once more for its next page. */
    public static void pullUp(com.handmark.pulltorefresh.library.PullToRefreshScrollView pull) {
        while (pull.getRefreshableView().canScrollVertically(1)) {
            drag(pull, -400);
        }
        drag(pull, -400);
    }

    /** Texts of every shown TextView under root, in drawing order. */
    static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the view into a bitmap of its size (real pixels only in GraphicsMode NATIVE). */
    static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static File savePng(Bitmap bitmap, String name) throws IOException {
        File dir = new File(System.getProperty("screenshots.dir", "target/screenshots"));
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("PNG compression failed for " + file);
            }
        }
        return file.getAbsoluteFile();
    }

    /** How many distinct colours the bitmap has (1 for a blank one). */
    static int distinctColours(Bitmap bitmap) {
        java.util.Set<Integer> colours = new java.util.HashSet<>();
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                colours.add(bitmap.getPixel(x, y));
            }
        }
        return colours.size();
    }

    /**
     * Whether a Robolectric native runtime exists for this OS and CPU: android-all 15-robolectric-14663667-2
     * bundles native/OS/ARCH/libandroid_runtime (linux x86_64 and aarch64, mac, windows), which Robolectric
     * 4.18 loads; older set-ups used nativeruntime-dist-compat's librobolectric-nativeruntime.
     */
    static boolean nativeRuntimeAvailable() {
        String os = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
        String arch = System.getProperty("os.arch", "").toLowerCase(Locale.ROOT);
        String osDir = os.contains("linux") ? "linux" : os.contains("mac") ? "mac" : os.contains("win") ? "windows" : os;
        String archDir = arch.equals("amd64") || arch.equals("x86_64") ? "x86_64"
                : arch.equals("aarch64") || arch.equals("arm64") ? "aarch64" : arch;
        String ext = osDir.equals("windows") ? ".dll" : osDir.equals("mac") ? ".dylib" : ".so";
        String prefix = osDir.equals("windows") ? "" : "lib";
        ClassLoader loader = Screen.class.getClassLoader();
        String dir = "native/" + osDir + "/" + archDir + "/";
        return loader.getResource(dir + prefix + "android_runtime" + ext) != null
                || loader.getResource(dir + prefix + "robolectric-nativeruntime" + ext) != null;
    }
}
