/*
 * Lists ISDN-to-AAL2 subscriber voice connections, connection type 5, with four endpoint columns
 * added after the base columns. The ISDN endpoint fills the first and fourth of these columns, and
 * the AAL2 endpoint fills the second and third. Choosing add first fetches the voice card map
 * asynchronously. When voice cards are available, it then opens the wizard that matches the
 * selected device, either MALC or ZEdge; otherwise nothing opens.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cs.CsData.CSIsdnAal2VoiceCardMapData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceAal2EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceIsdnEndPointData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.wizard.CZIsdnAal2VoiceWizardDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.wizard.CZZedgeIsdnAal2VoiceWizardDialog;
import com.dorvovan.zms.cz.service.config.utils.CZSIsdnAal2VoiceCardMapRetriever;

import java.util.Vector;

/**
 * ISDN to AAL2 subscriber voice list panel.
 * 
 */
public class CZSIsdnAal2SubscriberVoiceListPanel extends CZSIsdnSubscriberVoiceListPanel {
    
    /**
     * Index of the first added endpoint column, recorded in addEndPointColumns;
     * updateEndPointColumns uses offsets from it.
     */
    private int firstEndpointColumnNumber;
    /**
     * Retriever for the most recent add request; processVoiceCardMap reads its availability and
     * map from here.
     */
    private CZSIsdnAal2VoiceCardMapRetriever mapRetriever;

    /**
     * Creates a new <code>CZSIsdnAal2SubscriberVoiceListPanel</code> instance.
     * 
     * @param operation the operation
     * @param context the context
     * @param container the container
     */
    public CZSIsdnAal2SubscriberVoiceListPanel(int operation, CZFWContext context, CZFWComponentContainer container) {
        super(operation, context, container, "ISDN_To_AAL2");
    }
    
    /**
   *{@inheritDoc }
   */
    protected void addWasChosen() {
        // Add does not open a wizard directly; it waits for the voice card map.
        makeVoiceCardMapRequest();
    }
    
  /**
   * Request the voice card map and process it when it arrives.
   */
    protected void makeVoiceCardMapRequest() {
        // The map is fetched for the first selected entity and reported through the listener.
        // processVoiceCardMap then reads the map back from the retriever.
        mapRetriever = new CZSIsdnAal2VoiceCardMapRetriever((EntityHandle) getContext().getSelection(0).getHandle(), 
            getContainer(), new CZFWNotifyListener() {
                public void notify(Object obj) {
                    CSIsdnAal2VoiceCardMapData cardMap = (CSIsdnAal2VoiceCardMapData)obj;
                    processVoiceCardMap();
                }
        });
        mapRetriever.retrieveVoiceCardMap();
    } 
    
    /**
   * Process the voice card map.
   */
    private void processVoiceCardMap() {
        // only continue when voice cards are available
        if (mapRetriever.voiceCardsAvailable()) {
            // launch the wizard matching the selected device type
            if (CZFWModelUtils.isTrueMALC(getContext().getFirst().getData())) {
                invokeMALCIsdnVoiceWizard(mapRetriever.getVoiceCardMap());
            } else if (CZFWModelUtils.isZEdge(getContext().getFirst().getData())) {
                invokeZEdgeIsdnVoiceWizard(mapRetriever.getVoiceCardMap());
            } 
        }
    }
    
    /**
   * Invoke the MALC ISDN Voice Wizard dialog.
   * 
   * @param map the ISDN to AAL2 voice card map
   */
    private void invokeMALCIsdnVoiceWizard(CSIsdnAal2VoiceCardMapData map) {
        CZIsdnAal2VoiceWizardDialog dlg;
        if (getContainer().getParentDialog() != null) {
            dlg = new CZIsdnAal2VoiceWizardDialog(getAddContext(), getContainer().getParentDialog(),
                   map);
        } else {
            dlg = new CZIsdnAal2VoiceWizardDialog(getAddContext(), getContainer().getParentDialog(),
                 map);
        }
        // The wizard reports its updates back to this panel.
        dlg.setDialogUpdateListener(this);
    }
    
   /**
     * Invoke the ZEdge ISDN Voice Wizard dialog.
     * 
     * @param map the ISDN to AAL2 voice card map
     */
      private void invokeZEdgeIsdnVoiceWizard(CSIsdnAal2VoiceCardMapData map) {
          CZIsdnAal2VoiceWizardDialog dlg;
          if (getContainer().getParentDialog() != null) {
              dlg = new CZZedgeIsdnAal2VoiceWizardDialog(getAddContext(), getContainer().getParentDialog(),map);
          } else {
              dlg = new CZZedgeIsdnAal2VoiceWizardDialog(getAddContext(), getContainer().getParentDialog(), map);
          }
          // The ZEdge wizard also reports its updates back to this panel.
          dlg.setDialogUpdateListener(this);
      }
    
