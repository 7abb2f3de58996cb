// Stand-in for ILOG JTGO (ilog.tgo), the telecom equipment and topology graphics library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.tgo.model;

import java.awt.Color;
import java.awt.Graphics;

import ilog.util.IlEnum;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

/** A link drawn as a line between the centres of its ends. */
public class IltLink extends IltAbstractLink {
    public static class Media extends IlEnum {
        public Media(String name) { super(name); }
        public static final Media Electrical = new Media("Electrical");
        public static final Media Optical = new Media("Optical");
        public static final Media Wireless = new Media("Wireless");
    }

    private Media media;

    public IltLink(IltObjectState state, Media media) {
        super(state, "");
        this.media = media;
    }
    public Media getMedia() { return media; }
    public void setMedia(Media media) { this.media = media; reDraw(); }

    public void draw(Graphics g, IlvTransformer t) {
        if (getFrom() == null || getTo() == null) return;
        IlvRect a = getFrom().boundingBox(t), b = getTo().boundingBox(t);
        Color c = getAlarmColor();
        g.setColor(c != null ? c : Color.darkGray);
        g.drawLine((int) a.getCenterX(), (int) a.getCenterY(), (int) b.getCenterX(), (int) b.getCenterY());
    }
}
