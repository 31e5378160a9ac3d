package lvt.n;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import N.G0;
import N.J0;
import N.Z1;
import N.v2;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.swing.DebugGraphics;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class KN2Test {
	private final BufferedImage frame = new BufferedImage(240, 320, BufferedImage.TYPE_INT_RGB);
	private final DebugGraphics graphics = new DebugGraphics(frame.createGraphics());
	private final ByteArrayOutputStream log = new ByteArrayOutputStream();

	// Each test starts on tab 1 with page 2 closed (a paint on another tab closes it), no input
	// and nothing sent.
	@BeforeEach
	void closePageTwo() {
		DebugGraphics.setLogStream(new PrintStream(log, true, StandardCharsets.UTF_8));
		graphics.setDebugOptions(DebugGraphics.LOG_OPTION);
		J0.U2 = 2;
		paint();
		J0.U2 = 1;
		Z1.c0().sent.clear();
	}

	private boolean paint() {
		log.reset();
		return KN2.paint(new v2(graphics));
	}

	private boolean drawn(String text) {
		return log.toString(StandardCharsets.UTF_8).contains("\"" + text);
	}

	private int slotPixel(int slot, int dx) {
		return frame.getRGB(J0.K4 + 5 + slot * (J0.k5 + 2) + dx, J0.J4 + 45 + J0.k5 / 2) & 0xFFFFFF;
	}

	private static boolean key(int key) {
		G0.C[key] = true;
		boolean used = KN2.touch();
		G0.C[key] = false;
		return used;
	}

	private static boolean tap(int x, int y) {
		G0.pointerX = x;
		G0.pointerY = y;
		G0.G = G0.H = true;
		boolean used = KN2.touch();
		G0.G = G0.H = false;
		return used;
	}

	private static boolean tapSlot(int slot) {
		return tap(J0.K4 + 5 + slot * (J0.k5 + 2) + J0.k5 / 2, J0.J4 + 45 + J0.k5 / 2);
	}

	@Test
	void recordIsDrawnOnPageTwo() throws IOException {
		ByteArrayOutputStream record = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(record);
		out.writeShort(7);
		out.writeShort(-1);
		out.writeShort(9);
		for (String text : new String[] { "Tên 0", "Dòng 1\nDòng 2", "Tên 1", "", "Tên 2", "" }) {
			out.writeUTF(text);
		}
		out.writeShort(3);
		out.writeUTF("Tên 3");
		out.writeUTF("");
		KN2.onRms("ASkill", record.toByteArray());
		// Slot 1 keeps no icon: another record, or one too short, changes nothing.
		KN2.onRms("Other", new byte[6]);
		KN2.onRms("ASkill", new byte[5]);
		paint();
		key(6);
		paint();
		tapSlot(0);
		assertTrue(paint());
		int centre = J0.k5 / 2;
		assertNotEquals(0, slotPixel(0, centre));
		assertEquals(0, slotPixel(1, centre));
		assertNotEquals(0, slotPixel(2, centre));
		assertNotEquals(0, slotPixel(3, centre));
		assertTrue(drawn("Kỹ năng 2") && drawn("Tên 0") && drawn("Dòng 1") && drawn("Dòng 2"));
		assertTrue(drawn("Chạm lần nữa để mở chức năng"));
	}

	@Test
	void arrowsOpenAndClosePageTwo() {
		assertFalse(paint());
		assertTrue(key(6));
		assertTrue(paint());
		assertTrue(key(4));
		assertFalse(paint());
		assertTrue(tap(J0.g2 + 50, J0.J4 + 25));
		assertTrue(paint());
		assertFalse(key(6));
		J0.U2 = 2;
		assertFalse(paint());
		assertTrue(tap(J0.g2 - 60, J0.J4 + 25));
		assertEquals(1, J0.U2);
		assertTrue(paint());
		assertEquals(List.of("ASkill", "ASkill", "ASkill"), Z1.c0().sent);
	}

	@Test
	void secondTapOnSlotOpensIt() {
		paint();
		key(6);
		paint();
		tapSlot(1);
		Z1.c0().sent.clear();
		assertTrue(tapSlot(2));
		paint();
		assertEquals(0xFFFFFF, slotPixel(2, 2));
		assertEquals(List.of(), Z1.c0().sent);
		assertTrue(tapSlot(2));
		assertTrue(tap(J0.K4 + 20, J0.J4 + 200));
		assertEquals(List.of("AOpen2"), Z1.c0().sent);
	}

	@Test
	void hintGivesWayToErrorText() {
		assertFalse(paint());
		KN2.paintNut();
		assertTrue(drawn("Bấm mũi tên phải: Kỹ năng 2"));
		key(6);
		assertFalse(KN2.paint(new v2(null)));
		assertFalse(paint());
		KN2.paintNut();
		assertTrue(drawn("KN2 ve: java.lang.NullPointerException"));
	}
}
