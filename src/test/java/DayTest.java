/*
 * Plays a new player's first day through the Emulator helper: the main menu, the name box, the
 * opening map pan and welcome, and then activities at the four corners. Each test builds its own
 * Emulator, and the @After method shuts the MIDlet down so its repaint loop ends.
 * Emulator.activity returns the scene state of the result panel it stopped on, so most asserted
 * numbers are those states, checked next to the bars, counters and flags the game left behind.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.TextBox;

import org.junit.After;
import org.junit.Test;

import org.microemu.MIDletBridge;

// A new player's day: menu, name, intro, the four corners, the activities and their rules.
public class DayTest
{
	private final Emulator emu = new Emulator();

	@After
	public void close()
	{
		emu.close();
	}

	@Test
	public void newPlayerPlaysADay()
	{
		// startApp sets nextScreen to 15, so a fresh start shows the main menu.
		assertEquals(15, Lohas.nextScreen);
		emu.press(Canvas.FIRE);
		emu.until(() -> emu.app.display.getCurrent() instanceof TextBox);
		// commandAction trims the name, so two spaces become empty and the TextBox stays current.
		emu.enterName("  ");
		assertTrue("an empty name is refused", emu.app.display.getCurrent() instanceof TextBox);
		emu.enterName("Ann");
		emu.until(() -> emu.app.display.getCurrent() == emu.game());
		GameScreen game = emu.game();
		assertEquals(1, game.dayNumber);

		// the map pans round and back, then the welcome
		emu.until(() -> game.bgOffsetX < 0 && game.bgOffsetY < 0);
		// The pan is seen first going negative on both axes and then back at offset 0,0 once the
		// welcome panel is ready.
		emu.until(() -> game.sceneState == 111 && game.panelReady == 1);
		assertEquals(0, game.bgOffsetX);
		assertEquals(0, game.bgOffsetY);
		assertEquals("Welcome to Central Park,", emu.app.menuScreen.messageLines[0]);
		emu.toDayScreen();

		assertEquals(37, emu.activity(Emulator.FRIENDSHIP, 1));
		// Any value from 16 to 20 is accepted here.
		assertTrue(game.pointsEarned >= 16 && game.pointsEarned <= 20);
		assertEquals(game.pointsEarned, game.friendshipBar);
		assertEquals(1, game.sceneState);
		// With one activity played, the total matches the friendship bar.
		assertEquals(game.friendshipBar, game.totalScore);
	}

	@Test
	public void repeatsAndTheDailyLimit()
	{
		emu.newPlayer("Ann");
		emu.toDayScreen();
		for (int i = 0; i < 4; i++)
			assertEquals(46, emu.activity(Emulator.HEALTH, 0));
		int bar = emu.game().healthBar;
		// The fifth health activity shows state 25 and leaves the health bar as it was.
		assertEquals("the fifth time is a repeat", 25, emu.activity(Emulator.HEALTH, 0));
		assertEquals(bar, emu.game().healthBar);
		assertEquals(56, emu.activity(Emulator.FUN, 0));
		assertEquals(26, emu.activity(Emulator.ENERGY, 0));
		assertEquals("a seventh activity is refused", 99, emu.activity(Emulator.ENERGY, 1));
		assertEquals("Hi, Ann", emu.app.menuScreen.messageLines[0]);
		// Seven activities were tried: five health, one fun, one energy; the count is 6, so the
		// repeat counted and the refused seventh did not.
		assertEquals(6, emu.game().activityCount);
	}

	@Test
	public void categoryTotalOfThreeStillEarnsPoints()
	{
		emu.newPlayer("Ann");
		emu.toDayScreen();
		for (int i = 0; i < 3; i++)
			emu.activity(Emulator.FUN, i);
		int bar = emu.game().funBar;
		// A restart on the same day keeps the round, because loadGame only resets it when today is
		// later than lastDay, so row 3 is the fourth fun activity.
		emu.restart();
		emu.toDayScreen();
		assertEquals(59, emu.activity(Emulator.FUN, 3));
		assertTrue(emu.game().pointsEarned >= 16 && emu.game().pointsEarned <= 20);
		assertEquals(bar + emu.game().pointsEarned, emu.game().funBar);
	}

	@Test
	public void varietyBonusAfterFourCategoriesInARow()
	{
		emu.newPlayer("Ann");
		emu.toDayScreen();
		emu.activity(Emulator.HEALTH, 0);
		emu.activity(Emulator.FRIENDSHIP, 0);
		emu.activity(Emulator.ENERGY, 0);
		GameScreen game = emu.game();
		int before = game.healthBar + game.friendshipBar + game.energyBar;
		emu.activity(Emulator.FUN, 0);
		assertEquals(166, game.sceneState);
		emu.until(() -> game.bonusFlag == 2);
		// The message gives the split: fun's own points plus 5 on each of the four bars, 20 in
		// all.
		assertEquals("fun's points and 5 on each bar", before + game.pointsEarned + 20,
				game.healthBar + game.friendshipBar + game.energyBar + game.funBar);
		emu.press(Canvas.FIRE);
		emu.until(() -> game.sceneState == 1);
	}

	@Test
	public void repeatingFunBreaksTheStreak()
	{
		emu.newPlayer("Ann");
		emu.toDayScreen();
		emu.activity(Emulator.HEALTH, 0);
		emu.activity(Emulator.FUN, 0);
		emu.activity(Emulator.FUN, 1);
		emu.activity(Emulator.ENERGY, 0);
		// The last four played are fun, fun, energy and friendship, so health is missing from them
		// and no bonus state shows.
		emu.activity(Emulator.FRIENDSHIP, 0);
		assertEquals(1, emu.game().sceneState);
		assertEquals(0, emu.game().bonusFlag);
	}

	@Test
	public void inGameMenu()
	{
		emu.newPlayer("Ann");
		emu.toDayScreen();
		GameScreen game = emu.game();
		// Key code -6 opens the in-game menu, as the menuOpen check shows.
		emu.key(-6);
		assertTrue(game.menuOpen);
		emu.press(Canvas.DOWN);
		emu.press(Canvas.DOWN);
		emu.press(Canvas.FIRE);
		assertEquals("Sound Off", 1, emu.app.soundSetting);
		emu.press(Canvas.UP);
		emu.press(Canvas.UP);
		emu.press(Canvas.FIRE);
		assertFalse("Continue", game.menuOpen);

		emu.key(-6);
		emu.press(Canvas.UP);
		emu.press(Canvas.UP);
		emu.key(-6);
		emu.until(() -> emu.app.display.getCurrent() == emu.app.menuScreen);
		assertEquals("Main Menu", 15, Lohas.nextScreen);

		emu.press(Canvas.FIRE);
		emu.until(() -> emu.app.display.getCurrent() == game);
		emu.press(Canvas.DOWN);
		emu.key(-6);
		// After Exit the MIDlet bridge no longer reports this app as the current MIDlet.
		assertNotSame("Exit", emu.app, MIDletBridge.getCurrentMIDlet());
	}
}
