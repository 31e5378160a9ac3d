/*
 * Runs the same KN2 checks on every build: each subclass supplies the layout and routes records,
 * painting, keys, taps, the tab and the sent commands to its own client classes. Paints go through
 * a DebugGraphics over a 240x320 frame, so a test can read both the pixels and a log of the drawn
 * text. KN2 and the client keep static state, so the setup resets that state before each test.
 */
package lvt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Graphics;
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

/**
 * The five jobs of KN2 (shared/jobs.md), tested alike in every build: each build's KN2Test joins
 * its KN2 to the client's stand-ins as that build's example does.
 */
public abstract class KN2Jobs {
    private final BufferedImage frame = new BufferedImage(240, 320, BufferedImage.TYPE_INT_RGB);
    /**
     * With LOG_OPTION, which the setup sets, each draw call, strings included, is printed to log.
     */
    private final DebugGraphics graphics = new DebugGraphics(frame.createGraphics());
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private final int panelX;
    private final int panelY;
    private final int cellSize;
    private final int halfWidth;

    protected KN2Jobs(int panelX, int panelY, int cellSize, int halfWidth) {
        this.panelX = panelX;
        this.panelY = panelY;
        this.cellSize = cellSize;
        this.halfWidth = halfWidth;
    }

    protected abstract void onRms(String name, byte[] data);

    // KN2.paint on the client's graphics wrapped around g.
    protected abstract boolean paint(Graphics g);

    protected abstract void paintNut();

    // A game key, or a tap, handed to KN2.touch; the input is cleared after.
    protected abstract boolean key(int key);

    protected abstract boolean tap(int x, int y);

    protected abstract int tab();

    protected abstract void setTab(int tab);

    // The commands that reached the server stand-in.
    protected abstract List<String> sent();

    // Each test starts on tab 1 with page 2 closed (a paint on another tab closes it) and nothing
    // sent.
    @BeforeEach
    void closePageTwo() {
        DebugGraphics.setLogStream(new PrintStream(log, true, StandardCharsets.UTF_8));
        graphics.setDebugOptions(DebugGraphics.LOG_OPTION);
        setTab(2);
        paintFrame();
        setTab(1);
        sent().clear();
    }

    private boolean paintFrame() {
        // Clears the log first, so drawn sees only this paint and whatever is drawn after it.
        log.reset();
        return paint(graphics);
    }

    private boolean drawn(String text) {
        // The log puts each drawn string after a double quote, so this matches any drawn string
        // that starts with text.
        return log.toString(StandardCharsets.UTF_8).contains("\"" + text);
    }

    private int slotPixel(int slot, int dx) {
        // Reads a cell's left edge plus dx, at the cell's mid height: with the panel at 10,10 and
        // cellSize 24, slot 2 and dx 12 give x 79, y 67. The mask drops the alpha byte, so black
        // reads as 0.
        return frame.getRGB(panelX + 5 + slot * (cellSize + 2) + dx, panelY + 45 + cellSize / 2) & 0xFFFFFF;
    }

    private boolean tapSlot(int slot) {
        return tap(panelX + 5 + slot * (cellSize + 2) + cellSize / 2, panelY + 45 + cellSize / 2);
    }

    @Test
    void recordIsDrawnOnPageTwo() throws IOException {
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(record);
        // The second short is -1, and slot 1 is the cell expected to stay black at its centre.
        out.writeShort(7);
        out.writeShort(-1);
        out.writeShort(9);
        for (String text : new String[] { "Tên 0", "Dòng 1\nDòng 2", "Tên 1", "", "Tên 2", "" })
            out.writeUTF(text);
        out.writeShort(3);
        out.writeUTF("Tên 3");
        out.writeUTF("");
        onRms("ASkill", record.toByteArray());
        // Slot 1 keeps no icon: another record, or one too short, changes nothing.
        onRms("Other", new byte[6]);
        onRms("ASkill", new byte[5]);
        paintFrame();
        key(6);
        paintFrame();
        tapSlot(0);
        // True means page 2 was painted; the tap chose slot 0, whose name and both description
        // lines must then be drawn.
        assertTrue(paintFrame());
        int centre = cellSize / 2;
        assertNotEquals(0, slotPixel(0, centre));
        assertEquals(0, slotPixel(1, centre));
        assertNotEquals(0, slotPixel(2, centre));
        assertNotEquals(0, slotPixel(3, centre));
        assertTrue(drawn("Kỹ năng 2") && drawn("Tên 0") && drawn("Dòng 1") && drawn("Dòng 2"));
        assertTrue(drawn("Chạm lần nữa để mở chức năng"));
    }

    @Test
    void arrowsOpenAndClosePageTwo() {
        assertFalse(paintFrame());
        assertTrue(key(6));
        assertTrue(paintFrame());
        assertTrue(key(4));
        assertFalse(paintFrame());
        // A tap at halfWidth + 50 opens the page, as key 6 did.
        assertTrue(tap(halfWidth + 50, panelY + 25));
        assertTrue(paintFrame());
        assertFalse(key(6));
        setTab(2);
        assertFalse(paintFrame());
        assertTrue(tap(halfWidth - 60, panelY + 25));
        // On tab 2 the left tap returns to tab 1 and also opens page 2.
        assertEquals(1, tab());
        assertTrue(paintFrame());
        // Each of the three openings sent one "ASkill".
        assertEquals(List.of("ASkill", "ASkill", "ASkill"), sent());
    }

    @Test
    void secondTapOnSlotOpensIt() {
        paintFrame();
        key(6);
        paintFrame();
        tapSlot(1);
        sent().clear();
        assertTrue(tapSlot(2));
        paintFrame();
        // A white pixel 2 in from slot 2's left edge marks it as chosen, and choosing sends
        // nothing.
        assertEquals(0xFFFFFF, slotPixel(2, 2));
        assertEquals(List.of(), sent());
        assertTrue(tapSlot(2));
        assertTrue(tap(panelX + 20, panelY + 200));
        assertEquals(List.of("AOpen2"), sent());
    }

    @Test
    void hintGivesWayToErrorText() {
        assertFalse(paintFrame());
        paintNut();
        assertTrue(drawn("Bấm mũi tên phải: Kỹ năng 2"));
        key(6);
        // A null graphics makes KN2.paint fail; it returns false instead of throwing, and so does
        // the next paint.
        assertFalse(paint(null));
        assertFalse(paintFrame());
        paintNut();
        // paintNut draws the exception where the hint was.
        assertTrue(drawn("KN2 ve: java.lang.NullPointerException"));
    }
}
