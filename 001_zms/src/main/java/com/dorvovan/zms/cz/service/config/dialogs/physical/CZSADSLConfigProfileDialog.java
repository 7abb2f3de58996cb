package com.dorvovan.zms.cz.service.config.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.AdslConfigProfileHandle;
import com.dorvovan.zms.cs.CsData.CSAdslConfigProfileData;
import com.dorvovan.zms.cs.CsData.CSAdslPhysicalData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZEmptyConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSADSLAtucSignalNoiseConfigProfilePanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSADSLAtucTxBandwidthConfigProfilePanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSADSLAturSignalNoiseConfigProfilePanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSADSLAturTxBandwidthConfigProfilePanel;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * Configuration dialog for ADSL config profiles. It shows ATU-C and ATU-R groups, each holding a
 * transmit bandwidth panel and a signal/noise panel.
 */
public class CZSADSLConfigProfileDialog extends CZConfigDialog
{

    /**
     * 
     * <code>CZSADSLConfigProfileDialog</code> This constructor initializes the components and, unless this is a
     * template dialog, retrieves the ADSL Config profile Data for all selected items.
     * @param context
     *            CZFWContext that contains the selected tree context
     */
    public CZSADSLConfigProfileDialog(CZFWContext context, JFrame parent, int type)
    {

        super(context, parent, type, "properties.adslPort");

        // Template dialogs edit a template instead of live ports, so the ports' profiles are not
        // loaded for them.
        if (!isTemplate())
        {
            retrieveAdslConfigProfileData();
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog#createFakeData()
     */
    @Override
    public BaseData createFakeData()
    {
        return new CSAdslConfigProfileData();
    }

    /**
     * 
     * <code>createDataObject</code> Creates a CSAdslConfigProfileData from a newly created
     * AdslConfigProfileHandle
     * @return BaseData for this dialog
     */
    protected BaseData createDataObject()
    {
        // The cast holds because createHandle in this class returns an AdslConfigProfileHandle.
        return new CSAdslConfigProfileData((AdslConfigProfileHandle) createHandle());
    }

    /**
     * 
     * <code>createHandle</code> This is called by createDataObject to create a new Handle to a new version of
     * this object
     * @return Version of the Handle
     */
    protected BaseHandle createHandle()
    {
        return new AdslConfigProfileHandle();
    }

    /**
     * 
     * <code>getHierarchy</code> This is called to build the tree
     * @param attrList
     *            Extra static attributes
     * @return Returns a CZFWHierarchy which initializes the tree
     */
    protected CZFWHierarchy getHierarchy(Map attrList)
    {
        CZSADSLAtucTxBandwidthConfigProfilePanel configProfilePanel = new CZSADSLAtucTxBandwidthConfigProfilePanel(
                getDialogType(), this);
        // All three sub-panels are built from the ATU-C bandwidth panel, so they share its dialog
        // and type.
        CZConfigPanel atucSnConfigPanel = new CZSADSLAtucSignalNoiseConfigProfilePanel(configProfilePanel);
        CZConfigPanel aturTbConfigPanel = new CZSADSLAturTxBandwidthConfigProfilePanel(configProfilePanel);
        CZConfigPanel aturSnConfigPanel = new CZSADSLAturSignalNoiseConfigProfilePanel(configProfilePanel);

        CZEmptyConfigPanel atucRootConfigPanel = new CZEmptyConfigPanel(getDisplayString("AtucConfigProfile"));
        CZEmptyConfigPanel aturRootConfigPanel = new CZEmptyConfigPanel(getDisplayString("AturConfigProfile"));
        // In bulk modify, ATU-C panel attributes get the CO prefix and ATU-R panel attributes get
        // the CP prefix. This keeps attributes with the same base name apart in the combined list.
        // The names are changed in place.
        if (isBulkModify())
        {
            CZFWBaseAttribute attr;
            Vector attrs = configProfilePanel.getAttributes();
            for (int i = 0; i < attrs.size(); i++)
            {
                attr = (CZFWBaseAttribute) attrs.get(i);
                attr.setAttributeName(getDisplayString("CO") + " - " + attr.getAttributeName());
            }

            attrs = atucSnConfigPanel.getAttributes();
            for (int i = 0; i < attrs.size(); i++)
            {
                attr = (CZFWBaseAttribute) attrs.get(i);
                attr.setAttributeName(getDisplayString("CO") + " - " + attr.getAttributeName());
            }

            attrs = aturTbConfigPanel.getAttributes();
            for (int i = 0; i < attrs.size(); i++)
            {
                attr = (CZFWBaseAttribute) attrs.get(i);
                attr.setAttributeName(getDisplayString("CP") + " - " + attr.getAttributeName());
            }

            attrs = aturSnConfigPanel.getAttributes();
            for (int i = 0; i < attrs.size(); i++)
            {
                attr = (CZFWBaseAttribute) attrs.get(i);
                attr.setAttributeName(getDisplayString("CP") + " - " + attr.getAttributeName());
            }

        }

        // Panels are added into the hierarchy. A root panel must be
        // established in order to add these items as children. The roots
        // are the panels representing ADSLATUC and ADSLATUR in the
        // panel's tree panel.
        CZFWHierarchy h = new CZFWHierarchy();
        // The empty root panels only group items in the tree. Each must be added before its
        // children, because addChild refers to the parent that was already added.
        h.addChild(CZFWHierarchy.root, atucRootConfigPanel);
        h.addChild(atucRootConfigPanel, configProfilePanel);
        h.addChild(atucRootConfigPanel, atucSnConfigPanel);
        h.addChild(CZFWHierarchy.root, aturRootConfigPanel);
        h.addChild(aturRootConfigPanel, aturTbConfigPanel);
        h.addChild(aturRootConfigPanel, aturSnConfigPanel);

        return h;
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog#getTemplateType()
     */
    @Override
    protected String getTemplateType()
    {
        // This name must match the config profile template type that the port dialog also lists.
        return "AdslConfigProfileTemplate";
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZFWBaseDialog#getDataListForBulkModify()
     */
    @Override
    protected Vector getDataListForBulkModify()
    {
        // Returns a new Vector copy of the retrieved profile data
        return new Vector(configProfileData);
    }

    /**
     * 
     * <code>retrieveAdslConfigProfileData</code> This method retrieves the Config profile data for each ADSL port
     * associated with this dialog from the server.
     */
    private void retrieveAdslConfigProfileData()
    {
        /*
         * The profile names of all selected ADSL Ports are grouped by their parent device, so that one list
         * request per device retrieves all the profiles referenced by its ports.
         */
        // Hash table to store the device handle with the profile names
        // associated
        Hashtable ht = new Hashtable();

        BaseHandle parent; // Handle to the parent device

        // Iterate through the selection items and get the device handle and
        // Port Config Profile name info
        for (int i = 0; i < getContext().getItemCount(); i++)
        {
            CSAdslPhysicalData phydata = (CSAdslPhysicalData) getContext().getSelection(i).getData();
            // Ports are grouped by their enclosing Device handle, so each device gets one list
            // request.
            parent = getContext().getSelection(i).getParentInstance("Device")
                    .getHandle();

            // Names are joined with commas per device, for example "p1,p2". Duplicates are kept as
            // they are.
            if (ht.get(parent) == null)
            {
                ht.put(parent, phydata.getConfigProfName().getCurrentValue());
            } else
            {
                String value = (String) ht.get(parent);
                ht.put(parent, value + "," + phydata.getConfigProfName().getCurrentValue());
            }
        }

        // Iterate through each device and retrieve the associated
        // Profile information
        for (Enumeration e = ht.keys(); e.hasMoreElements();)
        {
            parent = (BaseHandle) e.nextElement();

            // Create a Filter with multiple filter elements
            BaseFilter filter = new BaseFilter("AdslConfigProfile");
            // The comma joiner above is also the split character here. A comma inside a profile
            // name would split that name, and empty names produce no query element.
            StringTokenizer tokens = new StringTokenizer((String) ht.get(parent), ",");
            while (tokens.hasMoreTokens())
            {
                filter.setQueryElement("name", tokens.nextToken(), "\t");
            }

            CZSListDelegate delegate = new CZSListDelegate(parent, filter);
            delegate.setRequestContainer(this);
            delegate.addNotificationListener(new CZFWNotifyListener()
            {

                public void notify(Object list)
                {
                    // Replies from every device are merged into one list. The first reply's list
                    // is adopted and later replies are appended to it.
                    if (configProfileData == null)
                    {
                        configProfileData = (List) list;
                    } else
                    {
                        configProfileData.addAll((List) list);
                    }
                }
            });

            // Send the list request
            delegate.list();
        }

    }

    /**
     * This stays null until a list reply arrives. getDataListForBulkModify depends on it being
     * filled before it is called.
     */
    private List configProfileData;

}
