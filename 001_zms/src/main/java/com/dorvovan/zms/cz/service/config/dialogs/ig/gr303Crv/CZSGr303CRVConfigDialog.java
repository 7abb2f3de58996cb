package com.dorvovan.zms.cz.service.config.dialogs.ig.gr303Crv;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.Gr303CRVHandle;
import com.dorvovan.zms.common.handles.Gr303IgHandle;
import com.dorvovan.zms.cs.CsData.CSGr303CRVData;
import com.dorvovan.zms.cs.CsData.CSGr303IgData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ig.gr303Crv.panels.CZSGr303CRVConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ig.gr303Crv.panels.CZSGr303CRVIdentityPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ig.gr303Crv.panels.CZSGr303CRVStatusPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * <p>
 * Title: CZSGr303CRVConfigDialog
 * </p>
 * <p>
 * Description: This class is derived from CZConfigDialog and is used for
 * Gr303CRV configuration
 * </p>
 */
public class CZSGr303CRVConfigDialog extends CZConfigDialog {

    /**
     * Constructs a new CZSGr303CRVConfigDialog from a frame
     * 
     * @param context
     *            The dialog context
     * @param parent
     *            The parent frame
     * @param dialogType
     *            int The dialog type
     * @gen.not
     */
    public CZSGr303CRVConfigDialog(CZFWContext context, JFrame parent,
            int dialogType) {
        super(context, parent, dialogType, "properties.gr303Crv");
    }

    /**
     * Constructs a new CZSGr303CRVConfigDialog from a JDialog
     * 
     * @param context
     *            The dialog context
     * @param parent
     *            The parent dialog
     * @param dialogType
     *            int The dialog type
     * @gen.not
     */
    public CZSGr303CRVConfigDialog(CZFWContext context, JDialog parent,
            int dialogType) {
        super(context, parent, dialogType, "properties.gr303Crv");
    }

    /**
     * Creates a BaseData object that will be used to compare data for
     * applicability calculations
     * 
     * @return BaseData
     */
    public BaseData createFakeData() {
        return new CSGr303CRVData();
    }

    /**
     * Returns a CZFWHierarchy for this Dialog.
     * 
     * @param attrList
     *            Map A list of attributes
     * @return CZFWHierarchy A CZFWHierarchy object representing the Panels that
     *         should be displayed within the containing dialog
     */
    public CZFWHierarchy getHierarchy(Map attrList) {
        // Panels are added under the root in this order, identity, then status, then
        // configuration, which is the order they are added to the dialog.
        CZFWHierarchy h = new CZFWHierarchy();

        // The panels that should displayed within this dialog
        h.addChild(CZFWHierarchy.root, new CZSGr303CRVIdentityPanel(attrList, getDialogType(),
                this));
        h.addChild(CZFWHierarchy.root, new CZSGr303CRVStatusPanel(attrList, getDialogType(),
                this));
        h.addChild(CZFWHierarchy.root, new CZSGr303CRVConfigPanel(attrList, getDialogType(),
                this));
        
        return h;
    }

    /*
     * Create the specefic data object for this Dialog
     * 
     * @return BaseData The data object
     */
    protected BaseData createDataObject() {
        // The handle from createHandle is cast to Gr303CRVHandle, so both of its branches must
        // yield that type.
        return new CSGr303CRVData((Gr303CRVHandle) createHandle());
    }

    /*
     * Create the handle
     * 
     * @return BaseHandle The handle
     */
    protected BaseHandle createHandle() {
        Gr303CRVHandle handle = null;

        // Dialog type 1 is treated as an add: a new handle is built with index 0 under the parent
        // IG of the first selection. Other types reuse the handle of the selected CRV itself.
        if (getDialogType() == CZFWBaseDialog.ADD) {
            // Create the key
            handle = new Gr303CRVHandle(CZUser.instance.getCurrentGroup(), 0,
                    (Gr303IgHandle) context.getSelection(0).getParent().getHandle());
        } else {
            // For non-add dialogs the first selection must itself be a CRV, or this cast fails.
            handle = (Gr303CRVHandle) context.getSelection(0).getHandle();
        }

        return handle;
    }

    /**
     * Set the special attribute values for the element
     * 
     * @param dataObject
     *            BaseData The data object representing the element
     */
    protected void setSpecialAttributeValues(BaseData dataObject) {
        // Set the ig name if an add dialog
        if (getDialogType() == CZFWBaseDialog.ADD) {
            // Only add dialogs copy the IG name, taken from the parent of the first selection;
            // that parent's data must be a CSGr303IgData.
            CSGr303CRVData crvData = (CSGr303CRVData) dataObject;
            CSGr303IgData igData = (CSGr303IgData) context.getSelection(0).getParent().getData();
            crvData.setIgName(igData.getName().getCurrentValue());
        }
    }

    public static void main(String[] args) {
        // Passes a null context with dialog type 0, so any code path that reads the context will
        // fail here.
        new CZSGr303CRVConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
    }
}
