package com.dorvovan.zms.cz.framework.components.tree.checkbox;

import com.dorvovan.zms.cz.framework.components.tree.event.CZFWTreeMouseListener;

import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * Mouse listener of a check box tree: a left click on a node checks or
 * unchecks it through the check box mouse listener; double and right clicks
 * are handled as in every framework tree.
 */
public class CZFWCheckBoxTreeMouseListener extends CZFWTreeMouseListener {

	public CZFWCheckBoxTreeMouseListener(CZFWCheckBoxMouseListener listener) {
		super(listener);
	}

	public void mousePressed(MouseEvent evt) {
		super.mousePressed(evt);
		if (evt.getModifiers() == MouseEvent.BUTTON3_MASK || evt.getClickCount() != 1) {
			return;
		}
		JTree tree = (JTree) evt.getComponent();
		TreePath path = tree.getPathForLocation(evt.getX(), evt.getY());
		if (path != null && tree.isEnabled()) {
			getMouseListener().singleClick(path.getLastPathComponent());
		}
	}
}
