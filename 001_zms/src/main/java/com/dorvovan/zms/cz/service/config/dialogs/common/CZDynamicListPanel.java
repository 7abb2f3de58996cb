/*
 * Loads a read-only list for the entity selected in the context and lets the user view one row at
 * a time. refresh starts a list request. The request is built from a PSData that wraps the first
 * selection's entity handle, plus a filter on the object type. It is sent through the performance
 * service with this panel as listener, and the container is told a request is out. The reply comes
 * back to update, which clears the table, pulls the rows out of the response, tells the container
 * the reply arrived and hands the rows to listReceived.
 */
package com.dorvovan.zms.cz.service.config.dialogs.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWViewButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;
import com.dorvovan.zms.cz.service.perf.CZSPerfService;
import com.dorvovan.zms.ps.PsData.PSData;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;

public abstract class CZDynamicListPanel
    extends CZListConfigPanel
    implements CZSServiceResponseListener
{
    public CZDynamicListPanel(String panelNameKey, String resBundlePath,
		  		            String resBundleName, int op, String objectType, 
                            CZFWContext context, CZFWPanelContainer container)
    {
        super(panelNameKey, resBundlePath, resBundleName, op, objectType,
		      context, container);
    }

    protected CZFWStandardButtonSet getButtonSet()
    {
        return new CZFWViewButtonSet(this);
    }

    protected void enableButtons()
    {
        // View is enabled only for exactly one selected row: a count of 0 or 2 disables it, and a
        // count of 1 enables it.
        int count = table.getSelectedRowCount();

        // The View button requires exactly one selected row

        boolean enableView = true;

        if (count == 0) {
            enableView = false;
        }
        else if (count > 1) {
            enableView = false;
        }
        setEnabled("CZFWStdBtn-View", enableView);
    }

    public void actionPerformed(ActionEvent e)
    {
        JButton source = (JButton)e.getSource();
        String str = e.getActionCommand();

        // Only the View command is acted on; any other command from the button set is ignored.
        if (str.compareTo("CZFWStdBtn-View") == 0) {
            viewWasChosen();
        }
    }

    public BaseData getDataObject()
    {
       // Wraps the handle of the context's first selection with no further data, so the list
       // request is keyed by that entity.
       return new PSData((EntityHandle)createHandle(), null);
    }

    public void makeListRequest()
    {
        CZSServiceRequest listRequest = getServerRequest(ZMSRequestTypes.LIST);

        // Asks for the reply to be delivered on the main thread, where update then clears and
        // refills the table.
        listRequest.setReturnOnMainThread(true);

        CZSPerfService perfService = CZSPerfService.instance();

        perfService.list((CZSListServiceRequest)listRequest, this);

        // Called after sending so the container can track the outstanding request; update pairs it
        // with receivedPanelResponse.
        getContainer().sentPanelRequest();
    }

    public void refresh()
    {
        makeListRequest();
    }

    protected CZSServiceRequest getServerRequest(byte requestType)
    {
        Vector psDataList = new Vector();

        CZSListServiceRequest request = null;

        // Only LIST builds a request; every other request type returns null.
        switch (requestType)
        {
        // list request
        case ZMSRequestTypes.LIST:

            /*
             * NOTE: Use the objectType
             */
            BaseFilter filter = getFilter();
            // The handle and filter here are only logged; getDataObject fetches the handle again
            // for the request itself.
            BaseHandle parent = createHandle();
            CZFWLog.level3Trace("- Handle of selected item = " + parent);
            CZFWLog.level3Trace("- Filter used for list request = " + filter);
            
            request = new CZSListServiceRequest(getDataObject(), filter);
            
            break;
        default: break;
        }
        return request;
    }

    /**
     * Called with the response to the list request sent by this panel.
     */
    public void update(CZSServiceResponse response)
    {
        CZFWLog.level2Trace("CZListConfigPanel - update(..)");
        CZFWLog.level2Trace("- Panel Name = " + getPanelName());

        // Old rows are removed before the reply is parsed, so a failed or empty reply does not
        // leave stale rows behind.
        removeTableRows();

        /*
         * Create the new list from the response data
         */
        Vector dataList = new Vector();
        dataList.addAll(getDataListFromResponse(response));

        /*
         * Inform the container
         */
        getContainer().receivedPanelResponse();
        
        listReceived(dataList);
    }

    /**
     * Gets the data list from the response sent by the ZServer.
     *
     * @param response The response that need to be parsed for the data list.
     *
     * @return Vector A list containing data objects
     */
    protected Vector getDataListFromResponse(CZSServiceResponse response)
    {
        BaseResponse baseResp = response.getResponse();
        Vector responseList = response.getList();
        Vector newList = new Vector();

        // Only the first response element's status decides the outcome. If the response has no
        // elements, or that status is not SUCCESS, an empty list is returned. A failure also shows
        // its description in an error dialog.
        if (baseResp.size() > 0)
        {
            CommonResponseElement element =
                (CommonResponseElement)baseResp.getResponseElement(0);

            // 1 = success
            if (element.getStatus().getStatus() == OperationStatus.SUCCESS)
            {
                // Rows come from the response's separate data list, copied in order, not from the
                // response elements.
                for(int i=0; i<responseList.size(); i++)
                {
                    BaseData data = (BaseData)responseList.get(i);

                    newList.addElement(data);
                }

                return newList;
            }
            else
            {
                new CZFWOptionDialog();
				CZFWOptionDialog.showError(new JFrame(),
                                            element.getStatus().getDescription());
            }
        }
        return newList;
    }

    public BaseFilter getFilter() {
        return new BaseFilter(getObjectType());
    }

    protected BaseHandle createHandle()
    {
        // Requires a selection at index 0 whose handle is an EntityHandle; the cast throws
        // ClassCastException otherwise.
        return (EntityHandle) getContext().getSelection(0).getHandle();
    }
}
