package com.dorvovan.zms.cz.nv.map.control;

import com.dorvovan.zms.cz.app.view.CZAViewContainer;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.CZFWPopupMenu;
import com.dorvovan.zms.cz.framework.components.tree.CZTTree;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeNode;
import com.dorvovan.zms.cz.framework.components.tree.event.CZFWTreeMouseListener;
import com.dorvovan.zms.cz.framework.components.tree.event.CZFWTreeMouseListenerIfc;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.context.event.CZFWContextEvent;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.framework.model.CZFWPhysicalContainer;
import com.dorvovan.zms.cz.framework.model.list.CZFWListRequestDataModel;
import com.dorvovan.zms.cz.framework.utils.CZFWUtils;
import com.dorvovan.zms.cz.map.card.CZMCardView;
import com.dorvovan.zms.cz.map.control.CZMMapController;
import com.dorvovan.zms.cz.map.control.CZMViewStack;
import com.dorvovan.zms.cz.nv.framework.model.NVSpecificPortContainer;
import com.dorvovan.zms.cz.nv.views.card.NVCardMainController;
import com.dorvovan.zms.cz.nv.views.port.NVPortMainController;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.event.MouseEvent;

import javax.swing.JTabbedPane;
import javax.swing.border.EmptyBorder;
import javax.swing.tree.TreePath;

/**
 *  This the controller for the card view.
 */
