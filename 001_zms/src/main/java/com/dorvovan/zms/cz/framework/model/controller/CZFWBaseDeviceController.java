package com.dorvovan.zms.cz.framework.model.controller;

import com.dorvovan.zms.cz.framework.graphics.card.CZFWStandAloneCard;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;

import java.awt.event.MouseEvent;

import javax.swing.tree.TreePath;

/**
 * Controller for device nodes. It loads device details lazily, the first time the node is clicked.
 */
public class CZFWBaseDeviceController extends CZFWBaseObjectController {
	public void singleClick(Object node) {
		deviceSelected = (CZFWBaseDevice) node;
		// Retrieve the device information if it has not been retrieved yet.
		if(deviceSelected.getSwRunningVersion() == null){
			// Stand-alone cards must be initialized before their version can be retrieved.
			if(deviceSelected instanceof CZFWStandAloneCard){
			    deviceSelected.initialize();
			}
			
			deviceSelected.retrieveVersion();
		}
		
	}
	
	/**
	 * A right click loads the same details as a left click, so the popup menu sees current data.
	 */
	public void rightMouseClick(Object node, MouseEvent evt, TreePath path) {
                // Retrieve device information as on a single click
                singleClick(node);
	}
	
	private CZFWBaseDevice deviceSelected;
}
