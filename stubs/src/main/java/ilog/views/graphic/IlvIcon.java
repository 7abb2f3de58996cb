// Stand-in for ILOG JViews (ilog.views), the graph and map canvas library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.views.graphic;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

import ilog.views.IlvGraphic;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

/** An image drawn in its bounding box. */
public class IlvIcon extends IlvGraphic {
    private final Image image;

    public IlvIcon(URL url, IlvRect bbox) {
        image = Toolkit.getDefaultToolkit().getImage(url);
        this.bbox = new IlvRect(bbox);
    }
    public IlvIcon(Image image, IlvRect bbox) {
        this.image = image;
        this.bbox = new IlvRect(bbox);
    }
    public Image getImage() { return image; }

    public void draw(Graphics g, IlvTransformer t) {
        IlvRect r = boundingBox(t);
        g.drawImage(image, (int) r.x, (int) r.y, (int) r.width, (int) r.height, null);
    }
}
