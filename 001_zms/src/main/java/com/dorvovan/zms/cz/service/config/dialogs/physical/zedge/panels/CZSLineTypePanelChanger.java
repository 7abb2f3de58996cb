package com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.panels;

import com.dorvovan.zms.cz.service.config.dialogs.common.CZCompositeConfigPanelFactoryListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanelContainer;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

/**
 *         This class listens to the Line Type combo box for changes and adds and
 *         removes panels as necessary. Only applicable panels are dealt with.
 */
public class CZSLineTypePanelChanger implements CZCompositeConfigPanelFactoryListener, PropertyChangeListener {

	/**
	 * The container owns the dialog, and this listener adds and removes panels in it.
	 */
	public CZSLineTypePanelChanger(CZConfigPanelContainer container) {
		this.container = container;
		// Holds the panels currently shown, including auxiliary panels, so that each panel is
		// added or removed only once.
		currentPanels = new ArrayList(3);
	}

	/**
	 * This is a method of the CZCompositeConfigPanelFactoryListener
	 * interface. The panels are passed in so they can be used when and if a
	 * propertyChange event comes to this listener.
	 */
	public void acceptPanels(List panels) {
		// Every element must be a CZSLineTypePanel, or handleNewType and updateType throw
		// ClassCastException.
		allPanels = panels;
		// Compared by identity with the private UNKNOWN instance. Only a type stored in lineType
		// triggers an immediate update.
		if (lineType != UNKNOWN) {
			handleNewType(lineType);
		}
	}

	/**
	 * This shows and/or hides panels based on the new line type. This is a
	 * method of the PropertyChangeListener interface. We expect the
	 * PropertyChangeEvent will have the new type as a String value.
	 */
	public void propertyChange(PropertyChangeEvent e) {
		String lineType = (String) e.getNewValue();
		// Events that arrive before acceptPanels has been called are dropped rather than queued.
		if (allPanels != null) {
			handleNewType(lineType);
		}
	}

	/**
	 * Handle the change to the new type.
	 * 
	 */
	private void handleNewType(String type) {
		// The new type must reach every panel before isApplicable is checked below.
		updateType(type);
		for (int i = 0; i < allPanels.size(); i++) {
			CZSLineTypePanel panel = (CZSLineTypePanel) allPanels.get(i);
			// A panel that becomes applicable is shown, its data is requested, and then its
			// auxiliary panels are added after it. A panel whose applicability is unchanged is
			// left alone.
			if (panel.isApplicable() && !currentPanels.contains(panel)) {
				container.addPanelToDialog(panel);
				currentPanels.add(panel);
				panel.makeGetRequest();
				addPanels(panel.getAuxilliaryPanels());
			} else if (!panel.isApplicable() && currentPanels.contains(panel)) {
				container.removePanelFromDialog(panel);
				currentPanels.remove(panel);
				removePanels(panel.getAuxilliaryPanels());
			}
		}
	}

	/**
	 * Add the panels passed in to the dialog and to the current panels.
	 * 
	 * @param panels
	 *            List
	 */
	private void addPanels(List panels) {
		// Auxiliary panels are not checked against currentPanels. They rely on their owner being
		// added only once.
		for (int i = 0; i < panels.size(); i++) {
			CZConfigPanel panel = (CZConfigPanel) panels.get(i);
			container.addPanelToDialog(panel);
			currentPanels.add(panel);
		}
	}

	/**
	 * Remove the panels passed in from the dialog and from the current panels.
	 * 
	 * @param panels
	 *            List
	 */
	private void removePanels(List panels) {
		for (int i = 0; i < panels.size(); i++) {
			CZConfigPanel panel = (CZConfigPanel) panels.get(i);
			container.removePanelFromDialog(panel);
			currentPanels.remove(panel);
		}
	}

	/**
	 * Update all the panels with the new type.
	 * 
	 * @param type
	 *            String
	 */
	private void updateType(String type) {
		for (int i = 0; i < allPanels.size(); i++) {
			((CZSLineTypePanel) allPanels.get(i)).setLineType(type);
		}
	}

	/**
	 * Created with new String so it cannot be identical to any other string, including an incoming
	 * "UNKNOWN" value.
	 */
	private static final String UNKNOWN = new String("UNKNOWN");

	private String lineType = UNKNOWN;

	private List allPanels;

	private List currentPanels;

	private CZConfigPanelContainer container;

}
