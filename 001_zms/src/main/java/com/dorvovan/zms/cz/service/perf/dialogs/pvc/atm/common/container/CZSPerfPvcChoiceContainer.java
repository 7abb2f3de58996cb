/*
 * Builds the checkbox tree of total cell counters for an ATM PVC. It chooses the counters from the
 * parent dialog's software version, the device type and the card above the current selection.
 * getHierarchy switches the resource bundle, adds one TOTAL_CELLS group under the root and fills
 * it from createTotalStatsAttributes. That method reads the device from the container's entity
 * handle and picks one of four counter sets. getCardHandle resolves the card from the dialog
 * context's first selection.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.pvc.atm.common.container;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoiceContainer;

import java.util.Vector;

public class CZSPerfPvcChoiceContainer extends CZSPerfChoiceContainer {
	
	public CZSPerfPvcChoiceContainer (CZSBasePerfDialog parent, 
										BaseHandle handle, 
										String resBundlePath, 
										String resBundleName) {
		
		super (parent, handle, resBundlePath, resBundleName);
	}

	
	protected CZFWHierarchy getHierarchy () {
		
		CZFWHierarchy h = new CZFWHierarchy ();
		
		// This must run before any getDisplayString call below, including those in
		// createTotalStatsAttributes, so that every label is looked up in the atmOtherPvc bundle.
		setResBundleName("properties.atmOtherPvc");
		
		CZFWCheckBoxNode totalCellRoot = new CZFWCheckBoxNode(getDisplayString("TOTAL_CELLS"));
		h.addChild(getRoot(), totalCellRoot);
		h.addChildren(totalCellRoot, createTotalStatsAttributes());
		
		return h;
	}
	
	
	protected Vector createTotalStatsAttributes () {
		
		Vector attrList = new Vector ();
		CZFWTableCellAttribute attr;
		
		// the offered cell counters depend on the software version, card and device type
    	DeviceHandle device = (DeviceHandle)(((EntityHandle)getHandle()).getHandle("Device"));
    	String deviceType = device.getTypeAsString(); 
    	
    	// When the version check returns false, one of the two sets in this branch is used;
    	// otherwise the older initial, fabric and final sets below apply.
    	if (!CZFWVersion.isCardSwVersion_LessThan_1_10(parent.getSwVersion()))
    	{
			BaseHandle cardHandle = getCardHandle();
			// Because && binds tighter than ||, this is true when the card is a
			// MalcDs1Atm32Port_Card, or, whatever the card, when the device is a Raptor50_Device.
			// These cases offer only the plain Rx and Tx totals. getCardHandle is called in both
			// cases.
			if ((cardHandle != null) && (cardHandle.getTypeAsString().equals("MalcDs1Atm32Port_Card")) ||
				 deviceType.equals("Raptor50_Device"))
			{
				// Total Cells Rx
				attrList.add(new CZSPerfChoice (new CZFWTableCellAttribute (new ZLong  ("totalInitialCellsRx"), getDisplayString("TOTAL_CELLS_RX")),this));       
				
				// Total Cells Tx
				attrList.add(new CZSPerfChoice (new CZFWTableCellAttribute (new ZLong  ("totalInitialCellsTx"), getDisplayString("TOTAL_CELLS_TX")),this));       
			}
			else
			{
				// Total Cells Rx
				attrList.add(new CZSPerfChoice (new CZFWTableCellAttribute (new ZLong  ("totalInitialCellsRx"), getDisplayString("TOTAL_CELLS_RX")),this));       
	        
				// Total CLP(0) Cells Rx
				attr = new CZFWTableCellAttribute (new ZLong  ("totalFinalCLP0CellsRx"),getDisplayString("TOTAL_CLP0_CELLS_RX"));
				// The CLP-split counters are flagged as not rate applicable, while the plain Rx
				// and Tx totals keep the attribute's default.
				attr.setRateApplicable(false);
				attrList.add(new CZSPerfChoice (attr,this));
				
				// Total CLP(1) Cells Rx
				attr = new CZFWTableCellAttribute (new ZLong  ("totalFinalCLP1CellsRx"),getDisplayString("TOTAL_CLP1_CELLS_RX"));
				attr.setRateApplicable(false);
				attrList.add(new CZSPerfChoice (attr,this));
				
				// Total Cells Tx
				attrList.add(new CZSPerfChoice (new CZFWTableCellAttribute (new ZLong  ("totalInitialCellsTx"), getDisplayString("TOTAL_CELLS_TX")),this));       
	        
				// Total CLP(0) Cells Tx
				attr = new CZFWTableCellAttribute (new ZLong  ("totalFinalCLP0CellsTx"),getDisplayString("TOTAL_CLP0_CELLS_TX"));
				attr.setRateApplicable(false);
				attrList.add(new CZSPerfChoice (attr,this));
				
				// Total CLP(1) Cells Tx
				attr = new CZFWTableCellAttribute (new ZLong  ("totalFinalCLP1CellsTx"),getDisplayString("TOTAL_CLP1_CELLS_TX"));
				attr.setRateApplicable(false);
				attrList.add(new CZSPerfChoice (attr,this));
			}
    	}
    	else
    	{
			// For devices that TypeUtils judges single-card Raptors, only the initial Rx and Tx
			// totals are offered. Other devices get eight counters, four per direction, with all
			// Rx counters listed before Tx.
			if (TypeUtils.isSingleCardRaptor(deviceType))
			{
				// Total Initial Cells Rx
				attrList.add(new CZSPerfChoice (new CZFWTableCellAttribute (new ZLong  ("totalInitialCellsRx"), getDisplayString("TOTAL_INITIAL_CELLS_RX")),this));       
				
				// Total Initial Cells Tx
				attrList.add(new CZSPerfChoice (new CZFWTableCellAttribute (new ZLong  ("totalInitialCellsTx"), getDisplayString("TOTAL_INITIAL_CELLS_TX")),this));       
			}
			else
			{
				// Total Initial Cells Rx
				attrList.add(new CZSPerfChoice (new CZFWTableCellAttribute (new ZLong  ("totalInitialCellsRx"), getDisplayString("TOTAL_INITIAL_CELLS_RX")),this));       
		        
		        // Total Fabric Cells Rx
				attrList.add(new CZSPerfChoice (new CZFWTableCellAttribute (new ZLong  ("totalFabricCellsRx"), getDisplayString("TOTAL_FABRIC_CELLS_RX")),this));       
				
				// Total Final CLP(0) Cells Rx
				attr = new CZFWTableCellAttribute (new ZLong  ("totalFinalCLP0CellsRx"),getDisplayString("TOTAL_FINAL_CLP0_CELLS_RX"));
				attr.setRateApplicable(false);
				attrList.add(new CZSPerfChoice (attr,this));
				
				// Total Final CLP(1) Cells Rx
				attr = new CZFWTableCellAttribute (new ZLong  ("totalFinalCLP1CellsRx"),getDisplayString("TOTAL_FINAL_CLP1_CELLS_RX"));
				attr.setRateApplicable(false);
				attrList.add(new CZSPerfChoice (attr,this));
				
				// Total Initial Cells Tx
				attrList.add(new CZSPerfChoice (new CZFWTableCellAttribute (new ZLong  ("totalInitialCellsTx"), getDisplayString("TOTAL_INITIAL_CELLS_TX")),this));       
		        
	        	// Total Fabric Cells Tx
				attrList.add(new CZSPerfChoice (new CZFWTableCellAttribute (new ZLong  ("totalFabricCellsTx"), getDisplayString("TOTAL_FABRIC_CELLS_TX")),this));       
				
				// Total Final CLP(0) Cells Tx
				attr = new CZFWTableCellAttribute (new ZLong  ("totalFinalCLP0CellsTx"),getDisplayString("TOTAL_FINAL_CLP0_CELLS_TX"));
				attr.setRateApplicable(false);
				attrList.add(new CZSPerfChoice (attr,this));
				
				// Total Final CLP(1) Cells Tx
				attr = new CZFWTableCellAttribute (new ZLong  ("totalFinalCLP1CellsTx"),getDisplayString("TOTAL_FINAL_CLP1_CELLS_TX"));
				attr.setRateApplicable(false);
				attrList.add(new CZSPerfChoice (attr,this));
			}
    	}
		return attrList;    
		
	}
	
	/**
	 * Returns the handle of the Card ancestor of the first selected object in the dialog's
	 * context, or null when it has none. A null sends createTotalStatsAttributes to the
	 * six-counter set unless the device is a Raptor50_Device.
	 */
	protected BaseHandle getCardHandle ()
	{
		
		CZFWBaseObject cardObj = parent.getContext().getSelection(0).getParentInstance ("Card");

		if (cardObj == null)
		  return null;
		  
		return  cardObj.getHandle();
	}

}
