// Stands in for the game client's class GameFont, its fonts for headers, body text and hints.
package game;

import java.awt.FontMetrics;
import java.awt.Graphics;

public class GameFont {
    public static final GameFont header = new GameFont(0xFFCC33);
    public static final GameFont body = new GameFont(0xFFFFFF);
    public static final GameFont hint = new GameFont(0x99CCFF);

    private final int color;

    protected GameFont(int color) {
        this.color = color;
    }

    // Draws text with its top at y, starting at x for align 0 and ending at x for align 1.
    public void drawString(GameGraphics g, String text, int x, int y, int align) {
        g.setColor(color);
        Graphics graphics = g.graphics;
        FontMetrics metrics = graphics.getFontMetrics();
        if (align == 1) x -= metrics.stringWidth(text);
        graphics.drawString(text, x, y + metrics.getAscent());
    }
}
