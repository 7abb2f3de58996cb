package com.dorvovan.zms.cz.service.config.dialogs.trapconfig;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.TrapConfigHandle;
import com.dorvovan.zms.cs.CsData.CSTrapConfigData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWTrapConfigContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.trapconfig.panels.CZSTrapConfigPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Description: This class is the configuration dialog for traps.
 */
public class CZSTrapConfigDialog extends CZConfigDialog {

    /**
     * Creates a new instance of the trap config dialog; <code>op = 1</code> adds a new trap configuration.
     *
     * @param Selection - the context of the config.
     * @param frame - the parent frame (passed to super).
     * @param op - the operation to perform (see documentation for CZBaseConfigDialog).
     */
    public CZSTrapConfigDialog(CZFWContext Selection, JFrame frame, int op) {
        // The resource bundle name and preferences go to the base dialog, so the static
        // TRAP_PREFERENCES must be initialised before any instance is built.
        super(Selection, frame, op, "properties.trapconfig", TRAP_PREFERENCES);
    }

    /**
     * Creates a new instance of the trap config dialog; <code>op = 1</code> adds a new trap configuration.
     *
     * @param Selection - the context of the config.
     * @param dialog - the parent dialog (passed to super).
     * @param op - the operation to perform (see documentation for CZBaseConfigDialog).
     */
    public CZSTrapConfigDialog(CZFWContext Selection, JDialog dialog, int op) {
        super(Selection, dialog, op, "properties.trapconfig", TRAP_PREFERENCES);
    }

    /**
     * This method returns a filled <code> BaseData</code> object.
     *
     * @return A <code> BaseData</code> filled with dummy values.
     */
    public BaseData createFakeData() {
        // Builds the sample through createHandle, so with op 1 it needs a trap config container as
        // the first selection.
        CSTrapConfigData temp = new CSTrapConfigData((TrapConfigHandle) createHandle());

        // Filling the Data
        temp.setDestination("203.0.113.4");
        temp.setCommunityName("public");
        // Sequence 3 and acknowledged 2 keep the acknowledged number one below the sent number in
        // the sample.
        temp.setSequenceNumber(3L);
        temp.setResendSequenceNumber(3);
        temp.setAckSequenceNumber(2L);
        // Severity 1 and admin status 1 match the first entries of the panel's combo boxes, which
        // are critical and enabled.
        temp.setSeverity(1);
        temp.setAdminStatus(1);

        // Return the filled data
        return temp;
    }

    /**
     * This method builds the hierarchy of panels that this dialog uses to get user input.
     *
     * @param panelList - The list of applicable dorvovan types for this dialog.
     * @return A <code> CZFWHierarchy</code> filled with the config panels.
     */
    protected CZFWHierarchy getHierarchy(Map panelList) {
        // Filling up the hierarchy
    	CZFWHierarchy panelHierarchy = new CZFWHierarchy();
        // The identity panel comes first and the trap fields second; both are direct children of
        // the root.
        panelHierarchy.addChild(CZFWHierarchy.root, new CZSIdentityConfigPanel(panelList, getDialogType(), this));
        panelHierarchy.addChild(CZFWHierarchy.root, new CZSTrapConfigPanel(panelList, getDialogType(), this));

        return panelHierarchy;
    }

    /**
     * This method returns a <code> BaseData</code> data object of appropriate type for sending over the network.
     *
     * @return A new <code> CSTrapConfigData</code> for the current handle.
     */
    protected BaseData createDataObject() {
        // The data object always uses the handle from createHandle, so it follows the same add or
        // edit rule.
        return new CSTrapConfigData((TrapConfigHandle) createHandle());
    }

    /**
     * This method returns a <code>BaseHandle</code> of the type that will be used for this object.
     *
     * @return A <code>TrapConfigHandle</code>
     */
    protected BaseHandle createHandle() {
        // With op 1 the handle is new and built from the parent device; otherwise it is the
        // selected object's handle.
        TrapConfigHandle setHandle;
        // when adding, build a new handle under the selected container's device
        if (getDialogType() == CZFWBaseDialog.ADD) {
            // Adding expects a trap config container as the first selection; any other type throws
            // ClassCastException here.
            CZFWTrapConfigContainer configHandle =
                (CZFWTrapConfigContainer) context.getSelection(0);
            int setIndex = CZUser.instance.getCurrentGroup();
            // The current user group becomes the handle index, and the last argument is 0 for a
            // new entry.
            setHandle = new TrapConfigHandle((DeviceHandle)configHandle.getParent().getHandle(), setIndex, 0);
        }
        else {
            // Editing works on the handle of the existing selected entry.
            setHandle = (TrapConfigHandle)getContext().getSelection(0).getHandle();
        }
        return setHandle;
    }

    // ATTRIBUTES

    private TrapConfigHandle handle;

    /*
     * These are the preferences for this dialog. For more information see the documentation for
     * CZBaseConfigDialog.Preferences.
     */
    protected static CZBaseConfigDialog.Preferences TRAP_PREFERENCES =
        new CZBaseConfigDialog.Preferences(true,
                true,
                true,
                false,
                true,
                true);
    
    /**
     * Opens an add dialog with a null context; only dialog setup runs, and createHandle would fail
     * on the null context.
     */
    public static void main(String args[]) {
        new CZSTrapConfigDialog(null, new JFrame(), 1);
    }

}
