package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CsContainer.PotsAal2PortInfo;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEbsPhysicalCheckBoxTreePanel;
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

public class CZSEbsEndPointsPanel extends CZConfigPanel
{

  /**
   * Construct an instance of this class
   */
  public CZSEbsEndPointsPanel(Map applicability, int op, CZFWPanelContainer container, CZFWBaseDevice device, CZFWCheckBoxNodeListener listener
                              , CZFWTrueFalseListener TruefalseListener, boolean includeVCLPerCardAttrs)
  {
	super("SelectEbsPhysicals", "properties.streamlineVoice", applicability, op, container);
	// This must be set before addTheAttributes() runs, because that method reads it to decide
	// whether the VCL mode group is visible. The field initializer at its declaration has already
	// run by this point.
	this.includeVCLPerCardAttrs = includeVCLPerCardAttrs;	  
    cbtree = new CZFWEbsPhysicalCheckBoxTreePanel(container, device, listener);
    trueFalseListener = TruefalseListener;
    addTheAttributes();
    // device is assigned after addTheAttributes(), so nothing called during attribute setup may
    // use it.
    this.device = device;
  }

  /**
   * @param applicability
   * @param op
   * @param container
   * @param device
   * @param listener
   */
  public CZSEbsEndPointsPanel(Map applicability, int op, CZFWPanelContainer container, CZFWBaseDevice device, CZFWCheckBoxNodeListener listener)
  {

	// No true/false listener is passed here. If the VCL mode selection changes, vclMode would then
	// call a method on null.
	this(applicability, op, container, device, listener, null, false);
  }

  /**
   * @param applicability
   * @param op
   * @param container
   * @param device
   */
  public CZSEbsEndPointsPanel(Map applicability, int op, CZFWPanelContainer container, CZFWBaseDevice device)
  {

    this(applicability, op, container, device, null);
    // The tree is initialized only on this path. The other constructors leave cbtree
    // uninitialized, so the caller has to do it through getCheckboxTreePanel().
    cbtree.initialize();
  }

  public void processPostAdd()
  {
    cbtree.refresh();
  }

  protected void addTheAttributes()
  {
    GridBagConstraints c = null;
    setLayout(new GridBagLayout());
    c = new GridBagConstraints();
    c.anchor = GridBagConstraints.WEST;

    c.gridx = 0;
    c.gridy = 0;
    c.insets = new Insets(4, 2, 0, 4);

    Hashtable ht = new Hashtable();
    // The admin status codes are 1 for Enable and 2 for Disable. getAdminStatus parses the
    // selected key back into that int.
    ht.put(new Integer(2), getString("Disable"));
    ht.put(new Integer(1), getString("Enable"));
    adminStatusCb = new CZFWComboBox(ht);
    CZFWComboBoxAttribute adminStatuscba = new CZFWComboBoxAttribute(new ZInteger("adminStatus"), adminStatusCb,
		getPanelName(), getString("AdminStatus"));
    // Defaults to Enable.
    adminStatusCb.setValueAsSelected(Integer.toString(1));

	JPanel admin = new javax.swing.JPanel();
	CZFWAttributeLayout layout = new CZFWAttributeLayout(admin);
	admin.setLayout(layout);
	CZFWLabel adminLabel = new CZFWLabel(getString("AdminStatus"), false);
	layout.addAttribute(adminLabel, adminStatuscba.getPanelComponent());
    addToAttributeList(adminStatuscba);
	add(admin, c);    

    CZFWHashtable map = new CZFWHashtable();
    // Key "1" means one VCL per card. vclMode maps it to trueWasChosen and any other value to
    // falseWasChosen.
    map.put(Integer.toString(1), getString("oneVCLPerCardMode"));
    map.put(Integer.toString(2), getString("manyVCLsPerCardMode"));
    group = new CZFWRadioButtonGroup(map, CZFWRadioButtonGroup.Y_AXIS);
    group.setBorder(new EmptyBorder(0,0,0,0));
    group.setValueAsSelected("1");
    // The group is still added and given a listener, but stays hidden. hideMode does nothing when
    // the group is excluded.
    if(!includeVCLPerCardAttrs)
      group.setVisible(false);
    c.gridx = 0;
    c.gridy++;
    c.gridwidth = 2;
    Insets i = new Insets(14, 2, 0, 4);
    c.insets = i;
    add(group, c);  
    // The listener is attached after the default selection has been set, so setting the default
    // does not notify trueFalseListener.
    group.addAttributeChangeListener(new vclMode());
  	// adding the CZFWCheckBoxNodeTree.
  	c.gridx = 0;
  	c.gridy++;
  	c.insets = new Insets(24,0,0,4);
    add(cbtree, c);
    
    setMinimumSize(new Dimension(400, 400));
    setPreferredSize(new Dimension(400, 400));
  }

  
	public void hideMode(boolean hide)
	{   
	  if(includeVCLPerCardAttrs)
	    group.setVisible(hide? false : true);
	}

