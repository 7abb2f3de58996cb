/*
 * Offers a tree selection field that picks several devices. Its tree is grouped from the root into
 * regions and sub-regions, its root node is hidden, and the filter only accepts nodes whose super
 * type is "Device". The chosen devices are shown as their names joined with a delimiter, and the
 * text field can also be edited by hand.
 */
package com.dorvovan.zms.cz.service.fault.components;

import com.dorvovan.zms.cz.framework.components.CZFWMultiNodeTreeSelectionField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWDefaultHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZFSMultiDeviceTreeSelectionField extends CZFWMultiNodeTreeSelectionField
{

  public CZFSMultiDeviceTreeSelectionField(JDialog parent, CZFWBaseObject treeRoot)
  {
  	// getTitle is static because it is called inside the super() arguments, where instance methods
  	// cannot be used yet.
  	super(parent, 25, 25, treeRoot, getTitle());
    
    setHierarchy(createHierarchy());
    
    setFilter(new FindFilter());
    
    setRootVisible(false);
    getTextField().setEditable(true);
  }

  public CZFSMultiDeviceTreeSelectionField(JFrame parent, CZFWBaseObject treeRoot)
  {
  	super(parent, 25, 25, treeRoot, getTitle());
    
    setHierarchy(createHierarchy());
    
    setFilter(new FindFilter());
    
    setRootVisible(false);
    getTextField().setEditable(true);
  }

  public CZFSMultiDeviceTreeSelectionField(CZFSMultiDeviceTreeSelectionField that)
  {
    // Copies through the parent's copy constructor. The hierarchy, filter, root visibility and
    // editable text that the other constructors set are not applied again here.
    super(that);    
  }
  
  /**
   * Joins the device names with DELIM and drops the trailing delimiter, e.g. A and B give "A"
   * DELIM "B". An empty vector gives an empty string, and trimming one char assumes DELIM
   * is one character long.
   */
  protected String getAttrString(Object obj)
  {
    Vector vec = (Vector)obj;
    StringBuffer sbuf = new StringBuffer() ;
    
    for (int i = 0; i < vec.size(); i++)
    {
      CZFWBaseDevice devObj = (CZFWBaseDevice)vec.elementAt(i) ;
      sbuf.append(devObj.createName());
      sbuf.append(DELIM);
    }
    
    if (sbuf.length() > 0)
      sbuf.deleteCharAt(sbuf.length()-1);
    return sbuf.toString() ;
  }    
  
  /**
   * Only nodes whose super type is "Device" can be selected.
   */
  private class FindFilter extends CZTTreeSelectionFilter
  {
	FindFilter()
	{
		addValidSuperType("Device");
	}	  		
  }

  private CZFWModelHierarchy createHierarchy()
  {
    // "Root" holds "region" children. The default region and sub-region levels are then added
    // below them, in that order.
    CZFWModelHierarchy hierarchy = new CZFWModelHierarchy();
    hierarchy.addChildContainer("Root", "region");
    CZFWDefaultHierarchy.initRegions(hierarchy);
    CZFWDefaultHierarchy.initSubRegions(hierarchy);

    return hierarchy;
  }
    
  private static String getTitle() {
	  return TITLE ;
  }
  
	/**
	 * Loaded once when the class is initialized, from the same alarm receipt dialog bundle the
	 * fault components use.
	 */
	private static final String TITLE = CZRResBundle.getString("com.dorvovan.zms.cz.service.fault.", "properties.alarmreceiptdialog","Select_Device");  

}
