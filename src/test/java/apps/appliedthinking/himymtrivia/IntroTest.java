package apps.appliedthinking.himymtrivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

	/** Opens the activity that the manifest resolves the intent to, as Android would. */
	static Activity open(Intent intent) throws ClassNotFoundException {
		Application app = RuntimeEnvironment.getApplication();
		ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
		Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void launcherOpensTheMenuWithAWordOnEveryButton() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Activity menu = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));

		assertEquals(Intro.class, menu.getClass());
		for (int id : new int[] {R.id.bTrivia, R.id.bhighs, R.id.bMore, R.id.bExit}) {
			assertFalse(((Button) menu.findViewById(id)).getText().toString().trim().isEmpty());
		}
	}
}
