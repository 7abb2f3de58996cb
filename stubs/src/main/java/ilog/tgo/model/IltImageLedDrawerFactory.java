// Stand-in for ILOG JTGO (ilog.tgo), the telecom equipment and topology graphics library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.tgo.model;

import java.awt.Image;

/** Draws LEDs with an image. */
public class IltImageLedDrawerFactory {
    private final Image image;
    public IltImageLedDrawerFactory(Image image) { this.image = image; }
    public Image getImage() { return image; }
}
