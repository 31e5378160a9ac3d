/*
 * Runs a four-slot panel: onRms loads the shared icon, name and description arrays from an
 * "ASkill" record, paint draws the panel while it is open, paintNut draws a one-line hint while it
 * is closed, and touch opens, closes and selects from tap and key input. Every field is static and
 * shared by these calls. paint must be called often, since it stamps the time that touch checks
 * against a 400 ms window, and a gap of more than one second closes the panel. Opening sends
 * "ASkill" through sendCommand, and a tap on the slot already selected sends "AOpen" followed by
 * its index.
 */
package lvt.q;

import Q.E1;
import Q.G0;
import Q.J0;
import Q.Z1;
import Q.j2;
import Q.u2;
import Q.v2;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

public final class KN2 {
	/**
	 * Only touch sets it; touch, a paint gap over one second, J0.U2 other than 1, or a paint error
	 * clear it.
	 */
	private static boolean open;
	/**
	 * Slot 0 to 3 highlighted and described by paint; only touch changes it, and it starts at 0.
	 */
	private static int selected;
	/**
	 * Saved by paint for paintNut, which draws nothing before the first paint.
	 */
	private static v2 graphics;
	private static long lastPaintTime;
	/**
	 * Once set it stays set, and paintNut shows it instead of the hint.
	 */
	private static String lastError;

	/**
	 * A negative id such as -1 means the slot is empty, and paint skips it.
	 */
	private static final short[] icons = { -1, -1, -1, -1 };
	private static final String[] names = { "Ấn Trường", "Ấn Phái", "Huyễn Ấn", "Huyền Thuật" };
	private static final String[] descriptions = { "", "", "", "" };

	private KN2() {
	}

