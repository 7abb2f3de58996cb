/*
 * A mouse listener for a JTree that overrides right-click handling with an empty method, so right
 * clicks do nothing here. All other mouse handling is left to the base checkbox listener.
 */
package com.dorvovan.zms.cz.service.config.dialogs.voip.components;

import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxMouseListener;

import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

public class CZSIsdnPhysicalCheckBoxMouseListener extends CZFWCheckBoxMouseListener
{


        /**
	     * constructor.
	     */
	    public CZSIsdnPhysicalCheckBoxMouseListener(JTree tree) {
		    super(tree);
    	}


		/* (non-Javadoc)
	     * @see com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxMouseListener#rightMouseClick(java.lang.Object, java.awt.event.MouseEvent, javax.swing.tree.TreePath)
	     */
	    public void rightMouseClick(Object sourceComponent, MouseEvent me, TreePath path) {
	    
	    	// not supported
	    	
    	}


}
