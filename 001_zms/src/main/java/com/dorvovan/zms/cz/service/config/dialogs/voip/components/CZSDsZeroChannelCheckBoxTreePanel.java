/*
 * Builds a checkbox tree of cards, their DS1 ports and each port's numbered DS0 channels, and
 * marks channels that are already in use. handleCardListReceived adds card nodes.
 * getPhysicalsFromCards then sends one DS1_Physical list request per enabled card, and
 * handlePhysicalListRetrieved adds port nodes with 24 or 32 channel children each. When setup
 * finishes, initComplete makes the tree editable and calls refreshList, which deselects and
 * disables every channel named in the channels vector. On a 6200 device the tree is reshaped, with
 * the card and then the port each becoming the root node.
 */
package com.dorvovan.zms.cz.service.config.dialogs.voip.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDS1PhysicalData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.components.CZFWPhysicalCheckBoxTreePanel;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNodeListener;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.CZFWDeviceFactory;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.framework.model.CZFWPhysicalContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;

import java.awt.Dimension;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class CZSDsZeroChannelCheckBoxTreePanel extends CZFWPhysicalCheckBoxTreePanel {

    public CZSDsZeroChannelCheckBoxTreePanel (CZFWComponentContainer container, CZFWBaseDevice device) {
	    // The device's data must be a CSDeviceData or this cast fails.
	    super(container, "AvailableDsZerochannels", true);
	    setDeviceData((CSDeviceData)device.getData());
    }

    /**
     * Ignores the requested size and always applies 400 by 300; setPrefDimension does the same.
     */
    public void setMinDimension(Dimension dim) {
        super.setMinDimension(new Dimension(400, 300));
    }


    public void setPrefDimension(Dimension dim) {
        super.setPrefDimension(new Dimension(400, 300));
    }

    /**
     * Keeps a reference to the vector of channel numbers, held as strings, that refreshList will
     * mark as used.
     */
    public void setUsedChannels(Vector channels) {
	    this.channels = channels;
    }

    /**
     * Channels can only be marked as used once the channel nodes exist, so refreshList runs after
     * the base setup.
     */
    public void initComplete() {
	    super.initComplete();
	    tree.getJTree().setEditable(true);
	    refreshList();
    }

    /**
     * For each used channel string, walks the tree in preorder from the root and stops at the
     * first node whose data is an Integer equal to the parsed string. For example, "3" matches the
     * first "DS0 Channel 3" node reached. A string that is not a number makes parseInt throw.
     */
    public void refreshList() {

	    if (channels == null) {
	        return;
	    }
	    int count = channels.size();
	    for(int j = 0; j < count; j++) {
	        boolean found = false;
	        String ch = (String) channels.elementAt(j);
	        Enumeration e = tree.getRootNode().preorderEnumeration();
	        while (e.hasMoreElements() && !found) {
	            DefaultMutableTreeNode n = (DefaultMutableTreeNode)e.nextElement();
        	    CZFWCheckBoxNode cbn = (CZFWCheckBoxNode)n.getUserObject();
        	    if (cbn.getData() instanceof Integer) {
                    if(((Integer)cbn.getData()).intValue() == Integer.parseInt(ch)) {
	                    found = true;
        		        if(cbn.isSelected()) {
        			        cbn.setSelected(false);
        		        }

        		        // The enabled check stops the " (Already Used)" suffix from being appended
        		        // again when refreshList runs twice. nodeChanged makes the JTree redraw
        		        // the renamed, disabled node.
        		        if(cbn.isEnabled()) {
        			        cbn.setName( cbn.getName() + " (Already Used)");
        			        cbn.setEnabled(false);
        			        ((DefaultTreeModel)tree.getJTree().getModel()).nodeChanged(n);
                        }
            	    }
                }
            }
	    }
    }

    public void refresh() {

    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.components.CZFWPhysicalCheckBoxTreePanel#handleCardListReceived(java.util.List)
     */
    protected void handleCardListReceived(List list) {

	    // Creates one enabled card node per applicable entry, so that getPhysicalsFromCards will
	    // request ports for it.
	    CZFWBaseDevice devObj = CZFWDeviceFactory.create(device);
        CZFWCardContainer container = new CZFWCardContainer(devObj);

	    int count = list.size();
    	Vector cardList = new Vector(count);

    	for(int i = 0; i < count; i++) {
	    	BaseData data = (BaseData)list.get(i);

	    	if(true == isApplicable(data)) {

			    BaseHandle handle = data.getHandle();
			    CZFWCard card = (CZFWCard)container.createInstance(data, handle.getHandleId());

			    CZFWCheckBoxNode cardNode =
    							new CZFWCheckBoxNode(card.getName(), card);
    					
    			CZFWPanelContainer parent = (CZFWPanelContainer) getContainer();
    			cardNode.setEnabled(true);
    			if (TypeUtils.isZEdge6200(devObj.getData() )  ) { // on a 6200 the card replaces the root's children and becomes the root
    			
    			cardNode.setEnabled(true);
    			cardNode.setSelected(true);
    			// The root's children are cleared for each applicable card, so on a 6200 only the
    			// last applicable card remains.
    			hierarchy.removeChildren(CZFWHierarchy.root);
    			hierarchy.addChild(CZFWHierarchy.root,cardNode);
    			rootNode=cardNode;
    			}
    			else {hierarchy.addChild(rootNode,cardNode);}
		}
	}
}

/**
 * Turns the DS1 entries of one card's list into port nodes under that card and gives each port its
 * channel children.
 */
protected void handlePhysicalListRetrieved(List list) {

	  	CZFWCheckBoxNode parent = null;
	  	CZFWPhysicalContainer container = null;

    	int count = list.size();
    	Vector portList = new Vector(count);
	    for(int i = 0; i < count; i++) {
	
    		BaseData data = (BaseData)list.get(i);
		    // Every entry, applicable or not, is cast to CSDS1PhysicalData. A line type value of 5
		    // sets isE1Mode, and nothing in this class clears it again.
		    if  (((CSDS1PhysicalData) data).getLineType().getCurrentValue()==5)isE1Mode=true;
    		if(true == isApplicable(data)) {
			   PhysicalHandle handle = (PhysicalHandle) data.getHandle();

			    // The parent card and its container come only from the first applicable entry, and
			    // all later entries in the list are placed under that card.
			    if(null == parent) {

	                if (TypeUtils.isZEdge6200(device)) {Vector vec =hierarchy.getChildren( CZFWHierarchy.root);
                            parent = (CZFWCheckBoxNode)vec.get(0);}
	                else { Vector cardList = hierarchy.getChildren(rootNode);
                        parent = getParentNode(cardList, handle);}

                CZFWCard card = (CZFWCard)parent.getData();

                CZFWModelFactory factory = new CZFWModelFactory();
                container = (CZFWPhysicalContainer)factory.createContainer(
                        handle.getTypeAsString(), card);

                // When the factory has no container for the handle's type string, a plain physical
                // container for the card is used.
                if(null == container) {
                    container = new CZFWPhysicalContainer(card);
                	}
                }
			    portList.addElement(data);
		}
	}

	if(null != container) {
		portList = container.getNewInstances(portList);
	    // update children instance type count

	    container.updateChildInstanceTypeCount(portList);
	    int size = portList.size();
	    for(int i = 0; i < size; i++) {

	    	CZFWPhysical phys = (CZFWPhysical)portList.elementAt(i);
	    	CZFWCheckBoxNode node = new CZFWCheckBoxNode(phys.getName(), phys);
            // A port is enabled only if its card node is selected, and it starts selected.
            node.setEnabled(parent.isSelected());

	    	node.setSelected(true);
	    	
	    	// On a 6200 each port replaces the card's children and becomes the root, so only the
	    	// last port stays.
	    	if (TypeUtils.isZEdge6200(device) ) {

	    		hierarchy.removeChildren(parent);
	    		hierarchy.addChild(parent, node);
	    		rootNode = node;
    		}
    		else {hierarchy.addChild(parent, node);}

	    
	    	addChannels(node);
	    }
	}
}

    /**
     * Adds 32 channels in E1 mode and 24 otherwise, labelled "DS0 Channel 1" upward. Each channel
     * holds its number as an Integer, which refreshList and the end-point panel read back, and
     * starts unselected.
     */
    private void addChannels(CZFWCheckBoxNode parent) {

        int numOfChannels = 0;

	    if (isE1Mode) { numOfChannels = 32;}

        else { numOfChannels = 24;}

	    for(int i = 1; i <= numOfChannels; i++) {

	    	CZFWCheckBoxNode node = new CZFWCheckBoxNode(
	                    "DS0 Channel " + i, new Integer(i));
   			node.setSelected(false);
	    	hierarchy.addChild(parent, node);
        }

    }
    
    /**
     * Accepts every port node.
     */
    protected boolean isAValidPort(CZFWCheckBoxNode portNode) {
	    return true;
    }

    /**
     * Sends the DS1_Physical list requests whose replies arrive in handlePhysicalListRetrieved. On
     * a 6200 one request goes to the first child of the hierarchy root; otherwise one goes to each
     * enabled card under the root node.
     */
    protected void getPhysicalsFromCards() {

    boolean finished = false;
        if ( TypeUtils.isZEdge6200(device)) {

            Vector vec  =hierarchy.getChildren(CZFWHierarchy.root);
            CZFWCheckBoxNode cardNode = (CZFWCheckBoxNode)vec.get(0);

            // The counter is raised once for each list request sent.
            increaseCounter();
            BaseData data = ((CZFWCard)cardNode.getData()).getData();

            BaseFilter filter = new BaseFilter("DS1_Physical");
            list(data.getHandle(), filter);
            }
        else {
	
    		    Vector cardList = hierarchy.getChildren(rootNode);
    		    if(null != cardList) {

                    int count = cardList.size();
                    BaseFilter filter = new BaseFilter("DS1_Physical");

                    int enabledCards = 0;
                    for(int i = 0; i < count; i++)
                    {
                        CZFWCheckBoxNode cardNode = (CZFWCheckBoxNode)cardList.elementAt(i);
                        if(true == cardNode.isEnabled())
                        {
                            enabledCards++;
                            increaseCounter();
                            BaseData data = ((CZFWCard)cardNode.getData()).getData();
                
                            list(data.getHandle(), filter);
                        }
                    }
                    // If no request was sent, initComplete is called directly so that setup still
                    // finishes.
                    if(enabledCards < 1)
                    {
                        finished = true;
                    }
                }
                else
                {
                    finished = true;
                }
        }
        if(true == finished)
        {
            initComplete();
        }
    }
/**
 * Channel numbers already in use, as strings. It stays null until setUsedChannels is called, and
 * refreshList does nothing while it is null.
 */
private Vector channels;
/**
 * Selects 32 rather than 24 channels per port for ports added after it is set.
 */
private boolean isE1Mode;

private CZFWCheckBoxNodeListener externalListener;

private CZFWCheckBoxNodeListener internalListener;
}
