/*
 * Builds a check-box tree of a device's cards and their physical ports, filled in from list
 * replies. listReceived handles every reply. A card reply is sorted by slot and added under the
 * root node, then getPhysicalsFromCards issues one physical-list request per enabled card and
 * raises the shared counter for each. Each physical reply lowers the counter and adds port nodes
 * under the matching card. Loading ends with initComplete once the counter reaches zero and
 * expandedOLTs is empty. findTreeNode matches tree nodes to data by handle and backs the lookup
 * methods.
 */
package com.dorvovan.zms.cz.framework.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSImaPhysicalGroupData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CST1ATMPhysicalData;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWBasePhysical;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.CZFWDevice;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.framework.model.CZFWPhysicalContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;

import java.awt.Dimension;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

public class CZFWPhysicalCheckBoxTreePanel extends CZFWCheckBoxTreePanel
{
	public CZFWPhysicalCheckBoxTreePanel(CZFWComponentContainer container, String name)
	{
		this(container, name, false);
	}     

	public CZFWPhysicalCheckBoxTreePanel(CZFWComponentContainer container, String name, boolean hasDuplicateTreeNode)
	{
		super(container, name, hasDuplicateTreeNode);
	}

	public void initialize()
	{
		setMinDimension(new Dimension(300, 200));
		setPrefDimension(new Dimension(300, 300));

		super.initialize();		
	}
	
	/**
	 * Returns false when no tree node carries a handle equal to phys's handle.
	 */
	public boolean isSelected(BaseData phys)
	{
		boolean selected = false;

		DefaultMutableTreeNode node = findTreeNode(phys);
		if (node != null)
		{
			CZFWCheckBoxNode check = (CZFWCheckBoxNode) node.getUserObject();
			selected = check.isSelected();
		}

		return selected;
	}    
        
    /**
     * Precondition: the card must already be in the tree. depthFirstEnumeration is postorder and
     * includes the card's own node, so the card's check box is the last element, after all its
     * descendants.
     */
    protected Vector getPortChildren(CSCardData card)
    {
        Vector vec = new Vector();
      
        DefaultMutableTreeNode node = findTreeNode(card);
        Enumeration e = node.depthFirstEnumeration();
        
        while (e.hasMoreElements())
        {
            DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) e.nextElement();
            CZFWCheckBoxNode check = (CZFWCheckBoxNode) treeNode.getUserObject();
            vec.add(check);
        }
    
