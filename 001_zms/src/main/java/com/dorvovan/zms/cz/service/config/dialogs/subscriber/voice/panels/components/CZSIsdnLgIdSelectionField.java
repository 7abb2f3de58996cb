package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.components;

import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWPhysicalContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.utils.CZSServiceUtils;

import javax.swing.JDialog;

/**
 * A field that contains an association to an isdn physical
 */
public class CZSIsdnLgIdSelectionField extends CZFWTreeSelectionTextField
{
  private static final String TITLE = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
  	"properties.subscriber","Select_ISDN");
  	
  /**
   * Never assigned or read in this class.
   */
  private CZFWNotifyListener listener;

  /**
   * Never assigned or read in this class.
   */
  private CZFWBaseObject selectedAal2Pvc = null;

  /**
   * Creates a field that will select an isdn
   * 
   * @param dialog the jdialog parent of this component
   * @param device the device associated with the voice panel
   */    
	public CZSIsdnLgIdSelectionField(final JDialog dialog, final CZFWBaseDevice device)
	{
		// call super
		super(dialog,7,10,10,30,device,null,null,TITLE);
  	final CZFWModelHierarchy hierarchy = this.createHierarchy();
  	// The filter is built here and set after the hierarchy, since super was given null for both.
  	final CZTTreeSelectionFilter filter = new  CZTTreeSelectionFilter();
    filter.addValidSuperType("Physical");
  	this.setHierarchy(hierarchy);
  	this.setFilter(filter);
		showActionsOnTree(false);
	}
  
  /**
   * Creates a copy of the given tree selection field
   */ 
  public CZSIsdnLgIdSelectionField(CZSIsdnLgIdSelectionField that)
  {
    super(that);
    // The copy shows tree actions, while the original constructor hides them.
    showActionsOnTree(true); 
  }	
	
  /**
   * @return the string that should be displayed by the tree
   * @see com.dorvovan.zms.cz.framework.components.tree.CZFWBaseTreeSelectionComponent#getAttrString(java.lang.Object)
   */
  protected String getAttrString(final Object object)
  { 
    // get our instance
    final CZFWBaseObject instance = (CZFWBaseObject)object;
    final CSPhysicalData data = (CSPhysicalData)instance.getData();
    return data.getLineGroupId().getCurrentValueAsString();
  }  
  
  /**
   * @see com.dorvovan.zms.cz.framework.components.tree.CZFWBaseTreeSelectionComponent#getDisplayString(java.lang.Object)
   */
  protected String getDisplayString(final Object object)
  { 
    final CZFWBaseObject instance = (CZFWBaseObject)object;
    
    final CSPhysicalData data = (CSPhysicalData)instance.getData();
    return CZSServiceUtils.getShelfSlotPortString(data);
  }   

  /**
   * create the tree model hierarchy for the tree
   */ 
  private CZFWModelHierarchy createHierarchy()
  {
    final CZFWModelHierarchy hierarchy = new CZFWModelHierarchy(new ISDNPhysicalFactory());
    //setup physical interfaces
    hierarchy.addChildContainer("Device","zedgePhysical");   
    //return the hierarchy
    return hierarchy;
  }   
 
  /**
   * Model factory for physical ISDN
   */
  private class ISDNPhysicalFactory extends CZFWModelFactory
  {
    public ISDNPhysicalFactory()
    {
    }

    /**
     * Every container this factory builds is limited to the Isdn_Physical type.
     */
    public CZFWContainer getZEdgePhysicalContainer(CZFWBaseObject parent)
    {
      CZFWPhysicalContainer container = 
              new CZFWPhysicalContainer("Isdn_Physical", parent);
      return container;
    }
    

  }
}
