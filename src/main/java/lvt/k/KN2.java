/*
 * Shows a four-slot skill panel on tab 1 through the game2 classes. onRms loads slot icons, titles
 * and bodies from an "ASkill" record, which touch requests via the service each time it opens the
 * panel. touch also switches from tab 2, closes the panel, changes the selection and sends "AOpen"
 * with the slot index. paint draws the open panel and stamps lastPaintTime, and touch acts only
 * within 400 ms of that stamp. paintNut draws a hint or the last error with the graphics from the
 * last paint while the panel is closed.
 */
package lvt.k;

import game2.Frames;
import game2.GameFont;
import game2.GameGraphics;
import game2.Icons;
import game2.Input;
import game2.Screen;
import game2.Service;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

public final class KN2 {
    private KN2() {
    }

    /**
     * Default names until onRms replaces them; slots 0-3 match CONTENT, ICON and selected.
     */
    private static final String[] TITLES = new String[]{"Ấn Trường", "Ấn Phái", "Huyễn Ấn", "Huyền Thuật"};
    private static final String[] CONTENT = new String[]{"", "", "", ""};
    /**
     * touch opens it and can close it; paint closes it off tab 1, after a gap of over a second, or
     * on an error.
     */
    private static boolean open;
    /**
     * Only ever set to a loop index 0-3.
     */
    private static int selected;
    /**
     * Written by every paint call, drawn or not.
     */
    private static long lastPaintTime;
    private static String error;
    /**
     * Last graphics handed to paint; paintNut does nothing while it is null.
     */
    private static GameGraphics g;
    /**
     * -1 marks an empty slot that paint leaves blank.
     */
    private static final short[] ICON = new short[]{-1, -1, -1, -1};

    public static void onRms(String name, byte[] data) {
        try {
            // The three leading shorts need six bytes; any other record name is ignored.
            if (!"ASkill".equals(name) || data == null || data.length < 6) return;
            // Truncated data ends in a swallowed EOFException, leaving a mix of new and old
            // values.
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
            ICON[0] = in.readShort();
            ICON[1] = in.readShort();
            ICON[2] = in.readShort();
            // Slot text follows only if bytes remain, so a bare 6-byte record updates icons alone.
            if (in.available() > 0) {
                for (int i = 0; i < 3; i++) {
                    TITLES[i] = in.readUTF();
                    CONTENT[i] = in.readUTF();
                }
            }
            // Optional fourth entry
            if (in.available() > 0) {
                ICON[3] = in.readShort();
                TITLES[3] = in.readUTF();
                CONTENT[3] = in.readUTF();
            }
        } catch (Throwable t) {
        }
    }

    /**
     * Any failure to send is swallowed.
     */
    private static void send(String cmd) {
        try {
            Service.getInstance().send(cmd);
        } catch (Throwable t) {
        }
    }

    /**
     * Left edge of slot i: panelX 100 and cellSize 30 place slot 2 at 169.
     */
    private static int xOf(int i) {
        return Screen.panelX + 5 + i * (Screen.cellSize + 2);
    }

    /**
     * Row top shared by drawing and hit tests.
     */
    private static int y() {
        return Screen.panelY + 45;
    }

