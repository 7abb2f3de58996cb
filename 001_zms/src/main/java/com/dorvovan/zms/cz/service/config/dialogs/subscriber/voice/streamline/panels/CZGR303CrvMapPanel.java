/*
 * Builds a panel of three combo boxes for a GR-303 connection: an interface group, a starting CRV
 * index and a signal type. The interface-group entries come from the endpoint map given to the
 * constructor. Choosing a group fires propertyChange, which rebuilds the CRV choices from that
 * group's range string. After an add, retrieveCrvMap fetches a fresh endpoint map and rebuilds the
 * CRV choices for the current group. validateAttrs checks that enough CRVs remain from the chosen
 * start for the requested port count. setSpecialAttributeValues then copies the choices into
 * whichever data object vcType names.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.StringRangeParser;
import com.dorvovan.zms.cs.CsData.CSBulkEbsGr303SubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSBulkPotsGr303SubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSGr303CRVData;
import com.dorvovan.zms.cs.CsData.CSGr303EndPtMapData;
import com.dorvovan.zms.cs.CsData.CSGr303IgData;
import com.dorvovan.zms.cs.CsData.CSVoipToGr303CmdData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.wizard.CZEbsGr303VoiceWizardDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.wizard.CZPotsGr303ESAVoiceWizardDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.wizard.CZPotsGr303VoiceWizardDialog;
import com.dorvovan.zms.cz.service.config.utils.CZSGetDelegate;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Panel for selecting the GR-303 interface group, starting CRV index
 * and signal type of a GR-303 voice connection.
 */
public class CZGR303CrvMapPanel extends CZConfigPanel implements PropertyChangeListener
{
   /**
     * Constructor
     * 
     * @param CZFWPanelContainer - The panel's container
     * @param endptMap - the GR-303 endpoint map holding the interface groups and CRV ranges
     */
   public CZGR303CrvMapPanel(Map applicability, int iOperation, CZFWPanelContainer container, CSGr303EndPtMapData endptMap) 
   {
	   super("GR303CRVEndpoint", "properties.streamlineVoice", applicability, iOperation, container);
	   // The map must be stored before addTheAttributes, which reads it. The device field is also
	   // ready by now, because field initializers run after super(...) returns.
	   gr303EndptMap = endptMap;
	   addTheAttributes();
   }
   
