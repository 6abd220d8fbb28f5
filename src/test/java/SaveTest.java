/*
 * Exercises the saved game and the calendar rules in Lohas.loadGame. Emulator.reopenAfter writes
 * lastDay as some days ago and restarts on the same record store, so loadGame sees a later day: it
 * adds one to the day number, resets the round, sets pendingPenalty to the days between, and
 * raises the star flag at 42 activities. The greeting panel is reached with play, and the tests
 * then check bars, repeats, stars and the high-score table.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.After;
import org.junit.Test;

// Saving and the calendar: a returning player, a new day, missed days, the gold star, the table.
public class SaveTest
{
	private final Emulator emu = new Emulator();

	@After
	public void close()
	{
		emu.close();
	}

	private void playSixActivities()
	{
		emu.newPlayer("Ann");
		emu.toDayScreen();
		emu.activity(Emulator.HEALTH, 0);
		emu.activity(Emulator.HEALTH, 1);
		emu.activity(Emulator.FUN, 0);
		emu.activity(Emulator.FUN, 1);
		emu.activity(Emulator.ENERGY, 0);
		emu.activity(Emulator.FRIENDSHIP, 2);
	}

	private static int[] progress(GameScreen game)
	{
		// The fields a same-day restart must bring back unchanged.
		return new int[] { game.dayNumber, game.starLevel, game.activityCount,
				game.healthBar, game.funBar, game.friendshipBar, game.energyBar,
				game.healthRepeatsA, game.healthRepeatsB, game.funRepeatsA, game.funRepeatsB,
				game.energyRepeatsA, game.friendshipRepeatsC };
	}

	/** Main menu Play, on to the greeting panel. */
	private void play(int greeting)
	{
		emu.press(Canvas.FIRE);
		emu.until(() -> emu.game().sceneState == greeting && emu.game().panelReady == 1);
		emu.frame();
	}

	@Test
	public void returningPlayerTheSameDay()
	{
		playSixActivities();
		int[] before = progress(emu.game());
		emu.restart();
		// The restart is on the same day, so loadGame restores these values and starts no new
		// round.
		assertArrayEquals(before, progress(emu.game()));
		play(112);
		assertEquals("Welcome back,", emu.app.menuScreen.messageLines[0]);
		assertEquals("Ann", emu.app.menuScreen.messageLines[1]);
		emu.toDayScreen();
		assertEquals("the day's limit holds", 99, emu.activity(Emulator.ENERGY, 1));
	}

	@Test
	public void aLaterDayStartsANewRound()
	{
		playSixActivities();
		emu.reopenAfter(1);
		GameScreen game = emu.game();
		assertEquals(2, game.dayNumber);
		// One day back gives today - lastDay - 1 = 0 missed days.
		assertEquals(0, game.pendingPenalty);
		assertEquals(0, game.healthRepeatsA + game.funRepeatsA + game.energyRepeatsA + game.friendshipRepeatsC);
		// loadGame saves after resetRound, so the zeroed health repeat is copied back into
		// savedRepeat1.
		assertEquals("0", emu.app.savedRepeat1);
		play(112);
		emu.toDayScreen();
		assertEquals(26, emu.activity(Emulator.ENERGY, 0));
	}

	@Test
	public void missedDaysLowerTheBars()
	{
		emu.newPlayer("Ann");
		emu.game().healthBar = emu.game().funBar = emu.game().friendshipBar = emu.game().energyBar = 100;
		emu.reopenAfter(4);
		// Four days back gives 4 - 1 = 3 missed days.
		assertEquals(3, emu.game().pendingPenalty);
		play(112);
		emu.press(Canvas.FIRE);
		emu.until(() -> emu.game().sceneState == 144 && emu.game().panelReady == 1);
		emu.press(Canvas.DOWN);
		emu.frame();
		// DOWN scrolls the message one line.
		assertEquals(1, emu.app.menuScreen.textOffset);
		emu.press(Canvas.UP);
		emu.press(Canvas.UP);
		emu.frame();
		// Two UPs push textOffset below zero; the frame lets drawLines clamp it back to 0.
		assertEquals(0, emu.app.menuScreen.textOffset);
		emu.until(() -> emu.game().pendingPenalty == 0);
		GameScreen game = emu.game();
		// Three missed days take each bar from 100 down to 40.
		assertArrayEquals(new int[] { 40, 40, 40, 40 }, new int[] { game.healthBar, game.funBar, game.friendshipBar, game.energyBar });

		emu.reopenAfter(6);
		play(112);
		emu.press(Canvas.FIRE);
		emu.until(() -> emu.game().sceneState == 144 && emu.game().pendingPenalty == 0);
		// Six days back gives 5 missed days, enough to bring every bar from 40 to 0.
		assertEquals(0, emu.game().healthBar + emu.game().funBar + emu.game().friendshipBar + emu.game().energyBar);
	}

	@Test
	public void goldStarAfterFortyTwoActivities()
	{
		emu.newPlayer("Ann");
		emu.game().activityCount = 42;
		emu.game().healthBar = 100;
		emu.reopenAfter(1);
		// loadGame raises the flag because activityCount reached 42.
		assertEquals(1, emu.game().starBonusFlag);
		play(112);
		emu.press(Canvas.FIRE);
		emu.until(() -> emu.game().sceneState == 155 && emu.game().panelReady == 1);
		emu.frame();
		assertEquals(1, emu.game().starLevel);
		assertEquals("Congratulations,", emu.app.menuScreen.messageLines[0]);
		emu.press(Canvas.FIRE);
		emu.until(() -> emu.game().sceneState == 1);
		assertEquals(0, emu.game().activityCount);
		assertEquals(200, emu.game().totalScore);

		emu.game().starLevel = 5;
		emu.game().activityCount = 42;
		emu.reopenAfter(1);
		emu.toDayScreen();
		// At star level 5, 42 activities and a new day bring no further star.
		assertEquals("no star after the fifth", 5, emu.game().starLevel);
	}

	@Test
	public void highScoresKeepTheirOrderAcrossARestart()
	{
		MenuScreen menu = emu.app.menuScreen;
		// Slot 5 is the one a new score goes into; save sorts 200 to the top, so the second save
		// of 300 yields 300, 200 and four zeros.
		menu.highScores[5] = 200;
		menu.highScoreNames[5] = "Bo";
		emu.app.scoreStore.save();
		menu.highScores[5] = 300;
		menu.highScoreNames[5] = "Cy";
		emu.app.scoreStore.save();
		emu.restart();
		menu = emu.app.menuScreen;
		assertArrayEquals(new int[] { 300, 200, 0, 0, 0, 0 }, menu.highScores);
		assertEquals("Cy", menu.highScoreNames[0]);
		assertEquals("Bo", menu.highScoreNames[1]);
	}
}
