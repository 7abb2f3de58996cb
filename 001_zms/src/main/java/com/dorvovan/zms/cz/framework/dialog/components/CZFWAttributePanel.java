package com.dorvovan.zms.cz.framework.dialog.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;

/**
 * <CODE>CZFWAttributePanel</CODE> could be extended by a user to produce
 * a custom component that lists one or more attributes. Its main purpose
 * is to streamline the generation and validation of attributes. 
 */
public abstract class CZFWAttributePanel extends CZFWPanel {
	public CZFWAttributePanel(final CZFWComponentContainer container) {
		super(container);

		setBorder();
	}

	public CZFWAttributePanel(final CZFWComponentContainer container, final String name) {
		super(container, name);

		setBorder();
	}

	/** Sets the object to be represented by this attribute panel.
	 * 
	 * @param object object to set
	 */
	public void setObject(final BaseData object) {
		//
		//	Restore any old object changes.
		//
		final BaseData oldObject = getObject();

		// The previous object's edits are rolled back before switching, so abandoned changes never
		// stay on it.
		if (oldObject != null) {
			oldObject.restoreCurrentAttrValuesFromOld();
		}

		//
		//	Copy these objects to their "old" values so that we can restore
		//	these values if need be.
		//
		object.copyCurrentAttrValuesToOld();

		//
		//	Then put up the new object.
		//
		this.object = object;

		//
		//	Let the subclasses set any new field values, etc.
		//	in response to the new object.
		//
		objectSet();

		//
		//	Now synchronize the attributes with the objects
		//
		synchronizeAttributes();

		//
		//	Finally tell the sub-classes we did this so that they
		//	can do any post processing.
		//
		attributesSet();
	}

	/** Returns the object that is being represent by the attribute panel.
	 * 
	 * @return BaseData
	 */
	public BaseData getObject() {
		return object;
	}

	/**
	 * Method to initialize the entire <CODE>CZFWAttributePanel</CODE>.
	 */
	public void initialize() {
		// Must run before setObject, or synchronizeAttributes has no attributes to update.
		addAttributes();
	}

	/**
	 * This method will add an attribute to the list of generated attributes.
	 * 
	 * @param attr <CODE>CZFWBaseAttribute</CODE> and "add" it to the attribute list.
	 */
	protected void add(final CZFWBaseAttribute attr) {
		//
		//	If we are a viewer, then make this attribute be read only
		//	so that the values cannot be changed.
		//
		if (getContainer().isView()) {
			attr.setReadOnly(true);
		}

		// Attributes on these panels are always laid out as standalone components rather than
		// table cells.
		attr.setUsingTableComponent(false);
        
		getAttributes().add(attr);
	}

	/**
	 * Subclasses should use this method to add all of its attributes.
	 * 
	 * This call is made during initialize.
	 */
	abstract protected void addAttributes();

	/** Called after an object to represent has been set. 
	 */
	abstract protected void objectSet();

	/** Called after the object has been set and attributes synchronized.
	 */
	protected void attributesSet() {}

	/**
	 * This accessor method will return a <CODE>CZFWBaseAttribute</CODE>.
	 * 
	 * @param name
	 *            The attribute name of the <CODE>CZFWBaseAttribute</CODE>.
	 * @return <CODE>CZFWBaseAttribute</CODE> if found otherwise <CODE>null</CODE>.
	 */
	protected CZFWBaseAttribute getAttribute(final String name) {
		// Linear search by attribute name; the first match wins if two attributes share a name.
		for (int i = 0; i < getAttributes().size(); i++) {
			final CZFWBaseAttribute attr = (CZFWBaseAttribute)getAttributes().get(i);

			if ((attr.getType().getAttrName()).equals(name)) {
				return attr;
			}
		}

		return null;
	}

	/**
	 * This accessor method will return the internal <CODE>List</CODE>
	 * which contains the generated <CODE>CZFWBaseAttribute</CODE>.
	 * 
	 * @return <CODE>List</CODE> of all generated <CODE>CZFWBaseAttribute</CODE>.
	 */
	protected List getAttributes() {
		return attributes;
	}

	/**
	 * Wraps whatever border is already present, so the titled border set by the named superclass
	 * constructor stays outside the 2-pixel margin.
	 */
	protected void setBorder() {
		//
		//	Add an empty inner margin to the current border.
		//
		this.setBorder(BorderFactory.createCompoundBorder(this.getBorder(), BorderFactory.createEmptyBorder(2, 2, 2, 2)));
	}

	/**
	 * Clears the attributes and the object, then disposes the panel.
	 */
	public void dispose() {
		// The list is set to null after clearing, so any add or lookup after dispose throws.
		this.attributes.clear();
		this.attributes = null;
		this.object = null;
		super.dispose();
	}
	
	private void synchronizeAttributes() {
		// A panel attribute whose name has no entry in the object's map keeps its current type
		// rather than being cleared.
		final Map objectAttrs = getObject().makeAttrList();
		
		for (int i = 0; i < getAttributes().size(); i++) {
			final CZFWBaseAttribute attr = (CZFWBaseAttribute)getAttributes().get(i);
			final ZAnyType type = (ZAnyType)objectAttrs.get(attr.getType().getAttrName());
			
			if (type != null) {
				attr.setType(type);
			}
		}
		
	}

	/**
	 * This <CODE>private</CODE> <CODE>List</CODE>
	 * is used to hold all the generated <CODE>CZFWBaseAttribute</CODE>.
	 */
	private List attributes = new ArrayList();
	private BaseData object;
}
