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
 *	The "line profile" panel.
 *	This class provides fields for the following information about
 *	the Line Profile:
 *	<UL>
 *	<LI>LpGroupId,</LI>
 *	<LI>LpDesc.</LI>
 *	</UL>
 */
public class CZSPhysicalLineProfilePanel extends CZConfigPanel {


	//-----------------------------------------------------------------------
	// constants
	//-----------------------------------------------------------------------


	/**
	 *	Identifies this panel in the map of applicable panels.
	 */
	private static final String PANEL_NAME_KEY = "LineProfile";



	//------------------------------------------------------------------------
	// constructors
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
	public CZSPhysicalLineProfilePanel(Map applicability, int op, CZFWPanelContainer container) {

		super (PANEL_NAME_KEY, "properties.physical", applicability, op, container);

	}


	//------------------------------------------------------------------------
	// other methods
	//------------------------------------------------------------------------

	/**
	 *	Adds attributes to this panel.
	 */
	protected void addAttributes() {

		//add fields for line profile attributes
		CZFWNumericTextField ntf =
			new CZFWNumericTextField(15, 10);
		// The group id is an integer attribute entered through a numeric field built with the
		// arguments 15 and 10.
		addAttribute(new CZFWTextAttribute(new ZInteger("lineGroupId"),
			ntf, getPanelName(), getString("LpGroupId") , 1));



		CZFWTextField tf = new CZFWTextField(15, 32);
		// No final mode argument is passed, so the description takes the constructor's default,
		// unlike the group id.
		addAttribute(new CZFWTextAttribute (new ZString("lpDesc"), tf, getPanelName(),
		getString("LpDescription")));

	    addingComplete ();
	}

}
