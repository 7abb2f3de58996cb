package com.dorvovan.zms.cz.nv.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWMalc;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.delete.CZDeleteDialog;

import java.util.Vector;

/**
 * This class provides all of the methods and information necessary to
 * communicate with it.
 */
public class NVMalc extends CZFWMalc {

    /**
     * Construct an empty object.
     */
    public NVMalc() {
        super();
    } // NVMalc()

    /**
     * Construct an object with the given parameters.
     */
    public NVMalc(BaseData data, CZFWBaseObject parent) {
        super(data, parent);
    } // NVMalc()


    /**
     * This class is notified when the user performs a delete action on a device
     */
    private class deleteNodeListener implements CZFWNotifyListener {
        public void notify(Object obj) {
            // The dialog is expected to pass a Vector of the selected items; an empty vector means
            // nothing was confirmed, so nothing is marked.
            Vector vec = (Vector) obj;
            if (vec.size() > 0) {
                markNodeToDelete();
            } // endif
        } // notify()
    } // deleteNodeListener

    /**
     * This method is used to update the database to indicate that this device
     * should be deleted
     */
    public void markNodeToDelete() {
        // Marking is skipped when there is no data. Repeat calls still set the same state and fire
        // another modify event.
        if (getData() != null) { // the data will be null if the node is already
                                    // deleted
            setUnreachable(true); // must be unreachable in order to del the
                                    // node
            toBeDeleted = true;
            // The modify event lets views redraw, which picks up the suffix that getName now adds.
            fireModifyEvent();
        }

    } // markNodeToDelete()

    /**
     * Retrieve this object's name.
     * 
     * @return the name for this object in the view.
     */
    public String getName() {
        String name = super.getName();
        // The to-be-deleted suffix is appended on every call, never stored, so the base name stays
        // untouched.
        if (toBeDeleted) {
            name += CZRResBundle.getString("properties.framework", "toBeDeleted");
        }
        return name;
    } // getName()

    /**
     * This method is called when the user peroforms a delete action on the node
     * State is maintained until a database delete is actually performed
     */
    public void popupDeleteDlg(CZFWContext context, CZFWNotifyListener listener) {

        // The prompt differs for managed and unmanaged devices; otherwise the dialog is identical.
        String prompt = null;
        if (isManaged()) {
            prompt = CZRResBundle.getString("properties.framework", "deleteAManagedDevice");
        } else {
            prompt = CZRResBundle.getString("properties.framework", "deleteUnmanagedDevice");
        }

        // The caller's listener and this object's deleteNodeListener are both passed in, so the
        // node is marked when a delete is confirmed.
        CZDeleteDialog dlg = new CZDeleteDialog(context.getViewport(), true, context, listener,
                new deleteNodeListener(), prompt);
        dlg.setVisible(true);

        dlg = null;
    } // popupDeleteDlg()

    /** This boolean is used to indicate that this node should be deleted */
    private boolean toBeDeleted = false;

} // class NVMalc