	// Record layout: 3 icon ids, then optionally 3 name/description pairs, then optionally a 4th icon, name and description.
	public static void onRms(String rmsName, byte[] rmsData) {
		// Values land in the arrays as they are read, so if a string runs past the end, the
		// earlier fields stay updated and the exception is swallowed.
		try {
			// Six bytes covers the three leading shorts; anything shorter is ignored.
			if (!"ASkill".equals(rmsName) || rmsData == null || rmsData.length < 6) {
				return;
			}
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(rmsData));
			for (int i = 0; i < 3; i++) {
				icons[i] = in.readShort();
			}
			// A record of exactly six bytes leaves available() at 0 here, so the default names and
			// descriptions stay.
			if (in.available() > 0) {
				for (int i = 0; i < 3; i++) {
					names[i] = in.readUTF();
					descriptions[i] = in.readUTF();
				}
			}
			if (in.available() > 0) {
				icons[3] = in.readShort();
				names[3] = in.readUTF();
				descriptions[3] = in.readUTF();
			}
		} catch (Throwable t) {
		}
	}

	private static void sendCommand(String value) {
		try {
			// Any failure is swallowed, so callers continue regardless.
			Z1.c0().p0(value);
		} catch (Throwable t) {
		}
	}

	private static int slotX(int index) {
		// Each slot is k5 wide plus a 2-pixel gap; K4 = 10 and k5 = 30 put slot 2 at 10 + 5 + 2 *
		// 32 = 79.
		return J0.K4 + 5 + index * (J0.k5 + 2);
	}

	private static int slotY() {
		// This matches the y + 45 row where paint draws the slot frame, so the touch areas match
		// the drawing.
		return J0.J4 + 45;
	}

	public static boolean paint(v2 g) {
		try {
			graphics = g;
			long now = System.currentTimeMillis();
			// The panel closes if it has not been painted for a while.
			if (now - lastPaintTime > 1000L) {
				open = false;
			}
			// Stamped on every call, including those that draw nothing, which is what touch's 400
			// ms check relies on.
			lastPaintTime = now;
			if (J0.U2 != 1) {
				open = false;
				return false;
			}
			if (!open) {
				return false;
			}
			J0.A5(g);
			E1.c(J0.K4, J0.J4, J0.L4, J0.M4, g);
			J0.i5(g, "Kỹ năng 2", true);

			int x = J0.K4;
			int y = J0.J4;
			int w = J0.L4;
			int s = J0.k5;
			u2.m.a(g, "Ấn - Huyền Thuật", x + 10, y + 32, 0);
			u2.m.a(g, "4", x + w - 10, y + 32, 1);
			int sy = slotY();

			g.n(0);
			g.g(x + 4, y + 44, w - 7, s + 3);
			g.n(0xbb6611);
			g.d(x + 5, y + 45, w - 10, s);
			for (int i = 0; i < 4; i++) {
				int sx = slotX(i);
				// A negative id such as the -1 default leaves the slot blank.
				if (icons[i] >= 0) {
					j2.a(g, icons[i], sx + s / 2, sy + s / 2, 0, 3);
				}
				// The selected slot gets a 0xffffff rectangle 2 pixels inside its edges.
				if (i == selected) {
					g.n(0xffffff);
					g.d(sx + 2, sy + 2, s - 4, s - 4);
				}
			}

			// Text begins 18 right of and 81 below the panel corner, one row every 12 pixels.
			x += 18;
			y += 81;
			int bottom = J0.J4 + J0.M4;
			u2.m.a(g, names[selected] == null ? "" : names[selected], x, y, 0);
			y += 12;
			String desc = descriptions[selected] == null ? "" : descriptions[selected];
			String[] lines = desc.split("\n");
			// Lines stop 32 above the bottom: with bottom 200 and a start of 150, rows 150 and 162
			// draw, and 174 fails against 168.
			for (int i = 0; i < lines.length && y < bottom - 32; i++) {
				u2.q.a(g, lines[i], x, y, 0);
				y += 12;
			}
			// Here 174 is below 180, so the hint is drawn at 174.
			if (y < bottom - 20) {
				u2.u.a(g, "Chạm lần nữa để mở chức năng", x, y, 0);
			}
			return true;
		} catch (Throwable t) {
			// Any drawing error closes the panel and records a message for paintNut.
			lastError = "KN2 ve: " + t;
			open = false;
			return false;
		}
	}

	public static void paintNut() {
		try {
			if (graphics == null || J0.U2 != 1 || open) {
				return;
			}
			J0.A5(graphics);
			int x = J0.K4 + 10;
			int y = J0.J4 + J0.M4 - 16;
			u2.u.a(graphics, lastError == null ? "Bấm mũi tên phải: Kỹ năng 2" : lastError, x, y, 0);
		} catch (Throwable t) {
			lastError = "KN2 nut: " + t;
		}
	}

	/**
	 * Clears G0.G when touchedNow, otherwise G0.C at key, so one input acts only once; the result
	 * is always true.
	 */
	private static boolean consumeTouch(boolean touchedNow, int key) {
		if (touchedNow) {
			G0.G = false;
		} else {
			G0.C[key] = false;
		}
		return true;
	}

	public static boolean touch() {
		try {
			// Nothing is handled unless paint ran in the last 400 ms.
			if (System.currentTimeMillis() - lastPaintTime > 400L) {
				return false;
			}
			int state = J0.U2;
			if (state != 1 && state != 2) {
				return false;
			}
			boolean tapped = G0.G && G0.H;
			// Keys 4 and 6 are the left and right arrows.
			boolean leftPressed = G0.C != null && G0.C.length > 6 && G0.C[4];
			// Index 6 is read only when the array has more than six entries.
			boolean rightPressed = G0.C != null && G0.C.length > 6 && G0.C[6];
			// Two 60 by 40 areas 5 below J0.J4: the left one starts 90 left of J0.g2, and the
			// right one starts 20 right of it.
			boolean leftTapped = tapped && G0.s(J0.g2 - 90, J0.J4 + 5, 60, 40);
			boolean rightTapped = tapped && G0.s(J0.g2 + 20, J0.J4 + 5, 60, 40);
			// At value 2, only left opens the panel, and J0.U2 becomes 1 so later calls use the
			// branches below.
			if (state == 2) {
				if (!leftTapped && !leftPressed) {
					return false;
				}
				J0.U2 = 1;
				open = true;
				sendCommand("ASkill");
				return consumeTouch(leftTapped, 4);
			}
			// While closed, right opens the panel and asks for fresh data with "ASkill".
			if (!open) {
				if (!rightTapped && !rightPressed) {
					return false;
				}
				open = true;
				sendCommand("ASkill");
				return consumeTouch(rightTapped, 6);
			}
			// While open, left closes the panel and consumes the input.
			if (leftTapped || leftPressed) {
				open = false;
				return consumeTouch(leftTapped, 4);
			}
			// Right closes it too, but returns false without clearing the input.
			if (rightTapped || rightPressed) {
				open = false;
				return false;
			}
			if (!tapped) {
				return false;
			}

			// First tap selects a slot, a second tap on the selected slot opens it.
			int s = J0.k5;
			for (int i = 0; i < 4; i++) {
				if (G0.s(slotX(i), slotY(), s, s)) {
					if (i == selected) {
						// For example, the third slot sends "AOpen2".
						sendCommand("AOpen" + i);
					} else {
						selected = i;
					}
					G0.G = false;
					return true;
				}
			}
			// Remaining taps inside the panel, from the slot row down, return true and are
			// consumed without any other effect.
			if (G0.s(J0.K4, slotY(), J0.L4, J0.M4 - 50)) {
				G0.G = false;
				return true;
			}
			return false;
		} catch (Throwable t) {
			lastError = "KN2 cham: " + t;
			return false;
		}
	}
}
