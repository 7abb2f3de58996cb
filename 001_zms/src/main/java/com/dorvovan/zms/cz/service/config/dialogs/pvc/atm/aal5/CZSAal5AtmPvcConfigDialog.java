/*
 * Configuration dialog for AAL5 VCL ATM endpoints, built on the generic ATM PVC dialog. It adds
 * one AAL5 panel to the inherited panel hierarchy and raises the panel count to match, so
 * getHierarchy and getNumberOfPanels must change together. Handles come from the first selection
 * in the context. In ADD mode a new endpoint handle is made under the selected ATM logical object;
 * otherwise the selected endpoint's own handle is reused. createDataObject then wraps that handle
 * in endpoint data.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal5;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.Aal5VclAtmEndPointHandle;
import com.dorvovan.zms.cs.CsData.CSAal5VclAtmEndPointData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.CZSAtmPvcConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal5.panels.CZSAal5Panel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JFrame;

public class CZSAal5AtmPvcConfigDialog extends CZSAtmPvcConfigDialog {

    public CZSAal5AtmPvcConfigDialog(CZFWContext context,JFrame parent,int dialogType)
    {
    	super(context,parent,dialogType,"properties.atmAal5VclEndPoint");
    }

	/**
	 * Builds sample data without a server. setAttributes fills the common attributes first, then
	 * fixed values are set: receive SDU size 10, transmit SDU size 11 and encapsulation type 7.
	 */
	public BaseData createFakeData(){
		CSAal5VclAtmEndPointData pvc = new CSAal5VclAtmEndPointData(new Aal5VclAtmEndPointHandle());
		this.setAttributes(pvc);

        pvc.setCpcsRxSduSize(10);
        pvc.setCpcsTxSduSize(11);
        pvc.setEncapsType(7);
        return pvc;
	}

	/***
	 * Overrides parent class to add the CZSAal5Panel panel to the dialog.
	 */
	protected CZFWHierarchy getHierarchy(Map attrList)
	{
		CZFWHierarchy h = super.getHierarchy(attrList);

		// The AAL5 panel hangs directly under the root, beside the panels the parent hierarchy
		// already holds.
		h.addChild(CZFWHierarchy.root,new CZSAal5Panel(attrList,getDialogType(),this,getContext()));

		return h;
	}

	protected void setDataObject (BaseData data) {
		super.setDataObject(data);
		CSAal5VclAtmEndPointData pvcData = (CSAal5VclAtmEndPointData)data;
		CZFWBaseDevice deviceObj = (CZFWBaseDevice)getContext().getSelection(0).getParentInstance("Device");

	}

	protected BaseData createDataObject(){
		return new CSAal5VclAtmEndPointData((Aal5VclAtmEndPointHandle)createHandle());
	}

	protected BaseHandle createHandle()
	{
		Aal5VclAtmEndPointHandle handle = null;
		// In ADD mode selection 0 must be the parent ATM logical object, and in any other mode it
		// must be the AAL5 endpoint itself; otherwise the casts throw ClassCastException.
		if(this.getDialogType() == CZFWBaseDialog.ADD) {
			// The new handle takes the user's current group and 0 as its remaining arguments.
			handle = new Aal5VclAtmEndPointHandle((ATMLogicalHandle)(this.context.getSelection(0).getHandle()),
		            CZUser.instance.getCurrentGroup(),
					0);
		}else{
			handle = (Aal5VclAtmEndPointHandle)this.context.getSelection(0).getHandle();
		}
		return handle;
	}

    // we are using one more panel (aal5 panel) than the parent class
    protected int getNumberOfPanels() {
        return super.getNumberOfPanels() + 1;
    }

	public static void main(String [] args){
	    // Constructs a dialog in MOD mode with a null context and a fresh frame, outside the
	    // normal application flow.
	    new CZSAal5AtmPvcConfigDialog(null, new JFrame(),CZFWBaseDialog.MOD);
	}

}
