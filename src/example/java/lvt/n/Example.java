package lvt.n;

import N.E1;
import N.G0;
import N.J0;
import N.Z1;
import N.v2;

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
				G0.C[left ? 4 : 6] = true;
			} else {
				String[] xy = args[i].split(",");
				G0.pointerX = Integer.parseInt(xy[0]);
				G0.pointerY = Integer.parseInt(xy[1]);
				G0.G = G0.H = true;
			}
			if (!KN2.touch() && (left || right)) {
				J0.U2 = left ? 1 : 2;
			}
			G0.G = G0.H = false;
			Arrays.fill(G0.C, false);
			frame = paintFrame();
		}
		ImageIO.write(frame, "png", new File(args[1]));
		System.out.println(Z1.c0().sent);
	}

	private static BufferedImage paintFrame() {
		BufferedImage frame = new BufferedImage(240, 320, BufferedImage.TYPE_INT_RGB);
		v2 g = new v2(frame.createGraphics());
		if (!KN2.paint(g)) {
			E1.c(J0.K4, J0.J4, J0.L4, J0.M4, g);
			J0.i5(g, "Tab " + J0.U2, true);
			KN2.paintNut();
		}
		return frame;
	}
}
