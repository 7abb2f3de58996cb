/*
 * Configures an STP bind entry for a bridge. In add mode, the handle is built from the bridge
 * logical object selected first in the context, using the current user group and 0.
 * setSpecialAttributeValues then copies that bridge's line group id into the new data. In other
 * modes, the selection's own handle is reused.
 */
package com.dorvovan.zms.cz.service.config.dialogs.vlanbridging;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BridgeLogicalHandle;
import com.dorvovan.zms.common.handles.StpBindConfigHandle;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsData.CSStpBindConfigData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels.CZSStpBindConfigPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSStpBindConfigDialog extends CZSimpleConfigDialog {
	public CZSStpBindConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context, parent, dialogType, "properties.stpbindconfig");
	}

	public CZSStpBindConfigDialog(CZFWContext context, JDialog parent, int dialogType) {
		super(context, parent, dialogType, "properties.stpbindconfig");
	}

  /**
   * Builds the data on a default handle that is not tied to the selection.
   */
  public BaseData createFakeData() {
    return new CSStpBindConfigData( new StpBindConfigHandle());
  }

	protected CZFWBasePanel createPanel(Map attrList) {
		return new CZSStpBindConfigPanel(getDialogType(), attrList, this);
	}

	protected BaseData createDataObject() {
		return new CSStpBindConfigData((StpBindConfigHandle) createHandle());
	}

    /**
     * When adding, selection 0 must be a bridge logical object; otherwise it must be an STP bind
     * config object. If not, the casts fail.
     */
    protected BaseHandle createHandle() {
        StpBindConfigHandle handle;
        if (getDialogType() == CZFWBaseDialog.ADD) {
            BridgeLogicalHandle blHandle = (BridgeLogicalHandle)context.getSelection(0).getData().getHandle();
            handle = new StpBindConfigHandle(blHandle, CZUser.instance.getCurrentGroup(), 0);
        } else {
            handle = (StpBindConfigHandle) context.getSelection(0).getHandle();
        }
        return handle;
    }

	/**
	 * Opens a modify dialog with a null context and a new frame.
	 */
	public static void main(String[] args) {
		new CZSStpBindConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
	}

	/**
     * For dialog type 1, copies the selected bridge's line group id into the data.
     */
    protected void setSpecialAttributeValues(BaseData dataObject) {
        if (getDialogType() == CZFWBaseDialog.ADD) {
            CSStpBindConfigData sbcData = (CSStpBindConfigData) dataObject;

            // Reads the line group id from the same first selection that createHandle used for the
            // bridge handle.
            int bridgeLgId = ((CSBridgeLogicalData) context.getSelection(0).getData()).getLineGroupId().getCurrentValue();
            sbcData.setLineGroupId(bridgeLgId);
        }
    }

}