   /**
    * a method of the property change listener
    * 
    */
   public void propertyChange(PropertyChangeEvent e)
   {
	   try {
		   // The new value is a position in igList, since the group combo is keyed by list index.
		   // Any exception leaves the previous CRV table in place.
		   int igPos = Integer.parseInt(e.getNewValue().toString());
		   availableCrvTable = updateCrvRange(igPos);
		   crvComboAttr.setMap(availableCrvTable, true);
	   } catch (Exception ex) {
	   }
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
	   CZFWAttributeLayout layout = (CZFWAttributeLayout) this.getLayout();
	   Hashtable ht = new Hashtable();
	   // The key of each combo entry is the entry's position in this list, so igList order must
	   // stay fixed for the life of the panel. Later code maps igAttr's value back through
	   // igList.get.
	   igList = gr303EndptMap.listGr303Ig();
	   for (int i=0; i<igList.size(); i++)
	   {
		   CSGr303IgData igData = (CSGr303IgData)igList.get(i);
		   ht.put(new Integer(i), igData.getName().getCurrentValue());
	   }
	   igAttr = new CZFWComboBoxAttribute(new ZInteger(""), new CZFWComboBox(ht, true), getPanelName(), getString("GR303InterfaceGroup"));
	   layout.addAttribute(igAttr.getAttributeLabel(), igAttr.getEditableComponent());
	   igAttr.getAttributeLabel().setIcon(null);
	   // Selects the first interface group. With no groups, igList.get(0) in the next call throws.
	   igAttr.setTypeValue("0");
	   igAttr.addPropertyChangeListener(this);
	   // Uses the two-argument overload because crvComboAttr is still null here, and the
	   // one-argument version calls methods on it.
	   availableCrvTable = updateCrvRange(0, true);
	   crvComboAttr = new CZFWComboBoxAttribute(new ZInteger("crvIndex"), new CZFWComboBox(availableCrvTable, true, true), getPanelName(), 
			   																							getString("StartingIndex"));
	   crvComboAttr.getAttributeLabel().setIcon(null);
	   addAttribute(crvComboAttr);
	   
	   // isEbsEndPt becomes true only for an EBS wizard on a card at 1.8 or later. POTS wizards
	   // never set it.
	   boolean ver_LT_1_8 = CZFWVersion.isCardSwVersion_LessThan_1_8(CZFWVersion.getDeviceVersion(device));
	   boolean isPotsEndPt = false;	   	   
	   if ( (getContainer() instanceof CZPotsGr303VoiceWizardDialog) || (getContainer() instanceof CZPotsGr303ESAVoiceWizardDialog) )
		   isPotsEndPt = true;
	   else if ( (getContainer() instanceof CZEbsGr303VoiceWizardDialog) )
		   isEbsEndPt = (!ver_LT_1_8)?true:false;
	   
	   // Signal types are keyed by code. POTS gets codes 2 and 3, plus 4 on 1.8 or later. An EBS
	   // endpoint gets only 5. Other containers get 2 and 3, plus 4 and 5 on 1.8 or later.
	   ht = new Hashtable();
	   if (isPotsEndPt)
	   {
		   ht.put(new Integer(2), getString("LoopStart"));
		   ht.put(new Integer(3), getString("GroundStart"));
		   if (!ver_LT_1_8)
			   ht.put(new Integer(4), getString("LoopReverseBattery"));
	   }
	   else if (isEbsEndPt)
	   {
		   ht.put(new Integer(5), getString("ElectronicBusinessSet"));		   
	   }
	   else
	   {
		   ht.put(new Integer(2), getString("LoopStart"));
		   ht.put(new Integer(3), getString("GroundStart"));
		   if (!ver_LT_1_8)
		   {
			   ht.put(new Integer(4), getString("LoopReverseBattery"));
			   ht.put(new Integer(5), getString("ElectronicBusinessSet"));		   
		   }
	   }
	   
	   CZFWComboBox cb = new CZFWComboBox(ht);
	   this.signalType = new CZFWComboBoxAttribute(new ZInteger("signalType"), cb, getPanelName(), getString("SignalType"));
	   signalType.getAttributeLabel().setIcon(null);
	   // An EBS endpoint gets no default, so its combo is left as built. All others start at code
	   // 2.
	   if (!isEbsEndPt)
		   this.signalType.setTypeValue(Integer.toString(2));
	   addAttribute(signalType);	   
   }
   
   /**
    * Adds the panel's tagged object types
    * 
    */
   protected void addPanelObjectTypes()
   {
	   addToPanelObjectTypes("Gr303CRV");
	   addToPanelObjectTypes("Gr303_Ig");
   }

   public boolean validateAttrs()
   {
	   boolean valid = super.validateAttrs();
	   
	   // Type 3 skips the CRV-count check and keeps only the base validation.
	   if (vcType == 3)
		   return valid;
	   
	   try
	   {
		   CSGr303IgData igData = (CSGr303IgData)igList.get(Integer.parseInt(igAttr.getValue()));
		   String crvRange = gr303EndptMap.getCrvRange(igData);
		   Integer startingCrv = new Integer(crvComboAttr.getValue());
		   if (crvRange != null)
		   {
			   Vector crvList = StringRangeParser.parseRange(crvRange);
			   int pos = crvList.indexOf(startingCrv);
			   // Counts the CRVs from the chosen start to the end of the parsed list. For example,
			   // with 10 entries and the start at position 7, 3 remain. This is computed before
			   // the -1 check, but it is used only when pos is valid.
			   int totalAvailableCrv = crvList.size() - pos;
			   int noOfPorts = ((Integer)this.getContainer().getDataForKey("NumberofPorts")).intValue();
			   if (pos == -1)
			   {
				   valid = false;
				   addErrorToList(getString("Invalid_Crv"));
			   }
			   else if (noOfPorts > totalAvailableCrv)
			   {
				   valid = false;
				   StringBuffer buf = new StringBuffer(80);
				   buf.append(getString("Number_of_Ports")).append(" (");
				   buf.append(noOfPorts).append(") ");
				   buf.append(getString("Number_of_Crv")).append(" (");
				   buf.append(totalAvailableCrv).append(") ");
				   buf.append(getString("UnSelect_Port")).append(" ");
				   buf.append(Math.abs(noOfPorts-totalAvailableCrv));
				   buf.append(" ").append(getString("Choose_Crv"));
				   addErrorToList(buf.toString());
			   }
		   }
	   }
	   catch (Exception e)
	   {
		   // Any parse, cast or lookup failure, such as a missing NumberofPorts value, marks the
		   // panel invalid without adding a message.
		   valid = false;
	   }
	   
	   return valid;
   }
   
