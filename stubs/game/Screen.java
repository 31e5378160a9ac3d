// Stands in for the game client's class Screen: the layout of a 240x320 screen and its title bar.
package game;

import java.awt.FontMetrics;
import java.awt.Graphics;

public class Screen {
    public static int panelX = 10;
    public static int panelY = 10;
    public static int panelWidth = 220;
    public static int panelHeight = 300;
    public static int cellSize = 24;
    public static int halfWidth = 120;
    public static int tab = 1;

    public static void resetClip(GameGraphics g) {
        g.graphics.setClip(null);
    }

    // The title, centred on halfWidth, and "<" and ">" over the areas where a tap turns left or
    // right.
    public static void drawTitle(GameGraphics g, String title, boolean arrows) {
        Graphics graphics = g.graphics;
        FontMetrics metrics = graphics.getFontMetrics();
        g.setColor(0xFFFFFF);
        int top = panelY + 14 + metrics.getAscent();
        graphics.drawString(title, halfWidth - metrics.stringWidth(title) / 2, top);
        if (arrows) {
            graphics.drawString("<", halfWidth - 60, top);
            graphics.drawString(">", halfWidth + 50, top);
        }
    }
}
