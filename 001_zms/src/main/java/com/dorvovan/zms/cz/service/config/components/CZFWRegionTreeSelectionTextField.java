/*
 * Provides a text field whose tree-selection dialog lets the user pick a region, starting from a
 * visible root and going down through up to three levels of sub-regions. The field's text holds
 * the region's instance key from getAttrString, while the displayed text is the region's name.
 */
package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWRegion;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;

import javax.swing.JDialog;

public class CZFWRegionTreeSelectionTextField extends CZFWTreeSelectionTextField {
	public CZFWRegionTreeSelectionTextField(JDialog parent, CZFWRegion initialRegion) {
		super(parent, 3,
			  30, 
			  20,
			  30,
			  new CZFWRoot(),
			  null, 
			  null, 
			  TITLE);   
		setHierarchy(createHierarchy());
		setFilter(createFilter());
		showActionsOnTree(true);
		setRootVisible(true);
		// initialRegion must be non-null and hold CSRegionData. Its name becomes the display text
		// and its instance key the stored text, matching getDisplayString and getAttrString.
		setDisplayText(((CSRegionData)initialRegion.getData()).getName().getCurrentValueAsString());
		setText(getAttrString(initialRegion));

	}
	protected String getAttrString(Object obj) {
		CZFWBaseObject baseObj = (CZFWBaseObject) obj;
		CSRegionData data = (CSRegionData)baseObj.getData();
		return data.getInstanceKey().getCurrentValueAsString();
	}
	protected String getDisplayString(Object obj) {
		CZFWBaseObject baseObj = (CZFWBaseObject) obj;
		CSEntityData data = (CSEntityData)baseObj.getData();
		return data.getName().getCurrentValueAsString();
	}
	protected CZFWModelHierarchy createHierarchy() {
		CZFWModelHierarchy hier = new CZFWModelHierarchy();

		// The chain runs Root, region, subRegionOne, subRegionTwo, subRegionThree, and
		// SubRegionThree ends the tree.
		hier.addChildContainer("Root", "region");
		hier.addChildContainer("Region", "subRegionOne");
		hier.addChildContainer("SubRegionOne", "subRegionTwo");
		hier.addChildContainer("SubRegionTwo", "subRegionThree");
		hier.setNoChildren("SubRegionThree");

		return hier;
	}
	protected CZTTreeSelectionFilter createFilter() {
		return new CZTTreeSelectionFilter();
	}
	private static final String TITLE = "Select Region";
}
