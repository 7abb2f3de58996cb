package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cz.framework.model.event.CZFWModelChangeEvent;
import com.dorvovan.zms.cz.framework.model.list.CZFWListRequestMgr;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * abstract class representing a cz framework repository node that represents a
 * "container"
 * 
 */
public abstract class CZFWBaseContainer extends CZFWBaseObject {

	/**
	 * basic constructor
	 * 
	 * @param zmsObjectType
	 *            the type
	 * @param newObject
	 *            the object
	 */
	public CZFWBaseContainer(String zmsObjectType,
			CZFWBaseObject newObject) {
		super(newObject);
		// The container shares its parent object's handle instead of having one of its own.
		handle = newObject.getHandle();
		this.setTypes(zmsObjectType);
	}

	/** basic constructor */
	public CZFWBaseContainer(CZFWBaseObject newObject) {
		// This constructor does not set the types, so the type fields stay null until set
		// elsewhere.
		super(newObject);
		handle = newObject.getHandle();
	}

	/** duplicates itself to create a new object */
	public CZFWBaseObject cloneObject() {
		CZFWModelFactory mf = new CZFWModelFactory();
		// A clone is a new, empty container of the same factory type under the same parent; no
		// children or name are copied.
		CZFWBaseObject node = mf.createContainer(
				getModelFactoryType(), this.getParent());
		return node;
	}

	/**
	 * Returns the object to refresh for an add, delete, or clone of a child in
	 * this container: the container itself when its parent is the root,
	 * otherwise the parent.
	 * 
	 * @return model for add or delete
	 */
	public CZFWBaseObject getNodeToRefresh() {
		CZFWBaseObject refreshNode;
		// Top-level containers refresh themselves; nested ones refresh their parent, since the
		// parent's display depends on the container's contents.
		if (this.getParent().getObjectType().equals("Root"))
			refreshNode = this;
		else
			refreshNode = this.getParent();
		return refreshNode;
	}

	/**
	 * Returns the name of the container, created with createName() on first
	 * use.
	 * 
	 * @return the name of the container
	 */
	public String getName() {
		// The name is created lazily; setName(null) makes the next call create it again.
		if (name == null)
			name = createName();
		return name;
	}

	/**
	 * Sets the name of the container.
	 * 
	 * @param string
	 *            the client name of the container.
	 */
	public void setName(String string) {
		name = string;

	}

	/** 
	 * Method for accessing the ModelFactory type
	 * @return the type for this object as a string.  
	 **/
	public String getModelFactoryType() {
		return modelFactoryType;
	}
	
	/**
	 * Method for setting the ModelFactory type 
	 * @param type the type for this object 
	 **/
	public void setModelFactoryType(String type) {
		modelFactoryType = type;
	}
	
	/** 
     *  
     * Returns true if this object is of the given modelFactoryType
     * @param type
     * @return   
     */
	public boolean isOfModelFactoryType(String type) {
		// The factory type defaults to the empty string, so this returns false for any real type
		// unless it was set or overridden.
		return (getModelFactoryType().equals(type));
	}

	/**
	 * Returns the icon that is displayed on the container object in the
	 * navigation tree.
	 * 
	 * @return the icon that is displayed on the container object in the
	 *         navigation tree.
	 */
	public ImageIcon getMyDisplayIcon() {
		ImageIcon icon = CZRImageLoader.getImageIcon(
					"com/dorvovan/zms/cz/resources/images/", "region.gif");
		return icon;
	}

	/** @return handle associated with object */
	public BaseHandle getHandle() {
		return handle;
	}

	/** Called to finish the set up of the container. */
	public void finishedLoading(CZFWModelChangeEvent e,
			CZFWListRequestMgr listRequestMgr) {

		// mark model as loaded
		this.setIsFinishedLoading(true);
		this.setIsCurrentlyLoading(false);

		// notify listeners of the added children
		this.fireAddEvent(e);

		// fire containers "dataLoaded" event
		this.fireDataLoadedEvent();
	}

	/**
	 * By default containers of this type cannot be refreshed.
	 */
	public boolean isRefreshSelfApplicable() {
		return false;
	}

	/**
	 * By default containers of this type do not support custom templates. If a
	 * custom templates is required, then override the method
	 * CZFWBaseObject.isCustomTemplateSupported() in the derived containers.
	 */
	public boolean isCustomTemplateSupported() {
		return false;
	}

	/** @return the type representing this Access Process object's Subtype. */
	public String getSubtype() {
		return subtype;
	}

	/** @return the type representing this Access Process object. */
	public String getObjectType() {
		return this.type;
	}

	/** @return the type representing this Access Process object. */
	public String getType() {
		return this.type;
	}

	/**
	 * @return the type representing this Access Process object&apos;s
	 *         Supertype.
	 */
	public String getSuperType() {
		return supertype;
	}

	/**
	 * Sets the supertype.
	 * 
	 * @param string
	 *            the supertype of the container.
	 */
	public void setSupertype(String string) {
		supertype = string;
	}

	/**
	 * Sets the subtype.
	 * 
	 * @param string
	 *            the subtype of the container.
	 */
	public void setSubtype(String string) {
		subtype = string;
	}

	/**
	 * Sets the type for this domain object. At the moment this only means the
	 * superType, subType and type are set to the passed in string value.
	 * 
	 * @param zmsObjectType
	 *            the type for this domain object
	 */
	private void setTypes(String zmsObjectType) {
		this.type = zmsObjectType;
		this.subtype = zmsObjectType;
		this.supertype = zmsObjectType;
	}

	/** cleans up the object */
	public void dispose() {
		// Only the reference is dropped; the handle belongs to the parent object.
		handle = null;
		super.dispose();
	}

	protected String getString(String propFile, String key) {
		return CZRResBundle
				.getString("com.dorvovan.zms.cz.service.config.",
						propFile, key);
	}

	protected String getString(String resBundle, String propFile, String key) {
		return CZRResBundle.getString(resBundle, propFile, key);
	}

	/********* Attributes ***********/

	private String name = null;

	private String type;

	private String subtype;

	private String supertype;

	private BaseHandle handle;
	
	private String modelFactoryType = "";

}
