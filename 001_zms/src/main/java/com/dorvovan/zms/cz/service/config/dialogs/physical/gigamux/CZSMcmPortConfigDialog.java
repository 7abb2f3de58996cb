/*
 * Configuration dialog for one Mcm port, built by overriding the CZConfigDialog base.
 * createDataObject calls createHandle, which takes the handle of the context's first selection,
 * and wraps it in a CSMcmPortData. getHierarchy puts one port panel at the root, and
 * getDialogTitleKey supplies the title key.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.gigamux.McmPortHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSMcmPortData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.panels.CZSMcmPortConfigPanel;

import java.util.Map;

import javax.swing.JFrame;

public class CZSMcmPortConfigDialog extends CZConfigDialog{
    /**
     * @param context
     *                Context of the Dialog.
     * @param parent -
     *                JFrame Parent Frame to construct the dialog.
     * @param dialogType
     *                Type Of the Dialog.
     */
	
	 public CZSMcmPortConfigDialog(CZFWContext context,
		   	   JFrame parent,int dialogType) {
		    // The same properties.gigaMux key is passed by each port dialog in this package, so
		    // only the data type, title key and panel set them apart.
		    super(context,parent,dialogType,"properties.gigaMux");
		    	
	 }
	 @Override
	 public BaseData createFakeData() {
	 	// Built with the no-argument constructor, so no handle is looked up and no selection is
	 	// needed.
	 	return new CSMcmPortData();
	 }
	 
	 @Override
	 protected BaseData createDataObject() {
	 	
	 	// In ADD mode createHandle returns null, so the data object is built with a null handle;
	 	// in other modes it wraps the first selected object's handle.
	 	return new CSMcmPortData((McmPortHandle)createHandle());		
	 }
	 
	 @Override
	    
	 protected BaseHandle createHandle() {
	 	// In any mode other than ADD, the context must hold a selection at index 0 whose handle is
	 	// a McmPortHandle, or the cast below throws ClassCastException.
	 	McmPortHandle handle = null;
	 	// dialog type 1 is the add dialog
	 	if(dialogType == CZFWBaseDialog.ADD)
	 		System.out.println("Add is not supported for physical Ports");
	 	else
	 	 	handle = (McmPortHandle)context.getSelection(0).getHandle();		
	 	
	 	// Still null here when the dialog was opened for ADD, because that branch only prints to
	 	// standard output.
	 	return handle;
	 }
	 
	 @Override
	 protected String getDialogTitleKey() {
	 	// Returns a key rather than the title text itself.
	 	return "McmPortConnection_DialogTitle";
	 }
	 @Override
	 protected CZFWHierarchy getHierarchy(Map attrList) {
	 	CZFWHierarchy h = new CZFWHierarchy();
	 	// The tree holds a single panel directly under root, and that panel receives the attribute
	 	// map, the same dialogType and this dialog.
	 	h.addChild(CZFWHierarchy.root,new CZSMcmPortConfigPanel(attrList,dialogType,this));
	 	return h;
	 }
}
