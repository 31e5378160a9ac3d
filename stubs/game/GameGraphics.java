// Stands in for the game client's class GameGraphics: it wraps a java.awt.Graphics.
package game;

import java.awt.Color;
import java.awt.Graphics;

public class GameGraphics {
    final Graphics graphics;

    public GameGraphics(Graphics graphics) {
        this.graphics = graphics;
    }

    public void setColor(int rgb) {
        graphics.setColor(new Color(rgb));
    }

    public void fillRect(int x, int y, int w, int h) {
        graphics.fillRect(x, y, w, h);
    }

    public void drawRect(int x, int y, int w, int h) {
        graphics.drawRect(x, y, w, h);
    }
}
