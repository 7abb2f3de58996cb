package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSBulkAal2IsdnSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSIsdnCidsPerVclMapData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CsContainer.BulkIsdnAal2VoiceInfoPerCard;
import com.dorvovan.zms.cs.CsData.CsContainer.IsdnAal2PortInfo;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNodeListener;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWTrueFalseListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.components.CZSIsdnPhysicalCheckBoxTreePanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.components.CZSIsdnTreeNode;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Class: CZSIsdnEndPointsPanel
 * This Class represents a panel allowing the user to select which ISDN
 * End Points they want to manage with the Streamline Voice service.
 */
public class CZSIsdnEndPointsPanel extends CZConfigPanel 
{  
	
   private CZFWTrueFalseListener trueFalseListener;

   /** 
    *  Constructor for ISDN End Points Panel 
    * @param applicability Hastable-key = String(attribute label), value = Integer. 
    * @param op Operation (add or modify)
    * @param panelContainer panel container (owns this panel)
    * @param device device whose physicals are shown
    * @param checkListener listen for checkbox selection changes on the tree
    * @param listener notified when the VCL mode changes (may be null)
    */
   public CZSIsdnEndPointsPanel             (Map                      applicability,
                                             int                      op,
                                             CZFWPanelContainer       panelContainer,
                                             CZFWBaseDevice           device,
                                             CZFWCheckBoxNodeListener checkListener,
											 CZFWTrueFalseListener    listener)
   {
      super("SelectIsdnPhysicals", "properties.streamlineVoice",
            applicability, op, panelContainer);

      cbtree = new CZSIsdnPhysicalCheckBoxTreePanel(
                           panelContainer, device, checkListener);
      
      // The listener must be assigned before addTheAttributes, which wires the mode radio group
      // that reads it.
      trueFalseListener = listener;
      // cbtree must already exist here, because addTheAttributes adds it to the layout.
      addTheAttributes();
      // device is set only after addTheAttributes, so nothing during layout setup may depend on
      // it.
      this.device = device;
   }    
   
   /** 
    *  Constructor for ISDN End Points Panel 
    * @param applicability Hastable-key = String(attribute label), value = Integer. 
    * @param op Operation (add or modify)
    * @param panelContainer panel container (owns this panel)
    * @param device device whose physicals are shown
    * @param checkListener listen for checkbox selection changes on the tree
    */
   public CZSIsdnEndPointsPanel             (Map                      applicability,
                                             int                      op,
                                             CZFWPanelContainer       panelContainer,
                                             CZFWBaseDevice           device,
                                             CZFWCheckBoxNodeListener checkListener)
   {
   	this(applicability, op, panelContainer, device, checkListener, null);
   }
   
   
   /** 
    *  Constructor for ISDN End Points Panel 
    * @param applicability Hastable-key = String(attribute label), value = Integer. 
    * @param op Operation (add or modify)
    * @param panelContainer panel container (owns this panel)
    * @param device device whose physicals are shown
    */
   public CZSIsdnEndPointsPanel             (Map                      applicability,
                                             int                      op,
                                             CZFWPanelContainer       panelContainer,
                                             CZFWBaseDevice           device)
   {
      this(applicability, op, panelContainer, device, null);    
      // Only this constructor initializes the tree. Callers that use the other constructors must
      // call cbtree.initialize themselves.
      cbtree.initialize();
   }

   /**
    * Method: processPostAdd
    * Refreshes the checkbox tree.
    */
   public void processPostAdd()
   {
      cbtree.refresh();
   }      
   
