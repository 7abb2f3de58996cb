/*
 * Lays out an admin status combo box above a checkbox tree of cards and their ISDN physical ports,
 * and turns the tree's selection state into the values the dialog submits. Each selection query
 * starts from getCardNodes, which picks the card nodes according to the device type, then walks
 * each card's children for nodes with a newly selected channel. validateAttrs rejects an empty
 * selection and records the port count under NumberofPorts. setSpecialAttributeValues writes
 * per-slot port info into the connection data, but only when no enabled D channel is selected. The
 * device field must be set before any of these queries run, since getCardNodes reads it.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSBulkIsdnV52SubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CsContainer.BulkIsdnV52VoiceInfoPerCard;
import com.dorvovan.zms.cs.CsData.CsContainer.IsdnV52PortInfo;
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
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWTrueFalseListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.components.CZSIsdnTreeNode;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.components.CZSIsdnV52VoiceConnIsdnPhysCBoxTreePanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Keeps the checkbox tree as a child component and reads selection state from it on demand; no
 * selection is cached in the panel, so every getter reflects the tree at call time.
 */
public class CZSIsdnV52VoiceConnIsdnEndPointPanel extends CZConfigPanel
{
	/**
	 * The tree panel is built before addTheAttributes runs, because that method adds cbtree to
	 * this panel; device is assigned only afterwards, so layout code must not reach getCardNodes.
	 */
	public CZSIsdnV52VoiceConnIsdnEndPointPanel(
                                     Map applicability,
                                     int operation,
                                     CZFWPanelContainer dialog,
                                     CZFWBaseDevice device,
                                     CZFWCheckBoxNodeListener listener,
                                     CZFWTrueFalseListener l)
	{
		super("SelectIsdnPhysicals", "properties.streamlineVoice", applicability, operation, dialog);
		cbtree = new CZSIsdnV52VoiceConnIsdnPhysCBoxTreePanel(dialog, device, listener);
		trueFalseListener = l;
		addTheAttributes(); 
        this.device = device;
	}
	
	public CZSIsdnV52VoiceConnIsdnEndPointPanel(Map applicability,
			int operation, CZFWPanelContainer dialog, CZFWBaseDevice device,
			CZFWCheckBoxNodeListener listener)
	{
		this(applicability, operation, dialog, device, listener, null);
	}
	
	//need to initialize the tree for add
	public CZSIsdnV52VoiceConnIsdnEndPointPanel(Map applicability,
			int operation, CZFWPanelContainer dialog, CZFWBaseDevice device)
	{
		this(applicability, operation, dialog, device, null);
        // Only this constructor initializes the tree; the other two leave cbtree as the tree
        // panel's constructor built it.
        cbtree.initialize();
	}
	

	/**
	 * Delegates to the tree panel's refresh after an add; no state held by this panel is reset.
	 */
	public void processPostAdd()
	{
		cbtree.refresh();
	}

	/**
 	 * This method adds components to the panel.
 	 */
	protected void addTheAttributes()
	{
		setLayout(new GridBagLayout());				
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.gridx = 0;
		c.gridy = 0;
		c.insets = new Insets(4, 2, 0, 4);

        //add the admin status option
		Hashtable ht = new Hashtable();
		// The map keys are the adminStatus values held by the attribute: 1 for Enable, 2 for
		// Disable.
		ht.put(new Integer(2), getString("Disable"));
		ht.put(new Integer(1), getString("Enable"));

		//Add Combo Box of Admin statuses
		CZFWComboBox adminStatusCb = new CZFWComboBox(ht);

		// Bound to the adminStatus key, so once registered below the dialog reads and writes the
		// selected integer through this attribute.
		CZFWComboBoxAttribute adminStatuscba = new CZFWComboBoxAttribute(new ZInteger("adminStatus"),
																		 adminStatusCb,
																		 getPanelName(),
																		 getString("AdminStatus"));


        JPanel admin = new JPanel();
		CZFWAttributeLayout layout = new CZFWAttributeLayout(admin);
		admin.setLayout(layout);
		
        CZFWLabel adminLabel = new CZFWLabel(getString("AdminStatus"),false);
        layout.addAttribute(adminLabel,adminStatuscba.getPanelComponent());

        // register attributes with dialog
		addToAttributeList(adminStatuscba);

        // Row 0 holds the admin status block; the tree goes on the next row.
        add(admin, c);
			 		    
        // now add the cbox tree to this panel
		c.gridx = 0;
		c.gridy++;
		// A 24-pixel top inset separates the tree from the admin block.
		c.insets = new Insets(24, 0, 0, 4);
		add(cbtree, c);
		setMinimumSize(new Dimension(400, 400));
		setPreferredSize(new Dimension(400, 400));	    
	}      

