import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;

// Runs the real Lohas MIDlet in MicroEmulator's headless device and plays it through the
// emulator's event queue, so keys and frames are serialized with the game's own repaints.
final class Emulator implements EmulatorContext
{
	static final int HEALTH = 0, FRIENDSHIP = 1, ENERGY = 2, FUN = 3;

	private final DisplayComponent displayComponent = new NoUiDisplayComponent();
	private final InputMethod inputMethod = new J2SEInputMethod();
	private final DeviceDisplay deviceDisplay = new J2SEDeviceDisplay(this);
	private final FontManager fontManager = new J2SEFontManager();
	private final Common common = new Common(this);
	Lohas app;
	private int corner;	// the game's slideIndex: a new GameScreen starts at the health corner

	Emulator()
	{
		// "--rms memory" keeps record stores in memory rather than in files.
		common.initParams(new ArrayList<String>(Arrays.asList("--usesystemclassloader", "--rms", "memory", "Lohas")),
				new DeviceEntry("Default device", null, "org/microemu/device/default/device.xml", true), J2SEDevice.class);
		start();
	}

	public DisplayComponent getDisplayComponent() { return displayComponent; }
	public InputMethod getDeviceInputMethod() { return inputMethod; }
	public DeviceDisplay getDeviceDisplay() { return deviceDisplay; }
	public FontManager getDeviceFontManager() { return fontManager; }
	public InputStream getResourceAsStream(String name) { return getClass().getResourceAsStream(name); }
	public boolean platformRequest(String url) { return false; }

	private void start()
	{
		common.initMIDlet(true);
		app = (Lohas) MIDletBridge.getCurrentMIDlet();
		corner = HEALTH;
		// Waits until startApp has put the main menu on screen.
		until(() -> app.display.getCurrent() == app.menuScreen);
	}

	/** Exits as the in-game menu does, so the game's repaint thread stops. */
	void close()
	{
		app.destroyApp(false);
		app.notifyDestroyed();
	}

	/** Exits, then starts the MIDlet again on the same record store. */
	void restart()
	{
		close();
		start();
	}

	/** Saves the game as last played daysBack days ago and starts it again. */
	void reopenAfter(int daysBack)
	{
		app.lastDay = Lohas.today() - daysBack;
		app.saveGame();
		app.saveScores();
		restart();
	}

	GameScreen game()
	{
		return app.gameScreen;
	}

	/** A key press, queued as the emulator queues a real one, and waited for. */
	void key(int keyCode)
	{
		// Goes through the emulator's display access, as a real key would, so the game's
		// keyPressed runs on the event thread.
		MIDletBridge.getMIDletAccess(app).getDisplayAccess().keyPressed(keyCode);
		settle();
	}

	/** Waits until the emulator's event queue has handled what was put in it so far. */
	private void settle()
	{
		final boolean[] done = { false };
		// callSerially runs after the events already queued, so once it has run, every key before
		// it has been handled.
		app.display.callSerially(() -> { synchronized (done) { done[0] = true; done.notify(); } });
		synchronized (done)
		{
			// a MIDlet that has exited runs no more events
			if (!done[0])
				try { done.wait(2000); } catch (InterruptedException ex) { throw new RuntimeException(ex); }
		}
	}

	void press(int gameAction)
	{
		// The key code for a game action comes from the current canvas, so this fails while a
		// TextBox is current.
		key(((Canvas) app.display.getCurrent()).getKeyCode(gameAction));
	}

	/** Paints the current screen, one frame at a time, until the condition holds. */
	void until(BooleanSupplier condition)
	{
		// At most 5000 frames, then the assertion fails and reports the scene state.
		for (int i = 0; i < 5000 && !condition.getAsBoolean(); i++)
			frame();
		assertTrue("condition not reached in state " + game().sceneState, condition.getAsBoolean());
	}

	/** Paints one frame of the current screen, as the game's repaint thread does. */
	void frame()
	{
		// Only a canvas can be painted. With a TextBox current, a 1 ms sleep lets time pass
		// between checks.
		Displayable current = app.display.getCurrent();
		if (current instanceof Canvas)
		{
			((Canvas) current).repaint();
			((Canvas) current).serviceRepaints();
		}
		else
			try { Thread.sleep(1); } catch (InterruptedException ex) { throw new RuntimeException(ex); }
	}

	/** Main menu Play, as a new player named name. */
	void newPlayer(String name)
	{
		press(Canvas.FIRE);
		until(() -> app.display.getCurrent() instanceof TextBox);
		enterName(name);
	}

	void enterName(String name)
	{
		TextBox box = (TextBox) app.display.getCurrent();
		box.setString(name);
		MIDletBridge.getMIDletAccess(app).getDisplayAccess().commandAction(new Command("OK", Command.OK, 1), box);
		settle();
		// newGame makes a fresh GameScreen, which starts at the health corner.
		corner = HEALTH;
	}

	/** From the main menu or a greeting, on to the day screen. */
	void toDayScreen()
	{
		if (app.display.getCurrent() == app.menuScreen)
			press(Canvas.FIRE);
		until(() -> app.display.getCurrent() == game());
		// FIRE goes through each panel until the day screen, state 1; state 0 is waited out.
		while (game().sceneState != 1)
		{
			until(() -> game().panelReady == 1 && game().sceneState != 0);
			if (game().sceneState != 1)
				press(Canvas.FIRE);
		}
	}

	/** Walks to a category's corner, plays menu row row, and returns the state it showed. */
	int activity(int category, int row)
	{
		until(() -> game().panelReady == 1 && atCorner());
		// Corners are health top left, friendship top right, energy bottom right and fun bottom
		// left. corner ^ 1 is the neighbour in the same row, and 3 - corner the one in the same
		// column. For example, health to energy is RIGHT to friendship, then UP to energy.
		if (category != corner && category != 3 - corner)
			move(Canvas.RIGHT, corner ^ 1);
		if (category != corner)
			move(Canvas.UP, 3 - corner);
		press(Canvas.FIRE);
		until(() -> game().panelState == 1 && game().panelReady == 1);
		for (int i = 0; i < row; i++)
		{
			press(Canvas.DOWN);
			until(() -> game().panelReady == 1);
		}
		press(Canvas.FIRE);
		// Waits for a result panel: an improved round, a state ending in 5, or the refusal 99.
		until(() -> game().sceneState > 13 && game().panelReady == 1 && (game().lastRoundImproved == 1 || game().sceneState % 10 == 5 || game().sceneState == 99));
		int shown = game().sceneState;
		// One frame paints the panel before FIRE dismisses it.
		frame();
		press(Canvas.FIRE);
		until(() -> game().sceneState != shown);
		return shown;
	}

	/** A move on the day screen, waited for until the map has panned to the new corner. */
	private void move(int gameAction, int newCorner)
	{
		press(gameAction);
		corner = newCorner;
		until(() -> game().panelReady == 1 && atCorner());
	}

	private boolean atCorner()
	{
		// At a corner each offset is 0 or the screen size less the image size.
		int right = game().getWidth() - game().backgroundImage.getWidth();
		int bottom = game().getHeight() - game().backgroundImage.getHeight();
		return game().bgOffsetX == (corner == FRIENDSHIP || corner == ENERGY ? right : 0)
				&& game().bgOffsetY == (corner == ENERGY || corner == FUN ? bottom : 0);
	}
}
