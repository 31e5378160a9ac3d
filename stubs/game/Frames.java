// Stands in for the game client's class Frames: a filled panel with a border.
package game;

public class Frames {
    public static void drawPanel(int x, int y, int w, int h, GameGraphics g) {
        g.setColor(0x1A2A44);
        g.fillRect(x, y, w, h);
        g.setColor(0xBB6611);
        g.drawRect(x, y, w - 1, h - 1);
    }
}
