/*
 * Tests the menu screen, reached through the package's launch intent as the system would start it.
 * Each test taps one menu button and inspects the intent the menu started. It either follows that
 * intent into an in-app screen through Screens or checks the store or home intent that leaves the
 * app. The last test checks that a MobFoxView banner lands in the ad layout of two screens.
 */
package apps.appliedthinking.himymtrivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.FrameLayout;

import com.mobfox.sdk.MobFoxView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

	@Test
	public void launcherOpensTheMenuWithAWordOnEveryButton() throws Exception {
		Activity menu = Screens.launcher();

		assertEquals(Intro.class, menu.getClass());
		// Only that each label has text is checked, not its wording, so relabelled buttons still
		// pass while an empty label fails.
		for (int id : new int[] {R.id.bTrivia, R.id.bhighs, R.id.bMore, R.id.bExit}) {
			assertFalse(((Button) menu.findViewById(id)).getText().toString().trim().isEmpty());
		}
	}

	@Test
	public void triviaAndHighScoreButtonsOpenTheirScreensThroughTheManifest() throws Exception {
		Activity menu = Screens.launcher();

		menu.findViewById(R.id.bTrivia).performClick();
		assertEquals(Trivia.class, Screens.next(menu).getClass());
		menu.findViewById(R.id.bhighs).performClick();
		assertEquals(HighScore.class, Screens.next(menu).getClass());
	}

	@Test
	public void moreAppsOpensTheStoreSearch() throws Exception {
		Activity menu = Screens.launcher();

		menu.findViewById(R.id.bMore).performClick();
		Intent store = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://search?q=pub:AppliedThinkingApps", store.getDataString());
	}

	@Test
	public void exitGoesHomeInANewTaskAndKeepsTheMenu() throws Exception {
		Activity menu = Screens.launcher();

		menu.findViewById(R.id.bExit).performClick();
		Intent home = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		// Comparing the whole flag set means the intent carries NEW_TASK and no other flag.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
		// Exit does not finish the menu, so coming back to the app shows it again.
		assertFalse(menu.isFinishing());
	}

	@Test
	public void bannerStandsInsideTheAdLayoutOfMenuAndHighScore() throws Exception {
		Activity menu = Screens.launcher();
		menu.findViewById(R.id.bhighs).performClick();
		Activity highScore = Screens.next(menu);

		for (Activity screen : new Activity[] {menu, highScore}) {
			FrameLayout ads = (FrameLayout) screen.findViewById(R.id.adwhirl_layout);
			// Exactly one child shows the banner was added once and nothing else sits in the
			// layout.
			assertEquals(1, ads.getChildCount());
			assertTrue(ads.getChildAt(0) instanceof MobFoxView);
		}
	}
}
