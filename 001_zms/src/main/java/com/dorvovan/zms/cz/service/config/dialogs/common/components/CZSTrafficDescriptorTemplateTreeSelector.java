package com.dorvovan.zms.cz.service.config.dialogs.common.components;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.handles.TemplateHandle;
import com.dorvovan.zms.cs.CsData.CSATMTrafficDescData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.framework.model.templates.CZFWTemplate;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.template.CZSTemplateModelFactory;
import com.dorvovan.zms.cz.service.config.utils.CZSGetDelegate;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.util.Vector;

import javax.swing.JDialog;

/**
 * A subclass of treeSelectionTextField that will select the 
 * templates/real td's
 */
public class CZSTrafficDescriptorTemplateTreeSelector extends CZFWTreeSelectionTextField {

  /**
   * Stays null with the single-argument constructor, and retrieveRealTD reads it without a check.
   */
  private CZFWBaseDevice device;
  private CZFWModelHierarchy realTDHierarchy;
  private CZFWModelHierarchy TDTemplateHierarchy;


  /**
  * This constructor creates a new CZSTrafficDescriptorTemplateTreeSelector
  * with a TrafficDescriptor Template Tree model hierarchy hierarchy.
  * 
  * @param parent   The JDialog that this tree logically belongs to.
  * 
  * 
  * @see JDialog
  * @see CZFWTreeSelectionTextField
  */
  public CZSTrafficDescriptorTemplateTreeSelector(JDialog parent) {

    super(parent, 
            10,
            10,
            15,
            40,
            new CZFWRoot(),      
            createFilter(),
            null, "");
      
    // No real TD hierarchy is built here, so useTemplates(false) does nothing for selectors made
    // this way.
    setHierarchy(createHierarchy());

    setRootVisible(false);

    showActionsOnTree(true);
    
    //
    // Specify a title for the dialog
    //
    setTitle(SELECT_TEMPLATE);
  }

    /**
    * This constructor creates a new CZSTrafficDescriptorTemplateTreeSelector
    * with a TrafficDescriptor Template Tree model hierarchy hierarchy.
    * 
    * @param parent   The JDialog that this tree logically belongs to.
    * @param device   The device to get real td data for.
    * 
    * @see JDialog
    * @see CZFWTreeSelectionTextField
    */
    public CZSTrafficDescriptorTemplateTreeSelector(JDialog parent, CZFWBaseDevice device) {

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
        setHierarchy(TDTemplateHierarchy);

        setRootVisible(false);

        showActionsOnTree(true);
      
        //
        // Specify a title for the dialog
        //
        setTitle(SELECT_TEMPLATE);
    }

