package lvt.k;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import game2.GameGraphics;
import game2.Input;
import game2.Screen;
import game2.Service;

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
        Screen.tab = 2;
        paint();
        Screen.tab = 1;
        Service.getInstance().sent.clear();
    }

    private boolean paint() {
        log.reset();
        return KN2.paint(new GameGraphics(graphics));
    }

    private boolean drawn(String text) {
        return log.toString(StandardCharsets.UTF_8).contains("\"" + text);
    }

    private int slotPixel(int slot, int dx) {
        return frame.getRGB(Screen.panelX + 5 + slot * (Screen.cellSize + 2) + dx, Screen.panelY + 45 + Screen.cellSize / 2) & 0xFFFFFF;
    }

    private static boolean key(int key) {
        Input.keys[key] = true;
        boolean used = KN2.touch();
        Input.keys[key] = false;
        return used;
    }

    private static boolean tap(int x, int y) {
        Input.pointerX = x;
        Input.pointerY = y;
        Input.pointerPressed = Input.pointerReleased = true;
        boolean used = KN2.touch();
        Input.pointerPressed = Input.pointerReleased = false;
        return used;
    }

    private static boolean tapSlot(int slot) {
        return tap(Screen.panelX + 5 + slot * (Screen.cellSize + 2) + Screen.cellSize / 2, Screen.panelY + 45 + Screen.cellSize / 2);
    }

    @Test
    void recordIsDrawnOnPageTwo() throws IOException {
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(record);
        out.writeShort(7);
        out.writeShort(-1);
        out.writeShort(9);
        for (String text : new String[]{"Tên 0", "Dòng 1\nDòng 2", "Tên 1", "", "Tên 2", ""}) out.writeUTF(text);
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
        int centre = Screen.cellSize / 2;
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
        assertTrue(tap(Screen.halfWidth + 50, Screen.panelY + 25));
        assertTrue(paint());
        assertFalse(key(6));
        Screen.tab = 2;
        assertFalse(paint());
        assertTrue(tap(Screen.halfWidth - 60, Screen.panelY + 25));
        assertEquals(1, Screen.tab);
        assertTrue(paint());
        assertEquals(List.of("ASkill", "ASkill", "ASkill"), Service.getInstance().sent);
    }

    @Test
    void secondTapOnSlotOpensIt() {
        paint();
        key(6);
        paint();
        tapSlot(1);
        Service.getInstance().sent.clear();
        assertTrue(tapSlot(2));
        paint();
        assertEquals(0xFFFFFF, slotPixel(2, 2));
        assertEquals(List.of(), Service.getInstance().sent);
        assertTrue(tapSlot(2));
        assertTrue(tap(Screen.panelX + 20, Screen.panelY + 200));
        assertEquals(List.of("AOpen2"), Service.getInstance().sent);
    }

    @Test
    void hintGivesWayToErrorText() {
        assertFalse(paint());
        KN2.paintNut();
        assertTrue(drawn("Bấm mũi tên phải: Kỹ năng 2"));
        key(6);
        assertFalse(KN2.paint(new GameGraphics(null)));
        assertFalse(paint());
        KN2.paintNut();
        assertTrue(drawn("KN2 ve: java.lang.NullPointerException"));
    }
}
