/*
 * Builds the NTP settings panel of a device configuration dialog, binding the primary and
 * secondary server IP, the local time zone and the daylight saving flag to widgets, and overriding
 * the CZPeerConfigPanel hooks for the handle, the attributes and the test data. The applicability
 * table is computed once into a static cache, because the constructor must pass it to super before
 * the instance exists. The handle is created on first request from the peer device handle and then
 * reused. Combo box and radio button choices are integer-keyed tables whose keys are the stored
 * values, with labels resolved through getString.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.NTPConfigHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSNTPConfigData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Hashtable;

public class CZSNTPConfigPanel extends CZPeerConfigPanel {

    //=================================================
    // Private static data
    //=================================================

    /**
     * panel name: NTP config panel
     */
    private static final String PANEL_NAME = "NTPConfig";
    /**
     * Applicability table shared by every instance of this panel; it stays null until
     * getApplicability first fills it, then is kept for the life of the class.
     */
    private static Hashtable APPLICABILITY;

    //=================================================
    // Private instance data
    //=================================================

    /**
     * reference to the handle object we are managing
     */
    private NTPConfigHandle handle;

    //=================================================
    // Constructors
    //=================================================

    /**
     * Constructor
     */
    public CZSNTPConfigPanel(int op, CZFWPanelContainer container)
    {
        // getApplicability has to be static because it runs as an argument to super, before this
        // object exists; the first panel built creates the data object, and later panels reuse the
        // cached table.
        super(PANEL_NAME, "properties.ntpConfig", getApplicability(), op, container);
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
        // Creates the handle only once and returns the same object on each later call. The peer
        // handle is cast to DeviceHandle, so a peer of any other handle type throws
        // ClassCastException here. The current group is read from the CZUser singleton at the time
        // of the first call.
        if (handle == null) {
            DeviceHandle devHandle = (DeviceHandle)getPeerHandle();
            handle = new NTPConfigHandle(CZUser.instance.getCurrentGroup(),
                         1, devHandle);
        }
        return handle;
    }

    /**
     * Adds the attributes shown on this panel.
     */
    protected void addAttributes()
    {
        /* Primary Server IP */
        CZFWIPTextField ip = new CZFWIPTextField();
        // Each attribute pairs a typed value, named for the field it edits, with its widget, the
        // panel name and a localized label; the server addresses use a dedicated IP text field.
        CZFWIPAddressAttribute ia = new CZFWIPAddressAttribute(
                          new ZIPAddress("primaryServerIP"), ip, getPanelName(),
                          getString("PrimaryIP"));
        // Turns off the online-add display flag for both server IP fields and the daylight saving
        // group; the time zone combo keeps its default display mode.
        ia.getDisplayMode().setOnlineAdd(false);
        addAttribute(ia);

        /* Secondary Server IP */
        ip = new CZFWIPTextField();
        ia = new CZFWIPAddressAttribute(
                                new ZIPAddress("secondaryServerIP"), ip,
                                 getPanelName(), getString("SecondaryIP"));
        ia.getDisplayMode().setOnlineAdd(false);
        addAttribute(ia);

        /* Local Timezone */
        CZFWHashtable ht = new CZFWHashtable();
        // The combo box is filled from getLocalTimeZone, so its integer keys 1 to 34 are the
        // values written to localTimeZone.
        ht = getLocalTimeZone();
        CZFWComboBox cb = new CZFWComboBox(ht);
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(
                    new ZInteger("localTimeZone"), cb,
                    getPanelName(), getString("LocalTimeZone"));
        addAttribute(cba);

        /* Daylight Saving Time */
        Hashtable dlSaving = new Hashtable();
        // Daylight saving is stored as 1 for True and 2 for False rather than as 0 and 1, so any
        // code reading dayLightSavingTime must treat 2 as off.
        dlSaving.put(new Integer(1), getString("True"));
        dlSaving.put(new Integer(2), getString("False"));
        CZFWRadioButtonGroup rb = new CZFWRadioButtonGroup(dlSaving);
        CZFWRadioButtonGroupAttribute rba = new CZFWRadioButtonGroupAttribute(
                      new ZInteger("dayLightSavingTime"), rb, getPanelName(),
                                    getString("DayLightSavingTime"));
        rba.getDisplayMode().setOnlineAdd(false);
        addAttribute(rba);
    }

    /**
     * Create dummy test data object.
     * @return dummy Data object.
     */
    protected BaseData createTestData()
    {
        // Returns a fresh data object on every call, with all of its attributes created; unlike
        // the applicability table, it is not cached.
        CSNTPConfigData dataObj = new CSNTPConfigData();
        dataObj.createAllAttributes();
        return dataObj;
    }

    /**
     * Builds the time zone choices with consecutive keys 1 through 34, each label resolved through
     * getString; for example, the PACIFIC entry is stored as 5 and GMT as 14. Renumbering or
     * inserting an entry shifts the stored value of every zone after it.
     */
    private CZFWHashtable getLocalTimeZone()
    {
        CZFWHashtable ht = new CZFWHashtable();
        ht.put(new Integer(1), getString("INTL_WEST"));
        ht.put(new Integer(2), getString("NOME"));
        ht.put(new Integer(3), getString("HAWAII"));

        ht.put(new Integer(4), getString("YUKON"));
        ht.put(new Integer(5), getString("PACIFIC"));
        ht.put(new Integer(6), getString("MOUNTAIN"));
        ht.put(new Integer(7), getString("CENTRAL"));
        ht.put(new Integer(8), getString("EASTERN"));

        ht.put(new Integer(9), getString("ATLANTIC"));
        ht.put(new Integer(10), getString("NEWFOUNDLAND"));
        ht.put(new Integer(11), getString("BRASILIA"));
        ht.put(new Integer(12), getString("AZORES"));
        ht.put(new Integer(13), getString("WESTAFRICA"));

        ht.put(new Integer(14), getString("GMT"));
        ht.put(new Integer(15), getString("CENTRAL_EUROPEAN"));
        ht.put(new Integer(16), getString("EASTERN_EUROPE"));
        ht.put(new Integer(17), getString("BAGHDAD"));
        ht.put(new Integer(18), getString("TEHRAN"));

        ht.put(new Integer(19), getString("UAE"));
        ht.put(new Integer(20), getString("AFGHANISTAN"));
        ht.put(new Integer(21), getString("ISLAMABAD"));
        ht.put(new Integer(22), getString("INDIA"));
        ht.put(new Integer(23), getString("KATHMANDU"));

        ht.put(new Integer(24), getString("DHAKA"));
        ht.put(new Integer(25), getString("RANGOON"));
        ht.put(new Integer(26), getString("BANGKOK"));
        ht.put(new Integer(27), getString("CHINACOAST"));
        ht.put(new Integer(28), getString("JAPAN"));

        ht.put(new Integer(29), getString("AUSTRALIA"));
        ht.put(new Integer(30), getString("GUAM"));
        ht.put(new Integer(31), getString("MAGADAN"));
        ht.put(new Integer(32), getString("NEWZEALAND"));
        ht.put(new Integer(33), getString("RAWAKIISLANDS"));
        ht.put(new Integer(34), getString("LINEISLANDS"));

        return ht;
    }

    /**
     * Returns the applicability list.
     * @return applicability list.
     */
    private static Hashtable getApplicability()
    {
        // The table comes from a throwaway data object; createAllAttributes runs before
        // makeAttrList so that the list is made from a data object whose attributes all exist.
        if (APPLICABILITY == null) {
            CSNTPConfigData d = new CSNTPConfigData();
            d.createAllAttributes();
            APPLICABILITY = d.makeAttrList();
        }
        return APPLICABILITY;
    }
}
