/*
 * Builds a configuration panel with three stacked rows: an admin status combo box, a radio group
 * that picks one or many VCLs per card, and a checkbox tree of cards and their physicals. The tree
 * panel and device are supplied by the constructor, and every query method walks the tree's
 * hierarchy to collect the user's choices. validateAttrs checks that at least one physical with a
 * selected D channel exists and stores the total under "NumberofPorts". The port-info queries
 * gather PotsAal2PortInfo entries per selected card slot. Changes to the radio group go to an
 * optional true/false listener.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CsContainer.PotsAal2PortInfo;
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
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.components.CZSIsdnTreeNode;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.components.CZSIsdnVoIPVoiceConnIsdnPhysCBoxTreePanel;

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
 *  A panel with the admin status attribute, the VCL mode selection
 *  and the ISDN physical checkbox tree.
 */
public class  CZSIsdnVoIPVoiceConnIsdnEndPointPanel extends CZConfigPanel
{

	public CZSIsdnVoIPVoiceConnIsdnEndPointPanel(Map applicability,  int op, CZFWPanelContainer container, CZFWBaseDevice device, CZFWCheckBoxNodeListener listener,CZFWTrueFalseListener trueFalseListener, boolean includeVCLPerCardAttrs)
	{
		// The tree must exist and includeVCLPerCardAttrs must be set before addTheAttributes runs,
		// because that method adds the tree to the layout and reads the flag to hide the radio
		// group.
		super("SelectIsdnPhysicals", "properties.streamlineVoice", applicability,  op,  container); 
 		
		this.includeVCLPerCardAttrs = includeVCLPerCardAttrs;
		cbtree = new CZSIsdnVoIPVoiceConnIsdnPhysCBoxTreePanel(container, device, listener); 
		this.trueFalseListener = trueFalseListener;
		addTheAttributes();
		// The device is stored after the layout is built; addTheAttributes does not read it, but
		// the selection queries later use it for their device-type checks.
		this.device = device;
		
	}	

	public CZSIsdnVoIPVoiceConnIsdnEndPointPanel(Map applicability,  int op, CZFWPanelContainer container, CZFWBaseDevice device, CZFWCheckBoxNodeListener listener)
	{
		// Passes no true/false listener and turns the VCL mode options off, so the radio group is
		// built but stays hidden.
		this(applicability, op, container, device, listener, null, false);
	}	
	
	/**
	 *  Constructor that also initializes the checkbox tree.
	 */
	public CZSIsdnVoIPVoiceConnIsdnEndPointPanel(Map applicability,  int op, CZFWPanelContainer container, CZFWBaseDevice device)
	{
		this(applicability, op, container, device, null);
		// Only this constructor initializes the tree; callers of the other two must do it
		// themselves if needed.
		cbtree.initialize();
	}
	
 

	/**
	 * Refreshes the checkbox tree after the attributes have been added.
	 */
	public void processPostAdd() 
	{
		// Refreshes the tree once the panel's attributes are in place, so it reflects the current
		// selection state.
		cbtree.refresh();
		
	}

