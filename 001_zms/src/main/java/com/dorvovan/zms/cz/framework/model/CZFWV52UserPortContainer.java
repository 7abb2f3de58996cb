package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * CZ Framework model for V52User Port Container.
 */
public class CZFWV52UserPortContainer extends CZFWContainer {

	/**
	 * Constructor
	 * 
	 * @param parent Parent model object.
	 */
	public CZFWV52UserPortContainer(CZFWBaseObject parent) {
		// Container type, permission key and factory type all use the same "V52UserPort" string;
		// keep them in step.
		super("V52UserPort", parent);	
	}
	
	/**
	 * Gets permission key for this model object.
	 * 
	 * @return
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#getPermissionKey()
	 */
	public String getPermissionKey() {
		return "V52UserPort";
	}

	/**
	 * Creates instance of V52UserPort.
	 * 
	 * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#createInstance(BaseData)
	 */
	public CZFWBaseObject createInstance(BaseData inData) {
		return new CZFWV52UserPort(inData, this);
	}

	/**
	 * Gets type of V52UserPort template.
	 * 
	 * @return Name of V52UserPort template type.
	 * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getTemplateType()
	 */
	public String getTemplateType() {
		return "V52UserPortTemplate";
	}

	/**
	 * Gets sort attribute used to sort children objects of this container.
	 * 
	 * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getSortAttr()
	 */
	public String getSortAttr() {
		// Children are sorted on their address attribute, which also appears as the last part of
		// each port's display name.
		return "address";
	}
		
	/**
	 * Creates name of the V52UserPort container used.
	 * 
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#createName()
	 */
	public String createName() {
		return CZRResBundle.getString("properties.framework", "V52UserPorts");
	}

	/**
	 * Gets whether ADD is applicable to this object or not.
	 * 
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#isAddApplicable()
	 */
	public boolean isAddApplicable() {
		// Adding needs both the inherited permission check and a parent whose super type is "Ig";
		// under any other parent the add action is refused even when the user is permitted.
		boolean flag = super.isAddApplicable();
		// getSuperType must not return null here, because equals is called on its result.
		if(flag && getParent().getSuperType().equals("Ig")){
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Initializes small icon image.
	 * 
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#initSmallIcon()
	 */
	protected ImageIcon initSmallIcon() {
		ImageIcon hdli = CZRImageLoader
				.getImageIcon("com/dorvovan/zms/cz/resources/images/", "v52userPort.gif");
		return hdli;
	}

	/**
	 * Initializes large icon image.
	 * 
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#initLargeIcon()
	 */
	protected ImageIcon initLargeIcon() {
		ImageIcon hdli = CZRImageLoader
				.getImageIcon("com/dorvovan/zms/cz/resources/images/", "v52userPort32.gif");
		return hdli;
	}

	/**
	 * Gets model factory type of the CZ service used by this object.
	 * 
	 * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getModelFactoryType()
	 */
	public String getModelFactoryType(){
		return "V52UserPort";
	}	
}