  private class vclMode implements PropertyChangeListener
  {
    public void propertyChange(PropertyChangeEvent e)
    {
      if (group.getSelectedValue().equals("1"))
        trueFalseListener.trueWasChosen();
      else
        trueFalseListener.falseWasChosen();
    }
  }

  public boolean displayIfNoAttributes()
  {
    // The panel is shown even when it has no attributes to display.
    return true;
  }

  /**
   * This method verifies if the panels's attributes are valid.
   * @return a{@link Boolean} True indicates the panel contains 
   *                   valid attributes. False, otherwise.
   */
  public boolean validateAttrs()
  {
    boolean valid = super.validateAttrs();
    if (valid)
    {
      Hashtable list = getSelectedPhysicalLgIds();
      if (list == null || list.size() == 0)
      {
        // valid is known to be true here, so this sets it to false. NumberofPorts is reset to 0 so
        // that an old count does not stay behind.
        valid = !valid;
        addErrorToList(getString("SelectPhysicalError"));
        setDataWithKey("NumberofPorts", new Integer(0));
      }
      else
      {
        int noOfPorts = 0;
        Enumeration e = list.keys();
        // The total is the number of line group ids across all cards. For example, two cards with
        // 3 and 5 selected physicals give 8.
        while (e.hasMoreElements())
          noOfPorts += ((Vector) list.get(e.nextElement())).size();
        setDataWithKey("NumberofPorts", new Integer(noOfPorts));
      }
    }
    return valid;
  }

  /**
   * This method returns the line group ids of the Selected Physicals which were
   * chosen by the user, keyed by card handle id.
   * 
   * @return A {@link Hashtable} of the selected physicals.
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
        // A load factor of 1 with a capacity equal to the card count means the table holds one
        // entry per card without resizing.
        idlist = new Hashtable(count, 1f);
        BaseData card = null;
        CZFWCard czcard = null;
        CZFWCheckBoxNode cardNode = null;
        Vector physicalList = null;
        Vector lgidList = null;
		for (int c = 0; c < count; c++)
		{
		  cardNode = (CZFWCheckBoxNode) cardlist.elementAt(c);
		  czcard = (CZFWCard) cardNode.getData();
		  card = czcard.getData();

		  // get only the selected cards.
		  if (cardNode.isSelected())
		  {
		    // if here, then this card was selected to have endpoints.
		    // get the physicals for this card and return them.
		    physicalList = hierarchy.getChildren(cardNode);
		    if(null != physicalList)
		    {
		      lgidList = getSelectedPhysicals(physicalList);
		      // Only cards that have at least one selected, enabled physical are put in the table.
		      // Returns null when no card qualifies or the card list is empty.
		      if(lgidList != null && lgidList.size() > 0)
		      {
		        // The key is the card's handle id, whereas getSelectedCardsPortInfo keys by slot
		        // id.
		        Integer id = new Integer(card.getHandle().getHandleId());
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
   * This method returns the number of the selected cards present
   * 
   * @return The number of selected cards as an integer.
   */
  public int getNumberSelectedCards()
  {
    int count = 0;

    if (cbtree != null)
    {
      CZFWHierarchy hierarchy = cbtree.getHierarchy();
      Vector cardlist = hierarchy.getChildren(cbtree.getRootNode());
      if (cardlist != null)
      {
        for (int i = 0; i < cardlist.size(); i++)
        {
          CZFWCheckBoxNode cardNode = (CZFWCheckBoxNode) cardlist.get(i);
          // Unlike getSelectedCardsPortInfo, this count also requires the card to be enabled. It
          // always reads the root's children, even on single-card devices.
          if (cardNode.isSelected() && cardNode.isEnabled())
            count++;
        }
      }
    }
    return count;
  }