	protected void addTheAttributes()
	{
		setLayout(new GridBagLayout());
		
		GridBagConstraints c = new GridBagConstraints();
		// A single GridBagConstraints is reused for all three rows, so settings such as gridwidth
		// carry over to later rows unless reset.
		c.anchor = GridBagConstraints.WEST;
		c.gridx = 0;
		c.gridy = 0;
		
		c.insets = new Insets(4, 2, 0, 4);
		
		
		Hashtable ht = new Hashtable();
		// Keys are the numeric admin status values: 1 means Enable and 2 means Disable.
		// getAdminStatus parses the selected key back into this int.
		ht.put(new Integer(2), getString("Disable"));
		ht.put(new Integer(1), getString("Enable"));
		
		adminStatusCb = new CZFWComboBox(ht);
		CZFWComboBoxAttribute adminStatuscba = new CZFWComboBoxAttribute( new ZInteger("adminStatus"), adminStatusCb, getPanelName(), getString("AdminStatus"));
		// Enable is the default selection.
		adminStatusCb.setValueAsSelected(Integer.toString(1));
		
		//Layout attributes
		JPanel admin = new JPanel();
		CZFWAttributeLayout layout = new CZFWAttributeLayout(admin);
		admin.setLayout(layout);
		CZFWLabel adminLabel = new CZFWLabel(getString("AdminStatus"),false);
		layout.addAttribute(adminLabel, adminStatuscba.getPanelComponent());
		
		addToAttributeList(adminStatuscba);
		
		add(admin, c);
		
 
		//for mode selection(vcl per card)
		CZFWHashtable map = new CZFWHashtable();
		// Key "1" selects one VCL per card and "2" selects many. The vclMode listener compares
		// against "1".
		map.put(Integer.toString(1), getString("oneVCLPerCardMode"));
		map.put(Integer.toString(2), getString("manyVCLsPerCardMode"));
		group = new CZFWRadioButtonGroup(map, CZFWRadioButtonGroup.Y_AXIS);
		group.setBorder(new EmptyBorder(0,0,0,0));
		group.setValueAsSelected("1");
		// When the mode options are not wanted, the group is still added to the layout but hidden,
		// so hideMode can never show it.
		if(!includeVCLPerCardAttrs)
			group.setVisible(false);
		
		
		c.gridx = 0;
		c.gridy ++;
		// The radio group spans two columns. Because c is not reset, the tree row below also spans
		// two.
		c.gridwidth = 2;
		Insets i = new Insets(14,2,0,4);
		c.insets = i;
		add(group, c);
		group.addAttributeChangeListener(new vclMode());
		
		
		//the ISDN PORT selection tree
		c.gridx = 0;
		c.gridy ++;		
		c.insets = new Insets(24, 0, 0, 4);
		add(cbtree, c);
		
		setMinimumSize(new Dimension(400,400));
		setPreferredSize(new Dimension(400,400)); 
		
	}
	
	
	public void hideMode(boolean hide)
	{
		// Has no effect unless the panel was built with the VCL mode options, so a hidden group
		// stays hidden.
		if(includeVCLPerCardAttrs)
			group.setVisible(!hide);
	}
	private class vclMode implements PropertyChangeListener
	{
		public void propertyChange(PropertyChangeEvent event)
		{		
			 // Selecting "1" (one VCL per card) reports true, and any other value reports false.
			 if(group.getSelectedValue().equals("1"))
			 {
			 	trueFalseListener.trueWasChosen();
			 }
			 else
			 {
 			 	trueFalseListener.falseWasChosen();
			 } 	
		}
	}
	
	
	public boolean displayIfNoAttributes()
	{
		// Keeps the panel shown even when it has no attributes in its list.
		return true;
	}
	
	
	/**
	 * Validates attributes to see that informations got completed or not
	 */
	public boolean validateAttrs()
	{
		// The physical selection check runs only after the superclass validation passes.
		boolean valid = super.validateAttrs();
		
		if (valid)
		{
			Hashtable list = getSelectedPhysicalLgIds();
			
			// The table is null when there is no tree or no card nodes. It is empty when cards
			// exist but none has a selected physical. Both cases are errors, and the port count is
			// stored as 0.
			if ( (list == null) || list.size() == 0)
			{
				valid = false;
				addErrorToList(getString("SelectIsdnPhysicalError"));
				setDataWithKey("NumberofPorts", new Integer(0));				
			}
			else
			{
				int noOfPorts = 0;
				for (Enumeration e = list.keys(); e.hasMoreElements() ;) 
				{ 
					// Each value is the vector of line group ids for one card. For example, cards
					// with 3 and 2 selected physicals give NumberofPorts = 3 + 2 = 5.
					noOfPorts+= ((Vector)list.get(e.nextElement())).size(); 
				}				
				setDataWithKey("NumberofPorts", new Integer(noOfPorts));
			}
		}
		return valid;
	}
	
