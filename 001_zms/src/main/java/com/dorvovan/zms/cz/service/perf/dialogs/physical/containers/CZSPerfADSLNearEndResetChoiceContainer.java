/*
 * Builds a one-group checkbox hierarchy of ATUC counters for the near-end reset dialog, where the
 * number of counters offered grows with the card software version. getHierarchy switches the
 * resource bundle and fills the group from createAtucStatsAttributes. That method consults the
 * dialog's version and, for one counter, shouldAddAtucLoss, which reads the first selection.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoiceContainer;

import java.util.Vector;

/**
 * The choice container for the ADSL NearEnd Reset Perf Dialog.
 */
public class CZSPerfADSLNearEndResetChoiceContainer extends CZSPerfChoiceContainer
{
	/**
     * Creates a CZSPerfADSLNearEndResetChoiceContainer.
	 */
	public CZSPerfADSLNearEndResetChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle, 
			String resBundlePath, String resBundleName)
	{
		super(parent, handle, resBundlePath, resBundleName);
	}
	
	protected CZFWHierarchy getHierarchy()
	{
		// Set before the getDisplayString calls, so the group and leaf labels come from the ADSL
		// port bundle.
		setResBundleName("properties.adslPort");

		CZFWHierarchy h = new CZFWHierarchy();
		
		CZFWCheckBoxNode atucRoot = new CZFWCheckBoxNode(getDisplayString("ATUC"));
		h.addChild(getRoot(), atucRoot);
		h.addChildren(atucRoot, createAtucStatsAttributes());
		
		return h;
	}
	
	/**
	 * Yields one, three or four choices: atucEss always; atucInits and atucLofs only when the
	 * dialog's version is not below 1.5; and atucLoss only if shouldAddAtucLoss also agrees. For
	 * example, a version below 1.5 returns only atucEss and never calls shouldAddAtucLoss.
	 */
	protected Vector createAtucStatsAttributes()
	{
		Vector attrList = new Vector();
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucEss"), 
				getDisplayString("ATUC_ESS")), this));

		if (!CZFWVersion.isCardSwVersion_LessThan_1_5(parent.getSwVersion())) {
			attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucInits"), 
				getDisplayString("ATUC_INITS")), this));
			attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucLofs"), 
				getDisplayString("ATUC_LOFS")), this));
			if (shouldAddAtucLoss()) {
				attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucLoss"), 
					getDisplayString("ATUC_LOSS")), this));
			}
		}
		
		return attrList;
	}
	
	/**
	 * Picks the version to test: the selected card's running version if the selection has a Card
	 * ancestor, otherwise the device-level card version for the five named device kinds; for any
	 * other device it stays null. Returns true when that version is not below 1.9.
	 */
	private boolean shouldAddAtucLoss()
	{
		CZFWBaseObject sel = parent.getContext().getSelection(0);
		CZFWBaseObject deviceObj = sel.getParentInstance("Device");
		CZFWBaseObject cardObj = sel.getParentInstance("Card");
		String swRunningVersion = null;
		if (cardObj != null) {
			CSCardData cardData = (CSCardData)cardObj.getData();
			swRunningVersion = cardData.getSwRunningVersion().getCurrentValue();
		} else {			
			// The cast to CZFWBaseDevice happens only here, when there is no Card ancestor, so the
			// Device ancestor must then exist and be of that type.
			if (CZFWModelUtils.isRaptor100(((CZFWBaseDevice)deviceObj).getHandle()) ||
				CZFWModelUtils.isRaptor50(((CZFWBaseDevice)deviceObj).getHandle()) ||
				CZFWModelUtils.isSechtor(((CZFWBaseDevice)deviceObj).getHandle()) ||
				CZFWModelUtils.isZEdge(((CZFWBaseDevice)deviceObj).getHandle()) ||
				TypeUtils.isZRG(((CZFWBaseDevice)deviceObj).getHandle()))
			{
				swRunningVersion = CZFWVersion.getCardVersion(deviceObj);
			}
		}
		
		return !CZFWVersion.isCardSwVersion_LessThan_1_9(swRunningVersion);
	}

}
