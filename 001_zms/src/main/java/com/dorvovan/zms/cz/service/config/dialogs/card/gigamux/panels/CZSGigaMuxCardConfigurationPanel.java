/*
 * Provides the general configuration panel for GigaMux cards, registered for both GigaMuxCard and
 * Any_Card. addAttributes extends the inherited identity attributes with location, inventory and
 * status fields, choosing some of them by whether the selected object is an Mpm_Card.
 * processServerResponse fills those attributes from a server reply keyed by attribute name and
 * reformats macAddr and cleiNum values into colon-separated byte text. isValidForDisplay decides
 * for each attribute whether it is shown, based on the card's operational status. All three
 * methods read context.getSelection(0), so a selection must exist before any of them runs.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZBinaryString;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWShelf;
import com.dorvovan.zms.cz.framework.model.templates.CZFWTemplate;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.StringTokenizer;

public class CZSGigaMuxCardConfigurationPanel extends CZSIdentityConfigPanel
{
	/**
	 * The panel name key
	 */
	private static final String PANEL_NAME_KEY = "GigaMux_Configuration";
	
	/**
	 * Constructor for the panel
	 * @param applicability Hashtable containing the attributes required to build the config dialog
	 * @param op The operation (Add, Modify, View) being performed with the panel
	 * @param container the panel container for the panel
	 * @param context the current context of the panel
	 */
	public CZSGigaMuxCardConfigurationPanel(Map applicability, int op, CZFWPanelContainer container, CZFWContext context)
	{
		super(
		    "properties.gigaMux",
		    PANEL_NAME_KEY,
		    applicability,
		    op,
		    container,
		    context,
		    false,
		    3);
	}
	
	/**
	 * Constructor for a the auxiliary panel of another config dialog
	 * @param auxiliaryPanelTo the parent panel
	 */
	public CZSGigaMuxCardConfigurationPanel(CZAbstractObjectConfigPanel auxiliaryPanelTo)
	{
		super(PANEL_NAME_KEY, "properties.gigaMux", auxiliaryPanelTo);
	}
	
	/**
	 * Add the object types to which this panel applies
	 */
	protected void addPanelObjectTypes()
	{
		// Both card types are registered before the default type is set.
		addToPanelObjectTypes("GigaMuxCard");
		addToPanelObjectTypes("Any_Card");
		setDefaultPanelObjectType();
	}
	
	/**
	 * Populates the panel with the data response from the server
	 * @param requestData the data from the server with which to populate the panel
	 * @param objType the object type to process
	 */
	public void processServerResponse(Hashtable requestData, String objType)
	{
		CZFWBaseAttribute attr = null;
		ZAnyType type = null;
		
		// In mode 1 the shelf and slot come from the selected card rather than from the reply. The
		// selection's Shelf parent supplies cardShelfIndex and the card supplies slotIndex. Both
		// are written into requestData, which replaces any values the server sent and changes the
		// caller's table.
		if (getOp() == 1)
		{
			// Assumes the selection has a Shelf parent whose handle is a ShelfHandle; otherwise
			// the call or the casts fail.
			CZFWShelf shelf = (CZFWShelf)context.getSelection(0).getParentInstance("Shelf");
			int shelfId = ((ShelfHandle)shelf.getHandle()).getHandleId();
			ZInteger i = new ZInteger("cardShelfIndex");
			i.setCurrentValue(shelfId);
			requestData.put("cardShelfIndex", i);
			i = new ZInteger("slotIndex");
			i.setCurrentValue(((CZFWCard)context.getSelection(0)).getSlotId());
			requestData.put("slotIndex", i);
		}
		
		CZFWLog.level2Trace("CZSGigaMuxCardConfigurationPanel - processServerResponse()");
		CZFWLog.level2Trace("- Panel Name = " + getPanelName());
		
		for (int i = 0; i < attributes.size(); i++)
		{
			attr = (CZFWBaseAttribute)attributes.elementAt(i);
			boolean isCorrectZMSType = true;
			
			/* Only check the objType to set attributes that are controlled by the objType parameter. */
			if (objType != null && attr.getZMSObjectType() != null)
			{
				// An attribute is updated only when its object type matches objType. A null
				// objType, or an attribute with no object type, skips this check.
				isCorrectZMSType = objType.equals(attr.getZMSObjectType());
			}
			
			// Reply entries are looked up by the attribute's own name. Reply keys with no matching
			// attribute are ignored, and attributes with no reply entry keep their current type.
			type = (ZAnyType)requestData.get(attr.getType().getAttrName());
			
			if (type != null && isCorrectZMSType)
			{
				// Handling for MAC Address
				if (type.getAttrName().equals("macAddr"))
				{
					// macAddr is rebuilt as a new ZString. Under ISO-8859-1 each character of the
					// reply string becomes one byte, and if encoding throws, the single zero byte
					// set here is used instead.
					ZString hexAttr = new ZString(type.getAttrName());
					byte[] bytVal = {0};
					
					try
					{
						bytVal = type.getCurrentValueAsString().getBytes("ISO8859_1");
					}
					catch (UnsupportedEncodingException e)
					{
						CZFWLog.level2Trace("CZSGigaMuxCardConfigurationPanel : ISO8859_1 character encoding "
						    + "is not supported. Error while parsing "
						    + type.getAttrName());
					}
					String value = ZBinaryString.binToBinDisp(bytVal, ":", 16);
					
					// Adding missing leading hex zeroes to the MAC Address bytes
					String completeMacAddress = "";
					StringTokenizer tokens = new StringTokenizer(value, ":");
					String token = "";
					
					// Each single-character token gets a leading zero, so the tokens 0, 1a and b
					// become 00:1a:0b once the trailing colon is dropped.
					while (tokens.hasMoreTokens())
					{
						token = tokens.nextToken();
						
						if (token.length() == 1)
						{
							token = "0" + token;
						}
						
						completeMacAddress = completeMacAddress + token + ":";
					}
					
					// Removing the last ":"
					if (completeMacAddress.length() > 0)
					{
						completeMacAddress = completeMacAddress.substring(0, completeMacAddress.length() - 1);
					}
					
					hexAttr.setCurrentValue(completeMacAddress);
					
					CZFWLog.level2Trace("- Attribute = " + hexAttr.getAttrName() + " - Value = " + hexAttr.getCurrentVal());
					CZFWLog.level3Trace("- Type = " + hexAttr);
					
					// The reformatted text is also stored as the old value, so the attribute
					// starts with equal current and old values.
					hexAttr.setOldValue(hexAttr.getCurrentValue());
					attr.setType(hexAttr);
				}
				else if (type.getAttrName().equals("cleiNum"))
				{
					// Handling for CLEI Number
					ZString hexAttr = new ZString(type.getAttrName());
					// cleiNum goes through the same byte conversion but keeps the display text as
					// produced, without the leading-zero padding used for macAddr.
					byte[] bytVal = {0};
					
					try
					{
						bytVal = type.getCurrentValueAsString().getBytes("ISO8859_1");
					}
					catch (UnsupportedEncodingException e)
					{
						CZFWLog.level2Trace("CZSGigaMuxCardConfigurationPanel : ISO8859_1 character encoding "
						    + "is not supported. Error while parsing "
						    + type.getAttrName());
					}
					String value = ZBinaryString.binToBinDisp(bytVal, ":", 16);
					
					hexAttr.setCurrentValue(value);
					
					CZFWLog.level2Trace("- Attribute = " + hexAttr.getAttrName() + " - Value = " + hexAttr.getCurrentVal());
					CZFWLog.level3Trace("- Type = " + hexAttr);
					
					hexAttr.setOldValue(hexAttr.getCurrentValue());
					attr.setType(hexAttr);
				}
				else
				{
					CZFWLog.level2Trace("- Attribute = " + type.getAttrName() + " - Value = " + type.getCurrentValueAsString());
					CZFWLog.level3Trace("- Type = " + type);
					// Any other attribute takes the reply object itself, with its current value
					// recorded as the old value in string form.
					type.setOldValue(type.getCurrentValueAsString());
					attr.setType(type);
				}
				
				// Mark the attribute's table row as unchanged.
				if (attr.getTableRow() != null)
				{
					// After each replaced type, the attribute's table row, if it has one, is
					// marked unchanged so the loaded value is not flagged as changed.
					attr.getTableRow().setChanged(false);
				}
			}
		}
		
	}
	
	/**
	 * Add attributes to the panel
	 */
	protected void addAttributes()
	{
		// The inherited identity attributes are added first, ahead of those below.
		super.addAttributes();
		// Mpm_Card selections get no cardLocationIndex or adminStatus, and they show macAddr in
		// place of modelNum.
		boolean isMPM = context.getSelection(0).getObjectType().equals("Mpm_Card");
		CZFWTextField tf;
		CZFWTextAttribute tfa;
		
		if (!isMPM)
		{
			tf = new CZFWNumericTextField(5, 3);
			tfa = new CZFWTextAttribute(new ZInteger("cardLocationIndex"), tf, getPanelName(), getString("CardLocation"), 1);
			tfa.getDisplayMode().setAdd(true);
			addAttribute(tfa);
		}
		
		tf = new CZFWNumericTextField(5, 3);
		tfa = new CZFWTextAttribute(new ZInteger("cardShelfIndex"), tf, getPanelName(), getString("ShelfId"), 1);
		tfa.getDisplayMode().setAdd(true);
		addAttribute(tfa);
		
		tf = new CZFWNumericTextField(5, 3);
		tfa = new CZFWTextAttribute(new ZInteger("slotIndex"), tf, getPanelName(), getString("SlotId"), 1);
		tfa.getDisplayMode().setAdd(true);
		addAttribute(tfa);
		
		tf = new CZFWNumericTextField(5, 3);
		tfa = new CZFWTextAttribute(new ZInteger("cardDorvovanType"), tf, getPanelName(), getString("ModelType"), 1);
		tfa.getDisplayMode().setAdd(true);
		addAttribute(tfa);
		
		// This one map serves both adminStatus and perfStatus.
		HashMap hmap = new HashMap();
		if (!isMPM)
		{
			hmap.put(new Integer(1), getString("Disabled"));
			hmap.put(new Integer(2), getString("Enabled"));
			hmap.put(new Integer(3), getString("NA"));
			
			CZFWComboBox adminStatusCb = new CZFWComboBox(hmap);
			CZFWComboBoxAttribute adminStatuscba =
				new CZFWComboBoxAttribute(new ZInteger("adminStatus"), adminStatusCb, getPanelName(), getString("AdminState"));
			addAttribute(adminStatuscba);
		}
		
		tf = new CZFWTextField(20, 32);
		tfa = new CZFWTextAttribute(new ZString("cleiNum"), tf, getPanelName(), getString("CleiNum"), 2);
		addAttribute(tfa);
		
		tf = new CZFWTextField(20, 32);
		tfa = new CZFWTextAttribute(new ZString("fwVersionID"), tf, getPanelName(), getString("SoftwareVersion"), 2);
		addAttribute(tfa);
		
		if (!isMPM)
		{
			tf = new CZFWTextField(20, 32);
			tfa = new CZFWTextAttribute(new ZString("modelNum"), tf, getPanelName(), getString("PartNumber"), 2);
			addAttribute(tfa);
		}
		else
		{
			tf = new CZFWTextField(20, 32);
			tfa = new CZFWTextAttribute(new ZString("macAddr"), tf, getPanelName(), getString("MacAddr"), 2);
			addAttribute(tfa);
		}
		
		tf = new CZFWTextField(20, 32);
		tfa = new CZFWTextAttribute(new ZString("serialNum"), tf, getPanelName(), getString("SerialNumber"), 2);
		addAttribute(tfa);
		
		// For non-MPM cards, keys 1 to 3 overwrite the Disabled, Enabled and NA labels put for
		// adminStatus; for MPM cards the map was empty. Either way, the map holds keys 1 to 5
		// after these puts.
		hmap.put(new Integer(1), getString("Critical"));
		hmap.put(new Integer(2), getString("Major"));
		hmap.put(new Integer(3), getString("Minor"));
		hmap.put(new Integer(4), getString("Normal"));
		hmap.put(new Integer(5), getString("Acknowledged"));
		
		CZFWComboBox cba = new CZFWComboBox(hmap);
		CZFWComboBoxAttribute cardStatus =
			new CZFWComboBoxAttribute(new ZString("perfStatus"), cba, getPanelName(), getString("CardStatus"), 2);
		addAttribute(cardStatus);
		
		tf = new CZFWTextField(20, 32);
		tfa =
			new CZFWTextAttribute(new ZString("lastBootTime"), tf, getPanelName(), getString("LastBootTime"), 2);
		addAttribute(tfa);
	}
	
	/**
	 * Decides whether the given attribute is shown for the selected card.
	 * @param attr the attribute to check
	 * @return true if the attribute can be displayed
	 */
	protected boolean isValidForDisplay(CZFWBaseAttribute attr)
	{
		// Templates show every attribute without any further checks.
		if (context.getSelection(0) instanceof CZFWTemplate)
		{
			return true;
		}
		// Any other selection must be a CZFWCard, or this cast throws.
		CZFWCard cardObj = (CZFWCard)context.getSelection(0);
		boolean isValid = true;
		
		// In DB-only mode, every attribute of a card is shown.
		if (!CZAAppController.IS_DB_ONLY)
		{
			boolean isSlotAttr = attr.getType().getAttrName().equals("slotIndex");
			
			String opStatus = cardObj.getOperationalStatusString();
			// A non-MPM card shows all attributes while Running or Loopback. Otherwise it hides
			// read-only pollable attributes, except slotIndex.
			isValid =
				opStatus.equals("Running") || opStatus.equals("Loopback") || (!attr.getAttributeAccess().isReadOnlyPollable())
				    || isSlotAttr;
			
			boolean isMPM = context.getSelection(0).getObjectType().equals("Mpm_Card");
			// For an Mpm_Card the earlier result is replaced, so only Active or Standby status
			// shows anything, slotIndex included. For a Running MPM card this returns false for
			// every attribute.
			if (isMPM)
			{
				// MPM fields are only shown when the card is Active or Standby
				isValid = opStatus.equals("Active") || opStatus.equals("Standby");
			}
		}
		
		return isValid;
	}
	
}
