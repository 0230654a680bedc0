/*
 * Keeps its own back stack of activity controllers, so screens pause, stop, restart, resume and
 * are destroyed in the order Android would drive them. run launches the app, then for each step
 * acts on the front activity and lets the main looper run. After that it pops the front screen if
 * it finished and opens every activity it started. show then prints the visible texts and renders
 * the front window into a PNG, with any showing dialog drawn over it.
 */
package apps.appliedthinking.himymtrivia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start: Robolectric is the host. It launches the activity that the manifest names as
 * launcher, then does the steps of the system property "steps" (comma separated): a view id name
 * taps that view, "back" sends the back key, "wait:N" lets N seconds pass, "ok" presses the
 * positive button of the dialog on show. After the launch and after each step it prints the texts
 * on screen and writes target/screen-N.png. Not part of the test run; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	private final PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
	/**
	 * The front screen is at the head: open pushes and run pops, so the deque mirrors the task's
	 * back stack.
	 */
	private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

	@Test
	public void run() throws Exception {
		String packageName = RuntimeEnvironment.getApplication().getPackageName();
		System.out.println("== 0: launch");
		open(packageManager.getLaunchIntentForPackage(packageName));
		show(0);
		// With no property set, the split gives one empty string, which the loop skips, so only
		// the launch is shown.
		String[] steps = System.getProperty("steps", "").split(",");
		for (int n = 0; n < steps.length; n++) {
			String step = steps[n].trim();
			if (step.isEmpty()) {
				continue;
			}
			System.out.println("== " + (n + 1) + ": " + step);
			Activity front = screens.peek().get();
			if (step.equals("back")) {
				// Both events are needed: the down event starts tracking the back key and the up
				// event triggers the back handling.
				front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			} else if (step.startsWith("wait:")) {
				// For example, wait:20 advances the main looper's clock by 20 seconds, running
				// every delayed message due in that span.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(step.substring(5))));
			} else if (step.equals("ok")) {
				((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			} else {
				front.findViewById(front.getResources().getIdentifier(step, "id", packageName)).performClick();
			}
			// Runs the work the step posted, such as a finish or a new dialog, before the screen's
			// state is read.
			shadowOf(Looper.getMainLooper()).idle();
			// A finishing front screen runs the rest of its lifecycle, and the one beneath is
			// restarted and resumed, as when Android returns to it.
			if (front.isFinishing()) {
				screens.pop().pause().stop().destroy();
				if (!screens.isEmpty()) {
					screens.peek().restart().resume();
				}
			}
			// Drains every started intent, not just the last; each one that stays in the app is
			// pushed, so the last one started ends on top.
			for (Intent started; (started = shadowOf(front).getNextStartedActivity()) != null; ) {
				open(started);
			}
			show(n + 1);
		}
	}

	/** Starts the activity of this app that the intent resolves to, or prints an intent that leaves it. */
	private void open(Intent intent) throws Exception {
		ResolveInfo info = packageManager.resolveActivity(intent, 0);
		// A store or home intent resolves to no activity of this app, so it is only printed and
		// the stack is left as it is.
		if (info == null || !info.activityInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
			System.out.println("leaves the app: " + intent.toUri(0));
			return;
		}
		if (!screens.isEmpty()) {
			screens.peek().pause().stop();
		}
		Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		screens.push(Robolectric.buildActivity(type, intent).setup());
	}

	private void show(int n) throws Exception {
		if (screens.isEmpty()) {
			System.out.println("(no screen of the app is open)");
			return;
		}
		View screen = screens.peek().get().getWindow().getDecorView();
		texts(screen);
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		screen.draw(canvas);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			View window = dialog.getWindow().getDecorView();
			System.out.println("-- dialog");
			texts(window);
			canvas.drawColor(0x99000000);
			// Centres the dialog; for example, a 600-wide dialog on a 1080-wide screen is drawn
			// from x 240.
			canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
			window.draw(canvas);
		}
		try (FileOutputStream out = new FileOutputStream("target/screen-" + n + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private static void texts(View view) {
		// Hidden views and their whole subtrees are skipped, so only text a user could see is
		// printed.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
