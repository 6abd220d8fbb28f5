/*
 * Runs the in-game screen of a day-by-day lifestyle game as one MIDP Canvas. paint both draws each
 * frame and advances a state machine kept in sceneState, and keyPressed moves that machine between
 * the day map, four activity menus, event animations and message panels. Each scored event raises
 * one of four bars (health, energy, fun, friendship), and the bar sum times starLevel + 1 becomes
 * totalScore. The two methods share every field, so a key handler usually only sets sceneState and
 * resets counters, and the next paint does the drawing, image loading and bar updates. paint
 * relies on the images loadImages sets, and showNotify calls that every time the canvas is shown.
 */
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// class for screen which elaborate the game of Lohas game
final class GameScreen extends Canvas
{
	/**
	 * Owner of the shared services this screen uses: display size, the bitmap font, the menu
	 * screen (music, tick image, soft-key images, message lines, high scores), the sound setting,
	 * the save calls, and the saved-string fields that resetGame and resetRound write.
	 */
	Lohas app;
	//global variables

    private int screenWidth , screenHeight;
    /**
     * Recomputed on every main-scene frame from the bars, so writes from elsewhere last only until
     * the next such frame. For example bars 1000, 800, 900 and 700 with two stars give 3400 * 3 =
     * 10200. drawScore clamps it to 99999 before drawing, and FIRE on an event result compares it
     * with highScores[5].
     */
    int totalScore = 0;
    /**
     * Animation clock: its parity drives walk steps, sprite frames and blinking, and frameCounter
     * % 10 == 2 toggles frameFlip. It gains one on each main-scene frame, wrapping to 0 after
     * 10000, and one more whenever animTick is a multiple of ten, so two frames in a row do not
     * always differ in parity. FIRE sets it back to 0 when leaving states 144, 155 and 166.
     */
    int frameCounter = 0;
    /**
     * Counts unpaused frames from 0 up to 1000 and then starts again at 0; paint uses it only to
     * give frameCounter an extra step on every tenth tick.
     */
    private int animTick = 0;   // animation tick


    /**
     * Only mode 0 has drawing code in paint, and the key handlers act only in mode 0; New Game in
     * the in-game menu sets it to 20. sceneState, declared next, uses: 0 to pick the next message,
     * 1 for the day map, 10-13 for the health, friendship, energy and fun menus, 21-24, 31-34,
     * 41-44 and 51-54 to load and score an event, 25/35/45/55 for repeat notices, 46-49, 36-39,
     * 26-29 and 56-59 for the health, friendship, energy and fun results, and 99, 111, 112, 144,
     * 155, 166, 999 and 1000 for panels.
     */
    int screenMode = 0; // screen mode
    // current state of the game flow: a scene, an activity or a displayed message
    int sceneState = 0;
    /**
     * Only the end of the intro pan sets this to 1, and nothing in this class sets it back to 0.
     */
    int scenePhase = 0;	// 0 = background pan, 1 = main scene

    // other global variables
    int greetingState = 0;			// 0 = new player, 1 = returning player, 2 = greeting shown
    /**
     * Gold stars earned, 0 to 5. State 0 raises it by one per award and stops at 5. It sets how
     * many stars the bottom row lights and multiplies the score as starLevel + 1.
     */
    int starLevel = 0;
	/**
	 * Sixteen per-event counters, four per category; the letter matches the menu row, so row 0 of
	 * the health menu raises healthRepeatsA and row 3 raises healthRepeatsD. Each scored event
	 * adds one. The setup states refuse an event whose counter is already 4 and end the day once
	 * all sixteen together exceed 5. resetRound and resetGame zero them.
	 */
	int healthRepeatsA = 0;
	int healthRepeatsB = 0;
	int healthRepeatsC = 0;
	int healthRepeatsD = 0;
	int  funRepeatsA = 0;
	int funRepeatsB = 0;
	int funRepeatsC = 0;
	int funRepeatsD = 0;
	int friendshipRepeatsA = 0;
	int friendshipRepeatsB = 0;
	int friendshipRepeatsC = 0;
	int friendshipRepeatsD = 0;
	int energyRepeatsA = 0;
	int energyRepeatsB = 0;
	int energyRepeatsC = 0;
	int energyRepeatsD = 0;
	/**
	 * Bars in raw points. paint draws each as bar * 100 / 3850 pixels, so 3850 fills a bar and
	 * 1925 draws 50 px. They rise in the event result states and the variety bonus, fall toward
	 * the penalty targets in state 144, and resetGame zeroes them.
	 */
	int healthBar = 0;
	int funBar = 0;
	int friendshipBar = 0;
	int energyBar = 0;
	/**
	 * Each scored event adds one, and FIRE on the star panel 155 sets it and
	 * app.savedActivityCount back to zero.
	 */
	int activityCount = 0; 	//how many activities were performed within a day
	/**
	 * Read in state 0: while it is 1 and starLevel is below 5, a star is awarded and panel 155
	 * shown. FIRE on that panel clears it; with five stars it stays 1 and state 0 goes straight to
	 * the day map.
	 */
	int starBonusFlag = 0;	//set when a gold star is due
	/**
	 * An event result sets it to 0 on the frame it copies targetPoints into the bar and to 1 on
	 * every later frame; FIRE on that result needs it at 1 and clears it again.
	 */
	int lastRoundImproved = 0;	//set once the bar has reached its target
	/**
	 * FIRE on an event result moves it from 0 to 1 once activityStreak has reached 4, panel 166
	 * then adds the bonus and sets 2, and resetRound clears it to 0.
	 */
	int bonusFlag = 0; //variety bonus state: 0 = none, 1 = awarded, 2 = points added
	/**
	 * 1 = health, 2 = friendship, 3 = energy, 4 = fun, as written by FIRE in menus 10, 11, 12 and
	 * 13; resetRound sets it to 0.
	 */
	int lastGroup = 0; //the category of the last activity
	/**
	 * Kept between 0 and 4 by the menu FIRE handlers; reaching 4 makes the next closed event
	 * result grant the variety bonus.
	 */
	int activityStreak = 0; //how many different activities were performed subsequently
	/**
	 * FIRE in a menu sets it back to 0, so every visit to a menu starts with the runner walk.
	 */
	int panelState = 0; //0 = token walking, 1 = activity menu shown
	/**
	 * 0 starts the walk, 1 moves the runner, 2 and 3 each last one frame, and 3 opens the menu and
	 * clears the walk fields.
	 */
	int walkPhase = 0; //sub-phases of the token walk
	/**
	 * Steps taken in phase 1, from 0 to 10; each step moves the runner one pixel up and one pixel
	 * left.
	 */
	int walkStep = 0;
	/**
	 * Runner offset from its start point on the map; after a full walk both offsets are -10.
	 */
	int walkOffsetX = 0;
	int walkOffsetY = 0;
    /**
     * Backdrop offset for the event animations 28, 47, 48 and 59; each of those states has its own
     * step size and wrap point, and menu FIRE sets it to 0.
     */
    int scrollOffset = 0;	//used for certain animation effects
    /**
     * Pose index into eventFramesA/B/C, or into the 13-step table of state 49; each state wraps it
     * at its own limit (5, 3 or 12) and menu FIRE sets it to 0.
     */
    int frameIndex = 0;	//used for certain animation effects
    /**
     * Cycles 0 to 80 in the bottom-row default branch: 0-40 shows score and day, 41-80 shows the
     * stars, so the row swaps every 41 frames.
     */
    int ticker = 0;

    /**
     * While either is true, paint draws only the pause band or the menu box over the last scene
     * frame, and the arrow and FIRE keys work the menu instead of the scene.
     */
    boolean paused = false;
    boolean menuOpen = false;

    // instantiate the objects
    private Random random = new Random();
    /**
     * The handlers act by index: 0 continue, 1 new game, 2 sound toggle, 3 main menu, 4 exit.
     * Entry 2 is rewritten to match app.soundSetting before the menu opens and again on each
     * toggle, so its text also decides the toggle direction.
     */
    private String[] menuItems = { "Continue", "New Game", "Sound On", "Main Menu", "Exit" };
    /**
     * Highlighted menu row, 0 to 4; UP and DOWN wrap it at both ends, and opening the menu resets
     * it to 0.
     */
    private int menuSelection = 0;  // highlighted menu item
    //images
    Image backgroundImage;
    /**
     * These icons are drawn at map positions offset by bgOffsetX/Y so they pan with the map; the
     * stat and bonus icon of the selected corner show while sceneState is between 1 and 99.
     */
    Image statFriendsIcon;
    Image statFunIcon;
    Image statHealthIcon;
    Image statEnergyIcon;
    Image bonusEnergyIcon;
    Image bonusFriendsIcon;
    Image bonusFunIcon;
    Image bonusHealthIcon;
    /**
     * Bottom-row stars: five empty stars are drawn first and gold ones over them, up to starLevel.
     */
    Image goldStar;
    Image emptyStar;
    /**
     * Header drawn at the top left, beside the four power bars.
     */
    Image pointsTitle;
    /**
     * Drawn below the activity menu rows; menuIndex 4 outlines it in red.
     */
    Image closeButton;
    /**
     * Every event setup state sets all six of these references to null and calls System.gc()
     * before loading its own files, so only one event's images are held at a time, and each result
     * state draws images that its setup state loaded.
     */
    private Image eventImageA;
    private Image eventImageB;
    private Image eventImageC;
    /**
     * Drawn during the walk in menus 10-13, at a map-relative start point that differs per
     * category.
     */
    Image runnerSprite; //the token
    private Image[] eventFramesA;
    private Image[] eventFramesB;
    private Image[] eventFramesC;
    /**
     * Labels drawn left of the score digits and the day digits in the bottom row.
     */
    Image scoreImage;
    Image dayImage;
    /**
     * Ten images indexed by digit value, loaded from /0.png to /9.png; drawScore and drawDay index
     * it directly with each computed digit.
     */
    Image[] digitImages;

    // integer variables
    int bgOffsetX = 0, bgOffsetY = 0; 	//offset of background
    /**
     * 0 is the top-left corner (health), 1 top-right (friendship), 2 bottom-right (energy), 3
     * bottom-left (fun). The map pans to that corner, and FIRE on the day map enters menu state 10
     * + slideIndex.
     */
    private int slideIndex = 0;		//selected activity category
    /**
     * Selected row of an activity menu: 0-3 are the four events, 4 is the close button.
     */
    private int menuIndex = 0;
    /**
     * Days missed, consumed by state 0: each day removes a fifth of every bar, and 5 or more
     * empties them. State 144 and resetGame clear it.
     */
    int pendingPenalty = 0;
    /**
     * drawPanel writes this on every call, and the day-map pan sets it to 1 once the view reaches
     * the chosen corner. Most key handlers wait for 1 and set it to 0 after acting, so a second
     * press waits for the next paint.
     */
    int panelReady = 0;  // state of panel (0 = panel is moving, 1 = ready)
    /**
     * Values state 144 lowers the bars toward; state 0 sets each to (5 - pendingPenalty) * bar /
     * 5, or to 0 for five or more missed days.
     */
    int healthTarget;
    int funTarget;
    int friendshipTarget;
    int energyTarget;
    /**
     * Points given by the last event, printed on its result panel.
     */
    int pointsEarned;
    /**
     * Bar value after the last event (bar + pointsEarned), which the result state copies into its
     * bar on its first frame.
     */
    int targetPoints;
    /**
     * Step of the intro pan: 0 left, 1 up, 2 right, 3 down; it returns to 0 when the pan ends.
     * Menu key handlers also write it.
     */
    int bgPhase = 0;
    int frameFlip = 0; 	//used to cycle between a series of animation frames
    /**
     * Pixels the selected menu text has scrolled left; grows by 4 per frame until it passes four
     * times the text length, then restarts at 0. Row changes and FIRE reset it.
     */
    int textScroll = 0;		//variable for text scroll
    /**
     * Height of each half of the message panel, 0 to 102 in steps of 17; handlers set it to 0 so
     * the next drawPanel call opens the panel again.
     */
    int panelSlide = 0;
    /**
     * Which of the four penalty messages state 144 shows, 0 to 3.
     */
    private int randomCase = 0;
    /**
     * Day number shown by drawDay, which draws values from 0 to 999.
     */
    int dayNumber = 0;

    /**
     * Row i of the energy menu shows text i, and FIRE on it starts energy event i, so row 0 leads
     * to state 41. The length of the selected text sets how far it scrolls.
     */
    private String energyTexts[] =
    	{
            "Eat some yummy fresh fruits from the health bar at the bay and enjoy the sea breeze.",
            "Have a good quiet night's sleep at home.",
            "Walk along the waterfront promenade with your family.",
            "Eat a healthy organic meal at the new local restaurant."
        };

    /**
     * Friendship rows in menu order; row i starts state 31 + i.
     */
    private String friendshipTexts[] =
	{
        "Meet your friends at that hot new nightspot in town.",
        "Take a freshly baked organic cake to your neighbour.",
        "Meet up with friends and go to a concert.",
        "Go shopping at one of the many shopping malls."
    };

    /**
     * Health rows in menu order; row i starts state 21 + i.
     */
    private String healthTexts[] =
	{
        "Exercise in the Central Park. ",
        "Go swimming in your apartment complex pool at the Central Park.",
        "Go jogging at the jogging trial near Central Park.",
        "Play a basketball game with your neighbours."
    };

    /**
     * Fun rows in menu order; row i starts state 51 + i.
     */
    private String funTexts[] =
	{
        "Throw a big party on your boat and celebrate with your neighbours. ",
        "Watch a newly released movie with your loved one at the cinema.",
        "Go for a day trip with kids to a theme park on Sunday and enjoy the warm sunshine.",
        "Go to the beach with kids after school for the day."
    };


    /**
     * Inserted into the busy-day, greeting and star messages and stored with a new high score.
     */
    String playerName;

    // GameScreen constructor
    public GameScreen(Lohas app)
    {
    	// Only keeps the owner and the screen size; images load later, when the canvas is shown.
    	this.app = app;

        screenWidth = app.displayWidth;
        screenHeight = app.displayHeight;
    }

    // load images
    public final void loadImages()
    {
        // Shows the loading screen, then reads the map, HUD, star and digit images. All loads
        // share one try block, so the first failing file skips every load after it and leaves
        // those fields as they were; the error is only printed.
        app.menuScreen.showLoading();
        try
        {
        backgroundImage = Image.createImage("/gamebg.png" );

		// Digit files are named by their value, so index i holds the image for digit i.
		digitImages = new Image[10];
        for (int i = 0; i < digitImages.length; i++){
        	digitImages [i] = Image.createImage("/"+i+".png");
 		}

		dayImage = Image.createImage("/imgday.png");
		scoreImage = Image.createImage("/imgscore.png");
		statFriendsIcon = Image.createImage("/imgsfriends.png");
		statFunIcon = Image.createImage("/imgsfun.png");
		statHealthIcon = Image.createImage("/imgshealth.png");
		statEnergyIcon = Image.createImage("/imgsenergy.png");
		bonusEnergyIcon = Image.createImage("/imgbenergy.png");
		bonusFriendsIcon = Image.createImage("/imgbfriends.png");
		bonusFunIcon = Image.createImage("/imgbfun.png");
		bonusHealthIcon = Image.createImage("/imgbhealth.png");
		goldStar = Image.createImage("/imgstar1.png");
		emptyStar = Image.createImage("/imgstar2.png");
        pointsTitle = Image.createImage("/ptxt.png");
		Image.createImage("/arru.png");
		Image.createImage("/arrd.png");
		closeButton = Image.createImage("/imgclose.png");
		runnerSprite = Image.createImage("/runman.png");
        }
        catch(Exception ex)
        {
            System.out.println("Error in image loading" + ex);
        }

        // Runs after every load attempt, so showing the canvas always resumes an unpaused game.
        paused = false;
    }

    // override showNotify method
    public final void showNotify()
    {
        // The platform calls showNotify each time this canvas becomes visible, so images are
        // reloaded and the pause flag cleared on every return from another screen.
        loadImages(); // load images
    }

