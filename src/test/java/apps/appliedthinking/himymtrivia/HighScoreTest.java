/*
 * Tests the high-score screen, which each test reaches by resolving an intent action through the
 * manifest rather than naming its class, so a broken intent filter fails here too. The tests check
 * the shown score against what AppPreferences holds, and where the screen's two buttons send the
 * user.
 */
package apps.appliedthinking.himymtrivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HighScoreTest {

	private static Activity open() throws ClassNotFoundException {
		return Screens.open(new Intent("apps.appliedthinking.himymtrivia.HIGHSCORE"));
	}

	private static String shownScore(Activity highScore) {
		return ((TextView) highScore.findViewById(R.id.high)).getText().toString().trim();
	}

	@Test
	public void showsZeroOnAFirstRunThenTheStoredScore() throws Exception {
		// A fresh Robolectric run starts with empty preferences, so the text must end in a space
		// and 0; matching only the end leaves any label before the number free to change.
		assertTrue(shownScore(open()).endsWith(" 0"));

		// The score is saved through the same preferences class the app reads, and a new screen
		// instance is opened, so this shows the score is read when the screen is created.
		new AppPreferences(RuntimeEnvironment.getApplication()).saveInt(35);
		assertTrue(shownScore(open()).endsWith(" 35"));
	}

	@Test
	public void rateOpensTheStoreAndPlayStartsARound() throws Exception {
		Activity highScore = open();

		highScore.findViewById(R.id.brate).performClick();
		Intent store = shadowOf(highScore).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=apps.appliedthinking.himymtrivia", store.getDataString());
		highScore.findViewById(R.id.bppplay).performClick();
		assertEquals(Trivia.class, Screens.next(highScore).getClass());
	}
}
