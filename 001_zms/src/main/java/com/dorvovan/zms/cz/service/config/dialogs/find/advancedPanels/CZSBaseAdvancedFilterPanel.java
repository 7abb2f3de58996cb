/*
 * Base for the advanced search panels. The constructor calls the abstract addAttributes, so each
 * subclass declares its fields as soon as it is built. addAttribute registers each field with the
 * superclass and places its label and component in the shared layout. getFilter then builds a
 * BaseFilter containing only the attributes whose component text is non-empty.
 */
package com.dorvovan.zms.cz.service.config.dialogs.find.advancedPanels;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;

import java.util.Vector;

abstract public class CZSBaseAdvancedFilterPanel extends CZFWBasePanel {

	public CZSBaseAdvancedFilterPanel() {
		super();
	  // Field initializers of this class run before this line, so layout is ready for subclasses.
	  // Fields declared in subclasses are not yet initialized when addAttributes runs.
	  addAttributes();
	}

	/**
	 * Subclasses must add fields through this method, or the attribute is registered but never
	 * shown in the layout.
	 */
	public void addAttribute(CZFWBaseAttribute attr) {
		super.addAttribute(attr);
		layout.addAttribute(attr.getAttributeLabel(), 
		    attr.getPanelComponent());
  }

  public BaseFilter getFilter() {
  	BaseFilter filter = new BaseFilter();


  	CZFWBaseAttribute attr;
    Vector attrs = getAttributes();

      // Each attribute's component text must be non-null, because equals is called on it to skip
      // blank entries.
      for(int i=0; i<attrs.size(); i++){
      	attr = (CZFWBaseAttribute) attrs.get(i);
      	// only use attributes which have something entered for them
  	  	if(!attr.getComponentText().equals("")){
  		    // Each non-blank attribute adds one query element, keyed by its type's attribute name
  		    // and holding the attribute's value.
  		    filter.setQueryElement(attr.getType().getAttrName(), attr.getValue());
  	  	}
      }
    return filter;
  }

 	abstract protected void addAttributes();

  /**
   * Created with this panel as its owner, and initialized before the constructor body calls
   * addAttributes.
   */
  protected CZFWAttributeLayout layout =
    new CZFWAttributeLayout(this);
}
