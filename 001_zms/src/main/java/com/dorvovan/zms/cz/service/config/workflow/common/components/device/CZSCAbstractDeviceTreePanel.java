/*
 * Shows a placeholder panel until a device is chosen, and after that holds one tree built for the
 * current device. Each selectedDeviceChanged call removes whatever is showing and disposes the
 * previous tree. It then adds a fresh tree from createDeviceTree. The placeholder is shown only
 * the first time; the previous tree is replaced on every later call.
 */
package com.dorvovan.zms.cz.service.config.workflow.common.components.device;

import com.dorvovan.zms.cz.framework.components.tree.CZTTree;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.config.workflow.common.components.CZSCWorkflowComponentContainer;
import com.dorvovan.zms.cz.service.config.workflow.common.components.CZSCWorkflowPanel;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

public abstract class CZSCAbstractDeviceTreePanel extends CZSCWorkflowPanel
	implements CZSCDeviceListener
{
	
	public CZSCAbstractDeviceTreePanel(CZSCWorkflowComponentContainer container, String borderKey)
	{
		super(container, borderKey);
		layoutPanel();
	}

	public void initialize()
	{
	}
	
	public void selectedDeviceChanged(CZFWBaseDevice newDevice)
	{
		// Only one of emptyPanel and tree is ever added at a time. Once the placeholder is removed
		// it is set to null, so it is never shown again.
		if (emptyPanel != null)
		{
			remove(emptyPanel);
			emptyPanel.removeAll();
			emptyPanel = null;
		}
		else if (tree != null)
		{
			remove(tree);
			tree.dispose();
		}
		tree = createDeviceTree(newDevice);
		add(tree);
		// validate lays the panel out again so that the newly added tree is sized and displayed.
		validate();
	}

	public void dispose()
	{
		super.dispose();
		removeAll();
		if (tree != null)
		{
			tree.dispose();
		}
		tree = null;
	}
	
	protected abstract CZTTree createDeviceTree(CZFWBaseDevice device);
	
    private void layoutPanel()
    {
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        
        // create an empty panel
        emptyPanel = new JPanel();
        emptyPanel.setBackground(Color.white);
        emptyPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED,
        		Color.white, BORDER_SHADOW_COLOR));
        emptyPanel.setPreferredSize(new Dimension(225, 300));
        add(emptyPanel);
    }
    
    private static final Color BORDER_SHADOW_COLOR = new Color(134, 134, 134);
    
    private CZTTree tree; 
    private JPanel emptyPanel;
    

}
