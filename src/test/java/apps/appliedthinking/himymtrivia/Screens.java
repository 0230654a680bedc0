/*
 * Opens app screens the way Android would: it resolves an intent through the package manager and
 * the merged manifest, then builds the resolved activity with Robolectric and drives it through
 * setup to resumed. next and launcher are shortcuts that feed open the last started intent or the
 * package's launch intent.
 */
package apps.appliedthinking.himymtrivia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens screens as the app joins them: through the manifest's resolution of an intent. */
final class Screens {

	private Screens() {}

	/** Opens the activity that the manifest resolves the intent to, as Android would. */
	static Activity open(Intent intent) throws ClassNotFoundException {
		// Gives null when no activity matches the intent, and the next line then throws a
		// NullPointerException, which fails the calling test.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Opens the activity that the given one started last. */
	static Activity next(Activity from) throws ClassNotFoundException {
		return open(shadowOf(from).getNextStartedActivity());
	}

	static Activity launcher() throws ClassNotFoundException {
		String packageName = RuntimeEnvironment.getApplication().getPackageName();
		return open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName));
	}
}
