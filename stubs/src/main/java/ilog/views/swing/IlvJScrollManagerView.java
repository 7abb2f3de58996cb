// Stand-in for ILOG JViews (ilog.views), the graph and map canvas library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.views.swing;

import javax.swing.JScrollPane;

import ilog.views.IlvManager;
import ilog.views.IlvManagerView;
import ilog.views.IlvTransformer;

/** A manager view in a scroll pane. */
public class IlvJScrollManagerView extends JScrollPane {
    private final IlvManagerView view;

    public IlvJScrollManagerView() { this(new IlvManagerView()); }
    public IlvJScrollManagerView(IlvManagerView view) {
        super(view);
        this.view = view;
    }
    public IlvJScrollManagerView(IlvManager manager, IlvTransformer t) { this(new IlvManagerView(manager, t)); }

    public IlvManagerView getView() { return view; }
}
