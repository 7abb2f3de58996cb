// Stand-in for ILOG JTGO (ilog.tgo), the telecom equipment and topology graphics library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.tgo.graphic;

import java.util.EventListener;

public interface IltSelectionListener extends EventListener {
    void selectionEventSeriesBegin();
    void selectionEventSeriesEnd();
    void selectionChanged(IltSelectionEvent e);
}