   /** Adds the attributes and components to this panel.
    *  Call addToAttriubteList() for each attribute.
    */
   protected void addTheAttributes()
   {
   	
      // layout 
      setLayout(new GridBagLayout());
      GridBagConstraints c = new GridBagConstraints();
      c.anchor = GridBagConstraints.WEST;
      c.gridx = 0;
      c.gridy = 0;
      c.insets = new Insets(4, 2, 0, 4);
      
      Hashtable ht = new Hashtable();
      // Admin status codes: 1 is shown as Enable and 2 as Disable.
      ht.put(new Integer(2), getString("Disable"));
      ht.put(new Integer(1), getString("Enable"));
      CZFWComboBox adminStatusCb = new CZFWComboBox(ht);
      CZFWComboBoxAttribute adminStatuscba = new CZFWComboBoxAttribute(new ZInteger("adminStatus"),
                                       adminStatusCb, getPanelName(),getString("AdminStatus"));
      
      JPanel admin = new JPanel();
      CZFWAttributeLayout layout = new CZFWAttributeLayout(admin);
      admin.setLayout(layout);
      CZFWLabel adminLabel = new CZFWLabel(getString("AdminStatus"),false);
      layout.addAttribute(adminLabel,adminStatuscba.getPanelComponent());
      addToAttributeList(adminStatuscba);
      add(admin,c);    
      
      //mode
      
      CZFWHashtable map = new CZFWHashtable();
  	  map.put(Integer.toString(1),getString("oneVCLPerCardMode"));
  	  map.put(Integer.toString(2),getString("manyVCLsPerCardMode"));
  	  group = new CZFWRadioButtonGroup(map, 
  	                          	CZFWRadioButtonGroup.Y_AXIS);
  	  
  	  group.setBorder(new EmptyBorder(0,0,0,0));
  	  // One VCL per card is the default mode. The listener is not notified of this initial value,
  	  // because it is added afterwards.
  	  group.setValueAsSelected("1");  
      
      c.gridx = 0;
      c.gridy ++;
      // The mode group and the tree below it span two columns. The tree inherits this gridwidth.
      c.gridwidth = 2;
      Insets i = new Insets(14, 2, 0, 4);
      c.insets = i;
      
      add(group, c);
  	  
  	  // Registered after the default is set, so trueFalseListener hears only changes the user
  	  // makes.
  	  group.addAttributeChangeListener(new vclMode());
	 //end mode      

      c.gridx = 0;
      c.gridy ++;
      i = new Insets(24, 0, 0, 4);
      c.insets = i;

      add(cbtree, c);

      setMinimumSize(new Dimension(400,400));
      setPreferredSize(new Dimension(400,400));
   }

   public void hideMode(boolean b)
   {
   	group.setVisible(!b);
   }

  private CZSIsdnPhysicalCheckBoxTreePanel cbtree = null;
  private CZFWRadioButtonGroup group;
  private CZFWBaseDevice device;


  /**
   * Reports the selected VCL mode: "1" (one VCL per card) is true, anything else false.
   */
  private class vclMode implements PropertyChangeListener {

	public void propertyChange(PropertyChangeEvent event) {
  	   // The listener is optional: the shorter constructors pass null, and in that case mode
  	   // changes are ignored.
  	   if (trueFalseListener == null)
  	      return;
  	    
  	   // "1" means one VCL per card, which reports true. "2" reports false.
  	   if(group.getSelectedValue().equals("1"))
  	   	  trueFalseListener.trueWasChosen();
  	   else
  	   	  trueFalseListener.falseWasChosen();
	}

  }


   
   /**
    * Method: displayIfNoAttributes
    * Determine if this panel should be displayed if no attributes are available
    *
    * By default all panels will not be displayed if no attributes are available
    *
    * @return true if the panel should be displayed even if no attributes are
    * available for the panel, false otherwise
    */
   public boolean displayIfNoAttributes()
   {
      // Always shown, so the tree is visible even when no attributes apply.
      return true;
   } 

   /** Method: validateAttrs
    * Validates the base attributes and checks that at least one
    * ISDN physical is selected.
    */
   public boolean validateAttrs()
   {
      boolean valid = super.validateAttrs();
      
      if (valid)
      {
         Hashtable list = getSelectedPhysicalLgIds();

         // At least one card must have at least one physical with a newly selected channel.
         if (list == null || list.size() == 0)
         {
            valid = false;
            addErrorToList(getString("SelectIsdnPhysicalError"));
         }
      }

      return valid;
   }

   /*
    * A ZEdge device has no card level in the tree, so the root node itself is treated as the
    * single card. Elsewhere the root's children are the cards.
    */
   private Vector getCardNodes(CZFWHierarchy hierarchy)
   {
      if(CZFWModelUtils.isZEdge(device.getData())) {
         Vector cardlist = new Vector();
         cardlist.add(cbtree.getRootNode());
         return cardlist;
      }
      return hierarchy.getChildren(cbtree.getRootNode());
   }

