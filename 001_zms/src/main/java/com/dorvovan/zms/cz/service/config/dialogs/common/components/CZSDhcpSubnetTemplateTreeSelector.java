package com.dorvovan.zms.cz.service.config.dialogs.common.components;

import com.dorvovan.zms.cs.CsData.CSDHCPSubnetData;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.template.CZSTemplateModelFactory;

import javax.swing.JDialog;

/**
 * A subclass of treeSelectionTextField that will select the 
 * templates/real dhcpSubnet.
 */
public class CZSDhcpSubnetTemplateTreeSelector extends CZFWTreeSelectionTextField {

  /**
   * Stays null when the single-argument constructor is used, so only the device constructor can
   * switch to real subnets.
   */
  private CZFWBaseDevice device;
  private CZFWModelHierarchy realDhcpSubnetHieararchy;
  private CZFWModelHierarchy DSTemplateHierarchy;


  /**
  * This constructor creates a new CZSDhcpSubnetTemplateTreeSelector
  * with a DhcpSubnet Template Tree model hierarchy hierarchy.
  * 
  * @param parent   The JDialog that this tree logically belongs to.
  * 
  * 
  * @see JDialog
  * @see CZFWTreeSelectionTextField
  */
  public CZSDhcpSubnetTemplateTreeSelector(JDialog parent) {

    // Starts with a fresh CZFWRoot so the template hierarchy has a root to hang from.
    super(parent, 
            10,
            10,
            15,
            40,
            new CZFWRoot(),      
            createFilter(),
            null, "");
      
    // No real-subnet hierarchy is built here, so useTemplates(false) does nothing for selectors
    // made this way.
    setHierarchy(createHierarchy());

    setRootVisible(false);

    showActionsOnTree(true);
    
    //
    // Specify a title for the dialog
    //
    setTitle(SELECT_TEMPLATE);
  }

    /**
    * This constructor creates a new CZSDhcpSubnetTemplateTreeSelector
    * with a DhcpSubnet Template Tree model hierarchy hierarchy.
    * 
    * @param parent   The JDialog that this tree logically belongs to.
    * @param device   The device to get real DhcpSubnet data for.
    * 
    * @see JDialog
    * @see CZFWTreeSelectionTextField
    */
    public CZSDhcpSubnetTemplateTreeSelector(JDialog parent, CZFWBaseDevice device) {

      super(parent, 
              10,
              10,
              15,
              40,
              new CZFWRoot(),      
              createFilter(),
              null, "");
        
        // Let's save the device for later.
        this.device = device;
        
        // Setup the hierarchies
        setupHierarchies();
        
        // initally show default template tree.
        setHierarchy(DSTemplateHierarchy);

        setRootVisible(false);

        showActionsOnTree(true);
      
        //
        // Specify a title for the dialog
        //
        setTitle(SELECT_TEMPLATE);
    }

  /**
  * Set wether or not the hierarchy should show templates
  * or real dhcpSubnet's. 
  * @param useTemplates true to show templates, false to show real dhcpSubnet's
  */
  public void useTemplates(boolean useTemplates) {
    // The open dialog is closed first so it is not left showing the old hierarchy.
    disposeDialog();

    // Save which hierarchy we are using
    this.useTemplateHierarchy = useTemplates || realDhcpSubnetHieararchy == null;

    // Without a real hierarchy the flag stays on templates, matching the tree that is shown.
    if (useTemplates) {
      // use the templateHierarchy
      setHierarchy(DSTemplateHierarchy);

      // and set it to have a root that can get the needed templates.
      setRoot(new CZFWRoot());

      // now set the title 
      setTitle(SELECT_TEMPLATE);
    }
    else if (realDhcpSubnetHieararchy != null) {
      // use the real dhcpSubnet hierarchy
      setHierarchy(realDhcpSubnetHieararchy);
    
      // and set it to have a root that can get the real dhcpSubnet's.
      setRoot(device);
      
      // now set the title 
      setTitle(SELECT_REAL_DHCP_SUBNET);
    }
  }
  
  protected boolean hideAttrField() {
    return true;
  }
  
  /**
   * Get the Attr information for the object 
   * to display in the Attr text field.
   */
  protected String getAttrString(Object o) {
    // Templates give the handle id; real subnets give the instance key from their data.
    CZFWBaseObject obj = (CZFWBaseObject)o;
    String tdId = null;

    if (useTemplateHierarchy) {
      tdId = obj.getHandle().getId().getCurrentValueAsString();
    }
    else {
      // Any failure here, such as data of another type or a missing key, leaves the result null.
      try {
        // Get data from the object.
        CSDHCPSubnetData data = (CSDHCPSubnetData)obj.getData();

        // now get the value.
        tdId = data.getInstanceKey().getCurrentValueAsString();
      }
      catch (Exception e) {}
    }

    return tdId;
  }
  
  /**
  * Get the information for the object 
  * to display in the text field.
  */
  protected String getDisplayString(Object o) {
    CZFWBaseObject obj = (CZFWBaseObject)o;
    return obj.getName();
  }
  
  /**
  * Sets up both hierachies.
  */
  private void setupHierarchies() {
    // First the template hierarchy.
    DSTemplateHierarchy = new CZFWModelHierarchy(new CZSTemplateModelFactory());
    // The template tree lists ExternalDhcpSubnetTemplateRoot children under the root.
    DSTemplateHierarchy.addChildContainer("Root", "ExternalDhcpSubnetTemplateRoot"); 
    
    // The real hierarchy has no template factory and lists the device's dhcpSubnet children.
    realDhcpSubnetHieararchy = new CZFWModelHierarchy();
    realDhcpSubnetHieararchy.addChildContainer("Device", "dhcpSubnet"); 
  }
  
  /**
  * Creates the template hierarchy.
  * @return The template hierarchy.
  */
  private CZFWModelHierarchy createHierarchy() {
    // The template hierarchy is built the same way as in setupHierarchies.
    DSTemplateHierarchy = new CZFWModelHierarchy(new CZSTemplateModelFactory());
    DSTemplateHierarchy.addChildContainer("Root", "ExternalDhcpSubnetTemplateRoot"); 

    return DSTemplateHierarchy;
  }
  
  private static CZTTreeSelectionFilter createFilter() {
    return new CZTTreeSelectionFilter();
  }
  
  //-- Private instance data -------------------------------------------------
  private boolean useTemplateHierarchy = true;

  //-- Private resources -----------------------------------------------------
  private static final String SELECT_TEMPLATE       = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.baseconfigdialog", "SelectDhcpSubnetTemplate");
  private static final String SELECT_REAL_DHCP_SUBNET = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.baseconfigdialog", "SelectDhcpSubnet");
}
