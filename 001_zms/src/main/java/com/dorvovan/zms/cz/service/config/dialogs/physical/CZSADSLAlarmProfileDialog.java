package com.dorvovan.zms.cz.service.config.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.AdslAlarmProfileHandle;
import com.dorvovan.zms.cs.CsData.CSAdslAlarmProfileData;
import com.dorvovan.zms.cs.CsData.CSAdslPhysicalData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSADSLAtucAlarmProfilePanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSADSLAturAlarmProfilePanel;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * Configuration dialog for ADSL alarm profiles. It shows the ATU-C (CO) and ATU-R (CP) alarm
 * panels side by side under the root and loads the profiles named by the selected ports.
 */
public class CZSADSLAlarmProfileDialog extends CZConfigDialog
{
    /**
     * 
     * <code>CZSADSLAlarmProfileDialog</code> This constructor initializes the components and, unless this is a
     * template dialog, retrieves the ADSL Alarm Profile Data for all selected items.
     * @param context
     *            The selected Context from the tree panel
     */
    public CZSADSLAlarmProfileDialog(CZFWContext context, JFrame parent, int type)
    {

        super(context, parent, type, "properties.adslPort");

       
        // Template dialogs edit a template rather than live ports, so no port profile data is
        // fetched for them.
        if (!isTemplate())
        {
            retrieveAdslAlarmProfileData();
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
        return new CSAdslAlarmProfileData();
    }

    /**
     * 
     * <code>createDataObject</code> Creates a CSAdslAlarmProfileData from a newly created AdslAlarmProfileHandle
     * @return BaseData for this dialog
     */
    @Override
    protected BaseData createDataObject()
    {
        // The cast holds because createHandle in this class always returns an
        // AdslAlarmProfileHandle.
        return new CSAdslAlarmProfileData((AdslAlarmProfileHandle) createHandle());
    }

    /**
     * 
     * <code>createHandle</code> This is called by createDataObject to create a new Handle to a new version of
     * this object
     * @return Version of the Handle
     */
    protected BaseHandle createHandle()
    {
        AdslAlarmProfileHandle handle = null;

        handle = new AdslAlarmProfileHandle();
        return handle;
    }

    /**
     * 
     * <code>getHierarchy</code> This is called to build the tree
     * @param attrList
     *            Map of extra attributes
     * @return A Hierarchy which initializes the tree
     */
    @Override
    protected CZFWHierarchy getHierarchy(Map attrList)
    {
        CZSADSLAtucAlarmProfilePanel coPanel = new CZSADSLAtucAlarmProfilePanel(getDialogType(), this);
        // The CP panel is built from the CO panel instead of from the dialog, so the two panels
        // are tied to the same dialog context.
        CZSADSLAturAlarmProfilePanel cpPanel = new CZSADSLAturAlarmProfilePanel(coPanel);
        // In bulk modify, attribute names are prefixed with the CO or CP display string, because
        // both panels can carry attributes with the same base name.
        if (isBulkModify())
        {
            CZFWBaseAttribute attr;
            Vector attrs = coPanel.getAttributes();
            for (int i = 0; i < attrs.size(); i++)
            {
                attr = (CZFWBaseAttribute) attrs.get(i);
                // This renames the attribute in place. Calling getHierarchy twice on the same
                // panel would prefix the name a second time.
                attr.setAttributeName(getDisplayString("CO") + " - " + attr.getAttributeName());
            }

            attrs = cpPanel.getAttributes();
            for (int i = 0; i < attrs.size(); i++)
            {
                attr = (CZFWBaseAttribute) attrs.get(i);
                attr.setAttributeName(getDisplayString("CP") + " - " + attr.getAttributeName());
            }
        }
        CZFWHierarchy h = new CZFWHierarchy();
        // Both panels hang directly off the root, so the tree stays flat with two entries.
        h.addChild(CZFWHierarchy.root, coPanel);
        h.addChild(CZFWHierarchy.root, cpPanel);
        return h;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog#getTemplateType()
     */
    @Override
    protected String getTemplateType()
    {
        // This name must match the template type stored for alarm profiles. The port dialog lists
        // the same string among its template types.
        return "AdslAlarmProfileTemplate";
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZFWBaseDialog#getDataListForBulkModify()
     */
    @Override
    protected Vector getDataListForBulkModify()
    {
        // Returns a new Vector copy of the retrieved profile data
        return new Vector(alarmProfileData);
    }

    /**
     * 
     * <code>main</code> Main
     * @param args
     */
    public static void main(String args[])
    {
        JFrame frame = new JFrame();
        // This runs with a null context and dialog type 0, so it only works if the super
        // constructor and isTemplate accept a null context.
        new CZSADSLAlarmProfileDialog(null, frame, 0);
    }

    /**
     * 
     * <code>retrieveAdslAlarmProfileData</code> This method retrieves the Alarm profile data for each ADSL port
     * associated with this dialog from the server.
     */
    private void retrieveAdslAlarmProfileData()
    {
        /*
         * The profile names of all selected ADSL Ports are grouped by their parent device, so that one list
         * request per device retrieves all the profiles referenced by its ports.
         */

        // Hash table to store the device handle with the profile names associated
        Hashtable ht = new Hashtable();
        BaseHandle parent; // Handle to the parent device

        // Iterate through the selection items and get the device handle and
        // Port Alarm Profile name info
        for (int i = 0; i < getContext().getItemCount(); i++)
        {
            CSAdslPhysicalData phydata = (CSAdslPhysicalData) getContext().getSelection(i).getData();

            // The key is the handle of the enclosing Device, so all ports on one device share a
            // single entry and a single list request.
            parent = getContext().getSelection(i).getParentInstance("Device")
                    .getHandle();
            // The first profile name for a device is stored as it is. Later names are appended
            // with a comma, for example "a,b,a". Duplicate names are not removed.
            if (ht.get(parent) == null)
            {
                ht.put(parent, phydata.getAlarmProfName().getCurrentValue());
            } else
            {
                String value = (String) ht.get(parent);
                ht.put(parent, value + "," + phydata.getAlarmProfName().getCurrentValue());
            }
        }

        // Iterate through each device and retrieve the associated
        // Profile information
        for (Enumeration e = ht.keys(); e.hasMoreElements();)
        {
            // Hashtable key order is not defined, so the devices are queried in no fixed order.
            parent = (BaseHandle) e.nextElement();

            // Create a Filter with multiple filter elements
            BaseFilter filter = new BaseFilter("AdslAlarmProfile");
            // The comma is both the separator here and the joiner above. A profile name containing
            // a comma would be split into two query values. The tokenizer also skips empty tokens,
            // so empty names add no query element.
            StringTokenizer tokens = new StringTokenizer((String) ht.get(parent), ",");
            while (tokens.hasMoreTokens())
            {
                // Each name is added as a further "name" element, joined with a tab, so one
                // request matches any of the listed profiles.
                filter.setQueryElement("name", tokens.nextToken(), "\t");
            }

            CZSListDelegate delegate = new CZSListDelegate(parent, filter);
            delegate.setRequestContainer(this);
            delegate.addNotificationListener(new CZFWNotifyListener()
            {

                public void notify(Object list)
                {
                    // Results from each device are collected into one list. The first reply's list
                    // object is adopted, and every later reply is added onto it. That means the
                    // first reply's list is changed in place.
                    if (alarmProfileData == null)
                    {
                        alarmProfileData = (List) list;
                    } else
                    {
                        alarmProfileData.addAll((List) list);
                    }
                }
            });

            // Send the list request
            delegate.list();
        }

    }

    /**
     * This stays null until the first list reply arrives. getDataListForBulkModify builds a Vector
     * from it, so it must not be called before then.
     */
    private List alarmProfileData;
}
