/*
 * Builds a configuration panel for a DS1 end point that pairs an admin-status combo box with a DS0
 * channel checkbox tree. getSelectedDsZeroChannels maps card handle ids to the channel numbers
 * picked in the tree. validateAttrs requires at least one channel and stores the total under
 * "NumberofChannels". processPostAdd passes the chosen channels back to the tree as used, so they
 * show as disabled afterwards.
 */
package com.dorvovan.zms.cz.service.config.dialogs.voip.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.components.CZSDsZeroChannelCheckBoxTreePanel;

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
 * <br>
 * <b>Title:</b><br>
 * CZSDsOneEndPointsPanel
 */

public class CZSDsOneEndPointsPanel extends CZConfigPanel {
    /**
     * Constructor
     * 
     * @param applicability -
     *            required for the super class
     */
    public CZSDsOneEndPointsPanel(Map applicability,
            int op, CZFWPanelContainer container, CZFWBaseDevice device) {
	
        // The tree panel is built and initialized before addTheAttributes, which places it in the
        // layout. The device field is set only afterwards, and only later calls read it.
        super("SelectDsZeroChannel", "properties.voIP", applicability, op,
                container);
	cbtree = new CZSDsZeroChannelCheckBoxTreePanel(container, device);
        cbtree.initialize();
	
	addTheAttributes();
	
        this.device = device;
    }

    /**
     * Does nothing when no tree object is selected. Otherwise each card's channel vector is handed
     * to the tree in turn and refreshList runs once per card. setUsedChannels replaces the
     * previous vector each time.
     */
    public void processPostAdd() {
	
    	if (cbtree.getSelectedObjects().size() == 0) return;

        Hashtable ht = getSelectedDsZeroChannels();
    	if (ht != null) {
        	Enumeration e = ht.elements();
        	while(e.hasMoreElements()) {
            	Vector v = (Vector)e.nextElement();
            	cbtree.setUsedChannels(v);
            	cbtree.refreshList();
    	    }
    	} 
    }

    /**
     * Uses a two-row GridBag layout: row 0 holds the admin-status sub-panel and row 1 holds the
     * channel tree. Both rows are anchored west.
     */
    protected void addTheAttributes() {
        
	setLayout( new GridBagLayout() );
	GridBagConstraints c = new GridBagConstraints();
	c.anchor = GridBagConstraints.WEST ;
	c.gridx = 0;
	c.gridy = 0;
	c.insets = new Insets( 4, 2, 0, 4);
	
	/* admin status */
	
    	Hashtable ht = new Hashtable();
    	// Key 2 is Disable and key 1 is Enable, and getAdminStatus returns the selected key.
    	ht.put(new Integer(2), getString( "Disable"));
    	ht.put(new Integer(1), getString( "Enable"));
	
    	adminStatusCb = new CZFWComboBox(ht); 
	
    	CZFWComboBoxAttribute adminStatuscba = new CZFWComboBoxAttribute(
    	new ZInteger("adminStatus"), adminStatusCb, getPanelName(),
    	getString("AdminStatus"));

	JPanel admin = new JPanel();
	CZFWAttributeLayout layout = new CZFWAttributeLayout( admin );
	admin.setLayout( layout );
	
	CZFWLabel adminLabel = new CZFWLabel( getString("AdminStatus"), false);
	layout.addAttribute(adminLabel, adminStatuscba.getPanelComponent());
	
	// The combo attribute is registered through addToAttributeList, while its component is laid
	// out by hand in the admin sub-panel.
	addToAttributeList(adminStatuscba);
	
	this.add( admin, c );
	c.gridx = 0;
	c.gridy++;
	
 	// Row 1 holds the tree, with a 24-pixel gap above it.
 	c.insets = new Insets( 24, 0, 0, 4);
	this.add(cbtree, c);
	
	setMinimumSize( new Dimension(400, 400) );
     	setPreferredSize( new Dimension( 400, 400));
    }

    protected void addPanelObjectTypes() {

	addToPanelObjectTypes("SubVoiceDsOne_EndPoint");
    }

    public boolean displayIfNoAttributes() {
    	return true;
    }

