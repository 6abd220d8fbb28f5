import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

// the MIDlet of Lohas game: builds the screens, keeps the saved game and repaints the current canvas
public final class Lohas extends MIDlet implements Runnable
{
	Display display;
	int displayWidth, displayHeight;
	GameFont font;
	MenuScreen menuScreen;
	GameScreen gameScreen;
	ScoreStore scoreStore;
	int soundSetting = 0;	//0 = sound on, 1 = sound off
	/**
	 * Static, so it outlives an exit and restart in the same VM; startApp sets it back to 15.
	 */
	static int nextScreen = 15;	//menu screen to show
	int lastDay = 0;	//the calendar day last played
	private Thread thread;	//repaints the current canvas

	//the savable global variables
	String savedStarLevel = "0";
	String savedRepeat1 = "0";
	String savedRepeat2 = "0";
	String savedRepeat3 = "0";
	String savedRepeat4 = "0";
	String savedRepeat5 = "0";
	String savedRepeat6 = "0";
	String savedRepeat7 = "0";
	String savedRepeat8 = "0";
	String savedRepeat9 = "0";
	String savedRepeat10 = "0";
	String savedRepeat11 = "0";
	String savedRepeat12 = "0";
	String savedRepeat13 = "0";
	String savedRepeat14 = "0";
	String savedRepeat15 = "0";
	String savedRepeat16 = "0";
	String savedBar1 = "0";
	String savedBar2 = "0";
	String savedBar3 = "0";
	String savedBar4 = "0";
	String savedActivityCount = "0";

	public final void startApp()
	{
		//started again after a pause: show the current screen again
		if (display != null)
		{
			// After a pause the display is already built. Show the same screen again, and return
			// so the screens, the saved game and the repaint thread are not made twice.
			display.setCurrent(display.getCurrent());
			return;
		}
		display = Display.getDisplay(this);
		menuScreen = new MenuScreen(this);
		menuScreen.setFullScreenMode(true);
		displayWidth = menuScreen.getWidth();
		displayHeight = menuScreen.getHeight();
		font = new GameFont();
		gameScreen = new GameScreen(this);
		gameScreen.setFullScreenMode(true);
		// ScoreStore.load fills menuScreen's arrays and loadGame fills gameScreen, so both screens
		// must exist before these two calls.
		scoreStore = new ScoreStore(this);
		scoreStore.load();
		loadGame();
		nextScreen = 15;
		display.setCurrent(menuScreen);
		// The thread starts last, so run never sees a null display or gameScreen.
		thread = new Thread(this);
		thread.start();
	}

	public final void pauseApp()
	{
		// Only the game screen is told; the repaint thread keeps running.
		gameScreen.paused = true;
	}

	public final void destroyApp(boolean unconditional)
	{
		// run checks this field, so its loop ends after the current sleep.
		thread = null;
		try
		{
			// music is null when no player could be made; the catch covers that as well.
			menuScreen.music.stop();
		}
		catch (Exception ex)
		{
		}
	}

	// repaint the current canvas about 20 times a second
	public final void run()
	{
		while (thread != null)
		{
			//New Game in the in-game menu sets screen mode 20
			if (gameScreen.screenMode == 20)
			{
				// Cleared before askName, so the next pass 50 ms later does not open a second name
				// box.
				gameScreen.screenMode = 0;
				menuScreen.askName();
			}
			Displayable current = display.getCurrent();
			if (current instanceof Canvas)
				((Canvas) current).repaint();
			try
			{
				// 50 ms between repaints gives at most 20 frames a second, and paint time slows it
				// further.
				Thread.sleep(50);
			}
			catch (InterruptedException ex)
			{
			}
		}
	}

	// start a new game for the named player: day 1, the intro pan and the new-player welcome
	final void newGame(String name)
	{
		// A fresh GameScreen, so every bar, repeat, star and count starts from its field default.
		gameScreen = new GameScreen(this);
		gameScreen.setFullScreenMode(true);
		gameScreen.playerName = name;
		gameScreen.dayNumber = 1;
		// Saved at once, so an exit now still finds this player on the next start.
		lastDay = today();
		saveGame();
		saveScores();
		display.setCurrent(gameScreen);
	}

