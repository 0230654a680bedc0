/*
 * Tests a trivia round, opened through its manifest action, by reading the screen and the static
 * Trivia.right, which holds the name that answers the current quote. tap picks a button by
 * comparing its text with that name. idle advances the main looper's clock, which drives the
 * countdown and the end-of-round dialog. The tests cover scoring, sounds and pictures after a tap,
 * that each question is well formed, and what the end of a round shows, stores and cancels.
 */
package apps.appliedthinking.himymtrivia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TriviaTest {

	/**
	 * Maps each answer name to the portrait resource the screen should show for that speaker.
	 */
	private static final Map<String, Integer> PORTRAITS = Map.of("Marshall", R.drawable.charlie,
			"Lily", R.drawable.marcy, "Barney", R.drawable.hank, "Ted", R.drawable.becca);
	private static final int[] ANSWERS = {R.id.button1, R.id.button2, R.id.button3, R.id.button4};

	private static Trivia open() throws ClassNotFoundException {
		return (Trivia) Screens.open(new Intent("apps.appliedthinking.himymtrivia.TRIVIA"));
	}

	/** Taps a button whose name is, or is not, the right one. */
	private static void tap(Trivia trivia, boolean right) {
		// If no button matches the wanted case, nothing is tapped and the test goes on unchanged.
		for (int id : ANSWERS) {
			Button button = (Button) trivia.findViewById(id);
			if (button.getText().toString().equals(Trivia.right) == right) {
				button.performClick();
				return;
			}
		}
	}

	private static String text(Trivia trivia, int id) {
		return ((TextView) trivia.findViewById(id)).getText().toString();
	}

	private static int image(Trivia trivia, int id) {
		return shadowOf(((ImageView) trivia.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	public void tapsScoreSoundShowTheSpeakerAndLoadTheNextQuestion() throws Exception {
		Trivia trivia = open();
		// Read before the tap, since a tap loads the next question and changes Trivia.right.
		String speaker = Trivia.right;
		((TextView) trivia.findViewById(R.id.textView1)).setText("");

		tap(trivia, true);
		assertEquals("10", text(trivia, R.id.tvPoints));
		assertTrue(shadowOf(trivia.soundPool).wasResourcePlayed(R.raw.ding));
		assertEquals(R.drawable.isright, image(trivia, R.id.ivRW));
		assertEquals((int) PORTRAITS.get(speaker), image(trivia, R.id.ivCMHB));
		assertTrue(text(trivia, R.id.textView1).length() > 0);

		speaker = Trivia.right;
		tap(trivia, false);
		// One right tap gave 10 from a fresh 0; this wrong tap takes 5 off, leaving 5.
		assertEquals("5", text(trivia, R.id.tvPoints));
		assertTrue(shadowOf(trivia.soundPool).wasResourcePlayed(R.raw.beep));
		assertEquals(R.drawable.isfalse, image(trivia, R.id.ivRW));
		assertEquals((int) PORTRAITS.get(speaker), image(trivia, R.id.ivCMHB));
	}

	@Test
	public void wrongTapAtZeroStaysAtZero() throws Exception {
		Trivia trivia = open();

		tap(trivia, false);
		// A wrong tap takes 5 off, yet at 0 it leaves 0, so the score does not go below zero.
		assertEquals("0", text(trivia, R.id.tvPoints));
	}

	@Test
	public void everyQuestionPairsItsQuoteWithOneOfFourDistinctNames() throws Exception {
		Trivia trivia = open();
		Map<String, String[]> quotes = Map.of("Marshall", trivia.CharlieQ, "Lily", trivia.MarcyQ,
				"Barney", trivia.HankQ, "Ted", trivia.BeccaQ);

		for (int question = 0; question < 100; question++) {
			String[] names = new String[ANSWERS.length];
			for (int i = 0; i < ANSWERS.length; i++) {
				names[i] = text(trivia, ANSWERS[i]);
			}
			// Sorting makes the check independent of button order: all four names must appear,
			// each exactly once.
			Arrays.sort(names);
			assertArrayEquals(new String[] {"Barney", "Lily", "Marshall", "Ted"}, names);
			// The quote must come from the array of the right speaker, so a quote paired with a
			// wrong answer fails.
			assertTrue(Arrays.asList(quotes.get(Trivia.right)).contains(text(trivia, R.id.textView1)));
			tap(trivia, question % 2 == 0);
		}
	}

	@Test
	public void roundCountsDownThenTellsTheScoreSavesItAndOkOpensTheMenu() throws Exception {
		Trivia trivia = open();
		tap(trivia, true);

		idle(20);
		// After 20 seconds the counter reads 39; another 40 seconds, 60 in all, ends the round.
		assertEquals("39", text(trivia, R.id.tvCounter));
		idle(40);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Time Is Up", shadowOf(dialog).getTitle().toString());
		// A score above the stored one, which is 0 on a fresh run, gets the new-highscore message
		// and is saved.
		assertEquals("Congratulations!!! New Highscore: 10 points", shadowOf(dialog).getMessage().toString());
		assertEquals(10, new AppPreferences(RuntimeEnvironment.getApplication()).getInt());

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		assertEquals(Intro.class, Screens.next(trivia).getClass());
	}

	@Test
	public void endOfRoundKeepsAStoredScoreThatIsNotLower() throws Exception {
		AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
		// With 10 stored, a round scoring 0 and one scoring an equal 10 both get the plain message
		// and leave the stored 10.
		prefs.saveInt(10);

		open();
		idle(60);
		assertEquals("Congratulations! Your score is 0 points.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(10, prefs.getInt());

		tap(open(), true);
		idle(60);
		assertEquals("Congratulations! Your score is 10 points.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(10, prefs.getInt());
	}

	@Test
	public void backOrLeavingTheScreenCancelsTheRoundSoNoDialogFollows() throws Exception {
		Trivia trivia = open();

		trivia.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		trivia.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(trivia.isFinishing());
		idle(60);
		// Back finishes the activity, and 60 more seconds bring no dialog, so the round does not
		// end on its own later.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// Pausing, stopping and destroying the screen without a back press must also stop the
		// round.
		Robolectric.buildActivity(Trivia.class).setup().pause().stop().destroy();
		idle(60);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