    public static boolean paint(GameGraphics gg) {
        try {
            g = gg;
            long now = System.currentTimeMillis();
            // The panel closes when it has not been painted for a second
            if (now - lastPaintTime > 1000) open = false;
            // Stamped before the tab check, so touch still works on tab 2.
            lastPaintTime = now;
            if (Screen.tab != 1) {
                open = false;
                return false;
            }
            if (!open) return false;
            Screen.resetClip(gg);
            Frames.drawPanel(Screen.panelX, Screen.panelY, Screen.panelWidth, Screen.panelHeight, gg);
            Screen.drawTitle(gg, "Kỹ năng 2", true);
            int x = Screen.panelX;
            int yy = Screen.panelY;
            int w = Screen.panelWidth;
            int h = Screen.cellSize;
            GameFont.header.drawString(gg, "Ấn - Huyền Thuật", x + 10, yy + 32, 0);
            GameFont.header.drawString(gg, "4", x + w - 10, yy + 32, 1);
            int y = y();
            gg.setColor(0);
            // Black background band, then an orange border inset by one pixel.
            gg.fillRect(x + 4, yy + 44, w - 7, h + 3);
            gg.setColor(0xBB6611);
            gg.drawRect(x + 5, yy + 45, w - 10, h);
            for (int i = 0; i < 4; i++) {
                int ix = xOf(i);
                // Drawn centred in the cell.
                if (ICON[i] >= 0) Icons.draw(gg, ICON[i], ix + h / 2, y + h / 2, 0, 3);
                if (i == selected) {
                    gg.setColor(0xFFFFFF);
                    gg.drawRect(ix + 2, y + 2, h - 4, h - 4);
                }
            }
            x += 18;
            int ty = yy + 81;
            int max = yy + Screen.panelHeight;
            String title = TITLES[selected];
            GameFont.header.drawString(gg, title == null ? "" : title, x, ty, 0);
            String body = CONTENT[selected];
            if (body == null) body = "";
            // One 12-pixel row per newline-separated piece.
            String[] lines = body.split("\n");
            for (int i = 0; i < lines.length; i++) {
                // Rows stop 32 pixels above the bottom; a panel at y 50 with height 200 fits seven
                // rows, at 143 through 215.
                if (ty + 12 >= max - 32) break;
                ty += 12;
                GameFont.body.drawString(gg, lines[i], x, ty, 0);
            }
            ty += 12;
            // The hint needs 20 pixels clear above the bottom.
            if (ty < max - 20) GameFont.hint.drawString(gg, "Chạm lần nữa để mở chức năng", x, ty, 0);
            return true;
        } catch (Throwable t) {
            // Shown later by paintNut.
            error = "KN2 ve: " + t;
            open = false;
            return false;
        }
    }

    public static void paintNut() {
        try {
            // Only while the panel is closed on tab 1 and after a paint.
            if (g == null || Screen.tab != 1 || open) return;
            Screen.resetClip(g);
            GameFont.hint.drawString(g, error == null ? "Bấm mũi tên phải: Kỹ năng 2" : error, Screen.panelX + 10, Screen.panelY + Screen.panelHeight - 16, 0);
        } catch (Throwable t) {
            error = "KN2 nut: " + t;
        }
    }

    // Consumes either the pointer tap or the given key
    private static boolean eat(boolean tapped, int key) {
        // The true result lets callers report the input as handled.
        if (tapped) Input.pointerPressed = false;
        else Input.keys[key] = false;
        return true;
    }

    public static boolean touch() {
        try {
            // Stale frames over 400 ms old disable input.
            if (System.currentTimeMillis() - lastPaintTime > 400) return false;
            if (Screen.tab != 1 && Screen.tab != 2) return false;
            boolean tapped = Input.pointerPressed && Input.pointerReleased;
            // The keys array must be longer than 6.
            boolean k4 = Input.keys != null && Input.keys.length > 6 && Input.keys[4];
            boolean k6 = Input.keys != null && Input.keys.length > 6 && Input.keys[6];
            // 60x40 tap zones either side of halfWidth at the panel top.
            boolean left = tapped && Input.pointerIn(Screen.halfWidth - 90, Screen.panelY + 5, 60, 40);
            boolean right = tapped && Input.pointerIn(Screen.halfWidth + 20, Screen.panelY + 5, 60, 40);
            // From tab 2, a left tap or key 4 jumps to tab 1 with the panel open.
            if (Screen.tab == 2) {
                if (!left && !k4) return false;
                Screen.tab = 1;
                open = true;
                send("ASkill");
                return eat(left, 4);
            }
            // A right tap or key 6 opens the closed panel.
            if (!open) {
                if (!right && !k6) return false;
                open = true;
                send("ASkill");
                return eat(right, 6);
            }
            if (left || k4) {
                open = false;
                return eat(left, 4);
            }
            // Closing this way returns false, leaving the input unconsumed.
            if (right || k6) {
                open = false;
                return false;
            }
            if (!tapped) return false;
            int h = Screen.cellSize;
            for (int i = 0; i < 4; i++) {
                if (Input.pointerIn(xOf(i), y(), h, h)) {
                    // Tapping the selected slot sends the open request; another slot just becomes
                    // selected.
                    if (i == selected) send("AOpen" + i);
                    else selected = i;
                    Input.pointerPressed = false;
                    return true;
                }
            }
            // Taps within the panel body are swallowed.
            if (Input.pointerIn(Screen.panelX, y(), Screen.panelWidth, Screen.panelHeight - 50)) {
                Input.pointerPressed = false;
                return true;
            }
            return false;
        } catch (Throwable t) {
            // The error is recorded and the input is not consumed.
            error = "KN2 cham: " + t;
            return false;
        }
    }
}