	public boolean displayIfNoAttributes() 
	{
		return true;
	}
	
	//check if one or multiple ports are selected from the tree
	public boolean validateAttrs() 
	{		
        // The selection check runs only when the inherited attribute checks pass, so NumberofPorts
        // is left untouched when they fail.
        boolean valid = super.validateAttrs();
        if (valid) {
            // Null means no card nodes were found; an empty table means cards exist but none has a
            // newly selected channel.
            Hashtable list = getSelectedPhysicalLgIds();
		    if (list == null || list.size() == 0) {
                valid = false;
			    addErrorToList(getString("SelectIsdnPhysicalError"));
			    setDataWithKey("NumberofPorts", new Integer(0));
            } else {
                // Sums the sizes of all cards' line group id vectors; for example, cards with 3
                // and 2 selected ports store 5.
                int noOfPorts = 0;
                Enumeration e = list.keys();
                while (e.hasMoreElements()) {
                    noOfPorts += ((Vector) list.get(e.nextElement())).size();
                }
			    setDataWithKey("NumberofPorts", new Integer(noOfPorts));
            }
        }
        return valid;
	}

	// On a ZEdge device the root node itself is the card, so it is the only entry in the list;
	// elsewhere the root's children are the cards.
	private Vector getCardNodes(CZFWHierarchy hierarchy)
	{
		if (CZFWModelUtils.isZEdge(device.getData())) {
			Vector cardlist = new Vector();
			cardlist.add(cbtree.getRootNode());
			return cardlist;
		}
		return hierarchy.getChildren(cbtree.getRootNode());
	}

