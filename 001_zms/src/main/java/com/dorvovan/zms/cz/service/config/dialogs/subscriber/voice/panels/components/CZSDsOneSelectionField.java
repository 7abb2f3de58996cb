package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDS1PhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWBaseContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWPhysicalContainer;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.utils.CZSServiceUtils;

import javax.swing.JDialog;

/**
 * A field that contains an association to an ds1
 */
public class CZSDsOneSelectionField extends CZFWTreeSelectionTextField
{
  private static final String TITLE = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
  	"properties.subscriber","EndPointLgID");
  	
  /**
   * Creates a field that will select a ds1
   * 
   * @param dialog the jdialog parent of this component
   * @param device the device associated with the voice panel
   */    
	public CZSDsOneSelectionField(final JDialog dialog, final CZFWBaseDevice device)
	{
		// call super
		super(dialog,3,10,10,30,device,null,null,TITLE);
		// The arguments are ignored by createHierarchy, which always builds the same hierarchy.
		final CZFWModelHierarchy hierarchy = this.createHierarchy(null,null,0);
		this.setHierarchy(hierarchy);
		// The returned filter is not stored, and super was passed null, so this call sets no
		// filter on the field.
		this.createFilter();
		showActionsOnTree(false);
	}
	
  /**
   * Creates a copy of the given tree selection field
   */ 
  public CZSDsOneSelectionField(CZSDsOneSelectionField that)
  {
    super(that);
    showActionsOnTree(false); 
  }	

	/**
	 * @see com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener#notify(Object)
	 */		
	public void notify(Object object)
	{
		super.notify(object);
		// Casts only; a non-CZFWBaseObject argument throws ClassCastException after super has
		// already been notified.
		final CZFWBaseObject baseObject = (CZFWBaseObject)object;
	}

  /**
   * Create a filter of possible types that can be selected in the tree
   *  
   * @return tree selection filter
   */
  public CZTTreeSelectionFilter createFilter()
  {
    final CZTTreeSelectionFilter filter = new CZTTreeSelectionFilter();
    filter.addValidSuperType("Physical"); 
    return filter;    
  }
	        
  /**
   * @return the string that should be displayed by the tree
   * 
   * @see com.dorvovan.zms.cz.framework.components.tree.CZFWBaseTreeSelectionComponent#getAttrString(java.lang.Object)
   */
  protected String getAttrString(final Object object)
  { 
    // get our instance
    final CZFWBaseObject instance = (CZFWBaseObject)object;
    // Assumes DS1 physical data; other physical data throws ClassCastException here.
    final CSDS1PhysicalData data = (CSDS1PhysicalData)instance.getData();
    return data.getLineGroupId().getCurrentValueAsString();
  }  
  
  /**
   * @return the string that should be displayed by the tree
   * @see com.dorvovan.zms.cz.framework.components.tree.CZFWBaseTreeSelectionComponent#getDisplayString(java.lang.Object)
   */
  protected String getDisplayString(final Object object)
  { 
    final CZFWBaseObject instance = (CZFWBaseObject)object;
    
    // our data
    final CSPhysicalData data = (CSPhysicalData)instance.getData();
    // get display string
    return CZSServiceUtils.getShelfSlotPortString(data);
  }   

	/**
	 * create the tree model hierarchy for the tree
	 */    
    
  private CZFWModelHierarchy createHierarchy(final String attributeName,final String filterValue,final int filterType)
  {
    final CZFWModelHierarchy hier = new CZFWModelHierarchy(new DsOneModelFactory());
    // setup ds1s
    hier.addChildContainer("Device","card");
    hier.addChildContainer("Ds1ImaF8Port_Card","physical");
    hier.addChildContainer("Ds1Ima8Port_Card","physical");
    hier.addChildContainer("T1Gr303Ima16Port_Card","physical");
    hier.addChildContainer("T1ImaF8Port_Card","physical");
    hier.addChildContainer("T1Ima8Port_Card","physical");
    hier.addChildContainer("T1Oc12GigEUplink_Card","physical");
    hier.addChildContainer("T1Tdm64Port_Card","physical");
    hier.addChildContainer("E1ImaF8Port_Card","physical");
    hier.addChildContainer("E1Ima8Port_Card","physical");
    hier.addChildContainer("E1Oc12GigEUplink_Card","physical");
    hier.addChildContainer("E1V52Ima16Port_Card","physical");
    hier.addChildContainer("E1Tdm63Port_Card","physical");
    hier.addChildContainer("RprGigE_Card","physical");
    hier.addChildContainer("RprFastGige_Card","physical");

    return hier;
  }
  
  /**
   * Model factory for physical Ds1
   */
  private class DsOneModelFactory extends CZFWModelFactory
  {
   
    public CZFWBaseContainer createContainer(final String type, final CZFWBaseObject parent)
    {
      if(type.equals("physical"))
      {
        // Every physical container is limited to the DS1_Physical type.
        return new CZFWPhysicalContainer("DS1_Physical",parent);
      }
  		else if (type.equals("card"))
  		{
  			// return custom designed card container
  			return new DSOneCardContainer(CZSDsOneSelectionField.this,parent);
  		}
      else
      {
				// Types other than physical and card fall back to the default factory.
				return super.createContainer(type,parent);
      }                     
    }
  }   
  
  /**
   * This implementation verifies the card container
   */
	private static class DSOneCardContainer extends CZFWCardContainer
	{
    /**
     * Held for the container's owner but never read in this class.
     */
    private final CZSDsOneSelectionField field;

		/**
		 * Constructor
		 * 
		 * @param parent the parent of this container
		 */
		public DSOneCardContainer(final CZSDsOneSelectionField field, final CZFWBaseObject parent)
		{
			super(parent);
      this.field = field;
			// do not show empty slots
			setShowEmptySlots(false);
		}

		/**
		 * @see com.dorvovan.zms.cz.framework.model.CZFWManagedList#validate(com.dorvovan.zms.common.basics.BaseData)
		 */
		public boolean validate(final BaseData instance)
		{
			boolean valid = false;
			
      // if E1 or T1 uplink card
			final CSCardData card = (CSCardData)instance;
			// Only E1 or T1 uplink cards pass; every other card is left out of the tree.
			if (TypeUtils.isMalcUplink_E_Card(card.getHandle()
					.getTypeAsString())
					|| TypeUtils.isMalcUplink_T_Card(card.getHandle()
							.getTypeAsString()))
			{
				// valid
				valid = true;
			}

			return valid;
		}
	}  

}
