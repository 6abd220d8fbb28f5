import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// class for the text of Lohas game: style 0 draws black text, style 1 white, in the small font
final class GameFont
{
	/**
	 * One small system font serves every string; only the colour follows the style.
	 */
	Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	int style = 0;

	// choose the style of the next strings
	public final void setStyle(int style)
	{
		this.style = style;
	}

	// draw a string in the chosen style
	public final void drawString(Graphics graphics, String text, int x, int y, int anchor)
	{
		graphics.setFont(font);
		// Any style other than 0 draws white, not only style 1.
		if (style == 0)
			graphics.setColor(0, 0, 0);
		else
			graphics.setColor(255, 255, 255);
		graphics.drawString(text, x, y, anchor);
	}
}
