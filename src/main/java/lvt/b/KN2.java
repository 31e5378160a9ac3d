/*
 * Keeps four entries, each an icon id, a title and a description, which onRms fills from the
 * "ASkill" record, and shows them as a panel that paint draws and touch drives. The static flag
 * trang2 says whether the panel is open. touch opens and closes the panel and moves the selection
 * chon, and both of its open paths send "ASkill" through sendCommand. paint stamps lastPaintTime
 * on every call, and touch acts only within 400 ms of that stamp, so input is handled only while
 * paint keeps being called. paintNut reuses the graphics object saved by the last paint to draw a
 * hint or the last caught error.
 */
package lvt.b;

import B.E1;
import B.G0;
import B.J0;
import B.Z1;
import B.j2;
import B.u2;
import B.v2;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

public final class KN2 {
    /**
     * The default of -1 means no icon is drawn for a slot until onRms stores a value of zero or
     * more.
     */
    private static final short[] icon = { -1, -1, -1, -1 };
    private static final String[] ten = { "Ấn Trường", "Ấn Phái", "Huyễn Ấn", "Huyền Thuật" };
    private static final String[] noiDung = { "", "", "", "" };

    private static boolean trang2;
    /**
     * Index 0 to 3 of the selected entry. Only touch changes it, and paint uses it to index ten
     * and noiDung.
     */
    private static int chon;
    private static long lastPaintTime;
    private static v2 graphics;
    /**
     * The catch blocks in paint, paintNut and touch set this, and nothing here clears it, so once
     * set it replaces the hint that paintNut draws.
     */
    private static String errorText;

    private KN2() {
    }

    public static void onRms(String recordName, byte[] data) {
        try {
            // The six-byte minimum covers the three leading shorts. Any other record name, null or
            // shorter data leaves every entry as it was.
            if (!"ASkill".equals(recordName) || data == null || data.length < 6)
                return;
            // Values go into the arrays as they are read, so if a read throws, entries already
            // read keep their new values, the rest keep the old ones, and the exception is
            // dropped.
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
            for (int i = 0; i < 3; i++) {
                icon[i] = in.readShort();
            }
            // Text for the first three entries is optional: any bytes left after the shorts mean
            // three title and description pairs follow.
            if (in.available() > 0) {
                for (int i = 0; i < 3; i++) {
                    ten[i] = in.readUTF();
                    noiDung[i] = in.readUTF();
                }
            }
            // Further bytes carry the fourth entry as a short followed by two strings.
            if (in.available() > 0) {
                icon[3] = in.readShort();
                ten[3] = in.readUTF();
                noiDung[3] = in.readUTF();
            }
        } catch (Throwable t) {
        }
    }

    private static void sendCommand(String command) {
        try {
            // Any exception here is dropped, so callers carry on the same way whether or not
            // sending worked.
            Z1.c0().p0(command);
        } catch (Throwable t) {
        }
    }

    private static int slotX(int i) {
        // With J0.K4 = 10 and J0.k5 = 30, slot 2 starts at 10 + 5 + 2 * 32 = 79, and the +2 leaves
        // a gap between slots. touch uses the same formula for its slot test, so drawing and
        // tapping stay aligned.
        return J0.K4 + 5 + i * (J0.k5 + 2);
    }

    private static int slotY() {
        return J0.J4 + 45;
    }

    /**
     * Returns true only when the panel was drawn. If drawing throws, it also closes the panel and
     * keeps the error text for paintNut.
     */
    public static boolean paint(v2 g) {
        try {
            graphics = g;
            long now = System.currentTimeMillis();
            // A gap of more than one second since the previous paint closes the panel, so it does
            // not come back open after paint has stopped being called.
            if (now - lastPaintTime > 1000L)
                trang2 = false;
            lastPaintTime = now;
            // The panel can show only when J0.U2 is 1, and any other value closes it.
            if (J0.U2 != 1) {
                trang2 = false;
                return false;
            }
            if (!trang2)
                return false;
            J0.A5(g);
            E1.c(J0.K4, J0.J4, J0.L4, J0.M4, g);
            J0.i5(g, "Kỹ năng 2", true);
            int x = J0.K4;
            int y = J0.J4;
            int w = J0.L4;
            int slot = J0.k5;
            u2.m.a(g, "Ấn - Huyền Thuật", x + 10, y + 32, 0);
            u2.m.a(g, "4", x + w - 10, y + 32, 1);
            int slotTop = slotY();
            g.n(0);
            g.g(x + 4, y + 44, w - 7, slot + 3);
            g.n(0xBB6611);
            g.d(x + 5, y + 45, w - 10, slot);
            for (int i = 0; i < 4; i++) {
                int sx = slotX(i);
                int ix = sx + slot / 2;
                int iy = slotTop + slot / 2;
                if (icon[i] >= 0)
                    j2.a(g, icon[i], ix, iy, 0, 3);
                // The selected slot gets an outline inset by 2 pixels on each side.
                if (i == chon) {
                    g.n(0xFFFFFF);
                    g.d(sx + 2, slotTop + 2, slot - 4, slot - 4);
                }
            }
            int ty = y + 81;
            int textX = x + 18;
            int limit = y + J0.M4 - 20;
            u2.m.a(g, ten[chon] == null ? "" : ten[chon], textX, ty, 0);
            String descriptionSource = noiDung[chon] == null ? "" : noiDung[chon];
            String[] lines = descriptionSource.split("\n");
            // With J0.M4 = 200, lines go at y + 93, y + 105 and so on while the next position
            // stays below y + 168. At most seven lines fit, the seventh at y + 165, and any more
            // lines are not drawn.
            for (int i = 0; i < lines.length && ty + 12 < y + J0.M4 - 32; i++) {
                ty += 12;
                u2.q.a(g, lines[i], textX, ty, 0);
            }
            // The hint goes one row below the last line, and only if that row is above y + M4 -
            // 20. In the seven-line example it lands at y + 177, so it is drawn.
            ty += 12;
            if (ty < limit)
                u2.u.a(g, "Chạm lần nữa để mở chức năng", textX, ty, 0);
            return true;
        } catch (Throwable t) {
            errorText = "KN2 ve: " + t;
            trang2 = false;
            return false;
        }
    }

