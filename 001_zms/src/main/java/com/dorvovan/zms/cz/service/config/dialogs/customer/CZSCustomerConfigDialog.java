/*
 * Sets up the customer properties dialog: the superclass gets the "properties.customer" key, and
 * this class supplies two sub panels, a customer handle and data object, and a sample customer
 * record. createDataObject wraps whatever createHandle returns. In ADD mode that handle is new,
 * built from the current user group and the root handle above the selected customer container. In
 * any other mode it is the handle of the first selected node.
 */
package com.dorvovan.zms.cz.service.config.dialogs.customer;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CustomerHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.cs.CsData.CSCustomerData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCustomerContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.customer.panels.CZSContactPanel;
import com.dorvovan.zms.cz.service.config.dialogs.customer.panels.CZSIdentityPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JFrame;

/**
 * <code>CZSCustomerConfigDialog</code>
 * Customer Dialog class
 */
public class CZSCustomerConfigDialog extends CZConfigDialog {

    /**
     * Creates a config dialog with the given context, parent, and dialog type.
     * @param context the underlying data model.
     * @param parent the dialog's parent.
     * @param dialogType the dialog type.
     */
    public CZSCustomerConfigDialog(CZFWContext context, JFrame parent, 
                                   int dialogType) {
        super(context, parent, dialogType, "properties.customer");
        // The inherited template button is disabled for customers once the superclass has built
        // the dialog.
        templateButton.setEnabled(false);
    }

    public BaseData createFakeData() {
        // Builds a customer record around a handle made with the no-argument constructor and fills
        // every field with fixed values; the type is set to 1.
        CSCustomerData cust = new CSCustomerData(new CustomerHandle());
        cust.setName("Edgar Allan Poe");
        cust.setType(1);
        cust.setAddr1("100 Sample Road");
        cust.setAddr2("Building A, Floor 1");
        cust.setCity("Anytown");
        cust.setState("MA");
        cust.setZip("00000");
        cust.setPhone("555-555-0100");
        cust.setFax("555-555-0101");
        cust.setEmail("user@mail.example");
        return cust;
    }

    /**
     * Create a sub hierachy.
     * @param attrList the attribute list.
     * @return the <code>CZFWHierarchy</code> instance.
     */
    protected CZFWHierarchy getHierarchy(Map attrList) {
        CZFWHierarchy h = new CZFWHierarchy();
        // Both panels are added directly under the hierarchy root, so they are siblings rather
        // than nested.
        h.addChild(CZFWHierarchy.root, new CZSIdentityPanel(attrList,
                getDialogType(), this));
        h.addChild(CZFWHierarchy.root, new CZSContactPanel(attrList,
                getDialogType(), this));
        return h;
    }

    /** set group. */
    protected void setObjectGroup(BaseData data) {
        // The group comes from the CZUser singleton and replaces any group id the handle already
        // held.
        int group = CZUser.instance.getCurrentGroup();
        data.getHandle().setGroupId(group);
    }

    /** create data object. */
    protected BaseData createDataObject() {
        return new CSCustomerData((CustomerHandle) createHandle());
    }

    /** create object handle. */
    protected BaseHandle createHandle() {
        CustomerHandle handle;

        if (getDialogType() == CZFWBaseDialog.ADD) {
            // In ADD mode the first selection must be a customer container whose parent handle is
            // a RootHandle; any other selection fails the casts.
            RootHandle rootHandle =
                    (RootHandle) ((CZFWCustomerContainer) context.getSelection(0)).getParent().getHandle();
            // The new handle takes the current user group, 0 as its second argument and the root
            // handle found above.
            handle = new CustomerHandle(CZUser.instance.getCurrentGroup(), 0,
                                        rootHandle);
        }
        else {
            // In every non-ADD mode the dialog works on the handle of the first selected node.
            handle = (CustomerHandle) context.getSelection(0).getHandle();
        }

        return handle;
    }

    /** get number of sub panels. */
    protected int getNumberOfPanels() {
        // Must match the two panels added in getHierarchy.
        return 2;
    }

    /** Opens the dialog standalone. */
    public static void main(String[] args) {
        // Builds a modify-mode dialog with no context and a new frame as parent.
        new CZSCustomerConfigDialog(null, new JFrame(),
                                    CZFWBaseDialog.MOD);
    }

}
