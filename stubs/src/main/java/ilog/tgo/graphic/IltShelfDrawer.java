// Stand-in for ILOG JTGO (ilog.tgo), the telecom equipment and topology graphics library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.tgo.graphic;

import java.awt.Graphics;

import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

/** Draws a shelf: its frame and slot numbers. */
public class IltShelfDrawer {
    public void draw(Graphics g, IlvTransformer t, IlvRect drawRect) {
        g.drawRect((int) drawRect.x, (int) drawRect.y, (int) drawRect.width, (int) drawRect.height);
        drawSlotNumbers(g, t, drawRect);
    }
    protected void drawSlotNumbers(Graphics g, IlvTransformer t, IlvRect drawRect) {
    }
}
