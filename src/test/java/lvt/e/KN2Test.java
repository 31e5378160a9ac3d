/*
 * Runs the KN2 checks on build E. Its J0, Z1 and G0 only extend B's, so J0.U2, Z1.c0() and the
 * pointer fields are B's own statics; only the press flag G_3 is E's.
 */
package lvt.e;

import E.G0;
import E.J0;
import E.Z1;
import E.v2;

import java.awt.Graphics;
import java.util.List;

import lvt.KN2Jobs;

class KN2Test extends KN2Jobs {
    KN2Test() {
        super(J0.K4, J0.J4, J0.k5, J0.g2);
    }

    @Override
    protected void onRms(String name, byte[] data) {
        KN2.onRms(name, data);
    }

    @Override
    protected boolean paint(Graphics g) {
        return KN2.paint(new v2(g));
    }

    @Override
    protected void paintNut() {
        KN2.paintNut();
    }

    @Override
    protected boolean key(int key) {
        G0.C[key] = true;
        boolean used = KN2.touch();
        G0.C[key] = false;
        return used;
    }

    @Override
    protected boolean tap(int x, int y) {
        G0.pointerX = x;
        G0.pointerY = y;
        // The press flag is G_3 here where B uses G; both flags are cleared afterwards, so the
        // next touch call sees no tap.
        G0.G_3 = G0.H = true;
        boolean used = KN2.touch();
        G0.G_3 = G0.H = false;
        return used;
    }

    @Override
    protected int tab() {
        return J0.U2;
    }

    @Override
    protected void setTab(int tab) {
        J0.U2 = tab;
    }

    @Override
    protected List<String> sent() {
        return Z1.c0().sent;
    }
}
