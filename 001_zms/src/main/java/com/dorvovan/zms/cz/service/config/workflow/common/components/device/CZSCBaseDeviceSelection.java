/*
 * Shows the chosen device as the only node of a one-row tree, next to a "..." button that opens a
 * selection dialog created on first use. notify receives a device and stores it in the node. It
 * then selects the node and fires a context holding the device through the container's context
 * manager. Finally it tells each registered device listener. Clicking the node fires that context
 * again. initialize registers this panel with the context manager, and dispose removes it.
 */
package com.dorvovan.zms.cz.service.config.workflow.common.components.device;

import com.dorvovan.zms.cz.framework.components.CZFWPopupMenu;
import com.dorvovan.zms.cz.framework.components.tree.event.CZFWTreeMouseListener;
import com.dorvovan.zms.cz.framework.components.tree.event.CZFWTreeMouseListenerIfc;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.context.event.CZFWContextEvent;
import com.dorvovan.zms.cz.framework.context.event.CZFWContextListener;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.workflow.common.components.CZSCWorkflowComponentContainer;
import com.dorvovan.zms.cz.service.config.workflow.common.components.CZSCWorkflowPanel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * CZSCBaseDeviceSelection presents to the user the selected device in a tree format. The user
 * can pick another device through a device selection dialog; the registered device listeners
 * are then notified of the newly selected device.
 */