    //override paint method
    public final void paint(Graphics graphics)
    {
        // check whether game is paused
        if (paused || menuOpen)
        {
            // check for pause
            if (paused)
            {
                // show paused message
                graphics.setColor(0, 0, 0);
                // The pause and menu overlays draw without clearing the screen, so they sit on top
                // of the last scene frame. The pause band is 30 px tall and centred vertically,
                // with the text 8 px below its top.
                graphics.fillRect(0, screenHeight / 2 - 15, screenWidth, 30);
                graphics.setColor(255, 255, 255);
                graphics.drawString("PAUSED", screenWidth / 2, screenHeight / 2 - 15 + 8,
                                    Graphics.HCENTER|Graphics.TOP);
            }
            else if (menuOpen)
            {
                // show menu
                graphics.setColor(65, 161, 51);
                // Menu box at the bottom-left, 65 px wide and 15 px per item, so five items take
                // 75 px from screenHeight - 75 down.
                graphics.fillRect(0, screenHeight - (menuItems.length * 15), 65, menuItems.length * 15);
                graphics.setColor(255, 255, 255);
                graphics.drawRect(0, screenHeight - (menuItems.length * 15),65, menuItems.length * 15);
                for (int i = 0; i < menuItems.length; ++i)
                {
                    // The highlighted row uses font style 0 and the others style 1; each label
                    // sits 4 px below the top of its 15 px slot.
                    if (i != menuSelection) {
                    	app.font.setStyle(1);
                    }
                    else {
                    	app.font.setStyle(0);
                    }

                    app.font.drawString(graphics,menuItems[i], 5, (screenHeight - menuItems.length * 15) + i * 15 + 4,
                              Graphics.TOP|Graphics.LEFT);
                }
            }
        }
        else if (!paused && !menuOpen)
        {
            // Normal frame: keep the music going, advance the clocks, clear, then draw mode 0.
            // With soundSetting 0, music.start() is called on every frame and any exception it
            // throws is ignored.
            if (app.soundSetting == 0)
            {
                try
                {
                    app.menuScreen.music.start();
                }
                catch(Exception ex)
                {
                }
            }
            // increment animTick
            if (animTick < 1000)
            	animTick++;
            else
            	animTick = 0;

            // frameCounter is advanced once every 10 ticks here, and also on every main-scene
            // frame below.
            if(animTick%10 == 0){
            	frameCounter++;
            	}

            // clear screen
            graphics.setColor(0, 0, 0);
            // Clears a fixed 250 x 320 area rather than one sized from screenWidth and
            // screenHeight.
            graphics.fillRect(0, 0,250, 320);
            switch (screenMode)
            {
            case 0:
                switch (scenePhase)
                {
                // Intro pan: the map slides 4 px per frame to its right edge, then its bottom
                // edge, back left, and back up, after which scenePhase becomes 1. For a 400 px
                // wide map on a 240 px screen, phase 0 moves 40 frames until bgOffsetX is -160.
                case 0:
                	graphics.drawImage(backgroundImage,bgOffsetX, bgOffsetY,Graphics.TOP | Graphics.LEFT);
                	switch(bgPhase)
                	{
                	// The break inside each branch leaves the bgPhase switch, so one phase runs
                	// per frame, and a frame that finishes a phase only changes bgPhase and moves
                	// nothing.
                	case 0:
                		if(bgOffsetX + backgroundImage.getWidth() > screenWidth)
                		{
                			bgOffsetX -= 4;
                			break;
                		}
                		else
                		{
                			bgPhase = 1;
                			break;
                		}
                	case 1:
                		if(bgOffsetY + backgroundImage.getHeight() > screenHeight)
                		{
                			bgOffsetY -= 4;
                			break;
                		}
                		else
                		{
                			bgPhase = 2;
                			break;
                		}
                	case 2:
                		if(bgOffsetX < 0)
                		{
                			bgOffsetX += 4;
                			break;
                		}
                		else
                		{
                			bgPhase = 3;
                			break;
                		}
                	case 3:
                		if(bgOffsetY < 0)
                		{
                			bgOffsetY += 4;
                			break;
                		}
                		else
                		{
                			bgPhase = 0;
                			// The map is back at 0,0 and bgPhase back at 0 when the main scene
                			// starts.
                			scenePhase = 1;
                			break;
                		}
                	}
                    break;
                case 1:
                	// Besides the extra step from animTick, frameCounter advances once per
                	// main-scene frame and wraps to 0 after 10000.
                	if(frameCounter < 10000)
                	{
                	frameCounter ++;
                	}
                	else
                	{
                	frameCounter=0;
                	}
                	graphics.drawImage(backgroundImage,bgOffsetX,bgOffsetY,Graphics.TOP | Graphics.LEFT);

                	//pan the map to the selected category

                	if(sceneState > 0 && sceneState < 100)
                	{

	                	// For any scene from 1 to 99, pan the map 4 px per frame toward the corner
	                	// chosen by slideIndex and draw that corner's icons, one axis at a time.
	                	// panelReady becomes 1 only on the day map (sceneState below 10) once the
	                	// corner is reached; in menus and events the pan keeps running while
	                	// drawPanel controls panelReady.
	                	switch(slideIndex)

						{
		            		case 0:
			            		{
			            		graphics.drawImage(statHealthIcon,bgOffsetX,15+bgOffsetY,Graphics.TOP | Graphics.LEFT);
			            		graphics.drawImage(bonusHealthIcon,30+bgOffsetX,60+bgOffsetY,Graphics.TOP | Graphics.LEFT);
			            		// Health corner is top-left: move right until bgOffsetX is 0, then
			            		// down until bgOffsetY is 0.
			            		if(bgOffsetX < 0)
			            		{
			            			panelReady = 0;
			            			bgOffsetX += 4;
			            			break;

			            		}
			            		else if(bgOffsetY < 0)
			            		{
			            			panelReady = 0;
			            			bgOffsetY += 4;
			            			break;
			            		}
			            		else if(sceneState < 10)
			            		{
			            			panelReady = 1;
			            			break;
			            		}
			            		else
			            			break;
			            		}

		            		// Friendship corner is top-right: move left until the map's right edge
		            		// meets the screen edge, then down to bgOffsetY 0.
		            		case 1:
			            		{
				            	graphics.drawImage(statFriendsIcon,194+bgOffsetX,17+bgOffsetY,Graphics.TOP | Graphics.LEFT);
				            	graphics.drawImage(bonusFriendsIcon,239+bgOffsetX,20+bgOffsetY,Graphics.TOP | Graphics.LEFT);
		                		// The break in this branch ends the case, so the plain if below
		                		// only runs once the horizontal move is done.
		                		if(bgOffsetX + backgroundImage.getWidth() > screenWidth)
		                		{
		                			panelReady = 0;
		                			bgOffsetX -= 4;
		                			break;
		                		}
		                		if(bgOffsetY < 0)
		                		{
		                			panelReady = 0;
		                			bgOffsetY += 4;
		                			break;
		                		}
			            		else if(sceneState < 10)
			            		{
			            			panelReady = 1;
			            			break;
			            		}
		                		else
		                			break;
			            		}
		            		// Energy corner is bottom-right: move left to the right edge, then up
		            		// until the map's bottom edge meets the screen edge.
		            		case 2:
			            		{
			            		graphics.drawImage(statEnergyIcon,181+bgOffsetX,192+bgOffsetY,Graphics.TOP | Graphics.LEFT);
			            		graphics.drawImage(bonusEnergyIcon,239+bgOffsetX,190+bgOffsetY,Graphics.TOP | Graphics.LEFT);
		                		if(bgOffsetX + backgroundImage.getWidth() > screenWidth)
		                		{
		                			panelReady = 0;
		                			bgOffsetX -= 4;
		                			break;
		                		}
		                		else if(bgOffsetY + backgroundImage.getHeight() > screenHeight)
		                		{
		                			// Unlike the horizontal move, this vertical move leaves
		                			// panelReady as it is.
		                			bgOffsetY -= 4;
		                			break;
		                		}
			            		else if(sceneState < 10)
			            		{
			            			panelReady = 1;
			            			break;
			            		}
		                		else
		                			break;
			            		}
		            		// Fun corner is bottom-left: move right to bgOffsetX 0, then up until
		            		// the map's bottom edge meets the screen edge.
		            		case 3:
			            		{
			    				graphics.drawImage(statFunIcon,bgOffsetX, 185+bgOffsetY,Graphics.TOP | Graphics.LEFT);
				            	graphics.drawImage(bonusFunIcon,30+bgOffsetX, 195+bgOffsetY,Graphics.TOP | Graphics.LEFT);
		                		if(bgOffsetX < 0)
		                		{
		                			panelReady = 0;
		                			bgOffsetX += 4;
		                			break;
		                		}
		                		if(bgOffsetY + backgroundImage.getHeight() > screenHeight)
		                		{
		                			bgOffsetY -= 4;
		                			break;
		                		}
			            		else if(sceneState < 10)
			            		{
			            			panelReady = 1;
			            			break;
			            		}
		                		else
		                			break;
			            		}
		    				default:

	            		break;

	            		}
                	}
					// star row
					switch(sceneState)
					{
					// Star panel 155 shows five empty stars with starLevel gold ones over them.
					// The newest star, at x = 5 + 20 * (starLevel - 1), is drawn only when
					// frameCounter % 3 == 0, so it blinks while the older ones stay lit; each if
					// guards only the line after it.
					case 155:
						{
						graphics.drawImage(emptyStar, 5, 186 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
						graphics.drawImage(emptyStar, 25, 186 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
						graphics.drawImage(emptyStar, 45, 186 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
						graphics.drawImage(emptyStar, 65, 186 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
						graphics.drawImage(emptyStar, 85, 186 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);

						switch(starLevel)
	                	{
	                	case 1:
	                		if(frameCounter%3 == 0)
	                		graphics.drawImage(goldStar, 5, 186 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
	                		break;
	                	case 2:
	                		if(frameCounter%3 == 0)
	                		graphics.drawImage(goldStar, 25, 186 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
	                		graphics.drawImage(goldStar, 5, 186 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
	                		break;
	                	case 3:
	                		if(frameCounter%3 == 0)
	                		graphics.drawImage(goldStar, 45, 186 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
	                		graphics.drawImage(goldStar, 5, 186 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
	                		graphics.drawImage(goldStar, 25, 186 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
	                		break;

	                	case 4:
	                		if(frameCounter%3 == 0)
	                		graphics.drawImage(goldStar, 65, 186 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
	                		graphics.drawImage(goldStar, 5, 186 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
	                		graphics.drawImage(goldStar, 25, 186 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
	                		graphics.drawImage(goldStar, 45, 186 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
	                		break;

	                	case 5:
	                		if(frameCounter%3 == 0)
	                		graphics.drawImage(goldStar, 85, 186 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
	                		graphics.drawImage(goldStar, 5, 186 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
	                		graphics.drawImage(goldStar, 25, 186 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
	                		graphics.drawImage(goldStar, 45, 186 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
	                		graphics.drawImage(goldStar, 65, 186 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
	                		break;
	                	}

						break;
						}
					// All other states alternate the bottom row: ticker 0-40 draws score and day,
					// 41-80 draws the stars steadily, and ticker then wraps from 80 to 0, an
					// 81-frame cycle.
					default:
						//alternate between score/day and star display
						if (ticker >= 0 && ticker <= 40)
						{
							drawScore(graphics);
							drawDay(graphics);
						}
						else if (ticker >= 41 && ticker <= 80){

							graphics.drawImage(emptyStar, 5, 186 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(emptyStar, 25, 186 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(emptyStar, 45, 186 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(emptyStar, 65, 186 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(emptyStar, 85, 186 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);

							switch(starLevel)
		                	{
		                	case 1:
		                		graphics.drawImage(goldStar, 5, 186 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
		                		break;
		                	case 2:
		                		graphics.drawImage(goldStar, 5, 186 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
		                		graphics.drawImage(goldStar, 25, 186 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
		                		break;
		                	case 3:
		                		graphics.drawImage(goldStar, 5, 186 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
		                		graphics.drawImage(goldStar, 25, 186 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
		                		graphics.drawImage(goldStar, 45, 186 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
		                		break;

		                	case 4:
		                		graphics.drawImage(goldStar, 5, 186 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
		                		graphics.drawImage(goldStar, 25, 186 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
		                		graphics.drawImage(goldStar, 45, 186 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
		                		graphics.drawImage(goldStar, 65, 186 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
		                		break;

		                	case 5:
		                		graphics.drawImage(goldStar, 5, 186 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
		                		graphics.drawImage(goldStar, 25, 186 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
		                		graphics.drawImage(goldStar, 45, 186 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
		                		graphics.drawImage(goldStar, 65, 186 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
		                		graphics.drawImage(goldStar, 85, 186 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
		                		break;
		                	}
						}

		                if (ticker < 80)
	                	{
	                		ticker++;
	                	}
	                	else
	                	{
	                		ticker = 0;
	                	}
						break;
					}

                	// power bars
                	graphics.drawImage(pointsTitle, 0,5,Graphics.TOP | Graphics.LEFT);

					// Four bars of 100 x 9 px at y = 6, 18, 30 and 42: white background, a
					// coloured fill bar * 100 / 3850 px wide, a black outline, and dividers
					// splitting each into 20 segments of 192.5 points.
					graphics.setColor(255, 255, 255);
					//health
					graphics.fillRect(55,6,100,9);

					//energy
					graphics.fillRect(55,18,100,9);

					//fun
					graphics.fillRect(55,30,100,9);

					//friendship
					graphics.fillRect(55,42,100,9);

					graphics.setColor(255, 0, 0);
					//health
					graphics.fillRect(55,6,healthBar*100/3850,9);

					graphics.setColor(33, 255, 0);
					//energy
					graphics.fillRect(55,18,energyBar*100/3850,9);

					graphics.setColor(8, 138, 235);
					//fun
					graphics.fillRect(55,30,funBar*100/3850,9);

					graphics.setColor(255, 153, 0);
					//friendship
					graphics.fillRect(55,42,friendshipBar*100/3850,9);

					graphics.setColor(0, 0, 0);

					graphics.drawRect(55,6,100,9);
					graphics.drawRect(55,18,100,9);
					graphics.drawRect(55,30,100,9);
					graphics.drawRect(55,42,100,9);

					// i + 1 runs 1 to 19, so the dividers fall at x = 60, 65, ..., 150 inside the
					// 55 to 155 frame.
					for ( int i = 0 ; i < 19; i ++)
					{
						//draw power bar dividers
						graphics.drawLine(55+((i+1)*5),6, 55+((i+1)*5),15);
						graphics.drawLine(55+((i+1)*5),18, 55+((i+1)*5),27);
						graphics.drawLine(55+((i+1)*5),30, 55+((i+1)*5),39);
						graphics.drawLine(55+((i+1)*5),42, 55+((i+1)*5),51);
					}

				  // Uses the bars as they are at this point of the frame, so any bar change shows
				  // in the score by the next frame at the latest.
				  totalScore = (energyBar + friendshipBar + healthBar + funBar)*(starLevel+1);
            	//show the top level message once the bars are full
					if (energyBar + friendshipBar + healthBar + funBar >= 15400)
					{
							// 15400 is four times the 3850 that fills one bar, but the test uses
							// the sum, so one bar past full can make up for another short one.
							// Because this check runs before the state switch on every frame, the
							// scene stays at 999 as long as the sum holds.
							sceneState = 999;
					}

					switch (sceneState)
                	{
					//This is where a specific text is found based on the flow state

                		case 0:
                		{
                			//choose the greeting, then check for a gold star or an absence penalty
                			if (greetingState == 0)
                			{
                				// A new player first sees the welcome panel 111 and a returning
                				// one the greeting 112; FIRE on either sets greetingState to 2 and
                				// comes back here.
                				sceneState = 111;
                				break;
                			}
                			else if (greetingState == 1)
                			{
                				sceneState = 112;
                				break;
                			}
                			else if (greetingState == 2)
                			{

                				//Gold star awarded
                				if (starBonusFlag == 1)
                				{
	                				// Awards one star per pass while starBonusFlag is 1; with five
	                				// stars already the flag is left set and the day map opens
	                				// directly.
	                				if (starLevel < 5)
	                				{
	                					starLevel++;
	                					sceneState = 155;
	                					break;
	                				}
	                				else	//return to daily screen
	                				{
	                					sceneState = 1;
	                					break;
	                				}
                				}
                				//Player absence penalty
                				else if (pendingPenalty > 0)
                				{
                					// Each missed day takes a fifth of each bar. For example,
                					// penalty 3 with healthBar 100 gives a target of 40, which the
                					// decrement loop in 144 then reaches. A penalty of 5 or more
                					// sets every target to 0.
                					if (pendingPenalty < 5)
                					{
                						healthTarget = (5 - pendingPenalty)*healthBar/5;
                						funTarget = (5 - pendingPenalty)*funBar/5;
                						friendshipTarget = (5 - pendingPenalty)*friendshipBar/5;
                						energyTarget = (5 - pendingPenalty)*energyBar/5;
                					}
                					else
                					{
                						healthTarget = 0;
                						funTarget = 0;
                						friendshipTarget = 0;
                						energyTarget = 0;
                					}
                					// nextInt() % 4 lies between -3 and 3, so the absolute value
                					// picks message 0 to 3. The decrements of state 144 bring the
                					// bars down to these targets.
                					randomCase = Math.abs(random.nextInt()% 4);	//randomly select a case
                					sceneState = 144;
                					break;
                				}
                				//No penalty. Return to daily screen
                				else
                				{
                						sceneState = 1;
                						break;
                				}
                			}
                			break;
                		}

				// Menu states work in two parts: panelState 0 walks the runner across the map, and
				// panelState 1 opens the panel and draws the rows once drawPanel reports it open.
				case 10: //health menu
					{
						switch(panelState)
						{
							case 0:
							{
								//walk the token, then open the menu
								switch(walkPhase)
								{
									// Phases 0, 2 and 3 last one frame each and phase 1 needs
									// eleven even-frameCounter frames, so a walk takes at least 14
									// frames before the menu panel appears.
									case 0:
										walkPhase = 1;
										break;
									case 1:
										// The runner starts at map point 52,129 and walks up-left;
										// adding bgOffsetX/Y keeps it on the map while the pan
										// still runs.
										graphics.drawImage(runnerSprite, 52 + bgOffsetX + walkOffsetX, 129 + bgOffsetY + walkOffsetY, Graphics.TOP | Graphics.LEFT);
										if (frameCounter % 2 == 0)
										{
											if (walkStep < 10)
											{
												walkOffsetX--;
												walkOffsetY--;
												walkStep++;
											}
											else
											{
												walkPhase = 2;
											}
										}
										break;
									case 2:
										walkPhase = 3;
										break;
									case 3:
										// Switching to panelState 1 also clears panelReady, so
										// keys wait until drawPanel reports the panel open; this
										// menu also resets frameIndex and scrollOffset here.
										panelState = 1;
										walkPhase = 0;
										panelReady = 0;
										walkOffsetX = 0;
										walkOffsetY = 0;
										frameIndex = 0;
										scrollOffset = 0;
										walkStep = 0;
										break;
								}
								break;
							}
							case 1:
							{
								// drawPanel slides the panel open first, and the rows appear only
								// once it has reached full height.
								drawPanel(graphics);
								if (panelReady == 1)
								{
									graphics.setColor(255, 255, 255);
									app.font.setStyle(1);
									app.font.drawString(graphics, "HEALTH", app.displayWidth / 2, 10, Graphics.HCENTER | Graphics.TOP);
									// Rows sit at y = 40 + 30 * i (40, 70, 100, 130): a black 20
									// px box with a white 14 px centre at x = 90, and a white 125
									// x 22 text box at x = 115.
									for (int i = 0; i < healthTexts.length; i++)
									{
										graphics.setColor(0, 0, 0);
										graphics.fillRect(90, 100 + i * 30 - 60, 20, 20);
										graphics.setColor(255, 255, 255);
										graphics.fillRect(93, 103 + i * 30 - 60, 14, 14);
										graphics.setColor(255, 255, 255);
										graphics.fillRect(115, 100 + i * 30 - 60, 125, 22);
									}
									// With menuIndex 4 the close button is selected, so no row
									// gets the tick or the yellow fill.
									if (menuIndex < 4)
									{
										graphics.drawImage(app.menuScreen.tickImage, 93, 103 + menuIndex * 30 - 60, Graphics.TOP | Graphics.LEFT);
										graphics.setColor(216, 223, 81);
										graphics.fillRect(115, 100 + menuIndex * 30 - 60, 125, 22);
									}
									//the selected text scrolls inside the clip
									graphics.setClip(115, 40, 125, 120);
									// The clip just set covers x 115-240 and y 40-160, hiding the
									// part of the scrolling text that leaves the text boxes; it is
									// reset to the whole screen after this loop.
									for (int i = 0; i < healthTexts.length; i++)
									{
										if (i == menuIndex)
										{
											graphics.setColor(0, 0, 0);
											app.font.setStyle(0);
											// 73 - textScroll - 32 + 77 equals 118 - textScroll,
											// so at textScroll 0 the selected text lines up with
											// the other rows at x = 118 and then moves left 4 px
											// per frame.
											app.font.drawString(graphics, healthTexts[i], 73 - textScroll - 32 + 77, 106 + i * 30 - 60, Graphics.TOP | Graphics.LEFT);
											// Scrolling runs to just past length * 4 pixels
											// (length << 2): a 40-character text scrolls through
											// 0, 4, ..., 164 and then restarts at 0.
											if (textScroll <= healthTexts[menuIndex].length() << 2)
											{
												textScroll += 4;
											}
											else
											{
												textScroll = 0;
											}
										}
										else
										{
											app.font.setStyle(0);
											app.font.drawString(graphics, healthTexts[i], 118, 106 + i * 30 - 60, Graphics.TOP | Graphics.LEFT);
										}
									}
									graphics.setClip(0, 0, screenWidth, screenHeight);
									// Close button at 137,170; the red 54 x 16 outline marks it
									// when menuIndex is 4.
									graphics.drawImage(closeButton, 137, 170, Graphics.TOP | Graphics.LEFT);
									if (menuIndex == 4)
									{
										graphics.setColor(255, 0, 0);
										graphics.drawRect(137, 170, 54, 16);
									}
								}
								break;
							}
						}

						break;
					}
	           	// Same layout and flow as the health menu; the runner's map start (300,110), the
	           	// title and its height, and the texts differ, and the walk end leaves frameIndex
	           	// and scrollOffset alone.
	           	case 11: //friendship menu
	           		{
					switch(panelState)
					{
						case 0:
						{
							switch(walkPhase)
							{
								case 0:
									walkPhase = 1;
									break;
								case 1:
									graphics.drawImage(runnerSprite, 300 + bgOffsetX + walkOffsetX, 110 + bgOffsetY + walkOffsetY, Graphics.TOP | Graphics.LEFT);
									if (frameCounter % 2 == 0)
									{
										if (walkStep < 10)
										{
											walkOffsetX--;
											walkOffsetY--;
											walkStep++;
										}
										else
										{
											walkPhase = 2;
										}
									}
									break;
								case 2:
									walkPhase = 3;
									break;
								case 3:
									panelState = 1;
									walkPhase = 0;
									panelReady = 0;
									walkOffsetX = 0;
									walkOffsetY = 0;
									walkStep = 0;
									break;
							}
							break;
						}
						case 1:
						{
							drawPanel(graphics);
							if (panelReady == 1)
							{
								graphics.setColor(255, 255, 255);
								app.font.setStyle(1);
								app.font.drawString(graphics, "FRIENDSHIP", app.displayWidth / 2, 20, Graphics.HCENTER | Graphics.TOP);
								for (int i = 0; i < friendshipTexts.length; i++)
								{
									graphics.setColor(0, 0, 0);
									graphics.fillRect(90, 100 + i * 30 - 60, 20, 20);
									graphics.setColor(255, 255, 255);
									graphics.fillRect(93, 103 + i * 30 - 60, 14, 14);
									graphics.setColor(255, 255, 255);
									graphics.fillRect(115, 100 + i * 30 - 60, 125, 22);
								}
								if (menuIndex < 4)
								{
									graphics.drawImage(app.menuScreen.tickImage, 93, 103 + menuIndex * 30 - 60, Graphics.TOP | Graphics.LEFT);
									graphics.setColor(216, 223, 81);
									graphics.fillRect(115, 100 + menuIndex * 30 - 60, 125, 22);
								}
								graphics.setClip(115, 40, 125, 120);
								for (int i = 0; i < friendshipTexts.length; i++)
								{
									if (i == menuIndex)
									{
										graphics.setColor(0, 0, 0);
										app.font.setStyle(0);
										app.font.drawString(graphics, friendshipTexts[i], 73 - textScroll - 32 + 77, 106 + i * 30 - 60, Graphics.TOP | Graphics.LEFT);
										if (textScroll <= friendshipTexts[menuIndex].length() << 2)
										{
											textScroll += 4;
										}
										else
										{
											textScroll = 0;
										}
									}
									else
									{
										graphics.setColor(0, 0, 0);
										app.font.setStyle(0);
										app.font.drawString(graphics, friendshipTexts[i], 118, 106 + i * 30 - 60, Graphics.TOP | Graphics.LEFT);
									}
								}
								graphics.setClip(0, 0, screenWidth, screenHeight);
								graphics.drawImage(closeButton, 137, 170, Graphics.TOP | Graphics.LEFT);
								if (menuIndex == 4)
								{
									graphics.setColor(255, 0, 0);
									graphics.drawRect(137, 170, 54, 16);
								}
							}
							break;
						}
					}

						break;
	           		}

					// Same flow as the other menus; the runner starts at map point 290,300 and the
					// rows show the energy texts.
					case 12: //energy menu
					{
						switch(panelState)
						{
							case 0:
							{
								switch(walkPhase)
								{
									case 0:
										walkPhase = 1;
										break;
									case 1:
										graphics.drawImage(runnerSprite, 290 + bgOffsetX + walkOffsetX, 300 + bgOffsetY + walkOffsetY, Graphics.TOP | Graphics.LEFT);
										if (frameCounter % 2 == 0)
										{
											if (walkStep < 10)
											{
												walkOffsetX--;
												walkOffsetY--;
												walkStep++;
											}
											else
											{
												walkPhase = 2;
											}
										}
										break;
									case 2:
										walkPhase = 3;
										break;
									case 3:
										panelState = 1;
										walkPhase = 0;
										panelReady = 0;
										walkOffsetX = 0;
										walkOffsetY = 0;
										walkStep = 0;
										break;
								}
								break;
							}
							case 1:
							{
								drawPanel(graphics);
								if (panelReady == 1)
								{
									graphics.setColor(255, 255, 255);
									app.font.setStyle(1);
									app.font.drawString(graphics, "ENERGY", app.displayWidth / 2, 20, Graphics.HCENTER | Graphics.TOP);
									for (int i = 0; i < energyTexts.length; i++)
									{
										graphics.setColor(0, 0, 0);
										graphics.fillRect(90, 100 + i * 30 - 60, 20, 20);
										graphics.setColor(255, 255, 255);
										graphics.fillRect(93, 103 + i * 30 - 60, 14, 14);
										graphics.setColor(255, 255, 255);
										graphics.fillRect(115, 100 + i * 30 - 60, 125, 22);
									}
									if (menuIndex < 4)
									{
										graphics.drawImage(app.menuScreen.tickImage, 93, 103 + menuIndex * 30 - 60, Graphics.TOP | Graphics.LEFT);
										graphics.setColor(216, 223, 81);
										graphics.fillRect(115, 100 + menuIndex * 30 - 60, 125, 22);
									}
									graphics.setClip(115, 40, 125, 120);
									for (int i = 0; i < energyTexts.length; i++)
									{
										if (i == menuIndex)
										{
											graphics.setColor(0, 0, 0);
											app.font.setStyle(0);
											app.font.drawString(graphics, energyTexts[i], 73 - textScroll - 32 + 77, 106 + i * 30 - 60, Graphics.TOP | Graphics.LEFT);
											if (textScroll <= energyTexts[menuIndex].length() << 2)
											{
												textScroll += 4;
											}
											else
											{
												textScroll = 0;
											}
										}
										else
										{
											graphics.setColor(0, 0, 0);
											app.font.setStyle(0);
											app.font.drawString(graphics, energyTexts[i], 118, 106 + i * 30 - 60, Graphics.TOP | Graphics.LEFT);
										}
									}
									graphics.setClip(0, 0, screenWidth, screenHeight);
									graphics.drawImage(closeButton, 137, 170, Graphics.TOP | Graphics.LEFT);
									if (menuIndex == 4)
									{
										graphics.setColor(255, 0, 0);
										graphics.drawRect(137, 170, 54, 16);
									}
								}
								break;
							}
						}

						break;
					}

					// Same flow as the other menus; the runner starts at map point 85,275 and the
					// rows show the fun texts.
					case 13: //fun menu
					{
						switch(panelState)
						{
							case 0:
							{
								switch(walkPhase)
								{
									case 0:
										walkPhase = 1;
										break;
									case 1:
										graphics.drawImage(runnerSprite, 85 + bgOffsetX + walkOffsetX, 275 + bgOffsetY + walkOffsetY, Graphics.TOP | Graphics.LEFT);
										if (frameCounter % 2 == 0)
										{
											if (walkStep < 10)
											{
												walkOffsetX--;
												walkOffsetY--;
												walkStep++;
											}
											else
											{
												walkPhase = 2;
											}
										}
										break;
									case 2:
										walkPhase = 3;
										break;
									case 3:
										panelState = 1;
										walkPhase = 0;
										panelReady = 0;
										walkOffsetX = 0;
										walkOffsetY = 0;
										walkStep = 0;
										break;
								}
								break;
							}
							case 1:
							{
								drawPanel(graphics);
								if (panelReady == 1)
								{
									graphics.setColor(255, 255, 255);
									app.font.setStyle(1);
									app.font.drawString(graphics, "FUN", app.displayWidth / 2, 20, Graphics.HCENTER | Graphics.TOP);
									for (int i = 0; i < funTexts.length; i++)
									{
										graphics.setColor(0, 0, 0);
										graphics.fillRect(90, 100 + i * 30 - 60, 20, 20);
										graphics.setColor(255, 255, 255);
										graphics.fillRect(93, 103 + i * 30 - 60, 14, 14);
										graphics.setColor(255, 255, 255);
										graphics.fillRect(115, 100 + i * 30 - 60, 125, 22);
									}
									if (menuIndex < 4)
									{
										graphics.drawImage(app.menuScreen.tickImage, 93, 103 + menuIndex * 30 - 60, Graphics.TOP | Graphics.LEFT);
										graphics.setColor(216, 223, 81);
										graphics.fillRect(115, 100 + menuIndex * 30 - 60, 125, 22);
									}
									graphics.setClip(115, 40, 125, 120);
									for (int i = 0; i < funTexts.length; i++)
									{
										if (i == menuIndex)
										{
											graphics.setColor(0, 0, 0);
											app.font.setStyle(0);
											app.font.drawString(graphics, funTexts[i], 73 - textScroll - 32 + 77, 106 + i * 30 - 60, Graphics.TOP | Graphics.LEFT);
											if (textScroll <= funTexts[menuIndex].length() << 2)
											{
												textScroll += 4;
											}
											else
											{
												textScroll = 0;
											}
										}
										else
										{
											graphics.setColor(0, 0, 0);
											app.font.setStyle(0);
											app.font.drawString(graphics, funTexts[i], 118, 106 + i * 30 - 60, Graphics.TOP | Graphics.LEFT);
										}
									}
									graphics.setClip(0, 0, screenWidth, screenHeight);
									graphics.drawImage(closeButton, 137, 170, Graphics.TOP | Graphics.LEFT);
									if (menuIndex == 4)
									{
										graphics.setColor(255, 0, 0);
										graphics.drawRect(137, 170, 54, 16);
									}
								}
								break;
							}
						}

						break;
					}

					// Info box: a white 90 px square at 43,57 with a green 88 px square inside,
					// then the score and day in the bottom row.
					case 1000:
						{
						graphics.setColor(255, 255, 255);
						graphics.fillRect(0+43, 0+57, 90, 90);
						graphics.setColor(179, 209, 49);
						graphics.fillRect(1+43, 1+57, 88, 88);
						graphics.setColor(0, 0, 0);
                		drawScore(graphics);
                		drawDay(graphics);

						break;
						}

                	   //start of sub-scenes (inner scenes under the 4 main scenes)
	           		case 21:	//health events: load the images, then work out the points
	           		{
		           		// Setup for health row 0. Dropping the previous event's images and calling
		           		// System.gc() first gives the collector a chance to free them before the
		           		// new files load; a failing load is only printed and scoring still goes
		           		// on.
		           		try {
		            	eventImageA = null;
		            	eventImageB = null;
		            	eventImageC = null;
		            	eventFramesA = null;
		            	eventFramesB = null;
		            	eventFramesC = null;
		                System.gc();
		                eventImageA = Image.createImage("/ha0.png");
		  				eventImageB = Image.createImage("/ha1.png");
		  				eventImageC = Image.createImage("/ha2.png");
		        		} catch (Exception ex) {
							System.out.println("Error in image loading" + ex);
						}

	           			// The sixteen counters together above 5 means six events have already been
	           			// scored this round, so nothing is scored and the busy-day panel 99 opens.
	           			if (energyRepeatsA + energyRepeatsB + energyRepeatsC + energyRepeatsD + friendshipRepeatsA + friendshipRepeatsB
	           					+ friendshipRepeatsC + friendshipRepeatsD + healthRepeatsA + healthRepeatsB + healthRepeatsC + healthRepeatsD
	           					+ funRepeatsA + funRepeatsB + funRepeatsC + funRepeatsD > 5)
	           			{
	           				pointsEarned = 0;
	           				targetPoints = 0;
	           				sceneState = 99;
	           				break;
	           			}
	           			else if(healthRepeatsA <= 3)
	           			{
	           				// Points fall with the number of repeats in this category. A total
	           				// up to 3 gives 16..20, exactly 4 gives 10..15, and exactly 5 gives
	           				// 5..10.
	           				if (healthRepeatsA + healthRepeatsB + healthRepeatsC + healthRepeatsD <= 3)
		           			{
		           				pointsEarned = 16 + (Math.abs(random.nextInt()%5));
		           			}
		           			else if (healthRepeatsA + healthRepeatsB + healthRepeatsC + healthRepeatsD == 4)
		           			{
		           				pointsEarned = 10 + (Math.abs(random.nextInt()%6));
		           			}
		           			else if (healthRepeatsA + healthRepeatsB + healthRepeatsC + healthRepeatsD == 5)
		           			{
		           				pointsEarned = 5 + (Math.abs(random.nextInt()%6));
		           			}
	           				// The total is at most 5 here, so the health sum is 0 to 5 and one of
	           				// the three branches above always sets pointsEarned; three earlier
	           				// health events, for example, give 16 to 20 points. Only the target is
	           				// stored now, and result state 46 copies it into healthBar on its
	           				// first frame.
	           				targetPoints = healthBar + pointsEarned;
	           				frameFlip = 0;	//to cycle the series of event frames
	       		            healthRepeatsA++;
	       		         	activityCount++;	//increase the number of activities performed that day
	           				sceneState = 46;
	           			}
	           			else
	           			{
	           				// This event has already been scored four times this round, so the
	           				// health repeat notice 25 opens and no counter or bar changes.
	           				sceneState = 25;
	           			}
			            break;
	           		}
	           		// Health row 1: same checks and point scale as row 0, using healthRepeatsB and
	           		// result state 47.
	           		case 22:
	           		{
		           		try {
		           		eventImageA = null;
		            	eventImageB = null;
		            	eventImageC = null;
		            	eventFramesA = null;
		            	eventFramesB = null;
		            	eventFramesC = null;
		                System.gc();
		                eventImageA = Image.createImage("/hb0.png");
		  				eventImageB = Image.createImage("/hb1.png");
		  				eventImageC = Image.createImage("/hb2.png");
		        		} catch (Exception ex) {
							System.out.println("Error in image loading" + ex);
						}

	           		//more than 5 activities a day ends the day
	           		//the points go down with the number of repeats in this category
	           			if (energyRepeatsA + energyRepeatsB + energyRepeatsC + energyRepeatsD + friendshipRepeatsA + friendshipRepeatsB
	           					+ friendshipRepeatsC + friendshipRepeatsD + healthRepeatsA + healthRepeatsB + healthRepeatsC + healthRepeatsD
	           					+ funRepeatsA + funRepeatsB + funRepeatsC + funRepeatsD > 5)
	           			{
	           				pointsEarned = 0;
	           				targetPoints = 0;
	           				sceneState = 99;
	           				break;
	           			}
	           			else if(healthRepeatsB <= 3)
	           			{
	           				if (healthRepeatsA + healthRepeatsB + healthRepeatsC + healthRepeatsD <= 3)
		           			{
		           				pointsEarned = 16 + (Math.abs(random.nextInt()%5));
		           			}
		           			else if (healthRepeatsA + healthRepeatsB + healthRepeatsC + healthRepeatsD == 4)
		           			{
		           				pointsEarned = 10 + (Math.abs(random.nextInt()%6));
		           			}
		           			else if (healthRepeatsA + healthRepeatsB + healthRepeatsC + healthRepeatsD == 5)
		           			{
		           				pointsEarned = 5 + (Math.abs(random.nextInt()%6));
		           			}

	           				targetPoints = healthBar + pointsEarned;

	           				frameFlip = 0;
	       		            healthRepeatsB++;
	       		         	activityCount++;	//increase the number of activities performed that day
	           				sceneState = 47;
	           				break;
	           			}
	           			else
	           			{
	           				sceneState = 25;
	           				break;
	           			}
	           		}
	           		// Health row 2 also loads two 4-frame sequences (/hcg0-3 and /hcb0-3) that
	           		// result state 48 cycles through.
	           		case 23:
	           		{
	           		try {
	           		eventImageA = null;
	            	eventImageB = null;
	            	eventImageC = null;
	            	eventFramesA = null;
	            	eventFramesB = null;
	            	eventFramesC = null;
	                System.gc();

	                eventFramesA = new Image[4];
	            	eventFramesB = new Image[4];
	                for (int i = 0; i < eventFramesA.length; i++){
        			eventFramesA[i] = Image.createImage("/hcg" + i + ".png");
        			eventFramesB[i] = Image.createImage("/hcb" + i + ".png");}

	        		eventImageA = Image.createImage("/hc0.png");
	        		} catch (Exception ex) {
						System.out.println("Error in image loading" + ex);
					}

	           			if (energyRepeatsA + energyRepeatsB + energyRepeatsC + energyRepeatsD + friendshipRepeatsA + friendshipRepeatsB
	           					+ friendshipRepeatsC + friendshipRepeatsD + healthRepeatsA + healthRepeatsB + healthRepeatsC + healthRepeatsD
	           					+ funRepeatsA + funRepeatsB + funRepeatsC + funRepeatsD > 5)
	           			{
	           				pointsEarned = 0;
	           				targetPoints = 0;
	           				sceneState = 99;
	           				break;
	           			}
	           			else if(healthRepeatsC <= 3)
	           			{
	           				if (healthRepeatsA + healthRepeatsB + healthRepeatsC + healthRepeatsD <= 3)
		           			{
		           				pointsEarned = 16 + (Math.abs(random.nextInt()%5));
		           			}
		           			else if (healthRepeatsA + healthRepeatsB + healthRepeatsC + healthRepeatsD == 4)
		           			{
		           				pointsEarned = 10 + (Math.abs(random.nextInt()%6));
		           			}
		           			else if (healthRepeatsA + healthRepeatsB + healthRepeatsC + healthRepeatsD == 5)
		           			{
		           				pointsEarned = 5 + (Math.abs(random.nextInt()%6));
		           			}

	           				targetPoints = healthBar + pointsEarned;

	           				frameFlip = 0;
	       		            healthRepeatsC++;
	       		         	activityCount++;	//increase the number of activities performed that day
	           				sceneState = 48;
	           				break;
	           			}
	           			else
	           			{
	           				sceneState = 25;
	           				break;
	           			}

	           		}
	           		// Health row 3 loads six frames, /bb0 to /bb5, that result state 49 places by
	           		// its own 13-step table.
	           		case 24:
	           		{
		           		try {
		           		eventImageA = null;
		            	eventImageB = null;
		            	eventImageC = null;
		            	eventFramesA = null;
		            	eventFramesB = null;
		            	eventFramesC = null;
		                System.gc();

		                eventFramesA = new Image[6];
		                for (int i = 0; i < eventFramesA.length; i++){
		                	eventFramesA[i] = Image.createImage("/bb" + i + ".png");}

		                eventImageA = Image.createImage("/hd0.png");
		  				eventImageB = Image.createImage("/hd1.png");
		  				eventImageC = Image.createImage("/hd2.png");
			        		} catch (Exception ex) {
								System.out.println("Error in image loading" + ex);
							}

	           			if (energyRepeatsA + energyRepeatsB + energyRepeatsC + energyRepeatsD + friendshipRepeatsA + friendshipRepeatsB
	           					+ friendshipRepeatsC + friendshipRepeatsD + healthRepeatsA + healthRepeatsB + healthRepeatsC + healthRepeatsD
	           					+ funRepeatsA + funRepeatsB + funRepeatsC + funRepeatsD > 5)
	           			{
	           				pointsEarned = 0;
	           				targetPoints = 0;
	           				sceneState = 99;
	           				break;
	           			}
	           			else if(healthRepeatsD <= 3)
	           			{
	           				if (healthRepeatsA + healthRepeatsB + healthRepeatsC + healthRepeatsD <= 3)
		           			{
		           				pointsEarned = 16 + (Math.abs(random.nextInt()%5));
		           			}
		           			else if (healthRepeatsA + healthRepeatsB + healthRepeatsC + healthRepeatsD == 4)
		           			{
		           				pointsEarned = 10 + (Math.abs(random.nextInt()%6));
		           			}
		           			else if (healthRepeatsA + healthRepeatsB + healthRepeatsC + healthRepeatsD == 5)
		           			{
		           				pointsEarned = 5 + (Math.abs(random.nextInt()%6));
		           			}

	           				targetPoints = healthBar + pointsEarned;

	           				frameFlip = 0;
	       		            healthRepeatsD++;
	       		         	activityCount++;	//increase the number of activities performed that day
	           				sceneState = 49;
	           				break;
	           			}

	           			else
	           			{
	           				sceneState = 25;
	           				break;
	           			}

	           		}

	           		// Health repeat notice; it changes no bar, and FIRE returns to the day map.
	           		case 25:
	           		{
	           			drawPanel(graphics);
	           			graphics.setColor(255, 255, 255);
	           			app.font.setStyle(1);
	  		          	app.font.drawString(graphics, "HEALTH", app.displayWidth / 2, 20, Graphics.HCENTER | Graphics.TOP);
	  		          app.font.drawString(graphics, "This event have", app.displayWidth / 2, 40, Graphics.HCENTER | Graphics.TOP);
	  		        app.font.drawString(graphics, "been repeated", app.displayWidth / 2, 55, Graphics.HCENTER | Graphics.TOP);
	  		      app.font.drawString(graphics, "many times. Why", app.displayWidth / 2, 70, Graphics.HCENTER | Graphics.TOP);
	  		    app.font.drawString(graphics, "not try others?", app.displayWidth / 2, 85, Graphics.HCENTER | Graphics.TOP);

	            	break;

	           		}

	           	   // Energy result for row 0, set up in 41. On the first frame the bar is below
	           	   // targetPoints and is raised to it in one step; on each later frame the else
	           	   // branch sets lastRoundImproved and panelReady to 1 after drawPanel has run,
	           	   // which FIRE needs to leave this state.
	           	   case 26:
	           		{
	           			drawPanel(graphics);
	           			graphics.setColor(255, 255, 255);
	           			app.font.setStyle(1);
	               	   app.font.drawString(graphics, "ENERGY", app.displayWidth / 2, 20, Graphics.HCENTER | Graphics.TOP);
					    if (energyBar < targetPoints)
					    {
					    	lastRoundImproved = 0;
					    	energyBar = targetPoints;
					    }
					    else
					    {
					    	lastRoundImproved = 1;
					    	panelReady = 1;
					    }

					    // eventImageB is drawn only while frameFlip is 0, so it blinks, and the
					    // three sprites below swap between frames 0/3/4 and 1/2/5 on even and odd
					    // frameCounter values.
					    graphics.drawImage(eventImageA,110, 40,Graphics.TOP | Graphics.LEFT);
	                	if(frameFlip == 0){
	                    graphics.drawImage(eventImageB,116, 45,Graphics.TOP | Graphics.LEFT);
	                  }

	                	if(frameCounter%2 == 0)
	                	{
	                		graphics.drawImage(eventFramesA[0], 123, 100, Graphics.TOP | Graphics.LEFT);
	                		graphics.drawImage(eventFramesA[3], 186, 100, Graphics.TOP | Graphics.LEFT);
		                	graphics.drawImage(eventFramesA[4], 204, 100, Graphics.TOP | Graphics.LEFT);
	                	}
	                	else
	                	{
	                		graphics.drawImage(eventFramesA[1], 123, 100, Graphics.TOP | Graphics.LEFT);
	                		graphics.drawImage(eventFramesA[2], 186, 100, Graphics.TOP | Graphics.LEFT);
		                	graphics.drawImage(eventFramesA[5], 204, 100, Graphics.TOP | Graphics.LEFT);
	                	}

	                  // frameFlip toggles between 0 and 1 whenever frameCounter % 10 == 2.
	                  if (frameCounter%10==2)
	  		          {
	  		          	if(frameFlip < 1)
	  		          	{
	  		          		frameFlip++;
	  		          	}
	  		          	else
	  		          	{
	  		          		frameFlip = 0;
	  		          	}
	  		          }
	                  graphics.setColor(255, 255, 255);
	                  app.font.setStyle(1);
			          	app.font.drawString(graphics, "You got", app.displayWidth / 2, 160, Graphics.HCENTER | Graphics.TOP);
			          	app.font.drawString(graphics, pointsEarned + " points", app.displayWidth / 2, 175, Graphics.HCENTER | Graphics.TOP);
	                break;

	           }
	           // Energy result for row 1, set up in 42; images B and C take turns with frameFlip
	           // at slightly different heights.
	           case 27:
	           		{
	           		drawPanel(graphics);
                    graphics.setColor(255, 255, 255);
                    app.font.setStyle(1);
	               	app.font.drawString(graphics, "ENERGY", app.displayWidth / 2, 20, Graphics.HCENTER | Graphics.TOP);

                    if (energyBar < targetPoints)
				    {
				    	lastRoundImproved = 0;
				    	energyBar = targetPoints;
				    }
				    else
				    {
				    	lastRoundImproved = 1;
				    	panelReady = 1;
				    }

					graphics.drawImage(eventImageA,110, 40,Graphics.TOP | Graphics.LEFT);
		        	if(frameFlip == 0)
		        	{
                    graphics.drawImage(eventImageB,135, 85,Graphics.TOP | Graphics.LEFT);
		        	}
		        	else if(frameFlip == 1)
	        		{
                    graphics.drawImage(eventImageC,135, 75,Graphics.TOP | Graphics.LEFT);
	        		}
                  if (frameCounter%10==2)
  		          {
  		          	if(frameFlip < 1)
  		          	{
  		          		frameFlip++;
  		          	}
  		          	else
  		          	{
  		          		frameFlip = 0;
  		          	}
  		          }

                  graphics.setColor(255, 255, 255);
                  app.font.setStyle(1);
		          	app.font.drawString(graphics, "You got", app.displayWidth / 2, 160, Graphics.HCENTER | Graphics.TOP);
		          	app.font.drawString(graphics, pointsEarned + " points", app.displayWidth / 2, 175, Graphics.HCENTER | Graphics.TOP);
                break;
          }

           // Energy result for row 3, set up in 44; images B and C take turns at the same spot.
           case 29:
        	   {
	            	drawPanel(graphics);
                    graphics.setColor(255, 255, 255);
                    app.font.setStyle(1);
	               	app.font.drawString(graphics, "ENERGY", app.displayWidth / 2, 20, Graphics.HCENTER | Graphics.TOP);

                    if (energyBar < targetPoints)
				    {
				    	lastRoundImproved = 0;
				    	energyBar = targetPoints;
				    }
				    else
				    {
				    	lastRoundImproved = 1;
				    	panelReady = 1;
				    }

					graphics.drawImage(eventImageA,110, 40,Graphics.TOP | Graphics.LEFT);

		        	if(frameFlip == 0)
		        	{
                    graphics.drawImage(eventImageB,115, 55,Graphics.TOP | Graphics.LEFT);
		        	}
		        	else if(frameFlip == 1)
	        		{
                    graphics.drawImage(eventImageC,115, 55,Graphics.TOP | Graphics.LEFT);
	        		}
                  if (frameCounter%10==2)
	  		          {
	  		          	if(frameFlip < 1)
	  		          	{
	  		          		frameFlip++;
	  		          	}
	  		          	else
	  		          	{
	  		          		frameFlip = 0;
	  		          	}
	  		          }

			         graphics.setColor(255, 255, 255);
		            	app.font.setStyle(1);
	                	app.font.drawString(graphics, "You got", app.displayWidth / 2, 160, Graphics.HCENTER | Graphics.TOP);
	                	app.font.drawString(graphics, pointsEarned + " points", app.displayWidth / 2, 175, Graphics.HCENTER | Graphics.TOP);
                break;
          }

// Energy result for row 2, set up in 43, with a scrolling backdrop and two animated figures.
case 28:
	           		{
	           		drawPanel(graphics);
                    graphics.setColor(255, 255, 255);
                    app.font.setStyle(1);
	               	app.font.drawString(graphics, "ENERGY", app.displayWidth / 2, 20, Graphics.HCENTER | Graphics.TOP);

                  if (energyBar < targetPoints)
				    {
				    	lastRoundImproved = 0;
				    	energyBar = targetPoints;
				    }
				    else
				    {
				    	lastRoundImproved = 1;

				    	panelReady = 1;
				    }

					// Clip to the 106 px square inside the 110 px frame drawn below, so the
					// backdrop and figures stay inside it.
					graphics.setClip(0+112, 2+40, 106 , 106);

                    // Two copies of the backdrop 110 px apart start at x = scrollOffset + 110 and
                    // + 220. scrollOffset drops by 1 per frame while above -109 and then jumps
                    // back to 0, so the pair moves left by one copy width and starts over.
                    graphics.drawImage(eventImageA,scrollOffset-32+77+65, 40,Graphics.TOP | Graphics.LEFT);
                    graphics.drawImage(eventImageA,scrollOffset-32+77+65+110, 40,Graphics.TOP | Graphics.LEFT);

                    if(scrollOffset+65 > -44)
                    scrollOffset -= 1;
                    else
                    scrollOffset = 0;

                    // frameIndex cycles 0 to 5 on even frames, matching the six frames loaded in
                    // 43; both figures are anchored at their bottom centre.
                    graphics.drawImage(eventFramesA[frameIndex], 172, 127, Graphics.HCENTER | Graphics.BOTTOM);
                    graphics.drawImage(eventFramesB[frameIndex], 156, 130, Graphics.HCENTER | Graphics.BOTTOM);

                    graphics.setClip(0,0,screenWidth,screenHeight);
                    graphics.setColor(0,0,0);

                    graphics.drawRect(110, 40, 110, 110);
                    graphics.drawRect(111, 41, 108, 108);

                    if (frameCounter%2==0)
   		        	  {
   		        		  if(frameIndex < 5)
   		        		  {
   		        			  frameIndex++;
   		        		  }
   		        		  else
   		        		  {
   		                  	  frameIndex = 0;
   		        		  }
   		        	  }
   		        	  if (frameCounter%10==2)
   	  		          {
   	  		          	if(frameFlip < 1)
   	  		          	{
   	  		          		frameFlip++;
   	  		          	}
   	  		          	else
   	  		          	{
   	  		          		frameFlip = 0;
   	  		          	}
   	  		          }
                    graphics.setColor(255, 255, 255);
                    app.font.setStyle(1);
		          	app.font.drawString(graphics, "You got", app.displayWidth / 2, 160, Graphics.HCENTER | Graphics.TOP);
		          	app.font.drawString(graphics, pointsEarned + " points", app.displayWidth / 2, 175, Graphics.HCENTER | Graphics.TOP);
                break;
	           		}

	       // Energy repeat notice; FIRE returns to the day map.
	       case 45:
	           		{
	           	drawPanel(graphics);
	           	graphics.setColor(255, 255, 255);
	           	app.font.setStyle(1);
	            app.font.drawString(graphics, "ENERGY", app.displayWidth / 2, 20, Graphics.HCENTER | Graphics.TOP);
			    app.font.drawString(graphics, "This event have", app.displayWidth / 2, 35, Graphics.HCENTER | Graphics.TOP);
			    app.font.drawString(graphics, "been repeated", app.displayWidth / 2, 60, Graphics.HCENTER | Graphics.TOP);
			    app.font.drawString(graphics, "many times. Why", app.displayWidth / 2, 85, Graphics.HCENTER | Graphics.TOP);
			    app.font.drawString(graphics, "not try others?", app.displayWidth / 2, 110, Graphics.HCENTER | Graphics.TOP);
                break;

	           }

	           // Friendship repeat notice; FIRE returns to the day map.
	           case 35:
		           {
		        	drawPanel(graphics);
		        	graphics.setColor(255, 255, 255);
		        	app.font.setStyle(1);
		           	app.font.drawString(graphics, "FRIENDSHIP", app.displayWidth / 2, 20, Graphics.HCENTER | Graphics.TOP);
		            app.font.drawString(graphics, "This event have", app.displayWidth / 2, 35, Graphics.HCENTER | Graphics.TOP);
		           	app.font.drawString(graphics, "been repeated", app.displayWidth / 2, 60, Graphics.HCENTER | Graphics.TOP);
		           	app.font.drawString(graphics, "many times. Why", app.displayWidth / 2, 85, Graphics.HCENTER | Graphics.TOP);
		           	app.font.drawString(graphics, "not try others?", app.displayWidth / 2, 110, Graphics.HCENTER | Graphics.TOP);
		           	break;
		           }

           //friendship events
           case 31:
           		{
           		// Setup for friendship row 0: loads three images for result 36, then applies the
           		// same day cap, per-event limit and point scale as the health events, counted over
           		// the friendship counters.
           		try {
	           		eventImageA = null;
	            	eventImageB = null;
	            	eventImageC = null;
	            	eventFramesA = null;
	            	eventFramesB = null;
	            	eventFramesC = null;
	                System.gc();

	                eventImageA = Image.createImage("/fa0.png");
	  				eventImageB = Image.createImage("/fa1.png");
	  				eventImageC = Image.createImage("/fa2.png");
		        		} catch (Exception ex) {
							System.out.println("Error in image loading" + ex);
						}

	           		// More than 5 scored events this round ends the day with no points.
	           		if (energyRepeatsA + energyRepeatsB + energyRepeatsC + energyRepeatsD + friendshipRepeatsA + friendshipRepeatsB
	           				+ friendshipRepeatsC + friendshipRepeatsD + healthRepeatsA + healthRepeatsB + healthRepeatsC + healthRepeatsD
	           				+ funRepeatsA + funRepeatsB + funRepeatsC + funRepeatsD > 5)
	           		{
	           			pointsEarned = 0;
	           			targetPoints = 0;
	           			sceneState = 99;
	           			break;
	           		}
	           		else if(friendshipRepeatsA <= 3)
	           		{
	           			// Points fall as the friendship counters add up: a sum up to 3 gives 16 to
	           			// 20, 4 gives 10 to 15 and 5 gives 5 to 10.
	           			if (friendshipRepeatsA + friendshipRepeatsB + friendshipRepeatsC + friendshipRepeatsD <= 3)
		           		{
		           			pointsEarned = 16 + (Math.abs(random.nextInt()%5));
		           		}
		           		else if (friendshipRepeatsA + friendshipRepeatsB + friendshipRepeatsC + friendshipRepeatsD == 4)
		           		{
		           			pointsEarned = 10 + (Math.abs(random.nextInt()%6));
		           		}
		           		else if (friendshipRepeatsA + friendshipRepeatsB + friendshipRepeatsC + friendshipRepeatsD == 5)
		           		{
		           			pointsEarned = 5 + (Math.abs(random.nextInt()%6));
		           		}
	           				// The bar itself changes only when result state 36 runs.
	           				targetPoints = friendshipBar + pointsEarned;
	           				frameFlip = 0;
	       		            friendshipRepeatsA++;
	       		         	activityCount++;	//increase the number of activities performed that day
	           				sceneState = 36;
	           				break;
	           		}
	           		else
	           		{
	           			sceneState = 35;
	           			break;
	           		}

           		}

           		// Friendship row 1 loads two images for result 37 and uses friendshipRepeatsB.
           		case 32:
           		{
           		try {
	           		eventImageA = null;
	            	eventImageB = null;
	            	eventImageC = null;
	            	eventFramesA = null;
	            	eventFramesB = null;
	            	eventFramesC = null;
	                System.gc();

	                eventImageA = Image.createImage("/fb0.png");
	  				eventImageB = Image.createImage("/fb1.png");
		        		} catch (Exception ex) {
							System.out.println("Error in image loading" + ex);
						}

	           		if (energyRepeatsA + energyRepeatsB + energyRepeatsC + energyRepeatsD + friendshipRepeatsA + friendshipRepeatsB
	           				+ friendshipRepeatsC + friendshipRepeatsD + healthRepeatsA + healthRepeatsB + healthRepeatsC + healthRepeatsD
	           				+ funRepeatsA + funRepeatsB + funRepeatsC + funRepeatsD > 5)
	           		{
	           			pointsEarned = 0;
	           			targetPoints = 0;
	           			sceneState = 99;
	           			break;
	           		}
	           		else if(friendshipRepeatsB <= 3)
	           		{
	           			if (friendshipRepeatsA + friendshipRepeatsB + friendshipRepeatsC + friendshipRepeatsD <= 3)
		           		{
		           			pointsEarned = 16 + (Math.abs(random.nextInt()%5));
		           		}
		           		else if (friendshipRepeatsA + friendshipRepeatsB + friendshipRepeatsC + friendshipRepeatsD == 4)
		           		{
		           			pointsEarned = 10 + (Math.abs(random.nextInt()%6));
		           		}
		           		else if (friendshipRepeatsA + friendshipRepeatsB + friendshipRepeatsC + friendshipRepeatsD == 5)
		           		{
		           			pointsEarned = 5 + (Math.abs(random.nextInt()%6));
		           		}
	           				targetPoints = friendshipBar + pointsEarned;
	           				frameFlip = 0;
	       		            friendshipRepeatsB++;
	       		         	activityCount++;	//increase the number of activities performed that day
	           				sceneState = 37;
	           				break;
	           		}
	           		else
	           		{
	           			sceneState = 35;
	           			break;
	           		}

           		}
           		// Friendship row 2 loads three images for result 38 and uses friendshipRepeatsC.
           		case 33:
           		{
           			try {
	           		eventImageA = null;
	            	eventImageB = null;
	            	eventImageC = null;
	            	eventFramesA = null;
	            	eventFramesB = null;
	            	eventFramesC = null;
	                System.gc();

	                eventImageA = Image.createImage("/fc0.png");
	  				eventImageB = Image.createImage("/fc1.png");
	  				eventImageC = Image.createImage("/fc2.png");
		        		} catch (Exception ex) {
							System.out.println("Error in image loading" + ex);
						}

	           		if (energyRepeatsA + energyRepeatsB + energyRepeatsC + energyRepeatsD + friendshipRepeatsA + friendshipRepeatsB
	           				+ friendshipRepeatsC + friendshipRepeatsD + healthRepeatsA + healthRepeatsB + healthRepeatsC + healthRepeatsD
	           				+ funRepeatsA + funRepeatsB + funRepeatsC + funRepeatsD > 5)
	           		{
	           			pointsEarned = 0;
	           			targetPoints = 0;
	           			sceneState = 99;
	           			break;
	           		}
	           		else if(friendshipRepeatsC <= 3)
	           		{
	           			if (friendshipRepeatsA + friendshipRepeatsB + friendshipRepeatsC + friendshipRepeatsD <= 3)
		           		{
		           			pointsEarned = 16 + (Math.abs(random.nextInt()%5));
		           		}
		           		else if (friendshipRepeatsA + friendshipRepeatsB + friendshipRepeatsC + friendshipRepeatsD == 4)
		           		{
		           			pointsEarned = 10 + (Math.abs(random.nextInt()%6));
		           		}
		           		else if (friendshipRepeatsA + friendshipRepeatsB + friendshipRepeatsC + friendshipRepeatsD == 5)
		           		{
		           			pointsEarned = 5 + (Math.abs(random.nextInt()%6));
		           		}
	           				targetPoints = friendshipBar + pointsEarned;
	           				frameFlip = 0;
	       		            friendshipRepeatsC++;
	       		         	activityCount++;	//increase the number of activities performed that day
	           				sceneState = 38;
	           				break;
	           		}
	           		else
	           		{
	           			sceneState = 35;
	           			break;
	           		}

           		}
           		// Friendship row 3 loads three images for result 39 and uses friendshipRepeatsD.
           		case 34:
           		{
		           		try {
		           		eventImageA = null;
		            	eventImageB = null;
		            	eventImageC = null;
		            	eventFramesA = null;
		            	eventFramesB = null;
		            	eventFramesC = null;
		                System.gc();

		                eventImageA = Image.createImage("/fd0.png");
		  				eventImageB = Image.createImage("/fd1.png");
		  				eventImageC = Image.createImage("/fd2.png");
			        		} catch (Exception ex) {
								System.out.println("Error in image loading" + ex);
							}

	           			if (energyRepeatsA + energyRepeatsB + energyRepeatsC + energyRepeatsD + friendshipRepeatsA + friendshipRepeatsB
	           					+ friendshipRepeatsC + friendshipRepeatsD + healthRepeatsA + healthRepeatsB + healthRepeatsC + healthRepeatsD
	           					+ funRepeatsA + funRepeatsB + funRepeatsC + funRepeatsD > 5)
	           			{
	           				pointsEarned = 0;
	           				targetPoints = 0;
	           				sceneState = 99;
	           				break;
	           			}
	           			else if(friendshipRepeatsD <= 3)
	           			{
	           				if (friendshipRepeatsA + friendshipRepeatsB + friendshipRepeatsC + friendshipRepeatsD <= 3)
		           			{
		           				pointsEarned = 16 + (Math.abs(random.nextInt()%5));
		           			}
		           			else if (friendshipRepeatsA + friendshipRepeatsB + friendshipRepeatsC + friendshipRepeatsD == 4)
		           			{
		           				pointsEarned = 10 + (Math.abs(random.nextInt()%6));
		           			}
		           			else if (friendshipRepeatsA + friendshipRepeatsB + friendshipRepeatsC + friendshipRepeatsD == 5)
		           			{
		           				pointsEarned = 5 + (Math.abs(random.nextInt()%6));
		           			}
		           				targetPoints = friendshipBar + pointsEarned;
		           				frameFlip = 0;
		       		            friendshipRepeatsD++;
		       		         	activityCount++;	//increase the number of activities performed that day
		           				sceneState = 39;
		           				break;
	           			}
	           			else
	           			{
	           				sceneState = 35;
	           				break;
	           			}
           		}

           		// Friendship result for row 0: the bar takes targetPoints on the first frame,
           		// later frames mark the update done for FIRE, and images B and C take turns with
           		// frameFlip.
           		case 36:
	           		{
	           			drawPanel(graphics);
                        graphics.setColor(255, 255, 255);
                        app.font.setStyle(1);
		               	app.font.drawString(graphics, "FRIENDSHIP", app.displayWidth / 2, 20, Graphics.HCENTER | Graphics.TOP);

                        // Only the first frame finds the bar below the target, since targetPoints
                        // was computed from this bar.
                        if (friendshipBar < targetPoints)
     				    {
     				    	lastRoundImproved = 0;
     				    	friendshipBar = targetPoints;
     				    }
     				    else
     				    {
     				    	lastRoundImproved = 1;
     				    	panelReady = 1;
     				    }

                        graphics.drawImage(eventImageA,110, 40,Graphics.TOP | Graphics.LEFT);
		            	if(frameFlip == 0){
		                graphics.drawImage(eventImageB,145, 72,Graphics.TOP | Graphics.LEFT);
		            	}
		            	else if(frameFlip == 1){
			            graphics.drawImage(eventImageC,145, 98,Graphics.TOP | Graphics.LEFT);
			            }
			              if (frameCounter%10==2)
			  		          {
			  		          	if(frameFlip < 1)
			  		          	{
			  		          		frameFlip++;
			  		          	}
			  		          	else
			  		          	{
			  		          		frameFlip = 0;
			  		          	}
			  		          }
                   		  graphics.setColor(255, 255, 255);
		            	app.font.setStyle(1);
	                	app.font.drawString(graphics, "You got", app.displayWidth / 2, 160, Graphics.HCENTER | Graphics.TOP);
	                	app.font.drawString(graphics, pointsEarned + " points", app.displayWidth / 2, 175, Graphics.HCENTER | Graphics.TOP);
                    break;
	           		}

	           		// Friendship result for row 1: only image B exists, so it simply blinks while
	           		// frameFlip is 0.
	           		case 37:
	           		{
	           			drawPanel(graphics);
                        graphics.setColor(255, 255, 255);
                        app.font.setStyle(1);
		               	app.font.drawString(graphics, "FRIENDSHIP", app.displayWidth / 2, 20, Graphics.HCENTER | Graphics.TOP);

                        if (friendshipBar < targetPoints)
      				    {
      				    	lastRoundImproved = 0;
      				    	friendshipBar = targetPoints;
      				    }
      				    else
      				    {
      				    	lastRoundImproved = 1;
      				    	panelReady = 1;
      				    }

                        graphics.drawImage(eventImageA,110, 40,Graphics.TOP | Graphics.LEFT);

                        if(frameFlip == 0){
		                graphics.drawImage(eventImageB,144, 54,Graphics.TOP | Graphics.LEFT);
		            	}
		                if (frameCounter%10==2)
				          {
				          	if(frameFlip < 1)
				          	{
				          		frameFlip++;
				          	}
				          	else
				          	{
				          		frameFlip = 0;
				          	}
				          }
                        graphics.setColor(255, 255, 255);
		            	app.font.setStyle(1);
	                	app.font.drawString(graphics, "You got", app.displayWidth / 2, 160, Graphics.HCENTER | Graphics.TOP);
	                	app.font.drawString(graphics, pointsEarned + " points", app.displayWidth / 2, 175, Graphics.HCENTER | Graphics.TOP);
                        break;
	           		}

	           		// Friendship result for row 2: images B and C take turns with frameFlip.
	           		case 38:
	           		{
	           			drawPanel(graphics);
                        graphics.setColor(255, 255, 255);
                        app.font.setStyle(1);
		               	app.font.drawString(graphics, "FRIENDSHIP", app.displayWidth / 2, 20, Graphics.HCENTER | Graphics.TOP);

                        if (friendshipBar < targetPoints)
      				    {
      				    	lastRoundImproved = 0;
      				    	friendshipBar = targetPoints;
      				    }
      				    else
      				    {
      				    	lastRoundImproved = 1;
      				    	panelReady = 1;
      				    }

                        graphics.drawImage(eventImageA,110, 40,Graphics.TOP | Graphics.LEFT);
		            	if(frameFlip == 0){

		                graphics.drawImage(eventImageB,132, 89,Graphics.TOP | Graphics.LEFT);
		            	}
		            	else if(frameFlip == 1){
		    		    graphics.drawImage(eventImageC,132, 92,Graphics.TOP | Graphics.LEFT);
			            }
			              if (frameCounter%10==2)
				          {
				          	if(frameFlip < 1)
				          	{
				          		frameFlip++;
				          	}
				          	else
				          	{
				          		frameFlip = 0;
				          	}
				          }

                   		  graphics.setColor(255, 255, 255);
		            	app.font.setStyle(1);
	                	app.font.drawString(graphics,"You got", app.displayWidth / 2, 160, Graphics.HCENTER | Graphics.TOP);
	                	app.font.drawString(graphics, pointsEarned + " points", app.displayWidth / 2, 175, Graphics.HCENTER | Graphics.TOP);
                        break;

	           		}

	           		// Friendship result for row 3: images B and C take turns, 3 px apart.
	           		case 39:
	           		{
	           		drawPanel(graphics);
                    graphics.setColor(255, 255, 255);
                    app.font.setStyle(1);
	               	app.font.drawString(graphics, "FRIENDSHIP", app.displayWidth / 2, 20, Graphics.HCENTER | Graphics.TOP);

                    if (friendshipBar < targetPoints)
  				    {
  				    	lastRoundImproved = 0;
  				    	friendshipBar = targetPoints;
  				    }
  				    else
  				    {
  				    	lastRoundImproved = 1;
  				    	panelReady = 1;
  				    }

					graphics.drawImage(eventImageA,110, 40,Graphics.TOP | Graphics.LEFT);
	            	if(frameFlip == 0){
		                graphics.drawImage(eventImageB,117, 50,Graphics.TOP | Graphics.LEFT);
		            	}
		            	else if(frameFlip == 1){
		                graphics.drawImage(eventImageC,120, 50,Graphics.TOP | Graphics.LEFT);
		                }
							if (frameCounter%10==2)
							{
							if(frameFlip < 1)
							{
							frameFlip++;
							}
							else
							{
							frameFlip = 0;
							}
							}
                  graphics.setColor(255, 255, 255);
                  app.font.setStyle(1);
		          	app.font.drawString(graphics, "You got", app.displayWidth / 2, 160, Graphics.HCENTER | Graphics.TOP);
		          	app.font.drawString(graphics, pointsEarned + " points", app.displayWidth / 2, 175, Graphics.HCENTER | Graphics.TOP);
                break;
          }

	           	//energy events
	           	case 41:
	           		{
	           		// Setup for energy row 0: loads six frames /ea00 to /ea05 plus two images for
	           		// result 26, then scores with the energy counters.
	           		try {
		           	eventImageA = null;
		           	eventImageB = null;
		           	eventImageC = null;
		           	eventFramesA = null;
		           	eventFramesB = null;
		           	eventFramesC = null;
			         System.gc();

			         // Six frames fill eventFramesA, which result 26 reads at indexes 0 to 5.
			         eventFramesA = new Image[6];
			         for (int i = 0; i < eventFramesA.length; i++){
			        	 eventFramesA[i] = Image.createImage("/ea0" + i + ".png");}

		             eventImageA = Image.createImage("/ea0.png");
		  			 eventImageB = Image.createImage("/ea1.png");
		        	}
		        	catch (Exception ex)
		        	{
						System.out.println("Error in image loading" + ex);
					}

	           		// Over 5 scored events this round sends every category to panel 99.
	           		if (energyRepeatsA + energyRepeatsB + energyRepeatsC + energyRepeatsD + friendshipRepeatsA + friendshipRepeatsB
	           				+ friendshipRepeatsC + friendshipRepeatsD + healthRepeatsA + healthRepeatsB + healthRepeatsC + healthRepeatsD
	           				+ funRepeatsA + funRepeatsB + funRepeatsC + funRepeatsD > 5)
	           		{
	           			pointsEarned = 0;
	           			targetPoints = 0;
	           			sceneState = 99;
	           			break;
	           		}
	           		else if(energyRepeatsA <= 3)
	           		{
	           			// Energy points use the same scale as the other categories, over the four
	           			// energy counters.
	           			if (energyRepeatsA + energyRepeatsB + energyRepeatsC + energyRepeatsD <= 3)
		           		{
		           			pointsEarned = 16 + (Math.abs(random.nextInt()%5));
		           		}
		           		else if (energyRepeatsA + energyRepeatsB + energyRepeatsC + energyRepeatsD == 4)
		           		{
		           			pointsEarned = 10 + (Math.abs(random.nextInt()%6));
		           		}
		           		else if (energyRepeatsA + energyRepeatsB + energyRepeatsC + energyRepeatsD == 5)
		           		{
		           			pointsEarned = 5 + (Math.abs(random.nextInt()%6));
		           		}
	           				// Result state 26 copies this target into energyBar on its first
	           				// frame.
	           				targetPoints = energyBar + pointsEarned;
	           				frameFlip = 0;
	       		            energyRepeatsA++;
	       		         	activityCount++;	//increase the number of activities performed that day
	           				sceneState = 26;
	           				break;
	           		}
	           		else
	           		{
	           			sceneState = 45;
	           			break;
	           		}
	           		}

	           	// Energy row 1 loads three images for result 27 and uses energyRepeatsB.
	           	case 42:
	           		{
	           		try {
		           	eventImageA = null;
		           	eventImageB = null;
		           	eventImageC = null;
		           	eventFramesA = null;
		           	eventFramesB = null;
		           	eventFramesC = null;
			         System.gc();

		             eventImageA = Image.createImage("/eb0.png");
		  			 eventImageB = Image.createImage("/eb1.png");
		  		 	eventImageC = Image.createImage("/eb2.png");
		        	}
		        	catch (Exception ex)
		        	{
						System.out.println("Error in image loading" + ex);
					}

	           		if (energyRepeatsA + energyRepeatsB + energyRepeatsC + energyRepeatsD + friendshipRepeatsA + friendshipRepeatsB
	           				+ friendshipRepeatsC + friendshipRepeatsD + healthRepeatsA + healthRepeatsB + healthRepeatsC + healthRepeatsD
	           				+ funRepeatsA + funRepeatsB + funRepeatsC + funRepeatsD > 5)
	           		{
	           			pointsEarned = 0;
	           			targetPoints = 0;
	           			sceneState = 99;
	           			break;
	           		}
	           		else if(energyRepeatsB <= 3)
	           		{
	           			if (energyRepeatsA + energyRepeatsB + energyRepeatsC + energyRepeatsD <= 3)
		           		{
		           			pointsEarned = 16 + (Math.abs(random.nextInt()%5));
		           		}
		           		else if (energyRepeatsA + energyRepeatsB + energyRepeatsC + energyRepeatsD == 4)
		           		{
		           			pointsEarned = 10 + (Math.abs(random.nextInt()%6));
		           		}
		           		else if (energyRepeatsA + energyRepeatsB + energyRepeatsC + energyRepeatsD == 5)
		           		{
		           			pointsEarned = 5 + (Math.abs(random.nextInt()%6));
		           		}
	           				targetPoints = energyBar + pointsEarned;
	           				frameFlip = 0;
	       		            energyRepeatsB++;
	       		         	activityCount++;	//increase the number of activities performed that day
	           				sceneState = 27;
	           				break;
	           		}
	           		else
	           		{
	           			sceneState = 45;
	           			break;
	           		}
	           		}

	           	// Energy row 2 loads a backdrop and two 6-frame sequences for the scrolling result
	           	// 28.
	           	case 43:
	           		{
	           		try {
		           	eventImageA = null;
		           	eventImageB = null;
		           	eventImageC = null;
		           	eventFramesA = null;
		           	eventFramesB = null;
		           	eventFramesC = null;
			         System.gc();

		             eventImageA = Image.createImage("/ec0.png");
		             // Both arrays hold six frames, matching the 0 to 5 cycle of frameIndex in
		             // state 28.
		             eventFramesA = new Image[6];
		             eventFramesB = new Image[6];
		             for (int i = 0; i < eventFramesA.length; i++){
		            	 eventFramesA[i] = Image.createImage("/ecg" + i + ".png");
		            	 eventFramesB[i] = Image.createImage("/ecb" + i + ".png");}
		        	}
		        	catch (Exception ex)
		        	{
						System.out.println("Error in image loading" + ex);
					}

	           		if (energyRepeatsA + energyRepeatsB + energyRepeatsC + energyRepeatsD + friendshipRepeatsA + friendshipRepeatsB
	           				+ friendshipRepeatsC + friendshipRepeatsD + healthRepeatsA + healthRepeatsB + healthRepeatsC + healthRepeatsD
	           				+ funRepeatsA + funRepeatsB + funRepeatsC + funRepeatsD > 5)
	           		{
	           			pointsEarned = 0;
	           			targetPoints = 0;
	           			sceneState = 99;
	           			break;
	           		}
	           		else if(energyRepeatsC <= 3)
	           		{
	           			if (energyRepeatsA + energyRepeatsB + energyRepeatsC + energyRepeatsD <= 3)
		           		{
		           			pointsEarned = 16 + (Math.abs(random.nextInt()%5));
		           		}
		           		else if (energyRepeatsA + energyRepeatsB + energyRepeatsC + energyRepeatsD == 4)
		           		{
		           			pointsEarned = 10 + (Math.abs(random.nextInt()%6));
		           		}
		           		else if (energyRepeatsA + energyRepeatsB + energyRepeatsC + energyRepeatsD == 5)
		           		{
		           			pointsEarned = 5 + (Math.abs(random.nextInt()%6));
		           		}
	           				targetPoints = energyBar + pointsEarned;
	           				frameFlip = 0;
	       		            energyRepeatsC++;
	       		         	activityCount++;	//increase the number of activities performed that day
	           				sceneState = 28;
	           				break;
	           		}
	           		else
	           		{
	           			sceneState = 45;
	           			break;
	           		}
	           		}

	           	// Energy row 3 loads three images for result 29 and uses energyRepeatsD.
	           	case 44:
	           		{
	           		try {
		           	eventImageA = null;
		           	eventImageB = null;
		           	eventImageC = null;
		           	eventFramesA = null;
		           	eventFramesB = null;
		           	eventFramesC = null;
			         System.gc();

		             eventImageA = Image.createImage("/ed0.png");
		  			 eventImageB = Image.createImage("/ed1.png");
		  		 	eventImageC = Image.createImage("/ed2.png");
		        	}
		        	catch (Exception ex)
		        	{
						System.out.println("Error in image loading" + ex);
					}

	           		if (energyRepeatsA + energyRepeatsB + energyRepeatsC + energyRepeatsD + friendshipRepeatsA + friendshipRepeatsB
	           				+ friendshipRepeatsC + friendshipRepeatsD + healthRepeatsA + healthRepeatsB + healthRepeatsC + healthRepeatsD
	           				+ funRepeatsA + funRepeatsB + funRepeatsC + funRepeatsD > 5)
	           		{
	           			pointsEarned = 0;
	           			targetPoints = 0;
	           			sceneState = 99;
	           			break;
	           		}
	           		else if(energyRepeatsD <= 3)
	           		{
	           			if (energyRepeatsA + energyRepeatsB + energyRepeatsC + energyRepeatsD <= 3)
		           		{
		           			pointsEarned = 16 + (Math.abs(random.nextInt()%5));
		           		}
		           		else if (energyRepeatsA + energyRepeatsB + energyRepeatsC + energyRepeatsD == 4)
		           		{
		           			pointsEarned = 10 + (Math.abs(random.nextInt()%6));
		           		}
		           		else if (energyRepeatsA + energyRepeatsB + energyRepeatsC + energyRepeatsD == 5)
		           		{
		           			pointsEarned = 5 + (Math.abs(random.nextInt()%6));
		           		}
	           				targetPoints = energyBar + pointsEarned;
	           				frameFlip = 0;
	       		            energyRepeatsD++;
	       		         	activityCount++;	//increase the number of activities performed that day
	           				sceneState = 29;
	           				break;
	           		}
	           		else
	           		{
	           			sceneState = 45;
	           			break;
	           		}
	           		}

	           	//health event screens
	           	case 46:
	           		{
	           		// Health result for row 0: the bar takes targetPoints on the first frame,
	           		// later frames mark the update done, and images B and C take turns with
	           		// frameFlip.
	           		drawPanel(graphics);
                    graphics.setColor(255, 255, 255);
                    app.font.setStyle(1);
	               	app.font.drawString(graphics, "HEALTH", app.displayWidth / 2, 20, Graphics.HCENTER | Graphics.TOP);

                    if (healthBar < targetPoints)
  				    {
  				    	lastRoundImproved = 0;
  				    	healthBar = targetPoints;
  				    }
  				    else
  				    {
  				    	lastRoundImproved = 1;
  				    	panelReady = 1;
  				    }

					graphics.drawImage(eventImageA,110, 40,Graphics.TOP | Graphics.LEFT);
	            	if(frameFlip == 0){
		                graphics.drawImage(eventImageB,130, 68,Graphics.TOP | Graphics.LEFT);
		            	}
		            	else if(frameFlip == 1){
		                graphics.drawImage(eventImageC,141, 65,Graphics.TOP | Graphics.LEFT);
		                }
					if (frameCounter%10==2)
					{
						if(frameFlip < 1)
						{
							frameFlip++;
						}
						else
						{
							frameFlip = 0;
						}
					}
                  graphics.setColor(255, 255, 255);
                  app.font.setStyle(1);
		          	app.font.drawString(graphics, "You got", app.displayWidth / 2, 160, Graphics.HCENTER | Graphics.TOP);
		          	app.font.drawString(graphics, pointsEarned + " points", app.displayWidth / 2, 175, Graphics.HCENTER | Graphics.TOP);
                break;
	           		}

	           	// Health result for row 1: images B and C move right across a clipped strip.
	           	case 47:
	           		{
	           		drawPanel(graphics);
                    graphics.setColor(255, 255, 255);
                    app.font.setStyle(1);
	               	app.font.drawString(graphics, "HEALTH", app.displayWidth / 2, 20, Graphics.HCENTER | Graphics.TOP);

                    if (healthBar < targetPoints)
  				    {
  				    	lastRoundImproved = 0;
  				    	healthBar = targetPoints;
  				    }
  				    else
  				    {
  				    	lastRoundImproved = 1;
  				    	panelReady = 1;
  				    }

					graphics.drawImage(eventImageA,110, 40,Graphics.TOP | Graphics.LEFT);
					// Clip to a 106 px box at 112,119; images B and C sit at x = scrollOffset + 4
					// and move right 3 px per frame while scrollOffset is below 216, then restart
					// at 0, a 73-step cycle.
					graphics.setClip(112, 119, 106, 106);
	            	if(frameFlip == 0){
		                graphics.drawImage(eventImageB,-41+scrollOffset-32+77, 114,Graphics.TOP | Graphics.LEFT);
		            	}
		            	else if(frameFlip == 1){
		                graphics.drawImage(eventImageC,-41+scrollOffset-32+77, 125,Graphics.TOP | Graphics.LEFT);
		                }
	            	if (-41 + scrollOffset < 175)
	            		scrollOffset += 3;
	            	else
	            		scrollOffset = 0;
					if (frameCounter%10==2)
					{
						if(frameFlip < 1)
						{
							frameFlip++;
						}
						else
						{
							frameFlip = 0;
						}
					}
					graphics.setClip(0,0,screenWidth,screenHeight);
                  graphics.setColor(255, 255, 255);
                  app.font.setStyle(1);
		          	app.font.drawString(graphics, "You got", app.displayWidth / 2, 160, Graphics.HCENTER | Graphics.TOP);
		          	app.font.drawString(graphics, pointsEarned + " points", app.displayWidth / 2, 175, Graphics.HCENTER | Graphics.TOP);
                break;
	           		}

	           	// Health result for row 2: scrolling backdrop as in state 28, but 2 px per frame
	           	// and with four-frame figures.
	           	case 48:
	           		{
	           		drawPanel(graphics);
                    graphics.setColor(255, 255, 255);
                    app.font.setStyle(1);
	               	app.font.drawString(graphics, "HEALTH", app.displayWidth / 2, 20, Graphics.HCENTER | Graphics.TOP);

                    if (healthBar < targetPoints)
  				    {
  				    	lastRoundImproved = 0;
  				    	healthBar = targetPoints;
  				    }
  				    else
  				    {
  				    	lastRoundImproved = 1;
  				    	panelReady = 1;
  				    }

					// Clip to the inner square of the frame so the backdrop and figures stay
					// inside it.
					graphics.setClip(0+112, 2+40, 106 , 106);

                    graphics.drawImage(eventImageA,scrollOffset-32+77+65, 40,Graphics.TOP | Graphics.LEFT);
                    graphics.drawImage(eventImageA,scrollOffset-32+77+65+110, 40,Graphics.TOP | Graphics.LEFT);

                    // scrollOffset steps 0, -2, ..., -108 and then resets, since -108 + 65 is no
                    // longer above -43.
                    if(scrollOffset+65 > -43)
                    scrollOffset -= 2;
                    else
                    scrollOffset = 0;

                    graphics.drawImage(eventFramesA[frameIndex], 175, 145, Graphics.HCENTER | Graphics.BOTTOM);
                    graphics.drawImage(eventFramesB[frameIndex], 155, 148, Graphics.HCENTER | Graphics.BOTTOM);

                    graphics.setClip(0,0,screenWidth,screenHeight);
                    graphics.setColor(0,0,0);

                    graphics.drawRect(110, 40, 110, 110);
                    graphics.drawRect(111, 41, 108, 108);

                    // frameIndex wraps after 3 here because state 23 loaded only four frames per
                    // figure.
                    if (frameCounter%2==0)
   		        	  {
   		        		  if(frameIndex < 3)
   		        		  {
   		        			  frameIndex++;
   		        		  }
   		        		  else
   		        		  {
   		                  	  frameIndex = 0;
   		        		  }
   		        	  }
   		        	  if (frameCounter%10==2)
   	  		          {
   	  		          	if(frameFlip < 1)
   	  		          	{
   	  		          		frameFlip++;
   	  		          	}
   	  		          	else
   	  		          	{
   	  		          		frameFlip = 0;
   	  		          	}
   	  		          }
                    graphics.setColor(255, 255, 255);
                    app.font.setStyle(1);
		          	app.font.drawString(graphics, "You got", app.displayWidth / 2, 160, Graphics.HCENTER | Graphics.TOP);
		          	app.font.drawString(graphics, pointsEarned + " points", app.displayWidth / 2, 175, Graphics.HCENTER | Graphics.TOP);
                break;
	           		}

	           	// Health result for row 3: a fixed backdrop with figures placed by a 13-step pose
	           	// table.
	           	case 49:
	           		{
	           		drawPanel(graphics);
                    graphics.setColor(255, 255, 255);
                    app.font.setStyle(1);
	               	app.font.drawString(graphics, "HEALTH", app.displayWidth / 2, 20, Graphics.HCENTER | Graphics.TOP);

                    if (healthBar < targetPoints)
  				    {
  				    	lastRoundImproved = 0;
  				    	healthBar = targetPoints;
  				    }
  				    else
  				    {
  				    	lastRoundImproved = 1;
  				    	panelReady = 1;
  				    }

					graphics.drawImage(eventImageA,110, 40,Graphics.TOP | Graphics.LEFT);
					// frameIndex picks one of 13 poses. In poses 0 to 3 frame 4 alternates between
					// y 132 and 105 while images C and B alternate; in poses 4 to 12 frame 0 gives
					// way to frames 1, 2 and 3 while frame 4 rises from y 94 to 65 and drops again
					// to 130.
					switch (frameIndex)
					{
						case 0:
							graphics.drawImage(eventFramesA[5], 152, 76, Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(eventFramesA[4], 148, 132, Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(eventFramesA[0], 131, 80, Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(eventImageC, 146, 98, Graphics.TOP | Graphics.LEFT);
							break;
						case 1:
							graphics.drawImage(eventFramesA[5], 152, 76, Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(eventFramesA[4], 148, 105, Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(eventFramesA[0], 131, 80, Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(eventImageB, 145, 99, Graphics.TOP | Graphics.LEFT);
							break;
						case 2:
							graphics.drawImage(eventFramesA[5], 152, 76, Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(eventFramesA[4], 148, 132, Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(eventFramesA[0], 131, 80, Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(eventImageC, 146, 98, Graphics.TOP | Graphics.LEFT);
							break;
						case 3:
							graphics.drawImage(eventFramesA[5], 152, 76, Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(eventFramesA[4], 148, 105, Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(eventFramesA[0], 131, 80, Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(eventImageB, 145, 99, Graphics.TOP | Graphics.LEFT);
							break;
						case 4:
							graphics.drawImage(eventFramesA[5], 152, 76, Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(eventFramesA[4], 146, 94, Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(eventFramesA[1], 133, 77, Graphics.TOP | Graphics.LEFT);
							break;
						case 5:
							graphics.drawImage(eventFramesA[5], 152, 76, Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(eventFramesA[4], 142, 75, Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(eventFramesA[2], 132, 80, Graphics.TOP | Graphics.LEFT);
							break;
						case 6:
							graphics.drawImage(eventFramesA[5], 152, 76, Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(eventFramesA[4], 147, 70, Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(eventFramesA[3], 132, 78, Graphics.TOP | Graphics.LEFT);
							break;
						case 7:
							graphics.drawImage(eventFramesA[5], 152, 76, Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(eventFramesA[4], 157, 65, Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(eventFramesA[3], 132, 78, Graphics.TOP | Graphics.LEFT);
							break;
						case 8:
							graphics.drawImage(eventFramesA[4], 157, 73, Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(eventFramesA[5], 152, 76, Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(eventFramesA[3], 132, 78, Graphics.TOP | Graphics.LEFT);
							break;
						case 9:
							graphics.drawImage(eventFramesA[4], 157, 83, Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(eventFramesA[5], 152, 76, Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(eventFramesA[3], 132, 78, Graphics.TOP | Graphics.LEFT);
							break;
						case 10:
							graphics.drawImage(eventFramesA[4], 157, 95, Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(eventFramesA[5], 152, 76, Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(eventFramesA[3], 132, 78, Graphics.TOP | Graphics.LEFT);
							break;
						case 11:
							graphics.drawImage(eventFramesA[4], 157, 110, Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(eventFramesA[5], 152, 76, Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(eventFramesA[3], 132, 78, Graphics.TOP | Graphics.LEFT);
							break;
						case 12:
							graphics.drawImage(eventFramesA[4], 157, 130, Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(eventFramesA[5], 152, 76, Graphics.TOP | Graphics.LEFT);
							graphics.drawImage(eventFramesA[3], 132, 78, Graphics.TOP | Graphics.LEFT);
							break;
						default:
							break;
					}
                    // Advances on even frames and wraps after pose 12, so the table repeats every
                    // 13 steps.
                    if (frameCounter%2==0)
   		        	  {
   		        		  if(frameIndex < 12)
   		        		  {
   		        			  frameIndex++;
   		        		  }
   		        		  else
   		        		  {
   		                  	  frameIndex = 0;
   		        		  }
   		        	  }
   		        	  if (frameCounter%10==2)
   	  		          {
   	  		          	if(frameFlip < 1)
   	  		          	{
   	  		          		frameFlip++;
   	  		          	}
   	  		          	else
   	  		          	{
   	  		          		frameFlip = 0;
   	  		          	}
   	  		          }
                    graphics.setColor(255, 255, 255);
                    app.font.setStyle(1);
		          	app.font.drawString(graphics, "You got", app.displayWidth / 2, 160, Graphics.HCENTER | Graphics.TOP);
		          	app.font.drawString(graphics, pointsEarned + " points", app.displayWidth / 2, 175, Graphics.HCENTER | Graphics.TOP);
                break;
	           		}

	           	//fun events
	           	case 51:
	           		{

	           		// Setup for fun row 0: loads three images for result 56, then applies the same
	           		// cap, limit and point scale over the fun counters.
	           		try {
		           	eventImageA = null;
		           	eventImageB = null;
		           	eventImageC = null;
		           	eventFramesA = null;
		           	eventFramesB = null;
		           	eventFramesC = null;
			         System.gc();

		             eventImageA = Image.createImage("/funa0.png");
		  			 eventImageB = Image.createImage("/funa1.png");
		  		 	eventImageC = Image.createImage("/funa2.png");
		        	}
		        	catch (Exception ex)
		        	{
						System.out.println("Error in image loading" + ex);
					}

	           		// More than 5 scored events this round ends the day with no points.
	           		if (energyRepeatsA + energyRepeatsB + energyRepeatsC + energyRepeatsD + friendshipRepeatsA + friendshipRepeatsB
	           				+ friendshipRepeatsC + friendshipRepeatsD + healthRepeatsA + healthRepeatsB + healthRepeatsC + healthRepeatsD
	           				+ funRepeatsA + funRepeatsB + funRepeatsC + funRepeatsD > 5)
	           		{
	           			pointsEarned = 0;
	           			targetPoints = 0;
	           			sceneState = 99;
	           			break;
	           		}
	           		else if(funRepeatsA <= 3)
	           		{
	           			// Points fall as the fun counters add up, on the same scale as the other
	           			// categories.
	           			if (funRepeatsA + funRepeatsB + funRepeatsC + funRepeatsD <= 3)
		           		{
		           			pointsEarned = 16 + (Math.abs(random.nextInt()%5));
		           		}
		           		else if (funRepeatsA + funRepeatsB + funRepeatsC + funRepeatsD == 4)
		           		{
		           			pointsEarned = 10 + (Math.abs(random.nextInt()%6));
		           		}
		           		else if (funRepeatsA + funRepeatsB + funRepeatsC + funRepeatsD == 5)
		           		{
		           			pointsEarned = 5 + (Math.abs(random.nextInt()%6));
		           		}
	           				targetPoints = funBar + pointsEarned;
	           				frameFlip = 0;
	       		            funRepeatsA++;
	       		         	activityCount++;	//increase the number of activities performed that day
	           				sceneState = 56;
	           				break;
	           		}
	           		else
	           		{
	           			sceneState = 55;
	           			break;
	           		}

	           		}

	           		// Fun row 1 loads two images for result 57 and uses funRepeatsB.
	           		case 52:
	           		{
		           		try {
		            	eventImageA = null;
		            	eventImageB = null;
		            	eventImageC = null;
		            	eventFramesA = null;
		            	eventFramesB = null;
		            	eventFramesC = null;
		                System.gc();

		                eventImageA = Image.createImage("/funb0.png");
		  				eventImageB = Image.createImage("/funb1.png");
		        		} catch (Exception ex) {
							System.out.println("Error in image loading" + ex);
						}

		           	if (energyRepeatsA + energyRepeatsB + energyRepeatsC + energyRepeatsD + friendshipRepeatsA + friendshipRepeatsB
		           			+ friendshipRepeatsC + friendshipRepeatsD + healthRepeatsA + healthRepeatsB + healthRepeatsC + healthRepeatsD
		           			+ funRepeatsA + funRepeatsB + funRepeatsC + funRepeatsD > 5)
		           	{
		           		pointsEarned = 0;
		           		targetPoints = 0;
		           		sceneState = 99;
		           		break;
		           	}
		           	else if(funRepeatsB <= 3)
		           	{
		           		if (funRepeatsA + funRepeatsB + funRepeatsC + funRepeatsD <= 3)
		           		{
		           			pointsEarned = 16 + (Math.abs(random.nextInt()%5));
		           		}
		           		else if (funRepeatsA + funRepeatsB + funRepeatsC + funRepeatsD == 4)
		           		{
		           			pointsEarned = 10 + (Math.abs(random.nextInt()%6));
		           		}
		           		else if (funRepeatsA + funRepeatsB + funRepeatsC + funRepeatsD == 5)
		           		{
		           			pointsEarned = 5 + (Math.abs(random.nextInt()%6));
		           		}
		           		targetPoints = funBar + pointsEarned;
		           		frameFlip = 0;
		           		funRepeatsB++;
		           		activityCount++;	//increase the number of activities performed that day
		           		sceneState = 57;
		           		break;
		           	}
		           	else
		           	{
		           		sceneState = 55;
		           		break;
		           	}

	           	}

	           		// Fun row 2 loads three images for result 58 and uses funRepeatsC.
	           		case 53:
	           		{
		           		try {
		           		eventImageA = null;
		            	eventImageB = null;
		            	eventImageC = null;
		            	eventFramesA = null;
		            	eventFramesB = null;
		            	eventFramesC = null;
		                System.gc();

		                eventImageA = Image.createImage("/func0.png");
		  				eventImageB = Image.createImage("/func1.png");
		  				eventImageC = Image.createImage("/func2.png");
		        		} catch (Exception ex) {
							System.out.println("Error in image loading" + ex);
						}

	           				if (energyRepeatsA + energyRepeatsB + energyRepeatsC + energyRepeatsD + friendshipRepeatsA + friendshipRepeatsB
	           						+ friendshipRepeatsC + friendshipRepeatsD + healthRepeatsA + healthRepeatsB + healthRepeatsC + healthRepeatsD
	           						+ funRepeatsA + funRepeatsB + funRepeatsC + funRepeatsD > 5)
	           				{
	           					pointsEarned = 0;
	           					targetPoints = 0;
	           					sceneState = 99;
	           					break;
	           				}
	           				else if(funRepeatsC <= 3)
	           				{
	           					if (funRepeatsA + funRepeatsB + funRepeatsC + funRepeatsD <= 3)
		           				{
		           					pointsEarned = 16 + (Math.abs(random.nextInt()%5));
		           				}
		           				else if (funRepeatsA + funRepeatsB + funRepeatsC + funRepeatsD == 4)
		           				{
		           					pointsEarned = 10 + (Math.abs(random.nextInt()%6));
		           				}
		           				else if (funRepeatsA + funRepeatsB + funRepeatsC + funRepeatsD == 5)
		           				{
		           					pointsEarned = 5 + (Math.abs(random.nextInt()%6));
		           				}
	           					targetPoints = funBar + pointsEarned;
	           					frameFlip = 0;
	           					funRepeatsC++;
	           					activityCount++;	//increase the number of activities performed that day
	           					sceneState = 58;
	           					break;
	           				}
	           				else
	           				{
	           					sceneState = 55;
	           					break;
	           				}
	           			}

			           	// Fun row 3 loads a backdrop and three 6-frame sequences for the scrolling
			           	// result 59; the first two use the same files as energy row 2.
			           	case 54:
			           		{
			           		try {
			           			eventImageA = null;
			            	eventImageB = null;
			            	eventImageC = null;
			            	eventFramesA = null;
			            	eventFramesB = null;
			            	eventFramesC = null;
			                System.gc();

			        	// All three arrays hold six frames, matching the 0 to 5 cycle of
			        	// frameIndex in state 59.
			        	eventFramesA = new Image[6];
			            	eventFramesB = new Image[6];
			                eventFramesC = new Image[6];
			                for (int i = 0; i < eventFramesA.length; i++){
			    			eventFramesA[i] = Image.createImage("/ecg" + i + ".png");
			    			eventFramesB[i] = Image.createImage("/ecb" + i + ".png");
			    			eventFramesC[i] = Image.createImage("/bch" + i + ".png");}

				                eventImageA = Image.createImage("/fund0.png");

			        		} catch (Exception ex) {
								System.out.println("Error in image loading" + ex);
							}

				           if (energyRepeatsA + energyRepeatsB + energyRepeatsC + energyRepeatsD + friendshipRepeatsA + friendshipRepeatsB
			           				+ friendshipRepeatsC + friendshipRepeatsD + healthRepeatsA + healthRepeatsB + healthRepeatsC + healthRepeatsD
			           				+ funRepeatsA + funRepeatsB + funRepeatsC + funRepeatsD > 5)
			           		{
			           			pointsEarned = 0;
			           			targetPoints = 0;
			           			sceneState = 99;
			           			break;
			           		}
			           		else if(funRepeatsD <= 3)
			           		{
			           			if (funRepeatsA + funRepeatsB + funRepeatsC + funRepeatsD <= 3)
				           		{
				           			pointsEarned = 16 + (Math.abs(random.nextInt()%5));
				           		}
				           		else if (funRepeatsA + funRepeatsB + funRepeatsC + funRepeatsD == 4)
				           		{
				           			pointsEarned = 10 + (Math.abs(random.nextInt()%6));
				           		}
				           		else if (funRepeatsA + funRepeatsB + funRepeatsC + funRepeatsD == 5)
				           		{
				           			pointsEarned = 5 + (Math.abs(random.nextInt()%6));
				           		}
			           				targetPoints = funBar + pointsEarned;
			           				frameFlip = 0;
			       		            funRepeatsD++;
			       		         	activityCount++;	//increase the number of activities performed that day
			           				sceneState = 59;
			           				break;
			           		}
			           		else
			           		{
			           			sceneState = 55;
			           			break;
			           		}

			           		}
		           		// Fun repeat notice; FIRE returns to the day map.
		           		case 55:
			           		{
			           			drawPanel(graphics);
	       				    	graphics.setColor(255, 255, 255);
	       				    	app.font.setStyle(1);
	       				        		app.font.drawString(graphics, "FUN", app.displayWidth / 2, 20, Graphics.HCENTER | Graphics.TOP);
	       				             app.font.drawString(graphics, "This event have", app.displayWidth / 2, 35, Graphics.HCENTER | Graphics.TOP);
	       				        		app.font.drawString(graphics, "been repeated", app.displayWidth / 2, 60, Graphics.HCENTER | Graphics.TOP);
	       				        		app.font.drawString(graphics, "many times. Why", app.displayWidth / 2, 85, Graphics.HCENTER | Graphics.TOP);
	       				        		app.font.drawString(graphics, "not try others?", app.displayWidth / 2, 110, Graphics.HCENTER | Graphics.TOP);
	       				        		break;
			           		}

			           		// Fun result for row 0: the bar takes targetPoints on the first frame,
			           		// later frames mark the update done, and images B and C take turns
			           		// with frameFlip.
			           		case 56:
			           		{
			       			 		drawPanel(graphics);
			                        graphics.setColor(255, 255, 255);
			                        app.font.setStyle(1);
		              		    	app.font.drawString(graphics, "FUN", app.displayWidth / 2, 20, Graphics.HCENTER | Graphics.TOP);

		              		    	if (funBar < targetPoints)
		      					    {
		      					    	lastRoundImproved = 0;
		      					    	funBar = targetPoints;
		      					    }
		      					    else
		      					    {
		      					    	lastRoundImproved = 1;
		      					    	panelReady = 1;
		      					    }

									graphics.drawImage(eventImageA,110, 40,Graphics.TOP | Graphics.LEFT);
							            	if(frameFlip == 0){
							                graphics.drawImage(eventImageB,112, 125,Graphics.TOP | Graphics.LEFT);
							            	}
							            	else if(frameFlip == 1){
							    		    graphics.drawImage(eventImageC,112, 125,Graphics.TOP | Graphics.LEFT);
								            }
								              if (frameCounter%10==2)
								  		          {
								  		          	if(frameFlip < 1)
								  		          	{
								  		          		frameFlip++;
								  		          	}
								  		          	else
								  		          	{
								  		          		frameFlip = 0;
								  		          	}
								  		          }
								           graphics.setColor(255, 255, 255);
				                            app.font.setStyle(1);
							              	app.font.drawString(graphics, "You got", app.displayWidth / 2, 160, Graphics.HCENTER | Graphics.TOP);
							              	app.font.drawString(graphics, pointsEarned + " points", app.displayWidth / 2, 175, Graphics.HCENTER | Graphics.TOP);
							              	break;
			                	 }

				           		// Fun result for row 1, set up in 52 with two images.
				           		case 57:
	           					{
				                    drawPanel(graphics);
				                    graphics.setColor(255, 255, 255);
				                    app.font.setStyle(1);
	              		    	app.font.drawString(graphics, "FUN", app.displayWidth / 2, 20, Graphics.HCENTER | Graphics.TOP);

			                        if (funBar < targetPoints)
			      					    {
			      					    	lastRoundImproved = 0;
			      					    	funBar = targetPoints;
			      					    }
			      					    else
			      					    {
			      					    	lastRoundImproved = 1;

			      					    	panelReady = 1;
			      					    }

								    graphics.drawImage(eventImageA,110, 40,Graphics.TOP | Graphics.LEFT);

				                    // Image B is drawn only on even frames, so it flashes;
				                    // frameFlip toggles on those frames but nothing in this state
				                    // reads it.
				                    if(frameCounter%2  == 0)
										{
				                    	graphics.drawImage(eventImageB,106, 38,Graphics.TOP | Graphics.LEFT);

				                    	if(frameFlip < 1)
					                	{
					                		frameFlip++;
					                	}
					                	else
					                	{
					                		frameFlip = 0;
					                	}

										}

								   graphics.setColor(255, 255, 255);
				                            app.font.setStyle(1);
							              	app.font.drawString(graphics, "You got", app.displayWidth / 2, 160, Graphics.HCENTER | Graphics.TOP);
							              	app.font.drawString(graphics, pointsEarned + " points", app.displayWidth / 2, 175, Graphics.HCENTER | Graphics.TOP);
							              	break;

									}
									// Fun result for row 2: images B and C take turns with
									// frameFlip.
									case 58:
									{
							    		drawPanel(graphics);
	       				                    graphics.setColor(255, 255, 255);
	       				                    app.font.setStyle(1);
	       			              		    	app.font.drawString(graphics, "FUN", app.displayWidth / 2, 20, Graphics.HCENTER | Graphics.TOP);

	       		                        if (funBar < targetPoints)
	       		      					    {
	       		      					    	lastRoundImproved = 0;
	       		      					    	funBar = targetPoints;
	       		      					    }
	       		      					    else
	       		      					    {
	       		      					    	lastRoundImproved = 1;
	       		      					    	panelReady = 1;
	       		      					    }

	       		                        graphics.drawImage(eventImageA,110, 40,Graphics.TOP | Graphics.LEFT);

	       		                    	if(frameFlip == 0){
								                graphics.drawImage(eventImageB,157, 84,Graphics.TOP | Graphics.LEFT);
								            	}
								            	else if(frameFlip == 1){
								                graphics.drawImage(eventImageC,155, 73,Graphics.TOP | Graphics.LEFT);
									            }
			       			              if (frameCounter%10==2)
			       	       		          {
			       	       		          	if(frameFlip < 1)
			       	       		          	{
			       	       		          		frameFlip++;
			       	       		          	}
			       	       		          	else
			       	       		          	{
			       	       		          		frameFlip = 0;
			       	       		          	}
			       	       		          }
				       			          graphics.setColor(255, 255, 255);

								       app.font.setStyle(1);
							              	app.font.drawString(graphics, "You got", app.displayWidth / 2, 160, Graphics.HCENTER | Graphics.TOP);
							              	app.font.drawString(graphics, pointsEarned + " points", app.displayWidth / 2, 175, Graphics.HCENTER | Graphics.TOP);
							              	break;
									}

									// Fun result for row 3: scrolling backdrop as in state 28 with
									// three figures.
									case 59:
			           		{
				                    drawPanel(graphics);
				                    graphics.setColor(255, 255, 255);
				                    app.font.setStyle(1);
	              		    	app.font.drawString(graphics, "FUN", app.displayWidth / 2, 20, Graphics.HCENTER | Graphics.TOP);

				                    if (funBar < targetPoints)
				      				    {
				      				    	lastRoundImproved = 0;
				      				    	funBar = targetPoints;
				      				    }
				      				    else
				      				    {
				      				    	lastRoundImproved = 1;
				      				    	panelReady = 1;
				      				    }

				    				// Clip to the inner square; the backdrop pair moves 1 px per
				    				// frame and restarts after 109 steps.
				    				graphics.setClip(0+112, 2+40, 106 , 106);

				                    graphics.drawImage(eventImageA,scrollOffset-32+77+65, 40,Graphics.TOP | Graphics.LEFT);
				                    graphics.drawImage(eventImageA,scrollOffset-32+77+65+110, 40,Graphics.TOP | Graphics.LEFT);

									if (scrollOffset+65 > -44)
				                    scrollOffset -= 1;
				                    else
				                    scrollOffset = 0;

				                    // Three figures from eventFramesA, C and B, all sharing
				                    // frameIndex.
				                    graphics.drawImage(eventFramesA[frameIndex], 166, 145, Graphics.HCENTER | Graphics.BOTTOM);
				                    graphics.drawImage(eventFramesC[frameIndex], 183, 145, Graphics.HCENTER | Graphics.BOTTOM);
				                    graphics.drawImage(eventFramesB[frameIndex], 150, 145, Graphics.HCENTER | Graphics.BOTTOM);

				                    graphics.setClip(0,0,screenWidth,screenHeight);
				                    graphics.setColor(0,0,0);

				                    graphics.drawRect(110, 40, 110, 110);
				                    graphics.drawRect(111, 41, 108, 108);

				                    if (frameCounter%2==0)
				   		        	  {
				   		        		  if(frameIndex < 5)
				   		        		  {
				   		        			  frameIndex++;
				   		        		  }
				   		        		  else
				   		        		  {
				   		                  	  frameIndex = 0;
				   		        		  }
				   		        	  }

				                    graphics.setColor(255, 255, 255);

				                    app.font.setStyle(1);
		              		    	app.font.drawString(graphics, "You got", app.displayWidth / 2, 160, Graphics.HCENTER | Graphics.TOP);
				                    app.font.drawString(graphics, pointsEarned + " points", app.displayWidth / 2, 175, Graphics.HCENTER | Graphics.TOP);
				                    break;
		           			}

				            //too many activities for one day
				            case 99:
				            {
				            	// Busy-day panel, shown once the panel is fully open; the line
				            	// array is rebuilt on every frame and handed to the menu screen's
				            	// drawLines.
				            	drawPanel(graphics);
				            	graphics.setColor(255, 255, 255);

				            	// drawPanel has just set panelReady, so the text appears only
				            	// after the slide finishes.
				            	if(panelReady == 1)
				            	{
				                app.menuScreen.messageLines = new String[]{"Hi, " + playerName,
				                					"You have had a",
				                					"busy day and have",
				                					"already performed",
				                					"6 activities today,",
				                					"why don't you take",
				                					"a rest and come",
				                					"back tomorrow."};
				                app.menuScreen.drawLines(graphics, app.menuScreen.messageLines,
				                    screenWidth / 2,
				                    10, 11, 11,
				                    1);
				            	}
				                break;
				            }

				            //helper messages
				            case 111:
				    		{
				    			// Welcome panel for a new player, drawn after the panel is open.
				    			drawPanel(graphics);
				            	graphics.setColor(255, 255, 255);

				            	if(panelReady == 1)
				            	{
				                app.menuScreen.messageLines = new String[]{"Welcome to Central Park,",
				                					"We hope to see you",
				                					"regularly over the next",
				                					"few weeks. Explore your",
				                					"surroundings and participate in",
				                					"the various activities that will",
				                					"give you a true eco lifestyle",
				                					"experience. Build up your power",
				                					"meters by coming",
				                					"back everyday to",
				                					"create your life",
				                					"at Central Park."};

				                app.menuScreen.drawLines(graphics, app.menuScreen.messageLines,
				                    screenWidth / 2,
				                    20, 12, 11,
				                    1);
				            	}
				                break;
				            }
				        	  // Greeting for a returning player, with the name on its own line.
				        	  case 112:
				        	    {
				            	drawPanel(graphics);
				            	graphics.setColor(255, 255, 255);

				            	if(panelReady == 1)
				            	{
				                app.menuScreen.messageLines = new String[]{"Welcome back,",
				                						playerName,
				                					"Hope you have been",
				                					"living the eco life",
				                					"at Central Park."};
				                app.menuScreen.drawLines(graphics, app.menuScreen.messageLines,
				                    screenWidth / 2,
				                    20, 6, 11,
				                    1);
				            	}
				                break;
				            }
	           			// Penalty panel: shows the message chosen by randomCase and lowers the
	           			// bars toward their targets while the panel is open.
	           			case 144:
				    		{
				    			drawPanel(graphics);
				    			graphics.setColor(255, 255, 255);
				    			if(panelReady == 1)
				    			{
					    			// randomCase was set in state 0 together with the targets, so
					    			// one visit keeps one message.
					    			switch(randomCase)
					    			{
					    				case 0:
					    					{
					    					app.menuScreen.messageLines = new String[]{"Your absence has had",
					        										"a negative effect on",
					        										"your well being.",
					        										"Your power meters",
					        										"have all decreased",
					        										"and you found out",
					        										"your credit card is",
					        										"overdrawn so no more",
					        										"shopping for this month!"};
					    					break;
					    					}
					    				case 1:
					    					{
					    					app.menuScreen.messageLines = new String[]{"Your absence has had",
					        										"a negative effect on",
					        										"your well being.",
					        										"Your power meters",
					        										"have all decreased",
					        										"and in a stroke of",
					        										"bad luck you split",
					        										"coffee all down your",
					        										"new designer shirt",
					        										"on the way to work",
					        										"this morning!"};
					    					break;
					    					}
					    				case 2:
					    					{
					    					app.menuScreen.messageLines = new String[]{"Your absence has had",
					        										"a negative effect on",
					        										"your well being.",
					        										"Your power meters",
					        										"have all decreased",
					        										"causing you to be",
					        										"careless and leave",
					        										"your wallet and your",
					        										"phone in a taxi!"};
					    					break;
					    					}
					    				case 3:
					    					{
					    					app.menuScreen.messageLines = new String[]{"Your absence has had",
					        										"a negative effect on",
					        										"your well being.",
					        										"Your power meters",
					        										"have all decreased",
					        										"causing you to not",
					        										"be very productive",
					        										"at work. Your boss",
					        										"has asked you to stay",
					        										"and work later each",
					        										"night for the rest",
					        										"of the week!"};
					    					break;
					    					}
				    				}
					                app.menuScreen.drawLines(graphics, app.menuScreen.messageLines,
				                        screenWidth / 2,
				                        20, 6, 11,
				                        1);

					                // Each bar drops by one per frame until it reaches its target.
					                // The panel counts as ready only when all four bars equal
					                // their targets exactly.
					                if(healthBar>healthTarget)
					                {
					                	// Targets never exceed their bars, since state 0 sets them
					                	// to a fraction of the bar or to 0, so these decrements
					                	// stop exactly on the target. Penalty 1 on a health bar of
					                	// 500, for example, gives a target of 400 and takes 100
					                	// frames.
					                	healthBar--;
					                }

					                if(funBar>funTarget)
					                {
					                	funBar--;
					                }

					                if(friendshipBar>friendshipTarget)
					                {
					                	friendshipBar--;
					                }

					                if(energyBar>energyTarget)
					                {
					                	energyBar--;
					                }

					                // Once every bar is on its target the penalty is cleared, so
					                // later passes through state 0 do not apply it again.
					                if (healthBar == healthTarget && funBar == funTarget && friendshipBar == friendshipTarget && energyBar == energyTarget)
					                {
					                	pendingPenalty = 0;
					                	panelReady = 1;
					                }

				    			}
				            	break;
				    		}
				        	// Star panel: starLevel was raised in state 0 before this panel, so
				        	// the message shown matches the star just earned.
				        	case 155:
				    		{
				    			//star awarded
				    			drawPanel(graphics);
				    			graphics.setColor(255, 255, 255);
				    			if(panelReady == 1)
				    			{
					    			switch(starLevel)
					    			{
					    				case 1:
					    					{
					    					app.menuScreen.messageLines = new String[]{"Congratulations,",
					                							playerName,
					                							"You have been awarded",
					                							"a gold star this week",
					                							"for your eco lifestyle",
					                							"and have gained the",
					                							"bonus points. To",
					                							"reward yourself you",
					                							"have booked a nice",
					                							"relaxing ocean",
					                							"cruise. Enjoy!"};
					    					break;
					    					}
					    				case 2:
					    					{
					    					app.menuScreen.messageLines = new String[]{"Congratulations,",
					                							playerName,
					                							"You have been awarded",
					                							"a gold star this week",
					                							"for your eco lifestyle",
					                							"and have gained the",
					                							"bonus points. Fortune",
					                							"must also be in your",
					                							"favor because you",
					                							"just won the",
					                							"lottery. Lucky!"};
					    					break;
					    					}
					    				case 3:
					    					{
					    					app.menuScreen.messageLines = new String[]{"Congratulations,",
					                							playerName,
					                							"You have been awarded",
					                							"a gold star this week",
					                							"for your eco lifestyle",
					                							"and have gained the",
					                							"bonus points. Even",
					                							"better, the share",
					                							"price of your stocks",
					                							"increased 20% so you",
					                							"are off to celebrate!"};
					    					break;
					    					}
					    				case 4:
					    					{
					    					app.menuScreen.messageLines = new String[]{"Congratulations,",
					                							playerName,
					                							"You have been awarded",
					                							"a gold star this week",
					                							"for your eco lifestyle",
					                							"and have gained the",
					                							"bonus points. You",
					                							"decide to treat",
					                							"yourself to a huge",
					                							"shopping spree",
					                							"at the mall!"};
					    					break;
					    					}
					    				case 5:
					    					{
					    					app.menuScreen.messageLines = new String[]{"Congratulations,",
					                							playerName,
					                							"You have been awarded",
					                							"a gold star this week",
					                							"for your eco lifestyle",
					                							"and have gained the",
					                							"bonus points. Also,",
					                							"seeing how good your",
					                							"life is, that cute",
					                							"person at work has",
					                							"asked you out on a date!"};
					    					break;
					    					}

				    				}
					                app.menuScreen.drawLines(graphics, app.menuScreen.messageLines,
				                        screenWidth / 2,
				                        20, 6, 11,
				                        1);
				    			}
				            	break;
				    		}

				        //variety bonus
				        case 166:
				    		{
				    			// Variety bonus panel, drawn once the panel is open.
				    			drawPanel(graphics);
				    			graphics.setColor(255, 255, 255);
				    			if(panelReady == 1)
				    			{

					                app.menuScreen.messageLines = new String[]{"Variety Bonus!",
					                						"Well done on living",
					                						"a healthy balanced",
					                						"eco lifestyle! You",
					                						"have gained 20 extra",
					                						"points today."};
					                app.menuScreen.drawLines(graphics, app.menuScreen.messageLines,
				                        screenWidth / 2,
				                        20, 6, 11,
				                        1);

					                // bonusFlag 1 adds 5 to each of the four bars once, the 20
					                // points the message names; setting it to 2 stops a repeat on
					                // later frames and lets FIRE close the panel.
					                if(bonusFlag == 1)
					                {
				                		energyBar += 5;
					                    friendshipBar += 5;
					                    healthBar += 5;
					                    funBar += 5;
					                    bonusFlag = 2;
					                }
				    			}
				            	break;
				    		}

			        	// Top-level panel: the text appears once the panel is open, and any FIRE
			        	// leaves to the menu screen.
			        	case 999:
			        		{
			        		drawPanel(graphics);
			        		graphics.setColor(255, 255, 255);
			        		if(panelReady == 1)
			        		{
			        		app.font.drawString(graphics, "Your power have", app.displayWidth / 2, 20, Graphics.HCENTER | Graphics.TOP);
				    	    app.font.drawString(graphics, "been the top", app.displayWidth / 2, 35, Graphics.HCENTER | Graphics.TOP);
			        		app.font.drawString(graphics, "level. Please submit", app.displayWidth / 2, 50, Graphics.HCENTER | Graphics.TOP);
			        		app.font.drawString(graphics, "your score", app.displayWidth / 2, 65, Graphics.HCENTER | Graphics.TOP);
			        		}
			        		break;
			        		}

                	}
                	// Ends the main-scene branch; scenePhase values other than 0 and 1 draw
                	// nothing.
                	break;
                default:
                	break;
                }
                // Soft-key image from the menu screen, anchored at the bottom-right corner, drawn
                // in both the intro pan and the main scene.
                graphics.drawImage(app.menuScreen.softKeyImages[app.menuScreen.softKeyIndex], screenWidth, screenHeight,Graphics.BOTTOM|Graphics.RIGHT);
            	break;
            default:
            	break;
            }
        }
        // Drawn on every paint, paused or not: a black 240 x 20 band at y = 240.
        graphics.setColor(0,0,0);
        graphics.fillRect(0, 240, 240, 20); //border
    }



    // keyPress method for the mobile devices
    public final void keyPressed(int keyCode)
    {
        // get game action for the specified key
        int action = getGameAction(keyCode);

        // take an action
        switch (action)
        {
        // keyPressed maps the key to a game action and acts by sceneState: the arrows choose a
        // corner on the day map, move the menu row or move message text, FIRE confirms, and other
        // keys are checked by raw code for the soft keys. While paused or with the menu open, UP,
        // DOWN and FIRE work the in-game menu and LEFT and RIGHT do nothing. Handlers mostly set
        // state for the next paint.
        case UP:
        	 if (paused || menuOpen)
             {
        		 if (menuOpen)
        		 {
        			 // Wraps upward: from item 0 it adds 4 to land on the last item.
        			 menuSelection = (menuSelection <= 0) ? menuSelection + (menuItems.length - 1) : menuSelection - 1;
        		 }
             }
             else
             {
                 switch(screenMode)
             	{
 	            	case 0:
 	                    switch (sceneState)
 	                    {
 	                    //Day scenes
 		                	case 1:
 		                	{
 		                		// UP swaps between the top and bottom corner on the same side (0
 		                		// with 3, 1 with 2), and only once the map has finished panning.
 		                		if(panelReady == 1)
	               				{
					        		switch(slideIndex)
					        		{
					        			case 0:
					        			{
					        				slideIndex = 3;
					        				break;
					        			}
					        			case 1:
					        			{
					        				slideIndex = 2;
					        				break;
					        			}
					        			case 2:
					        			{
					        				slideIndex = 1;
					        				break;
					        			}
					        			case 3:
					        			{
					        				slideIndex = 0;
					        				break;
					        			}
					        		}
	               				}
 		                		break;
 		                	}
 	                    //These are the actions within the activity menus
 		                    case 10:
 		                    case 11:
 		                    case 12:
 		                    case 13:
 		                    {
 		                    	switch(panelState)
 		                        {
 		                        	case 0:
 		                        	{
 		                        		// Keys are ignored while the runner is still walking.
 		                        		return;
 		                        	}

 		                        	case 1:
 			                    	{
 			                    		// Moves up one row, stopping at row 0. Clearing panelReady
 			                    		// blocks another move until drawPanel reports the panel
 			                    		// open on the next paint, and textScroll 0 starts the new
 			                    		// row's text unscrolled.
 			                    		if(panelReady == 1 && menuIndex > 0)
 			                    		{
 			                    			textScroll = 0;
 			                    			menuIndex--;
 			                    			bgPhase = 2;
 			                    			panelReady = 0;
 			                    		}
 			                    		break;
 			                    	}
 		                        }

 			                    	break;
 		                    }

 		                    // On these messages UP lowers app.menuScreen.textOffset by one, DOWN
 		                    // raises it, and FIRE sets it back to 0 when the panel closes.
 		                    case 111:
 		                    case 144:
 		                    case 155:
	                        {
	                        	if(panelReady == 1)
	                			{
	                        		app.menuScreen.textOffset--;
	                			}

		                		break;
	                        }

 	                }
 	            	break;
             	}

            }

            break;

        // LEFT and RIGHT do the same thing: on the day map they swap between the left and right
        // corner of the same row (0 with 1, 3 with 2), once panning has finished.
        case LEFT:
        case RIGHT:
        	if (paused || menuOpen)
            {

            }
            else
            {
               switch(screenMode)
            	{
	            	case 0:
	                    switch (sceneState)
	                    {
	                    //Day scenes
		                	case 1:
		                	{
		                		if(panelReady == 1)
	               				{
					        		switch(slideIndex)
					        		{
					        			case 0:
					        			{
					        				slideIndex = 1;
					        				break;
					        			}
					        			case 1:
					        			{
					        				slideIndex = 0;
					        				break;
					        			}
					        			case 2:
					        			{
					        				slideIndex = 3;
					        				break;
					        			}
					        			case 3:
					        			{
					        				slideIndex = 2;
					        				break;
					        			}
					        		}
	               				}
						    	break;
		                	}
		                        default:
			                        break;
			                    }

            	break;
            }
            }
            break;

        case DOWN:
        	if (paused || menuOpen)
            {
            	if (menuOpen)
                {
                    // Wraps downward from the last item, 4, back to 0.
                    menuSelection = (menuSelection >= (menuItems.length - 1)) ? 0 : menuSelection + 1;
                }
            }
            else  //not paused or open
            {

                switch(screenMode)	//Screen Action Options for different screen modes
            	{
	            	case 0:
	                    switch (sceneState)
	                    {
	                    //Day scenes and power bar screen

		                    case 1:
		                    {
		                    	// DOWN swaps corners exactly as UP does, since each side has only
		                    	// two corners.
		                    	if(panelReady == 1)
	               				{
					        		switch(slideIndex)
					        		{
					        			case 0:
					        			{
					        				slideIndex = 3;
					        				break;
					        			}
					        			case 1:
					        			{
					        				slideIndex = 2;
					        				break;
					        			}
					        			case 2:
					        			{
					        				slideIndex = 1;
					        				break;
					        			}
					        			case 3:
					        			{
					        				slideIndex = 0;
					        				break;
					        			}
					        			default:break;
					        		}
	               				}
		                		break;
		                    }

	 		                    case 10:
	 		                    case 11:
	 		                    case 12:
	 		                    case 13:
	 		                    {
		                    		switch(panelState)
			                        {
				                        	case 1:
				                        	{
				                        		// Moves down at most to row 4, the close button.
				                        		if(panelReady == 1 && menuIndex < 4)
			                    				{
				                        			textScroll = 0;
				                        			bgPhase = 8;
				                        			menuIndex++;
				                        			panelReady = 0;
			                    				}

				                    		break;
				                        	}

				                        	case 0:
					                       	{
					                        	return;
					                       	}
			                        }

			                    	break;
	 		                    }

	 		                    // DOWN raises app.menuScreen.textOffset on these message panels
	 		                    // once they are open.
	 		                    case 111:
	 		                    case 144:
	 		                    case 155:
		                        {
		                        	if(panelReady == 1)
		                			{
		                        		app.menuScreen.textOffset++;
		                			}

			                		break;
		                        }

	 		           }
	 		          break;
                }
            }

            break;

        // FIRE either applies the highlighted menu item or confirms the current scene.
        case FIRE:
            if (paused || menuOpen)
            {
            	if (menuOpen)
            	{
	                // Applies the highlighted in-game menu item.
	                switch (menuSelection)
	                {
	                    case 0: menuOpen = false; repaint(); break;
	                    // New Game clears the score and sets screenMode 20, which has no drawing
	                    // code in paint's mode switch.
	                    case 1:
	                        totalScore = 0;
	                		screenMode = 20;
	                		menuOpen = false;
	                        break;
	                    case 2:
	                    {
			            	// The label shows the current setting: sound on (soundSetting 0) reads
			            	// Sound On, and choosing it switches to Sound Off with soundSetting 1,
			            	// and back again.
			            	if( menuItems[2].equals("Sound On"))
        	                {
			            		menuItems[2] = "Sound Off"; app.soundSetting = 1;
    	                    }
        	    	        else if (menuItems[2].equals("Sound Off"))
        	        	    {
        	                	menuItems[2] = "Sound On"; app.soundSetting = 0;
            	            }
	                    	break;
	                    }
	                    // Hands the display to the menu screen with Lohas.nextScreen set to 15.
	                    case 3: Lohas.nextScreen = 15; app.display.setCurrent(app.menuScreen); break;
	                    // Exit destroys the application directly; the soft-key menu's Exit calls
	                    // resetGame first.
	                    case 4: app.destroyApp(false); app.notifyDestroyed(); break;
	                    default: break;
	                }
            	}
            }
            else
            {
                switch(screenMode)
            	{
	            	case 0:
	                    switch (sceneState)
	                    {
	                    //Day scene: open the selected activity menu
		                	case 1:
		                	{
		                		if(panelReady == 1)
		                		{
		                			// panelSlide 0 makes the menu panel slide open again after the
		                			// walk.
		                			panelSlide = 0;
		                			panelReady = 0;
		                			// slideIndex 0..3 maps to the menu states 10..13: health,
		                			// friendship, energy, fun. The panning in paint uses the same
		                			// index.
		                			sceneState = slideIndex + 10;
		                		}
			                    break;
		                	}

                            //These are the actions within the activity menus
	                        case 10:
	                        {
	                        	switch(panelState)
	                        	{
		                        	case 0:
		                        		break;

		                        	case 1:
			                    	{
			                    		if(panelReady == 1)
			                    		{
			                    			//count different categories in a row for the variety bonus
			                    			if (bonusFlag == 0 && menuIndex < 4)
			                    			{
			                    				// activityStreak counts consecutive picks from
			                    				// different categories. Choosing the same category
			                    				// as last time resets it to 0. It stops at 4, and 4
			                    				// grants the variety bonus after the event screen.
			                    				// Counting is only done while bonusFlag is 0, that
			                    				// is, before the bonus is earned in this round, and
			                    				// only for an event, not for the close button.
			                    				if (activityStreak > 0)
			                    				{
			                    					if (lastGroup == 1)
			                    					{
			                    						activityStreak = 0;
			                    					}
			                    					else if (activityStreak < 4)
			                    					{
			                    						activityStreak++;
			                    					}
			                    				}
			                    				else
			                    				{
			                    					activityStreak++;
			                    				}
			                    				lastGroup = 1;
			                    			}

			                    			// Rows 0 to 3 start setup state 21 to 24 for the
			                    			// chosen health event; row 4, the close button,
			                    			// returns to the day map without scoring.
			                    			switch (menuIndex)
			                    			{
			                    				case 0:sceneState = 21; break;
			                    				case 1:sceneState = 22; break;
			                    				case 2:sceneState = 23; break;
			                    				case 3:sceneState = 24; break;
			                    				case 4:sceneState = 1; break;
			                    				default:break;
			                    			}

			                    			// Resets the menu fields so the next visit starts with
			                    			// a fresh walk, row 0 and unscrolled text.
			                    			bgPhase = 0;
			                    			textScroll = 0;
			                    			menuIndex = 0;
			                    			scrollOffset = 0;
			                    			frameIndex = 0;
			                    			panelState = 0;
			                    		}
		                        		break;
			                    	}
	                            }
	                            break;
		                    }
	                        // Friendship menu: the streak counts with lastGroup 2 and rows 0 to 3
	                        // start states 31 to 34.
	                        case 11:
	                        {
	                        	switch(panelState)
	                        	{
		                        	case 0:
		                        		break;

		                        	case 1:
			                    	{
			                    		if(panelReady == 1)
			                    		{
			                    			if (bonusFlag == 0 && menuIndex < 4)
			                    			{
			                    				if (activityStreak > 0)
			                    				{
			                    					if (lastGroup == 2)
			                    					{
			                    						activityStreak = 0;
			                    					}
			                    					else if (activityStreak < 4)
			                    					{
			                    						activityStreak++;
			                    					}
			                    				}
			                    				else
			                    				{
			                    					activityStreak++;
			                    				}
			                    				lastGroup = 2;
			                    			}

			                    			switch (menuIndex)
			                    			{
			                    				case 0: sceneState = 31; break;
			                    				case 1: sceneState = 32; break;
			                    				case 2: sceneState = 33; break;
			                    				case 3: sceneState = 34; break;
			                    				case 4: sceneState = 1; break;
			                    				default: break;
			                    			}

			                    			bgPhase = 0;
			                    			textScroll = 0;
			                    			frameIndex = 0;
			                    			scrollOffset = 0;
			                    			menuIndex = 0;
			                    			panelState = 0;
			                    		}
		                        		break;
			                    	}
	                            }
	                            break;
		                    }
	                        // Energy menu: the streak counts with lastGroup 3 and rows 0 to 3
	                        // start states 41 to 44.
	                        case 12:
	                        {
	                        	switch(panelState)
	                        	{
		                        	case 0:
		                        		break;

		                        	case 1:
			                    	{
			                    		if(panelReady == 1)
			                    		{
			                    			if (bonusFlag == 0 && menuIndex < 4)
			                    			{
			                    				if (activityStreak > 0)
			                    				{
			                    					if (lastGroup == 3)
			                    					{
			                    						activityStreak = 0;
			                    					}
			                    					else if (activityStreak < 4)
			                    					{
			                    						activityStreak++;
			                    					}
			                    				}
			                    				else
			                    				{
			                    					activityStreak++;
			                    				}
			                    				lastGroup = 3;
			                    			}

			                    			switch (menuIndex)
			                    			{
			                    				case 0: sceneState = 41; break;
			                    				case 1: sceneState = 42; break;
			                    				case 2: sceneState = 43; break;
			                    				case 3: sceneState = 44; break;
			                    				case 4: sceneState = 1; break;
			                    				default: break;
			                    			}

			                    			bgPhase = 0;
			                    			textScroll = 0;
			                    			frameIndex = 0;
			                    			scrollOffset = 0;
			                    			menuIndex = 0;
			                    			panelState = 0;
			                    		}
		                        		break;
			                    	}
	                            }
	                            break;
		                    }
	                        // Fun menu: the streak counts with lastGroup 4 and rows 0 to 3 start
	                        // states 51 to 54.
	                        case 13:
	                        {
	                        	switch(panelState)
	                        	{
		                        	case 0:
		                        		break;

		                        	case 1:
			                    	{
			                    		if(panelReady == 1)
			                    		{
			                    			if (bonusFlag == 0 && menuIndex < 4)
			                    			{
			                    				if (activityStreak > 0)
			                    				{
			                    					if (lastGroup == 4)
			                    					{
			                    						activityStreak = 0;
			                    					}
			                    					else if (activityStreak < 4)
			                    					{
			                    						activityStreak++;
			                    					}
			                    				}
			                    				else
			                    				{
			                    					activityStreak++;
			                    				}
			                    				lastGroup = 4;
			                    			}

			                    			switch (menuIndex)
			                    			{
			                    				case 0: sceneState = 51; break;
			                    				case 1: sceneState = 52; break;
			                    				case 2: sceneState = 53; break;
			                    				case 3: sceneState = 54; break;
			                    				case 4: sceneState = 1; break;
			                    				default: break;
			                    			}

			                    			bgPhase = 0;
			                    			textScroll = 0;
			                    			frameIndex = 0;
			                    			scrollOffset = 0;
			                    			menuIndex = 0;
			                    			panelState = 0;
			                    		}
		                        		break;
			                    	}
	                            }
	                            break;
		                    }

			                //repeated event messages
			           		case 25:
			           		case 35:
			           		case 45:
			           		case 55:

		           			{
		           					// Repeat notices close only when the panel is open, and they
		           					// return to the day map.
		           					if(panelReady == 1)
		                			{
		                        		panelSlide=0;
		                    			panelReady = 0;
		                    			sceneState = 1;
		                			}
			                		break;
			           		}

			           		// Closing an energy result needs the panel open and the bar update
			           		// done. A score above highScores[5] replaces that entry and its name
			           		// and is stored through app.scoreStore, and the game and scores are
			           		// then saved.
			           		case 26:
			           		case 27:
			           		case 28:
			           		case 29:
			           		{
					    	//energy

		           					if(panelReady == 1
		           							&& lastRoundImproved == 1)
		                			{

		           						//the following code test the condition to update high score
		           						if(totalScore > app.menuScreen.highScores[5])
		           						{
		           							// The sixth entry is the only one compared and
		           							// replaced here.
		           							app.menuScreen.highScores[5] = totalScore;
		           							app.menuScreen.highScoreNames[5] = playerName;
		           							app.scoreStore.save();
		           						}

		           						// Saving happens on every closed result, whether or not
		           						// the high score changed.
		           						app.saveGame();
		           						app.saveScores();
		           						textScroll = 0;
		           						lastRoundImproved = 0;
		                        		panelSlide=0;
		                    			panelReady = 0;

		                    			// The variety bonus is granted at most once per round,
		                    			// while bonusFlag is 0 and once the streak of different
		                    			// categories has reached 4.
		                    			if(bonusFlag  == 0)
		                    			{
			                    			if(activityStreak >= 4)
			                    			{
			                    				bonusFlag = 1;
			                    				sceneState = 166;
			                    			}
			                    			else
			                    			{
			                    				sceneState = 1;
			                    			}
		                    			}
		                    			else
		                    			{
		                    				sceneState = 1;
		                    			}
		                			}
			                		break;

			           		}

	           		// Friendship and health results close the same way as the energy ones:
	           		// high-score check, saves, then the bonus panel or the day map.
	           		case 36:
	           		case 37:
	           		case 38:
	           		case 39:

	           		case 46:
	           		case 47:
	           		case 48:
	           		case 49:
	           		{
			    	//friendship and health

	           					if(panelReady == 1
	           							&& lastRoundImproved == 1)
	                			{
	           						//the following code test the condition to update high score
		           						if(totalScore > app.menuScreen.highScores[5])
		           						{
		           							app.menuScreen.highScores[5] = totalScore;
		           							app.menuScreen.highScoreNames[5] = playerName;
		           							app.scoreStore.save();
		           						}

		           						app.saveGame();
		           						app.saveScores();

	           						textScroll = 0;
	           						lastRoundImproved = 0;
	                        		panelSlide=0;
	                    			panelReady = 0;
	                    			if(bonusFlag  == 0)
		                    			{
			                    			if(activityStreak >= 4)
			                    			{
			                    				bonusFlag = 1;
			                    				sceneState = 166;
			                    			}
			                    			else
			                    			{
			                    				sceneState = 1;
			                    			}
		                    			}
		                    			else
		                    			{
		                    				sceneState = 1;
		                    			}
	                			}
		                		break;

	           		}

					// Fun results close the same way as the other categories.
					case 56:
					case 57:
					case 58:
					case 59:
					{
			    //fun

	           				if(panelReady == 1
	           						&& lastRoundImproved == 1)
                			{
	           						//the following code test the condition to update high score
	           						if(totalScore > app.menuScreen.highScores[5])
	           						{
	           							app.menuScreen.highScores[5] = totalScore;
	           							app.menuScreen.highScoreNames[5] = playerName;
	           							app.scoreStore.save();
	           						}

	           						app.saveGame();
	           						app.saveScores();

	           						textScroll = 0;
	           						lastRoundImproved = 0;
	                        		panelSlide=0;
                                    panelReady = 0;
                                    if(bonusFlag  == 0)
	                    			{
		                    			if(activityStreak >= 4)
		                    			{
		                    				bonusFlag = 1;
		                    				sceneState = 166;
		                    			}
		                    			else
		                    			{
		                    				sceneState = 1;
		                    			}
	                    			}
	                    			else
	                    			{
	                    				sceneState = 1;
	                    			}
	                			}
		                		break;

					}
			           		//too many activities for one day
			           		case 99:
			           		{
			           			// Saves and returns to the day map; the repeat counters stay as
			           			// they are, so another event chosen in the same round leads back
			           			// to this panel.
			           			if(panelReady == 1)
	                			{
			           				panelSlide=0;
	                    			panelReady = 0;
	                    			app.saveGame();
               						app.saveScores();
	                    			sceneState = 1;
	                			}
			        			break;

			           		}

	                        // Leaving a greeting marks it shown (greetingState 2) and returns to
	                        // state 0, which then checks for a star or a penalty.
	                        case 111:
	                        case 112:
	                        {
	                        	if(panelReady == 1)
	                			{
	                        		app.menuScreen.textOffset = 0;
	                        		panelSlide=0;
	                        		greetingState = 2;
	                    			panelReady = 0;
	                    			sceneState = 0;
	                			}

		                		break;
	                        }
	                        // After the penalty drain, clear the penalty so state 0 goes on to the
	                        // star check or the day map.
	                        case 144:
	                        {
	                        	if(panelReady == 1)
	                			{
	                        		app.menuScreen.textOffset = 0;
	                        		frameCounter = 0;
	                    			pendingPenalty = 0;
			                		panelSlide=0;
			                		panelReady = 0;
			                		sceneState = 0;
	                			}

		                		break;
	                        }

			           		//star awarded
			           		case 155:
			           		{
		           				// Closing the star panel clears starBonusFlag, so state 0 does not
		           				// award another star, and zeroes the day's activity count in
		           				// memory and in app.savedActivityCount.
		           				if(panelReady == 1)
		                		{
		           					activityCount = 0;
		           					app.savedActivityCount = "0";
		           					app.menuScreen.textOffset = 0;
		           					panelSlide=0;
		                    		panelReady = 0;
		           					frameCounter = 0;
		           					starBonusFlag = 0;
		                    		sceneState = 0;
		                		}
		                		break;
			           		}

			           		//variety bonus info
			           		case 166:
			           		{
		           				// Closes only after bonusFlag is 2, that is, after paint has added
		           				// the bonus points.
		           				if(panelReady == 1 && bonusFlag == 2)
		                		{
		           					frameCounter = 0;
		                			panelSlide=0;
		                    		panelReady = 0;
		                    		app.saveGame();
	           						app.saveScores();
		                    		sceneState = 1;
		                		}
		                		break;
			           		}

			           		//top level reached
			           		case 999:
			           		{
                                // Any FIRE on the top-level panel hands over to the menu screen
                                // with nextScreen 16; there is no panelReady check here.
                                Lohas.nextScreen = 16;
			                    app.display.setCurrent(app.menuScreen);
			                	break;
			           		}

	           		}

                }

               }

            break;

        // Keys with no handled game action are matched by raw key code; the first group opens or
        // works the in-game menu and the second leaves to the menu screen, both only from the day
        // map in mode 0.
        default:
        {
   	if (keyCode == -21 || keyCode == 42 || keyCode == 21 || keyCode == -6)
        {
        switch(screenMode)
        {
        case 0: //left soft key opens or uses the in-game menu
        	{
        		switch(sceneState)
        		{
        			case 1:
        				{
        					// Opening the menu stops the music (errors ignored), sets the sound
        					// label from soundSetting and highlights the first item; paint then
        					// draws only the menu, and it restarts the music once the menu closes.
        					if (!paused) {
        		                if(!menuOpen)
        		                {
        		                	if(app.soundSetting == 0)   //if in sound on
                					menuItems[2] = "Sound On";
                					else
                					menuItems[2] = "Sound Off";
        		                	try
                    				{
                    					app.menuScreen.music.stop();
                    				}
                    				catch(Exception ex)
                    				{
                    				}
        		                    menuSelection = 0;
        		                    menuOpen = !menuOpen;
        		                    repaint();
        		                }
        		                else {
            		                // A second press of this key applies the highlighted item, as
            		                // FIRE does.
            		                switch (menuSelection)
            		                {
            		                    case 0: menuOpen = false; repaint(); break;
            		                    case 1:
            		                        totalScore = 0;
                            		        screenMode = 20;
                            		        menuOpen = false;
            		                        break;
            		                    case 2:
            		                    {
            		                    	if( menuItems[2].equals("Sound On"))
                	                        {
            		                    		menuItems[2] = "Sound Off"; app.soundSetting = 1;
                    	                    }
                	    	                else if (menuItems[2].equals("Sound Off"))
                	        	            {
                        	                	menuItems[2] = "Sound On"; app.soundSetting = 0;
                            	            }
            		                    	break;
            		                    }
            		                    case 3: Lohas.nextScreen = 15; app.display.setCurrent(app.menuScreen); break;
            		                    // Exit here first clears progress in memory and in the
            		                    // saved strings with resetGame.
            		                    case 4:
            		                        resetGame();
            		                        app.destroyApp(false);
            		                        app.notifyDestroyed();
            		            			break;
            		                    default: break;
            		                }
        		                }
        			}
        				break;
        				}
        			default: break;
        		}
        		break;
        	}
        default:
        	{
        		break;
        	}
        }
        }
        // Checked separately from the group above; on the day map it hands the display to the menu
        // screen with nextScreen 17.
        if (keyCode == -22 || keyCode == 35 || keyCode == 22 || keyCode == -7)
        {
        switch(screenMode)
        	{
        	case 0:
        		{
        		switch(sceneState)
        		{
        			case 1:
	        				{
	            		        // right soft key
	        					Lohas.nextScreen = 17;
	        		            app.display.setCurrent(app.menuScreen);
	        				 break;
	        				}
        		}
        		break;

        	}

        	default: break;
        	}
        }

        break;
        }
        }
    }
    //Resets the star level, all the repeats variables and the bars
    public final void resetGame()
    {
        // Reset global variables
        starLevel = 0;
        // resetGame starts the game over: stars, all sixteen repeat counters, the four bars, the
        // day's activity count and any pending penalty go back to 0, and the matching saved
        // strings are set to "0". greetingState, dayNumber, bonusFlag, activityStreak and
        // lastGroup are left as they are.
        healthRepeatsA = 0;
        healthRepeatsB = 0;
        healthRepeatsC = 0;
        healthRepeatsD = 0;
        funRepeatsA = 0;
        funRepeatsB = 0;
        funRepeatsC = 0;
        funRepeatsD = 0;
        friendshipRepeatsA = 0;
        friendshipRepeatsB = 0;
        friendshipRepeatsC = 0;
        friendshipRepeatsD =0;
        energyRepeatsA = 0;
        energyRepeatsB = 0;
        energyRepeatsC = 0;
        energyRepeatsD = 0;
        healthBar = 0;
        funBar = 0;
        friendshipBar = 0;
        energyBar = 0;
        activityCount=0;
        pendingPenalty=0;

        //to reset the savable global variables
        app.savedStarLevel = "0";
		// Saved values are kept as strings, so zero is written as "0".
		app.savedRepeat1 = "0";
		app.savedRepeat2 = "0";
		app.savedRepeat3 = "0";
		app.savedRepeat4 = "0";
		app.savedRepeat5 = "0";
		app.savedRepeat6 = "0";
		app.savedRepeat7 = "0";
		app.savedRepeat8 = "0";
		app.savedRepeat9 = "0";
		app.savedRepeat10 = "0";
		app.savedRepeat11 = "0";
		app.savedRepeat12 = "0";
		app.savedRepeat13 = "0";
		app.savedRepeat14 = "0";
		app.savedRepeat15 = "0";
		app.savedRepeat16 = "0";
		app.savedBar1 = "0";
		app.savedBar2 = "0";
		app.savedBar3 = "0";
		app.savedBar4 = "0";
		app.savedActivityCount = "0";

    }

    /**
     * Starts a new round without touching stars or bars: clears the sixteen repeat counters, which
     * lifts the six-event cap and the per-event limit, resets the variety-bonus state (bonusFlag,
     * lastGroup, activityStreak), and sets the sixteen saved repeat strings to "0".
     */
    public final void resetRound()
    {
    	// Reset global variables for each round
        // repeats and the variety bonus state are reset to 0s
    	healthRepeatsA = 0;
		healthRepeatsB = 0;
		healthRepeatsC = 0;
		healthRepeatsD = 0;
		funRepeatsA = 0;
		funRepeatsB = 0;
		funRepeatsC = 0;
		funRepeatsD = 0;
		bonusFlag = 0;
		lastGroup = 0;
		activityStreak = 0;
		friendshipRepeatsA = 0;
		friendshipRepeatsB = 0;
		friendshipRepeatsC = 0;
		friendshipRepeatsD = 0;
		energyRepeatsA = 0;
		energyRepeatsB = 0;
		energyRepeatsC = 0;
		energyRepeatsD = 0;

		//also reset the saved repeat values

		app.savedRepeat1 = "0";
        app.savedRepeat2 = "0";
        app.savedRepeat3 = "0";
        app.savedRepeat4 = "0";
        app.savedRepeat5 = "0";
        app.savedRepeat6 = "0";
        app.savedRepeat7 = "0";
        app.savedRepeat8 = "0";
        app.savedRepeat9 = "0";
        app.savedRepeat10 = "0";
        app.savedRepeat11 = "0";
        app.savedRepeat12 = "0";
        app.savedRepeat13 = "0";
        app.savedRepeat14 = "0";
        app.savedRepeat15 = "0";
        app.savedRepeat16 = "0";
    }

    // to draw the score
    private void drawScore(Graphics graphics)
    {

    	// Draws the score label and up to five digit images 8 px apart from x = 88. Each digit
    	// comes from dividing by a power of ten after taking away the higher digits; for 4729 the
    	// four-digit branch draws 4729/1000 = 4, 729/100 = 7, 29/10 = 2 and 9. Values above 99999
    	// are clamped first, which changes totalScore itself, and negative values draw only the
    	// label.
    	if (totalScore > 99999)
    	{
    		totalScore = 99999;
    	}

		graphics.drawImage(scoreImage,48,193 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
		if(totalScore>=0 && totalScore<=9)
				graphics.drawImage(digitImages[totalScore],88,194 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
			else if(totalScore>=10 && totalScore<=99)
			{
				graphics.drawImage(digitImages[(totalScore/10)],88, 194 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
				graphics.drawImage(digitImages[totalScore-(totalScore/10)*10],96, 194 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
			}
			else if(totalScore>=100 && totalScore<=999)
			{
				graphics.drawImage(digitImages[(totalScore/100)], 88, 194 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
				graphics.drawImage(digitImages[(totalScore-(totalScore/100)*100)/10], 96, 194 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
				graphics.drawImage(digitImages[totalScore-(totalScore/100)*100-((totalScore-(totalScore/100)*100)/10)*10], 104, 194 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
			}
			else if(totalScore>=1000 && totalScore<=9999)
			{
				graphics.drawImage(digitImages[(totalScore/1000)], 88, 194 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
				graphics.drawImage(digitImages[(totalScore-(totalScore/1000)*1000)/100], 96, 194 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
				graphics.drawImage(digitImages[(totalScore-(totalScore/1000)*1000-((totalScore-(totalScore/1000)*1000)/100)*100)/10], 104, 194 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
				graphics.drawImage(digitImages[totalScore-(totalScore/1000)*1000-((totalScore-(totalScore/1000)*1000)/100)*100-((totalScore-(totalScore/1000)*1000-((totalScore-(totalScore/1000)*1000)/100)*100)/10)*10], 112, 194 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
			}
			else if(totalScore>=10000 && totalScore<=99999)
			{
				graphics.drawImage(digitImages[(totalScore/10000)], 88, 194 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
				graphics.drawImage(digitImages[(totalScore-(totalScore/10000)*10000)/1000], 96, 194 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
				graphics.drawImage(digitImages[(totalScore-(totalScore/10000)*10000-((totalScore-(totalScore/10000)*10000)/1000)*1000)/100], 104, 194 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
				graphics.drawImage(digitImages[(totalScore-(totalScore/10000)*10000-((totalScore-(totalScore/10000)*10000)/1000)*1000-((totalScore-(totalScore/10000)*10000-((totalScore-(totalScore/10000)*10000)/1000)*1000)/100)*100)/10], 112, 194 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
				graphics.drawImage(digitImages[totalScore-(totalScore/10000)*10000-((totalScore-(totalScore/10000)*10000)/1000)*1000-((totalScore-(totalScore/10000)*10000-((totalScore-(totalScore/10000)*10000)/1000)*1000)/100)*100-((totalScore-(totalScore/10000)*10000-((totalScore-(totalScore/10000)*10000)/1000)*1000-((totalScore-(totalScore/10000)*10000-((totalScore-(totalScore/10000)*10000)/1000)*1000)/100)*100)/10)*10], 120, 194 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
			}
    }


    // to draw the day number
    private void drawDay(Graphics graphics)
    {
    	// Same scheme with up to three digits from x = 25: a day of 123 draws 1, 23/10 = 2 and 3.
    	// Values outside 0 to 999 draw only the label.
    	graphics.drawImage(dayImage,0,193 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
		if(dayNumber>=0 && dayNumber<=9)
				graphics.drawImage(digitImages[dayNumber],25,194 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
			else if(dayNumber>=10 && dayNumber<=99)
			{
				graphics.drawImage(digitImages[(dayNumber/10)],25, 194 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
				graphics.drawImage(digitImages[dayNumber-(dayNumber/10)*10],33, 194 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
			}
			else if(dayNumber>=100 && dayNumber<=999)
			{
				graphics.drawImage(digitImages[(dayNumber/100)], 25, 194 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
				graphics.drawImage(digitImages[(dayNumber-(dayNumber/100)*100)/10], 33, 194 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
				graphics.drawImage(digitImages[dayNumber-(dayNumber/100)*100-((dayNumber-(dayNumber/100)*100)/10)*10], 41, 194 + (screenHeight - 208),Graphics.TOP | Graphics.LEFT);
			}
    }

    /**
     * Opens the message panel by 17 px per call and reports through panelReady: panelSlide goes 0,
     * 17, ..., 102 over six calls, and the seventh call, finding 102, sets panelReady to 1. Two
     * halves grow from y = 102, one up and one down, to a 176 x 204 panel at x = 77, with white,
     * dark red and green layers forming its border. Callers set panelSlide to 0 to replay the
     * opening.
     */
    private void drawPanel(Graphics graphics)
	{
    	// slide the message panel open; it is ready once fully open
        if(panelSlide < 102)
		{
			panelReady=0;
			panelSlide+=17;
		}
		else
		{
			panelReady = 1;
		}

		graphics.setColor(255, 255, 255);
		graphics.fillRect(77, 162 - panelSlide - 60, 176, panelSlide);
		graphics.fillRect(77, 102, 176, panelSlide);


		graphics.setColor(77, 0, 0);
		graphics.fillRect(82, 162 - panelSlide + 5 - 60, 166, panelSlide-5);
		graphics.fillRect(82, 102 , 166, panelSlide-5);

		graphics.setColor(65, 161, 51);
		graphics.fillRect(84, 162 - panelSlide + 8 - 60, 162, panelSlide-8);
		graphics.fillRect(84, 102 , 162, panelSlide-8);

	}

    }


// end of class
