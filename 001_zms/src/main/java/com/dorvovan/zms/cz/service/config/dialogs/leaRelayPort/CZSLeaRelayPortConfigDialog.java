package com.dorvovan.zms.cz.service.config.dialogs.leaRelayPort;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.LeaRelayPortHandle;
import com.dorvovan.zms.cs.CsData.CSLeaRelayPortData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.leaRelayPort.panels.CZSLeaRelayPortConfigPanel;

import java.util.Map;

import javax.swing.JFrame;

/**
 * The CZSLeaRelayPortConfigDialog allows configuration of a lea relay-port.
 * 
 * 
 */
public class CZSLeaRelayPortConfigDialog extends CZSimpleConfigDialog {

	/**
	 * Constructor for the CZSLeaRelayPortConfigDialog class.
	 * 
	 * @param context The context
	 * @param parent The parent dialog
	 * @param dialogType The dialog type
	 */
    public CZSLeaRelayPortConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
        // The preferences differ from the binding dialog's, and no physical object is passed.
        super(context, parent, dialogType, "properties.leaRelayPort", 
                new CZBaseConfigDialog.Preferences(false, false, false, false, false, true)); //$NON-NLS-1$
    }    

    /** {@inheritDoc} */
    public BaseData createFakeData() {
        return new CSLeaRelayPortData();
    }

    /** {@inheritDoc} */
    protected CZFWBasePanel createPanel(Map attrList) {
        return new CZSLeaRelayPortConfigPanel(attrList, getDialogType(), this);
    }    
    
    /** {@inheritDoc} */
    protected BaseHandle createHandle() {
        // Uses the first selection, so the context must be non-null with at least one item. The
        // main method's null context would fail here if this is called.
        return (LeaRelayPortHandle)context.getSelection(0).getHandle();
    }

    /** {@inheritDoc} */
    protected String getDialogTitleKey() {
        return "ConfigDialogTitle"; //$NON-NLS-1$
    }
    
    /**
     * Main method for testing.
     * @param args Command line arguments
     * 		ignored in the test.
     */
    public static void main(String[] args) {
        JFrame parent = new JFrame();
        // Builds the dialog with a null context and default dialog type 0.
        new CZSLeaRelayPortConfigDialog(null, parent, CZFWBaseDialog.MOD);
    }    
}
