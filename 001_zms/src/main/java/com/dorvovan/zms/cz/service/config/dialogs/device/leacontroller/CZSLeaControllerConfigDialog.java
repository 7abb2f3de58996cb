/*
 * Provides the configuration dialog for a LEA controller on top of the simple config dialog by
 * filling in three hooks: createPanel supplies the attribute panel, createFakeData an empty data
 * object, and createHandle the handle being edited. In ADD mode createHandle builds a new handle
 * from the region of the context's first object and the user's current group. In every other mode
 * it reuses the handle of the first selected object.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.leacontroller;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.LeaControllerHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.cs.CsData.CSLeaControllerData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JFrame;

public class CZSLeaControllerConfigDialog extends CZSimpleConfigDialog {

    public CZSLeaControllerConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
        // Uses the same resource bundle key as CZSLeaControllerPanel, so the dialog and its panel
        // read labels from one bundle.
        super(context, parent, dialogType, "properties.leaController", 
        		new CZBaseConfigDialog.Preferences(false, false, false, true, false, true)
        );
        
    }
    
    public BaseData createFakeData() {
        return new CSLeaControllerData();
    }
    
    protected CZFWBasePanel createPanel(Map attrList) {
        return new CZSLeaControllerPanel(attrList, getDialogType(), this);
    }
    
    protected BaseHandle createHandle() {
        LeaControllerHandle handle;
        
        // Dialog type 1 creates a new handle under the first context object
        if (this.getDialogType() == CZFWBaseDialog.ADD) {
            // Throws ClassCastException if the first context object's handle is not a
            // RegionHandle.
            handle = new LeaControllerHandle((RegionHandle) this.context
                            .getFirst().getHandle(),
                            CZUser.instance.getCurrentGroup(),
                            0);
            
        } else {
            // Only selection index 0 is read; any further selected objects are ignored.
            handle = (LeaControllerHandle) context.getSelection(0).getHandle();
        }

        return handle;
    }
    
    public static void main(String args[]) {
    	new CZSLeaControllerConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
    }
}