        return vec;
    }      
    
	/**
	 * Walks the whole tree in preorder and stops at the first node whose model object wraps data
	 * with a handle equal to data's handle. Nodes whose user data is not a CZFWBaseObject are
	 * skipped.
	 */
	public DefaultMutableTreeNode findTreeNode(BaseData data)
	{
		boolean found = false;
		DefaultMutableTreeNode treeNode = null;

		Enumeration enumer = getScrollableTree().getRootNode().preorderEnumeration();

		while (enumer.hasMoreElements() && !found)
		{
			treeNode = (DefaultMutableTreeNode) enumer.nextElement();
			CZFWCheckBoxNode node = (CZFWCheckBoxNode) treeNode.getUserObject();

			if (node.getData() instanceof CZFWBaseObject)
			{
				if (((CZFWBaseObject)(node.getData())).getData().getHandle().equals(data.getHandle()))
					found = true;
			}
		}

		// When nothing matches, this returns null.
		return found ? treeNode : null;
	}

	protected void listReceived(String objName, List listDate)
	{
		if (hierarchy != null && listDate != null && listDate.size() > 0)
		{
			// The incoming objName is replaced by the super type of the first element, so the
			// whole list is treated as one kind, either cards or physicals.
			objName = ((BaseData) listDate.get(0)).getHandle().getSuperType();

			if (objName.equals("Card"))
			{
				// Reorder the list by slot index
				Hashtable cardhash = new Hashtable();

				// Keys by slot index, so two cards reporting the same slot keep only the later
				// one. For slots 5, 1, 3, the TreeSet yields 1, 3, 5 and newList follows that
				// order.
				for (int i=0; i<listDate.size(); i++)
				{
					CSCardData card = (CSCardData) listDate.get(i);

					cardhash.put(new Integer(card.getSlotIndex().getCurrentValue()), card);
				}

				Vector newList = new Vector();
				TreeSet sorted = new TreeSet( cardhash.keySet());
				Iterator it = sorted.iterator();                
				while( it.hasNext() )
					newList.add( cardhash.get(it.next()));
					
				// Cards must be in the tree first, because getPhysicalsFromCards reads the root's
				// children to decide which requests to send.
				handleCardListReceived(newList);
                
				getPhysicalsFromCards();
			}
			else
			{
				handlePhysicalListRetrieved(listDate);
                
				// Each physical reply pays back one increaseCounter from getPhysicalsFromCards.
				// Init completes only when every request has been answered and no entries remain
				// in expandedOLTs.
				decreaseCounter();
                
				if (counter <= 0 && expandedOLTs.size() == 0)
					initComplete();
			}
		}
		else
		{
			// An empty or unusable reply still counts as answered and may complete init.
			decreaseCounter();

			if (counter <= 0 && expandedOLTs.size() == 0)
				initComplete();
		}
	}

	/**
	 * Intentionally empty hook; list replies are routed through listReceived instead.
	 */
	protected void handleListReceived(String objType, List listData)
	{
		
	}

	protected void handleCardListReceived(List cardList)
	{
		// The device model and card container serve only to build CZFWCard models for the nodes.
		CZFWDevice devObj = new CZFWDevice(device, null);
		CZFWCardContainer container = new CZFWCardContainer(devObj);
		int count = cardList.size();
		
		for (int i=0; i<count; i++)
		{
			BaseData data = (BaseData)cardList.get(i);
		
			if (! isApplicable(data)) continue;
				
			BaseHandle handle = data.getHandle();

			CZFWCard card = (CZFWCard)container.createInstance(data, handle.getHandleId());
			CZFWCheckBoxNode node = new CZFWCheckBoxNode(card.getName(), card);
			
			// Cards start unchecked; their enabled state is what getPhysicalsFromCards later
			// checks.
			node.setSelected(false);
			hierarchy.addChild(rootNode, node);
		}
	}

	/**
	 * The parent card and port container are resolved once, from the first applicable entry, so
	 * all physicals in one reply go under the same card node.
	 */
	protected void handlePhysicalListRetrieved(List listData)
	{
		CZFWCheckBoxNode parent = null;
		CZFWPhysicalContainer container = null;		
		int count = listData.size();
		Vector portList = new Vector(count);
		
		for (int i=0; i<count; i++)
		{
			BaseData data = (BaseData)listData.get(i);
			boolean foundMember = false;
			
			if (! isApplicable(data)) continue;

			//IMA group ports need to be handled specially here
			if( (data instanceof CSImaPhysicalGroupData))
			{
				//get the line group id of this group
				CSPhysicalData phyData1 = (CSImaPhysicalGroupData)data;
				// Every list entry is cast to CSPhysicalData here. A group with line group id 2 is
				// kept if some T1 ATM entry also has id 2; it is skipped if the T1 ATM entries
				// have only id 1.
				int lgId1 = phyData1.getLineGroupId().getCurrentValue();
				
				//check to see if there is at least one T1 ATM port that is a member of this group 
				int subCount = listData.size();
				
				for (int j=0; j<subCount; j++)
				{
					CSPhysicalData phyData2 = (CSPhysicalData)listData.get(j);
					
					if( (phyData2 instanceof CST1ATMPhysicalData))
					{
						int lgId2 = phyData2.getLineGroupId().getCurrentValue();
						
						if( lgId1 == lgId2)
						{	
							foundMember = true;
							break;
						}
					}
				}
				
				//if there is no member within this group, then don't add it
				if (!foundMember) 
					continue;	
			}
			
			PhysicalHandle handle = (PhysicalHandle)data.getHandle();

			// On non-CPE, non-1U devices the card is located by the physical's handle. Otherwise
			// the first child of the hierarchy root is the parent.
			if (null == parent)
			{				
		        //For CPE and 1U products, put all physicals under the first child of the hierarchy root
		        if ((!TypeUtils.isCPE(device)) && (!TypeUtils.is1UProduct(device)))
		        {
					//Physicals are under card
					Vector cardList = hierarchy.getChildren(rootNode);
					parent = getParentNode(cardList, handle);
		        }
		        else
		        {
		        	Vector vec = hierarchy.getChildren(CZFWHierarchy.root);
		        	parent = (CZFWCheckBoxNode)vec.get(0);
		        }
				
				
				CZFWCard card = (CZFWCard)parent.getData();

				CZFWModelFactory factory = new CZFWModelFactory();

				// The factory may supply a container specific to the port type; the generic
				// CZFWPhysicalContainer is the fallback when it returns null.
				container = (CZFWPhysicalContainer) factory.createContainer(handle.getTypeAsString(), card);

				if (null == container) container = new CZFWPhysicalContainer(card);
			}

			portList.addElement(data);
		}

		if (container != null)
		{
			// Turns the raw data in portList into physical model objects, and the result replaces
			// portList.
			portList = container.getNewInstances(portList);

			// update the port instance count beside each port type.
        	container.updateChildInstanceTypeCount(portList);
	
			int size = portList.size();
        
			for (int i=0; i<size; i++)
			{
				CZFWPhysical phys = (CZFWPhysical)portList.elementAt(i);
				
				// Model objects with no data get no tree node.
				if (phys.getData() != null)
				{
					CZFWCheckBoxNode node = new CZFWCheckBoxNode(phys.getName(), phys);
					node.setSelected(false);
					// With the default isAValidPort no port is ever marked as an error; subclasses
					// supply the real check.
					node.setHasError(!isAValidPort(node));
					
					//default to be enabled only if the card is selected
					node.setEnabled(parent.isSelected());
					hierarchy.addChild(parent, node);
				}
			}
		}
	}
	
	/**
	 * Default accepts every port; override to flag invalid ports in the tree.
	 */
	protected boolean isAValidPort(CZFWCheckBoxNode node)
	{
		return true;
	}

	/**
	 * A port filter may be specified in a subclass and appended to the request.
	 * @param data
	 * @return The filter to use on a request to get the physical children of a card.
	 */
	protected BaseFilter getPhysicalFilter(BaseData data)
	{
		BaseFilter filter = null;
		String cardType = data.getHandle().getTypeAsString();

		// Bonded card types request bond-group physicals instead of the plain physical type.
		if ((cardType.equals("MalcGshdslBonded_Card")) ||
		    (cardType.equals("MxBondedGshdsl_Card")) ||
		    (cardType.equals("MalcT1E1Bonded_Card")) ||
		    (cardType.equals("MxT1E1Bonded_Card")))
		{
			filter = new BaseFilter("BondGroup_Physical");		
		}
		else
		{
			filter = new BaseFilter("Physical");
		}

		return filter;
	}
	
	
	/**
	 * 
	 * @return list of card tree nodes
	 */
	public Vector getCardList()
	{
	    return hierarchy.getChildren(rootNode);
	}
	
	
    /**
     * Loops through all the cards and, for each enabled card, requests
     * the list of its physicals.
     */
	protected void getPhysicalsFromCards()
    {
		boolean finished = false;
        Vector cardList = hierarchy.getChildren(rootNode);
        
        if (cardList != null)
        {
            int count = cardList.size();
            int enabledCards = 0;
            
            for (int i=0; i<count; i++)
            {
				CZFWCheckBoxNode cardNode = (CZFWCheckBoxNode)cardList.elementAt(i);
                if (cardNode.isEnabled())
                {
					enabledCards++;
                    // The counter is raised before the request is issued, so the decrement in
                    // listReceived always has a matching increment.
                    increaseCounter();
					
					BaseData data = ((CZFWCard)cardNode.getData()).getData();

					BaseFilter filter = getPhysicalFilter(data);
				
					list(data.getHandle(), filter);
                }
            }
            
            // With no enabled cards no physical reply will arrive, so loading finishes here.
            // Unlike listReceived, this path does not check expandedOLTs.
            if (enabledCards < 1)
            {
                finished = true;
            }
        }
        else 
        {
            finished = true;
        }
        
        if (finished)
        {
            /**
             * If there are no enabled cards then, we are finished.
             */
            initComplete();
        }
        
    }
	
	/**
	 * Only placeholder cards are rejected. The check is used for both card and physical lists.
	 */
	protected boolean isApplicable(BaseData data)
	{
		boolean valid = true;
		String objName = data.getHandle().getTypeAsString();
		
		if (objName.equals("PlaceHolder_Card"))
			valid = false;
		
		return valid;
	}
	
	protected CZFWCheckBoxNode getParentNode(Vector cardList, PhysicalHandle h)
	{
		CZFWCheckBoxNode cardNode = null;		
		CardHandle parentHandle = null;
		
		// A handle above level 1 sits under another physical, so its card is the grandparent. For
		// example, a level 2 port resolves through its parent physical to the card.
		if (h.getLevel() > 1)
			parentHandle = (CardHandle)(h.getParentHandle().getParentHandle());
		else
			parentHandle = (CardHandle)h.getParentHandle();
		
		int count = cardList.size();
		
		// If no card handle matches, the loop ends on the last card node, or on null when cardList
		// is empty.
		for (int i=0; i<count; i++)
		{
			cardNode = (CZFWCheckBoxNode)cardList.elementAt(i);
			BaseData data = ((CZFWCard)cardNode.getData()).getData();
			CardHandle cardHandle = (CardHandle)data.getHandle();
			
			if (cardHandle.equals(parentHandle))
				break;
		}
		
		return cardNode;
	}
	
	/**
	 * The counter holds the number of physical-list requests that have not been answered yet.
	 */
	protected final int getCounter(){ return counter;}
	protected final void increaseCounter(){counter++;}
	protected final void decreaseCounter(){counter--;}

	/**
	 * Returns the first selected physical whose object type equals physicalType, or null if none
	 * matches or nothing is selected.
	 */
	public CZFWBasePhysical getSelectedPhysicalOfType(String physicalType)
	{
		CZFWBasePhysical physical = null;
		Vector list = getSelectedObjects();
		
		if (list != null)
		{
			Enumeration enumer = list.elements();

			while (enumer.hasMoreElements())
			{
				CZFWBaseObject obj = (CZFWBaseObject) enumer.nextElement();
					
				if (obj instanceof CZFWBasePhysical)
				{
					CZFWBasePhysical phy = (CZFWBasePhysical)obj;
					
				  	if (phy.getObjectType().equals(physicalType)) 
						{
							physical = phy;
							break;
						}
				}
			}
		}
		
		return physical;
	}
	 
	 /**
	  * Returns the first card node's model whose slot id matches, or null.
	  */
	 public CZFWCard getCardInSlot(int slotId) {
	 	Vector vec = hierarchy.getChildren(rootNode);
	 	CZFWCard cardInSlot = null;
	 
	 	for (int i = 0; i < vec.size(); i++) {
	 		CZFWCard card = (CZFWCard)((CZFWCheckBoxNode)vec.get(i)).getData();
	 		if (card.getSlotId() == slotId) {
	 			cardInSlot = card;
	 			break;
	 		}
	 	}	
	 	return cardInSlot;
	 }
	
	private int counter = 0;
	/**
	 * Nothing here adds entries, but initComplete is held back in listReceived while any remain.
	 */
	protected Vector expandedOLTs = new Vector();
}