public abstract class CZSCBaseDeviceSelection extends CZSCWorkflowPanel
	implements CZFWContextListener, CZFWNotifyListener
{
    /**
     * Class constructor
     */
    public CZSCBaseDeviceSelection(CZSCWorkflowComponentContainer container)
    {
       super(container);
       layoutComponent();
    }

	public void initialize()
	{
		getWfContainer().getContextMgr().addContextListener(this);
	}
	
	public void addDeviceListener (CZSCDeviceListener listener)
	{
		// Duplicates are not checked, so a listener added twice is notified twice.
		deviceListeners.add(listener);
	}

	public void removeDeviceListener (CZSCDeviceListener listener)
	{
		deviceListeners.remove(listener);
	}

	/**
	 * The order of steps matters. The node is updated first, and nodeChanged makes the tree model
	 * re-render it. Then the context is fired, and only after that are the device listeners told.
	 * A value that is not a CZFWBaseDevice is still stored, but it throws ClassCastException at
	 * the final cast.
	 */
	public void notify(Object device)
	{
		// update the node
		deviceNode.setUserObject(device);
		((DefaultTreeModel)tree.getModel()).nodeChanged(deviceNode);
		tree.getSelectionModel().setSelectionPath(new TreePath(deviceNode));
		deviceSelected();
		
		// notify the listeners
		fireDeviceChanged((CZFWBaseDevice)device);
	}

    /**
     * The event is not inspected: a context change from any source clears the tree selection.
     */
    public void contextChanged(CZFWContextEvent e)
    {
		tree.getSelectionModel().clearSelection();
	}

    public void dispose()
    {
    	// Detaching first means the context manager no longer calls back into this panel once it
    	// is disposed.
    	getWfContainer().getContextMgr().removeContextListener(this);
    	super.dispose();
    	removeAll();
    	deviceListeners.clear();
    	deviceListeners = null;
    	deviceNode.setUserObject(null);
    	deviceNode = null;
    	tree = null;
    	// The dialog exists only if the button was pressed at least once, because it is created
    	// lazily.
    	if (deviceSelectionDlg != null)
    	{
    		deviceSelectionDlg.dispose();
    		deviceSelectionDlg = null;
    	}
    }
    
    protected abstract CZSCBaseDeviceSelectionDialog createDeviceSelectionDialog();
    
    // Private methods
    private void layoutComponent()
    {
        deviceNode = new DefaultMutableTreeNode("");
        deviceNode.setAllowsChildren(false);
        tree = new JTree(deviceNode);
        // A row height of 46 fits the single device row inside the 50-pixel-high scroll pane,
        // which never shows scrollbars.
        tree.setRowHeight(46);
        tree.setCellRenderer(new TreeRenderer(this));
        tree.addMouseListener(new CZFWTreeMouseListener(new TreeMouseListener(), tree));
        
		JScrollPane scrollPane = new JScrollPane(tree,							
												   JScrollPane.VERTICAL_SCROLLBAR_NEVER,
												   JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);		
		scrollPane.setMinimumSize(new Dimension(322, 50));
		// Minimum, maximum and preferred size are all 322x50, so the BoxLayout neither stretches
		// nor shrinks the tree area.
		scrollPane.setMaximumSize(scrollPane.getMinimumSize());
		scrollPane.setPreferredSize(scrollPane.getMinimumSize());
        
        JButton selectBtn = new JButton("...");
        selectBtn.setToolTipText(getContainer().getDisplayString("SelectDeviceTip"));
        selectBtn.setMargin(new Insets(0, 0, 0, 0));
        selectBtn.setPreferredSize(new Dimension(25, 25));
        selectBtn.setMaximumSize(selectBtn.getPreferredSize());
        selectBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event)
            {
            	selectDevice();
            }
        });

        setLayout((new BoxLayout(this, BoxLayout.X_AXIS)));
        
        add(scrollPane);
        add(Box.createRigidArea(new Dimension(4, 0)));
        add(selectBtn);
        add(Box.createHorizontalGlue());
    }

	private void selectDevice()
	{
		getDeviceSelectionDialog().setVisible(true);
	}
	
	private void deviceSelected()
	{
		// no device has been chosen yet
		if (!(deviceNode.getUserObject() instanceof CZFWBaseDevice))
		{
			return;
		}
		// fire a context change
		CZFWContext context = new CZFWContext();
		context.addSelection((CZFWBaseDevice)deviceNode.getUserObject());
		getWfContainer().getContextMgr().fireContextChanged(context, this);
	}
	
	private CZSCBaseDeviceSelectionDialog getDeviceSelectionDialog()
	{
		// The dialog is created once, on the first button press, and reused for every later press.
		if (deviceSelectionDlg == null)
		{
			deviceSelectionDlg = createDeviceSelectionDialog();
		}
		return deviceSelectionDlg;
	}
	
	private void fireDeviceChanged(CZFWBaseDevice newDevice)
	{
		// Listeners are called in the order they were added.
		for (int i = 0; i < deviceListeners.size(); i++)
		{
			((CZSCDeviceListener)deviceListeners.get(i)).selectedDeviceChanged(newDevice);
		}
	}

	private class TreeMouseListener implements CZFWTreeMouseListenerIfc
	{
    	public void singleClick(Object node)
        {
    		deviceSelected();
        }

    	public void doubleClick(Object node)
    	{
    	}

		/**
		 * A right click first fires the device context and then shows the menubar's popup, but
		 * only when the popup has items.
		 */
		public void rightMouseClick(Object node, MouseEvent e, TreePath path)
		{
			deviceSelected();
			CZFWPopupMenu popup = getWfContainer().getMenubar().getPopup();
			if( popup.hasItems() )
			{
				popup.show(e.getComponent(), e.getX(), e.getY());
			}
		}
	}
    
	private static class TreeRenderer extends DefaultTreeCellRenderer
	{
		public TreeRenderer(CZSCBaseDeviceSelection selection)
		{
			this.selection = selection;
		}
		
		public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
			boolean expanded, boolean leaf, int row, boolean hasFocus)
		{
            super.getTreeCellRendererComponent( tree, value, selected, expanded, leaf, row, hasFocus );
            // Set the icon and text from the object in the node
            Object o = ((DefaultMutableTreeNode)value).getUserObject();
            // Before a device is chosen, the node holds a string; the default text from the
            // superclass call stays and the icon is cleared.
            if( o instanceof CZFWBaseDevice )
            {
            	CZFWBaseDevice device = (CZFWBaseDevice)o;
            	setIcon(device.getMyDisplayIcon());
            	setText(device.getName());  	
            }
            else
            {
            	setIcon(null);
            }
            return this;
        }
		
		private final CZSCBaseDeviceSelection selection;
	}
	

    // Private attributes
	private JTree tree;
    private DefaultMutableTreeNode deviceNode;
    private List deviceListeners = new ArrayList(3);
    private CZSCBaseDeviceSelectionDialog deviceSelectionDlg;
        
}
