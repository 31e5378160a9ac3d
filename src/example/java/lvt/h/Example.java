package lvt.h;

import game.Frames;
import game.GameGraphics;
import game.Input;
import game.Screen;
import game.Service;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import javax.imageio.ImageIO;

/**
 * Starts KN2 as the game client does: Example RECORD OUT.png [left|right|X,Y ...]. It reads the
 * "ASkill" record, paints a frame before each step and after the last, saves the last frame and
 * prints the commands that reached the server.
 */
public final class Example {
    private Example() {
    }

    public static void main(String[] args) throws Exception {
        KN2.onRms("ASkill", Files.readAllBytes(Paths.get(args[0])));
        BufferedImage frame = paintFrame();
        for (int i = 2; i < args.length; i++) {
            boolean left = args[i].equals("left");
            boolean right = args[i].equals("right");
            if (left || right) {
                Input.keys[left ? 4 : 6] = true;
            } else {
                String[] xy = args[i].split(",");
                Input.pointerX = Integer.parseInt(xy[0]);
                Input.pointerY = Integer.parseInt(xy[1]);
                Input.pointerPressed = Input.pointerReleased = true;
            }
            if (!KN2.touch() && (left || right)) Screen.tab = left ? 1 : 2;
            Input.pointerPressed = Input.pointerReleased = false;
            Arrays.fill(Input.keys, false);
            frame = paintFrame();
        }
        ImageIO.write(frame, "png", new File(args[1]));
        System.out.println(Service.getInstance().sent);
    }

    private static BufferedImage paintFrame() {
        BufferedImage frame = new BufferedImage(240, 320, BufferedImage.TYPE_INT_RGB);
        GameGraphics g = new GameGraphics(frame.createGraphics());
        if (!KN2.paint(g)) {
            Frames.drawPanel(Screen.panelX, Screen.panelY, Screen.panelWidth, Screen.panelHeight, g);
            Screen.drawTitle(g, "Tab " + Screen.tab, true);
            KN2.paintNut();
        }
        return frame;
    }
}
