// Stand-in for ILOG JTGO (ilog.tgo), the telecom equipment and topology graphics library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.tgo.model;

import ilog.tgo.composite.IltcCompositeGraphic;
import ilog.tgo.graphic.IltShelfDrawer;

/** Makes the drawer of a shelf. */
public interface IltShelfDrawerFactory {
    IltShelfDrawer create(IltObject item, IltcCompositeGraphic composite);
}
