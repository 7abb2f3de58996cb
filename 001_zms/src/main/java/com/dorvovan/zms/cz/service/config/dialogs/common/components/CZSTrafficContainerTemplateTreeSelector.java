package com.dorvovan.zms.cz.service.config.dialogs.common.components;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSATMTrafficContainerData;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.template.CZSTemplateModelFactory;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.util.Vector;

import javax.swing.JDialog;

/**
 * A subclass of treeSelectionTextField that will select the 
 * templates/real tc's
 */
public class CZSTrafficContainerTemplateTreeSelector extends CZFWTreeSelectionTextField {

  /**
   * Stays null with the single-argument constructor, and retrieveRealTC reads it without a check.
   */
  private CZFWBaseDevice device;
  private CZFWModelHierarchy realTCHierarchy;
  private CZFWModelHierarchy TCTemplateHierarchy;


  /**
  * This constructor creates a new CZSTrafficContainerTemplateTreeSelector
  * with a TrafficContainer Template Tree model hierarchy hierarchy.
  * 
  * @param parent   The JDialog that this tree logically belongs to.
  * 
  * 
  * @see JDialog
  * @see CZFWTreeSelectionTextField
  */
  public CZSTrafficContainerTemplateTreeSelector(JDialog parent) {

    super(parent, 
            10,
            10,
            15,
            40,
            new CZFWRoot(),      
            createFilter(),
            null, "");
      
    // createHierarchy is the only place that sets TCTemplateHierarchy; setupHierarchies does not
    // build it.
    setHierarchy(createHierarchy());

    setRootVisible(false);

    showActionsOnTree(true);
    
    //
    // Specify a title for the dialog
    //
    setTitle(SELECT_TEMPLATE);
  }

    /**
    * This constructor creates a new CZSTrafficContainerTemplateTreeSelector
    * with a TrafficContainer Template Tree model hierarchy hierarchy.
    * 
    * @param parent   The JDialog that this tree logically belongs to.
    * @param device   The device to get real tc data for.
    * 
    * @see JDialog
    * @see CZFWTreeSelectionTextField
    */
    public CZSTrafficContainerTemplateTreeSelector(JDialog parent, CZFWBaseDevice device) {

      // setupHierarchies only builds the real hierarchy, so the template hierarchy is
      // created separately below.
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
        setHierarchy(createHierarchy());

        setRootVisible(false);

        showActionsOnTree(true);
      
        //
        // Specify a title for the dialog
        //
        setTitle(SELECT_TEMPLATE);
    }

  /**
  * Set wether or not the hierarchy should show templates
  * or real tc's. 
  * @param useTemplates true to show templates, false to show real tc's
  */
  public void useTemplates(boolean useTemplates) {
    // The open dialog is closed first so it is not left showing the old hierarchy.
    disposeDialog();

    // Save which hierarchy we are using
    this.useTemplateHierarchy = useTemplates || realTCHierarchy == null;

    // Without a real hierarchy the flag stays on templates, matching the tree that is shown.
    if (useTemplates) {
      // use the templateHierarchy
      setHierarchy(TCTemplateHierarchy);

      // and set it to have a root that can get the needed templates.
      setRoot(new CZFWRoot());

      // now set the title 
      setTitle(SELECT_TEMPLATE);
    }
    else if (realTCHierarchy != null) {
      // use the TcHierarchy
      setHierarchy(realTCHierarchy);
    
      // and set it to have a root that can get the real tc's.
      setRoot(device);
      
      // now set the title 
      setTitle(SELECT_REAL_TC);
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
    String tcId = null;

    // Templates give the handle id; real containers give their OLT traffic container index.
    if (useTemplateHierarchy) {
      tcId = obj.getHandle().getId().getCurrentValueAsString();
    }
    else {
      // Any failure here, such as data of another type or a missing index, leaves the result null.
      try {
        // Get data from the object.
        CSATMTrafficContainerData data = (CSATMTrafficContainerData)obj.getData();

        // now get the value.
        tcId = data.getOltTrafficContainerIndex().getCurrentValueAsString();
      }
      catch (Exception e) {}
    }

    return tcId;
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
  * Get the information for the <i>real</i> tc 
  * to display in the text field.
  */
  private void retrieveRealTC(String id) {

    // First lets get all the real tc's filtered by this "id"
    BaseFilter filter = new BaseFilter("ATMTrafficContainer");
    // Lists only containers on this device whose index equals id; the reply comes back later
    // through realTCListener.
    filter.setQueryElement("oltTrafficContainerIndex", id);
    CZSListDelegate delegate = new CZSListDelegate(device.getHandle(), filter);
    delegate.addNotificationListener(new realTCListener());
    // An error still calls the listener, which returns early for a null or empty list.
    delegate.setNotifyOnError(true);
    delegate.list();
  }
  
  /**
   * Always looks up a real container, whatever hierarchy is in use.
   */
  public void retrieveObject(String keyValue) {
    retrieveRealTC(keyValue);
  }  
  
  /**
  * Sets up the real tc hierarchy.
  */
  private void setupHierarchies() {
    // The real hierarchy has no template factory and lists the device's TrafficContainer children.
    realTCHierarchy = new CZFWModelHierarchy();
    realTCHierarchy.addChildContainer("Device", "TrafficContainer"); 
  }
  
  /**
  * Creates the template hierarchy.
  * @return The template hierarchy.
  */
  private CZFWModelHierarchy createHierarchy() {
    TCTemplateHierarchy = new CZFWModelHierarchy(new CZSTemplateModelFactory());
    TCTemplateHierarchy.addChildContainer("Root", "TCTemplateRoot"); 

    return TCTemplateHierarchy;
  }
  
  private static CZTTreeSelectionFilter createFilter() {
    return new CZTTreeSelectionFilter();
  }
  
  //-- NotifyListener subclasses ----------------------------------------------
  private class realTCListener implements CZFWNotifyListener {
    public void notify(Object obj) {
      Vector list = (Vector)obj;
      
      // An empty or failed lookup leaves the display text as it was.
      if ((list == null) || (list.size() == 0)) return;

      // At this point the list should only contain one object.
      // show its name in the text field
      setDisplayText(((CSATMTrafficContainerData)list.get(0)).getName().getCurrentValueAsString());
    }
  }

  //-- Private instance data -------------------------------------------------
  private boolean useTemplateHierarchy = true;

  //-- Private resources -----------------------------------------------------
  private static final String SELECT_TEMPLATE       = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.baseconfigdialog", "SelectTCTemplate");
  private static final String SELECT_REAL_TC = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.baseconfigdialog", "SelectTC");
}
