/*
 * Provides a multi-node tree selection field over a device's model. Both parent constructors
 * install a hierarchy of device, card, physical and logical containers. They add an IPSLA static
 * path container when the relevant card supports IPSLA, and they restrict selection through a
 * filter of valid super types. getAttrString turns the selected objects into the text shown in the
 * field.
 */
package com.dorvovan.zms.cz.service.perf.historicalStats;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cz.framework.components.CZFWMultiNodeTreeSelectionField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFW1UProduct;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.CZFWDefaultHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZStatsTreeSelectionField extends CZFWMultiNodeTreeSelectionField {

	CZFWNotifyListener  listener;

	public CZStatsTreeSelectionField (JDialog parent, CZFWBaseObject treeRoot ) {
		// getTitle is static because instance methods cannot be called before super(...) returns;
		// TITLE is read from the fault resources when the class loads.
		super (parent, 25, 25, treeRoot, getTitle());
		setHierarchy (createHierarchy(treeRoot));
		setFilter (new FindFilter());
		setRootVisible(false);
		getTextField().setEditable(true);

	}

	public CZStatsTreeSelectionField (JFrame parent, CZFWBaseObject treeRoot ) {
		super (parent, 25, 25, treeRoot, getTitle());
		setHierarchy (createHierarchy(treeRoot));
		setFilter (new FindFilter());
		setRootVisible(false);
		getTextField().setEditable(true);
	}

	/**
	 * This constructor only delegates to the superclass copy constructor; the hierarchy and the
	 * filter are not set again here.
	 */
	public CZStatsTreeSelectionField (CZStatsTreeSelectionField that) {
		super (that);
	}

	//display text of selected tree nodes
	protected String getAttrString(Object obj) {
		Vector vec = (Vector)obj;
		StringBuffer sbuf = new StringBuffer ();
		for (int i=0; i < vec.size(); i++) {
			CZFWBaseObject devObj = (CZFWBaseObject)vec.elementAt(i);
			sbuf.append(devObj.createName());
			sbuf.append(DELIM);
		}	

		// Removes the final character so the text does not end with the delimiter appended after
		// the last name. An empty selection skips this step and yields an empty string.
		if (sbuf.length() > 0) {
			sbuf.deleteCharAt(sbuf.length()-1);
		}
		return sbuf.toString();
	}

	private CZFWModelHierarchy createHierarchy(CZFWBaseObject treeRoot) {

		CZFWModelHierarchy hierarchy = new CZFWModelHierarchy ();   

		hierarchy.addChildContainer ("Device", "card");
		CZFWDefaultHierarchy.initCards(hierarchy);

		hierarchy.addChildContainer ("Card", "physical");
		CZFWDefaultHierarchy.initPhysicals(hierarchy);

		hierarchy.addChildContainer ("Physical", "logical");
		CZFWDefaultHierarchy.initLogicals(hierarchy);
    
		boolean ipslaApplicable = false;
		// For roots that are neither 1U nor CPE, the card container that is the root's first child
		// is checked: the card in slot 1 is used, with a fallback to slot 2 when slot 1's card is
		// not active.
		if((!TypeUtils.is1UProduct(treeRoot.getData()) && !TypeUtils.isCPE(treeRoot.getData()))) 
		{
			/*
			 * IPSLA is supported only if the uplink card is present and IPSLA is available on the card.
			 */
			CZFWCard uplinkCard = ((CZFWCardContainer)treeRoot.getChildren().get(0)).getCardInSlotIfAvailable(1);
			if( !uplinkCard.isActive() ) {
				uplinkCard = ((CZFWCardContainer)treeRoot.getChildren().get(0)).getCardInSlotIfAvailable(2);
			}
      // If the chosen card has no handle, IPSLA stays off.
      if( uplinkCard.getHandle() != null ) {
        if( TypeUtils.isIPSLASupported( uplinkCard.getHandle().getTypeAsString() ) )
          ipslaApplicable = true;
      }
		}
		else {
			// This branch handles both 1U and CPE roots by casting to CZFW1UProduct; missing card
			// data leaves IPSLA off.
			CSCardData cardData = ((CZFW1UProduct)treeRoot).getCardData();
			if ( cardData != null) {
        if( TypeUtils.isIPSLASupported( cardData.getHandle().getTypeAsString() ) )
          ipslaApplicable = true;
			}
		}
    
		// The IPSLA container is added last and only under Device.
		if(ipslaApplicable)
			hierarchy.addChildContainer ("Device", "IpSlaStaticPath");
		return hierarchy;
	}

	private static String getTitle() {
		return TITLE;
	}

	private class FindFilter extends CZTTreeSelectionFilter {
		FindFilter () {
			addValidSuperType ("Physical");
			addValidSuperType ("Logical");
			addValidSuperType ("AtmEndPoint");
			addValidSuperType ("IpSlaStaticPath");
		}
	}

	private static final String TITLE = 
		CZRResBundle.getString("com.dorvovan.zms.cz.service.fault.", 
				"properties.alarmreceiptdialog", "Select_Node");
}
