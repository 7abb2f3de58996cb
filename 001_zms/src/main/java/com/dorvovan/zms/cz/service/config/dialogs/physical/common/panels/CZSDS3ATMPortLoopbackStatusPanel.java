package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWBitSetAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.border.TitledBorder;

/**
 * Panel showing the DS3 ATM port loopback status as one Yes/No field per bit of the
 * "loopbackStatus" bit set.
 */
public class CZSDS3ATMPortLoopbackStatusPanel extends CZConfigPanel
{
	private static final String PANEL_NAME_KEY = "LoopBackStatus";
	
	/**
	 * Constructor.
	 * @param applicability Map of applicability from the old attribute scheme
	 * @param op Instance create or edit
	 * @param container Container
	 **/
	public CZSDS3ATMPortLoopbackStatusPanel(Map applicability, int op, CZFWPanelContainer container)
	{
		super(PANEL_NAME_KEY, "properties.ds3AtmPort", applicability, op, container);
		setBorder(new TitledBorder(this.getString("LoopBackStatus")));
	}

	/**
	 * Constructor for creating from within a tabbed panel
	 * @param peerPanel Peer panel, tabbed panel
	 **/
	public CZSDS3ATMPortLoopbackStatusPanel(CZAbstractObjectConfigPanel peerPanel)
	{
		super(PANEL_NAME_KEY, "properties.ds3AtmPort", peerPanel);
	}
	
	/**
	 * Overrides the parent schemes attribute held against the
	 * framework object as a ZBitSet value.
	 * @param requestData Hashtable of response request data
	 * @param objType Object type
	 **/
	public void processServerResponse(Hashtable requestData, String objType)
	{
		// The cast assumes the response holds a ZInteger under this key; any other non-null type
		// throws ClassCastException here.
		ZInteger loopBackStatus = (ZInteger) requestData.get("loopbackStatus");
		if (loopBackStatus != null)
		{
			ZBitSet bs = loopBackStatus.getZBitSet();
			// The value is replaced in place with its ZBitSet form so the bit set attributes added
			// below can read single bits; when the key is absent the data passes through
			// unchanged.
			requestData.put("loopbackStatus", bs);
		}
		super.processServerResponse(requestData, objType);
	}
	
	/**
	 * Retuns a vector of attributes for the old attrList scheme
	 * For the new attribute scheme, return and empty vector.
	 * @return Vector The vector of attributes
	 **/
	public Vector getAttributes()
	{
		// Always empty, so no attributes come from the old attrList scheme; the fields are built
		// in addAttributes instead.
		return new Vector();
	}
	
	protected void addAttributes()
	{
		CZFWBitSetAttribute bitSetAttr;
		Hashtable ht = new Hashtable();
		// Each bit reads 0 or 1, shown as "No" or "Yes".
		ht.put(new Integer(0), getString("No"));
		ht.put(new Integer(1), getString("Yes"));
		
		CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
		// Every field gets its own ZBitSet named "loopbackStatus" and differs only in the bit
		// index, here bit 0.
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("loopbackStatus"), 0, etf, getPanelName(), getString("NoLoop"), 2);
		addAttribute(bitSetAttr);
		

		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("loopbackStatus"), 1, etf, getPanelName(), getString("NearEndPayLoadLoop"), 2);
		addAttribute(bitSetAttr);

		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("loopbackStatus"), 2, etf, getPanelName(), getString("NearEndLineLoop"), 2);
		addAttribute(bitSetAttr);

		// The fields from bit 4 onward go in a second column; bit 3 never gets a field, so its
		// value is not shown.
		this.nextColumn();
		etf = new CZFWEnumValueTextField(ht);
		// Bit index 4, not 3, because index 3 is skipped.
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("loopbackStatus"), 4, etf, getPanelName(), getString("NearEndInwardLoop"), 2);
		addAttribute(bitSetAttr);
		

		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("loopbackStatus"), 5, etf, getPanelName(), getString("FarEndPayloadLoop"), 2);
		addAttribute(bitSetAttr);

		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("loopbackStatus"), 6, etf, getPanelName(), getString("FarEndLineLoop"), 2);
		addAttribute(bitSetAttr);
	}
}