	/**
	 * Returns all the physical interfaces that have been selected
	 *
	 * @return the list of selected physical line group ids
	 */
	private Hashtable getSelectedPhysicalLgIds()
	{

		Hashtable idlist = null;
		if (cbtree !=null)
		{
			CZFWHierarchy hierarchy = cbtree.getHierarchy();

			Vector cardlist = null;
			// For these device types the root node itself is treated as the only card; for other
			// devices the root's children are the cards.
			if (CZFWModelUtils.isZEdge(device.getData()) || TypeUtils.isZRG(device.getData()) || TypeUtils.isZEdge6200(device.getData()) || TypeUtils.isMalcRaptorXP(device.getData()))
				  {
				cardlist = new Vector();
				cardlist.add(cbtree.getRootNode());
			}

			else
				cardlist = hierarchy.getChildren(cbtree.getRootNode());

			if (cardlist != null && cardlist.size() > 0)
			{
				int count = cardlist.size();
				// The initial capacity is the card count and the load factor is 1.0, so the table
				// does not rehash while it holds up to one entry per card.
				idlist = new Hashtable(count, 1.0f);
				BaseData card = null;			//card data object
				CZFWCard czcard = null;			//card data emanation
				CZFWCheckBoxNode cardNode = null;
				Vector lgidList = null;
				Vector physicalList; 			//Array of Physical children
				for (int c = 0; c < count; c++)
				{
					cardNode = (CZFWCheckBoxNode) cardlist.elementAt(c);
					czcard = (CZFWCard) cardNode.getData();
					card = czcard.getData();
					// Only selected cards are examined. A card whose physicals yield no selected D
					// channel is left out of the table.
					if (cardNode.isSelected())
					{
						physicalList = hierarchy.getChildren(cardNode);
						if (null != physicalList)
						{
							lgidList = getSelectedPhysicals(physicalList);
							if (lgidList != null && lgidList.size() > 0)
							{
								// Keys are card handle ids, and values are the line group ids from
								// getSelectedPhysicals.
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

	public int getNumberSelectedCards()
	{
 		int count = 0;
		if (cbtree !=null)
		{
			CZFWHierarchy hierarchy = cbtree.getHierarchy();

			// Unlike getSelectedPhysicalLgIds, this always counts the root's children without a
			// device-type special case, and a card counts only if it is both selected and enabled.
			Vector cardlist = hierarchy.getChildren(cbtree.getRootNode());
			if(cardlist!=null)
			{
				for(int i=0;i<cardlist.size();i++)
				{
			 		CZFWCheckBoxNode cardNode = (CZFWCheckBoxNode)cardlist.get(i);
			 		if(cardNode.isSelected() && cardNode.isEnabled())
				 		count++;
				}
		 		return count;
			}
		}
		return count;
	}

	public Hashtable getSelectedCardsPortInfo()
	{
	 	Hashtable portsInfoTable = new Hashtable();
		if (cbtree !=null)
		{
			CZFWHierarchy hierarchy = cbtree.getHierarchy();

			Vector cardlist = hierarchy.getChildren(cbtree.getRootNode());

			//Gets the selected card list
			if(cardlist!=null)
			{
                for(int i=0;i<cardlist.size();i++)
				{
			 		CZFWCheckBoxNode cardNode = (CZFWCheckBoxNode)cardlist.get(i);
			 		// Only the selected flag is checked here, not enabled. The value for each slot
			 		// may be an empty vector if no port qualifies.
			 		if(cardNode.isSelected())
			 		{
			 			CZFWCard cardObj = (CZFWCard)cardNode.getData();
			 			portsInfoTable.put(new Integer(cardObj.getSlotId()), getSelectedPhysicalInfo(cardObj.getSlotId()));
			 		}
				}
 			 	return portsInfoTable;
			}
		}
		return portsInfoTable;
	}

	public Vector getSelectedPhysicalInfo(int slot)
	{
		Vector portInfoList = new Vector();
		if (cbtree !=null)
		{
			CZFWHierarchy hierarchy = cbtree.getHierarchy();

			Vector cardlist = null;
			if (CZFWModelUtils.isZEdge(device.getData()) || TypeUtils.isZRG(device.getData()) || TypeUtils.isZEdge6200(device.getData()) || TypeUtils.isMalcRaptorXP(device.getData()))
				  {
				cardlist = new Vector();
				cardlist.add(cbtree.getRootNode());
			}
			else
				cardlist = hierarchy.getChildren(cbtree.getRootNode());

			if (cardlist != null && cardlist.size() > 0)
			{
				int count = cardlist.size();
				CZFWCard czcard = null;			//card data emanation
				CZFWCheckBoxNode cardNode = null;
				Vector physicalList; 			//Array of Physical children
				for (int c = 0; c < count; c++)
				{
					cardNode = (CZFWCheckBoxNode) cardlist.elementAt(c);
					czcard = (CZFWCard) cardNode.getData();
					// Slot ids are matched against the slot argument. Setting c to count ends the
					// loop after the first match, so a duplicate slot is ignored. If no slot
					// matches, an empty vector is returned.
					if(czcard.getSlotId()==slot)
					{
						c=count;
						physicalList = getPortChildren(czcard);
						if (physicalList != null)
						{
							portInfoList= getInfoOfSelectedPhysicals(physicalList);
						}
					}
				}
				return portInfoList;
			}
		}
		return portInfoList;
	}

	private Vector getPortChildren(CZFWCard card)
	{
		Vector vec = new Vector();
		// depthFirstEnumeration walks the card's whole subtree in postorder, so the card's own
		// node comes last after all its descendants. The user object of each tree node is a
		// CZFWCheckBoxNode.
		DefaultMutableTreeNode node = cbtree.findTreeNode(card.getData());
		for (Enumeration e = node.depthFirstEnumeration(); e.hasMoreElements(); )
		{
			DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) e.nextElement();
			CZFWCheckBoxNode check = (CZFWCheckBoxNode) treeNode.getUserObject();
			vec.add(check);
		}
		return vec;
	}


	/**
	 * Get the ids of the selected physicals
	 *
	 * @param list nodes to be checked for selection
	 * @return the line group ids of the selected physicals, or null if none is selected
	 */
	private Vector getSelectedPhysicals(Vector list)
	{
		Vector idlist = null;
		CZSIsdnTreeNode physNode = null;
		CSPhysicalData physical = null;
		Integer lgid = null;
		int count = list.size();
		for (int i = 0; i < count; i++)
 		{
			physNode  = (CZSIsdnTreeNode) list.elementAt(i);
			// A physical qualifies only if its D channel is both enabled and selected; the node's
			// own checkbox state is not consulted.
			if(physNode.isDChannelEnabled() && physNode.isDChannelSelected())
			{
				CZFWBaseObject obj = (CZFWBaseObject) physNode.getData();
				physical = (CSPhysicalData) obj.getData();
				lgid = (Integer)physical.getLineGroupId().getCurrentVal();
				// The vector is created only on the first match, so the result is null when
				// nothing qualifies, which callers check for.
				if (null == idlist)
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
		Vector infoList =new Vector();
		CZFWCheckBoxNode physNode = null;
		CSPhysicalData physical = null;
		CZFWBaseObject obj = null;
		int count = list.size();
		for (int i = 0; i < count; i++)
		{
			physNode  = (CZFWCheckBoxNode) list.elementAt(i);
			// Because the list comes from a postorder walk, non-physical nodes such as the card
			// itself can appear in it.
			if (physNode.isSelected() && physNode.isEnabled())
			{
				obj = (CZFWBaseObject) physNode.getData();
				if( !(obj instanceof CZFWPhysical))
					return infoList;
				physical = (CSPhysicalData) obj.getData();
       			if(physical!=null)
				{
					// Each entry pairs the physical's current line group id with its current
					// ifType port id.
					PotsAal2PortInfo portInfo = new PotsAal2PortInfo(physical.getLineGroupId().getCurrentValue(), physical.getIfTypePortId().getCurrentValue());
					infoList.add(portInfo);
				}
			}
		}
		return infoList;
	}


	/**
	 * Attributes are built by addTheAttributes, which the constructor calls, so this override adds
	 * nothing.
	 */
	protected void addAttributes()
 	{
 	 
	}

	public CZSIsdnVoIPVoiceConnIsdnPhysCBoxTreePanel getCheckboxTreePanel()
	{
		return cbtree;
	}

	public int getAdminStatus() {
		// Returns 1 for Enable or 2 for Disable, matching the keys used to build the combo box.
		return Integer.parseInt(adminStatusCb.getSelectedValue());
	}
	
	//PRIVATE MEMBERS
	private CZSIsdnVoIPVoiceConnIsdnPhysCBoxTreePanel cbtree = null;
	/**
	 * Used only to choose how card nodes are located in the tree.
	 */
	private CZFWBaseDevice device;
	/**
	 * Null when built through the shorter constructors. Receives the VCL mode choice from vclMode.
	 */
	private CZFWTrueFalseListener trueFalseListener;
	private CZFWRadioButtonGroup group;
	
	/** this means
	 * we will provide the user the option to chose between creating only one VCL per pots card and a mode in which multiple
	 * VCLs (per discreet phone number) is created
	 */
	private boolean includeVCLPerCardAttrs = false;
 	private CZFWComboBox adminStatusCb;
}