   /*
    * Returns a Hashtable of Vectors of Physicals(Line Group Ids).  
    * The key is the Handle Id of the selected
    * Card.
    * @return idlist Hashtable of Vectors of physicals 
   */
   private Hashtable getSelectedPhysicalLgIds()
   {
      Hashtable idlist = null;
      if (cbtree != null)
      {
         CZFWHierarchy hierarchy = cbtree.getHierarchy();
         Vector cardlist = getCardNodes(hierarchy);
         
         
         if (cardlist != null && cardlist.size() > 0)
         {
            int count = cardlist.size();
            // A load factor of 1.0 sizes the table for one entry per card without rehashing.
            idlist = new Hashtable(count, 1.0f);
            BaseData card = null;
            CZFWCard czcard = null;
            CZFWCheckBoxNode cardNode = null;
            CZFWCheckBoxNode physNode = null;
            CSPhysicalData physical = null;
            Vector lgidList = null;

            for (int c = 0; c < count; c++)
            {
               cardNode = (CZFWCheckBoxNode) cardlist.elementAt(c);
               czcard = (CZFWCard) cardNode.getData();
               card = czcard.getData();
                              
               // Unselected cards are skipped, and so is a selected card with no selected
               // physicals. As a result the table can be empty even when cards exist.
               if (cardNode.isSelected())
               {
                  Vector physicalList = hierarchy.getChildren(cardNode);
                  if (null != physicalList)
                  {
                     // Fill a Vector with selected physicals for the card
                     lgidList = getSelectedPhysicals(physicalList);
                     if (lgidList != null && lgidList.size() > 0)
                     {
                        // Keys are card handle ids, unlike getSelectedCardsPortInfo, which keys by
                        // slot.
                        Integer id = new Integer(card.getHandle().getHandleId());
                        idlist.put(id, lgidList);
                     }
                  }
               }
            }
         }
      }

      // Returns null when there is no tree or no card list. validateAttrs treats null and empty
      // the same way.
      return idlist;
   }

   /**
    *  Returns the number of cards selected to display
    */
   public int getNumberSelectedCards()
   {
      return getSelectedCardData().size();
   }
   
   /**
    *  Returns a vector of CSCardData for
    *  all the selected cards to display
    */
   public Vector getSelectedCardData()
   {
      Vector cards = new Vector();
      if (cbtree != null)
      {
         CZFWHierarchy hierarchy = cbtree.getHierarchy();
         Vector cardlist = getCardNodes(hierarchy);
         if (cardlist != null)
         {
            for (int i=0; i < cardlist.size(); i++)
            {
               CZFWCheckBoxNode cardNode = (CZFWCheckBoxNode) cardlist.get(i);
               if (cardNode.isSelected())
               {
                  cards.add( ((CZFWCard)cardNode.getData()).getData());
               }
            }
         }
      }
      
      return cards;
   }
   
   /**
    *  Returns a Hashtable of Vectors which contain physical
    * 	(line group id) information, keyed by the slot of each selected card.
    */
   public Hashtable getSelectedCardsPortInfo()
   {
      Hashtable portsInfoTable =  new Hashtable();
      if (cbtree != null)
      {
         CZFWHierarchy hierarchy = cbtree.getHierarchy();
         Vector cardlist = getCardNodes(hierarchy);
         if (cardlist != null)
         {
            for (int i=0; i < cardlist.size(); i++)
            {
               CZFWCheckBoxNode cardNode = (CZFWCheckBoxNode) cardlist.get(i);
               if (cardNode.isSelected())
               {
                  CZFWCard cardObj =  ((CZFWCard)cardNode.getData());
                  portsInfoTable.put (new Integer(cardObj.getSlotId()),
                     getSelectedPhysicalInfo(cardObj.getSlotId()));
               }
            }
         }
      }
      return portsInfoTable;
   }


