// Stand-in for ILOG JTGO component library (ilog.cpl), which is not served:
// a plain renderer with only the members the client calls.
package ilog.cpl.util;

import ilog.util.IlEnum;

/** A direction, such as the side a card faces. */
public class IlpDirection extends IlEnum {
    private IlpDirection(String name) { super(name); }
    public static final IlpDirection Left = new IlpDirection("Left");
    public static final IlpDirection Right = new IlpDirection("Right");
    public static final IlpDirection Top = new IlpDirection("Top");
    public static final IlpDirection Bottom = new IlpDirection("Bottom");
}
