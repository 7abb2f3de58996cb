/*
 * Lets the user pick a target region when moving a device. addAttributes builds a region tree
 * selector rooted at the parent of the first selected object, binds it to "instanceKey" and
 * registers this panel as its listener. notify then stores the chosen region's data, which
 * getSelectedRegionData hands back to callers.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWRegion;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.components.CZFWRegionTreeSelectionTextField;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class CZSMoveDeviceConfigPanel extends CZConfigPanel implements CZFWNotifyListener {

	/**
	 * Class constructor
	 * 
	 * @param applicabilityMap Key-Value pairs of applicability.
	 * @param op  Operation: Add, Edit, View etc
	 * @param container The container of this panel
	 */
	public CZSMoveDeviceConfigPanel(Map applicabilityMap, int op, CZFWPanelContainer container) {
		super(PANEL_NAME_KEY, "properties.device", applicabilityMap, op, container);
		TitledBorder titleBorder = new TitledBorder(LineBorder.createGrayLineBorder(), getString("SelectRegion"));
		setBorder(titleBorder);	
	}

	protected void addAttributes() {
		// The first selected object's parent is cast to CZFWRegion, so that parent must be a
		// region or this throws.
		regionTreeSelector = new CZFWRegionTreeSelectionTextField(getContainer().getParentDialog(), (CZFWRegion)(context.getFirst().getParentInstance()));
		attr = new CZFWTreeSelectionTextAttribute( new ZInteger( "instanceKey"), regionTreeSelector, 
				getPanelName(), "Region");
		addAttribute(attr, 1.0, 0.0, 0);
		// Want to know when a selection is changed.
			regionTreeSelector.addNotifyListener(this);
	}


	/**
	 * Every attribute is treated as applicable, so none is dropped from this panel.
	 */
	protected boolean isCsAttrApplicable(CZFWBaseAttribute a) {
		return true;
	}

	/**
	 * Returns whatever the last notify stored; no other method here sets this value.
	 */
	public BaseData getSelectedRegionData() {
		return data;
	}

	public boolean needsPlatformFiltering() {
		return false;
	}


	/**
	 * The notified object must be a CZFWRegion, or the cast fails; each new selection replaces the
	 * stored region data.
	 */
	public void notify(Object data) {
		this.data = ((CZFWRegion)data).getData();
	}

	private CZFWRegionTreeSelectionTextField regionTreeSelector;
	private static final String PANEL_NAME_KEY = "MoveDevice";
	private CZFWTreeSelectionTextAttribute attr;
	
	
}
