/*
 * Builds the edit panel for UPSM card settings on top of the GigaMux config panel. The constructor
 * hands the parent a shared applicability table that is built on first use. The framework hooks
 * then register the "Any_Card" object type and four display attributes. Each attribute pairs a
 * data attribute name with an input widget and a label read from the panel's resources.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSUpsmCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSGigaMuxConfigPanel;

import java.util.Hashtable;
import java.util.Map;

/**
 * Configuration for Upsm cards.
 * 
 */
public class CZSUpsmCardConfigurationPanel extends CZSGigaMuxConfigPanel {

	private static final String PANEL_NAME_KEY = "Upsm_Configuration";

	/**
	 * Constructor
	 * 
	 * @param applicability
	 * @param dialogType
	 * @param parent
	 * @param context
	 */
	public CZSUpsmCardConfigurationPanel(
		Map applicability,
		int dialogType,
		CZFWPanelContainer parent,
		CZFWContext context)
	{
		// getApplicability() has to be static because it runs as a super-constructor argument,
		// before this object exists.
		super(
			PANEL_NAME_KEY,
			"properties.gigaMux",
			getApplicability(),
			dialogType,
			parent,
			context);
	}

	/**
	 * Base objects, the bindie (PanelObjectType) objects
	 */
	protected void addPanelObjectTypes() {
		addToPanelObjectTypes("Any_Card");
		setDefaultPanelObjectType();
	}

	/**
	 * Add display attributes for this panel
	 */
	protected void addAttributes() {
		// linkAPathId
		CZFWTextField tf = new CZFWTextField(15, 30);
		// The two link path IDs are bound as ZString values in plain text fields.
		CZFWTextAttribute tfa =
			new CZFWTextAttribute(
				new ZString("linkApathID"),
				tf,
				getPanelName(),
				getString("LinkAPathId"));
		addAttribute(tfa);

		// linkBPathId
		tf = new CZFWTextField(15, 30);
		tfa =
			new CZFWTextAttribute(
				new ZString("linkBpathID"),
				tf,
				getPanelName(),
				getString("LinkBPathId"));
		addAttribute(tfa);

		// marginForSwitch
		tf = new CZFWNumericTextField(5, 3);
		// The two switch thresholds are bound as ZInteger values and use numeric text fields
		// rather than plain ones.
		tfa =
			new CZFWTextAttribute(
				new ZInteger("marginForSwitch"),
				tf,
				getPanelName(),
				getString("MarginSwitch"));
		addAttribute(tfa);

		// minProtPowerForSwitch
		tf = new CZFWNumericTextField(5, 3);
		tfa =
			new CZFWTextAttribute(
				new ZInteger("minProtPowerForSwitch"),
				tf,
				getPanelName(),
				getString("MinProtPower"));
		addAttribute(tfa);

	}

	private static Hashtable APPLICABILITY;

	/**
	 * The table is built on the first call and cached in the static field, so later calls return
	 * the same instance. It holds one entry: the type name of a freshly created CSUpsmCardData's
	 * handle, mapped to that object's attribute list after all its attributes are created.
	 */
	private static Hashtable getApplicability() {
		if (APPLICABILITY == null) {
			APPLICABILITY = new Hashtable();
			CSUpsmCardData d = new CSUpsmCardData();
			d.createAllAttributes();
			APPLICABILITY.put(d.getHandle().getTypeAsString(), d.makeAttrList());
		}
		return APPLICABILITY;
	}

}
