/*
 * Checks the menu screens reached from a game: submitting a score on screen 16, the high-score
 * table on 17, New Game from the in-game menu and the paused picture. Each test starts from a new
 * player named Ann and drives keys through the Emulator, then reads the fields of MenuScreen,
 * GameScreen and Lohas directly.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;

import org.junit.After;
import org.junit.Test;

import org.microemu.MIDletBridge;

// Menu screens 16 and 17, the high-score table, New Game and pause.
public class MenuTest
{
	private final Emulator emu = new Emulator();

	@After
	public void close()
	{
		emu.close();
	}

	@Test
	public void fullBarsSubmitTheScore()
	{
		emu.newPlayer("Ann");
		emu.toDayScreen();
		GameScreen game = emu.game();
		// A top score set only in memory; after ScoreStore.save sorts best first it stays in slot
		// 0 and the new score lands in slot 1.
		emu.app.menuScreen.highScores[0] = 20000;
		game.healthBar = game.funBar = game.friendshipBar = game.energyBar = 3850;
		emu.until(() -> game.sceneState == 999 && game.panelReady == 1);
		emu.press(Canvas.FIRE);
		emu.until(() -> emu.app.display.getCurrent() == emu.app.menuScreen);
		assertEquals(16, Lohas.nextScreen);
		emu.press(Canvas.FIRE);
		// The submitted 15400 is four times 3850; it beat slot 5's 0, so keyPressed put it there
		// and save sorted it up to slot 1.
		assertEquals(17, Lohas.nextScreen);
		assertEquals(15400, emu.app.menuScreen.highScores[1]);
		assertEquals("Ann", emu.app.menuScreen.highScoreNames[1]);
		emu.press(Canvas.FIRE);
		assertEquals(15, Lohas.nextScreen);
	}

	@Test
	public void highScoresFromTheSoftKeyAndTheMainMenu()
	{
		emu.newPlayer("Ann");
		emu.toDayScreen();
		emu.key(-7);
		emu.until(() -> emu.app.display.getCurrent() == emu.app.menuScreen);
		assertEquals(17, Lohas.nextScreen);
		emu.press(Canvas.FIRE);
		assertEquals(15, Lohas.nextScreen);
		// showNotify resets the selection to Play, so one DOWN picks High Scores.
		emu.press(Canvas.DOWN);
		emu.press(Canvas.FIRE);
		assertEquals(17, Lohas.nextScreen);
	}

	@Test
	public void newGameFromTheInGameMenu()
	{
		emu.newPlayer("Ann");
		emu.toDayScreen();
		emu.activity(Emulator.HEALTH, 0);
		emu.key(-6);
		emu.press(Canvas.DOWN);
		emu.press(Canvas.FIRE);
		// The TextBox is opened by the MIDlet's repaint loop rather than by the key handler, so
		// the test waits for it frame by frame.
		emu.until(() -> emu.app.display.getCurrent() instanceof TextBox);
		emu.enterName("");
		assertTrue("an empty name is refused", emu.app.display.getCurrent() instanceof TextBox);
		emu.enterName("Bob");
		emu.until(() -> emu.app.display.getCurrent() == emu.game());
		emu.until(() -> emu.game().sceneState == 111);
		GameScreen game = emu.game();
		assertEquals(1, game.dayNumber);
		assertEquals(0, game.healthBar + game.starLevel + game.healthRepeatsA + game.activityCount);

		emu.restart();
		// newGame calls saveGame and saveScores before showing the game, so Bob's empty progress
		// survives the restart.
		assertEquals("saved at once", "Bob", emu.game().playerName);
		assertEquals(0, emu.game().healthBar);
	}

	@Test
	public void pausedGameShowsPausedUntilShownAgain() throws Exception
	{
		emu.newPlayer("Ann");
		emu.toDayScreen();
		GameScreen game = emu.game();
		MIDletBridge.getMIDletAccess(emu.app).pauseApp();
		Image image = Image.createImage(game.getWidth(), game.getHeight());
		// The paused frame is painted into an off-screen image so its pixels can be read: a
		// 30-pixel strip across the middle must start black and hold some white text pixel.
		game.paint(image.getGraphics());
		int[] strip = new int[game.getWidth() * 30];
		image.getRGB(strip, 0, game.getWidth(), 0, game.getHeight() / 2 - 15, game.getWidth(), 30);
		assertEquals(0xff000000, strip[0]);
		boolean text = false;
		for (int i = 0; i < strip.length; i++)
			text |= strip[i] == 0xffffffff;
		assertTrue("PAUSED", text);

		// startApp on a running MIDlet only sets the current screen again; the test then waits for
		// paused to clear and plays normally.
		MIDletBridge.getMIDletAccess(emu.app).startApp();
		emu.until(() -> !game.paused);
		assertEquals(46, emu.activity(Emulator.HEALTH, 0));
	}
}