    /**
     * Runs the tree check only after the base validation passes. A null or empty result adds an
     * error and stores 0. Otherwise the vector sizes are summed; for example, 3 channels on one
     * card and 5 on another store 8.
     */
    public boolean validateAttrs() {
	
        boolean valid = super.validateAttrs();
	
	if (valid == true) {
            Hashtable list = getSelectedDsZeroChannels();
            if (list == null || list.size() == 0) {
                valid = false;
                addErrorToList(getString("SelectDsZeroChannelError"));
		setDataWithKey("NumberofChannels",new Integer(0));
	    }
	    else {
	    	int noOfChannels = 0;
	        Enumeration e = list.keys();
	        while(e.hasMoreElements()) {
                noOfChannels = noOfChannels + ((Vector)list.get(e.nextElement())).size();
	    	}
		setDataWithKey("NumberofChannels",new Integer(noOfChannels));
		}

	    return valid;
	}

        return valid;
    
    }
    /**
     * Returns null when there is no tree or no child list. Otherwise it returns a table, possibly
     * empty, from Integer handle id to a Vector of channel number strings. On a 6200 the root node
     * itself is read as the port whose children are the channels.
     */
    public Hashtable getSelectedDsZeroChannels() {

	    Hashtable idlist = null;
    	if (null != cbtree) {

    	CZFWHierarchy hierarchy = cbtree.getHierarchy();
    	Vector childlist = null ;
	
	if (TypeUtils.isZEdge6200(device.getData())){ // on a 6200 the root node is the only card
	
	childlist = new Vector();
	childlist.add(cbtree.getRootNode());

	}
	else { childlist=hierarchy.getChildren(cbtree.getRootNode()); }
	
    	if((null != childlist) && (childlist.size() > 0))
        {
    		int count = childlist.size();
	    	idlist = new Hashtable( count, 1.0f );
	    	BaseData data = null;
	    	CZFWBaseObject czobj = null;
	    	CZFWCheckBoxNode cardNode = null;
	    	CZFWCheckBoxNode physNode = null;
		    CSPhysicalData physical = null;
	
	    	Vector channelidList = null;

    		for( int c = 0; c < count; c++) {
    
    			channelidList = null;
    			cardNode =(CZFWCheckBoxNode)childlist.elementAt(c);
    			czobj = (CZFWBaseObject)cardNode.getData();
	    		data = czobj.getData();

	    		// Only selected cards are read, and only the first port under each one.
	    		if (TypeUtils.isZEdge6200(device.getData()) == false) {
	    			if( cardNode.isSelected()) {
        				Vector physicalList = hierarchy.getChildren(cardNode);
		    			if (null == physicalList) continue;
	
			    		channelidList = getSelectedChannels( (CZFWCheckBoxNode)physicalList.elementAt(0) ); 
			    	}
		    }
        else
            channelidList = getSelectedChannels((CZFWCheckBoxNode)childlist.elementAt(0));
	    // A card with no selected, enabled channels gets no entry in the table.
	    if(channelidList != null && channelidList.size() > 0) {
	    	Integer id = new Integer( data.getHandle().getHandleId() );
                idlist.put(id, channelidList);
	    }
	}
	return idlist;
    }
    }
    return idlist;
    }

        /**
         * Collects the checkbox node of every tree node under the card in depth-first order. The
         * card's own node is included, last.
         */
        private Vector getPortChildren( CZFWCard card )
        {
    	    Vector vec= new Vector();
	        DefaultMutableTreeNode node = cbtree.findTreeNode(card.getData());
	        Enumeration e = node.depthFirstEnumeration();
	        while (e.hasMoreElements()) {
            	DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode)e.nextElement();
	            CZFWCheckBoxNode check = (CZFWCheckBoxNode)treeNode.getUserObject();
        		vec.add( check );
	        }
	   	    return vec;
    	}


        /**
         * Returns the numbers, as strings, of channels that are both selected and enabled.
         * Channels marked "Already Used" are disabled and are skipped. The result is null, not an
         * empty vector, when no channel qualifies.
         */
        private Vector getSelectedChannels(CZFWCheckBoxNode physNode)
        {
	        Vector idlist = null;
	        CZFWCheckBoxNode channelNode = null;
	        CSPhysicalData physical = null;
	
        	Vector channelList = cbtree.getHierarchy().getChildren(physNode);
        	int count = channelList.size();
	        for(int i = 0; i < count; i++) {
            	channelNode = (CZFWCheckBoxNode)channelList.elementAt(i);
    		
        		if(channelNode.isSelected() && channelNode.isEnabled()) {
		            Integer obj = (Integer)channelNode.getData();
        		    if(null == idlist)
	            	idlist = new Vector(count);	            
		        idlist.addElement(obj.toString());
		    }
    		}
	    return idlist;
    	}

    protected void addAttributes() {
    }

    public CZSDsZeroChannelCheckBoxTreePanel getCheckboxTreePanel() {
            return cbtree;
    }

    private CZSDsZeroChannelCheckBoxTreePanel cbtree = null;
    private CZFWBaseDevice device;
    /**
     * Returns 1 for Enable or 2 for Disable. parseInt throws if the selected value is not a
     * number.
     */
    public int getAdminStatus() {
    	return Integer.parseInt(adminStatusCb.getSelectedValue());
    }
    private CZFWComboBox adminStatusCb;
}