   /**
    * Setting Gr303IgName and Gr303IgData values 
    * 
    * @param BaseData - the data object
    */
   public void setSpecialAttributeValues(BaseData dataObject)
   {
	   try {
		   // Type 3 builds a new CRV object under the chosen group's handle and puts it into the
		   // command data. It also sends the starting index as the only component. Types 6 and 13
		   // only store the start index and the group on the bulk data. Any other type writes
		   // nothing.
		   if (vcType == 3)
		   {
			   CSGr303CRVData crvData = new CSGr303CRVData();
			   crvData.createAllAttributes();
			   CSGr303IgData igData = (CSGr303IgData)igList.get(Integer.parseInt(igAttr.getValue()));
			   crvData.getEntityHandle().setParentHandle(igData.getEntityHandle());
			   crvData.setCrvIndex(Integer.parseInt(crvComboAttr.getValue()));
			   crvData.setIgName(igAttr.getComponentText());
			   crvData.setSignalType(Integer.parseInt(signalType.getType().getCurrentValueAsString()));
			   CSVoipToGr303CmdData cmdData = (CSVoipToGr303CmdData)dataObject;
			   crvData.getHandle().setGroupId(cmdData.getHandle().getGroup());
			   cmdData.setGr303Crv(crvData);
			   Vector crv = new Vector();
			   crv.add(Integer.valueOf(crvComboAttr.getValue()));
			   cmdData.setComponents(crv);
		   } 
		   else if (vcType == 6)
		   {
			   CSBulkPotsGr303SubVoiceConnData data = (CSBulkPotsGr303SubVoiceConnData)dataObject;
			   data.setStartingCrvIndex(Integer.parseInt(crvComboAttr.getValue()));
			   data.setGr303Ig((CSGr303IgData)igList.get(Integer.parseInt(igAttr.getValue())));
		   }
		   else if (vcType == 13)
		   {
			   CSBulkEbsGr303SubVoiceConnData data = (CSBulkEbsGr303SubVoiceConnData)dataObject;
			   data.setStartingCrvIndex(Integer.parseInt(crvComboAttr.getValue()));
			   data.setGr303Ig((CSGr303IgData)igList.get(Integer.parseInt(igAttr.getValue())));
		   }
	   } catch (Exception e)
	   {
	   }
   }
   
   public void processServerResponse(Hashtable requestData, String objectType)
   {
	   super.processServerResponse(requestData, objectType);
	   if (isEbsEndPt)
		   this.signalType.setTypeValue(Integer.toString(5));
	   else
		   this.signalType.setTypeValue(Integer.toString(2));
	   // After a server response, the signal type is reset to the EBS or default code, and the CRV
	   // choices are rebuilt for group position 0.
	   availableCrvTable = updateCrvRange(0);
	   crvComboAttr.setMap(availableCrvTable, true);
   }
   
   protected void addAttributes()
   {
   }
   
   public void setVoiceConnectionType(int i)
   {
	   // The value selects both the validation path and the data object setSpecialAttributeValues
	   // casts to. It defaults to 6.
	   vcType = i;
   }

