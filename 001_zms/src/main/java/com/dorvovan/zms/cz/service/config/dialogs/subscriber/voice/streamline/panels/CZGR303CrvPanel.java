package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.Gr303EndPtMapHandle;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.StringRangeParser;
import com.dorvovan.zms.cs.CsData.CSBulkAal2Gr303SubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSGr303CRVData;
import com.dorvovan.zms.cs.CsData.CSGr303EndPtMapData;
import com.dorvovan.zms.cs.CsData.CSGr303IgData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWIntegerRangeTextField;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWMultiLineLabel;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWInterfaceGroup;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.components.CZInterfaceGroupSelectionField;
import com.dorvovan.zms.cz.service.config.utils.CZSGetDelegate;

import java.awt.Font;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * Panel for selecting the GR-303 interface group and the CRV
 * endpoints of a bulk AAL2 GR-303 subscriber voice connection.
 * 
 */
public class CZGR303CrvPanel extends CZConfigPanel implements CZEndpointRange, CZFWNotifyListener
{
   /**
     * Constructor
     * 
     * @param CZFWPanelContainer - The panel's container
     * @param device - the CZFWBaseDevice device whose interface groups are offered
     */
   public CZGR303CrvPanel(Map applicability, int iOperation, CZFWPanelContainer container, CZFWBaseDevice device) 
   {
	   super("GR303CRVEndpoint", "properties.streamlineVoice", applicability, iOperation, container);
	   this.device = device;
	   
	      // Set the panel's border to a titled line border
	   TitledBorder titleBorder = new TitledBorder(LineBorder.createGrayLineBorder(), getString("GR303CRVEndpoint"));
	   setBorder(titleBorder);

	   CZBaseConfigDialog dlg = (CZBaseConfigDialog)container.getParentDialog();
	   // The parent dialog's data must be a bulk AAL2 GR-303 connection, or this cast throws.
	   data = (CSBulkAal2Gr303SubVoiceConnData) dlg.getDialogData();

	   addTheAttributes();
	   // Fetches the endpoint map asynchronously; until it arrives igList is null and selecting a
	   // group shows no range.
	   retrieveCrvMap();

   }
   
   /**
    * used when an Ig is selected in the TreeSelectionDialog
    * 
    * @param obj the selected CZFWInterfaceGroup object
    */
   public void notify(Object obj)
   {
	   // when an Ig is selected, we set its name here
	   selectedIgName = ((CZFWInterfaceGroup)obj).getName();
	   
	   // Does nothing until both a group name and the interface group list from the server are
	   // available.
	   updateCrvRange();
	   
   }
   
   /**
    * a method called by the base dialog to retrieve the CRV map
    * 
    */
   public void processPostAdd()
   {
	   retrieveCrvMap();
   }
   
   /**
    * Adds all the relevant attributes.
    * 
    */
   protected void addTheAttributes()
   {
	   CSGr303CRVData crv = new CSGr303CRVData();
	   // The CRV data object is created only to read its type name for the tree selection
	   // attribute.
	   String crvType = crv.getHandle().getTypeAsString();
	   
	   CZFWAttributeLayout layout = (CZFWAttributeLayout) this.getLayout();
	   
	   
	   CZInterfaceGroupSelectionField igSelection = new CZInterfaceGroupSelectionField(getContainer().getParentDialog(), device, "GR303IG");
	   igSelection.addNotifyListener(this);
	   tree = new CZFWTreeSelectionTextAttribute(new ZString("igName"), igSelection, getPanelName(), getString("GR303InterfaceGroup"));
	   tree.setZMSObjectType(crvType);
	   layout.addAttribute(getString("GR303InterfaceGroup"),tree.getPanelComponent());
	   addToAttributeList(tree);
	   
	   crvLabel = new CZFWLabel(getString("StartingIndex"), false);
	   crvIndex = new CZFWIntegerRangeTextField(15, 50);
	   crvIndex.setAllowRange(false);
	   layout.addAttribute(crvLabel, crvIndex);

	   crvRangeLabel = new CZFWMultiLineLabel(33);
	   crvRangeLabel.setFont(new Font(crvRangeLabel.getFont().getFontName(), crvRangeLabel.getFont().getStyle(),
			   crvRangeLabel.getFont().getSize()- 1));

	   layout.addComponent(crvRangeLabel, 2);

   }
   
   /**
    * adds the following object categories: Gr303CRV, Gr303_Ig
    * 
    */
   protected void addPanelObjectTypes()
   {
	   addToPanelObjectTypes("Gr303CRV");
	   addToPanelObjectTypes("Gr303_Ig");
   }
   
