// Stand-in for ILOG JTGO component library (ilog.cpl), which is not served:
// a plain renderer with only the members the client calls.
package ilog.cpl.service;

import ilog.cpl.style.IlpStyleManager;

/** Services shared by the views: the style manager. */
public class IlpContext {
    private final IlpStyleManager styleManager = new IlpStyleManager();
    public IlpStyleManager getStyleManager() { return styleManager; }
}