  /**
   * This method returns the Selected Physicals Information which were chosen by the user
   * And the PortIds of the Physical 
   * @return A {@link Hashtable} of the selected Physical Information.
   */
  public Hashtable getSelectedCardsPortInfo ()
  {
    Hashtable portsInfoTable = new Hashtable ();
    
    if (cbtree != null)
    {
    	CZFWHierarchy hierarchy = cbtree.getHierarchy();
    	// Each value in the table is the vector returned by getSelectedPhysicalInfo for that slot,
    	// which may be empty.
    	Vector cardlist = getCardNodes(hierarchy);
    	if (cardlist != null)
    	{
    		for (int i=0;i<cardlist.size();i++)
    		{
    			CZFWCheckBoxNode cardNode = (CZFWCheckBoxNode)cardlist.get(i);
    			if (cardNode.isSelected())
    			{
    				CZFWCard cardObj = (CZFWCard)cardNode.getData();    				
    				portsInfoTable.put(new Integer(cardObj.getSlotId()), getSelectedPhysicalInfo (cardObj.getSlotId()));
    			}
    		}
    	}
    }
    
    return portsInfoTable;
  }

  /**
   * The card nodes of the tree. These device types have a single card, so the root node itself
   * acts as the card (its data must be a CZFWCard, as callers cast each entry's data to one); on
   * every other device the root's children are the cards.
   */
  private Vector getCardNodes(CZFWHierarchy hierarchy)
  {
    if ((CZFWModelUtils.isZEdge(device.getData())) || TypeUtils.isZRG(device.getData()) || (TypeUtils.isZEdge6200(device.getData()))
        ||(TypeUtils.isMalcRaptorXP(device.getData())))
    {
      // only one card, just add the CZFWCheckBoxNode root of the tree.
      Vector cardlist = new Vector();
      cardlist.add(cbtree.getRootNode());
      return cardlist;
    }
    return hierarchy.getChildren(cbtree.getRootNode());
  }

  /**
   * This method returns the Selected Physicals which were chosen by the user
   * of the particular card
   * 
   * @param slot - To get the children of the particular card
   * @return A {@link Vector} of the selected physicals.
   */
  public Vector getSelectedPhysicalInfo (int slot)
  {
	  Vector portInfoList = new Vector();
	  if (cbtree != null)
	  {
	      CZFWHierarchy hierarchy = cbtree.getHierarchy();
	      Vector cardlist = getCardNodes(hierarchy);

	      if (cardlist != null && cardlist.size() > 0)
	      {
	        int count = cardlist.size();
	        CZFWCard czcard = null;
	        CZFWCheckBoxNode cardNode = null;
	        
	        for (int c = 0; c < count; c++)
	        {
	          cardNode = (CZFWCheckBoxNode) cardlist.elementAt(c);
	          czcard = (CZFWCard) cardNode.getData();
              //Get PortInfo of Card of the given slot only
	          if (czcard.getSlotId() == slot)
	          { 
	        	  // Setting the index to count makes this the last pass, so only the first card
	        	  // whose slot matches is used. The rest of this pass still runs.
	        	  c= count;
	        	  Vector physicalList = getPortChildren (czcard);
	        	  if (physicalList != null)
	        	  {
	        		  portInfoList = getInfoOfSelectedPhysicals(physicalList);
	        	  }
	          }
	        }
	      }
	  }
	  return portInfoList;
  }
  
