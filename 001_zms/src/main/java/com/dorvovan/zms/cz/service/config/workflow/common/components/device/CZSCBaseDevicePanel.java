/*
 * Lays out a device view. The top holds a read-only region field and a device selection row; below
 * sits a column of device tree panels. The selection component is wired to this panel during
 * construction. initialize then initializes the selection and each tree panel and registers every
 * tree panel as a device listener. After that, a device picked in the selection updates the region
 * text and rebuilds each tree. initialize must run after construction and before a device is
 * chosen.
 */
package com.dorvovan.zms.cz.service.config.workflow.common.components.device;

import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.config.workflow.common.components.CZSCWorkflowComponentContainer;
import com.dorvovan.zms.cz.service.config.workflow.common.components.CZSCWorkflowPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * CZSCBaseDevicePanel provides mechanisms to present a network element
 * to the user. Derived classes will create the desired panels and will
 * show the NE.
 */
public abstract class CZSCBaseDevicePanel extends CZSCWorkflowPanel
	implements CZSCDeviceListener
{
    /**
     * Class constructor
     */
    public CZSCBaseDevicePanel(CZSCWorkflowComponentContainer container)
    {
        super(container, "Selected_Device");
        // layoutPanel calls the abstract factory methods from the constructor, so subclass
        // overrides run before the subclass's own field initializers.
        layoutPanel();
    }
    
    public void initialize()
    {
		deviceSelection.initialize();		
		for (int i = 0; i < treePanels.length; i++)
		{
			treePanels[i].initialize();
			// Registration goes through the selection component, which passes each device change
			// on to the tree panels.
			addDeviceListener(treePanels[i]);
		}
    }
    
    public void addDeviceListener(CZSCDeviceListener listener)
    {
    	deviceSelection.addDeviceListener(listener);
    }

    public void removeDeviceListener(CZSCDeviceListener listener)
    {
    	deviceSelection.removeDeviceListener(listener);
    }

	public void selectedDeviceChanged(CZFWBaseDevice newDevice)
	{
		// newDevice and its parent instance must both be non-null, because both are dereferenced
		// directly here.
		regionTF.setText(newDevice.getParentInstance().getName());
	}

	public void dispose()
	{
		super.dispose();
		removeAll();
		regionTF = null;
		// Disposing the selection also clears its listener list, which drops the registrations
		// made in initialize.
		deviceSelection.dispose();
		deviceSelection = null;
		for (int i = 0; i < treePanels.length; i++)
		{
			treePanels[i].dispose();
			treePanels[i] = null;
		}
	}
    
    protected abstract CZSCAbstractDeviceTreePanel[] createDeviceTreePanels();
    
    protected abstract CZSCBaseDeviceSelection createDeviceSelection();
  
    // Private methods
    private void layoutPanel()
    {
        setLayout(new BorderLayout());
        add(createDevPanel(), BorderLayout.NORTH);
        add(createDevTreePanels(), BorderLayout.CENTER);
    }

    private JPanel createDevPanel()
    {
        JPanel devicePanel = new JPanel();
        devicePanel.setLayout(new BoxLayout(devicePanel, BoxLayout.X_AXIS));
        devicePanel.setBorder(BorderFactory.createEmptyBorder(2, 5, 5, 5));

        JLabel regionLab = new JLabel(getContainer().getDisplayString("Region"));
        regionTF = new JTextField(25);
        regionTF.setMaximumSize(regionTF.getPreferredSize());
        regionTF.setEditable(false);
        regionTF.setBackground(getBackground());

        Box regionPanel = Box.createHorizontalBox();
        regionPanel.add(regionLab);
        regionPanel.add(Box.createRigidArea(new Dimension(4, 0)));
        regionPanel.add(regionTF);
        regionPanel.add(Box.createHorizontalGlue());

        deviceSelection = createDeviceSelection();
        deviceSelection.addDeviceListener(this);
        Box panel = Box.createVerticalBox();
        panel.add(regionPanel);
        panel.add(Box.createRigidArea(new Dimension(0, 5)));
        panel.add(deviceSelection);
        devicePanel.add(panel);
        devicePanel.add(Box.createHorizontalGlue());

        return devicePanel;
    }
    
    private JPanel createDevTreePanels()
    {
        treePanels = createDeviceTreePanels();

        GridBagLayout gb = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        JPanel panel = new JPanel(gb);
        // With no tree panels an empty panel is returned, which also keeps the weight below from
        // computing 1.0 / 0.
        if (treePanels.length == 0)
        {
        	return panel;
        }

        gbc.gridy = 0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.ipadx = 15;
        gbc.ipady = 15;
        // Extra height is split equally among the panels; for example, three panels each get a
        // weight of 1/3. They all sit in one column, with panel i in row i.
        gbc.weighty = (1.0 / treePanels.length);
        gbc.weightx = 1.0;
        
        for (int i = 0; i < treePanels.length; i++)
        {
        	gbc.gridy = i;
        	gb.setConstraints(treePanels[i], gbc);
        	panel.add(treePanels[i]);
        }
        
        return panel;
    }
    
    // Private attributes
    private JTextField regionTF;
    private CZSCBaseDeviceSelection deviceSelection;
    private CZSCAbstractDeviceTreePanel[] treePanels;
}
