/*
 * Builds the voice DSP defaults panel of a device configuration dialog, editing a VASP default
 * configuration. It uses combo boxes for redundancy/over subscription, jitter buffer type, echo
 * cancellation and silence suppression, and numeric fields for the jitter buffer size and two
 * thresholds. Each combo box is fed an integer-keyed table whose keys are the values stored in its
 * attribute; its labels come from getString, with the string constants declared here as resource
 * keys. The applicability table is cached statically for the super call, and the handle is created
 * once from the peer device handle and reused.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.VASPDefaultConfigHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsData.CSVASPDefaultConfigData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Hashtable;

public class CZSVoiceDSPConfigPanel extends CZPeerConfigPanel
{
    //=================================================
    // Private static data
    //=================================================

    /**
     * panel name: voice DSP config panel
     */
    private static final String PANEL_NAME = "DspConfig";

    /**
     * Resource keys for the attribute labels; each one is resolved through getString in
     * addAttributes.
     */
    private static final String REDOVERSUBSCRIP = "RedundancyOverSubscription";
    private static final String JITTERBUFFTYPE = "JitterBufferType";
    private static final String JITTERBUFFSIZE = "JitterBufferSize";
    private static final String INTERARRVJITTHRS = "InterArrvJitThreshold";
    private static final String PKTSLOSTTHRS = "PktsLostThreshold";
    private static final String ECHOCANCELTYPE = "EchoCancelType";
    private static final String SILENCESUPTYPE = "SilenceSupressionType";

    /**
     * Applicability table shared by all instances; it stays null until getApplicability first
     * builds it.
     */
    private static Hashtable APPLICABILITY;

    /* Redundancy/Over Subscription */
    private static final String NONE = "None";
    /**
     * Option label keys for the redundancy combo; together with NONE, they map to the stored
     * values 1 to 4 in addAttributes.
     */
    private static final String LOW = "Low";
    private static final String MEDIUM = "Medium";
    private static final String HIGH = "High";

    /* jitter buffer type */
    private static final String STATIC = "Static";
    private static final String DYNAMIC = "Dynamic";

    /* Echo cancellation type */
    private static final String OFF = "Off";
    /**
     * Echo cancellation label keys; getEchoCancelType maps them in declaration order to the stored
     * values 2 through 11, with OFF as 1.
     */
    private static final String G165ECHOTL16 = "G165EchoTL16";
    private static final String G165ECHOTL32 = "G165EchoTL32";
    private static final String G165ECHOTL48 = "G165EchoTL48";
    private static final String G168ECHOTL32 = "G168EchoTL32";
    private static final String G168ECHOTL48 = "G168EchoTL48";
    private static final String G168ECHOTL64 = "G168EchoTL64";
    private static final String G168ECHOTL80 = "G168EchoTL80";
    private static final String G168ECHOTL96 = "G168EchoTL96";
    private static final String G168ECHOTL112 = "G168EchoTL112";
    private static final String G168ECHOTL128 = "G168EchoTL128";

    /* Silence supression type */
    private static final String SILSUPOFF = "SilSupOff";
    /**
     * Silence suppression label keys; in addAttributes, SILSUPOFF is stored as 1 and SILSUPONSIDON
     * as 3.
     */
    private static final String SILSUPONSIDCONST = "SilSupOnSidConst";
    private static final String SILSUPONSIDOFF = "SilSupOnSidOff";
    private static final String SILSUPONSIDON = "SilSupOnSidOn";

    /**
     * reference to the handle object we are managing
     */
    private VASPDefaultConfigHandle handle;

    //=================================================
    // Constructors
    //=================================================

    /**
     * Constructor
     */
    public CZSVoiceDSPConfigPanel(int op, CZFWPanelContainer container)
    {
        // The applicability table is passed to super, so it must come from a static method,
        // because no instance state exists yet.
        super(PANEL_NAME, "properties.voiceDSP",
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
        // Creates the handle once from the peer handle, which is cast to DeviceHandle and fails
        // with ClassCastException for any other type. It passes the current group, then 1, then
        // the device handle, and each later call returns the same object.
        if (handle == null) {
            DeviceHandle devHandle = (DeviceHandle)getPeerHandle();
            handle = new VASPDefaultConfigHandle(CZUser.instance.getCurrentGroup(),
                    1, devHandle);
        }
        return handle;
    }

    /**
     * Adds the attributes shown on this panel.
     */
    protected void addAttributes()
    {
        /* Redundnacy over Subscription */
        CZFWHashtable ht = new CZFWHashtable();
        // Keys 1 to 4 are the values stored in redundancyOverSubscriptionType; choosing the Medium
        // label stores 3.
        ht.put(new Integer(1), getString(NONE));
        ht.put(new Integer(2), getString(LOW));
        ht.put(new Integer(3), getString(MEDIUM));
        ht.put(new Integer(4), getString(HIGH));

        CZFWComboBox cb = new CZFWComboBox(ht); 
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("redundancyOverSubscriptionType"), 
                cb, getPanelName(), getString(REDOVERSUBSCRIP));
        addAttribute(cba);

        /* Jitter Buffer type */
        ht = new CZFWHashtable();
        // This combo has a single entry, so from this panel jitterBufferType can only be set to 1.
        ht.put(new Integer(1), getString(STATIC));

        cb = new CZFWComboBox(ht); 
        cba = new CZFWComboBoxAttribute(new ZInteger("jitterBufferType"), cb, 
                getPanelName(), getString(JITTERBUFFTYPE));
        addAttribute(cba);

        /* Jitter Buffer Size */
        CZFWNumericTextField ntf = new CZFWNumericTextField(4, 3);
        // All three numeric fields bind to ZLong values; jitter buffer size and the inter arrival
        // jitter threshold are built with (4, 3), and the packets lost threshold with (4, 5).
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZLong("jitterBufferSize"), 
                ntf, getPanelName(), getString(JITTERBUFFSIZE));
        addAttribute(ta);
        
        /* Inter Arrival Jitter Threshold */
        ntf = new CZFWNumericTextField(4, 3);
        ta = new CZFWTextAttribute(new ZLong("interArrvJitThreshold"),
                ntf, getPanelName(), getString(INTERARRVJITTHRS));
        addAttribute(ta);

        /* Packets Lost Threshold */
        ntf = new CZFWNumericTextField(4, 5);
        ta = new CZFWTextAttribute(new ZLong("pktsLostThreshold"),
                ntf, getPanelName(), getString(PKTSLOSTTHRS));
        addAttribute(ta);

        /* Echo cancellation type */
        ht = getEchoCancelType();
        cb = new CZFWComboBox(ht); 
        cba = new CZFWComboBoxAttribute(new ZInteger("echoCancellationType"), 
                cb, getPanelName(), getString(ECHOCANCELTYPE));
        addAttribute(cba);

        /* Silence supression type */
        ht = new CZFWHashtable();
        // The keys are not consecutive: the SilSupOnSidOn label is stored as 3, and no entry uses
        // key 2.
        ht.put(new Integer(1), getString(SILSUPOFF));
        ht.put(new Integer(3), getString(SILSUPONSIDON));
        cb = new CZFWComboBox(ht); 
        cba = new CZFWComboBoxAttribute(new ZInteger("silenceSuppressionType"), 
                cb, getPanelName(), getString(SILENCESUPTYPE));
        addAttribute(cba);
    }

    /**
     * Create dummy test data object.
     * @return dummy Data object.
     */
    protected BaseData createTestData()
    {
        // Returns a fresh data object on every call, with all of its attributes created; it is not
        // cached, unlike the applicability table.
        CSVASPDefaultConfigData dataObj = new CSVASPDefaultConfigData();
        dataObj.createAllAttributes();
        return dataObj;
    }

    /**
     * Builds the echo cancellation choices with keys 1 to 11 in order; for example, G168EchoTL64
     * is stored as 7. Inserting an entry in the middle would shift the stored value of every later
     * entry.
     */
    private CZFWHashtable getEchoCancelType()
    {
        CZFWHashtable ht = new CZFWHashtable();
        ht.put(new Integer(1), getString(OFF));
        ht.put(new Integer(2), getString(G165ECHOTL16));
        ht.put(new Integer(3), getString(G165ECHOTL32));

        ht.put(new Integer(4), getString(G165ECHOTL48));
        ht.put(new Integer(5), getString(G168ECHOTL32));
        ht.put(new Integer(6), getString(G168ECHOTL48));
        ht.put(new Integer(7), getString(G168ECHOTL64));
        ht.put(new Integer(8), getString(G168ECHOTL80));
        ht.put(new Integer(9), getString(G168ECHOTL96));
        ht.put(new Integer(10), getString(G168ECHOTL112));
        ht.put(new Integer(11), getString(G168ECHOTL128));

        return ht;
    }

    /**
     * Returns the applicability list.
     * @return applicability list.
     */
    private static Hashtable getApplicability()
    {
        // Built once from a throwaway data object; createAllAttributes runs before makeAttrList so
        // that the list is made after every attribute exists.
        if (APPLICABILITY == null) {
            CSVASPDefaultConfigData d = new CSVASPDefaultConfigData();
            d.createAllAttributes();
            APPLICABILITY = d.makeAttrList();
        }
        return APPLICABILITY;
    }
}
