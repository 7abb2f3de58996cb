package com.dorvovan.zms.cz.service.config.dialogs.device.s100a;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.CZDeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZSVoiceDSPConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.s100a.panels.CZSFanPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.s100a.panels.CZSS100ACardConfigInfoPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.s100a.panels.CZSThermoAPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.s100a.panels.CZSThermoBPanel;

import java.util.Map;

import javax.swing.JFrame;

/**
 * This is the common base for S100A device dialogs. Subclasses supply the card panel and the
 * concrete data and handle types.
 */
public abstract class CZS100ADeviceDialog extends CZDeviceDialog
{
	public CZS100ADeviceDialog(CZFWContext context, JFrame parent, int dialogType, String resBundleName)
	{
		super(context, parent, dialogType, resBundleName);
	}

	/**
     * Add a child hierarchy to this dialog's hierarchy structure. 
     * @param h The hierarchy to be added to.
     * @param applicability Contains information on which attributes/panels need to be added based on S-Version and Product.
     */
    protected void addUnNumberedInterfacePanel(CZFWHierarchy h, Map applicability) {
    	// None for S100A
    }

	/**
	 * Get the top level hierarchy of panels to be added to the config dialog for
	 * this product type. This should just consist of calls to getHierarchy with
	 * the top level panels that will be shown on this product.
	 * @param attrList Contains information on which attributes need to be added based on S-Version and Product.
     * @return  The hierarchy for the config dialog based on this product type.
	 */
	protected CZFWHierarchy getHierarchy(Map attrList)
	{
		// The panels below are added after whatever the superclass hierarchy already contains, in
		// the order listed.
		CZFWHierarchy h = super.getHierarchy(attrList);
		
		// This is abstract, so each subclass chooses the card-specific panel.
		h.addChild(CZFWHierarchy.root, getCardConfigInfoPanel());
		h.addChild(CZFWHierarchy.root, new CZSThermoAPanel(attrList, dialogType, this));
		h.addChild(CZFWHierarchy.root, new CZSThermoBPanel(attrList, dialogType, this));
		h.addChild(CZFWHierarchy.root, new CZSFanPanel(attrList, dialogType, this));
		
		// A dialog type of 1 is the add case.
		if (getDialogType() != CZFWBaseDialog.ADD) {

			/* The Voice DSP panel is not shown when adding a device */
			h.addChild(CZFWHierarchy.root, new CZSVoiceDSPConfigPanel(dialogType, this));
		}
		
		return(h);
	}
	
	/**
	* Return a new CZSS100ACardConfigInfoPanel object. Board type specific sub-classes should
	* override this method to return the subtype specific panel.
    * @return  A new Panel object for displaying and configuring board level attributes.
	*/
	protected abstract CZSS100ACardConfigInfoPanel getCardConfigInfoPanel();
	
    /**
     * Returns true since the device version is required from the user for S100A devices.
     * @return True indicating to include the device version attribute in the dialog.
     */
    protected boolean requiresDeviceVersion() {
		// This makes the dialog include the device version attribute.
		return true;
	}
}