    /**
     * Draws only while the panel is closed and J0.U2 is 1, and only after paint has stored
     * graphics at least once.
     */
    public static void paintNut() {
        try {
            if (graphics == null || J0.U2 != 1 || trang2)
                return;
            J0.A5(graphics);
            int x = J0.K4 + 10;
            int y = J0.J4 + J0.M4 - 16;
            u2.u.a(graphics, errorText == null ? "Bấm mũi tên phải: Kỹ năng 2" : errorText, x, y, 0);
        } catch (Throwable t) {
            errorText = "KN2 nut: " + t;
        }
    }

    /**
     * Clears the input that fired, the tap flag for a tap and otherwise the key entry, so the next
     * call does not handle the same press again. It always returns true, so callers can return its
     * result directly.
     */
    private static boolean consumeTouch(boolean tapped, int gameKey) {
        if (tapped) {
            G0.G = false;
        } else {
            G0.C[gameKey] = false;
        }
        return true;
    }

    /**
     * Returns true when this panel used the input.
     */
    public static boolean touch() {
        try {
            if (System.currentTimeMillis() - lastPaintTime > 400L)
                return false;

            int state = J0.U2;
            if (state != 1 && state != 2)
                return false;
            boolean pressed = G0.G && G0.H;
            // The two 60 by 40 areas sit at J0.g2 - 90 and J0.g2 + 20, starting 5 pixels below
            // J0.J4.
            boolean leftTapped = pressed && G0.s(J0.g2 - 90, J0.J4 + 5, 60, 40);
            boolean rightTapped = pressed && G0.s(J0.g2 + 20, J0.J4 + 5, 60, 40);

            // Key 4 / key 6 states, read directly from the key array.
            boolean leftKey = G0.C != null && G0.C.length > 6 && G0.C[4];
            boolean rightKey = G0.C != null && G0.C.length > 6 && G0.C[6];
            boolean leftHit = leftTapped || leftKey;
            boolean rightHit = rightTapped || rightKey;

            // When J0.U2 is 2, left input switches it to 1, opens the panel and requests the
            // entries again.
            if (state == 2) {
                if (!leftHit)
                    return false;
                J0.U2 = 1;
                trang2 = true;
                sendCommand("ASkill");
                return consumeTouch(leftTapped, 4);
            }

            if (!trang2) {
                if (!rightHit)
                    return false;
                trang2 = true;
                sendCommand("ASkill");
                return consumeTouch(rightTapped, 6);
            }

            if (leftHit) {
                trang2 = false;
                return consumeTouch(leftTapped, 4);
            }

            // Right input also closes the panel, but it returns false and leaves the input flags
            // set, so the same press stays pending after this call.
            if (rightHit) {
                trang2 = false;
                return false;
            }

            // Only a tap reaches the slot and body checks below, so keys alone end here.
            if (!pressed)
                return false;

            int slot = J0.k5;
            for (int i = 0; i < 4; i++) {
                if (G0.s(slotX(i), slotY(), slot, slot)) {
                    // A tap on the selected slot sends "AOpen" with its index, such as "AOpen2",
                    // and a tap on any other slot only selects it, so opening takes two taps.
                    if (i == chon)
                        sendCommand("AOpen" + i);
                    else
                        chon = i;
                    G0.G = false;
                    return true;
                }
            }
            // A tap anywhere in the panel below the top of the slots is used up and its flag
            // cleared, even when it hits no slot.
            if (G0.s(J0.K4, slotY(), J0.L4, J0.M4 - 50)) {
                G0.G = false;
                return true;
            }
            return false;
        } catch (Throwable t) {
            // The error text is kept for paintNut, and the input is reported as unused.
            errorText = "KN2 cham: " + t;
            return false;
        }
    }
}