   /*
    * Returns a Vector of physical information selected on the given slot.
    * @param slotId 
    * @return info of selected physicals (line group id, port)
   */
   public Vector getSelectedPhysicalInfo(int slotId)
   {
   	Vector portInfoList = new Vector();
   	 
   	if (cbtree != null)
      {
         CZFWHierarchy hierarchy = cbtree.getHierarchy();
         Vector cardlist = getCardNodes(hierarchy);
          
         if (cardlist != null && cardlist.size() > 0)
         {
            int count = cardlist.size();
            BaseData card = null;
            CZFWCard czcard = null;
            CZFWCheckBoxNode cardNode = null;

            for (int c = 0; c < count; c++)
            {
               cardNode = (CZFWCheckBoxNode) cardlist.elementAt(c);
               czcard = (CZFWCard) cardNode.getData();
               // Returns on the first card whose slot matches. An empty Vector means either no
               // matching slot or nothing selected on it.
               if (czcard.getSlotId() == slotId)
               {
                  Vector physicalList = getPortChildren(czcard);
                  if (physicalList != null)
                  {
                     // Fill a Vector with selected physicals for the card
                     portInfoList = getInfoOfSelectedPhysicals(physicalList);
                  }
                  return portInfoList;
               }   
            }
         }
      }
   	return portInfoList;
   }
   
