/*
 * Builds the GM6400 card configuration panel: identity attributes from the superclass, then
 * location, shelf and slot indices, a model-type combo box and a slip-speed combo box.
 * processServerResponse copies server values into those attributes. For operation 1 it first
 * overwrites the three index entries in the request data with values taken from the selected
 * card's parent Location and Shelf handles and the card's slot. A static applicability table is
 * built lazily from a freshly created CSGM6400CardData.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.handles.LocationHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400CardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWLocation;
import com.dorvovan.zms.cz.framework.model.CZFWShelf;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class CZSGM6400CardConfigurationPanel extends CZSIdentityConfigPanel 
{
//- Constants	
	private static final String     PANEL_NAME_KEY = "GM6400_Configuration";
	private static Hashtable 		APPLICABILITY;
	
 	/**
 	 * Passes the caller's applicability map straight to the superclass; the resource key is given
 	 * before the panel name here, the reverse of the auxiliary constructor's order.
 	 */
 	public CZSGM6400CardConfigurationPanel (Map applicability, int op, CZFWPanelContainer container, CZFWContext context)
    {
       super("properties.gigaMux", PANEL_NAME_KEY, applicability, op, container, context, false, 3);
    }
     /**
      * Builds this panel as an auxiliary of another config panel rather than as a standalone
      * panel.
      */
     public CZSGM6400CardConfigurationPanel (CZAbstractObjectConfigPanel auxiliaryPanelTo)
    {
       super(PANEL_NAME_KEY, "properties.gigaMux", auxiliaryPanelTo);
    }

    /**
     * setDefaultPanelObjectType is called only after both object types have been registered.
     */
    protected void addPanelObjectTypes() 
	{
		addToPanelObjectTypes("GM6400_Card");
		addToPanelObjectTypes("Any_Card");
		setDefaultPanelObjectType();
    }
	
    protected void addAttributes ()
    {
        // The superclass attributes are added first, so the attributes below follow them in the
        // attribute list.
        super.addAttributes();

        context.getSelection(0).getObjectType().equals("GM6400Gnc_Card");
        context.getSelection(0).getObjectType().equals("GM6400Gmad_Card");
        
        CZFWNumericTextField ntf;	
    	CZFWTextAttribute tfa;
    	
        ntf = new CZFWNumericTextField(10,3);
		tfa = new CZFWTextAttribute(new ZInteger("cardLocationIndex"), 
								  ntf, getPanelName(), 
								  getString("LocationId"), 
								  1);
        // Each of the three index attributes has add set on its display mode.
        tfa.getDisplayMode().setAdd(true);
		addAttribute(tfa);
		
		
        ntf = new CZFWNumericTextField(10,3);
		tfa = new CZFWTextAttribute(new ZInteger("cardShelfIndex"), 
								  ntf, getPanelName(), 
								  getString("ShelfId"), 
								  1);
        tfa.getDisplayMode().setAdd(true);
		addAttribute(tfa);
			
		    ntf = new CZFWNumericTextField(10,3);
		tfa = new CZFWTextAttribute(new ZInteger("slotIndex"), 
								  ntf, getPanelName(), 
								  getString("SlotId"), 
								  1);
        tfa.getDisplayMode().setAdd(true);
		addAttribute(tfa);
        
		
		// Keys are the numeric model codes sent for cardDorvovanType and values are the localized
		// labels; each code must appear only once, because a repeated put replaces the earlier
		// label.
		HashMap hmap = new HashMap();

		hmap.put(new Integer(1), getString("GNC"));
		hmap.put(new Integer(28), getString("GMCR10G"));
		hmap.put(new Integer(29), getString("GMCRF10G"));
		hmap.put(new Integer(49), getString("GMDCM"));
		hmap.put(new Integer(13), getString("GMFTI"));
		hmap.put(new Integer(16), getString("GMMR2G5"));
		hmap.put(new Integer(15), getString("GMBP"));
		hmap.put(new Integer(9), getString("GMMD100"));
		hmap.put(new Integer(12), getString("GMRB"));
		hmap.put(new Integer(10), getString("GMEB"));
		hmap.put(new Integer(11), getString("GMER"));
		hmap.put(new Integer(34), getString("GMAD"));
		hmap.put(new Integer(14), getString("GMAD100"));
		hmap.put(new Integer(18), getString("FPMT"));
		hmap.put(new Integer(33), getString("GME1C"));
		hmap.put(new Integer(20), getString("SCF"));
		hmap.put(new Integer(6), getString("GMMD"));
		hmap.put(new Integer(27), getString("GMCR2G5"));
		hmap.put(new Integer(5), getString("GMOA"));
		hmap.put(new Integer(52), getString("GMCR10GL"));
		hmap.put(new Integer(53), getString("GMCRF10GL"));
		hmap.put(new Integer(30), getString("GMSMX2G5"));
		hmap.put(new Integer(56), getString("GMMR4"));
        hmap.put(new Integer(19), getString("GMOSC"));
        hmap.put(new Integer(51), getString("GMOSC100"));
        hmap.put(new Integer(57), getString("GMVGA"));
        hmap.put(new Integer(60), getString("GMROADM"));
        hmap.put(new Integer(48), getString("GMDPM"));
        hmap.put(new Integer(54), getString("GM10GE10G"));
        hmap.put(new Integer(47), getString("GM4GE2G5"));
        hmap.put(new Integer(61), getString("GMEI80"));


		// The combo box is built from the code-to-label map, while the attribute type is a ZString
		// named cardDorvovanType, unlike the ZInteger index attributes.
		CZFWComboBox cb = new CZFWComboBox(hmap); 
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZString("cardDorvovanType"),
															    cb, getPanelName(), getString("ModelType"), 1);
		cba.getDisplayMode().setAdd(true);
        addAttribute(cba);

       //Slip Speed Editable panel
        
        HashMap hmapSlip = new HashMap();


        // Slip speed uses its own small code table of 1, 2 and 3, kept separate from the
        // model-type map.
        hmapSlip.put(new Integer(1), getString("BAUD38000"));
        hmapSlip.put(new Integer(2), getString("BAUD9600"));
        hmapSlip.put(new Integer(3), getString("NA"));


        CZFWComboBox cbSlip = new CZFWComboBox(hmapSlip); 
        CZFWComboBoxAttribute cbaSlip = new CZFWComboBoxAttribute(new ZInteger("slipSpeed"),
                                                                cbSlip, getPanelName(), getString("SlipSpeed"), 2);
        // Unlike the four attributes above, slip speed has no setAdd(true) call and passes 2 as
        // its last constructor argument instead of 1.
        addAttribute(cbaSlip);
     
    }
    
    /**
     * Writes the values in requestData into the matching panel attributes. Each copied value's old
     * value is set to its current value, and the attribute's table row, if it has one, is marked
     * unchanged.
     */
    public void processServerResponse (Hashtable requestData, String objType)
    {
        CZFWBaseAttribute attr = null;
        ZAnyType type = null;

        // In operation 1 the index entries come from the selection's parent Location and Shelf
        // handles and the card's slot id, replacing whatever requestData held under those keys.
        if (getOp() == 1) 
        {
            // The casts assume the selection's parents are a CZFWLocation and a CZFWShelf with
            // LocationHandle and ShelfHandle handles; any other type throws ClassCastException.
            CZFWLocation location = (CZFWLocation)context.getSelection(0).getParentInstance("Location");
            int bayId = ((LocationHandle)location.getHandle()).getHandleId();

            CZFWShelf shelf = (CZFWShelf)context.getSelection(0).getParentInstance("Shelf");
            int shelfId = ((ShelfHandle)shelf.getHandle()).getHandleId();
            
            //put in data
            ZInteger i = new ZInteger("cardLocationIndex");
            i.setCurrentValue(bayId);
            requestData.put("cardLocationIndex", i);
            
            i = new ZInteger("cardShelfIndex");
            i.setCurrentValue(shelfId);
            requestData.put("cardShelfIndex", i);
            
            i = new ZInteger("slotIndex");
            i.setCurrentValue(((CZFWCard)context.getSelection(0)).getSlotId());
            requestData.put("slotIndex", i);
        }
        
		CZFWLog.level2Trace ("CZSGM6400CardConfigurationPanel - processServerResponse()");
        CZFWLog.level2Trace ("- Panel Name = "+getPanelName());
		for (int i = 0; i < attributes.size(); i++)
		{
			attr = (CZFWBaseAttribute)attributes.elementAt(i);
			boolean isCorrectZMSType = true;
			
			// If either objType or the attribute's ZMS object type is null, the attribute is
			// treated as matching.
			if(objType != null && attr.getZMSObjectType() != null)
				isCorrectZMSType = objType.equals(attr.getZMSObjectType());
				
			// Lookup is by attribute name, so an attribute with no entry in requestData keeps its
			// current type.
			type = (ZAnyType)requestData.get(attr.getType().getAttrName());
			if (type != null && isCorrectZMSType)
			{
				CZFWLog.level2Trace ("- Attribute = "+type.getAttrName()+" - Value = "+type.getCurrentValueAsString());
				CZFWLog.level3Trace ("- Type = "+type);
				// The received value becomes the old value, which makes it the baseline for the
				// next comparison.
				type.setOldValue(type.getCurrentValueAsString());
				attr.setType(type);
				if (attr.getTableRow() != null)
					attr.getTableRow().setChanged(false);
			}
		}
    }       

	
	/**
	 * Built on the first call and reused afterwards; it holds one entry, mapping the card data's
	 * handle type string to its attribute list.
	 */
	private static Hashtable getApplicability()
	{
		if (APPLICABILITY == null)
		{
			APPLICABILITY = new Hashtable();		
			CSGM6400CardData d = new CSGM6400CardData();
			d.createAllAttributes();
			APPLICABILITY.put(d.getHandle().getTypeAsString(), d.makeAttrList());
		}
		return APPLICABILITY;
	}
    
    /**
     * cardLocationIndex is always reported applicable; every other attribute is decided by the
     * superclass.
     */
    protected boolean isCsAttrApplicable (CZFWBaseAttribute attr)
    {
    	if (attr.getType().getAttrName().equals("cardLocationIndex"))
		{
			return true;
		}
		else
		{
			return super.isCsAttrApplicable(attr);
		}
    }    
}
