package com.dorvovan.zms.cz.service.config.dialogs.card.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.CardGroupHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSCardGroupData;
import com.dorvovan.zms.cs.CsData.CSCardGroupEntryData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.list.utils.CZSListRetriever;
import com.dorvovan.zms.cz.service.list.utils.CZSListRetrieverListener;

import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * This represents the list panel for Card Redundancy.
 */
 public class CZSCardRedundancyListPanel extends CZListConfigPanel
						implements CZSListRetrieverListener
{
   /**
     *Constructor
     *
     *@param tableType An integer specifying whether this is a configure or view table.
     *@param currentContext The current context
     *@param panelContainer The containing panel or dialog.
     *@param cData The card whose card group entries are listed.
     */

   public CZSCardRedundancyListPanel (int tableType, CZFWContext currentContext,
			CZFWPanelContainer panelContainer, CSCardData cData)
   {
      // The object type string must match getModelFactoryType().
      super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.card", tableType,
						"CardGroupEntry", currentContext, panelContainer);
      removeAddButton();
      removeDeleteButton();
      cardData = cData;
      // Starts the asynchronous lookup of the card group; the list request is only sent after
      // listReceived supplies its handle.
      getCardGroupKey();
   }

   /**
    * Returns the handle of the card group whose entries are listed.
    */
   protected BaseHandle getListRequestHandle()
   {
	  // Null until listReceived has stored the card group handle.
	  return cardGroupHandle;
   }


   /*
    *  Updates the data in a specific row.  The row index is based upon the order of
    *  objects in the model factory list.  The  may be a new object or an existing one.  The format of
    *  param data will be of the type returned using method getTableEntityClass().
    *  This method is called by updateList(List newData).  The base class does not contain any 
    *  intelligence on how to make this update so the subclass must include this information.
    *
    *@param row
    *@param data
    */
   public void modifyRow(int row, BaseData data)
   {
	  CSCardGroupEntryData grpEntry = (CSCardGroupEntryData) data;
	  // Column 0 shows shelf and slot joined by a dash, for example shelf 1 and slot name "3" give
	  // "1-3"; this must match createTableRowVector.
	  setValueAt(row, 0, grpEntry.getShelfIndex().getCurrentValueAsString()
								+ SHELF_SLOT_SEPARATOR + grpEntry.getSlotName());
	  setValueAt(row, 1, getWeightValue(grpEntry.getWeight().getCurrentValue()));
   }
	

   /**
    *
    * Converts a data list to a table row vector.  The dataList may be of many types in subclasses, so the
    * list conversion must be done in the subclass
    * 
    * Returns a vector representing the data list. This function needs to be overridden in subclass.
    * 
    * @param dataList - list to convert into a vector
    * @return Vector - containing the list converted
    */
   protected Vector createTableRowVector(Vector dataList)
   {
	  // Each row holds the same two columns, in the same order, as modifyRow writes.
	  Vector objects = new Vector(dataList.size());
	  for (int i = 0; i < dataList.size(); i++)
	  {
		 CSCardGroupEntryData grpEntry = (CSCardGroupEntryData) dataList.get(i);
		 Vector fields = 			
							 new Vector();
		 fields.add(grpEntry.getShelfIndex().getCurrentValueAsString()
								+ SHELF_SLOT_SEPARATOR + grpEntry.getSlotName());
		 fields.add(getWeightValue(grpEntry.getWeight().getCurrentValue()));
		 objects.add(fields);
	  }
	  return objects;
	}

	protected String getModelFactoryType()
	{
		return "CardGroupEntry";
	}

    /**
     * Load the table and model with needed headers.  The visible headers should be added here.
     */
    protected void addColumnsToTable()
    {
        // The header order sets column indexes 0 and 1 used by modifyRow and createTableRowVector.
        table.addColumn(getString(SHELF_KEY) + SHELF_SLOT_SEPARATOR + getString(SLOT_KEY), 0);
	table.addColumn(getString(WEIGHT_KEY), 1);
    }

   /////////////////////////////////////////////////////////////////////////
   //
   // Hold active value to be displayed for true/false values
   //
   /////////////////////////////////////////////////////////////////////////

   private String getHoldActiveValue(int holdActive)
   {
     // Maps 1 to True and 2 to False; any other value shows as an empty string.
     String holdActiveValue = "";
      if (holdActive == 2)
	holdActiveValue = getString(FALSE);
      else if (holdActive == 1)
	holdActiveValue = getString(TRUE);

     return holdActiveValue;
   }


   /////////////////////////////////////////////////////////////////////////
   //
   // Weight value to be displayed
   //
   /////////////////////////////////////////////////////////////////////////

   private String getWeightValue(int weight)
   {
     // Maps weights 1 to 5 to their labels; any other value shows as an empty string.
     String weightValue = "";
      if (weight == 2)
	weightValue = getString(NO_PREFERENCE);
      else if (weight == 1)
	      weightValue = getString(NEVER_ACTIVE);
	   else if (weight == 3)
		 weightValue = getString(SLIGHT_PREFERENCE);
	   else if (weight == 4)
		 weightValue = getString(MEDIUM_PREFERENCE);
	   else if (weight == 5)
		 weightValue = getString(HIGH_PREFERENCE);

     return weightValue;
   }


   /**
    * Sends a list request once the card group handle has been retrieved.
    *
    * @param requestType A byte, not used; a list request is always sent
    */
    public void makeServerRequest(byte requestType)
    {
	CZFWLog.level2Trace("CZSCardRedundancyListPanel - makeServerRequest(..)");
	// Does nothing until the card group handle is known; listReceived calls this again once it is.
	if (retrievedCardGroupHandle == true) {
	    // Set before sending so listReceived does not send a second request.
	    sentListRequest = true;
	    // The requestType passed in is ignored; a list request with code 94 is always sent.
	    super.makeServerRequest(ZMSRequestTypes.LIST);
	}
    }


    protected void getCardGroupKey() {
	CZSListRetriever listRetriever =
	    new CZSListRetriever(getContainer(),this);

	CZFWBaseObject obj =
	    ((CZBaseConfigDialog)getContainer()).getContext().getSelection(0);

	// The card group is looked up under the device that is the parent of the first selected
	// object.
	BaseHandle handle = obj.getParentInstance("Device").getHandle();


	BaseFilter filter = new BaseFilter();
	filter.setType("CardGroup");
	// Filters on the card group key of the card, so at most the one group of this card is expected
	// back.
	filter.setQueryElement("instanceKey",
			       cardData.getCardGroupKey().getCurrentValueAsString());
	listRetriever.list(handle, "CardGroup", filter);
    }

    /************************************************************************
     *
     * Interface CZSListRetrieverListener
     *
     ************************************************************************/
    /**
     * CZSListRetrieverListener.listReceived(..)
     */
    public void listReceived(String objectType, List list) {
	// A null list is ignored; the panel then never sends its list request.
	if (list == null)
	    return;

	if (objectType.equals("CardGroup")) {

	    // Anything other than exactly one match, including none or duplicates, shows an error and
	    // leaves the list request unsent.
	    if (!(list.size() == 1)) {
		CZFWOptionDialog.showError(new JFrame(),
				       CZRResBundle.getString(
							"com.dorvovan.zms.cz.service.config.",
							"properties.error","cardGroupNotFound"));
		return;
	    }

	    cardGroupData = (CSCardGroupData)list.get(0);
	    cardGroupHandle =
		(CardGroupHandle)cardGroupData.getHandle();

	    retrievedCardGroupHandle = true;

	    // Only requests if makeServerRequest was not already called after the handle arrived.
	    if (sentListRequest == false) {
		makeServerRequest(ZMSRequestTypes.LIST);
	    }
	}
    }


    /////////////////////////////////////////////////////////////////////////
    //
    // Data Members
    //
    /////////////////////////////////////////////////////////////////////////
    private CSCardGroupData cardGroupData = null;
    private CardGroupHandle cardGroupHandle = null;
    private CSCardData cardData = null;
    private boolean retrievedCardGroupHandle = false;
    private boolean sentListRequest = false;


    /////////////////////////////////////////////////////////////////////////
    //
    // Constants
    //
    /////////////////////////////////////////////////////////////////////////
    private static final String PANEL_NAME_KEY = "RedundantCards";
    private static final String SHELF_KEY = "Shelf";
    private static final String SLOT_KEY = "Slot";
    private static final String HOLDACTIVE_KEY = "HoldActive";
    private static final String WEIGHT_KEY = "Weight";
    private static final String TRUE = "True";
    private static final String FALSE = "False";
    private static final String NO_PREFERENCE = "NoPreference";
    private static final String NEVER_ACTIVE = "NeverActive";
    private static final String SLIGHT_PREFERENCE = "SlightPreference";
    private static final String MEDIUM_PREFERENCE = "MediumPreference";
    private static final String HIGH_PREFERENCE = "HighPreference";
    private static final String SHELF_SLOT_SEPARATOR = "-" ;

}
