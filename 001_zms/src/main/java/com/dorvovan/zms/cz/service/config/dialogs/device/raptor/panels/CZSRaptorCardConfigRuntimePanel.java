package com.dorvovan.zms.cz.service.config.dialogs.device.raptor.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTimeTicksAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;

import java.util.Hashtable;
import java.util.Map;

/**
 * Runtime panel for a Raptor card, showing memory and processor figures. How the processor fields
 * are shown depends on the device software version.
 */
public class CZSRaptorCardConfigRuntimePanel extends CZPeerConfigPanel
{
	
	protected static final String PANEL_NAME_KEY = "Runtime";

	
	/**
	 * Constructor
	 * @param applicabilityMap the map of fields that are applicable
	 * @param op  operation code (one of OP_SHOW, OP_ADD, OP_MODIFY)
	 * @param container  the dialog box container for this subpanel.
	 */
	public CZSRaptorCardConfigRuntimePanel(Map applicabilityMap, int op, CZConfigPanelContainer container, CZFWContext context)
	{
		super(PANEL_NAME_KEY, "properties.card", applicabilityMap, op, container, context);
	}

	/**
	 * This method returns the Handle with the data holder.
	 * @returns handle
	 * 
	 */
	protected BaseHandle createHandle() {
		// The first selection's data must hold a CardHandle; any other handle type makes the cast
		// fail.
		return (CardHandle)  context.getSelection(0).getData().getHandle();
	}

	/**
	 * This method returns data (device data) for testing applicability. 
	 * @return data BaseData
	 */
	protected BaseData createTestData() {
		return context.getSelection(0).getData();
	}


	/**
	 * This method defines and adds the attributes for this panel.
	 */
	protected void addAttributes(){

		//cardMemStatus
		Hashtable ht = new Hashtable();
		// Keys 1 to 5 are the integer values of cardMemStatus, each mapped to a display string. A
		// value outside 1 to 5 has no entry in the table.
		ht.put(new Integer(1), getString("RAMMemOk"));
		ht.put(new Integer(2), getString("RAMMemLow"));
		ht.put(new Integer(3), getString("FlashMemOk"));
		ht.put(new Integer(4), getString("FlashMemLow"));
		ht.put(new Integer(5), getString("FlashMemOut"));

		CZFWEnumValueTextField msetf = new CZFWEnumValueTextField(ht);
		CZFWEnumValueTextAttribute msetfa = new CZFWEnumValueTextAttribute(new ZInteger("cardMemStatus"), msetf, getPanelName(), getString("MemoryStatus"), 2);
		addAttribute(msetfa);

		// peakMemoryUsage
		CZFWTextField pmtf = new CZFWTextField(20, 32);
		CZFWTextAttribute pmta = new CZFWTextAttribute(new ZString("peakMemoryUsage"), pmtf, getPanelName(), getString("PeakMemoryUsage"), 2);
		addAttribute(pmta);

		// availMemory
		CZFWTextField amtf = new CZFWTextField(20, 32);
		CZFWTextAttribute amta = new CZFWTextAttribute(new ZString("availMemory"), amtf, getPanelName(), getString("AvailableMemory"), 2);
		addAttribute(amta);

		// totalMemory
		CZFWTextField tmtf = new CZFWTextField(20, 32);
		CZFWTextAttribute tmta = new CZFWTextAttribute(new ZString("totalMemory"), tmtf, getPanelName(), getString("TotalMemory"), 2);
		addAttribute(tmta);

		// for processorIdle and processorUsage; below software version 1.9 (1.9.1 for MALC or
		// multi-slot Raptor) they are timeticks, otherwise they are percentage values.
		// need device software version
		CZFWBaseObject device = context.getSelection(0).getParentInstance("Device");
		// If the version is null, timeTicks stays false and the percentage fields are used.
		String version = CZFWVersion.getDeviceVersion(device);
		boolean timeTicks = false;
		if (version != null){
			// MALC and multi-slot Raptor devices use the 1.9.1 cutoff and other devices use 1.9.
			// For example, version 1.9.0 means timeticks on a multi-slot Raptor but percentages on
			// other devices.
			if (TypeUtils.isMALCorMultiSlotsRaptor(device.getHandle().getTypeAsString())) {
                timeTicks = CZFWVersion.isCardSwVersion_LessThan_1_9_1(version);
            }
		    else {
                timeTicks = CZFWVersion.isCardSwVersion_LessThan_1_9(version);
            }
		}
		// Both branches bind the same attribute names, processorIdle and processorUsage. Only the
		// attribute type and label differ, so exactly one pair is ever added.
		if (timeTicks) {
			//processorIdle
			CZFWTextField pitf = new CZFWTextField(20, 30);		
			CZFWTimeTicksAttribute pita = new 	CZFWTimeTicksAttribute(new ZLong("processorIdle"), 
					pitf, getPanelName(), 
					getString("ProcessorIdle"), 
					2);
			addAttribute(pita);

			//processorUsage
			CZFWTextField putf = new CZFWTextField(20, 30);		
			CZFWTimeTicksAttribute puta = new 	CZFWTimeTicksAttribute(new ZLong("processorUsage"), 
					putf, getPanelName(), 
					getString("ProcessorUsage"), 
					2);
			addAttribute(puta);
		}
		else {

			//processorIdle
			CZFWTextField pitf = new CZFWTextField(20, 30);		
			// On newer software the value is a plain number shown as text with a percentage label,
			// not converted from timeticks.
			CZFWTextAttribute pita = new 	CZFWTextAttribute(new ZLong("processorIdle"), 
					pitf, getPanelName(), 
					getString("ProcessorIdlePercentage"), 
					2);
			addAttribute(pita);

			//processorUsage
			CZFWTextField putf = new CZFWTextField(20, 30);		
			CZFWTextAttribute puta = new 	CZFWTextAttribute(new ZLong("processorUsage"), 
					putf, getPanelName(), 
					getString("ProcessorUsagePercentage"), 
					2);
			addAttribute(puta);
		}

	}

	/**
	 * This method determines whether the attribute in the attribute object is valid
	 * for display.
	 * @param  attr Attribute
	 * @return boolean
	 */
	protected boolean isValidForDisplay(CZFWBaseAttribute attr) {
		// The first selection must be a CZFWCard; the cast fails for any other selected object
		// type.
		CZFWCard cardObj = (CZFWCard) context.getSelection(0);
		boolean isValid = true;
		// In DB-only mode every attribute is shown. Otherwise read-only pollable attributes are
		// hidden unless the card allows provisioning of card MIB attributes.
		if (!CZAAppController.IS_DB_ONLY)
			isValid = cardObj.canProvisionCardMibAttrs() || !attr.getAttributeAccess().isReadOnlyPollable();
		return isValid;
	}


}
