// Stand-in for ILOG JTGO (ilog.tgo), the telecom equipment and topology graphics library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.tgo.model;

import java.awt.Image;

/** Draws cards with an image, brightened or darkened by state. */
public class IltImageCardDrawerFactory {
    private final Image image;
    public IltImageCardDrawerFactory(Image image, int brightThreshold, int darkThreshold, int normalGrey, boolean dottedBorder) {
        this.image = image;
    }
    public Image getImage() { return image; }
}
