/*
 * Configuration panel that edits one card group entry of a device: its shelf index, slot index,
 * hold-active flag and weight. The shelf and slot must be set through setShelfId and setSlotId
 * before the superclass asks for a get request. Only when both are set does the panel issue a list
 * request, and that request's filter carries the two values. The handle is a card group entry
 * handle, parented to the device of the first selected object in the dialog's context, and it is
 * created once. The applicability table is built once from a fully populated CSCardGroupEntryData
 * and shared by all instances.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CardGroupEntryHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSCardGroupEntryData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerListConfigPanel;

import java.util.Hashtable;

public class CZSCardServicesRedundancyPanel extends CZPeerListConfigPanel
{
   /************************************************************************
    *
    * Public Methods
    *
    ************************************************************************/
   /**
    * Constructor
    */

   public CZSCardServicesRedundancyPanel(int op, CZFWPanelContainer container)
   {
      // getApplicability() is static because it runs inside the super call, before instance fields
      // exist.
      super(PANEL_NAME_KEY, "properties.card",
         getApplicability(), op, container);
      // Kept as a field, but the shown methods reach the container through getContainer() instead.
      this.container = container;
   }

   /**
    * Sets the shelf used to filter the list request.
    *
    * @param shelf The shelf index.
    */
   public void setShelfId(int shelf) {
      // Until this is called, shelfId stays -1 and no list request is made.
      shelfId = shelf;
   }

   /**
    * Sets the slot used to filter the list request.
    *
    * @param slot The slot index.
    */
   public void setSlotId(int slot) {
      // Same rule as setShelfId: -1 means unset, and no list request is made while it stays -1.
      slotId = slot;
   }




   /************************************************************************
    *
    * Protected overriden Methods
    *
    ************************************************************************/
   protected BaseHandle createHandle()
   {
      // Created only once; later selections in the dialog do not change the parent it was given.
      if (cardGroupEntryHandle == null) {
	 cardGroupEntryHandle = new CardGroupEntryHandle();

	 // Requires the container to be a CZFWBaseDialog, otherwise the cast fails, and the first
	 // selected object must have a Device ancestor whose handle is a DeviceHandle.
	 CZFWBaseObject obj =
	    ((CZFWBaseDialog)getContainer()).getContext().getSelection(0);

	 DeviceHandle pHandle =
	    (DeviceHandle)obj.getParentInstance("Device").getHandle();

	 cardGroupEntryHandle.setParentHandle(pHandle);
      }

      return cardGroupEntryHandle;
   }


   /**
    *  A basic implementation for returning data during tests for this panel.
    */
   protected BaseData createTestData()
   {
      return new CSCardGroupEntryData();
   }


   /////////////////////////////////////////////////////////////////////////
   //
   // All attribute objects must be added to the list in this method.
   // Note that the attribute object is distinct from the data object.
   //
   /////////////////////////////////////////////////////////////////////////
   protected void addAttributes()
   {
      CZFWTextAttribute ta;
      CZFWNumericTextField ntf;

      ntf = new CZFWNumericTextField(12, 32);
      // Shelf is bound as a ZString while slot below is a ZInteger; both use the same field
      // settings and the extra argument 1.
      ta = new CZFWTextAttribute(new ZString("shelfIndex"), ntf, 
	 getPanelName(),getDisplayString("Shelf"), 1);
      addAttribute(ta);

      ntf = new CZFWNumericTextField(12, 32);
      ta = new CZFWTextAttribute(new ZInteger("slotIndex"), ntf, 
	 getPanelName(),getDisplayString("Slot"), 1);
      addAttribute(ta);

      // Radio button values: 1 shows True and 2 shows False, the same codes the redundancy list
      // panel decodes for hold active.
      CZFWHashtable ht = new CZFWHashtable();

      ht.put(new Integer(2), getString(FALSE));
      ht.put(new Integer(1), getString(TRUE));

      CZFWRadioButtonGroup rg = new CZFWRadioButtonGroup(ht);
      CZFWRadioButtonGroupAttribute rga = new CZFWRadioButtonGroupAttribute(
	new ZString("holdActive"), rg, getPanelName(), getString(
           HOLDACTIVE_KEY));

      addAttribute(rga);

      // Weight codes 1 to 5 map to Never active, No preference, Slight, Medium and High
      // preference; a value outside this range has no entry.
      ht = new CZFWHashtable();
      
      ht.put(new Integer(1),
	 getString(NEVER_ACTIVE));
      ht.put(new Integer(2),
	 getString(NO_PREFERENCE));
      ht.put(new Integer(3),
	 getString(SLIGHT_PREFERENCE) );
      ht.put(new Integer(4),
	 getString(MEDIUM_PREFERENCE) );
      ht.put(new Integer(5),
	 getString(HIGH_PREFERENCE) );

      CZFWComboBox cb = new CZFWComboBox(ht);
      CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(
	new ZInteger("weight"), cb, getPanelName(),
	getString(WEIGHT_KEY));
      addAttribute(cba);
   }


    /////////////////////////////////////////////////////////////////////////
    //
    // Sends a list request once shelf and slot are set; no get request
    // element is returned.
    //
    /////////////////////////////////////////////////////////////////////////

    protected CZSServiceRequestElement createServiceRequestElementForGet()
    {
       // Example: shelf 3 with slot still -1 sends nothing, while shelf 3 and slot 7 sends a list
       // request. In both cases no get request element is returned.
       if (!((shelfId == -1)||(slotId == -1)))
	   makeListRequest();

       return null;
    }

    protected BaseFilter getFilterForListRequest() {
	// Starts from the superclass filter and adds the two ids as decimal strings; for example,
	// shelf 3 and slot 7 give "3" and "7", and an unset id would be sent as "-1".
	BaseFilter filter = super.getFilterForListRequest();
	filter.setQueryElement("shelfIndex", shelfId+"");
	filter.setQueryElement("slotIndex", slotId+"");

	return filter;
    }


    private static Hashtable getApplicability()
   {
      // Built on the first constructor call; createAllAttributes runs first so that makeAttrList
      // covers every attribute.
      if (APPLICABILITY == null)
      {
         CSCardGroupEntryData d = new CSCardGroupEntryData();
         d.createAllAttributes();
         APPLICABILITY = d.makeAttrList();
      }
      return APPLICABILITY;
   }




    /************************************************************************
     *
     * Private Instance Data
     *
     ************************************************************************/
    private CardGroupEntryHandle cardGroupEntryHandle;
    private CZFWPanelContainer container;
    /**
     * -1 marks an id that has not been set; createServiceRequestElementForGet checks for it.
     */
    private int slotId = -1;
    private int shelfId = -1;
    /**
     * A static cache shared by every instance of this panel.
     */
    private static Hashtable APPLICABILITY;

    /************************************************************************
     *
     * Constants
     *
     ************************************************************************/
    // Panel Name
    private static final String PANEL_NAME_KEY= "Redundancy";

    private static final String STATUS_KEY = "Status";

    private static final String SHELF_KEY = "Shelf";
    private static final String SLOT_KEY = "Slot";
    private static final String HOLDACTIVE_KEY = "HoldActive";
    private static final String WEIGHT_KEY = "Weight";
    private static final String NO_STATUS = "NoStatus";
    private static final String CARD_IS_ACTIVE = "CardIsActive";
    private static final String CARD_IS_STANDBY = "CardIsStandby";
    private static final String TRUE = "True";
    private static final String FALSE = "False";
    private static final String NO_PREFERENCE = "NoPreference";
    private static final String NEVER_ACTIVE = "NeverActive";
    private static final String SLIGHT_PREFERENCE = "SlightPreference";
    private static final String MEDIUM_PREFERENCE = "MediumPreference";
    private static final String HIGH_PREFERENCE = "HighPreference";
}
