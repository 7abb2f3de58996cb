package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * CZ Framework model for V52 Link Container.
 */
public class CZFWV52LinkContainer extends CZFWContainer {

	/**
	 * Constructor
	 * 
	 * @param parent Parent model object.
	 */
	public CZFWV52LinkContainer(CZFWBaseObject parent) {
		// The container type string must match the object type the container framework queries
		// for; it is the same string used for the permission key and model factory type.
		super("V52Link", parent);	
	}

	/**
	 * Creates instance of V52Link.
	 * 
	 * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#createInstance(BaseData)
	 */
	public CZFWBaseObject createInstance(BaseData inData) {
		return new CZFWV52Link(inData, this);
	}

	
	/**
	 * Returning null means children of this container get no sort attribute, unlike the user port
	 * container, which sorts by address.
	 */
	public String getSortAttr() {
		return null;
	}
	
	/**
	 * Gets permission key for this model object.
	 * 
	 * @return
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#getPermissionKey()
	 */
	public String getPermissionKey() {
		// This key decides whether the current user may act on V52Link objects, so it must match
		// the permission name known to the server.
		return "V52Link";
	}

	/**
	 * Gets type of V52Link template.
	 * 
	 * @return Name of V52Link template type.
	 * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getTemplateType()
	 */
	public String getTemplateType() {
		return "V52LinkTemplate";
	}

	/**
	 * Creates name of the V52Link container used.
	 * 
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#createName()
	 */
	public String createName() {
		// The display label comes from the framework resource bundle, so a renamed key shows up as
		// a missing resource rather than a compile error.
		return CZRResBundle.getString("properties.framework", "V52Link");
	}

	/**
	 * Gets whether ADD is applicable to this object or not.
	 * 
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#isAddApplicable()
	 */
	public boolean isAddApplicable() {
		// Always false: V52Link objects cannot be added from this container, whatever permissions
		// the user holds.
		return false;
	}

	/**
	 * Initializes small icon image.
	 * 
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#initSmallIcon()
	 */
	protected ImageIcon initSmallIcon() {
		// The icon folder and file name are resolved by CZRImageLoader; renaming the gif without
		// changing this string loses the small icon.
		ImageIcon hdli = CZRImageLoader
				.getImageIcon("com/dorvovan/zms/cz/resources/images/", "v52link.gif");
		return hdli;
	}
	

	/**
	 * Initializes large icon image.
	 * 
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#initLargeIcon()
	 */
	protected ImageIcon initLargeIcon() { 
		ImageIcon hdli = CZRImageLoader
				.getImageIcon("com/dorvovan/zms/cz/resources/images/", "v52link32.gif");
		return hdli;
	}
	
	/**
	 * Gets model factory type of the CZ service used by this object.
	 * 
	 * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getModelFactoryType()
	 */
	public String getModelFactoryType() {
		// Must agree with the type passed to the constructor so the factory builds the same kind
		// of model the container lists.
		return "V52Link";
	}

}