public class NVCardGraphicController extends CZMMapController
      implements CZFWTreeMouseListenerIfc
{
  /**
   * Creates a new instance of NVCardGraphicController
   * @param container
   * @param mainCtrlr
   */
  public NVCardGraphicController(NVCardMainController mainCtrlr, CZAViewContainer container)
  {
    super(container);
    this.mainCtrlr = mainCtrlr;
  }

  /**
   * Overriden public method from CZMMapController
   * @param e - CZFWContextEvent for the event that indicated a context change occured.
   */
  public void contextChanged(CZFWContextEvent e)
  {
    /**
     * The following are the objects that the tree treats as
     * leaf nodes and we want to keep track of them as a selected
     * object to perform actions on.
     */
    if (e.getNewContext().getFirst() instanceof CZFWPhysical)
    {
      // Only physical objects are remembered as the target for later actions; other selections
      // leave the previous one.
      clickedPhysical = e.getNewContext().getFirst();
    }
  }

  /**
   * Overriden public method from CZMMapController
   * @param action - String for the string of the command executed.
   */
  public boolean handleAction(String action)
  {
    boolean retvalue = false;
    // The port action acts on the last clicked or selected physical, which may be null if none was
    // chosen.
    if (action.equals("PortForwardAction"))
    {
      processPortExpansion(clickedPhysical);
      retvalue = true;
    }
    return retvalue;
  }

  /**
   * Create the tree that maps to the ports on the card.
   * @param physicals - CZFWBaseObject object representing the initial entry point
   * into the physical container.
   */
  private void addTree(CZFWBaseObject physicals)
  {
    // Assumes the view is a view stack whose current component is a card view; otherwise the casts
    // throw ClassCastException.
    CZMCardView cardView = (CZMCardView)((CZMViewStack)getView()).getCurrentController().getViewable().getComponent();

    CZFWModelHierarchy hier = new CZFWModelHierarchy(new CZFWModelFactory());
    // Each entry maps a card type name to a child container the tree shows under it; a card type
    // with several entries gets all of them, e.g. AdslPots48Port_Card lists both ADSL and POTS
    // ports.
    hier.addChildContainer("Card", "physical");

    //IMA 8 test card
    hier.addChildContainer("T1Ima8Port_Card", "ds1ImaCardPhysical");
    hier.addChildContainer("T1Ima8Port_Card", "imaPhysicalGroup");
    hier.addChildContainer("E1Ima8Port_Card", "ds1ImaCardPhysical");
    hier.addChildContainer("E1Ima8Port_Card", "imaPhysicalGroup");

    //IMA 16 test card
    hier.addChildContainer("T1Gr303Ima16Port_Card", "ds1ImaCardPhysical");
    hier.addChildContainer("T1Gr303Ima16Port_Card", "imaPhysicalGroup");
    hier.addChildContainer("E1V52Ima16Port_Card", "ds1ImaCardPhysical");
    hier.addChildContainer("E1V52Ima16Port_Card", "imaPhysicalGroup");

    //24port DSL card
    hier.addChildContainer("Adsl24PortMalc_Card", "adslPhysical");

    //12port DSL card
    hier.addChildContainer("AdslAC5Malc24Port_Card", "adslPhysical");
    hier.addChildContainer("ReachDsl_Card", "adslPhysical");
    hier.addChildContainer("Adsl_Card", "adslPhysical");
    hier.addChildContainer("AdslAC5BMalc24Port_Card", "adslPhysical");

    //AdslPots48Port
    hier.addChildContainer("AdslPots48Port_Card", "adslPhysical");
    hier.addChildContainer("AdslPots48Port_Card", "potsPhysical");

    //AdslPots96Port
    hier.addChildContainer("AdslPots96Port_Card", "adslPhysical");
    hier.addChildContainer("AdslPots96Port_Card", "potsPhysical");

    //BondedAdslPotsCard
    hier.addChildContainer("BondedAdslPots_Card", "adslPhysical");
    hier.addChildContainer("BondedAdslPots_Card", "potsPhysical");

    //32port DSL card
    hier.addChildContainer("AdslCTMalc32Port_Card", "adslPhysical");
    hier.addChildContainer("AdslCTMalc32PortSplitter_Card", "adslPhysical");

    //CT Malc Pots
    hier.addChildContainer("AdslCTMalcPots64Port_Card", "adslPhysical");
    hier.addChildContainer("AdslCTMalcPots64Port_Card", "potsPhysical");

    //ADSLAC6 32 ports
    hier.addChildContainer("AdslAC6Malc32PortSplt_Card", "adslPhysical");
    hier.addChildContainer("AdslAC6Malc_Card",           "adslPhysical");
    hier.addChildContainer("AdslAC6MalcSplt_Card",	     "adslPhysical");
    hier.addChildContainer("AdslAC6MalcPots_Card",	     "adslPhysical");
    hier.addChildContainer("AdslAC6MalcPots_Card",	     "potsPhysical");

    //Shdsl card with pots 
    hier.addChildContainer("GshdslLifelinePots_Card", "dslPhysical");	
    hier.addChildContainer("GshdslLifelinePots_Card", "potsPhysical");

    // The model subscribes to faults and events so the port tree updates live; dispose() releases
    // it.
    model = new CZFWListRequestDataModel(hier);
    model.subscribeForFaultsAndEvents(true);
    // The tree is rooted at the parent of the given object, and the root is hidden so its children
    // appear as top-level nodes.
    tree = new CZTTree(physicals.getParent(), model);
    CZFWTreeMouseListener mouseListener = new CZFWTreeMouseListener(this, tree.getTree());
    tree.addMouseListener(mouseListener);
    tree.getRootNode().expand();
    tree.getTree().setRootVisible(false);
    tree.setBorder(new EmptyBorder(10, 10, 10, 10));
    JTabbedPane tab = cardView.getTabbedPane();
    tab.setTabPlacement(JTabbedPane.BOTTOM);
    tab.setTitleAt(0, CZRResBundle.getString("properties.framework", "CVCardTab"));
    // Replaces the second tab with the port tree and selects it; the pane must already have at
    // least two tabs.
    tab.remove(1);
    tab.addTab(CZRResBundle.getString("properties.framework", "CVPortTab"), tree);
    tab.setSelectedIndex(1);
  }

  private boolean OkToInvokePort()
  {
    String status = null;
    boolean ok = false;
    // Relies on card having been set by setRootContext; when the card is not running, its
    // operational status text is shown and the port is not opened.
    if(card.isRunning())
    {
      ok = true;
    }
    else
    {
      status = card.getOperationalStatusString();
    }
    if (!ok)
    {
      CZFWOptionDialog.showInfo(mainCtrlr.getAppFrame(), status);
    }
    return ok;
  }

  private void processPortExpansion(CZFWBaseObject port)
  {
    if(portCtrlr != null)
    {
      // Only one port controller is kept; the previous one is disposed before replacing it.
      portCtrlr.dispose();
    }
    mainCtrlr.getAppFrame().setWaitCursor(true);
    portCtrlr = new NVPortMainController(mainCtrlr,port);
    // The wait cursor is turned off before swapping frames; if construction throws, it stays on.
    mainCtrlr.getAppFrame().setWaitCursor(false);
    CZFWUtils.swapFrames(mainCtrlr.getAppFrame(),portCtrlr.getAppFrame());
  }


  /**
   * Overriden public method from CZMMapController for when a change in view
   * needs to occur.
   * @param newContext - CZFWContext representing the new root context.
   */
  public void changeView(CZFWContext newContext)
  {
    if ((newContext.getFirst() instanceof CZFWPhysicalContainer))
    {
      // For an actual instance the card must be running before the view and tree are built.
      if((newContext.getFirst().isInstance()))
      {
        if(!OkToInvokePort())
        {
          return;
        }
      }
      super.changeView(newContext);
      // Builds the tree after the base view change, since addTree reads the current controller of
      // the view stack.
      addTree(newContext.getFirst());
    }
    else if (newContext.getFirst() instanceof NVSpecificPortContainer)
    {
      // A specific port container opens the port view for its parent object.
      processPortExpansion(newContext.getFirst().getParent());
    }
    else if (newContext.getFirst() instanceof CZFWCard)
    {
      // Returning to the card level goes back through the main controller.
      mainCtrlr.handleAction("BackAction");
    }
  }

  /**
   * @param node - java.lang.Object for the object that was clicked on.
   */
  public void singleClick(Object node)
  {
    CZTTreeNode treeNode = (CZTTreeNode)node;
    clickedPhysical = (CZFWBaseObject)treeNode.getUserObject();
    getContextMgr().fireContextChanged(new CZFWContext(clickedPhysical), null);
  }

  /**
   * @param node - java.lang.Object for the object that was clicked on.
   */
  public void doubleClick(Object node)
  {
    CZTTreeNode treeNode = (CZTTreeNode)node;
    clickedPhysical = (CZFWBaseObject)treeNode.getUserObject();
    getContextMgr().fireContextChanged(new CZFWContext(clickedPhysical), null);
    // Only real instances open the port view, and only when the card is running.
    if(clickedPhysical.isInstance())
    {
      if(OkToInvokePort())
      {
        processPortExpansion(clickedPhysical);
      }
    }
  }

  /**
   * @param node - java.lang.Object for the object that was clicked on.
   * @param evt - java.awt.event.MouseEvent for the information about the mouse clicked event.
   * @param path - javax.swing.tree.TreePath for the path selected.
   */
  public void rightMouseClick(Object node, MouseEvent evt, TreePath path)
  {
    CZTTreeNode treeNode = (CZTTreeNode)node;
    clickedPhysical = (CZFWBaseObject)treeNode.getUserObject();

    /** Fire the context right mouse choice. */
    getContainer().getContextMgr().fireContextRightSelected(
        new CZFWContext(clickedPhysical),
        null);

    /** Get the popup menu and display if there is an element to display. */
    CZFWPopupMenu popup = getContainer().getMenuBar().getPopup();
    // The menu is shown only if handling the right-click filled it with items.
    if (popup.getComponentCount() > 0)
    {
      popup.show(evt.getComponent(), evt.getX(), evt.getY());
    }
  }

  /**
   * Our context is good...but we need to declare the root node to be the card.
   * @param context- CZFWContext
   */
  public void setRootContext(CZFWContext context)
  {
    // The card is the parent of the context's first object and must be set before changeView,
    // which checks its running state.
    card = (CZFWCard)context.getFirst().getParent();
    changeView(context);
  }

  /**
   *  This method is called when the component is no longer needed.
   *  This should be the last method called on the view.  This method should clean up
   *  the view so that it could be potentially garbage collected.
   */
  public void dispose()
  {
    card = null;
    clickedPhysical = null;
    if (model != null)
    {
      model.dispose();
    }
    model = null;
    if (tree != null)
    {
      tree.dispose();
    }
    tree = null;
    if(portCtrlr != null)
    {
      portCtrlr.dispose();
      portCtrlr = null;
    }
    // Own resources are released before the base class cleans up.
    super.dispose();
  }


  // attributes
  private CZFWCard card;
  private NVCardMainController mainCtrlr;
  private CZFWBaseObject clickedPhysical = null;
  private CZFWListRequestDataModel model;
  private CZTTree tree;
  private NVPortMainController portCtrlr;

}
