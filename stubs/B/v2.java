// Stands in for the game client's class v2, its graphics: it wraps a java.awt.Graphics.
package B;

import java.awt.Color;
import java.awt.Graphics;

public class v2 {
    final Graphics graphics;

    public v2(Graphics graphics) {
        this.graphics = graphics;
    }

    public void n(int rgb) {
        graphics.setColor(new Color(rgb));
    }

    public void g(int x, int y, int w, int h) {
        graphics.fillRect(x, y, w, h);
    }

    public void d(int x, int y, int w, int h) {
        graphics.drawRect(x, y, w, h);
    }
}
