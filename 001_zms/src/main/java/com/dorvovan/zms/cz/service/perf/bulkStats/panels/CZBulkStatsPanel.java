/*
 * Lets the user pick which bulk statistics attributes are enabled for each entity in a list.
 * retrieveBulkStats asks the server once for the device's statistics data, and receivedMap builds
 * one checkbox tree card per entity, fills the list table and takes a snapshot for Reset. Cards
 * are keyed by the entity's ifIndex for GPON physical entries with a nonzero ifIndex, and by
 * handle id otherwise. Row selection shows the matching card, and with several rows selected a
 * checkbox change is copied by attribute name into the other selected rows' trees. Apply writes
 * checkbox states into the map as 1 or 2, sends it through a modify delegate, then reloads the
 * trees from the reply.
 */
package com.dorvovan.zms.cz.service.perf.bulkStats.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BulkStatsHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSBulkStatsData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CsContainer.StatsAttrInfo;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWViewandSelectAllButtonSet;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNodeListener;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.utils.CZSGetDelegate;
import com.dorvovan.zms.cz.service.config.utils.CZSModifyDelegate;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Receives row selection changes (notify), checkbox node changes from its trees (nodeSelected,
 * nodeUnselected) and clicks on the Apply button (actionPerformed).
 */
public class CZBulkStatsPanel extends CZFWBasePanel
    implements CZFWNotifyListener, ActionListener, CZFWCheckBoxNodeListener
{
	/**
	 * The parent handle comes from the first context object's handle. The first row is selected
	 * before this panel registers as row selection listener, so that selection does not reach
	 * notify, which runs before any cards exist.
	 */
	public CZBulkStatsPanel(CZFWContext context, CZFWPanelContainer container, CZListConfigPanel listPanel)
	{
		this.context = context;
		this.container = container;
		this.listPanel = listPanel;
		
		setBulkStatsParentHandle((EntityHandle)(context.getFirst().getHandle()));
		listPanel.replaceButtonSet(new CZFWViewandSelectAllButtonSet(listPanel));
		listPanel.selectFirstRow();

		// Row selection changes switch the visible checkbox tree
		listPanel.addRowSelectionListener(this);
		
		layoutComponents();
	}
	
	/**
	 * The listener receives the vector of entity data keys each time receivedMap builds the table.
	 */
	public void setMapRetrievedListener(CZFWNotifyListener listener)
	{
		this.listener = listener;
	}
	
	// Over-ride me.
	protected JPanel getFillerPanel()
	{
		return null;
	}

    
	/**
	 * The outer grid holds the framed list-and-cards panel in row 0 and the Apply button at the
	 * east of row 1. Inside the frame, the list sits in column 0 and the card panel in column 1,
	 * which keeps a fixed preferred size of 340 by 320.
	 */
	protected void layoutComponents()
	{
        setLayout(new GridBagLayout());
        JPanel panel = new JPanel(new GridBagLayout());
        panel.setBorder(new EtchedBorder());
		GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.BOTH;
		c.weightx = 0.5;
		c.weighty = 0.5;
		c.gridx = 0;
		c.gridy = 0;
		c.insets = new Insets(5, 5, 5, 5);
		c.anchor = GridBagConstraints.NORTHWEST;

	    GridBagConstraints c1 = new GridBagConstraints();
		c1.weightx = 0;
		c1.weighty = 0.5;
		c1.gridx = 1;
		c1.gridy = 0;
		c1.insets = new Insets(5, 10, 5, 5);
		c1.anchor = GridBagConstraints.NORTHWEST;
        c1.fill = GridBagConstraints.BOTH;
		
		if (getFillerPanel() != null)
		{
			// The filler panel takes the whole top row; the rest moves down one row.
			Insets in = new Insets(5,5,15,5);
			panel.add(getFillerPanel(), new GridBagConstraints(0, 0, 2, 1, 0, 0,
					   GridBagConstraints.WEST, GridBagConstraints.NONE, in, 0, 0));
			
			// The list and the card panel both move to row 1, side by side under the filler.
			c.gridy++;
			c1.gridy = 1;
		}
		
		panel.add(listPanel, c);
		
        //Create the "cards".
		cardPanel = new JPanel();
		// Placeholder card with no attributes and a null node listener. It is not stored in
		// cardLayoutHash, and notify hides it once a real card is shown.
		dummy = new CZBulkStatsCheckboxTreePanel(new Vector<StatsAttrInfo>(), null);
		cardPanel.add("dummy", dummy);
        cardLayout = new CardLayout();
		cardPanel.setLayout(cardLayout);
		cardPanel.setPreferredSize(new Dimension(340, 320));
		panel.add(cardPanel, c1);
		
		// The constraints are reused for the frame, so it keeps fill BOTH, the weights and the
		// insets set above.
		c.gridx = 0;
		c.gridy = 0;
		c.anchor = GridBagConstraints.CENTER;
		add(panel, c);
		
		JButton button = new JButton("Apply");
		button.addActionListener(this);
		button.setActionCommand("ApplyStatsChanges");
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 1;
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.EAST;
		c.insets = new Insets(5,5,5,5);
		add(button, c);
	}

	/**
	 * The trees built in receivedMap call this when a node is checked. The node data is its
	 * StatsAttrInfo, and the same attribute is checked in each other selected row's tree.
	 */
	public void nodeSelected(String name, Object data)
	{
		StatsAttrInfo treeStatsInfo = (StatsAttrInfo)data;
		setForAllSelectedRows(treeStatsInfo.getAttrName(), true);
	}
	
	/**
	 * The unchecked counterpart of nodeSelected: the same-named attribute is cleared in each other
	 * selected row's tree.
	 */
	public void nodeUnselected(String name, Object data)
	{
		StatsAttrInfo treeStatsInfo = (StatsAttrInfo)data;
		setForAllSelectedRows(treeStatsInfo.getAttrName(), false);
	}

	/**
	 * Does nothing until receivedMap has stored a map. The snapshot is taken before
	 * saveStateOfCheckboxes writes the trees into the map, so if the modify gets no reply, Reset
	 * returns to the state last received rather than the unsent edits.
	 */
	public void actionPerformed(ActionEvent e)
	{
		if (map == null)
			return;
		saveOriginalBulkStatsData();
		modifyBulkStatsAttrs();
	}
	
	/**
	 * obj is the selected row index as an Integer. With more than one row selected, the visible
	 * tree is copied into the others and no card switch happens.
	 */
	public void notify(Object obj)
	{
		if (listPanel.getTable().getSelectedRowCount() > 1)
		{
			updateMultiSelect();
			return; // No card switching.
		}
		
		int row = ((Integer)obj).intValue();
		EntityHandle handle = (EntityHandle)listPanel.getBaseObjectForRow(row).getHandle();
		// An ifIndex of 0, or any entity that is not GPON physical, falls back to the handle id
		// key. For example, ifIndex 7 looks up key "7".
		int ifIndex = 0;
		if (TypeUtils.isGponPhysical(handle.getTypeAsString()))
		{
			ifIndex = ((CSPhysicalData)listPanel.getBaseObjectForRow(row).getData()).getIfIndex().getCurrentValue();
		}
		JPanel panel;
		if (ifIndex == 0)
			panel = getCardLayoutHashEntry (handle);
		else
			panel = getCardLayoutHashEntry (ifIndex);
		
		// Rows whose entity had no attribute vector have no card, so the current view stays as it
		// is. Cards are shown and hidden with setVisible on each panel, not through the
		// CardLayout.
		if (panel != null)
		{
			dummy.setVisible(false);
			panel.setVisible(true);
			currentCheckboxTree = (CZBulkStatsCheckboxTreePanel)panel;
			// Hides every card whose key differs from the shown one. parseInt throws on a key that
			// is not numeric, and the empty catch skips that key.
			Enumeration keys = cardLayoutHash.keys();
			while (keys.hasMoreElements())
			{
				String h = (String)keys.nextElement();
				try
				{
					JPanel p = null;
					if (ifIndex != 0)
					{
						if (!(Integer.toString(ifIndex).equals(h)))
						{
							p = (JPanel)cardLayoutHash.get(h);
						}
					}
					else
					{
						if (handle.getHandleId() != Integer.parseInt(h))
						{
							p = (JPanel)cardLayoutHash.get(h);
						}
					}
					if (p != null)
						p.setVisible(false);
				}
				catch (Exception e)
				{		
				}
			}
		}
	}
	
	/**
	 * The flag is set before the request is sent, so later calls send nothing, even when that
	 * first request fails.
	 */
	public void retrieveBulkStats()
	{
		if (!retrieved)
		{
			retrieved = true;
			retrieveBulkStatsAttrs();
		}
	}

	/**
	 * Copies the checkbox states into map, then sends map. A non-null reply refreshes the trees
	 * and replaces the snapshot, while a null reply is only printed.
	 */
	private void modifyBulkStatsAttrs()
	{
		saveStateOfCheckboxes();
				
		/** Delegate to Modify the bulkStats stat checkboxes. */
		CZSModifyDelegate mDelegate = new CZSModifyDelegate();
		mDelegate.setNotifyOnError(true);
		mDelegate.setRequestContainer(container);
		mDelegate.addNotificationListener(new CZFWNotifyListener() 
		{ 
			public void notify(Object obj) 
			{
				if (obj != null)
				{
					backFromModify(obj);
					saveOriginalBulkStatsData();
				}
				else
				{
                    System.out.println(" The Bulk stats map returned from the server is null after the modify.");
				}
			}
		});
	
		mDelegate.modify(map);
	}

    /**
     * Copies the map's handle, parent handle and child type into a new object. For each key it
     * builds a fresh vector holding clone() of every StatsAttrInfo, so the snapshot's vectors are
     * separate from the map's. The CSEntityData keys themselves are shared.
     */
    protected void saveOriginalBulkStatsData()
    {
        originalMap = new CSBulkStatsData((BulkStatsHandle)map.getHandle());
        originalMap.setParentHandle(map.getParentHandle());
        originalMap.setChildType(map.getChildType());
        Hashtable <CSEntityData, Vector> hash = new Hashtable <CSEntityData, Vector>();
        Enumeration e = map.getStatsTable().keys();
        while (e.hasMoreElements())
        {
            CSEntityData key = (CSEntityData)e.nextElement();
            Vector vec = (Vector)map.getStatsTable().get(key);
            Vector <StatsAttrInfo> tempVec = new Vector <StatsAttrInfo>();
            for (int i = 0; i < vec.size(); i++)
            {
                StatsAttrInfo info = (StatsAttrInfo)vec.get(i);
                StatsAttrInfo newInfo = (StatsAttrInfo)info.clone();
                tempVec.add(newInfo);
            }
            hash.put(key, tempVec);
        }
        originalMap.setStatsTable(hash);        
    }

    
    
	protected void setBulkStatsParentHandle(EntityHandle handle)
	{
		parentHandle = handle;		
	}

	
	/**
	 * The request handle is built from the device ancestor of the first context object, that
	 * device's group, and 0. The child type comes from the list filter's object type. The reply
	 * goes to receivedMap.
	 */
	protected void retrieveBulkStatsAttrs()
	{
		CZFWBaseObject device = context.getFirst().getParentInstance("Device");
		DeviceHandle deviceHandle = (DeviceHandle)device.getHandle();
		BulkStatsHandle handle = new BulkStatsHandle(deviceHandle, deviceHandle.getGroup(), 0);
		
		CSBulkStatsData data = new CSBulkStatsData(handle);
		data.setParentHandle(parentHandle);
		data.setChildType(listPanel.getFilter().getObjectType());

		/** Delegate to get the bulkStat stat checkboxes. */
		CZSGetDelegate getDelegate = new CZSGetDelegate(data);
		getDelegate.setNotifyOnError(true);
		getDelegate.setRequestContainer(container);
		getDelegate.addNotificationListener(new CZFWNotifyListener() 
		{ 
			public void notify(Object obj) 
			{
				if (obj != null)
				{
					receivedMap(obj);
				}
				else
				{
					System.out.println(" Map is in error");
				}
			}
		});
		
		getDelegate.get();
	}
	
	/**
	 * The reply is either a Vector whose first element is the data, or the data itself.
	 */
	public void receivedMap(Object obj)
	{
		if (obj instanceof Vector)
		{
			Vector tmpV = (Vector)obj;
			map = (CSBulkStatsData)tmpV.get(0);
		}
		else
		{
			map = (CSBulkStatsData)obj;
		}
		
        Vector datas = new Vector();
        
		// Every key becomes a table row, but only keys with a non-null attribute vector get a
		// card. Cards are added to those already in cardLayoutHash, and clearTableAndStats is what
		// removes them. Row order follows the Hashtable's enumeration order.
		Enumeration e = map.getStatsTable().keys();
		while (e.hasMoreElements())
		{
			CSEntityData keyData = (CSEntityData)e.nextElement();
			
			// Save the data for the table of device
            datas.add(keyData);
            
			Vector vec = (Vector)map.getStatsTable().get(keyData);
			
			if (vec != null)
			{
				// This panel is passed as the node listener, so checkbox changes reach
				// nodeSelected and nodeUnselected. treeButtonListener handles the tree's Reset,
				// Check All and Uncheck All buttons.
				CZBulkStatsCheckboxTreePanel attrs = new CZBulkStatsCheckboxTreePanel(vec, this);
				attrs.getCheckboxTree().addActionListener(new treeButtonListener());
				String objType = keyData.getTypeAsString();
				if (TypeUtils.isGponPhysical(objType))
				{
					String ifIndex = ((CSPhysicalData)keyData).getIfIndex().getCurrentValue()+"";
					cardPanel.add(ifIndex, attrs);
					cardLayoutHash.put(ifIndex, attrs);
				}
				else
				{
					cardPanel.add(keyData.getHandle().getHandleId()+"", attrs);
					cardLayoutHash.put(keyData.getHandle().getHandleId()+"", attrs);
				}
				attrs.setVisible(false);
			}
		}

		listPanel.createTable(datas);
		if (listener != null)
		{
			listener.notify(datas);
		}

		// The first snapshot is taken here, so Reset has a state to return to before any Apply.
		saveOriginalBulkStatsData();
	}
	
	/**
	 * Removes each registered card from the card panel and then empties the table. The dummy card,
	 * which this class never puts in cardLayoutHash, stays in place.
	 */
	protected void clearTableAndStats()
	{
		// Clear out the table for the device
		listPanel.getTable().removeAllRows();
        Enumeration keys = cardLayoutHash.keys();
        while (keys.hasMoreElements())
        {
        	String h = (String)keys.nextElement();
        	if (!h.equals("dummy"))
        	{
	        	JPanel p = (JPanel)cardLayoutHash.get(h);
	        	cardPanel.remove(p);
        	}
        }
		cardLayoutHash.clear();
	}
	
	/**
	 * After confirmation, backFromModify makes map refer to originalMap itself. The two stay the
	 * same object until the next saveOriginalBulkStatsData call makes a fresh copy.
	 */
	public void resetWasChosen() 
	{
		String msg = "All rows will be reset to their last saved statistics' set.\n" +
					 "Do you wish to continue?";
		if (!CZFWOptionDialog.showYesNo(this, msg))
		{
			return;
		}
		backFromModify(originalMap);
	}
	
	/**
	 * Save the state of the checkboxes back into the map
	 * 
	 */
	public void saveStateOfCheckboxes()
	{
		// For each key, finds its card by the same ifIndex or handle id rule that notify uses.
		Enumeration e = map.getStatsTable().keys();
		while (e.hasMoreElements())
		{
			CSEntityData data = (CSEntityData)e.nextElement();
			int ifIndex = 0;
			if (TypeUtils.isGponPhysical(data.getTypeAsString()))
			{
				ifIndex = ((CSPhysicalData)data).getIfIndex().getCurrentValue();
			}
			CZBulkStatsCheckboxTreePanel panel;
			if (ifIndex == 0)
			{
				EntityHandle handle = (EntityHandle)data.getHandle();
				panel = getCardLayoutHashEntry(handle);
			}
			else
			{
				panel = getCardLayoutHashEntry(ifIndex);				
			}
			
			// Walks the tree breadth first. Nodes without StatsAttrInfo data, such as the root,
			// are skipped. Each attribute node sets every entry of the key's vector with the same
			// attribute name.
			Enumeration nodes = ((DefaultMutableTreeNode)panel.getCheckboxTree().getJTree().getModel().getRoot()).breadthFirstEnumeration();
			while (nodes != null && nodes.hasMoreElements())
			{
				DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode)nodes.nextElement();
				CZFWCheckBoxNode check = (CZFWCheckBoxNode)treeNode.getUserObject();
				StatsAttrInfo treeStatsInfo = (StatsAttrInfo)check.getData();
				if (treeStatsInfo != null)
				{
					Vector attrs = (Vector)map.getStatsTable().get(data);
					for (int i = 0; i < attrs.size(); i++)
					{
						StatsAttrInfo mapInfo = (StatsAttrInfo)attrs.get(i);
						if (mapInfo.getAttrName().equals(treeStatsInfo.getAttrName()))
						{
							// 1 = enabled, 2 = disabled
							if (check.isSelected())
							{
								mapInfo.setStatsEnabled(1);
							}
							else
							{
								mapInfo.setStatsEnabled(2);
							}
						}
					}
				}
			}
		}
	}
	

	/**
	 * Dispatches the tree buttons by action command, and ignores any other command.
	 */
	public class treeButtonListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e) 
		{
			JButton source = ( JButton )e.getSource();
			String str = e.getActionCommand();
			
			if( str.compareTo( "CZFWStdBtn-Reset" ) == 0 )
			{		
				resetWasChosen();
			}
			else if( str.compareTo( "CZFWStdBtn-CheckAll" ) == 0 )
			{
				checkAll(true);
			}
			else if( str.compareTo( "CZFWStdBtn-UncheckAll" ) == 0 )
			{
				checkAll(false);			
			}
		}
	}
	
	
	/**
	 * Uses the visible tree as the template: each attribute node's checked state is pushed to the
	 * same-named nodes in every other selected row's tree. Returns early if no card has been shown
	 * yet.
	 */
	protected void updateMultiSelect()
	{
		if (currentCheckboxTree == null)
			return;
		
		Enumeration nodes = ((DefaultMutableTreeNode)currentCheckboxTree.getCheckboxTree().getJTree().getModel().getRoot()).breadthFirstEnumeration();
		while (nodes != null && nodes.hasMoreElements())
		{
			DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode)nodes.nextElement();
			CZFWCheckBoxNode checkBoxNode = (CZFWCheckBoxNode)treeNode.getUserObject();
			if (checkBoxNode.getData() != null)
			{
				setForAllSelectedNodes(checkBoxNode);
			}
		}
	}
	
	/**
	 * Sets every node of each selected row's tree, including nodes without attribute data.
	 * currentCheckboxTree is skipped, so its nodes are not changed here. nodeChanged makes the
	 * JTree repaint each node.
	 */
	private void checkAll(boolean checked)
	{
		int selectedCount = listPanel.getTable().getSelectedRowCount();
		// Rows are read from getSelectedRows up to getSelectedRowCount, so both must report the
		// same selection.
		int[] rows = listPanel.getTable().getSelectedRows();
		for (int i = 0; i < selectedCount; i++)
        {
			CZFWBaseObject obj = listPanel.getBaseObjectForRow(rows[i]);
			BaseData objData = obj.getData();
			String objType = objData.getTypeAsString();
			
			CZBulkStatsCheckboxTreePanel panel;
			if (TypeUtils.isGponPhysical(objType))
			{
				panel = getCardLayoutHashEntry(((CSPhysicalData)obj.getData()).getIfIndex().getCurrentValue());
			}
			else
			{
				panel = getCardLayoutHashEntry(obj.getHandle());
			}

			if (panel != null && panel != currentCheckboxTree) // Skip out on this one, it's been taken care of 
			{
				Enumeration nodes = ((DefaultMutableTreeNode)panel.getCheckboxTree().getJTree().getModel().getRoot()).breadthFirstEnumeration();
				while (nodes != null && nodes.hasMoreElements())
				{
					DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode)nodes.nextElement();
					CZFWCheckBoxNode check = (CZFWCheckBoxNode)treeNode.getUserObject();
					check.setSelected(checked);
					((DefaultTreeModel)panel.getCheckboxTree().getJTree().getModel()).nodeChanged(treeNode);
				}				
			}
        }
	}

	/**
	 * Changes only nodes whose attribute name equals attrName, in every selected row's tree except
	 * the visible one. For example, unchecking an attribute in the visible tree clears the same
	 * attribute in each other selected tree.
	 */
	protected void setForAllSelectedRows(String attrName, boolean selected)
	{
		int selectedCount = listPanel.getTable().getSelectedRowCount();
		int[] rows = listPanel.getTable().getSelectedRows();
		for (int i = 0; i < selectedCount; i++)
        {
			CZFWBaseObject obj = listPanel.getBaseObjectForRow(rows[i]);
			BaseData objData = obj.getData();
			String objType = objData.getTypeAsString();
			CZBulkStatsCheckboxTreePanel panel;
			if (TypeUtils.isGponPhysical(objType))
			{
				panel = getCardLayoutHashEntry(((CSPhysicalData)objData).getIfIndex().getCurrentValue());
			}
			else
			{
				panel = getCardLayoutHashEntry(obj.getHandle());
			}

			if (panel != null && panel != currentCheckboxTree) // Skip out on this one, it's been taken care of 
			{
				Enumeration nodes = ((DefaultMutableTreeNode)panel.getCheckboxTree().getJTree().getModel().getRoot()).breadthFirstEnumeration();
				while (nodes != null && nodes.hasMoreElements())
				{
					DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode)nodes.nextElement();
					CZFWCheckBoxNode check = (CZFWCheckBoxNode)treeNode.getUserObject();
					StatsAttrInfo treeStatsInfo = (StatsAttrInfo)check.getData();
					if (treeStatsInfo != null && attrName.equals(treeStatsInfo.getAttrName()))
					{
						check.setSelected(selected);
						((DefaultTreeModel)panel.getCheckboxTree().getJTree().getModel()).nodeChanged(treeNode);
					}
				}
			}
        }
	}

	/**
	 * Like setForAllSelectedRows, but the name and checked state come from checkBoxNode.
	 */
	private void setForAllSelectedNodes(CZFWCheckBoxNode checkBoxNode)
	{
		StatsAttrInfo info = (StatsAttrInfo)checkBoxNode.getData();
		int selectedCount = listPanel.getTable().getSelectedRowCount();
		int[] rows = listPanel.getTable().getSelectedRows();
		for (int i = 0; i < selectedCount; i++)  
        {
			CZFWBaseObject obj = listPanel.getBaseObjectForRow(rows[i]);
			BaseData objData = obj.getData();
			String objType = objData.getTypeAsString();
			CZBulkStatsCheckboxTreePanel panel;
			if (TypeUtils.isGponPhysical(objType))
			{
				panel = getCardLayoutHashEntry(((CSPhysicalData)objData).getIfIndex().getCurrentValue());
			}
			else
			{
				panel = getCardLayoutHashEntry(obj.getHandle());
			}

			if (panel != null && panel != currentCheckboxTree) // Skip out on this one, it's been taken care of 
			{
				Enumeration nodes = ((DefaultMutableTreeNode)panel.getCheckboxTree().getJTree().getModel().getRoot()).breadthFirstEnumeration();
				while (nodes != null && nodes.hasMoreElements())
				{
					DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode)nodes.nextElement();
					CZFWCheckBoxNode check = (CZFWCheckBoxNode)treeNode.getUserObject();
					StatsAttrInfo treeStatsInfo = (StatsAttrInfo)check.getData();
					if (treeStatsInfo != null && info.getAttrName().equals(treeStatsInfo.getAttrName()))
					{
						check.setSelected(checkBoxNode.isSelected());
						((DefaultTreeModel)panel.getCheckboxTree().getJTree().getModel()).nodeChanged(treeNode);
					}
				}
			}
        }
	}
	
	/**
	 * Unwraps the reply the same way receivedMap does, then replaces map with it. Each key with a
	 * non-null vector updates its existing card through updateState. No cards are created, so the
	 * keys are expected to match those built in receivedMap.
	 */
	public void backFromModify(Object obj)
	{
		if (obj instanceof Vector)
		{
			Vector tmpV = (Vector)obj;
			map = (CSBulkStatsData)tmpV.get(0);
		}
		else
		{
			map = (CSBulkStatsData)obj;
		}
		
		Enumeration e = map.getStatsTable().keys();
		while (e.hasMoreElements())
		{
			CSEntityData keyData = (CSEntityData)e.nextElement();
			
			Vector vec = (Vector)map.getStatsTable().get(keyData);
			
			if (vec != null)
			{
				String objType = keyData.getTypeAsString();
				CZBulkStatsCheckboxTreePanel panel;
				if (TypeUtils.isGponPhysical(objType))
				{
					panel = getCardLayoutHashEntry(((CSPhysicalData)keyData).getIfIndex().getCurrentValue());
				}
				else
				{
					panel = getCardLayoutHashEntry(keyData.getHandle());
				}
				
				panel.updateState(vec);
				
				for (int i = 0; i < vec.size(); i++)
				{
					StatsAttrInfo info = (StatsAttrInfo)vec.get(i);
				}
			}
		}
	}

	protected Hashtable getCardLayoutHash()
	{
		return cardLayoutHash;
	}

	protected CZFWNotifyListener getListener()
	{
		return listener;
	}

	/**
	 * Handle ids and ifIndex values share one table as decimal strings. For example, handle id 12
	 * and ifIndex 12 both map to key "12".
	 */
	protected CZBulkStatsCheckboxTreePanel getCardLayoutHashEntry(BaseHandle handle)
	{
		return(CZBulkStatsCheckboxTreePanel)cardLayoutHash.get(handle.getHandleId()+"");
	}
	
	protected CZBulkStatsCheckboxTreePanel getCardLayoutHashEntry(int ifIndex)
	{
		return(CZBulkStatsCheckboxTreePanel)cardLayoutHash.get(ifIndex+"");
	}
	

	/**
	 * Maps each card key string to its checkbox tree panel. It is filled by receivedMap and
	 * emptied by clearTableAndStats.
	 */
	private Hashtable cardLayoutHash = new Hashtable();
	protected CZBulkStatsCheckboxTreePanel dummy;
	/**
	 * The card last shown by notify for a single row. Propagation loops skip it because it is the
	 * source of the change.
	 */
	protected CZBulkStatsCheckboxTreePanel currentCheckboxTree;
	protected CZListConfigPanel listPanel;
	protected CZFWContext context;
	protected CZFWPanelContainer container;
	/**
	 * Set by retrieveBulkStats and never cleared, so the data is requested only once.
	 */
	private boolean retrieved = false;
    private CZFWNotifyListener listener;
    /**
     * Current statistics data from the last reply or Reset. saveStateOfCheckboxes writes the
     * checkbox states into it before each modify.
     */
    protected CSBulkStatsData map;
    protected EntityHandle parentHandle;
    private CardLayout cardLayout;
    /**
     * Snapshot used by Reset. It is retaken after each receive, before each Apply, and after each
     * successful modify.
     */
    protected CSBulkStatsData originalMap;
    protected JPanel cardPanel;
}
