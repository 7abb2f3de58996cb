/*
 * Configures an existing bond group, for viewing or modifying depending on the dialog type passed
 * in. It does not build a new handle; it reuses the handle of the first selected context object,
 * and createDataObject wraps it in the data class named by its type string, with link aggregation
 * as the fallback. getHierarchy extends the base panel tree with a link list panel for every bond
 * group. It also adds an alarm configuration panel, which starts its get request at once, when the
 * selection holds physical data whose interface type is not 161. The title and status panel are
 * overridden for this kind of entity.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.bondGroups;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EFMBondPhysicalHandle;
import com.dorvovan.zms.common.handles.GBondPhysicalHandle;
import com.dorvovan.zms.common.handles.LinkAggPhysicalHandle;
import com.dorvovan.zms.common.handles.N2NBondPhysicalHandle;
import com.dorvovan.zms.common.handles.VdslGBondPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSEFMBondPhysicalData;
import com.dorvovan.zms.cs.CsData.CSGBondPhysicalData;
import com.dorvovan.zms.cs.CsData.CSLinkAggPhysicalData;
import com.dorvovan.zms.cs.CsData.CSN2NBondPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSVdslGBondPhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.bondGroups.panels.CZSBondGroupAlarmConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.bondGroups.panels.CZSBondGroupLinkListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSPhysicalConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSBondGroupStatusPanel;

import java.util.Map;

import javax.swing.JFrame;

/**
 * Dialog to configure a Bond Group
 */
public class CZSBondGroupConfigDialog extends CZSPhysicalConfigDialog {

	/**
	 * The type given here is the dialog mode that getTitleString later compares with VIEW.
	 */
	public CZSBondGroupConfigDialog(CZFWContext context,JFrame parent,int type) {
		super(context,parent,type,"properties.bondGroup");
	}

	public BaseData createFakeData() {
		return createDataObject();
	}

	/**
	 * Creates the contents of the dialog.
	 * @return CZFWHierarchy
	 */
	protected CZFWHierarchy getHierarchy(Map attrList) {
		// The base hierarchy is built first, and the bond group panels are then added under its
		// root.
		CZFWHierarchy hier = super.getHierarchy(attrList);
		CZSBondGroupLinkListPanel linkPanel = 
			new CZSBondGroupLinkListPanel(getDialogType(), getContext(), this);
		hier.addChild(CZFWHierarchy.root,linkPanel);

		// The check comes before the cast. If the selected data is not a CSPhysicalData, only the
		// link list panel is added.
		if(getContext().getSelection(0).getData() instanceof CSPhysicalData) {
			CSPhysicalData phyData = (CSPhysicalData)getContext().getSelection(0).getData();
			//Add alarm configuration only for not Link Aggregation types
			if(phyData.getIfType().getCurrentValue() != 161) {
				CZSBondGroupAlarmConfigPanel alarmConfigPanel = 
					new CZSBondGroupAlarmConfigPanel(getDialogType(), this);
				hier.addChild(CZFWHierarchy.root, alarmConfigPanel);
				// The alarm settings are requested while the hierarchy is still being built, right
				// after the panel is placed in the tree.
				alarmConfigPanel.makeGetRequest();
			}
		}
		
		return hier;
	}
	
	/**
	 * Does nothing beyond the base behaviour.
	 */
	protected void setDataObject(BaseData data) {
		super.setDataObject(data);
	}
	
	/**
	 * The type string is matched against four bond names, and any other value is wrapped as
	 * CSLinkAggPhysicalData.
	 */
	protected BaseData createDataObject() {
		BaseHandle handle = createHandle();
		String handleType = handle.getTypeAsString();
		if(handleType.equals("N2NBond_Physical")) {
			return new CSN2NBondPhysicalData((N2NBondPhysicalHandle)handle);
		}
		else if(handleType.equals("EFMBond_Physical")) {
			return new CSEFMBondPhysicalData((EFMBondPhysicalHandle)handle);
		}
		else if(handleType.equals("GBond_Physical")) {
			return new CSGBondPhysicalData((GBondPhysicalHandle)handle);
		}
		else if(handleType.equals("VdslGBond_Physical")) {
			return new CSVdslGBondPhysicalData((VdslGBondPhysicalHandle)handle);
		}
		else
			return new CSLinkAggPhysicalData((LinkAggPhysicalHandle)handle);
	}

	protected BaseHandle createHandle() {
		// Returns the selection's own handle, so the data object refers to the entity that is
		// already selected.
		return getContext().getSelection(0).getHandle();
	}

	protected String getTitleString() {
		// For a LinkAgg_Physical node, VIEW mode gives " View Link Aggregation Group" and any
		// other mode gives " Modify Link Aggregation Group". Other types keep the base title.
		if(getContext().getFirst().getType().equals("LinkAgg_Physical")) {
			return getDialogType() == CZFWBaseDialog.VIEW ? " View Link Aggregation Group" : " Modify Link Aggregation Group";
		}
		else
			return super.getTitleString();
	}
	
	protected CZConfigPanel getStatusPanel(Map attrList) {
		// The status panel is given the dialogType field, the context and this dialog.
		return new CZSBondGroupStatusPanel(attrList,dialogType,getContext(), this);
	}
}
