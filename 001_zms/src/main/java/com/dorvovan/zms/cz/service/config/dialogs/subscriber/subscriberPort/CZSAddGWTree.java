package com.dorvovan.zms.cz.service.config.dialogs.subscriber.subscriberPort;

import com.dorvovan.zms.cs.CsData.CSImaPhysicalGroupData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.dialog.CZFWTreeSelectionDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWImaPhysicalGroup;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.framework.model.CZFWPhysicalContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.JDialog;

/**
 * Class CZSAddGWTree
 * Takes care of the port selection dialog for a particular subscriber
 */
public class CZSAddGWTree implements CZFWNotifyListener {
    // Data members of the class /////////////////////////////////////////////
    private static String SELECT = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
            "properties.subscriber", "SelectPhysical");
    // This dialog comes because of someone else
    private CZSSubscriberPortSelection subscriberSelector;
    private CZFWModelHierarchy hierarchy;
    private CZTTreeSelectionFilter filter;
    private subscriberPortTreeDialog dialog;
    // The device node whose ports are explored
    private CZFWBaseObject device;
    private int deviceRole;

    // Constructors of the class /////////////////////////////////////////////

    /**
     * Constructs the instance and displays the selection dialog.
     *
     * @param subscriberSelector the selection field that is in charge
     * @param device             the node we want to explore
     * @param deviceRole         which role this device is playing
     */
    public CZSAddGWTree( CZSSubscriberPortSelection subscriberSelector,
            CZFWBaseObject device, int deviceRole ) {
        // A null hierarchy makes the constructor build the default device-to-port hierarchy.
        this(subscriberSelector, device, deviceRole, null);
    }

    public CZSAddGWTree( CZSSubscriberPortSelection subscriberSelector,
            CZFWBaseObject device, int deviceRole, CZFWModelHierarchy treeHierarchy ) {

        this.subscriberSelector = subscriberSelector;
        this.device = device;
        this.deviceRole = deviceRole;
        this.hierarchy = treeHierarchy;

        if (hierarchy == null) {
            hierarchy = createHierarchy();
        }

        this.filter = createFilter();

        // The constructor opens the dialog, so building this object shows the selection at once.
        displayTreeSelectionDialog();
    }
    // ------------------------------------------------------

    public void disposeDialog() {
        if (dialog != null) {
            dialog.closeTheDialog();
            // Clearing the reference lets displayTreeSelectionDialog build a new dialog after
            // this.
            dialog = null;
        }
    }

    public void dispose() {
        disposeDialog();

        // After dispose the object cannot be reused; notify and the filter would hit the null
        // selector.
        hierarchy = null;
        filter = null;
        subscriberSelector = null;
    }

    /**
     * Shows the dialog again and refreshes its tree.
     */
    public void setVisible() {
        if (dialog != null) {
            dialog.setVisible(true);
            // The tree is refreshed after showing so ports changed since the last view are listed
            // again.
            dialog.refreshTree();
        }
    }

    /**
     * Sets or clears the wait cursor on the dialog.
     */
    public void setWaitCursor(boolean wait) {
        if (dialog != null) {
            dialog.setWaitCursor(wait);
        }
    }

    /**
     * Displays the tree results and selection dialog
     */
    private void displayTreeSelectionDialog() {
        if (dialog == null) {
            // This object is both the owner and the notify listener, so the picks made in the
            // dialog come back to notify().
            dialog = new subscriberPortTreeDialog(this, subscriberSelector.getTreeSelectionDialog(), SELECT, false, this, device,
                    hierarchy, filter, true);
            // Row 1 is expanded because the root row is hidden by setRootVisible(false).
            dialog.expandRow(1);
            dialog.showActions(true);
            dialog.setRootVisible(false);
            dialog.setVisible(true);
        }
    }

    /**
     * Gets called when something is properly selected
     */
    public void notify(Object obj) {
        if (obj instanceof CZFWPhysical) {
            CSPhysicalData port = (CSPhysicalData) ((CZFWPhysical) obj).getData();

            // Both port kinds are added with the same fixed value 1 and their line group id, under
            // the explored device and its role.
            subscriberSelector.addSubscriberPort(device.getHandle(), deviceRole,
                    1, port.getLineGroupId().getCurrentValue());
        } else if (obj instanceof CZFWImaPhysicalGroup) {
            CSImaPhysicalGroupData port =
                    (CSImaPhysicalGroupData) ((CZFWImaPhysicalGroup) obj).getData();

            subscriberSelector.addSubscriberPort(device.getHandle(), deviceRole,
                    1, port.getLineGroupId().getCurrentValue());
        }
    }

    // Privates belong here //////////////////////////////////////////////////

    /**
     * Creates a filter that will ensure that only resource ports are selectable
     *
     * @return the created filter
     */
    protected CZTTreeSelectionFilter createFilter() {
        // Also assigns the field, so the constructor sets filter twice to the same object.
        filter = new SubscriberFilter();
        // Only physical ports can be selected; the subscriber selector's checkPhysical then
        // decides each port individually.
        filter.addValidSuperType("Physical");

        return filter;
    }

    /**
     * Creates the model hierarchy used to navigate from the device to its ports.
     */
    protected CZFWModelHierarchy createHierarchy() {
        CZFWModelHierarchy hier = new CZFWModelHierarchy(new SubscriberModelFactory());

        hier.addChildContainer("Device", "card");
        hier.addChildContainer("DSL_Card", "physical");

        hier.addChildContainer("Adsl24PortMalc_Card", "adslPhysical");
        hier.addChildContainer("AdslPots48Port_Card", "adslPhysical");
        hier.addChildContainer("AdslPots96Port_Card", "adslPhysical");
        // Bonded cards list both their bond groups and their unbonded ports, so each port type can
        // be picked.
        hier.addChildContainer("BondedAdslPots_Card", "BondGroup");
        hier.addChildContainer("BondedAdslPots_Card", "unbondedPhysical");
        hier.addChildContainer("Gshdsl_Card", "physical");
        hier.addChildContainer("MalcGshdsl48Port_Card", "physical");
        hier.addChildContainer("MalcGshdslBonded_Card", "physical");
        hier.addChildContainer("Gshdsl4Wire24Port_Card", "physical");
        hier.addChildContainer("GshdslLifelinePots_Card", "physical");
        
        hier.addChildContainer("Adsl_Card", "adslPhysical");
        hier.addChildContainer("MALCOlt_Card", "OltPhysical");        
        hier.addChildContainer("MalcXdsl48Port_Card", "adslPhysical");       
        hier.addChildContainer("BondedAdsl_Card", "BondGroup");
        hier.addChildContainer("BondedAdsl_Card", "unbondedPhysical");
        hier.addChildContainer("MxBondedAdsl_Card", "BondGroup");
        hier.addChildContainer("MxBondedAdsl_Card", "unbondedPhysical");
        hier.addChildContainer("MxBondedAdsl72_Card", "BondGroup");
        hier.addChildContainer("MxBondedAdsl72_Card", "unbondedPhysical");
        hier.addChildContainer("MxBondedAdsl72B_Card", "BondGroup");
        hier.addChildContainer("MxBondedAdsl72B_Card", "unbondedPhysical");
        hier.addChildContainer("MxBondedAdslPots_Card", "BondGroup");
        hier.addChildContainer("MxBondedAdslPots_Card", "unbondedPhysical");

        return hier;
    }

    // Inner classes /////////////////////////////////////////////////////////

    /**
     * Class SubscriberFilter
     * Gives a particular implementation for filtering (BCC)
     */
    private class SubscriberFilter extends CZTTreeSelectionFilter {
        /**
         * Says if a particular object is a valid one
         *
         * @param obj the object to be evaluated
         * @return true if it is a valid item
         */
        public boolean isAValidType(CZFWBaseObject obj) {
            boolean valid = false;

            if (super.isAValidType(obj)) {
                // Bond groups are cast to CSPhysicalData here as well, so checkPhysical must
                // accept that data type.
                valid = subscriberSelector.checkPhysical((CSPhysicalData) obj.getData());
            }

            return valid;
        }
    }

    /**
     * Class SubscriberModelFactory
     * Provides a particular factory that will be able to overwrite creation
     * of new containers when they matter.
     */
    private class SubscriberModelFactory extends CZFWModelFactory {
        /**
         * These create containers we need to add a bit more functionality to
         */
        public CZFWBaseContainer createContainer(String type, CZFWBaseObject parent) {
            // Had to overwrite pel containers for DSL
            if (!(parent.getObjectType().equals("DSL_Card") ||
                    parent.getObjectType().equals("Gshdsl_Card") ||
                    parent.getObjectType().equals("MalcGshdsl48Port_Card") ||
                    parent.getObjectType().equals("MalcGshdslBonded_Card") ||
                    parent.getObjectType().equals("GshdslLifelinePots_Card"))) {
                // Every parent type other than the five DSL and GSHDSL cards keeps the default
                // container.
                return super.createContainer(type, parent);
            } else {
                // These cards have their ports listed as DSL_Physical, whatever child type was
                // asked for.
                return new CZFWPhysicalContainer("DSL_Physical", parent);
            }
        }
    }

    // Overwritten dialog navigation picking ports ///////////////////////////

    /**
     * Inner class subscriberPortTreeDialog. This prevents the old dialog from
     * popping up
     */
    private static class subscriberPortTreeDialog extends CZFWTreeSelectionDialog {

        private final CZSAddGWTree outer;

        subscriberPortTreeDialog(CZSAddGWTree outer, JDialog parent, String title, boolean modal, CZFWNotifyListener notifyListener,
                CZFWBaseObject node, CZFWModelHierarchy hierarchy,
                CZTTreeSelectionFilter filter, boolean visible) {
            super(parent, title, modal, notifyListener, node, hierarchy,
                    filter, visible);
            this.outer = outer;
        }

        /**
         * An empty popDown keeps the dialog open after a pick, so several ports can be added one
         * after another.
         */
        protected void popDown() {
        } // Prevent dialog from closing
    }
}