  private Vector getPortChildren (CZFWCard card)
  {
	  Vector vec = new Vector ();
	  DefaultMutableTreeNode node = cbtree.findTreeNode(card.getData());
	  // The depth-first walk also returns the card node itself, last, after all its descendants.
	  // The card's CZFWCheckBoxNode therefore ends up in the list, and getInfoOfSelectedPhysicals
	  // must tolerate nodes that are not physicals.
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
   * This method finds all Physicals which were chosen from the given list.
   * 
   * @param list {@link Vector} containing CZFWCheckBoxNodes.
   * @return A {@link Vector} of selected Physicals
   */
  private Vector getSelectedPhysicals(Vector list)
  {
    Vector idlist = null;
    CZFWCheckBoxNode physNode = null;
    CSPhysicalData physical = null;
    Integer lgid = null;

    // The capacity of the result is the full list size, which is an upper bound. The vector is
    // created lazily, so null is returned when nothing is selected.
    int count = list.size();
    for (int i = 0; i < count; i++)
    {
      physNode = (CZFWCheckBoxNode) list.elementAt(i);

      // get only the selected and enabled physicals.
      if (physNode.isSelected() && physNode.isEnabled())
      {
        CZFWBaseObject obj = (CZFWBaseObject) physNode.getData();
        physical = (CSPhysicalData) obj.getData();

        // The cast assumes the line group id's current value is an Integer.
        lgid = (Integer) physical.getLineGroupId().getCurrentVal();
        if (null == idlist)
          idlist = new Vector(count);

        idlist.addElement(lgid);
      }
    }
    return idlist;
  }

  /**
   * This method finds All Physicals which were chosen from the given list.
   * And return the Object of the PotsAal2PortInfo containg Lg, Pots Port info 
   * 
   * @param list {@link Vector} containing CZFWCheckBoxNodes.
   * @return A {@link Vector} of selected PotsAal2PortInfo
   */
  private Vector getInfoOfSelectedPhysicals(Vector list)
  {
	  Vector infoList = new Vector();
	  CZFWCheckBoxNode physNode = null;
	  CSPhysicalData physical = null;
	  int count = list.size();
	  for (int i = 0; i < count; i++)
	  {
		  physNode = (CZFWCheckBoxNode) list.elementAt(i);

		  // get only the selected and enabled physicals.
		  if (physNode.isSelected() && physNode.isEnabled())
		  {
			  CZFWBaseObject obj = (CZFWBaseObject) physNode.getData();
			  if (obj instanceof CZFWPhysical)
			  {
			      physical = (CSPhysicalData) obj.getData();
			      if (physical!= null)
			      {
				      PotsAal2PortInfo portInfo = new PotsAal2PortInfo (physical.getLineGroupId().getCurrentValue(), physical.getIfTypePortId().getCurrentValue());
				      infoList.add(portInfo);
			      }
			  }
			  else
				  return infoList;
		  }
	  }
	  return infoList;
  }

  protected void addAttributes()
  {

  }

  /**
   * Get the checkbox tree panel
   * 
   * @return {@link CZFWEbsPhysicalCheckBoxTreePanel}
   */
  public CZFWEbsPhysicalCheckBoxTreePanel getCheckboxTreePanel()
  {
    return cbtree;
  }
  
  public int getAdminStatus()
  {
	 String adminStatus = adminStatusCb.getSelectedValue();
	 // Throws NumberFormatException if no value is selected or the selection is not numeric.
	 return Integer.parseInt(adminStatus);
  }
 
  private CZFWEbsPhysicalCheckBoxTreePanel cbtree = null;
  private CZFWBaseDevice device;
  private CZFWTrueFalseListener trueFalseListener;
  private CZFWRadioButtonGroup group;
  private boolean includeVCLPerCardAttrs = false;
  private CZFWComboBox adminStatusCb;
}