	//get selected physical lgIds of all the cards, returns null or an empty table if no physical is selected
	private Hashtable getSelectedPhysicalLgIds()
	{
		// Stays null when there is no tree or no card nodes.
		Hashtable idlist = null;
		if (cbtree != null) {
			CZFWHierarchy hierarchy = cbtree.getHierarchy();	   
			Vector cardlist = getCardNodes(hierarchy);
			     
			if (cardlist != null && cardlist.size() > 0) {
				int count = cardlist.size();
				// Capacity equals the card count with load factor 1, since there is at most one
				// entry per card.
				idlist = new Hashtable(count, 1f);
				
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
			 		// Unselected card nodes are skipped without looking at their children.
			 		if (cardNode.isSelected()) 
			 		{   
						Vector physicalList = hierarchy.getChildren(cardNode);
						if(null != physicalList)
						{
							lgidList = getSelectedPhysicals(physicalList);	    
				            // Cards with no newly selected channel get no entry, because
				            // getSelectedPhysicals returns null for them rather than an empty
				            // vector.
				            if (lgidList != null && lgidList.size() > 0) {
				            	//set the Hashtable with card's handle id as key 
				            	//and its selected physical lgIds as elements
				            	Integer id = new Integer(card.getHandle().getHandleId());
				                idlist.put(id, lgidList);
				            }
						}
			    	}
				}
				return idlist;				
			}
		}
		return idlist;
	}
	
	/**
	 * Counts selected card nodes, including ones whose ports have no newly selected channel.
	 */
	public int getNumberSelectedCards()
	{
		return getSelectedCardData().size();
	}
	
	/**
	 * Returns the model data of each selected card node in tree order; the result is empty when
	 * there is no tree.
	 */
	public Vector getSelectedCardData()
	{
			Vector cards = new Vector();
			if (cbtree != null) {
				CZFWHierarchy hierarchy = cbtree.getHierarchy();	   
				Vector cardlist = getCardNodes(hierarchy);
				
				if (cardlist != null) {
					for(int i =0; i < cardlist.size(); i++) {
						CZFWCheckBoxNode cardNode =  (CZFWCheckBoxNode)cardlist.get(i);
						if (cardNode.isSelected()){
							cards.add(((CZFWCard) cardNode.getData()).getData());
						}
					}
					return cards;				
				}
			}
			return cards;
	}
	
	public Hashtable getSelectedCardsPortInfo()
	{
		Hashtable portsInfoTable = new Hashtable(); 
		if (cbtree != null) {
			CZFWHierarchy hierarchy = cbtree.getHierarchy();	   
			// The table is keyed by slot id instead of handle id.
			Vector cardlist = getCardNodes(hierarchy);
			   
			if (cardlist != null) {
				for(int i =0; i < cardlist.size(); i++) {
					CZFWCheckBoxNode cardNode =  (CZFWCheckBoxNode)cardlist.get(i);
					if (cardNode.isSelected()) {
						CZFWCard cardObj = ((CZFWCard) cardNode.getData());
						// Each value comes from getSelectedPhysicalInfo, which walks the card list
						// again to find the card with this slot.
						portsInfoTable.put(new Integer(cardObj.getSlotId()), 
							getSelectedPhysicalInfo(cardObj.getSlotId())); 	
					}
				} 
				return portsInfoTable;
			}
		}
		return portsInfoTable;
	}
	
	/**
	 * Returns port info for the first card node whose slot id matches, or an empty vector when
	 * none matches; unlike the lgId lookup, it does not require the card node itself to be
	 * selected.
	 */
	public Vector getSelectedPhysicalInfo(int slot)
	{
		Vector portInfoList = new Vector();
		if (cbtree != null) {
			CZFWHierarchy hierarchy = cbtree.getHierarchy();	   
			Vector cardlist = getCardNodes(hierarchy);
			     
			if (cardlist != null && cardlist.size() > 0) {
				int count = cardlist.size();
				BaseData card = null;
				CZFWCard czcard = null;
				CZFWCheckBoxNode cardNode = null;
				for (int c = 0; c < count; c++) 
				{
					cardNode = (CZFWCheckBoxNode) cardlist.elementAt(c);
					czcard = (CZFWCard) cardNode.getData();
					if(czcard.getSlotId() == slot)
					{
						Vector physicalList = getPortChildren(czcard);
						if(null != physicalList)
						{
							portInfoList = getInfoOfSelectedPhysicals(physicalList);	    
						}
						break;
					}
				}
			}
		}
		return portInfoList;
	}
	
	/**
	 * DefaultMutableTreeNode.depthFirstEnumeration is postorder, so every descendant comes before
	 * the card's own node, which is last in the result.
	 */
	private Vector getPortChildren(CZFWCard card)
	{
		Vector vec = new Vector();
		DefaultMutableTreeNode node = cbtree.findTreeNode(card.getData());
		for(Enumeration e = node.depthFirstEnumeration(); e.hasMoreElements(); )
		{
			DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) e.nextElement();
            vec.add(treeNode.getUserObject());
		}
		return vec;
	}
	
	private Vector getSelectedPhysicals(Vector list)
	{
		Vector idlist = null;
		CZSIsdnTreeNode physNode = null;
		CSPhysicalData physical = null;
		Integer lgid = null;
		int count = list.size();
		for (int i = 0; i < count; i++) 
		{
			// Every element is cast to CZSIsdnTreeNode, so the list must hold only such nodes.
			physNode = ((CZSIsdnTreeNode)list.elementAt(i));
			if (physNode.isThereANewChannelSelected())
			{
				CZFWBaseObject obj = (CZFWBaseObject)physNode.getData();
				physical = (CSPhysicalData)(obj).getData();
				// The vector is created only on the first match, so a list with no newly selected
				// channel yields null, not an empty vector.
				lgid = (Integer)physical.getLineGroupId().getCurrentVal();
				if (idlist == null) 
				{
					idlist = new Vector(count);
				}
				idlist.addElement(lgid);
			}
		} 
		return idlist;
	}

	private Vector getInfoOfSelectedPhysicals(Vector list)
	{
		Vector infoList = new Vector();
		CZSIsdnTreeNode physNode = null;
		CSPhysicalData physical = null;
		int count = list.size();
		for (int i = 0; i < count; i++) 
		{
			physNode = ((CZSIsdnTreeNode)list.elementAt(i));
			if (physNode.isThereANewChannelSelected())
			{
				CZFWBaseObject obj = (CZFWBaseObject)physNode.getData();
				// A selected node whose data is not a CZFWPhysical ends the scan; in the postorder
				// list from getPortChildren the card's own node comes last, so the ports before it
				// are already gathered.
				if(!(obj instanceof CZFWPhysical)) return infoList;
				physical = (CSPhysicalData)(obj).getData();
				if(physical != null)
				{
    			 	// Each entry starts from the port's line group id and interface port id;
    			 	// channel flags and user port details are then added from the tree node.
    			 	IsdnV52PortInfo portInfo = new IsdnV52PortInfo(
    			 		physical.getLineGroupId().getCurrentValue(), 
    			 		physical.getIfTypePortId().getCurrentValue());
    			 	if(physNode.isDChannelSelected())
    			 	{
    			 		// An enabled D channel is only flagged; otherwise the user port, IG name
    			 		// and subport handle id are copied from the node.
    			 		if (physNode.isDChannelEnabled()) 
    			 		{
	    			 		portInfo.setDChannel();
	    			 	} else
	    			 	{
	    			 		portInfo.setUserport(physNode.getUserport());
	    			 		portInfo.setIgName(physNode.getIGName());			
			    			portInfo.setSubPortHandleId(physNode.getSubPortHandleId());		    			 	
	    			 		int dCid = physNode.getDCid();
	    			 	}
	    			 	if (physNode.isB1ChannelEnabled()) 
	    			 	{
	    			 		if(physNode.isB1ChannelSelected())
	    			 		{
	    			 			portInfo.setB1Channel();
	    			 		}
	    			 	}
	    			 	if (physNode.isB2ChannelEnabled()) 
	    			 	{
	    			 		if(physNode.isB2ChannelSelected())
	    			 		{
	    			 			portInfo.setB2Channel();
		    			 	}
	    			 	}
	    			 	
	    			 }
	    			 infoList.add(portInfo);
    		 	}
			}
		} 
		return infoList;
	}


	protected void addAttributes() { }


	public CZSIsdnV52VoiceConnIsdnPhysCBoxTreePanel getCheckboxTreePanel()
	{
		return cbtree;
	}
	
	
	/**
	 * Returns false as soon as one non-card node has an enabled and selected D channel; with no
	 * tree or no such node it returns true.
	 */
	public boolean hasOnlyBChannelsSelected(){

		Hashtable idlist = null;
		boolean hasDSelected = false;
		if (cbtree != null) {
			CZFWHierarchy hierarchy = cbtree.getHierarchy();	   
			Vector childList = hierarchy.getDescendants( cbtree.getRootNode() );		   
			   
			if (childList != null) {
				int count = childList.size();
				CZSIsdnTreeNode node = null;
				
				for (int c = 0; c < count; c++) {
					node=  (CZSIsdnTreeNode) childList.elementAt(c);
					if( !node.isCardNode() ){
						if ( node.isDChannelEnabled()) {
							if (node.isDChannelSelected()){
								hasDSelected = true;
								break;
							}
						}
					}
				}
			}
			
		}
		return !hasDSelected;
		
	}

	public void setSpecialAttributeValues(BaseData dataObject)
	{
		// Leaves the data object unchanged when any enabled D channel is selected.
		if(! hasOnlyBChannelsSelected())return;
	
		
		CSBulkIsdnV52SubVoiceConnData data = (CSBulkIsdnV52SubVoiceConnData)dataObject;
		Hashtable dataPortTable = data.getIsdnPortList();
		// Creates and attaches the table when the data object has none, so the entries put below
		// land in the object.
		if(dataPortTable == null)
		{
			dataPortTable = new Hashtable();
			data.setIsdnPortList(dataPortTable);
		}
		
		Vector cards = getSelectedCardData();
		for(int i = 0; i < cards.size(); i++)
		{
			CSCardData card = (CSCardData)cards.get(i);
			BulkIsdnV52VoiceInfoPerCard cardInfo = new BulkIsdnV52VoiceInfoPerCard();
			// Each selected card's slot index key gets a fresh per-card entry, replacing any
			// earlier one for that slot; the entry is filled after insertion, which works because
			// the table holds the same object.
			dataPortTable.put(new Integer(card.getSlotIndex().getCurrentValue()), cardInfo);
			cardInfo.setIsdnPortList(getSelectedPhysicalInfo(card.getSlotIndex().getCurrentValue()));
		}
		
	}

  
	// Attributes
    private CZSIsdnV52VoiceConnIsdnPhysCBoxTreePanel cbtree = null;
    
    /**
     * Read by getCardNodes to decide whether the root node or its children are the card nodes.
     */
    private CZFWBaseDevice device;
    
    private CZFWTrueFalseListener trueFalseListener;
	
	private CZFWRadioButtonGroup group; 

}
