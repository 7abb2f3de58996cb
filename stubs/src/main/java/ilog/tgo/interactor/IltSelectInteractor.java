// Stand-in for ILOG JTGO (ilog.tgo), the telecom equipment and topology graphics library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.tgo.interactor;

import ilog.views.interactor.IlvSelectInteractor;

/** Select interactor of the telecom views. */
public class IltSelectInteractor extends IlvSelectInteractor {
}
