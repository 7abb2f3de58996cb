package com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.panels;

import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractConfigPanelFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * The CZSLineTypePanelFactory constructs the appropriate Pots panels for the
 * Pots card line types EM, FXO and FXS. Each config panel carries its timing
 * and status panels as auxiliary panels.
 */
public class CZSLineTypePanelFactory extends CZAbstractConfigPanelFactory {
	/**
	 * This is the constructor to use at platform panel construction time. It
	 * specifies the operation for which to create panels.
	 * 
	 * @param op
	 *            int
	 * @param container
	 *            CZFWPanelContainer
	 * @param lineType
	 *            int
	 */
	public CZSLineTypePanelFactory(int op, CZFWPanelContainer container, int lineType) {
		// The op and container are passed to every panel this factory creates.
		super(op, container);
		this.lineType = lineType;

	}

	/**
	 * This method constructs the panels for the object types.
	 * 
	 */
	public void constructPanels() {
		createPanels();
	}

	/**
	 * This method is called from within the createPanels method in the
	 * CZAbstractConfigPanelFactory and it creates panel(s) for objects of the
	 * specified type.
	 * 
	 * @param objectType
	 *            String
	 * @return List
	 */
	protected List createPanel(String objectType) {
		// Stays null when objectType is not one of the three POTS config types.
		CZSLineTypePanel panel = null;
		// most of the time only one panel made.
		List panelList = new ArrayList(2);
		if (objectType.equals("PotsEmConfig")) {
			// Each config panel owns a timing panel and a status panel as auxiliaries. The line
			// type changer adds and removes them together with it.
			panel = new CZSPotsEmConfigPanel(getOp(), getContainer());
			// The timing panel receives its owner panel as the panel it is auxiliary to.
			CZSPotsEmTimingPanel emTimingPanel = new CZSPotsEmTimingPanel(getOp(), getContainer(), panel);
			panel.addAuxiliaryPanel(emTimingPanel);
			CZSPotsEmStatusPanel emStatusPanel = new CZSPotsEmStatusPanel(getOp(), getContainer());
			panel.addAuxiliaryPanel(emStatusPanel);
			panelList.add(panel);
		} else if (objectType.equals("PotsFxoConfig")) {
			panel = new CZSPotsFxoConfigPanel(getOp(), getContainer());
			CZSPotsFxoTimingPanel fxoTimingPanel = new CZSPotsFxoTimingPanel(getOp(), getContainer(), panel);
			panel.addAuxiliaryPanel(fxoTimingPanel);
			CZSPotsFxoStatusPanel fxoStatusPanel = new CZSPotsFxoStatusPanel(getOp(), getContainer());
			panel.addAuxiliaryPanel(fxoStatusPanel);
			panelList.add(panel);
		} else if (objectType.equals("PotsFxsConfig")) {
			panel = new CZSPotsFxsConfigPanel(getOp(), getContainer());
			CZSPotsFxsTimingPanel fxsTimingPanel = new CZSPotsFxsTimingPanel(getOp(), getContainer(), panel);
			panel.addAuxiliaryPanel(fxsTimingPanel);
			CZSPotsFxsStatusPanel fxsStatusPanel = new CZSPotsFxsStatusPanel(getOp(), getContainer());
			panel.addAuxiliaryPanel(fxsStatusPanel);
			panelList.add(panel);
		}

		// Unrecognized object types produce null rather than an empty list.
		if (panel == null) {
			return null;
		}
		// Every panel starts with the line type given to this factory. The changer may later
		// replace it through setLineType(String).
		panel.setLineType(lineType);
		return panelList;
	}

	protected List createObjectTypes() {
		// These names must match the branches in createPanel, or no panel is built for them.
		List types = new ArrayList(2);
		types.add("PotsEmConfig");
		types.add("PotsFxoConfig");
		types.add("PotsFxsConfig");
		return types;
	}

	private int lineType;

	private PhysicalHandle physicalHandle;
}