	// copy the player's progress into the saved strings and write them
	final void saveGame()
	{
		savedStarLevel = "" + gameScreen.starLevel;
		savedRepeat1 = "" + gameScreen.healthRepeatsA;
		savedRepeat2 = "" + gameScreen.healthRepeatsB;
		savedRepeat3 = "" + gameScreen.healthRepeatsC;
		savedRepeat4 = "" + gameScreen.healthRepeatsD;
		savedRepeat5 = "" + gameScreen.funRepeatsA;
		savedRepeat6 = "" + gameScreen.funRepeatsB;
		savedRepeat7 = "" + gameScreen.funRepeatsC;
		savedRepeat8 = "" + gameScreen.funRepeatsD;
		savedRepeat9 = "" + gameScreen.friendshipRepeatsA;
		savedRepeat10 = "" + gameScreen.friendshipRepeatsB;
		savedRepeat11 = "" + gameScreen.friendshipRepeatsC;
		savedRepeat12 = "" + gameScreen.friendshipRepeatsD;
		savedRepeat13 = "" + gameScreen.energyRepeatsA;
		savedRepeat14 = "" + gameScreen.energyRepeatsB;
		savedRepeat15 = "" + gameScreen.energyRepeatsC;
		savedRepeat16 = "" + gameScreen.energyRepeatsD;
		savedActivityCount = "" + gameScreen.activityCount;
		// The bars written here are the ones last copied by saveScores, not the current ones.
		writeGame();
	}

	// copy the four bars into the saved strings and write them
	final void saveScores()
	{
		savedBar1 = "" + gameScreen.healthBar;
		savedBar2 = "" + gameScreen.funBar;
		savedBar3 = "" + gameScreen.friendshipBar;
		savedBar4 = "" + gameScreen.energyBar;
		writeGame();
	}

