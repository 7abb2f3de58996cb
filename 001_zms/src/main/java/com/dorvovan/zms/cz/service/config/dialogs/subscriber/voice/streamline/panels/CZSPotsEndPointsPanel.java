/*
 * Builds a Swing configuration panel for picking POTS ports. The panel holds an admin-status combo
 * box, a radio group choosing one or many VCLs per card that is shown only on request, and a
 * checkbox tree of cards and their ports. The constructor creates the tree before laying out the
 * widgets, because the layout adds the tree to the panel. Validation walks the tree to count the
 * selected ports and publishes the total under "NumberofPorts". The public getters walk the same
 * tree to report the selected cards and their ports, keyed by handle id or slot, and radio-group
 * changes are forwarded to a true/false listener.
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
import com.dorvovan.zms.cz.framework.components.CZFWPotsPhysicalCheckBoxTreePanel;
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

public class CZSPotsEndPointsPanel extends CZConfigPanel
{
    public CZSPotsEndPointsPanel(Map applicability, int op, CZFWPanelContainer container, CZFWBaseDevice device, CZFWCheckBoxNodeListener listener,
            CZFWTrueFalseListener trueFalseListener, boolean includeVCLPerCardAttrs) {
        // The flag must be stored and the tree built before addTheAttributes runs, since the
        // layout reads the flag to hide the mode group and adds cbtree to the panel; device is
        // assigned only afterwards, so addTheAttributes must not read that field.
        super("SelectPotsPhysicals", "properties.streamlineVoice", applicability, op, container);
        this.includeVCLPerCardAttrs = includeVCLPerCardAttrs;
        cbtree = new CZFWPotsPhysicalCheckBoxTreePanel(container, device, listener);
        this.trueFalseListener = trueFalseListener;
        addTheAttributes();
        this.device = device;
    }

    /**
     * Supplies no true/false listener and a false flag, so the VCL-mode radio group is created
     * hidden and hideMode cannot show it.
     */
    public CZSPotsEndPointsPanel(Map applicability, int op, CZFWPanelContainer container, CZFWBaseDevice device, CZFWCheckBoxNodeListener listener) {
    	this(applicability, op, container, device, listener, null, false);
    }

    public CZSPotsEndPointsPanel(Map applicability, int op, CZFWPanelContainer container, CZFWBaseDevice device) {
        // Unlike the other two constructors, this one calls initialize on the tree itself after
        // the full construction chain has finished.
        this(applicability, op, container, device, null);
        cbtree.initialize();
    }

    public void processPostAdd() {
        // Reloads the checkbox tree so it reflects the device after an add operation.
        cbtree.refresh();
    }

    protected void addTheAttributes() {
        // Lays out three rows in column 0 of a GridBagLayout: admin status in row 0, the VCL-mode
        // group in row 1 and the tree in row 2; the tree keeps gridwidth 2 because it is never
        // reset after the group row.
        setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.gridx = 0;
        c.gridy = 0;
        c.insets = new Insets(4, 2, 0, 4);
        
        Hashtable ht = new Hashtable();
        // Keys are the numeric status values, so the selected value read back by getAdminStatus is
        // "2" for Disable or "1" for Enable.
        ht.put(new Integer(2), getString("Disable"));
        ht.put(new Integer(1), getString("Enable"));
        adminStatusCb = new CZFWComboBox(ht);
        
        CZFWComboBoxAttribute adminStatuscba = new CZFWComboBoxAttribute(new ZInteger("adminStatus"), adminStatusCb, getPanelName(), getString("AdminStatus"));
        
        // Enable ("1") is the default selection.
        adminStatusCb.setValueAsSelected(Integer.toString(1));        
        
        JPanel admin = new JPanel();
        CZFWAttributeLayout layout = new CZFWAttributeLayout(admin);
        admin.setLayout(layout);
        CZFWLabel adminLabel = new CZFWLabel(getString("AdminStatus"), false);
        layout.addAttribute(adminLabel, adminStatuscba.getPanelComponent());
        // Registering the attribute lets the base panel handle it with its other attributes, while
        // the label and component are placed by hand in their own sub-panel.
        addToAttributeList(adminStatuscba);
        add(admin, c);
        CZFWHashtable map = new CZFWHashtable();       
        // Key "1" means one VCL per card and "2" means many; vclMode maps "1" to trueWasChosen and
        // anything else to falseWasChosen.
        map.put(Integer.toString(1), getString("oneVCLPerCardMode"));
        map.put(Integer.toString(2), getString("manyVCLsPerCardMode"));
        group = new CZFWRadioButtonGroup(map, CZFWRadioButtonGroup.Y_AXIS);
        group.setBorder(new EmptyBorder(0,0,0,0));
        // The default is chosen before the change listener is attached further down.
        group.setValueAsSelected("1");
        if ( !includeVCLPerCardAttrs ) {
        	group.setVisible(false);
        }
        c.gridx = 0;
        c.gridy++;
        c.gridwidth = 2;
        Insets i = new Insets(14, 2, 0, 4); 
        c.insets = i;
        add(group, c);
        // Attached only after the default selection so that setting "1" above happens before any
        // listener exists.
        group.addAttributeChangeListener(new vclMode());
        c.gridx = 0;
        c.gridy++;
        c.insets = new Insets(24, 0, 0, 4);
        add(cbtree, c);
        setMinimumSize(new Dimension(400, 400));
        setPreferredSize(new Dimension(400, 400));
    }
    
    /**
     * Has effect only when the panel was built with includeVCLPerCardAttrs; otherwise the group
     * stays hidden whatever is passed.
     */
    public void hideMode(boolean hide) {
    	if ( includeVCLPerCardAttrs ) {
    		group.setVisible(!hide);
    	}
    }

    /**
     * Forwards each change of the VCL-mode radio group to the trueFalseListener given to the
     * seven-argument constructor.
     */
    private class vclMode implements PropertyChangeListener
    {
        public void propertyChange(PropertyChangeEvent event)
        {
            if (group.getSelectedValue().equals("1"))
            {
                trueFalseListener.trueWasChosen();
            }
            else
            {
                trueFalseListener.falseWasChosen();
            }
        }
    }

    /**
     * Returning true keeps this panel displayed even though its main content is the tree rather
     * than registered attributes.
     */
    public boolean displayIfNoAttributes() {
        return true;
    }

    /**
     * Runs the base validation first; the tree is checked and "NumberofPorts" set only when that
     * passes, so a base failure leaves the published count untouched.
     */
    public boolean validateAttrs() {
        boolean valid = super.validateAttrs();

        if (valid) {
            // Validate the hierarchy
            Hashtable list = getSelectedPhysicalLgIds();
            if ((list != null) && (list.size() != 0)) {
                // Get the number of ports
                int noOfPorts = 0;
                // Sums the sizes of the per-card line-group-id vectors; for example, two cards
                // with 3 and 2 selected ports give NumberofPorts 5.
                for( Enumeration e = list.keys(); e.hasMoreElements(); ) {
                    noOfPorts += ((Vector)list.get(e.nextElement())).size();
                }                                  
                // Set number of ports as data to be retrieved by outside
                // classes
                setDataWithKey("NumberofPorts", new Integer(noOfPorts));
            }
            else {
                // A null table (no tree or no card nodes) and an empty one (no selected, enabled
                // port) are both rejected, and the count is published as 0.
                valid = false;
                addErrorToList(getString("SelectPhysicalError"));
                setDataWithKey("NumberofPorts", new Integer(0));
            }
        }
        return valid;
    }

    /**
     * The card nodes of the tree: on single-card devices the root node stands for the card,
     * otherwise the root's children are the cards.
     */
    private Vector getCardNodes(CZFWHierarchy hierarchy)
    {
        // For these device types the root node itself stands for the card, so a fresh one-element
        // vector holding the root is returned; for all others it is whatever the hierarchy reports
        // as the root's children.
        if (CZFWModelUtils.isZEdge(device.getData()) || TypeUtils.isZRG(device.getData()) || TypeUtils.isZEdge6200(device.getData()) ||
        		TypeUtils.isMalcRaptorXP(device.getData()) || TypeUtils.isMxp(device.getType()))
        {
            Vector cardlist = new Vector();
            cardlist.add(cbtree.getRootNode());
            return cardlist;
        }
        return hierarchy.getChildren(cbtree.getRootNode());
    }

    /**
     * Returns null when there is no tree or no card nodes; otherwise a table from card handle id
     * to the vector of line group ids of its selected, enabled ports. A card appears only if its
     * own node is selected and it has at least one such port.
     */
    private Hashtable getSelectedPhysicalLgIds() {
        Hashtable idlist = null;
        if (cbtree != null) {
            // Get the tree hierarchy
            CZFWHierarchy hierarchy = cbtree.getHierarchy();
            // Go through the tree nodes
            Vector cardlist = getCardNodes(hierarchy);
            
            if ((cardlist != null) && (cardlist.size() > 0)) {
                // Go through all the cards looking for ones selected
                int count = cardlist.size();
                // Create a table for all of the selected physical ids
                idlist = new Hashtable(count, 1);
                BaseData card = null;
                CZFWCard czcard = null;
                CZFWCheckBoxNode cardNode = null;
                Vector lgidList = null;
                for (int c = 0; c < count; c++) {
                    cardNode = (CZFWCheckBoxNode) cardlist.elementAt(c);
                    czcard = (CZFWCard) cardNode.getData();
                    card = czcard.getData();                    
                    if (cardNode.isSelected()) {
                        Vector physicalList = hierarchy.getChildren(cardNode);
                        if (null != physicalList) {
                            lgidList = getSelectedPhysicals(physicalList);
                            if ((lgidList != null) && (lgidList.size() > 0)) {
                                Integer id = new Integer(card.getHandle().getHandleId());
                                // Cards sharing a handle id would overwrite each other here,
                                // leaving only the last card's ports.
                                idlist.put(id, lgidList);
                            }
                        }
                    }
                }
            }
        }
        return idlist;
    }

    /**
     * Counts cards whose nodes are both selected and enabled. Unlike the other walks, it always
     * takes the root's direct children and does not go through getCardNodes.
     */
    public int getNumberSelectedCards() {
        int count = 0;
        if (cbtree != null) {
            // Get the tree hierarchy
            CZFWHierarchy hierarchy = cbtree.getHierarchy();
            Vector cardlist = hierarchy.getChildren(cbtree.getRootNode());
            // Go through the tree nodes
            if (cardlist != null) {
                // Go through all the cards looking for ones selected
                for (int i = 0; i < cardlist.size(); i++) {
                    CZFWCheckBoxNode cardNode = (CZFWCheckBoxNode) cardlist.get(i);
                    if (cardNode.isSelected() && cardNode.isEnabled()) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Find out information of the selected cards
     * 
     * @return portsInfoTable Hashtable which contains slotId as key and portInfoList as the value of that slot/card
     *  
     */
    public Hashtable getSelectedCardsPortInfo()
    {
        // Maps slot id to the port-info vector from getSelectedPhysicalInfo. Card nodes are
        // included when selected, whether or not enabled, so a card's vector may be empty; the
        // table is empty if nothing is selected.
        Hashtable portsInfoTable = new Hashtable();
        if (cbtree != null)
        {
            // Get the tree hierarchy
            CZFWHierarchy hierarchy = cbtree.getHierarchy();

            //Get the list of nodes
            Vector cardlist = getCardNodes(hierarchy);

            // Go through the tree nodes
            if (cardlist != null)
            {
                // Go through all the cards looking for ones selected
                for (int i = 0; i < cardlist.size(); i++)
                {
                    CZFWCheckBoxNode cardNode = (CZFWCheckBoxNode) cardlist.get(i);
                    if (cardNode.isSelected())
                    {
                        CZFWCard cardObj = (CZFWCard) cardNode.getData();
                        portsInfoTable.put(new Integer(cardObj.getSlotId()), getSelectedPhysicalInfo(cardObj.getSlotId()));
                    }
                }
            }
        }

        return portsInfoTable;
    }
    /**
     * Find out the information of each selected port of the card in the given slot
     * 
     * @return Vector The vector object that contains the information of the physicals (ports) from a card
     *  
     */
    public Vector getSelectedPhysicalInfo(int slot)
    {
        // Stays empty when no card node has the given slot.
        Vector portInfoList = new Vector();

        if (cbtree != null)
        {
            // Get the tree hierarchy
            CZFWHierarchy hierarchy = cbtree.getHierarchy();
            // Go through the tree nodes
            Vector cardlist = getCardNodes(hierarchy);
            if ((cardlist != null) && (cardlist.size() > 0))
            {
                // Go through all the cards looking for the one in the slot
                int count = cardlist.size();
                
                CZFWCard czcard = null;
                CZFWCheckBoxNode cardNode = null;

                for (int c = 0; c < count; c++)
                {
                    cardNode = (CZFWCheckBoxNode) cardlist.elementAt(c);
                    czcard = (CZFWCard) cardNode.getData();

                    // The first card with a matching slot wins; setting c to count ends the loop,
                    // as a break would.
                    if (czcard.getSlotId() == slot) //Get the selected physicals from the selected card
                    {
                        //Exit the loop
                        c = count;

                        // Uses the tree's own descendants of the card, gathered depth first,
                        // rather than the hierarchy's direct children.
                        Vector physicalList = getPortChildren(czcard);
                        if(null != physicalList)
                        {
                            //Get the port info of the selected physicals that belong to the selected card
                        	portInfoList = getInfoOfSelectedPhysicals(physicalList);
                        }
                    }
                }
            }
        }
        return portInfoList;
    }
    /**
     * Finds the tree node for the card's data and collects the checkbox node of every node beneath
     * it. depthFirstEnumeration is post-order, so the card's own node comes last in the vector.
     */
    private Vector getPortChildren(CZFWCard card)
    {
        Vector vec = new Vector();
        DefaultMutableTreeNode node = cbtree.findTreeNode(card.getData());
        Enumeration e = node.depthFirstEnumeration();
        while(e.hasMoreElements())
        {
            DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode)e.nextElement();
            CZFWCheckBoxNode check = (CZFWCheckBoxNode)treeNode.getUserObject();
            vec.add(check);
        }
        return vec;
    }
    /**
     * A method to get a list of selected physicals. It returns a list of lgid
     * for selected ports
     
     * @return Vector list of selected physical ids
     *  
     */    
    private Vector getSelectedPhysicals(Vector list) {
        // Created lazily, so the method returns null rather than an empty vector when no port is
        // selected and enabled.
        Vector idlist = null;
        CZFWCheckBoxNode physNode = null;
        CSPhysicalData physical = null;
        Integer lgid = null;        
        int count = list.size();
        for (int i = 0; i < count; i++) {
            physNode = (CZFWCheckBoxNode) list.elementAt(i);
            
            if (physNode.isSelected() && physNode.isEnabled()) {
               CZFWBaseObject obj = (CZFWBaseObject)physNode.getData();
               physical = (CSPhysicalData)obj.getData();
               // getCurrentVal is cast to Integer, so the line group id value must hold an
               // Integer.
               lgid = (Integer)physical.getLineGroupId().getCurrentVal();
                // Initialize the list only if there is something worth storing in
                // it.
                if (null == idlist) {
                    idlist = new Vector(count);
                }
                // Save the line group id of the selected port
                idlist.addElement(lgid);
            }
        }
        return idlist;
    }
    
    /***
     * A method to get the info of the selected physicals. It returns a list of
     * PotsAal2PortInfo
     */ 
    private Vector getInfoOfSelectedPhysicals(Vector list) {
    	// Only selected, enabled nodes are considered; an entry is added for each such node whose
    	// data is a CZFWPhysical with non-null physical data.
    	Vector infoList = new Vector();
    	CZFWCheckBoxNode physNode = null;
    	CSPhysicalData physical = null;
    	int count = list.size();
    	for (int i = 0; i < count; i++) {
    		physNode = (CZFWCheckBoxNode) list.elementAt(i);

    		if (physNode.isSelected() && physNode.isEnabled()) {
    			CZFWBaseObject obj = (CZFWBaseObject)physNode.getData();
    			// At the first selected, enabled node that is not a physical, scanning stops and
    			// the ports gathered so far are returned. With getPortChildren's post-order list,
    			// the card node comes last, so the earlier ports are still counted.
    			if (!(obj instanceof CZFWPhysical)) {
    				return infoList;
    			}
    			physical = (CSPhysicalData)obj.getData();
    			if (physical != null) {
    				// Each entry pairs the port's line group id with its ifType port id, both
    				// taken from their current values.
    				PotsAal2PortInfo portInfo = new PotsAal2PortInfo(physical.getLineGroupId().getCurrentValue(), physical.getIfTypePortId().getCurrentValue());
    				infoList.add(portInfo);
    			}
    		}
    	}
    	return infoList;
    }
    
    /**
     * Left empty because the widgets are built by addTheAttributes, which the constructor calls.
     */
    protected void addAttributes() {
        // Nothing to add here
    }
    public CZFWPotsPhysicalCheckBoxTreePanel getCheckboxTreePanel() {
        return cbtree;        
    }
    
    public int getAdminStatus(){
    	// Parses the selected key of the admin-status combo box, giving 1 for Enable or 2 for
    	// Disable; a value that is not a decimal string makes Integer.parseInt throw
    	// NumberFormatException.
    	return Integer.parseInt(adminStatusCb.getSelectedValue());    	
    }
    
    /**
     * Replaced by the constructor before any other method runs; the null checks elsewhere only
     * guard against this initial value.
     */
    private CZFWPotsPhysicalCheckBoxTreePanel cbtree = null;
    private CZFWBaseDevice device;
    private CZFWTrueFalseListener trueFalseListener;
    private CZFWRadioButtonGroup group;
    /**
     * Decides whether the VCL-mode radio group may ever be visible; it is set once in the
     * constructor.
     */
    private boolean includeVCLPerCardAttrs = false;
    private CZFWComboBox adminStatusCb;
}