  /**
  * Set wether or not the hierarchy should show templates
  * or real td's. 
  * @param useTemplates true to show templates, false to show real td's
  */
  public void useTemplates(boolean useTemplates) {
    // The open dialog is closed first so it is not left showing the old hierarchy.
    disposeDialog();

    // Save which hierarchy we are using
    this.useTemplateHierarchy = useTemplates || realTDHierarchy == null;

    // Without a real hierarchy the flag stays on templates, matching the tree that is shown.
    if (useTemplates) {
      // use the templateHierarchy
      setHierarchy(TDTemplateHierarchy);

      // and set it to have a root that can get the needed templates.
      setRoot(new CZFWRoot());

      // now set the title 
      setTitle(SELECT_TEMPLATE);
    }
    else if (realTDHierarchy != null) {
      // use the real td hierarchy
      setHierarchy(realTDHierarchy);
    
      // and set it to have a root that can get the real td's.
      setRoot(device);
      
      // now set the title 
      setTitle(SELECT_REAL_TD);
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
    CZFWBaseObject obj = (CZFWBaseObject)o;
    String tdId = null;

    // Templates give the handle id; real descriptors give their traffic descriptor index.
    if (useTemplateHierarchy) {
      tdId = obj.getHandle().getId().getCurrentValueAsString();
    }
    else {
      // Any failure here, such as data of another type or a missing index, leaves the result null.
      try {
        // Get data from the object.
        CSATMTrafficDescData data = (CSATMTrafficDescData)obj.getData();

        // now get the value.
        tdId = data.getTrafficDescrIndex().getCurrentValueAsString();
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
  * Get the information for the <i>real</i> td 
  * to display in the text field.
  */
  private void retrieveRealTD(String id) {

    // First lets get all the real td's filtered by this "id"
    BaseFilter filter = new BaseFilter("ATMTrafficDesc");
    // Lists only descriptors on this device whose index equals id; the reply comes back later
    // through realTDListener.
    filter.setQueryElement("trafficDescrIndex", id);
    CZSListDelegate delegate = new CZSListDelegate(device.getHandle(), filter);
    delegate.addNotificationListener(new realTDListener());
    delegate.setNotifyOnError(true);
    delegate.list();
  }
  
  public void retrieveObject(String keyValue) {
    // Real descriptors are looked up by a list query; templates are fetched by handle.
    if (!useTemplateHierarchy) {
      retrieveRealTD(keyValue);
    }
    else {
      // A key that is not a number stays 0 and the template fetch is skipped, as it is for zero or
      // negative keys. For example, "12" fetches template 12 and "abc" fetches nothing.
      int tdIndex = 0;
      try {
        tdIndex = Integer.parseInt(keyValue);
      } catch (NumberFormatException e) {}
      
      if (tdIndex > 0) {
        // The template handle is built from the type name, 1 and the parsed index.
        CZSGetDelegate delegate = new CZSGetDelegate(new TemplateHandle("ATMTrafficDescTemplate", 1, tdIndex));
        delegate.setNotifyOnError(true);
        delegate.addNotificationListener(new CZFWNotifyListener() {
          public void notify(Object obj) {
            // A null result after an error is dropped, so the selection is left as it was.
            if (obj != null) {
              // Handle the retrieved td
              receivedTd(obj);
            }
          }
        });
        delegate.get();
      }    
    }
  }  
  
  private void receivedTd(Object obj) {
    // The fetched template is wrapped with no parent and passed to notify as if it had been picked
    // in the tree.
    notify(new CZFWTemplate((CSTemplateData)obj, null));
  }
  
  /**
  * Sets up both hierachies.
  */
  private void setupHierarchies() {
    // First the template hierarchy.
    TDTemplateHierarchy = new CZFWModelHierarchy(new CZSTemplateModelFactory());
    // The template tree lists TDTemplateRoot children under the root.
    TDTemplateHierarchy.addChildContainer("Root", "TDTemplateRoot"); 
    
    // The real hierarchy has no template factory and lists the device's TrafficDescriptor
    // children.
    realTDHierarchy = new CZFWModelHierarchy();
    realTDHierarchy.addChildContainer("Device", "TrafficDescriptor"); 
  }
  
  /**
  * Creates the template hierarchy.
  * @return The template hierarchy.
  */
  private CZFWModelHierarchy createHierarchy() {
    TDTemplateHierarchy = new CZFWModelHierarchy(new CZSTemplateModelFactory());
    TDTemplateHierarchy.addChildContainer("Root", "TDTemplateRoot"); 

    return TDTemplateHierarchy;
  }
  
  private static CZTTreeSelectionFilter createFilter() {
    return new CZTTreeSelectionFilter();
  }
  
  //-- NotifyListener subclasses ----------------------------------------------
  private class realTDListener implements CZFWNotifyListener {
    public void notify(Object obj) {
      Vector list = (Vector)obj;
      
      // An empty or failed lookup leaves the display text as it was.
      if ((list == null) || (list.size() == 0)) return;

      // At this point the list should only contain one object.
      // show its name in the text field
      setDisplayText(((CSATMTrafficDescData)list.get(0)).getName().getCurrentValueAsString());
    }
  }

  //-- Private instance data -------------------------------------------------
  private boolean useTemplateHierarchy = true;

  //-- Private resources -----------------------------------------------------
  private static final String SELECT_TEMPLATE       = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.baseconfigdialog", "SelectTDTemplate");
  private static final String SELECT_REAL_TD = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.baseconfigdialog", "SelectTD");
}
