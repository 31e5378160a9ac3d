// Stands in for the game client's class u2, its fonts: m for headers, q for body text, u for hints.
package B;

import java.awt.FontMetrics;
import java.awt.Graphics;

public class u2 {
    public static final u2 m = new u2(0xFFCC33);
    public static final u2 q = new u2(0xFFFFFF);
    public static final u2 u = new u2(0x99CCFF);

    private final int color;

    protected u2(int color) {
        this.color = color;
    }

    // Draws text with its top at y, starting at x for align 0 and ending at x for align 1.
    public void a(v2 g, String text, int x, int y, int align) {
        g.n(color);
        Graphics graphics = g.graphics;
        FontMetrics metrics = graphics.getFontMetrics();
        if (align == 1)
            x -= metrics.stringWidth(text);
        graphics.drawString(text, x, y + metrics.getAscent());
    }
}
