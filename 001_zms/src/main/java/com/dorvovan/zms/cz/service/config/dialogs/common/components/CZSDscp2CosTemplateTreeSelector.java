package com.dorvovan.zms.cz.service.config.dialogs.common.components;

import com.dorvovan.zms.cs.CsData.CSDscp2CosData;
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
 * templates/real dscp2cos.
 */
public class CZSDscp2CosTemplateTreeSelector extends CZFWTreeSelectionTextField {

  private CZFWBaseDevice device;
  private CZFWModelHierarchy realDscp2CosHieararchy;
  private CZFWModelHierarchy DSTemplateHierarchy;


  /**
  * This constructor creates a new CZSDscp2CosTemplateTreeSelector
  * with a Dscp2Cos Template Tree model hierarchy hierarchy.
  * 
  * @param parent   The JDialog that this tree logically belongs to.
  * 
  * 
  * @see JDialog
  * @see CZFWTreeSelectionTextField
  */
  public CZSDscp2CosTemplateTreeSelector(JDialog parent) {

    // Starts with a fresh CZFWRoot so the template hierarchy has a root to hang from.
    super(parent, 
            10,
            10,
            15,
            40,
            new CZFWRoot(),      
            createFilter(),
            null, "");
      
    // No real dscp2cos hierarchy is built here, so useTemplates(false) does nothing for selectors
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
    * This constructor creates a new CZSDscp2CosTemplateTreeSelector
    * with a Dscp2Cos Template Tree model hierarchy hierarchy.
    * 
    * @param parent   The JDialog that this tree logically belongs to.
    * @param device   The device to get real Dscp2Cos data for.
    * 
    * @see JDialog
    * @see CZFWTreeSelectionTextField
    */
    public CZSDscp2CosTemplateTreeSelector(JDialog parent, CZFWBaseDevice device) {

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
  * or real dscp2cos's. 
  * @param useTemplates true to show templates, false to show real dscp2cos's
  */
  public void useTemplates(boolean useTemplates) {
    // The open dialog is closed first so it is not left showing the old hierarchy.
    disposeDialog();

    // Save which hierarchy we are using
    this.useTemplateHierarchy = useTemplates || realDscp2CosHieararchy == null;

    // Without a real hierarchy the flag stays on templates, matching the tree that is shown.
    if (useTemplates) {
      // use the templateHierarchy
      setHierarchy(DSTemplateHierarchy);

      // and set it to have a root that can get the needed templates.
      setRoot(new CZFWRoot());

      // now set the title 
      setTitle(SELECT_TEMPLATE);
    }
    else if (realDscp2CosHieararchy != null) {
      // use the real dscp2cos hierarchy
      setHierarchy(realDscp2CosHieararchy);
    
      // and set it to have a root that can get the real dscp2cos's.
      setRoot(device);
      
      // now set the title 
      setTitle(DSCP2COS);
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
    // Templates give the handle id; real dscp2cos entries give the instance key from their data.
    CZFWBaseObject obj = (CZFWBaseObject)o;
    String tdId = null;

    if (useTemplateHierarchy) {
      tdId = obj.getHandle().getId().getCurrentValueAsString();
    }
    else {
      // Any failure here, such as data of another type or a missing key, leaves the result null.
      try {
        // Get data from the object.
        CSDscp2CosData data = (CSDscp2CosData)obj.getData();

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
    // The template tree lists Dscp2CosTemplateRoot children under the root.
    DSTemplateHierarchy.addChildContainer("Root", "Dscp2CosTemplateRoot"); 
    
    // The real hierarchy has no template factory and lists the device's dscp2cos children.
    realDscp2CosHieararchy = new CZFWModelHierarchy();
    realDscp2CosHieararchy.addChildContainer("Device", "dscp2cos"); 
  }
  
  /**
  * Creates the template hierarchy.
  * @return The template hierarchy.
  */
  private CZFWModelHierarchy createHierarchy() {
    DSTemplateHierarchy = new CZFWModelHierarchy(new CZSTemplateModelFactory());
    DSTemplateHierarchy.addChildContainer("Root", "Dscp2CosTemplateRoot"); 

    return DSTemplateHierarchy;
  }
  
  private static CZTTreeSelectionFilter createFilter() {
    return new CZTTreeSelectionFilter();
  }
  
  //-- Private instance data -------------------------------------------------
  private boolean useTemplateHierarchy = true;

  //-- Private resources -----------------------------------------------------
  private static final String SELECT_TEMPLATE       = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.baseconfigdialog", "SelectDscp2CosTemplate");
  private static final String DSCP2COS = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.baseconfigdialog", "SelectDscp2Cos");
}
