/*
 * Builds the spanning tree parameters panel of a device configuration dialog, binding a name and
 * eight numeric settings to text fields. It follows the same pattern as the other peer config
 * panels here. It keeps a static, lazily filled applicability table for the base constructor,
 * creates the handle on first request from the peer device handle, and builds a fresh test data
 * object on demand. The handle field it assigns is inherited, not declared in this class.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.StpParamsConfigHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSStpParamsConfigData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Hashtable;

public class CZSStpParamsConfigPanel extends CZPeerConfigPanel
{
    //=================================================
    // Private static data
    //=================================================

    /**
     * panel name: spanning tree parameters config panel
     */
    private static final String PANEL_NAME_KEY = "StpParamsConfig";

    /**
     * Applicability table shared by all instances; it stays null until the first call to
     * getApplicability fills it.
     */
    private static Hashtable APPLICABILITY;

    //=================================================
    // Constructors
    //=================================================

    /**
     * Constructor
     */
    public CZSStpParamsConfigPanel(int op, CZFWPanelContainer container)
    {
        // Only a static method may be called here, since the arguments to super are evaluated
        // before the instance exists.
        super(PANEL_NAME_KEY, "properties.stpparamsconfig",
                getApplicability(), op, container);
    }

    //============================================
    // Getters and Setters 
    //============================================
    /**
     * Sets the handle for this object instance.
     * @return Handle
     */
    protected BaseHandle createHandle()
    {
        // Creates the handle once and then reuses it, casting the peer handle to DeviceHandle. The
        // device handle goes first here, then the current group and 1, which is a different
        // argument order from the NTP and voice DSP handles.
        if (handle == null) {
            DeviceHandle devHandle = (DeviceHandle)getPeerHandle();
            handle = new StpParamsConfigHandle(devHandle,
                          CZUser.instance.getCurrentGroup(), 
                          1);
        }
        return handle;
    } 

    /**
     * Adds the attributes shown on this panel.
     */
    protected void addAttributes()
    {
        /* Name */
        CZFWTextField tf = new CZFWTextField(20, 33);
        // The text field is bound to a ZString attribute named "name".
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("name"),
                                 tf, getPanelName(), getString("name"));
        // The variable ta is reused for each following attribute, so every attribute is registered
        // with addAttribute right after it is built; reassigning ta first would leave it
        // unregistered.
        addAttribute(ta);
 
        /* Revision */
        CZFWNumericTextField ntf = new CZFWNumericTextField(7, 10);
        // Revision binds to a ZLong, as does migrateTime below, while every other numeric field
        // binds to a ZInteger. The value type therefore differs per field, even though each
        // numeric field is built with the same (7, 10) arguments.
        ta = new CZFWTextAttribute(new ZLong("revision"),
                                        ntf, getPanelName(), getString("revision"));
        addAttribute(ta);

        /* Bridge Priority */
        ntf = new CZFWNumericTextField(7, 10);
        ta = new CZFWTextAttribute(new ZInteger("bridgePriority"),
                                            ntf, getPanelName(), getString("bridgePriority"));
        addAttribute(ta);

        /* Force Version */
        ntf = new CZFWNumericTextField(7, 10);
        ta = new CZFWTextAttribute(new ZInteger("forceVersion"),
                                                ntf, getPanelName(), getString("forceVersion"));
        addAttribute(ta);

        /* Forward Delay */
        ntf = new CZFWNumericTextField(7, 10);
        ta = new CZFWTextAttribute(new ZInteger("fwdDelay"),
                                                    ntf, getPanelName(), getString("fwdDelay"));
        addAttribute(ta);

        /* Hello Time */
        ntf = new CZFWNumericTextField(7, 10);
        ta = new CZFWTextAttribute(new ZInteger("helloTime"),
                                               ntf, getPanelName(), getString("helloTime"));
        addAttribute(ta);

        /* Migrate Time */
        ntf = new CZFWNumericTextField(7, 10);
        ta = new CZFWTextAttribute(new ZLong("migrateTime"),
                                                ntf, getPanelName(), getString("migrateTime"));
        addAttribute(ta);

        /* Hold Count */
        ntf = new CZFWNumericTextField(7, 10);
        ta = new CZFWTextAttribute(new ZInteger("holdCount"),
                                                ntf, getPanelName(), getString("holdCount"));
        addAttribute(ta);

        /* Maximum age */
        ntf = new CZFWNumericTextField(7, 10);
        ta = new CZFWTextAttribute(new ZInteger("maxAge"),
                                                 ntf, getPanelName(), getString("maxAge"));
        addAttribute(ta);
    }

    /**
     * Create dummy test data object.
     * @return dummy Data object.
     */
    protected BaseData createTestData()
    {
        // Returns a new data object on each call with all of its attributes created; nothing is
        // cached here.
        CSStpParamsConfigData dataObj = new CSStpParamsConfigData();
        dataObj.createAllAttributes();
        return dataObj;
    }

    /**
     * Returns the applicability list.
     * @return applicability list.
     */
    private static Hashtable getApplicability()
    {
        // Built once from a throwaway data object; createAllAttributes runs before makeAttrList so
        // that the list reflects every created attribute.
        if (APPLICABILITY == null) {
            CSStpParamsConfigData d = new CSStpParamsConfigData();
            d.createAllAttributes();
            APPLICABILITY = d.makeAttrList();
        }
        return APPLICABILITY;
    }
}
