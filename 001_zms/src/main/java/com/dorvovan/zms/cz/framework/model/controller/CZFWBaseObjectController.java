/*
 * Base class that gives every tree-mouse callback and dispose an empty body, so a controller such
 * as the card controller overrides only the events it reacts to and inherits silent no-ops for the
 * rest, including context changes.
 */
package com.dorvovan.zms.cz.framework.model.controller;

import com.dorvovan.zms.cz.framework.components.tree.event.CZFWTreeMouseListenerIfc;
import com.dorvovan.zms.cz.framework.context.event.CZFWContextEvent;
import com.dorvovan.zms.cz.framework.dialog.CZFWDisposeIfc;

import java.awt.event.MouseEvent;

import javax.swing.tree.TreePath;

public abstract class CZFWBaseObjectController
                      implements CZFWTreeMouseListenerIfc,CZFWDisposeIfc {
	public void singleClick(Object node) {
	}
	
	public void singleClickCleanup(Object node) {
	}
	
	public void doubleClick(Object node) {
	}
	
	public void rightMouseClick(Object node, MouseEvent evt, TreePath path) {
	}
	
	public void contextChanged(CZFWContextEvent e) {
	}
	
	public void dispose() {
	}
}
