/*
 * Configuration dialog for one Mux port, built by overriding the CZConfigDialog base.
 * createDataObject calls createHandle, which takes the handle of the first selection, and wraps it
 * in a CSMuxPortData, while getHierarchy puts one port panel at the root. It also rebuilds the
 * identity panel so that the parent type can read as a demux card, judged from the parent card's
 * data.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.gigamux.MuxPortHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSMuxCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSMuxPortData;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.panels.CZSMuxPortConfigPanel;

import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class CZSMuxPortConfigDialog extends CZConfigDialog{
    /**
     * @param context
     *                Context of the Dialog.
     * @param parent -
     *                JFrame Parent Frame to construct the dialog.
     * @param dialogType
     *                Type Of the Dialog.
     */
	
	 public CZSMuxPortConfigDialog(CZFWContext context,
		   	   JFrame parent,int dialogType) {
		    // Passes the same properties.gigaMux key used by the other port dialogs in this
		    // package.
		    super(context,parent,dialogType,"properties.gigaMux");
		    	
	 }
	 @Override
	 public BaseData createFakeData() {
	 	// Built with the no-argument constructor, so no handle is looked up and no selection is
	 	// needed.
	 	return new CSMuxPortData();
	 }
	 
	 @Override
	 protected BaseData createDataObject() {
	 	
	 	// In ADD mode createHandle returns null, so the data object is built with a null handle.
	 	return new CSMuxPortData((MuxPortHandle)createHandle());		
	 }
	 
	 @Override
	    
	 protected BaseHandle createHandle() {
	 	// In any mode other than ADD, selection 0 must carry a MuxPortHandle, or the cast below
	 	// throws ClassCastException.
	 	MuxPortHandle handle = null;
	 	// dialog type 1 is the add dialog
	 	if(dialogType == CZFWBaseDialog.ADD)
	 		System.out.println("Add is not supported for physical Ports");
	 	else
	 	 	handle = (MuxPortHandle)context.getSelection(0).getHandle();		
	 	
	 	// Still null here when the dialog was opened for ADD, because that branch only prints to
	 	// standard output.
	 	return handle;
	 }
	 
	 @Override
	 protected String getDialogTitleKey() {
	 	return "MuxPortConnection_DialogTitle";
	 }
	 @Override
	 protected CZFWHierarchy getHierarchy(Map attrList) {
	 	CZFWHierarchy h = new CZFWHierarchy();
	 	// The tree holds a single panel under root, and that panel receives the attribute map,
	 	// dialogType and this dialog.
	 	h.addChild(CZFWHierarchy.root,new CZSMuxPortConfigPanel(attrList,dialogType,this));
	 	return h;
	 }
	 
	 @Override
		protected void addIdentityPanelAttributes(JPanel identityPanel){
			// Replaces the base identity panel: the fields are added in the order optional Name,
			// ParentName, ParentType.
			CZFWAttributeLayout layout = new CZFWAttributeLayout(identityPanel);
			// Assigns the inherited name field, so the dialog's other code sees this new read-only
			// field.
			nameTfOnIdentityPanel = new CZFWTextField(16);
		    // Setting the minimum size to the preferred 16-column size keeps a layout that honours
		    // minimum sizes from shrinking the field.
		    nameTfOnIdentityPanel.setMinimumSize(nameTfOnIdentityPanel.getPreferredSize());
			CZFWTextField parentNameTf = new CZFWTextField(16);
            parentNameTf.setMinimumSize(parentNameTf.getPreferredSize());            
            CZFWTextField typeTf = new CZFWTextField(16);
            typeTf.setMinimumSize(typeTf.getPreferredSize());
            // All three fields only display values, so none of them is editable.
            nameTfOnIdentityPanel.setEditable(false);
            parentNameTf.setEditable(false);
            typeTf.setEditable(false);
			
			// The parent name, path tooltip and type are filled only when a context exists and the
			// parent context is not the root; otherwise both fields stay empty.
			if(( getContext() != null) && ! isParentContextRoot()){
				CZFWBaseObject parentObject = getActualParent();
				parentNameTf.setText(parentObject.getName());
				typeTf.setText(parentObject.getObjectType());
				parentNameTf.setToolTipText(parentObject.getPath());
			}
				
			if(showIdentityNameField()){
				// Shows the name of the first selected object, so a selection at index 0 is needed
				// whenever the name field is shown.
				nameTfOnIdentityPanel.setText(getContext().getSelection(0).getName());
				layout.addAttribute(getBaseString("Name"), nameTfOnIdentityPanel);
			}
			
			layout.addAttribute(getBaseString("ParentName"),parentNameTf);
			// This runs after the type text has been set from the parent object, so a match below
			// overwrites that text. For example, a parent card whose current type value is 5 shows
			// Demux_Card whatever its object type was. The cast needs the parent object's data to
			// be a CSMuxCardData.
			int cardType=((CSMuxCardData)context.getParentObject().getData()).getCardDorvovanType().getCurrentValue();
			// card type 5 is shown as a demux card
			if(cardType == 5)
				typeTf.setText("Demux_Card");
			// The type row is always added last, after any demux override has been applied.
			layout.addAttribute(getBaseString("ParentType"),typeTf);
			
	}
}
