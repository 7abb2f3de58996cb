package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.elcp;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.Aal2ElcpHandle;
import com.dorvovan.zms.common.handles.Aal2VclAtmEndPointHandle;
import com.dorvovan.zms.cs.CsData.CSAal2ElcpData;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.elcp.panels.CZSElcpPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Configuration dialog for an ELCP, built around the CZSElcpPanel panel.
 *
 */
public class CZSAtmAal2ElcpConfigDialog extends	CZSimpleConfigDialog {

	/**
	 * Shared default preferences passed to both constructors.
	 */
	protected static CZBaseConfigDialog.Preferences DEF_PREFERENCES =
		new CZBaseConfigDialog.Preferences(
			false,
			true,
			false,
			false,
		    false,
		    false
		);

	/**
	 * Constructor which uses a JDialog as a parent.
	 *
	 * @param context
	 *    Context with list of objects being operated on
	 * @param parentDialog
	 *    JDialog representing the parent dialog
	 * @param op
	 *    Specifies the type of operation being performed
	 */
	public CZSAtmAal2ElcpConfigDialog(CZFWContext context,
			JDialog parentDialog, int op) {

		super(context, parentDialog, op,
			  "properties.atmAal2Elcp" ,
			  DEF_PREFERENCES
		);
	}

	/**
	 * Alternate constructor which uses a JFrame as a parent.
	 *
	 * @param context
	 *    Context with list of objects being operated on
	 * @param parentFrame
	 *    JFrame representing the parent dialog
	 * @param op
	 *    Specifies the type of operation being performed
	 */
	public CZSAtmAal2ElcpConfigDialog(CZFWContext context,
			JFrame parentFrame, int op) {


		super(context, parentFrame, op,
				"properties.atmAal2Elcp" ,
				DEF_PREFERENCES
	        );
	}
	
	public BaseData createFakeData()
	{		
		// Returns a new CSAal2ElcpData built on the handle from createHandle, so it follows the
		// same create/modify rule.
		return createDataObject();
	}

	/**
	 * Factory method to create the panel.  Builds a CZSElcpPanel from attrList
	 * and the data of the parent PVC.
	 * 
	 * @param attrList
	 *    attrList for this device type
	 * @return 
	 *    Appropriate panel representing the configuration
	 */
	protected CZFWBasePanel createPanel(Map attrList) {		

		//create panels
		
		//pick up the PVC info so we know whether or not this ELCP port needs 'Clear Channel' in Audio Service dropdown
		CZFWBaseObject parent = context.getSelection(0).getParentInstance("AtmEndPoint");
		// The ELCP's parent AtmEndPoint data is needed so the audio service combo box can decide
		// on the 'Clear Channel' option; this assumes the first selection has such a parent.
		CSAal2VclAtmEndPointData pvcData = (CSAal2VclAtmEndPointData) parent.getData();

		//create ELCP panel
		CZSElcpPanel panel = new CZSElcpPanel(attrList, getDialogType() , this, pvcData);
		
		//attach the panel to the dialog
		return panel;
	}

	/**
	 * This method will be called prior to creating the final dialog,
	 * used to set the values of the attributes which could be in a different
	 * panel in the dialog but shared between them.
	 *
	 * @param dataObject
	 *          BaseData for the dialog
	 */
	public void setSpecialAttributeValues( BaseData dataObject )
	{
		//when creating a new ELCP, cause it to be added below the PVC it is created under
		if (getDialogType() == CZFWBaseDialog.ADD)
		{
     	  // In create mode the first context object is the PVC, so its VCI and VPI are copied onto
     	  // the new ELCP.
     	  CSAal2VclAtmEndPointData vcl =
    		  (CSAal2VclAtmEndPointData)getContext().getFirst().getData();
    	  CSAal2ElcpData elcp = (CSAal2ElcpData)dataObject;
    	  elcp.setVci(vcl.getVci().getCurrentValue());
    	  elcp.setVpi(vcl.getVpi().getCurrentValue());
		}
	}

	/**
	 * Creates the ElcpData object associated with the Handle.  
	 * 
	 */
	protected BaseData createDataObject()
	{
		// The cast assumes createHandle always returns an Aal2ElcpHandle, which both of its
		// branches do.
		return (new CSAal2ElcpData((Aal2ElcpHandle) createHandle()));
	}
	
	/**
	 * Factory method to create the handle depending on whether we are creating or modifying
	 * 
	 */
	protected BaseHandle createHandle() {
		// Dialog type 1 is the create case; any other type reuses the selected ELCP's handle.
		Aal2ElcpHandle handle = null;

		//create a new handle - 
		if( getDialogType() == CZFWBaseDialog.ADD )
		{
			//get the handle of the pvc that this ELCP will go under
		    Aal2VclAtmEndPointHandle aal2PvcHandle = (Aal2VclAtmEndPointHandle)
		    context.getSelection(0).getParent().getHandle();
		    
		    //create a handle for the ELCP
		    handle = new Aal2ElcpHandle(aal2PvcHandle,
				CZUser.instance.getCurrentGroup(), 0);
		}
		//use the handle of the selected object
		else
		{
			// In modify mode the selection is the ELCP itself, so its handle is reused directly.
			Aal2ElcpHandle theirHandle = 
				(Aal2ElcpHandle)context.getSelection(0).getHandle();
			 handle = theirHandle;
		}
		return handle;
	}
	
	
	/**
	 * Shows a message warning user that service affecting change will be applied, and
	 * allows user to cancel if this is not desired
	 *	 
	 */
	protected boolean showModifyWarnings(){
		boolean ok = true;
		// No warning is shown when nothing changed; the dialog proceeds as confirmed.
		if( !hasDataChanged() ){
			return true;			
		}
		
		//warn the user that all attributes apply immediately
		ok = CZFWOptionDialog.showYesNo(this, getDisplayString("ELCPChangeWarning"));
		
		// False only when the user declines the yes/no warning.
		return ok;
	}
}
