// Stand-in for ILOG JTGO (ilog.tgo), the telecom equipment and topology graphics library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.tgo.graphic;

import ilog.views.IlvGraphic;

/** The graphic that shows a telecom object. */
public class IltCompositeGraphic extends IlvGraphic {
}
