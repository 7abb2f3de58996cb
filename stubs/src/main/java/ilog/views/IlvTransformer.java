// Stand-in for ILOG JViews (ilog.views), the graph and map canvas library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.views;

import java.awt.geom.AffineTransform;

/** Affine transformation from manager to view coordinates. */
public class IlvTransformer {
    private final AffineTransform at;

    public IlvTransformer() { at = new AffineTransform(); }
    public IlvTransformer(double x11, double x12, double x21, double x22, double x0, double y0) {
        at = new AffineTransform(x11, x21, x12, x22, x0, y0);
    }
    public IlvTransformer(IlvTransformer t) { at = new AffineTransform(t.at); }

    public double getx11() { return at.getScaleX(); }
    public double getx12() { return at.getShearX(); }
    public double getx21() { return at.getShearY(); }
    public double getx22() { return at.getScaleY(); }
    public double getx0() { return at.getTranslateX(); }
    public double gety0() { return at.getTranslateY(); }
    public double zoomFactor() { return Math.sqrt(Math.abs(at.getDeterminant())); }
    public AffineTransform toAffineTransform() { return new AffineTransform(at); }

    public void apply(IlvPoint p) { at.transform(p, p); }
    public void inverse(IlvPoint p) {
        try { at.inverseTransform(p, p); } catch (java.awt.geom.NoninvertibleTransformException e) { }
    }
    public IlvRect apply(IlvRect r) {
        r.setRect(at.createTransformedShape(r).getBounds2D());
        return r;
    }
    public void compose(IlvTransformer t) { at.preConcatenate(t.at); }
    public void translate(double dx, double dy) { at.preConcatenate(AffineTransform.getTranslateInstance(dx, dy)); }
}
