package com.dorvovan.zms.cz.nv.framework.panels;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWDialogManager;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWRequestManager;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWRequestProcessingItf;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.nv.framework.components.NVFWTabbedPaneItf;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.config.CZSConfigService;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * This panel is intended to represent the content of a tab within the
 * nv gui.
 *
 */
public abstract class NVFWTabPanel extends JPanel implements CZFWPanelContainer, NVFWTabbedPaneItf, CZFWRequestProcessingItf
{
  // attributes
  private CZFWContext context;
  private CZFWRequestManager requestManager;
  private CZFWDialogManager dialogManager;
  private String title;


  // Constructors
  /**
   * Constructor.
   *
   * @param context
   * @param title
   */
  public NVFWTabPanel(CZFWContext context, String title)
  {
    // The context may be null here; dispose() also sets it to null, after which getParentObject()
    // throws NullPointerException until setContext() is called again.
    this.context = context;
    this.title = title;
    // The dialog manager must exist before the request manager, which is built on it.
    dialogManager = new CZFWDialogManager(this);
    requestManager = new CZFWRequestManager(dialogManager);
  }

  /**
   *  This method is called when we are done.
   */
  public void dispose()
  {
    // Only the context is released; the request and dialog managers stay referenced.
    context = null;
  }


  /**
   * @param key - String Representing the desired attribute.
   * @return Object - The value of the attribute.
   */
  public Object getDataForKey(String key)
  {
    // Base implementation supplies no attributes; every key yields null unless a subclass
    // overrides this.
    return null;
  }


  public void sentPanelRequest()
  {
    // Delegates to the request manager with the default behaviour, which the NoWatchCursor variant
    // below turns off by passing false.
    requestManager.sentRequest(this);
  }

  public void sentPanelRequestNoWatchCursor()
  {
    requestManager.sentRequest(this, false);
  }

  public void receivedPanelResponse()
  {
    // Pair each sentPanelRequest call with one call here so the request manager can finish its
    // bookkeeping for this panel.
    requestManager.receivedResponse(this);
  }


  //////////////////////////////////////////////////////////////////////////////
  /////////////////////CZFWPanelContainer interface methods//////////////////////
  //BEGIN
  //////////////////////////////////////////////////////////////////////////////
  /**
   * @param key - String Representing the desired attribute.
   * @return String - The string value of the attribute.
   */
  public String getDisplayString(String key)
  {
    // Placeholder text returned for every key, including null.
    return "###";
  }

  /**
   * @return Component - The parent frame for this panel.
   */
  public Component getParentComponent()
  {
    // The parent component is always the application frame, never a dialog.
    return getParentFrame();
  }

  /**
   * @return javax.swing.JDialog  - The parental JDialog for this panel.
   */
  public JDialog getParentDialog()
  {
    // Tab panels are not hosted in a dialog, so callers must handle null.
    return null;
  }

  /**
   * @return javax.swing.JFrame  - The parental JFrame for this panel.
   */
  public JFrame getParentFrame()
  {
    return CZSConfigService.instance().getFrame();
  }

  /**
   * @return The parent instance of the first selected object in the context.
   */
  public CZFWInstance getParentObject()
  {
	  // Uses only the first selection; fails if the context is null or has no selection at index
	  // 0.
	  return (CZFWInstance)context.getSelection(0).getParentInstance();
  }

  /**
   * @return boolean - True if its a view.  False if for editing or creating.
   */
  public boolean isView()
  {
    return false;
  }

  /**
   * @param errorList - java.util.Vector
   * @param panelName - String The name of the panel object.
   */
  public void errorNotify(Vector errorList, String panelName)
  {
    // Errors are not shown here; the method returns on null and otherwise does nothing with the
    // list.
    if (errorList == null)
      {
        return;
      }
  }

  public void popupValidationErrors()
  {
  }

  /**
   * @param response - com.dorvovan.zms.cz.service.base.event.CZSServiceResponse
   * @return  - boolean - True if response was successful.
   */
  public boolean isSuccessful(CZSServiceResponse response)
  {
    // Every response is treated as successful regardless of its contents.
    return true;
  }


  /**
   * @param response - com.dorvovan.zms.cz.service.base.event.CZSServiceResponse
   * @return  - boolean - True if list response was successful.
   */
  public boolean isListSuccessful(CZSServiceResponse response)
  {
    return true;
  }

  /**
   * @param panel - CZFWBasePanel Object
   */
  public void resizeFor(CZFWBasePanel panel)
  {
  }

  //END
  ////////////////////////////////////////////////////////////////////////////////
  /////////////////////CZFWPanelContainer interface methods/////////////////////////
  ////////////////////////////////////////////////////////////////////////////////

  ////////////////////////////////////////////////////////////////////////////////
  /////////////////////CZFWRequestProcessingItf interface methods/////////////////
  //BEGIN
  ////////////////////////////////////////////////////////////////////////////////
  public void requestProcessingComplete()
  {
  }
  //END
  ////////////////////////////////////////////////////////////////////////////////
  /////////////////////CZFWRequestProcessingItf interface methods//////////////////
  ////////////////////////////////////////////////////////////////////////////////

  /**
   * @return CZFWContext - The context of this panel.
   */
  public CZFWContext getContext()
  {
    // Returns null after dispose() unless a new context has been set.
    return context;
  }

  /**
   * @param ctxt - CZFWContext to use for this panel.
   */
  public void setContext(CZFWContext ctxt)
  {
    context = ctxt;
  }

  /**
   * @return the title to use in the tab associated with this panel
   */
  public String getTitle()
  {
    return title;
  }

  public boolean isEmptyPanel()
  {
    // Stays true unless a subclass clears the protected flag.
    return isPanelEmpty;
  }

  /**
   * This method will be called when the user clicks to the tab associated with this tab panel.
   */
  public abstract void populate();

  /** whether or not this panel is empty - defaults to true */
  protected boolean isPanelEmpty = true;

}
