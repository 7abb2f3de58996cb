/*
 * Lists voice connections of type 14 with hunt group 2, labelled VoIP to POTS, as a table built on
 * the subscriber voice list panel. addEndPointColumns appends a POTS endpoint column, then
 * directory number and user columns, and for device software 1.15 or later an auth user column. It
 * records the first column's index so addEndPointColumnValues and updateEndPointColumns can fill
 * cells by offset. Both the query filter and dataIsOkToAdd limit rows to that type and hunt group.
 * Adding first fetches the voice card map and opens a VoIP to POTS wizard from the retriever's
 * callback. Modifying asks for confirmation when a selected connection has admin status 1.
 */
package com.dorvovan.zms.cz.service.config.dialogs.voip.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoicePotsEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cs.CsData.CSVoiceCardMapData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWSubVoiceConn;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSSubscriberVoiceListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSSubscriberVoiceListPanelUtils;
import com.dorvovan.zms.cz.service.config.dialogs.voip.wizard.CZVoIPPotsVoiceWizardDialog;
import com.dorvovan.zms.cz.service.config.utils.CZSVoiceCardMapRetriever;

import java.util.ArrayList;
import java.util.Vector;

public class CZSVoIPConnectionsListPanel
    extends CZSSubscriberVoiceListPanel
{
    protected static final String VOIP_ENDPT = "VoIPEndpt";
    protected static final String DIRECTOR_NUMBER = "DirectoryNumber";
    protected static final String USER = "User";
    protected static final String AUTH_USER = "AuthUser";
    /**
     * Table index of the POTS endpoint column, set by addEndPointColumns, which must run before
     * row cells are written. Offsets 1, 2 and 3 hold directory number, user and auth user.
     */
    private int firstEndpointColumnNumber;
    /**
     * Kept in a field because processVoiceCardMap reads the map back from it when the callback
     * fires.
     */
    private CZSVoiceCardMapRetriever mapRetriever;

    public CZSVoIPConnectionsListPanel(int op,
                            CZFWContext context,
                            CZFWComponentContainer container)
    {
        // getConnectionTypeString uses the same VOIP_TO_POTS key.
        super(op, context, container, "VOIP_TO_POTS");
    }

    public boolean areStatsApplicable()
    {
        return true;
    }

    /**
     * update the end point columns with additional info scoped for VoIP... to be
     *  appended after the standard end point information
     * @param data
     */
    protected void updateEndPointColumns(CSSubVoiceConnData data, int row)
    {
        CSSubVoiceVoipEndPointData voipEndPoint = (CSSubVoiceVoipEndPointData) getFirstEndPointData(data);

        CSSubVoicePotsEndPointData potsEndPoint = (CSSubVoicePotsEndPointData) getSecondEndPointData(data);
        CZFWLog.level2Trace("CZSVoIPConnectionsListPanel - updateEndPointColumns()" );
        // The POTS cell is written before the VoIP null check, so it is updated even when the
        // connection has no VoIP endpoint.
        setValueAt(row,
                    firstEndpointColumnNumber,
                    CZSSubscriberVoiceListPanelUtils.getPotsEndPointString(potsEndPoint, getLgIdMap()));
        if (voipEndPoint == null)
            return;
        setValueAt(row, firstEndpointColumnNumber + 1, voipEndPoint.getDirNumber().getCurrentValueAsString());
        setValueAt(row, firstEndpointColumnNumber + 2, voipEndPoint.getUserId().getCurrentValueAsString());

        CZFWBaseDevice device = (CZFWBaseDevice) getContext().getSelection(0).getInstance("Device");
        String swVersion = CZFWVersion.getDeviceVersion(device);

        // Cell first+3 exists only when addEndPointColumns saw version 1.15 or later, so the same
        // check guards the write here. A null auth user id blanks the cell.
        if (swVersion != null && !CZFWVersion.isCardSwVersion_LessThan_1_15(swVersion))
        {
            if (voipEndPoint.getAuthUserId() != null)
            {
                setValueAt(row, firstEndpointColumnNumber + 3, voipEndPoint.getAuthUserId().getCurrentValueAsString());
            }
            else
            {
                setValueAt(row, firstEndpointColumnNumber + 3, "");
            }
        }

    }


    /**
     * return the string label of the type of connection this panel manges
     */
    protected String getConnectionTypeString()
    {
        return getString("VOIP_TO_POTS");
    }


    /**
     * fetch the connection type to be used in the request
     *
     */
    protected int getConnectionType()
    {
        // Same value that dataIsOkToAdd requires of a connection's type.
        return 14;
    }

    /**
     * appends the value columns used to indicate the end points for this connection
     *
     * Note: the first end point column number is set so that values can be added and
     * updated to specific columns by offset.
     */
    protected void addEndPointColumns()
    {
        int colNumber = table.getColumnCount();
        // Example: with 6 base columns, POTS is column 6, directory number 7, user 8, and on 1.15
        // or later auth user 9.
        firstEndpointColumnNumber = colNumber;

        table.addColumn(getString("Endpt2ShelfSlotPort"), colNumber++);
        table.addColumn(getString(DIRECTOR_NUMBER), colNumber++);
        table.addColumn(getString(USER), colNumber++);

        CZFWBaseListPanelDialog parentDialog =
            (CZFWBaseListPanelDialog)getContainer();
        // Here the device comes from the parent dialog's context, while the value methods use
        // getContext(); both take the Device instance of selection 0.
        CZFWBaseDevice device =
            (CZFWBaseDevice)parentDialog.getContext().getSelection(0)
            .getInstance("Device");
        String swVersion = CZFWVersion.getDeviceVersion(device);
        if (swVersion != null && !CZFWVersion.isCardSwVersion_LessThan_1_15(swVersion))
        {
            table.addColumn(getString(AUTH_USER), colNumber++);
        }

    }

    /**
     * adds the end point values of a connection to the row values
     *
     * @param vector the vector to add the values to
     * @param data contains the data in the row
     *
     */
    protected void addEndPointColumnValues(CSSubVoiceConnData data, Vector vector)
    {
        CSSubVoiceVoipEndPointData voipEndPoint = (CSSubVoiceVoipEndPointData) getFirstEndPointData(data);
        CSSubVoicePotsEndPointData potsEndPoint = (CSSubVoicePotsEndPointData) getSecondEndPointData(data);
        // Values are appended in column order; a null endpoint appends nothing for its columns.
        if (potsEndPoint != null)
        {
        vector.addElement(CZSSubscriberVoiceListPanelUtils.getPotsEndPointString(potsEndPoint, getLgIdMap()));
        }
        if (voipEndPoint != null)
        {
            vector.addElement(voipEndPoint.getDirNumber().getCurrentValueAsString());
            vector.addElement(voipEndPoint.getUserId().getCurrentValueAsString());
            CZFWBaseDevice device =
                (CZFWBaseDevice)getContext().getSelection(0)
                .getInstance("Device");
            String swVersion = CZFWVersion.getDeviceVersion(device);
            if (swVersion != null && !CZFWVersion.isCardSwVersion_LessThan_1_15(swVersion))
            {
                // Mirrors the optional auth user column: an empty string stands in when the id is
                // absent.
                if (voipEndPoint.getAuthUserId() != null)
                {
                    vector.addElement(voipEndPoint.getAuthUserId().getCurrentValueAsString());
                }
                else
                {
                    vector.addElement("");
                }
            }
        }

    }

    /**
     * return a list of additional resource bundles used by this panel
     */
    protected ArrayList getAdditionalResBundles()
    {
        ArrayList list = new ArrayList(1);

        // Pairs the properties.voIP bundle with getResBundlePath(), in addition to the base
        // panel's bundles.
        list.add(new CZFWPair(getResBundlePath(), "properties.voIP"));

        return list;
    }

    /**
     * return the entity type for the VoIP portion of the connection
     */
    protected String getFirstEndPointType()
    {
        return "SubVoiceVoip_EndPoint";
    }

    /**
     * return the entity type for the POTS portion of the connection
     */
    protected String getSecondEndPointType()
    {
        return "SubVoicePots_EndPoint";
    }

    protected void modifyWasChosen()
    {
        // The base modify flow runs only when no selected connection has admin status 1, or when
        // the user confirms.
        if (isSelectedObjectEnabled())
        {
          super.modifyWasChosen();
        }
    }

    protected void modifyRow(int row, BaseData data)
    {
        getEndPoints((CSSubVoiceConnData) data);
        super.modifyRow(row, data);
    }

    // the voice card map is retrieved before a wizard is opened
    protected void addWasChosen()
    {
        // There is no super call: the base add flow is replaced, and the wizard opens only from
        // the map retrieval callback.
        makeVoiceCardMapRequest();
    }

    protected void makeVoiceCardMapRequest()
    {
        mapRetriever = new CZSVoiceCardMapRetriever( (EntityHandle) getContext().getSelection(0).getHandle(),
                                                     getContainer(),
                                                     new CZFWNotifyListener()
        {
            public void notify(Object obj)
            {
                CSVoiceCardMapData cardMap = (CSVoiceCardMapData)obj;
                processVoiceCardMap();
            }
        });

        // mapRetriever is assigned before the request starts, so the callback finds it set.
        mapRetriever.retrieveVoiceCardMap();
    }


    private void processVoiceCardMap()
    {
        CZFWBaseDevice device =
            (CZFWBaseDevice)getContext().getSelection(0)
            .getInstance("Device");
        String swVersion = CZFWVersion.getDeviceVersion(device);

        // Nothing opens when the version is unknown or below 1.11.
        if (swVersion != null &&
            !CZFWVersion.isCardSwVersion_LessThan_1_11(swVersion))
        {
            // MXP devices get the wizard even when no voice cards are reported; other devices need
            // voiceCardsAvailable() to be true.
            if (TypeUtils.isMxp(device.getType()))
            {
                invokeMx1UPotsVoiceWizard(mapRetriever.getVoiceCardMap());
            }
            else if (mapRetriever.voiceCardsAvailable())
            {
                invokeMALCPotsVoiceWizard(mapRetriever.getVoiceCardMap());
            }
        }
    }

    /**
     * Opens the VoIP to POTS voice wizard for an MXP device.
     */
    private void invokeMx1UPotsVoiceWizard(CSVoiceCardMapData map)
    {
        CZVoIPPotsVoiceWizardDialog dlg =null;

        // The wizard is owned by the parent dialog when there is one, otherwise by the config
        // service's main frame.
        if ( getContainer().getParentDialog() != null )
        {
            // parent is a dialog
            dlg =  new CZVoIPPotsVoiceWizardDialog(getAddContext(),
                                                     getContainer().getParentDialog(),
                                                     map);
        }
        else
        {
            // container is main frame
            dlg =  new CZVoIPPotsVoiceWizardDialog(getAddContext(),
                                                                   CZSConfigService.instance().getFrame(),
                                                                   map);
        }

        dlg.setDialogUpdateListener(this);

    }

    /**
     * Builds the same CZVoIPPotsVoiceWizardDialog as invokeMx1UPotsVoiceWizard, with the same
     * owner choice. It is reached for non-MXP devices that have voice cards.
     */
    private void invokeMALCPotsVoiceWizard(CSVoiceCardMapData map)
    {
        CZVoIPPotsVoiceWizardDialog dlg =null;

        if ( getContainer().getParentDialog() != null )
        {
            // parent is a dialog
            dlg =    new CZVoIPPotsVoiceWizardDialog(getAddContext(),
                                                                     getContainer().getParentDialog(),
                                                                     map);
        }
        else
        {
            // container is main frame
            dlg =    new CZVoIPPotsVoiceWizardDialog(getAddContext(),
                                                                   CZSConfigService.instance().getFrame(),
                                                                   map);
        }

        dlg.setDialogUpdateListener(this);

    }


    private boolean isSelectedObjectEnabled()
    {
      CZFWContext context = getSelectedRowContext();
      // Returns at the first selected connection with admin status 1, so that one Yes/No answer
      // covers the whole selection. An empty selection, or one with no such connection, returns
      // true.
      for (int i = 0; i < context.getItemCount(); i++)
      {
        CZFWSubVoiceConn voiceConn = (CZFWSubVoiceConn) context.getSelection(i);
        if (((CSSubVoiceConnData)voiceConn.getData()).getAdminStatus().getCurrentValue() == 1)
        {
          return CZFWOptionDialog.showYesNo(getContainer().getParentDialog(),
                                            getString("Modify_On_Enabled_VoiceConn"));
        }
      }
      return true;
    }

    protected void addFilterQueryElements(BaseFilter filter)
    {
        super.addFilterQueryElements(filter);

        // Adds hunt group 2 on top of the base filter, matching the check in dataIsOkToAdd.
        filter.setQueryElement("huntGroup", "2");
    }

    protected boolean dataIsOkToAdd(BaseData data)
    {
        boolean valid = false;

        CSSubVoiceConnData voice = (CSSubVoiceConnData) data;

        // Both type 14 and hunt group 2 are required; any other connection that reaches this check
        // is rejected.
        if(voice.getConnectionType().getCurrentValue() == 14
        &&  voice.getHuntGroup().getCurrentValue() == 2)
        {
            valid = true;
        }

        return valid;
    }

}