   /**
    * updates the panel's attributes when new data is available from the CS
    */
   public void processServerResponse(Hashtable requestData, String objectType)
   {
	   super.processServerResponse(requestData, objectType);
   }
   
   /**
    * Validates the attribute values. Overridden from CZConfigPanel
    * to also validate the CRV index range.
    */
   public boolean validateAttrs()
   {
	   // The range check runs before the base validation so its error is added after the base
	   // errors.
	   boolean valid2 = crvIndex.validateRange();
	   
	   boolean valid = super.validateAttrs();
	   
	   if (!valid2) addErrorToList(crvIndex.getErrorString());
	   
	   return valid && valid2;
   }
   
   /**
    * Setting the Range values 
    * 
    * @param BaseData - the data object
    */
   public void setSpecialAttributeValues(BaseData dataObject)
   {
	   CSBulkAal2Gr303SubVoiceConnData data = (CSBulkAal2Gr303SubVoiceConnData) dataObject;
	   // Stores every number the field accepts, whether a single start index or a range when
	   // ranges are allowed.
	   data.setrvList(crvIndex.getNumbersInRange());
   }
   
   protected void addAttributes()
   {
   }

   /**
    * Update the CRV range in the label
    */
   private void updateCrvRange()
   {
	   if (selectedIgName == null)
		   return;
	   if (igList == null)
		   return;
	   
	   for (int i=0; i<igList.size(); i++)
	   {
		   CSGr303IgData igData = (CSGr303IgData)igList.get(i);
		   if (igData != null)
		   {
			   // Matches the group by name; the first match wins, and if none matches the label
			   // and index keep their old values.
			   if (selectedIgName.equals((igData.getName().getCurrentValueAsString())))
			   {
				   String range = gr303EndptMap.getCrvRange(igData);
				   crvRangeLabel.setText(getString("Available_Crv") + ":" + range);
				   // Suggests the lowest available CRV as the start index.
				   crvIndex.setText(StringRangeParser.getMinValue(range) + "");
				   break;
			   }
		   }
	   }
	   revalidate();
   } 
   
   /**
    * Retrieves the CRV description object (Gr303CRVData) 
    * for the device item selected.
    */
   private void retrieveCrvMap()
   {
	   CZSGetDelegate delegate;
	   // Reuses the stored map on later fetches; the first fetch builds its handle from the first
	   // selection's device and group, and with no selection the handle stays null.
	   if (gr303EndptMap != null)
		   delegate = new CZSGetDelegate(gr303EndptMap);
	   else 
	   {
		   Gr303EndPtMapHandle handle = null;
		   if (getContainer().getContext().getSelection(0) != null)
			   handle = new Gr303EndPtMapHandle((DeviceHandle)getContainer().getContext().getSelection(0).getInstance("Device").getHandle(),
					   														(getContainer().getContext().getSelection(0).getHandle().getGroup()));
		   delegate = new CZSGetDelegate(handle);
	   }
	   delegate.setRequestContainer(getContainer());
	   delegate.addNotificationListener(new CZFWNotifyListener()
	   {
		   public void notify(Object obj)
		   {
			   if (obj != null) 
			   {
				   gr303EndptMap = (CSGr303EndPtMapData)obj;
				   // Always true here because obj was non-null; a null reply leaves the earlier
				   // map and list in place.
				   if (gr303EndptMap != null)
				   {
					   igList = gr303EndptMap.listGr303Ig();
					   updateCrvRange();
				   }
				   else
					   igList = null;
			   }
		   }
	   }); 
	   delegate.get();
   } 
   
   /** 
    * Enables or disables entering a CRV range instead of a starting index
    */
   public void allowEndpointRange(boolean aFlag)
   {
	   // With ranges allowed the field takes a CRV range and the label says so; otherwise it takes
	   // only a starting index.
	   crvIndex.setAllowRange(aFlag);
	   if (aFlag)
		   crvLabel.setText(getString("GR303CRVRange") + ":");
	   else
		   crvLabel.setText(getString("StartingIndex") + ":");
   }
   
   CSGr303EndPtMapData gr303EndptMap = null;
   CSBulkAal2Gr303SubVoiceConnData data;
   CZFWBaseDevice device;
   CZFWInterfaceGroup interfaceGroup;
   CZFWTreeSelectionTextAttribute tree;
   CZFWIntegerRangeTextField crvIndex;
   CZFWLabel crvLabel;
   Vector igList;
   CZFWMultiLineLabel crvRangeLabel;
   String selectedIgName;
   private static final String CPATH_TITLE = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.baseconfigdialog", "SelectISDN_DS_CPATH");
}
