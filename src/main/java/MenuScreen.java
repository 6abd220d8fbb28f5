import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

// class for the menu screens of Lohas game: 15 main menu, 16 submit score, 17 high scores
final class MenuScreen extends Canvas implements CommandListener
{
	Lohas app;
	Player music;
	Image tickImage;
	Image[] softKeyImages;
	int softKeyIndex = 0;	//label of the right soft key
	String[] messageLines;
	int textOffset = 0;	//first line drawn by drawLines
	/**
	 * Six slots. After ScoreStore.save sorts them, slot 0 is the best and slot 5 the lowest.
	 */
	int[] highScores = new int[6];
	String[] highScoreNames = { "", "", "", "", "", "" };

	private String[] menuItems = { "Play", "High Scores", "Exit" };
	private int menuSelection = 0;
	private boolean loading = false;
	private TextBox nameBox;

	public MenuScreen(Lohas app)
	{
		this.app = app;
		try
		{
			tickImage = Image.createImage("/tick.png");
			// A missing image leaves its field null; the error is printed and construction goes
			// on.
			softKeyImages = new Image[] { Image.createImage("/softkey.png") };
		}
		catch (Exception ex)
		{
			System.out.println("Error in image loading" + ex);
		}
		// a phone may have no sound device
		try
		{
			music = Manager.createPlayer(getClass().getResourceAsStream("/music.mid"), "audio/midi");
		}
		catch (Exception ex)
		{
		}
	}

	// the screen to show is read from Lohas.nextScreen
	public final void showNotify()
	{
		// Each time the menu is shown, the loading text is cleared and the selection goes back to
		// Play.
		loading = false;
		menuSelection = 0;
	}

	// show "Loading..." while the game screen loads its images
	public final void showLoading()
	{
		loading = true;
		repaint();
		// serviceRepaints waits for the paint, so the text is on screen before the images start
		// loading.
		serviceRepaints();
	}

	public final void paint(Graphics graphics)
	{
		int width = getWidth();
		graphics.setColor(65, 161, 51);
		graphics.fillRect(0, 0, width, getHeight());
		app.font.setStyle(1);
		// While loading, only this text is drawn, whatever nextScreen holds.
		if (loading)
		{
			app.font.drawString(graphics, "Loading...", width / 2, getHeight() / 2, Graphics.HCENTER | Graphics.TOP);
			return;
		}
		switch (Lohas.nextScreen)
		{
			case 15: //main menu
			{
				for (int i = 0; i < menuItems.length; i++)
				{
					if (i == menuSelection)
						graphics.drawImage(tickImage, width / 2 - 50, 80 + i * 30, Graphics.TOP | Graphics.LEFT);
					app.font.drawString(graphics, menuItems[i], width / 2, 80 + i * 30, Graphics.HCENTER | Graphics.TOP);
				}
				break;
			}
			case 16: //submit score
			{
				app.font.drawString(graphics, app.gameScreen.playerName, width / 2, 60, Graphics.HCENTER | Graphics.TOP);
				app.font.drawString(graphics, "Your score: " + app.gameScreen.totalScore, width / 2, 90, Graphics.HCENTER | Graphics.TOP);
				app.font.drawString(graphics, "Press FIRE to submit", width / 2, 150, Graphics.HCENTER | Graphics.TOP);
				break;
			}
			case 17: //high scores, best first
			{
				app.font.drawString(graphics, "HIGH SCORES", width / 2, 20, Graphics.HCENTER | Graphics.TOP);
				for (int i = 0; i < highScores.length; i++)
				{
					app.font.drawString(graphics, highScoreNames[i], 60, 60 + i * 25, Graphics.TOP | Graphics.LEFT);
					app.font.drawString(graphics, "" + highScores[i], width - 60, 60 + i * 25, Graphics.TOP | Graphics.RIGHT);
				}
				break;
			}
		}
	}

	public final void keyPressed(int keyCode)
	{
		int action = getGameAction(keyCode);
		switch (Lohas.nextScreen)
		{
			case 15:
			{
				// UP on the first row wraps to the last, and DOWN on the last row wraps to the
				// first.
				if (action == UP)
					menuSelection = (menuSelection <= 0) ? menuItems.length - 1 : menuSelection - 1;
				else if (action == DOWN)
					menuSelection = (menuSelection >= menuItems.length - 1) ? 0 : menuSelection + 1;
				else if (action == FIRE)
				{
					switch (menuSelection)
					{
						case 0:
							//a new player is asked for a name first
							if (app.gameScreen.playerName == null)
								askName();
							else
								app.display.setCurrent(app.gameScreen);
							break;
						case 1: Lohas.nextScreen = 17; break;
						// destroyApp stops the repaint thread and the music before the MIDlet
						// exits.
						case 2: app.destroyApp(false); app.notifyDestroyed(); break;
					}
				}
				break;
			}
			case 16:
			{
				if (action == FIRE)
				{
					//the score goes into slot 5 when it beats it
					if (app.gameScreen.totalScore > highScores[5])
					{
						// A score equal to slot 5 is not entered. For example, 15400 replaces a 0
						// here, and save then sorts it up the table.
						highScores[5] = app.gameScreen.totalScore;
						highScoreNames[5] = app.gameScreen.playerName;
						app.scoreStore.save();
					}
					// The table is shown whether or not the score went in.
					Lohas.nextScreen = 17;
				}
				break;
			}
			case 17:
			{
				if (action == FIRE)
					Lohas.nextScreen = 15;
				break;
			}
		}
		repaint();
	}

	// ask the player's name in a TextBox with an OK command
	final void askName()
	{
		// At most 12 characters.
		nameBox = new TextBox("Your name", "", 12, TextField.ANY);
		nameBox.addCommand(new Command("OK", Command.OK, 1));
		nameBox.setCommandListener(this);
		app.display.setCurrent(nameBox);
	}

	// OK with a name starts a new game; with an empty name the box keeps asking
	public final void commandAction(Command command, Displayable displayable)
	{
		// trim refuses a name of spaces only, and the box then stays on screen. Only OK is added,
		// so any command here counts as OK.
		String name = nameBox.getString().trim();
		if (name.length() > 0)
			app.newGame(name);
	}

	// draw at most maxLines lines from line textOffset on, each centred on x
	final void drawLines(Graphics graphics, String[] lines, int x, int y, int maxLines, int lineHeight, int style)
	{
		//UP and DOWN move textOffset past both ends, so keep it within the lines
		if (textOffset > lines.length - maxLines)
			textOffset = lines.length - maxLines;
		// For example, 5 lines with 3 shown allow offsets 0 to 2. Fewer lines than maxLines make
		// the bound above negative, and this sets it to 0.
		if (textOffset < 0)
			textOffset = 0;
		app.font.setStyle(style);
		for (int i = 0; i < maxLines && textOffset + i < lines.length; i++)
			app.font.drawString(graphics, lines[textOffset + i], x, y + i * lineHeight, Graphics.HCENTER | Graphics.TOP);
	}
}