   /**
    * Builds the table of available CRVs for the given interface group
    */
   private Hashtable updateCrvRange(int igPos, boolean aFlag)
   {
	   CSGr303IgData igData = (CSGr303IgData)igList.get(igPos);
	   Hashtable ht = new Hashtable();
	   String range = gr303EndptMap.getCrvRange(igData);
	   // The range string is split on commas, and each token is either one CRV or a low-high span.
	   // For example, "1-3,7" gives keys "1", "2", "3" and "7", each mapped to the same string.
	   // Repeated values collapse into one key.
	   StringTokenizer tokenizer = new StringTokenizer(range, ",");
	   String[] tokens = new String[tokenizer.countTokens()]; 
	   int i = 0;
	   while(tokenizer.hasMoreTokens())
	   {
		   tokens[i] = tokenizer.nextToken();
		   if (tokens[i].indexOf("-") > -1)
		   {
			   // The token is split at its first hyphen, and both ends are inclusive.
			   int token1 = Integer.parseInt(tokens[i].substring(0, tokens[i].indexOf("-")));
			   int token2 = Integer.parseInt(tokens[i].substring(tokens[i].indexOf("-")+1));
			   for (int j=token1; j<=token2; j++)
			   {
				   ht.put(Integer.toString(j), Integer.toString(j));
			   }
		   } else {
			   ht.put(tokens[i], tokens[i]);
		   }
		   i++;
	   }
	   revalidate();
	   return ht;
   } 
   
   /**
    * Update the CRV range in the combobox
    */
   private Hashtable updateCrvRange(int igPos)
   {
	   CSGr303IgData igData = (CSGr303IgData)igList.get(igPos);
	   Hashtable ht = new Hashtable();
	   String range = gr303EndptMap.getCrvRange(igData);
	   // Presets the starting index to the lowest CRV in the group's range.
	   crvComboAttr.setTypeValue(StringRangeParser.getMinValue(range) + "");
	   StringTokenizer tokenizer = new StringTokenizer(range, ",");
	   String[] tokens = new String[tokenizer.countTokens()]; 
	   int i = 0;
	   while(tokenizer.hasMoreTokens())
	   {
		   tokens[i] = tokenizer.nextToken();
		   if (tokens[i].indexOf("-") > -1)
		   {
			   int token1 = Integer.parseInt(tokens[i].substring(0, tokens[i].indexOf("-")));
			   int token2 = Integer.parseInt(tokens[i].substring(tokens[i].indexOf("-")+1));
			   for (int j=token1; j<=token2; j++)
			   {
				   ht.put(Integer.toString(j), Integer.toString(j));
			   }
		   } else {
			   ht.put(tokens[i], tokens[i]);
		   }
		   i++;
	   }
	   
	   crvComboAttr.setMap(availableCrvTable, true);
	   revalidate();
	   return ht;
   } 
   
   /**
    * Retrieves the CRV description object (Gr303CRVData) 
    * for the device item selected.
    */
   private void retrieveCrvMap()
   {
	   CZSGetDelegate delegate = new CZSGetDelegate(gr303EndptMap);
	   delegate.setRequestContainer(getContainer());
	   delegate.addNotificationListener(new CZFWNotifyListener()
	   {
		   public void notify(Object obj)
		   {
			   // A null result keeps the old map, but the CRV table is still rebuilt for the
			   // selected group from whichever map is held.
			   if (obj != null) 
				   gr303EndptMap = (CSGr303EndPtMapData)obj;
			   try {
				   availableCrvTable = updateCrvRange(Integer.parseInt(igAttr.getValue()));
				   crvComboAttr.setMap(availableCrvTable, true);
			   } catch (Exception e) {
			   }
		   }
	   }); 
	   // The listener above runs whenever the delegate delivers the result.
	   delegate.get();
   }   
   
   /**
    * Replaced by retrieveCrvMap when a non-null map arrives.
    */
   CSGr303EndPtMapData gr303EndptMap;
   CZFWComboBoxAttribute igAttr;
   CZFWComboBoxAttribute crvComboAttr;
   /**
    * Maps each CRV string to itself, and serves as the model of the CRV combo.
    */
   Hashtable availableCrvTable;
   int vcType = 6;
   /**
    * Filled once in addTheAttributes and not refreshed when the map is replaced.
    */
   Vector igList;
   CZFWBaseAttribute signalType;
   /**
    * Runs during construction, after the superclass constructor, so getContainer() returns the
    * container passed to super.
    */
   CZFWBaseObject device = getContainer().getContext().getFirst().getParent();
   boolean isEbsEndPt; 
}