    /**
     * {@inheritDoc}
     */
    protected void updateEndPointColumns(CSSubVoiceConnData data, int row) {
        // With firstEndpointColumnNumber 5, the ISDN endpoint fills columns 5 and 8, and the AAL2
        // endpoint fills columns 6 and 7. A null endpoint leaves its columns as they were.
        CSSubVoiceIsdnEndPointData isdnEndPoint = (CSSubVoiceIsdnEndPointData)getFirstEndPointData(data);
        CSSubVoiceAal2EndPointData aal2EndPoint = (CSSubVoiceAal2EndPointData)getSecondEndPointData(data);
        if (isdnEndPoint != null) {
            setValueAt(row, firstEndpointColumnNumber, CZSSubscriberVoiceListPanelUtils.getIsdnEndPointString(isdnEndPoint, getLgIdMap()));
            setValueAt(row, firstEndpointColumnNumber + 3, CZSSubscriberVoiceListPanelUtils.getIsdnTypeString(isdnEndPoint));
         }       
        if (aal2EndPoint != null) {
          
            setValueAt(row, firstEndpointColumnNumber + 1, CZSSubscriberVoiceListPanelUtils.getCIDEndpointString(aal2EndPoint));
            setValueAt(row, firstEndpointColumnNumber + 2, CZSSubscriberVoiceListPanelUtils.getCIDShelfSlotPort(aal2EndPoint, getLgIdMap()));
        }
    }
    
    /**
     * {@inheritDoc}
     */
    protected String getConnectionTypeString() {
        return getString("ISDN_To_AAL2");
    }
    
    /**
     * {@inheritDoc}
     */
    protected int getConnectionType() {
        return 5;
    }
    
    ///////////////////////////////////////////////////////////////////////////// 
    // Subscriber voice connection list abstracts
    ////////////////////////////////////////////////////////////////////////////
    
    /**
     * {@inheritDoc}
     */
    protected void addEndPointColumns() {
        // Columns are appended after the existing ones. For example, 5 base columns give endpoint
        // columns 5 to 8.
        int colNumber = table.getColumnCount();
        firstEndpointColumnNumber = colNumber;
        table.addColumn(getString("Endpt2ShelfSlotPort"), colNumber++);
        table.addColumn(getString("CIDEndpt"), colNumber++);
        table.addColumn(getString("CIDShelfSlotPort"), colNumber++);
        table.addColumn(getString("ISDN_Type"), colNumber++);
    }
    
  /**
     * {@inheritDoc}
     */
    protected void addEndPointColumnValues(CSSubVoiceConnData data, Vector child) {
        // Values are appended in the same order as the columns. Unlike updateEndPointColumns, null
        // endpoints are passed straight to the utility methods.
        CSSubVoiceIsdnEndPointData isdnEndPoint = (CSSubVoiceIsdnEndPointData)getFirstEndPointData(data);
        CSSubVoiceAal2EndPointData aal2EndPoint = (CSSubVoiceAal2EndPointData)getSecondEndPointData(data);
        
        child.addElement(CZSSubscriberVoiceListPanelUtils.getIsdnEndPointString(isdnEndPoint, getLgIdMap()));
        child.addElement(CZSSubscriberVoiceListPanelUtils.getCIDEndpointString(aal2EndPoint));
        child.addElement(CZSSubscriberVoiceListPanelUtils.getCIDShelfSlotPort(aal2EndPoint, getLgIdMap()));
        child.addElement(CZSSubscriberVoiceListPanelUtils.getIsdnTypeString(isdnEndPoint));
    }
    
    ///////////////////////////////////////////////////////////////////////////// 
    // Superclass abstracts
    ////////////////////////////////////////////////////////////////////////////
    
    /**
     * {@inheritDoc}
     */
    protected String getFirstEndPointType() {
        // Object type names of the first (ISDN) and second (AAL2) endpoints of each connection.
        return "SubVoiceIsdn_EndPoint";
    }
    
    /**
     * {@inheritDoc}
     */
    protected String getSecondEndPointType() {
        return "SubVoiceAal2_EndPoint";
    }
}
