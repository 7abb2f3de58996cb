// Stand-in for ILOG JTGO component library (ilog.cpl), which is not served:
// a plain renderer with only the members the client calls.
package ilog.cpl;

import ilog.cpl.service.IlpContext;

/** Holds the default context. */
public class IlpSystem {
    private static final IlpContext DEFAULT = new IlpContext();
    public static IlpContext GetDefaultContext() { return DEFAULT; }
}