   private Vector getPortChildren (CZFWCard card)
   {	
		Vector vec = new Vector();   	
   	
      // findTreeNode returns the node holding this card's data; the enumeration runs depth-first,
      // so the card's own user object is visited last, after all its descendants.
      DefaultMutableTreeNode node = cbtree.findTreeNode (card.getData());  	
      Enumeration e = node.depthFirstEnumeration();
   	 while (e.hasMoreElements())
    	 {
    	 	 DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode)e.nextElement();  
    	 	 vec.add (treeNode.getUserObject()); 	
    	 }
    	 return vec;    
   }      
   
   
  
   /**
    *  Fill a Vector with the selected physicals for the processed card
    *  and returned to caller.
    */
   private Vector getSelectedPhysicals (Vector list)
   {
      Vector idlist= null;
      CZSIsdnTreeNode physNode = null;
      CSPhysicalData physical = null;
      Integer lgid = null;
      int count = list.size();
      
      for (int i=0; i<count; i++)
      {
         // The list is assumed to hold only CZSIsdnTreeNode instances; any other node type fails
         // the cast.
         physNode = (CZSIsdnTreeNode) list.elementAt(i);
         
         if (physNode.isThereANewChannelSelected())
         {
            CZFWBaseObject obj = (CZFWBaseObject) physNode.getData(); 
           	physical = (CSPhysicalData)obj.getData();
            lgid = (Integer) physical.getLineGroupId().getCurrentVal();

            // The Vector is created lazily, so null is returned when nothing is selected. The
            // caller must check for null.
            if (null == idlist)
            {
               idlist = new Vector(count);
            }

            idlist.addElement(lgid);
         }
      }

      return idlist;
   }
   
   private Vector getInfoOfSelectedPhysicals (Vector list)
   {
   	Vector infoList = new Vector();
   	
   	CZSIsdnTreeNode physNode = null;
   	CSPhysicalData physical = null;  	
   	int count = list.size(); 	
   	for (int i=0; i<count; i++)
      {
      	physNode = (CZSIsdnTreeNode) list.elementAt(i);
      	// Only physicals with a newly selected channel produce an entry; the rest are skipped
      	// without adding anything to the list.
      	if (physNode.isThereANewChannelSelected())
         {               
         	CZFWBaseObject  obj = (CZFWBaseObject) physNode.getData();
         	// On the first selected node that is not a CZFWPhysical, the whole scan stops and
         	// returns what has been collected so far, so later physicals are not reported.
         	if (!(obj instanceof CZFWPhysical))
         		return infoList; 	
         		
       		physical = (CSPhysicalData)obj.getData();
       		if(physical != null)
          	{
          		IsdnAal2PortInfo portInfo = new IsdnAal2PortInfo(physical.getLineGroupId().getCurrentValue(),
          							                             physical.getIfTypePortId().getCurrentValue());
          							                             
          		if (physNode.isDChannelSelected())
              {
               // An enabled D channel is marked directly. Otherwise the AAL2 line group, VPI, VCI
               // and the B1/B2 CIDs are taken from the tree node instead.
               if (physNode.isDChannelEnabled())
               	portInfo.setDChannel();
               else 
               {
                  //D channel not enabled: take the AAL2 and cid information
                  //from the physNode
                  portInfo.setAal2LgId(physNode.getAal2LgId());
                  portInfo.setAal2Vci( physNode.getAal2Vci());
                  portInfo.setAal2Vpi( physNode.getAal2Vpi());

                  int dCid = physNode.getDCid();
                  // The B1 and B2 CIDs are both derived from the node's D channel CID through the
                  // CID-per-VCL map, so all three stay consistent on the same VCL.
                  portInfo.setB1Cid(CSIsdnCidsPerVclMapData.getB1GivenD(dCid));
                  portInfo.setB2Cid(CSIsdnCidsPerVclMapData.getB2GivenD(dCid));
               
               }
               
               // A B channel is added only when it is both enabled and selected. A selected but
               // disabled channel is dropped without notice.
               if (physNode.isB1ChannelEnabled() && physNode.isB1ChannelSelected())
                 portInfo.setB1Channel();
                  
               if (physNode.isB2ChannelEnabled() && physNode.isB2ChannelSelected())
                 portInfo.setB2Channel(); 
                  
              }   
                        
          	   // A port entry is added even when no channel flag was set on it, as long as its
          	   // physical data is present.
          	   infoList.add(portInfo);
         	} 
         } 
      }
        
      return infoList;
   }
   
   protected void addAttributes() {
   }
   
   
   public boolean hasOnlyBChannelsSelected()
   {
      Hashtable idlist = null;

      boolean hasDSelected = false;
      
      if (cbtree != null)
      {
         CZFWHierarchy hierarchy = cbtree.getHierarchy();
         // All descendants are scanned, both cards and physicals. Card nodes are skipped, and the
         // scan stops at the first enabled and selected D channel.
         Vector childList = hierarchy.getDescendants(cbtree.getRootNode());

         if (childList != null)
         {
            int count = childList.size();
            CZSIsdnTreeNode node = null;
            
            for (int c = 0; c < count; c++)
            {
               node = (CZSIsdnTreeNode) childList.elementAt(c);
               
               if(node.isCardNode())
                  continue;
               
               if(node.isDChannelEnabled() && node.isDChannelSelected())
               {
                  hasDSelected = true;
                  break;
               }
               
            }
         }
      }
      
      return !hasDSelected;
   } 
  
  /**
   *  Set attribute values that are an IsdnAal2 data member, like 
   *  IsdnRecords.  These values are used for Bulk cards only.
   */
  public void setSpecialAttributeValues(BaseData dataObject)
  {
  	// The bulk port table is filled only when no D channel is selected anywhere in the tree.
  	// Otherwise the data object is left unchanged.
  	if (!hasOnlyBChannelsSelected())
  	   return;
  	   
  	// The cast fails for any data object that is not CSBulkAal2IsdnSubVoiceConnData.
  	CSBulkAal2IsdnSubVoiceConnData data = (CSBulkAal2IsdnSubVoiceConnData)dataObject;
  	Hashtable dataPortTable = data.getIsdnPortList();
  	// does the data object have a table of ports yet?
  	// If so, keep it and add to it.
  	if (dataPortTable == null)
  	{
  	   dataPortTable = new Hashtable();
  	   data.setIsdnPortList(dataPortTable);
  	}
  	
  	Vector cards = getSelectedCardData();
  	for (int i=0; i<cards.size(); i++)
  	{
  	   CSCardData card = (CSCardData) cards.get(i);
  	   BulkIsdnAal2VoiceInfoPerCard cardInfo = new BulkIsdnAal2VoiceInfoPerCard();
  	   // Entries are keyed by slot index, so an entry already in the reused table for the same
  	   // slot is replaced. Entries for other slots are kept.
  	   dataPortTable.put(new Integer(card.getSlotIndex().getCurrentValue()), cardInfo);
  	   
  	   // portInfo for this card is a Vector of IsdnAal2PortInfo
  	   // for the physicals selected on the checkboxes above
  	   cardInfo.setIsdnPortList(getSelectedPhysicalInfo(card.getSlotIndex().getCurrentValue()));
  	}
  }
  
	/**
	 * @return Returns the cbtree.
	 */
	public CZSIsdnPhysicalCheckBoxTreePanel getCheckboxTreePanel() {
		return cbtree;
	}
	
}