	// write the saved strings with the player's name, the day number and the last day played
	private void writeGame()
	{
		// Record layout is the name, the day number and the last day, then these 22 strings in
		// this order. loadGame reads the same order, so both lists change together.
		String[] saved = { savedStarLevel, savedRepeat1, savedRepeat2, savedRepeat3, savedRepeat4,
				savedRepeat5, savedRepeat6, savedRepeat7, savedRepeat8, savedRepeat9, savedRepeat10,
				savedRepeat11, savedRepeat12, savedRepeat13, savedRepeat14, savedRepeat15, savedRepeat16,
				savedBar1, savedBar2, savedBar3, savedBar4, savedActivityCount };
		try
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			// writeUTF throws on a null name; the catch then leaves the previous record as it was.
			out.writeUTF(gameScreen.playerName);
			out.writeInt(gameScreen.dayNumber);
			out.writeInt(lastDay);
			for (int i = 0; i < saved.length; i++)
				out.writeUTF(saved[i]);
			// The "game" store keeps this one record, overwritten on each save.
			ScoreStore.writeRecord("game", bytes.toByteArray());
		}
		catch (Exception ex)
		{
			System.out.println("Error in game saving" + ex);
		}
	}

	// read a saved game back into GameScreen; on a later day a new round starts
	private void loadGame()
	{
		try
		{
			byte[] record = ScoreStore.readRecord("game");
			// With no record, GameScreen keeps its defaults and greetingState stays unset.
			if (record == null)
				return;	//a new player
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(record));
			gameScreen.playerName = in.readUTF();
			gameScreen.dayNumber = in.readInt();
			lastDay = in.readInt();
			savedStarLevel = in.readUTF();
			savedRepeat1 = in.readUTF();
			savedRepeat2 = in.readUTF();
			savedRepeat3 = in.readUTF();
			savedRepeat4 = in.readUTF();
			savedRepeat5 = in.readUTF();
			savedRepeat6 = in.readUTF();
			savedRepeat7 = in.readUTF();
			savedRepeat8 = in.readUTF();
			savedRepeat9 = in.readUTF();
			savedRepeat10 = in.readUTF();
			savedRepeat11 = in.readUTF();
			savedRepeat12 = in.readUTF();
			savedRepeat13 = in.readUTF();
			savedRepeat14 = in.readUTF();
			savedRepeat15 = in.readUTF();
			savedRepeat16 = in.readUTF();
			savedBar1 = in.readUTF();
			savedBar2 = in.readUTF();
			savedBar3 = in.readUTF();
			savedBar4 = in.readUTF();
			savedActivityCount = in.readUTF();
		}
		catch (Exception ex)
		{
			// A failure returns before any parsing, so GameScreen gets at most the name and the
			// day number read before it.
			System.out.println("Error in game loading" + ex);
			return;
		}
		// Parsing is outside the try, so a saved string that is not a number throws out of
		// loadGame.
		gameScreen.starLevel = Integer.parseInt(savedStarLevel);
		gameScreen.healthRepeatsA = Integer.parseInt(savedRepeat1);
		gameScreen.healthRepeatsB = Integer.parseInt(savedRepeat2);
		gameScreen.healthRepeatsC = Integer.parseInt(savedRepeat3);
		gameScreen.healthRepeatsD = Integer.parseInt(savedRepeat4);
		gameScreen.funRepeatsA = Integer.parseInt(savedRepeat5);
		gameScreen.funRepeatsB = Integer.parseInt(savedRepeat6);
		gameScreen.funRepeatsC = Integer.parseInt(savedRepeat7);
		gameScreen.funRepeatsD = Integer.parseInt(savedRepeat8);
		gameScreen.friendshipRepeatsA = Integer.parseInt(savedRepeat9);
		gameScreen.friendshipRepeatsB = Integer.parseInt(savedRepeat10);
		gameScreen.friendshipRepeatsC = Integer.parseInt(savedRepeat11);
		gameScreen.friendshipRepeatsD = Integer.parseInt(savedRepeat12);
		gameScreen.energyRepeatsA = Integer.parseInt(savedRepeat13);
		gameScreen.energyRepeatsB = Integer.parseInt(savedRepeat14);
		gameScreen.energyRepeatsC = Integer.parseInt(savedRepeat15);
		gameScreen.energyRepeatsD = Integer.parseInt(savedRepeat16);
		gameScreen.healthBar = Integer.parseInt(savedBar1);
		gameScreen.funBar = Integer.parseInt(savedBar2);
		gameScreen.friendshipBar = Integer.parseInt(savedBar3);
		gameScreen.energyBar = Integer.parseInt(savedBar4);
		gameScreen.activityCount = Integer.parseInt(savedActivityCount);
		gameScreen.greetingState = 1;	//a returning player

		//a later calendar day: the next day number, a new round, the days missed and a due star
		int today = today();
		// A clock set back to an earlier day changes nothing here.
		if (today > lastDay)
		{
			gameScreen.dayNumber++;
			gameScreen.resetRound();
			// Days with no play in between: last played 4 days ago gives 3, and yesterday gives 0.
			gameScreen.pendingPenalty = today - lastDay - 1;
			// 42 or more counted activities make a star due.
			if (gameScreen.activityCount >= 42)
				gameScreen.starBonusFlag = 1;
			lastDay = today;
			// Saved at once, so another start the same day does not begin another round.
			saveGame();
		}
	}

	// today's calendar day in the phone's local time, counted from 1 January 1970
	static int today()
	{
		// The local date is put at midnight GMT, so the division is exact and the number changes
		// at local midnight. For example, 2 January 1970 gives 86400000 ms, which is day 1.
		Calendar local = Calendar.getInstance();
		Calendar day = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		day.setTime(new Date(0));
		day.set(Calendar.YEAR, local.get(Calendar.YEAR));
		day.set(Calendar.MONTH, local.get(Calendar.MONTH));
		day.set(Calendar.DAY_OF_MONTH, local.get(Calendar.DAY_OF_MONTH));
		return (int) (day.getTime().getTime() / 86400000L);
	}
}
