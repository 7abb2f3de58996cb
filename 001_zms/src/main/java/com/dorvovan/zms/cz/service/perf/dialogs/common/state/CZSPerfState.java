/*
 * Base of the perf dialog's state machine. Every command method is a no-op by default, and each
 * concrete state overrides only the commands it accepts, so a command sent in the wrong state is
 * ignored. Responses flow through update, which records client data, validates, and hands the
 * result to the processServerResponse hook. Element lists pass through processResponseList and
 * processResponseElement to the dialog's notify manager. Subclasses switch states only through
 * changeState, which delegates to the dialog.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.common.state;

import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfConfigDataModel;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.utils.CZSPerfServiceResponseValidator;
import com.dorvovan.zms.cz.service.perf.utils.CZSPerfUtils;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Base class for the states of a perf dialog.
 */

public abstract class CZSPerfState
{
  public void start(CZSBasePerfDialog context){};
  public void stop(CZSBasePerfDialog context){};
  public void stopLeaseFailed(CZSBasePerfDialog context){};
  public void reset(CZSBasePerfDialog context){};
  public void restart(CZSBasePerfDialog context){};
  public void getStats(CZSPerfReportsDialog context){};
  
  /**
   * Applies a configuration change. It refreshes the table and stores the new model before
   * deciding whether polling must stop or restart.
   */
  public void notify(CZSBasePerfDialog context, 
      CZSBasePerfConfigDataModel oldConfigDataModel, CZSBasePerfConfigDataModel newConfigDataModel)
  {
    Vector attributes = context.getSelectedChoices();
    context.getTableView().updateTable(attributes);
    context.setConfigDataModel(newConfigDataModel);
    context.modelChanged(oldConfigDataModel, newConfigDataModel);

    // Leaving a polling report type for a non-polling one stops through the current state and
    // disables both buttons. In the ready state, stop is the base no-op.
    if (CZSPerfUtils.isAPollingReportType(oldConfigDataModel.getReportType()) 
        && !CZSPerfUtils.isAPollingReportType(newConfigDataModel.getReportType()))
    {
      context.getState().stop(context);
      context.enableStartStopBtns(false, false);
    }
    
    // With no attributes selected, polling stops. Otherwise a changed model triggers a restart,
    // which goes to whatever state the earlier stop may have left behind.
    if (attributes.isEmpty())
    {
      context.getState().stop(context);
    }
    else if(!(newConfigDataModel.equals(oldConfigDataModel)))
    {
      context.getState().restart(context);
      context.updateButtonPanel(newConfigDataModel, attributes.isEmpty());
    }
  }

  public synchronized void update(CZSBasePerfDialog context, CZSServiceResponse response)
  {
    CZFWLog.level2Trace("CZSPerfState.update()");
    // Client data is copied from the invoking request before validation, so it is set even for
    // failed responses.
    context.setClientData(response.getInvokingRequest().getClientData());
    boolean requestSuccess = isValid(context, response);    
    processServerResponse(context, response, requestSuccess);
  }
  
  protected boolean isValid(CZSBasePerfDialog context, CZSServiceResponse response)
  {
    return CZSPerfServiceResponseValidator.isValid(context, response);
  }
  
  public synchronized void processServerResponse(CZSBasePerfDialog context, CZSServiceResponse response, boolean success){};
  
  public void processResponseList(CZSBasePerfDialog context, CommonResponse response, boolean overallSuccess) 
  {
    CZFWLog.level2Trace( "CZSPerfState.processResponseList(), response size = " + response.size() );
    if (response.size() > 0)
    {
      for (int i=0; i < response.size(); i++)
      {
        // Elements are handled in index order, and the index is passed on so element validation
        // can refer to the element's position.
        processResponseElement(context, (CommonResponseElement)response.getResponseElement(i), i, overallSuccess);
      } 
    }
  }
  
  public void processResponseElement(CZSBasePerfDialog context, CommonResponseElement responseElement, 
    int ithElement, boolean overallSuccess)
  {
    if (responseElement != null)
      processResponseElementAttrList(context, responseElement.getData().makeAttrList());
  }

  public void processResponseElementAttrList(CZSBasePerfDialog context, Hashtable responseElementAttrList)
  {
    // Listeners receive the Hashtable itself. CZSPerfDataModel.notify casts its argument to
    // Hashtable and updates matching attributes by attribute name. A null list shows an error
    // instead.
    if (responseElementAttrList != null)
      context.getNotifyManager().notify(responseElementAttrList);
    else
    {
      CZFWOptionDialog.showError(context, CZRResBundle.getString("com.dorvovan.zms.cz.resources.","properties.framework-errors","emptyResponseElementAttrList"));
    }
  }
    
  public Object getValue(CZFWTableCellAttribute attribute)
  {
    // The default cell value is the attribute's long value; the reset-polling state overrides this
    // to return the delta.
    return attribute.getLongValue();
  }
  
  public void onEvent(final CZSBasePerfDialog context, Object response){};
  
  protected void changeState(CZSBasePerfDialog context, CZSPerfState state)
  {
    context.changeState(state);
  }

}
