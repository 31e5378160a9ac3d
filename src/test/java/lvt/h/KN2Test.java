/*
 * Runs the KN2 checks on build H through the game package's classes: Input holds keys and pointer,
 * Screen the layout and tab, and Service the sent list, while paint wraps each test graphics in a
 * GameGraphics.
 */
package lvt.h;

import game.GameGraphics;
import game.Input;
import game.Screen;
import game.Service;

import java.awt.Graphics;
import java.util.List;

import lvt.KN2Jobs;

class KN2Test extends KN2Jobs {
    KN2Test() {
        super(Screen.panelX, Screen.panelY, Screen.cellSize, Screen.halfWidth);
    }

    @Override
    protected void onRms(String name, byte[] data) {
        KN2.onRms(name, data);
    }

    @Override
    protected boolean paint(Graphics g) {
        return KN2.paint(new GameGraphics(g));
    }

    @Override
    protected void paintNut() {
        KN2.paintNut();
    }

    @Override
    protected boolean key(int key) {
        // The key is held only for this one touch call and is released before returning, so a
        // later call or paint sees no key down.
        Input.keys[key] = true;
        boolean used = KN2.touch();
        Input.keys[key] = false;
        return used;
    }

    @Override
    protected boolean tap(int x, int y) {
        Input.pointerX = x;
        Input.pointerY = y;
        Input.pointerPressed = Input.pointerReleased = true;
        boolean used = KN2.touch();
        Input.pointerPressed = Input.pointerReleased = false;
        return used;
    }

    @Override
    protected int tab() {
        return Screen.tab;
    }

    @Override
    protected void setTab(int tab) {
        Screen.tab = tab;
    }

    @Override
    protected List<String> sent() {
        return Service.getInstance().sent;
    }
}
