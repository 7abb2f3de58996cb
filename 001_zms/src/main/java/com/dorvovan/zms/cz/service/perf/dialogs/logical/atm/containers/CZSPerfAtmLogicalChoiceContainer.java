package com.dorvovan.zms.cz.service.perf.dialogs.logical.atm.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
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

/**
 * This class defines the <code>CZSPerfAtmLogicalChoiceContainer</code>
 * which is used to display an ATM Logical port's
 * list of <code>Stats</code> available.
 */
public class CZSPerfAtmLogicalChoiceContainer extends CZSPerfChoiceContainer {

	public CZSPerfAtmLogicalChoiceContainer (
		CZSBasePerfDialog parent,
		BaseHandle handle,
		String resBundlePath,
		String resBundleName) {
		super(parent, handle, resBundlePath, resBundleName);
	}

	/**
	 * Constructs a new Hierarchy of 
	 * <code>CZFWCheckBoxNode</code>'s that represent
	 * a <code>Stats</code> having a set of checkable
	 * <code>Table Cell Attributes</code> which are
	 * listed under parent nodes.
	 *
	 * @return - a <code>CZFWHierarchy</code> which has a 
	 * set of <code>CZFWCheckBoxNode</code>'s that represent
	 * root and children nodes of a tree.
	 */
	protected CZFWHierarchy getHierarchy() {
		CZFWHierarchy h = new CZFWHierarchy();
		// The bundle name is set before any getDisplayString call, so the node labels below come
		// from the ATM logical bundle.
		setResBundleName("properties.atmLogical");

		CZFWCheckBoxNode statsRoot =
			new CZFWCheckBoxNode(getDisplayString("ATM_LOGICAL_STATS"));
		h.addChild(getRoot(), statsRoot);
		h.addChildren(statsRoot, createStatsAttributes());

		return h;
	}

	/**
	 * Creates a vector of <code>CZSPerfChoice</code>'s
	 * which represent the list of choices for <code>Attributes</code>
	 * that are checkable items in a tree.
	 */
	protected Vector createStatsAttributes() {
		Vector attrList = new Vector();

		CZFWBaseObject phyObj = null;
		if (parent != null &&
			parent.getContext() != null &&
			parent.getContext().getSelection(0) != null &&
			parent.getContext().getSelection(0).getParentInstance("Card") != null) {

			phyObj = parent.getContext().getSelection(0).getParentInstance("Card");

			//	Show the ifOCDEvents only if valid for
			//	element being polled
			//	(it is NOT valid for GSHDSL cards)
			if (phyObj.getHandle() != null) {
				// A card with a null handle gets no ifOCDEvents choice, and neither does a GSHDSL
				// card.
				if (!TypeUtils.isGSHDSLCard(phyObj.getHandle())) {
					attrList.add(
						new CZSPerfChoice(
							new CZFWTableCellAttribute(new ZLong("ifOCDEvents"), getDisplayString("IFOCD_EVENTS")),
							this));
				}
			}
		}

		// The HEC group is checked apart from the card test, so it can appear even when
		// ifOCDEvents is left out.
		if (areHECStatsApplicable()) {
			attrList.add(
				new CZSPerfChoice(
					new CZFWTableCellAttribute(new ZLong("ifHECEvents"), getDisplayString("IFHEC_EVENTS")),
					this));
			attrList.add(
				new CZSPerfChoice(
					new CZFWTableCellAttribute(new ZLong("ifNCDEvents"), getDisplayString("IFNCD_EVENTS")),
					this));
			attrList.add(
				new CZSPerfChoice(
					new CZFWTableCellAttribute(new ZLong("ifFeOCDEvents"), getDisplayString("IF_FEOCD_EVENTS")),
					this));
			attrList.add(
				new CZSPerfChoice(
					new CZFWTableCellAttribute(new ZLong("ifFeHECEvents"), getDisplayString("IF_FEHEC_EVENTS")),
					this));
			attrList.add(
				new CZSPerfChoice(
					new CZFWTableCellAttribute(new ZLong("ifFeNCDEvents"), getDisplayString("IF_FENCD_EVENTS")),
					this));

		}

		return attrList;
	}

	/**
	 * This method determines if certain statisics
	 * are applicable. This currently applies
	 * to the HEC, NCD and far-end OCD/HEC/NCD
	 * event statistics.
	 * They are applicable on a MALC device whose
	 * card software version is not below 1.10,
	 * for an ADSL physical port.
	 */
	protected boolean areHECStatsApplicable(){
		// Unlike createStatsAttributes, nothing here guards against a null parent, context,
		// selection or device, so a missing one throws.
		CZFWBaseObject devObj = 
			parent.getContext().getSelection(0).getParentInstance("Device");
		
		if (TypeUtils.isMALC(devObj.getHandle())){
			if (!CZFWVersion.isCardSwVersion_LessThan_1_10(parent.getSwVersion())) {
				CZFWBaseObject phyObj = 
					parent.getContext().getSelection(0).getParentInstance("Physical");
				// With no Physical ancestor the HEC group is left out, and so is any physical type
				// other than Adsl_Physical.
				if (phyObj != null) {
					if (phyObj.getHandle().getTypeAsString().equals("Adsl_Physical")) {
						return true;
					}
				}
			}	
		}

		return false;
	}

}
