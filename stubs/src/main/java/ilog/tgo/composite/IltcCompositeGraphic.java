// Stand-in for ILOG JTGO (ilog.tgo), the telecom equipment and topology graphics library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.tgo.composite;

import ilog.views.IlvGraphic;

/** The graphic that shows a telecom object. */
public class IltcCompositeGraphic extends IlvGraphic {
}
