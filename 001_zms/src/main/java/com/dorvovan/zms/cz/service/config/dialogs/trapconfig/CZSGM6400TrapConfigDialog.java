package com.dorvovan.zms.cz.service.config.dialogs.trapconfig;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400TrapConfigHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400TrapConfigData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWGM6400TrapConfigContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.trapconfig.panels.CZSGM6400TrapConfigPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Description: This class is the configuration dialog for GM6400 traps.
 */
public class CZSGM6400TrapConfigDialog extends CZConfigDialog {

    /**
     * Creates a new instance of the trap config dialog; <code>op = 1</code> adds a new trap configuration.
     *
     * @param Selection
     *            - the context of the config.
     * @param frame
     *            - the parent frame (passed to super).
     * @param op
     *            - the operation to perform (see documentation for CZBaseConfigDialog).
     */
    public CZSGM6400TrapConfigDialog(CZFWContext Selection, JFrame frame, int op) {
        // The resource bundle name and preferences go to the base dialog, so the static
        // TRAP_PREFERENCES must be initialised before any instance is built, which static
        // initialisation guarantees.
        super(Selection, frame, op, "properties.trapconfig", TRAP_PREFERENCES);
    }

    /**
     * Creates a new instance of the trap config dialog; <code>op = 1</code> adds a new trap configuration.
     *
     * @param Selection
     *            - the context of the config.
     * @param dialog
     *            - the parent dialog (passed to super).
     * @param op
     *            - the operation to perform (see documentation for CZBaseConfigDialog).
     */
    public CZSGM6400TrapConfigDialog(CZFWContext Selection, JDialog dialog, int op) {
        super(Selection, dialog, op, "properties.trapconfig", TRAP_PREFERENCES);
    }

    /**
     * This method returns a filled <code> BaseData</code> object.
     *
     * @return A <code> BaseData</code> filled with dummy values.
     */
    public BaseData createFakeData() {
        // Builds the sample through createHandle, so with op 1 it needs a context whose first
        // selection is a GM6400 trap config container.
        CSGM6400TrapConfigData temp = new CSGM6400TrapConfigData((GM6400TrapConfigHandle) createHandle());

        // Filling the Data

        temp.setHostIndex(1);
        temp.setDestination("203.0.113.4");
        temp.setHostPort(162);
        temp.setCommunityName("public");

        // Return the filled data
        return temp;
    }

    /**
     * This method builds the hierarchy of panels that this dialog uses to get user input.
     *
     * @param panelList
     *            - The list of applicable dorvovan types for this dialog.
     * @return A <code> CZFWHierarchy</code> filled with the config panels.
     */
    protected CZFWHierarchy getHierarchy(Map panelList) {
        // Filling up the hierarchy
    	CZFWHierarchy panelHierarchy = new CZFWHierarchy();
        // Panels are added in this order under the root, the identity panel first and the GM6400
        // trap fields second.
        panelHierarchy.addChild(CZFWHierarchy.root, new CZSIdentityConfigPanel(panelList, getDialogType(), this));
        panelHierarchy.addChild(CZFWHierarchy.root, new CZSGM6400TrapConfigPanel(panelList, getDialogType(), this));

        // Each call builds a fresh hierarchy, so panels are never shared between dialogs.
        return panelHierarchy;
    }

    /**
     * This method returns a <code> BaseData</code> data object of appropriate type for sending over the network.
     *
     * @return A new <code> CSGM6400TrapConfigData</code> for the current handle.
     */
    protected BaseData createDataObject() {
        // The data object is always tied to the handle from createHandle, so it follows the same
        // add or edit rule.
        return new CSGM6400TrapConfigData((GM6400TrapConfigHandle) createHandle());
    }

    /**
     * This method returns a <code>BaseHandle</code> of the type that will be used for this object.
     *
     * @return A <code>GM6400TrapConfigHandle</code>
     */
    protected BaseHandle createHandle() {
        // With op 1 the handle is new and built from the parent device; with any other op it is
        // the handle of the selected object.
        GM6400TrapConfigHandle setHandle;
        // when adding, build a new handle under the selected container's device
        if (getDialogType() == CZFWBaseDialog.ADD) {
              // Adding expects the first selection to be a trap config container; any other
              // selection type throws ClassCastException here.
              CZFWGM6400TrapConfigContainer configHandle = (CZFWGM6400TrapConfigContainer) context
                .getSelection(0);
            int setIndex = CZUser.instance.getCurrentGroup();
            // The current user group becomes the handle index, and the last argument is fixed at 0
            // for a new entry.
            setHandle = new GM6400TrapConfigHandle((DeviceHandle) configHandle.getParent().getHandle(), setIndex, 0);
        } else {
              // Editing reuses the selected object's handle as it stands, so the dialog works on
              // that existing entry.
              setHandle = (GM6400TrapConfigHandle) getContext().getSelection(0).getHandle();
        }
        return setHandle;
    }

    // ATTRIBUTES

    private GM6400TrapConfigHandle handle;

    /*
     * These are the preferences for this dialog. For more information see the documentation for
     * CZBaseConfigDialog.Preferences.
     */
    protected static CZBaseConfigDialog.Preferences TRAP_PREFERENCES = new CZBaseConfigDialog.Preferences(true, true,
            true,
            false,
            true,
            true);

    /**
     * Opens an add dialog with a null context; only the dialog setup runs here, and createHandle
     * would fail on the null context.
     */
    public static void main(String args[]) {
        new CZSGM6400TrapConfigDialog(null, new JFrame(), 1);
    }

}
