/*
 * A tree selection text field for choosing a MALC device from a region hierarchy. Both window
 * constructors build the same container hierarchy, install a filter that accepts only objects
 * whose type passes TypeUtils.isTrueMALC, and hide the root node. For a chosen object, the
 * attribute string is its path and the displayed text is its name.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.components;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSFindMALCSelectionField extends CZFWTreeSelectionTextField {

	/**
	 * Resolved once, when the class loads, from the service-config resource bundle.
	 */
	private static final String TITLE = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.voIP", "Select_MALC");
	
	/**
	 * basic constructor
	 * @param dlg JDialog
	 * @param root CZFWBaseObject
	 */
	public CZSFindMALCSelectionField (JDialog dlg, CZFWBaseObject root) {
		super(dlg, 25, 25, 0, 20, root, getTitle());
		CZFWModelHierarchy h = createHierarchy();
		this.setHierarchy(h);
		this.setFilter(new FindFilter());
		this.setRootVisible(false);
	}
	
	/**
	 * basic constructor
	 * @param frame JFrame
	 * @param root CZFWBaseObject
	 */
	public CZSFindMALCSelectionField (JFrame frame, CZFWBaseObject root) {
		super(frame, 25, 25, 0, 20, root, getTitle());
		CZFWModelHierarchy h = createHierarchy();
		this.setHierarchy(h);
		this.setFilter(new FindFilter());
		this.setRootVisible(false);
	}

	/**
	 * copy constructor
	 * @param cfw CZSFindMALCSelectionField
	 */
	public CZSFindMALCSelectionField (CZSFindMALCSelectionField cfw) {
		super(cfw);
	} //end copy constructor

	protected String getAttrString (Object obj) {
        CZFWBaseObject o = (CZFWBaseObject) obj;
		return o.getPath();
	}
	
	protected String getDisplayString (Object o) {
		CZFWBaseObject obj =  (CZFWBaseObject)o;
		return obj.getName();
	}	
	
	/**
	 * Each call lets a parent container hold a child container. A MALC may sit under Region and
	 * under each of the three sub-region levels, and nesting stops at SubRegionThree.
	 */
	private CZFWModelHierarchy createHierarchy() {
		CZFWModelHierarchy h = new CZFWModelHierarchy();
		h.addChildContainer("Root", "region");
		h.addChildContainer("Region", "MALC");
		h.addChildContainer("Region", "subRegionOne");
		h.addChildContainer("SubRegionOne", "MALC");
		h.addChildContainer("SubRegionOne", "subRegionTwo");
		h.addChildContainer("SubRegionTwo", "MALC");
		h.addChildContainer("SubRegionTwo", "subRegionThree");
		h.addChildContainer("SubRegionThree", "MALC");
		return h;
	}
	
	/**
	 * Static so it can be called inside the super(...) argument list, before the instance exists.
	 */
	private static String getTitle() {
		return TITLE;
	}
	
	/**
	 * Filter class
	 */
	private class FindFilter extends CZTTreeSelectionFilter {
		FindFilter() {
			super();				
			// Registers MALC_Device as an accepted supertype, while isAValidType below makes the
			// final type decision.
			this.addValidSuperType("MALC_Device");
		}
		/**
		 * Checks whether the object's type is a true MALC.
		 *
		 * @param obj CZFWBaseObject
		 *
		 * @return <code>true</code>, if successful otherwise <code>false</code>
		 */
		@Override
		public boolean isAValidType(CZFWBaseObject obj) {
			// Accepts an object only when its type is a true MALC according to TypeUtils; obj must
			// not be null.
			return TypeUtils.isTrueMALC(obj.getType());
		} //end isAValidType
	} //end class FindFilter
	
} //end class CZSFindMALCSelectionField
