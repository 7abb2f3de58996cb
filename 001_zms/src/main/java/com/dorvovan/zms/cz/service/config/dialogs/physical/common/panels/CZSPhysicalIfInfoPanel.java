package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

/**
 *	The "<code>PhysicalInfo</code>" panel.
 *	This class displays the following information about
 *	the physical object:
 *	<UL>
 *	<LI>Interface index,</LI>
 *	<LI>Physical address,</LI>
 *	<LI>Type,</LI>
 *	<LI>Description,</LI>
 *	<LI>Speed,</LI>
 *	<LI>Mtu.</LI>
 *	</UL>
 */
public class CZSPhysicalIfInfoPanel extends CZConfigPanel {


	//-----------------------------------------------------------------------
	// Constants
	//-----------------------------------------------------------------------

	private static final String PANEL_NAME_KEY = "PhysicalInfo";


	//------------------------------------------------------------------------
	// Constructors
	//------------------------------------------------------------------------


	/**
	 *	Constructor.
	 *
	 *	@param	applicability	Applicability map.
	 *
	 *	@param	op		Operation being performed.
	 *
	 *	@param	container	Panel container.
	 */
	public CZSPhysicalIfInfoPanel(Map applicability, int op,
			CZFWPanelContainer container) {

		// The panel key comes first here, followed by the bundle name; the status panels use the
		// opposite order.
		super (PANEL_NAME_KEY, "properties.physical", applicability, op, container);
	}


	//------------------------------------------------------------------------
	// Other Methods
	//------------------------------------------------------------------------


	/**
	 *	Adds attributes to this panel.
	 */
	protected void addAttributes() {

		//fields for ifIndex
	    CZFWNumericTextField ifTxt = new CZFWNumericTextField(15);
	    // The interface index is bound as a string type, although the field only takes digits.
	    addAttribute(new CZFWTextAttribute(new ZString("ifIndex"), ifTxt,
	    getPanelName(), getString("IfIndex"), 1));

	    //fields for ifPhysAddress
	    CZFWTextField addrTxt = new CZFWTextField(20);
	    addAttribute(new CZFWTextAttribute(new ZString("ifPhysAddress"), addrTxt,
	    getPanelName(), getString("PhysicalAddress"), 1));

	    //fields for ifType
	    CZFWNumericTextField typeTxt = new CZFWNumericTextField(10);
	    // Of the numeric fields here, only ifType is bound as an integer; ifIndex, ifSpeed and
	    // ifMtu go through as strings.
	    addAttribute(new CZFWTextAttribute(new ZInteger("ifType"), typeTxt,
	    getPanelName(), getString("Type"), 1));

	    //fields for ifDescr
	    CZFWTextField descrTxt = new CZFWTextField(20);
	    addAttribute(new CZFWTextAttribute(new ZString("ifDescr"), descrTxt,
	    getPanelName(), getString("Description"), 1));

	    //fields for ifSpeed
	    CZFWNumericTextField speedTxt = new CZFWNumericTextField(15);
	    addAttribute(new CZFWTextAttribute(new ZString("ifSpeed"), speedTxt,
	    getPanelName(), getString("Speed"), 1));

	    //fields for ifMtu
	    CZFWNumericTextField mtuTxt = new CZFWNumericTextField(15);
	    // All six fields pass 1 as the final argument, which sets them apart from the 2 used by
	    // the status panels.
	    addAttribute(new CZFWTextAttribute(new ZString("ifMtu"), mtuTxt,
	    getPanelName(), getString("Mtu"), 1));

	    // Signals that attribute registration is finished, so it must remain the last call.
	    addingComplete();
	}

}
