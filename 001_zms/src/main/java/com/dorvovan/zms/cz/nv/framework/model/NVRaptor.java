package com.dorvovan.zms.cz.nv.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWRaptor;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.delete.CZDeleteDialog;

import java.util.Vector;

/**
 * This class represents a MGC.
 */
public class NVRaptor extends CZFWRaptor {

    /**
     * Construct an empty object.
     */
    public NVRaptor() {
        super();
    } // NVRaptor()

    /**
     * Construct an object with the given parameters.
     */
    public NVRaptor(BaseData data, CZFWBaseObject parent) {
        super(data, parent);
    } // NVRaptor()

    /**
     * This method is called when the user peroforms a delete action on the node
     * State is maintained until a database delete is actually performed
     */
    public void popupDeleteDlg(CZFWContext context, CZFWNotifyListener listener) {

        // The prompt text depends only on whether the device is managed.
        String prompt = null;
        if (isManaged()) {
            prompt = CZRResBundle.getString("properties.framework", "deleteAManagedDevice");
        } else {
            prompt = CZRResBundle.getString("properties.framework", "deleteUnmanagedDevice");
        }

        // Confirming in the dialog reaches markNodeToDelete through the inner deleteNodeListener.
        CZDeleteDialog dlg = new CZDeleteDialog(context.getViewport(), true, context, listener,
                new deleteNodeListener(), prompt);
        dlg.setVisible(true);

        dlg = null;
    } // popupDeleteDlg()

    /**
     * This method is used to update the database to indicate that this device
     * should be deleted
     */
    public void markNodeToDelete() {
        // Null data is taken to mean the node is already deleted, so no state changes and no event
        // fires.
        if (getData() != null) { // the data will be null if the node is already
                                    // deleted
            setUnreachable(true); // must be unreachable in order to del the
                                    // node
            toBeDeleted = true;
            fireModifyEvent();
        }

    } // markNodeToDelete()

    /**
     * Retrieve this object's name.
     * 
     * @return the name for this object in the view.
     */
    public String getName() {
        // The suffix is added on each call while toBeDeleted is set; the stored name is never
        // changed.
        String name = super.getName();
        if (toBeDeleted) {
            name += CZRResBundle.getString("properties.framework", "toBeDeleted");
        }
        return name;
    } // getName()

    /**
     * This class is notified when the user performs a delete action on a device
     */
    private class deleteNodeListener implements CZFWNotifyListener {
        public void notify(Object obj) {
            // The notification object must be a Vector; only a non-empty one marks the node.
            Vector vec = (Vector) obj;
            if (vec.size() > 0) {
                markNodeToDelete();
            } // endif
        } // notify()
    } // deleteNodeListener


    /** This boolean is used to indicate that this node should be deleted */
    private boolean toBeDeleted = false;

} // class NVRaptor
