/*
 * Keeps one VDSL configuration profile as a set of named attributes on top of CSEntityData. Each
 * setting has a string key constant and a registered value type: ZLong for the eight data-rate
 * limits and ZInteger for everything else. Each setting with accessors has a getter that casts the
 * inherited attrList entry and a setter that writes through updateIntegerAttr or updateLongAttr.
 * The static attrTypeHash is filled once when the class loads and acts as the schema:
 * createAllAttributes and extractFromAttrList first run the base-class step, then hand this map to
 * the base class's std helpers. Instances are built around a VdslConfigProfileHandle, copied
 * through the copy constructor (which clone uses), and paired with a CSVdslConfigProfileBL through
 * createBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.VdslConfigProfileHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSVdslConfigProfileBL;

import java.util.Hashtable;

/**
 * Most settings follow one pattern: a name constant, an attrTypeHash entry naming its value class,
 * and a getter/setter pair. When adding a setting, keep all three in step. The type string in the
 * static block, the cast in the getter and the update helper in the setter must agree, or a read
 * will cast an entry to the wrong Z type.
 */
public class CSVdslConfigProfileData extends CSEntityData {
    /**
     * Fixed stream identifier for Java serialization. Changing it makes instances serialized under
     * the old value fail to deserialize with InvalidClassException. Serialization reads the field
     * even though it is not private.
     */
    static final long serialVersionUID = 190535130439973083L; 
    /**
     * Passed to the CSEntityData constructor by both handle-based constructors, and used as the
     * starting capacity of attrTypeHash. The static block registers 121 names, which is more than
     * this value, so it is a starting size rather than a limit. With load factor 1.0 the threshold
     * is 100, so adding the 101st name makes the Hashtable rehash to (100 * 2) + 1 = 201 buckets.
     */
    public static final transient int NUM_ATTRIBUTES = 100;

    /**
     * Each constant serves as a key in three places: the static block maps it to a type name, its
     * getter looks it up in attrList, and its setter passes it to an update helper. Editing one
     * string value therefore moves that setting to a different key in all three places at once.
     * These fields are static, so they are not part of per-instance serialized state, whatever the
     * transient modifier says.
     */
    public static final transient String DOWN_RATE_MODE_ATTR                               = "vdslConfDownRateMode";
    public static final transient String UP_RATE_MODE_ATTR                                 = "vdslConfUpRateMode";
    public static final transient String DOWN_MAX_PWR_ATTR                                 = "vdslConfDownMaxPwr";
    public static final transient String DOWN_MAX_SNR_MARGIN_ATTR                          = "vdslConfDownMaxSnrMgn";
    public static final transient String DOWN_MIN_SNR_MARGIN_ATTR                          = "vdslConfDownMinSnrMgn";    
    public static final transient String DOWN_TARGET_SNR_MARGIN_ATTR                       = "vdslConfDownTargetSnrMgn";
    public static final transient String UP_MAX_PWR_ATTR                                   = "vdslConfUpMaxPwr";
    public static final transient String UP_MAX_SNR_MARGIN_ATTR                            = "vdslConfUpMaxSnrMgn";
    public static final transient String UP_MIN_SNR_MARGIN_ATTR                            = "vdslConfUpMinSnrMgn";    
    public static final transient String UP_TARGET_SNR_MARGIN_ATTR                         = "vdslConfUpTargetSnrMgn";
    /**
     * These eight data-rate limits are the only names registered as ZLong. Their getters cast to
     * ZLong, and their setters take a long and call updateLongAttr. Every name with accessors
     * elsewhere in the class uses ZInteger and updateIntegerAttr.
     */
    public static final transient String DOWN_FAST_MAX_DATA_RATE_ATTR                      = "vdslConfDownFastMaxDataRate";
    public static final transient String DOWN_FAST_MIN_DATA_RATE_ATTR                      = "vdslConfDownFastMinDataRate";
    public static final transient String DOWN_SLOW_MAX_DATA_RATE_ATTR                      = "vdslConfDownSlowMaxDataRate";
    public static final transient String DOWN_SLOW_MIN_DATA_RATE_ATTR                      = "vdslConfDownSlowMinDataRate";
    public static final transient String UP_FAST_MAX_DATA_RATE_ATTR                        = "vdslConfUpFastMaxDataRate";
    public static final transient String UP_FAST_MIN_DATA_RATE_ATTR                        = "vdslConfUpFastMinDataRate";
    public static final transient String UP_SLOW_MAX_DATA_RATE_ATTR                        = "vdslConfUpSlowMaxDataRate";
    public static final transient String UP_SLOW_MIN_DATA_RATE_ATTR                        = "vdslConfUpSlowMinDataRate";
    public static final transient String DOWN_RATE_RATIO_ATTR                              = "vdslConfDownRateRatio";
    public static final transient String UP_RATE_RATIO_ATTR                                = "vdslConfUpRateRatio";
    /**
     * "vdslConfDownMaxInterDelay" and "vdslConfUpMaxInterDelay" are different keys from the
     * MAX_INTLEAVE_DELAY strings declared further down. The two families therefore hold separate
     * entries and have separate accessor pairs.
     */
    public static final transient String DOWN_MAX_INTER_DELAY_ATTR                         = "vdslConfDownMaxInterDelay";
    public static final transient String UP_MAX_INTER_DELAY_ATTR                           = "vdslConfUpMaxInterDelay";
    public static final transient String DOWN_PBO_CONTROL_ATTR                             = "vdslConfDownPboControl";
    public static final transient String UP_PBO_CONTROL_ATTR                               = "vdslConfUpPboControl";
    public static final transient String DOWN_PBO_LEVEL_ATTR                               = "vdslConfDownPboLevel";
    public static final transient String UP_PBO_LEVEL_ATTR                                 = "vdslConfUpPboLevel";
    public static final transient String DEPLOY_SCENARIO_ATTR                              = "vdslConfDeploymentScenario";
    public static final transient String ADSL_PRESENCE_ATTR                                = "vdslConfAdslPresence";
    public static final transient String APPL_STANDARD_ATTR                                = "vdslConfApplicableStandard";
    public static final transient String BAND_PLAN_ATTR                                    = "vdslConfBandPlan";
    public static final transient String BAND_PLAN_FX_ATTR                                 = "vdslConfBandPlanFx";
    public static final transient String BAND_OPT_USAGE_ATTR                               = "vdslConfBandOptUsage";
    public static final transient String UP_PSD_TMPL_ATTR                                  = "vdslConfUpPsdTemplate";
    /**
     * This is the only key without the vdsl prefix. It is still registered as ZInteger and is read
     * and written through getIfIndex and setIfIndex.
     */
    public static final transient String IF_INDEX_ATTR                                     = "ifIndex";
    public static final transient String DOWN_PSD_TMPL_ATTR                                = "vdslConfDownPsdTemplate";
    public static final transient String HAM_BAND_MASK_ATTR                                = "vdslConfHamBandMask";

    /**
     * The slow-burst targets are reached through getDownTgtSlowBurst and getUpTgtSlowBurst, whose
     * method names abbreviate the constant names.
     */
    public static final transient String DOWN_TARGET_SLOW_BURST_ATTR                       = "vdslConfDownTargetSlowBurst";
    public static final transient String UP_TARGET_SLOW_BURST_ATTR                         = "vdslConfUpTargetSlowBurst";

    /**
     * The static block registers this run with AUTO_MODE_CRTRN_ATTR before PBO_ELEC_OVERRIDE_ATTR,
     * the reverse of the declaration order. This has no effect, because a Hashtable keeps no key
     * order.
     */
    public static final transient String UP_MAX_FAST_FEC_ATTR                              = "vdslConfUpMaxFastFec";
    public static final transient String DOWN_MAX_FAST_FEC_ATTR                            = "vdslConfDownMaxFastFec";
    public static final transient String LINE_TYPE_ATTR                                   = "vdslConfLineType";
    public static final transient String TRANS_MODE_ATTR                                   = "vdslConfTransmissionMode";
    public static final transient String VDSL2_PROFILE_ATTR                                = "vdslConfVdsl2Profile";
    public static final transient String VDSL_MODE_ATTR                                    = "vdslConfVdslMode";
    public static final transient String PBO_ELEC_OVERRIDE_ATTR                            = "vdslConfPboElectricalOverride";
    public static final transient String AUTO_MODE_CRTRN_ATTR                              = "vdslConfAutoModeCrtrn";
    public static final transient String NTWK_TIMING_REF_ATTR                              = "vdslConfNetworkTimingRef";
    public static final transient String ADSL_BAND_MODE_ATTR                               = "vdslConfAdslBandMode";
    public static final transient String ADSL_BAND_MODE_END_FREQ_ATTR                      = "vdslConfAdslBandModeEndFreq";
    public static final transient String SELT_ECHO_MEAS_TIME_ATTR                          = "vdslConfSeltEchoMeasurementTime";
    public static final transient String SELT_NOISE_MEAS_TIME_ATTR                         = "vdslConfSeltNoiseMeasurementTime";
    public static final transient String SELT_AGC_ATTR                                     = "vdslConfSeltAgc";
    public static final transient String DOWN_TRELLIS_ATTR                                 = "vdslConfDownTrellis";
    public static final transient String UP_TRELLIS_ATTR                                   = "vdslConfUpTrellis";

    /**
     * Every name from here to the end of the block is registered as ZInteger, and each name that
     * has accessors uses updateIntegerAttr.
     */
    public static final transient String DOWN_MAX_AGGR_TRANS_PWR_ATTR                      = "vdslConfDownMaxAggregateTxPwr";
    public static final transient String UP_MAX_AGGR_TRANS_PWR_ATTR                        = "vdslConfUpMaxAggregateTxPwr";
    public static final transient String DOWN_MAX_PSD_ATTR                                 = "vdslConfDownMaxPsd";
    public static final transient String UP_MAX_PSD_ATTR                                   = "vdslConfUpMaxPsd";
    public static final transient String DOWN_PSD_SHAPE_ATTR                               = "vdslConfDownPsdShape";
    public static final transient String UP_PSD_SHAPE_ATTR                                 = "vdslConfUpPsdShape";
    public static final transient String DOWN_VIRT_NOISE_SNR_MODE_ATTR                     = "vdslConfDownVirtualNoiseSnrMode";
    public static final transient String UP_VIRT_NOISE_SNR_MODE_ATTR                       = "vdslConfUpVirtualNoiseSnrMode";
    public static final transient String UP_ERAS_DETECT_FAST_ATTR                          = "vdslConfUpErasureDetectionFast";
    public static final transient String DOWN_ERAS_DETECT_FAST_ATTR                        = "vdslConfDownErasureDetectionFast";
    public static final transient String UP_ERAS_DETECT_INTERLEAVE_ATTR                    = "vdslConfUpErasureDetectionInterleave";
    public static final transient String DOWN_ERAS_DETECT_INTERLEAVE_ATTR                  = "vdslConfDownErasureDetectionInterleave";
    public static final transient String DOWN_GHS_A43_TONE_PWR_ATTR                        = "vdslConfDownGhsA43TonePwr";
    public static final transient String DOWN_GHS_B43_TONE_PWR_ATTR                        = "vdslConfDownGhsB43TonePwr";
    public static final transient String DOWN_GHS_A43C_TONE_PWR_ATTR                       = "vdslConfDownGhsA43cTonePwr";
    public static final transient String DOWN_GHS_V43_TONE_PWR_ATTR                        = "vdslConfDownGhsV43TonePwr";
    public static final transient String DOWN_GHS_A43_TONE_PWR_MAX_LVL_ATTR                = "vdslConfDownGhsA43TonePwrMaxLvl";
    public static final transient String DOWN_GHS_B43_TONE_PWR_MAX_LVL_ATTR                = "vdslConfDownGhsB43TonePwrMaxLvl";
    public static final transient String DOWN_GHS_A43C_TONE_PWR_MAX_LVL_ATTR               = "vdslConfDownGhsA43cTonePwrMaxLvl";
    public static final transient String DOWN_GHS_V43_TONE_PWR_MAX_LVL_ATTR                = "vdslConfDownGhsV43TonePwrMaxLvl";
    public static final transient String DOWN_RS_CODING_ATTR                              = "vdslConfDownRsCoding";
    public static final transient String UP_RS_CODING_ATTR                                 = "vdslConfUpRsCoding";
    public static final transient String UP_PBO_PSD_TMPL_ATTR                              = "vdslConfUpPboPsdTemplate";
    public static final transient String UP_PBO_PSD_PARAM_A1_ATTR                          = "vdslConfUpPboPsdParamA1";
    public static final transient String UP_PBO_PSD_PARAM_A2_ATTR                          = "vdslConfUpPboPsdParamA2";
    public static final transient String UP_PBO_PSD_PARAM_B1_ATTR                          = "vdslConfUpPboPsdParamB1";
    public static final transient String UP_PBO_PSD_PARAM_B2_ATTR                          = "vdslConfUpPboPsdParamB2";    
    /**
     * The shift settings form two sets of four, one downstream and one upstream: a downshift
     * margin, an upshift margin and a minimum time for each. All eight are separate ZInteger
     * entries.
     */
    public static final transient String DOWN_DOWN_SHIFT_SNR_MGN_ATTR                      = "vdslConfDownDownshiftSnrMgn";
    public static final transient String DOWN_UP_SHIFT_SNR_MGN_ATTR                        = "vdslConfDownUpshiftSnrMgn";
    public static final transient String DOWN_MIN_DOWN_SHIFT_TIME_ATTR                      = "vdslConfDownMinDownshiftTime";
    public static final transient String DOWN_MIN_UP_SHIFT_TIME_ATTR                        = "vdslConfDownMinUpshiftTime";
    public static final transient String UP_DOWN_SHIFT_SNR_MGN_ATTR                        = "vdslConfUpDownshiftSnrMgn";
    public static final transient String UP_UP_SHIFT_SNR_MGN_ATTR                          = "vdslConfUpUpshiftSnrMgn";
    public static final transient String UP_MIN_DOWN_SHIFT_TIME_ATTR                        = "vdslConfUpMinDownshiftTime";
    public static final transient String UP_MIN_UP_SHIFT_TIME_ATTR                          = "vdslConfUpMinUpshiftTime";
    public static final transient String DOWN_MIN_TX_THRESH_ALARM_ATTR                     = "vdslConfDownMinTxThresholdAlarm";
    public static final transient String UP_MIN_TX_THRESH_ALARM_ATTR                       = "vdslConfUpMinTxThresholdAlarm";
    public static final transient String DOWN_BIT_SWAP_ATTR                               = "vdslConfDownBitSwap";
    public static final transient String UP_BIT_SWAP_ATTR                                 = "vdslConfUpBitSwap";
    public static final transient String DOWN_MAX_INTLEAVE_DELAY_ATTR                       = "vdslConfDownMaxInterleavingDelay";
    public static final transient String UP_MAX_INTLEAVE_DELAY_ATTR                       = "vdslConfUpMaxInterleavingDelay";
    public static final transient String DOWN_PSD_MASK_ENABLE_ATTR                          = "vdslConfDownPsdMaskEnable";
    public static final transient String UP_PSD_MASK_ENABLE_ATTR                            = "vdslConfUpPsdMaskEnable";
    public static final transient String DOWN_PSD_MASK_SELECT_ATTR                          = "vdslConfDownPsdMaskSelect";
    public static final transient String UP_PSD_MASK_SELECT_ATTR                            = "vdslConfUpPsdMaskSelect";

    /**
     * These names drop the _ATTR suffix and mostly the "Conf" part of the key, but the static
     * block registers them as ZInteger like the rest. The base-class std helpers therefore receive
     * them along with the others.
     */
    public static final transient String ANNEX_M_MODE_ENABLED                              = "vdslAnnexMModeEnabled";
    public static final transient String PSD_SHAPE                                         = "vdslPsdShape";
    /**
     * TRELLIS_CODING, RS_CODING and PSD_SHAPE use their own keys ("vdslTrellisCoding",
     * "vdslRsCoding", "vdslPsdShape"). These are separate entries from the directional DOWN/UP
     * trellis, RS-coding and PSD-shape keys above.
     */
    public static final transient String TRELLIS_CODING                                    = "vdslTrellisCoding";
    public static final transient String RS_CODING                                         = "vdslRsCoding";
    public static final transient String ANNEX_M_PSD_MASK                                  = "vdslAnnexMPsdMask";
    public static final transient String US0_BOUNDARY_DONE                                 = "vdslUs0BoundaryDone";
    public static final transient String CONF_DOWN_INP                                     = "vdslConfDownInp";
    public static final transient String CONF_UP_INP                                       = "vdslConfUpInp";
    public static final transient String DOWN_PHYR_SUPPORT                                 = "vdslDownPhyRSupport";
    public static final transient String UP_PHYR_SUPPORT                                   = "vdslUpPhyRSupport";
    public static final transient String DOWN_PHYR_MAX_INP                                 = "vdslDownPhyRMaxINP";
    public static final transient String UP_PHYR_MAX_INP                                   = "vdslUpPhyRMaxINP";
    public static final transient String DOWN_PHY_RS_OVERHEAD                              = "vdslDownPhyRSOverhead";
    public static final transient String UP_PHY_RS_OVERHEAD                                = "vdslUpPhyRSOverhead";
    public static final transient String DOWN_PHYR_R_TX_RATIO                              = "vdslDownPhyRRtxRatio";
    public static final transient String UP_PHYR_R_TX_RATIO                                = "vdslUpPhyRRtxRatio";
    public static final transient String NOTCH_1_START                                     = "vdslNotch1Start";
    public static final transient String NOTCH_1_STOP                                      = "vdslNotch1Stop";
    public static final transient String NOTCH_2_START                                     = "vdslNotch2Start";
    public static final transient String NOTCH_2_STOP                                      = "vdslNotch2Stop";
    public static final transient String DMT_CONF_MODE                                     = "vdslDmtConfMode";
    public static final transient String RELAY_MAX_DURATION                                = "vdslRelayMaxDuration";

  
    /**
     * Maps each attribute name to the simple class name of its value, stored as a String rather
     * than a Class object. The field is private and assigned only in the static block, so every
     * instance shares one map. Because the Hashtable is raw, the compiler does not check that keys
     * and values are Strings.
     */
    private static Hashtable attrTypeHash = null;

    static {
        // Runs once when the class is initialised, and the JVM serialises class initialisation, so
        // no thread sees a half-filled map. Each put replaces any earlier value stored under the
        // same key, so a key registered twice keeps only the last type written.
        attrTypeHash = new Hashtable (NUM_ATTRIBUTES, 1.0f);

        // Example of keeping one setting in step: DOWN_RATE_MODE_ATTR maps to "ZInteger",
        // getDownRateMode casts to ZInteger, and setDownRateMode calls updateIntegerAttr.
        attrTypeHash.put(DOWN_RATE_MODE_ATTR, "ZInteger");
        attrTypeHash.put(UP_RATE_MODE_ATTR, "ZInteger");
        attrTypeHash.put(DOWN_MAX_PWR_ATTR, "ZInteger");
        attrTypeHash.put(DOWN_MAX_SNR_MARGIN_ATTR, "ZInteger");
        attrTypeHash.put(DOWN_MIN_SNR_MARGIN_ATTR, "ZInteger");
        attrTypeHash.put(DOWN_TARGET_SNR_MARGIN_ATTR, "ZInteger");
        attrTypeHash.put(UP_MAX_PWR_ATTR, "ZInteger");
        attrTypeHash.put(UP_MAX_SNR_MARGIN_ATTR, "ZInteger");
        attrTypeHash.put(UP_MIN_SNR_MARGIN_ATTR, "ZInteger");
        attrTypeHash.put(UP_TARGET_SNR_MARGIN_ATTR, "ZInteger");
        // The eight ZLong entries cover the fast and slow, minimum and maximum data rates in both
        // directions. They match the long-typed accessors further down.
        attrTypeHash.put(DOWN_FAST_MAX_DATA_RATE_ATTR, "ZLong");
        attrTypeHash.put(DOWN_FAST_MIN_DATA_RATE_ATTR, "ZLong");
        attrTypeHash.put(DOWN_SLOW_MAX_DATA_RATE_ATTR, "ZLong");
        attrTypeHash.put(DOWN_SLOW_MIN_DATA_RATE_ATTR, "ZLong");
        attrTypeHash.put(UP_FAST_MAX_DATA_RATE_ATTR, "ZLong");
        attrTypeHash.put(UP_FAST_MIN_DATA_RATE_ATTR, "ZLong");
        attrTypeHash.put(UP_SLOW_MAX_DATA_RATE_ATTR, "ZLong");
        attrTypeHash.put(UP_SLOW_MIN_DATA_RATE_ATTR, "ZLong");
        // Registrations switch back to ZInteger here and stay ZInteger to the end of the block.
        attrTypeHash.put(DOWN_RATE_RATIO_ATTR, "ZInteger");    
        attrTypeHash.put(UP_RATE_RATIO_ATTR, "ZInteger");
        attrTypeHash.put(DOWN_MAX_INTER_DELAY_ATTR, "ZInteger");
        attrTypeHash.put(UP_MAX_INTER_DELAY_ATTR, "ZInteger");   
        attrTypeHash.put(DOWN_PBO_CONTROL_ATTR, "ZInteger");    
        attrTypeHash.put(UP_PBO_CONTROL_ATTR, "ZInteger");
        attrTypeHash.put(DOWN_PBO_LEVEL_ATTR, "ZInteger");
        attrTypeHash.put(UP_PBO_LEVEL_ATTR, "ZInteger");
        attrTypeHash.put(DEPLOY_SCENARIO_ATTR, "ZInteger");
        attrTypeHash.put(ADSL_PRESENCE_ATTR, "ZInteger");
        attrTypeHash.put(APPL_STANDARD_ATTR, "ZInteger");
        attrTypeHash.put(BAND_PLAN_ATTR, "ZInteger");
        attrTypeHash.put(BAND_PLAN_FX_ATTR, "ZInteger");
        attrTypeHash.put(BAND_OPT_USAGE_ATTR, "ZInteger");
        attrTypeHash.put(UP_PSD_TMPL_ATTR, "ZInteger");
        // IF_INDEX_ATTR is registered among the PSD-template names, mirroring its place in the
        // declarations. Its position does not matter to the map.
        attrTypeHash.put(IF_INDEX_ATTR, "ZInteger");
        attrTypeHash.put(DOWN_PSD_TMPL_ATTR, "ZInteger");
        attrTypeHash.put(HAM_BAND_MASK_ATTR, "ZInteger");
    
        attrTypeHash.put(DOWN_TARGET_SLOW_BURST_ATTR, "ZInteger");
        attrTypeHash.put(UP_TARGET_SLOW_BURST_ATTR, "ZInteger");
       
        attrTypeHash.put(UP_MAX_FAST_FEC_ATTR, "ZInteger");
        attrTypeHash.put(DOWN_MAX_FAST_FEC_ATTR, "ZInteger");
        attrTypeHash.put(LINE_TYPE_ATTR, "ZInteger");
        attrTypeHash.put(TRANS_MODE_ATTR, "ZInteger");
        attrTypeHash.put(VDSL2_PROFILE_ATTR, "ZInteger");
        attrTypeHash.put(VDSL_MODE_ATTR, "ZInteger");
        // Swapped relative to the declarations; only which keys are present matters to the map.
        attrTypeHash.put(AUTO_MODE_CRTRN_ATTR, "ZInteger");
        attrTypeHash.put(PBO_ELEC_OVERRIDE_ATTR, "ZInteger");    
        attrTypeHash.put(NTWK_TIMING_REF_ATTR, "ZInteger");
        attrTypeHash.put(ADSL_BAND_MODE_ATTR, "ZInteger");
       
        attrTypeHash.put(ADSL_BAND_MODE_END_FREQ_ATTR, "ZInteger");
        attrTypeHash.put(SELT_ECHO_MEAS_TIME_ATTR, "ZInteger");
        attrTypeHash.put(SELT_NOISE_MEAS_TIME_ATTR, "ZInteger");    
        attrTypeHash.put(SELT_AGC_ATTR, "ZInteger");
        attrTypeHash.put(DOWN_TRELLIS_ATTR, "ZInteger");
        attrTypeHash.put(UP_TRELLIS_ATTR, "ZInteger");
        
        attrTypeHash.put(DOWN_MAX_AGGR_TRANS_PWR_ATTR, "ZInteger");
        attrTypeHash.put(UP_MAX_AGGR_TRANS_PWR_ATTR, "ZInteger");
        attrTypeHash.put(DOWN_MAX_PSD_ATTR, "ZInteger");
        attrTypeHash.put(UP_MAX_PSD_ATTR, "ZInteger");
        attrTypeHash.put(DOWN_PSD_SHAPE_ATTR, "ZInteger");
        attrTypeHash.put(UP_PSD_SHAPE_ATTR, "ZInteger");
        attrTypeHash.put(DOWN_VIRT_NOISE_SNR_MODE_ATTR, "ZInteger");    
        attrTypeHash.put(UP_VIRT_NOISE_SNR_MODE_ATTR, "ZInteger");
        attrTypeHash.put(UP_ERAS_DETECT_FAST_ATTR, "ZInteger");
        attrTypeHash.put(DOWN_ERAS_DETECT_FAST_ATTR, "ZInteger");
        attrTypeHash.put(UP_ERAS_DETECT_INTERLEAVE_ATTR, "ZInteger");    
        attrTypeHash.put(DOWN_ERAS_DETECT_INTERLEAVE_ATTR, "ZInteger"); 
        attrTypeHash.put(DOWN_GHS_A43_TONE_PWR_ATTR, "ZInteger");
        attrTypeHash.put(DOWN_GHS_B43_TONE_PWR_ATTR, "ZInteger");
        attrTypeHash.put(DOWN_GHS_A43C_TONE_PWR_ATTR, "ZInteger");
        attrTypeHash.put(DOWN_GHS_V43_TONE_PWR_ATTR, "ZInteger");
        attrTypeHash.put(DOWN_GHS_A43_TONE_PWR_MAX_LVL_ATTR, "ZInteger");
        attrTypeHash.put(DOWN_GHS_B43_TONE_PWR_MAX_LVL_ATTR, "ZInteger");
        attrTypeHash.put(DOWN_GHS_A43C_TONE_PWR_MAX_LVL_ATTR, "ZInteger");    
        attrTypeHash.put(DOWN_GHS_V43_TONE_PWR_MAX_LVL_ATTR, "ZInteger");
        attrTypeHash.put(DOWN_RS_CODING_ATTR, "ZInteger");
        attrTypeHash.put(UP_RS_CODING_ATTR, "ZInteger");
        
        attrTypeHash.put(UP_PBO_PSD_TMPL_ATTR, "ZInteger");
        attrTypeHash.put(UP_PBO_PSD_PARAM_A1_ATTR, "ZInteger");
        attrTypeHash.put(UP_PBO_PSD_PARAM_A2_ATTR, "ZInteger");
        attrTypeHash.put(UP_PBO_PSD_PARAM_B1_ATTR, "ZInteger");
        attrTypeHash.put(UP_PBO_PSD_PARAM_B2_ATTR, "ZInteger");
       
        attrTypeHash.put(DOWN_DOWN_SHIFT_SNR_MGN_ATTR, "ZInteger");    
        attrTypeHash.put(DOWN_UP_SHIFT_SNR_MGN_ATTR, "ZInteger");
        attrTypeHash.put(DOWN_MIN_DOWN_SHIFT_TIME_ATTR, "ZInteger");
        attrTypeHash.put(DOWN_MIN_UP_SHIFT_TIME_ATTR, "ZInteger");
        attrTypeHash.put(UP_DOWN_SHIFT_SNR_MGN_ATTR, "ZInteger");    
        attrTypeHash.put(UP_UP_SHIFT_SNR_MGN_ATTR, "ZInteger");
        attrTypeHash.put(UP_MIN_DOWN_SHIFT_TIME_ATTR, "ZInteger");
        attrTypeHash.put(UP_MIN_UP_SHIFT_TIME_ATTR, "ZInteger");
        attrTypeHash.put(DOWN_MIN_TX_THRESH_ALARM_ATTR, "ZInteger");
        attrTypeHash.put(UP_MIN_TX_THRESH_ALARM_ATTR, "ZInteger");
        attrTypeHash.put(DOWN_BIT_SWAP_ATTR, "ZInteger");    
        attrTypeHash.put(UP_BIT_SWAP_ATTR, "ZInteger");
        attrTypeHash.put(DOWN_MAX_INTLEAVE_DELAY_ATTR, "ZInteger");
        attrTypeHash.put(UP_MAX_INTLEAVE_DELAY_ATTR, "ZInteger");
        attrTypeHash.put(DOWN_PSD_MASK_ENABLE_ATTR, "ZInteger");    
        attrTypeHash.put(UP_PSD_MASK_ENABLE_ATTR, "ZInteger");
        attrTypeHash.put(DOWN_PSD_MASK_SELECT_ATTR, "ZInteger");    
        attrTypeHash.put(UP_PSD_MASK_SELECT_ATTR, "ZInteger");
       
        // These last 22 registrations cover the names without the _ATTR suffix, from
        // ANNEX_M_MODE_ENABLED through RELAY_MAX_DURATION.
        attrTypeHash.put(ANNEX_M_MODE_ENABLED, "ZInteger");    
        attrTypeHash.put(PSD_SHAPE, "ZInteger");
        attrTypeHash.put(TRELLIS_CODING, "ZInteger");
        attrTypeHash.put(RS_CODING, "ZInteger");
        attrTypeHash.put(ANNEX_M_PSD_MASK, "ZInteger");    
        attrTypeHash.put(US0_BOUNDARY_DONE, "ZInteger");
        attrTypeHash.put(CONF_DOWN_INP, "ZInteger");   
        attrTypeHash.put(CONF_UP_INP, "ZInteger");
        attrTypeHash.put(DOWN_PHYR_SUPPORT, "ZInteger");   
        attrTypeHash.put(UP_PHYR_SUPPORT, "ZInteger");
        attrTypeHash.put(DOWN_PHYR_MAX_INP, "ZInteger");   
        attrTypeHash.put(UP_PHYR_MAX_INP, "ZInteger");
        attrTypeHash.put(DOWN_PHY_RS_OVERHEAD, "ZInteger");   
        attrTypeHash.put(UP_PHY_RS_OVERHEAD, "ZInteger");
        attrTypeHash.put(DOWN_PHYR_R_TX_RATIO, "ZInteger");   
        attrTypeHash.put(UP_PHYR_R_TX_RATIO, "ZInteger");
        attrTypeHash.put(NOTCH_1_START, "ZInteger");
        attrTypeHash.put(NOTCH_1_STOP, "ZInteger");
        attrTypeHash.put(NOTCH_2_START, "ZInteger");
        attrTypeHash.put(NOTCH_2_STOP, "ZInteger");
        attrTypeHash.put(DMT_CONF_MODE, "ZInteger");   
        attrTypeHash.put(RELAY_MAX_DURATION, "ZInteger");
    }

    /**
     * Builds the entity around a newly constructed VdslConfigProfileHandle and passes
     * NUM_ATTRIBUTES to CSEntityData. Which profile the handle identifies is decided by
     * VdslConfigProfileHandle's no-argument constructor.
     */
    public CSVdslConfigProfileData() {
        super(new VdslConfigProfileHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Uses the caller's handle object as given, passing it straight to the base constructor with
     * NUM_ATTRIBUTES.
     */
    public CSVdslConfigProfileData(VdslConfigProfileHandle h) {
        super(h, NUM_ATTRIBUTES);
    }
    
    /**
     * All copying is done by CSEntityData's copy constructor. This class declares no instance
     * fields of its own, since every field in it is static, so nothing else needs copying here.
     */
    public CSVdslConfigProfileData(CSVdslConfigProfileData d) {
        super(d);
        
    }        
    /**
     * Only calls CSEntityData.init. createAllAttributes and extractFromAttrList call it when
     * attrTypeHash is null.
     */
    protected void init() {
        super.init();
    }


    /**
     * Casts whatever attrList holds under "ifIndex". A null entry passes through the cast as null.
     * An entry of another class throws ClassCastException at the cast.
     */
    public ZInteger getIfIndex(){
        return (ZInteger)attrList.get(IF_INDEX_ATTR);
    }
    /**
     * Setters take primitives and leave storage to the inherited updateIntegerAttr. The matching
     * getter expects the stored entry to come back as a ZInteger.
     */
    public void setIfIndex(int ifindex){
        updateIntegerAttr(IF_INDEX_ATTR,ifindex);
        return;
    }

    /**
     * Each rate mode, downstream and upstream, is a separate ZInteger entry. The getter returns
     * the object attrList holds and makes no copy of its own.
     */
    public ZInteger getDownRateMode() {
        return (ZInteger)attrList.get(DOWN_RATE_MODE_ATTR);
    }
    /**
     * The int is forwarded unchanged and this method checks no range, so an out-of-range code
     * raises no error here.
     */
    public void setDownRateMode(int downRateMode) {
        updateIntegerAttr(DOWN_RATE_MODE_ATTR, downRateMode);
        return;
    }
    
    public ZInteger getUpRateMode() {
        return (ZInteger)attrList.get(UP_RATE_MODE_ATTR);
    }
    public void setUpRateMode (int upRateMode) {
        updateIntegerAttr(UP_RATE_MODE_ATTR, upRateMode);
        return;
    }
    
    /**
     * Downstream maximum power uses DOWN_MAX_PWR_ATTR, stored as a ZInteger like its neighbours.
     */
    public ZInteger getDownMaxPwr() {
        return (ZInteger)attrList.get(DOWN_MAX_PWR_ATTR);
    }
    public void setDownMaxPwr(int downMaxPwr) {
        updateIntegerAttr(DOWN_MAX_PWR_ATTR, downMaxPwr);
        return;
    }
    
    /**
     * Downstream maximum, minimum and target SNR margins are three independent ZInteger entries.
     * Nothing in these setters relates the values to one another, so keeping them consistent is
     * the caller's job.
     */
    public ZInteger getDownMaxSnrMargin() {
        return (ZInteger)attrList.get(DOWN_MAX_SNR_MARGIN_ATTR);
    }
    public void setDownMaxSnrMargin(int downMaxSnrMargin) {
        updateIntegerAttr(DOWN_MAX_SNR_MARGIN_ATTR, downMaxSnrMargin);
        return;
    }
    
    public ZInteger getDownMinSnrMargin() {
        return (ZInteger)attrList.get(DOWN_MIN_SNR_MARGIN_ATTR);
    }
    public void setDownMinSnrMargin(int downMinSnrMargin) {
        updateIntegerAttr(DOWN_MIN_SNR_MARGIN_ATTR, downMinSnrMargin);
        return;
    }
    
    public ZInteger getDownTargetSnrMargin() {
        return (ZInteger)attrList.get(DOWN_TARGET_SNR_MARGIN_ATTR);
    }
    public void setDownTargetSnrMargin(int downTargetSnrMargin) {
        updateIntegerAttr(DOWN_TARGET_SNR_MARGIN_ATTR, downTargetSnrMargin);
        return;
    }
      
    /**
     * Upstream SNR margin accessors follow the same pattern as the downstream ones, each with its
     * own UP_ key.
     */
    public ZInteger getUpMaxSnrMargin() {
        return (ZInteger)attrList.get(UP_MAX_SNR_MARGIN_ATTR);
    }
    public void setUpMaxSnrMargin(int upMaxSnrMargin) {
        updateIntegerAttr(UP_MAX_SNR_MARGIN_ATTR, upMaxSnrMargin);
        return;
    }

    public ZInteger getUpMinSnrMargin() {
        return (ZInteger)attrList.get(UP_MIN_SNR_MARGIN_ATTR);
    }
    public void setUpMinSnrMargin(int upMinSnrMargin) {
        updateIntegerAttr(UP_MIN_SNR_MARGIN_ATTR, upMinSnrMargin);
        return;
    }
    
    public ZInteger getUpTargetSnrMargin() {
        return (ZInteger)attrList.get(UP_TARGET_SNR_MARGIN_ATTR);
    }
    /**
     * Writes UP_TARGET_SNR_MARGIN_ATTR. Callers must use this exact method name,
     * seUpTargetSnrMargin, since it is the only setter for that key in this class.
     */
    public void seUpTargetSnrMargin(int upTargetSnrMargin) {
        updateIntegerAttr(UP_TARGET_SNR_MARGIN_ATTR, upTargetSnrMargin);
        return;
    }
    
    /**
     * Casts to ZLong, matching the "ZLong" registration for this key. Casting the entry to
     * ZInteger would throw ClassCastException.
     */
    public ZLong getDownFastMaxDataRate() {
        return (ZLong)attrList.get(DOWN_FAST_MAX_DATA_RATE_ATTR);
    }
    /**
     * Example: setDownFastMaxDataRate(5000000000L) is accepted because the parameter is a long.
     * The value exceeds Integer.MAX_VALUE (2147483647), so it could not reach storage through any
     * int setter here without a narrowing cast.
     */
    public void setDownFastMaxDataRate(long downFastMaxDataRate) {
        updateLongAttr(DOWN_FAST_MAX_DATA_RATE_ATTR, downFastMaxDataRate);
        return;
    }
    
    public ZLong getDownFastMinDataRate() {
        return (ZLong)attrList.get(DOWN_FAST_MIN_DATA_RATE_ATTR);
    }
    public void setDownFastMinDataRate(long downFastMinDataRate) {
        updateLongAttr(DOWN_FAST_MIN_DATA_RATE_ATTR, downFastMinDataRate);
        return;
    }
    
    /**
     * Slow-rate counterparts of the fast entries. They use the same ZLong type and the same
     * updateLongAttr route, but different keys.
     */
    public ZLong getDownSlowMaxDataRate() {
        return (ZLong)attrList.get(DOWN_SLOW_MAX_DATA_RATE_ATTR);
    }
    public void setDownSlowMaxDataRate(long downSlowMaxDataRate) {
        updateLongAttr(DOWN_SLOW_MAX_DATA_RATE_ATTR, downSlowMaxDataRate);
        return;
    }

    public ZLong getDownSlowMinDataRate() {
        return (ZLong)attrList.get(DOWN_SLOW_MIN_DATA_RATE_ATTR);
    }
    public void setDownSlowMinDataRate(long downSlowMinDataRate) {
        updateLongAttr(DOWN_SLOW_MIN_DATA_RATE_ATTR, downSlowMinDataRate);
        return;
    }

    /**
     * The upstream data-rate getters and setters use the long path with UP_ keys, mirroring the
     * four downstream pairs above.
     */
    public ZLong getUpFastMaxDataRate() {
        return (ZLong)attrList.get(UP_FAST_MAX_DATA_RATE_ATTR);
    }
    public void setUpFastMaxDataRate(long upFastMaxDataRate) {
        updateLongAttr(UP_FAST_MAX_DATA_RATE_ATTR, upFastMaxDataRate);
        return;
    }

    public ZLong getUpFastMinDataRate() {
        return (ZLong)attrList.get(UP_FAST_MIN_DATA_RATE_ATTR);
    }
    public void setUpFastMinDataRate(long upFastMinDataRate) {
        updateLongAttr(UP_FAST_MIN_DATA_RATE_ATTR, upFastMinDataRate);
        return;
    }
    
    public ZLong getUpSlowMaxDataRate() {
        return (ZLong)attrList.get(UP_SLOW_MAX_DATA_RATE_ATTR);
    }
    public void setUpSlowMaxDataRate(long upSlowMaxDataRate) {
        updateLongAttr(UP_SLOW_MAX_DATA_RATE_ATTR, upSlowMaxDataRate);
        return;
    }
            
    public ZLong getUpSlowMinDataRate() {
        return (ZLong)attrList.get(UP_SLOW_MIN_DATA_RATE_ATTR);
    }
    public void setUpSlowMinDataRate(long upSlowMinDataRate) {
        updateLongAttr(UP_SLOW_MIN_DATA_RATE_ATTR, upSlowMinDataRate);
        return;
    }
             
    /**
     * The rate ratio is an int setting per direction, stored under DOWN_RATE_RATIO_ATTR or
     * UP_RATE_RATIO_ATTR.
     */
    public ZInteger getDownRateRatio() {
        return (ZInteger)attrList.get(DOWN_RATE_RATIO_ATTR);
    }
    public void setDownRateRatio(int downRateRatio) {
        updateIntegerAttr(DOWN_RATE_RATIO_ATTR, downRateRatio);
        return;
    }
    
    public ZInteger getUpRateRatio() {
        return (ZInteger)attrList.get(UP_RATE_RATIO_ATTR);
    }
    public void setUpRateRatio(int upRateRatio) {
        updateIntegerAttr(UP_RATE_RATIO_ATTR, upRateRatio);
        return;
    }
    
    public ZInteger getDownMaxInterDelay() {
        return (ZInteger)attrList.get(DOWN_MAX_INTER_DELAY_ATTR);
    }
    /**
     * Because the parameter is an int, a caller holding a long must cast it first. For example,
     * (int) 3000000000L wraps to -1294967296 before updateIntegerAttr ever sees it.
     */
    public void setDownMaxInterDelay(int downMaxInterDelay) {
        updateIntegerAttr(DOWN_MAX_INTER_DELAY_ATTR, downMaxInterDelay);
        return;
    }
    
    public ZInteger getUpMaxInterDelay() {
        return (ZInteger)attrList.get(UP_MAX_INTER_DELAY_ATTR);
    }
    public void setUpMaxInterDelay(int upMaxInterDelay) {
        updateIntegerAttr(UP_MAX_INTER_DELAY_ATTR, upMaxInterDelay);
        return;
    }
    
    /**
     * Power back-off control and level are separate ZInteger entries for each direction. Each
     * getter reads only its own key.
     */
    public ZInteger getDownPboControl() {
        return (ZInteger)attrList.get(DOWN_PBO_CONTROL_ATTR);
    }
    public void setDownPboControl(int downPboControl) {
        updateIntegerAttr(DOWN_PBO_CONTROL_ATTR, downPboControl);
        return;
    }
                    
    public ZInteger getUpPboControl() {
        return (ZInteger)attrList.get(UP_PBO_CONTROL_ATTR);
    }
    public void setUpPboControl(int upPboControl) {
        updateIntegerAttr(UP_PBO_CONTROL_ATTR, upPboControl);
        return;
    }
    
    public ZInteger getDownPboLevel() {
        return (ZInteger)attrList.get(DOWN_PBO_LEVEL_ATTR);
    }
    public void setDownPboLevel(int downPboLevel) {
        updateIntegerAttr(DOWN_PBO_LEVEL_ATTR, downPboLevel);
        return;
    }
    
    public ZInteger getUpPboLevel() {
        return (ZInteger)attrList.get(UP_PBO_LEVEL_ATTR);
    }
    public void setUpPboLevel(int upPboLevel) {
        updateIntegerAttr(UP_PBO_LEVEL_ATTR, upPboLevel);
        return;
    }
       
    /**
     * Deployment scenario, ADSL presence and applicable standard are each a single ZInteger
     * setting with no up/down split.
     */
    public ZInteger getDeployScenario() {
        return (ZInteger)attrList.get(DEPLOY_SCENARIO_ATTR);
    }
    public void setDeployScenario(int deployScenario) {
        updateIntegerAttr(DEPLOY_SCENARIO_ATTR, deployScenario);
        return;
    }
    
    public ZInteger getAdslPresence() {
        return (ZInteger)attrList.get(ADSL_PRESENCE_ATTR);
    }
    public void setAdslPresence(int adslPresence) {
        updateIntegerAttr(ADSL_PRESENCE_ATTR, adslPresence);
        return;
    }
    
    /**
     * getApplStd and setApplStd shorten the name, but the key they use is APPL_STANDARD_ATTR
     * ("vdslConfApplicableStandard").
     */
    public ZInteger getApplStd() {
        return (ZInteger)attrList.get(APPL_STANDARD_ATTR);
    }
    public void setApplStd(int applStd) {
        updateIntegerAttr(APPL_STANDARD_ATTR, applStd);
        return;
    }
    
    /**
     * BAND_PLAN_ATTR and BAND_PLAN_FX_ATTR are distinct keys. Setting one leaves the other entry
     * untouched.
     */
    public ZInteger getBandPlan() {
        return (ZInteger)attrList.get(BAND_PLAN_ATTR);
    }
    public void setBandPlan(int bandPlan) {
        updateIntegerAttr(BAND_PLAN_ATTR, bandPlan);
        return;
    }
        
    public ZInteger getBandPlanFx() {
        return (ZInteger)attrList.get(BAND_PLAN_FX_ATTR);
    }
    public void setBandPlanFx(int bandPlanFx) {
        updateIntegerAttr(BAND_PLAN_FX_ATTR, bandPlanFx);
        return;
    }
        
    public ZInteger getBandOptUsage() {
        return (ZInteger)attrList.get(BAND_OPT_USAGE_ATTR);
    }
    public void setBandOptUsage(int bandOptUsage) {
        updateIntegerAttr(BAND_OPT_USAGE_ATTR, bandOptUsage);
        return;
    }
    
    public ZInteger getHamBandMask() {
        return (ZInteger)attrList.get(HAM_BAND_MASK_ATTR);
    }
    public void setHamBandMask(int hamBandMask) {
        updateIntegerAttr(HAM_BAND_MASK_ATTR, hamBandMask);
        return;
    }
    
    /**
     * The downstream and upstream PSD templates are independent entries, and each accessor touches
     * only its own key. They are separate from the UP_PBO_PSD_TMPL_ATTR entry further down.
     */
    public ZInteger getDownPsdTmpl() {
        return (ZInteger)attrList.get(DOWN_PSD_TMPL_ATTR);
    }
    public void setDownPsdTmpl(int downPsdTmpl) {
        updateIntegerAttr(DOWN_PSD_TMPL_ATTR, downPsdTmpl);
        return;
    }
        
    public ZInteger getUpPsdTmpl() {
        return (ZInteger)attrList.get(UP_PSD_TMPL_ATTR);
    }
    public void setUpPsdTmpl(int upPsdTmpl) {
        updateIntegerAttr(UP_PSD_TMPL_ATTR, upPsdTmpl);
        return;
    }
        
    /**
     * Reads DOWN_TARGET_SLOW_BURST_ATTR. Note the shortened method name when searching for its
     * callers.
     */
    public ZInteger getDownTgtSlowBurst() {
        return (ZInteger)attrList.get(DOWN_TARGET_SLOW_BURST_ATTR);
    }
    public void setDownTgtSlowBurst(int downTgtSlowBurst) {
        updateIntegerAttr(DOWN_TARGET_SLOW_BURST_ATTR, downTgtSlowBurst);
        return;
    }
        
    public ZInteger getUpTgtSlowBurst() {
        return (ZInteger)attrList.get(UP_TARGET_SLOW_BURST_ATTR);
    }
    public void setUpTgtSlowBurst(int upTgtSlowBurst) {
        updateIntegerAttr(UP_TARGET_SLOW_BURST_ATTR, upTgtSlowBurst);
        return;
    }
            
    /**
     * The maximum fast FEC settings exist per direction as ZInteger entries.
     */
    public ZInteger getDownMaxFastFec() {
        return (ZInteger)attrList.get(DOWN_MAX_FAST_FEC_ATTR);
    }
    public void setDownMaxFastFec(int downMaxFastFec) {
        updateIntegerAttr(DOWN_MAX_FAST_FEC_ATTR, downMaxFastFec);
        return;
    }
    
    public ZInteger getUpMaxFastFec() {
        return (ZInteger)attrList.get(UP_MAX_FAST_FEC_ATTR);
    }
    public void setUpMaxFastFec(int upMaxFastFec) {
        updateIntegerAttr(UP_MAX_FAST_FEC_ATTR, upMaxFastFec);
        return;
    }
    /**
     * Transmission mode and line type sit under separate keys. Their accessors appear here in the
     * reverse of their declaration order.
     */
    public ZInteger getTransMode() {
        return (ZInteger)attrList.get(TRANS_MODE_ATTR);
    }
    public void setTransMode(int transMode) {
        updateIntegerAttr(TRANS_MODE_ATTR, transMode);
        return;
    }
    public ZInteger getLineType() {
        return (ZInteger)attrList.get(LINE_TYPE_ATTR);
    }
    public void setLineType(int lineType) {
        updateIntegerAttr(LINE_TYPE_ATTR, lineType);
        return;
    }
   
    /**
     * VDSL2_PROFILE_ATTR and VDSL_MODE_ATTR are different entries, so changing the profile value
     * does not change the mode value.
     */
    public ZInteger getVdsl2Profile() {
        return (ZInteger)attrList.get(VDSL2_PROFILE_ATTR);
    }
    public void setVdsl2Profile(int vdsl2Profile) {
        updateIntegerAttr(VDSL2_PROFILE_ATTR, vdsl2Profile);
        return;
    }
    
    public ZInteger getVdslMode() {
        return (ZInteger)attrList.get(VDSL_MODE_ATTR);
    }
    public void setVdslMode(int vdslMode) {
        updateIntegerAttr(VDSL_MODE_ATTR, vdslMode);
        return;
    }
    /**
     * Reads AUTO_MODE_CRTRN_ATTR, whose name and key are used as they stand.
     */
    public ZInteger getAutoModeCrtrn() {
        return (ZInteger)attrList.get(AUTO_MODE_CRTRN_ATTR);
    }
    public void setAutoModeCrtrn(int autoModeCrtrn) {
        updateIntegerAttr(AUTO_MODE_CRTRN_ATTR, autoModeCrtrn);
        return;
    }
    
    public ZInteger getPboElecOverride() {
        return (ZInteger)attrList.get(PBO_ELEC_OVERRIDE_ATTR);
    }
    public void setPboElecOverride(int pboElecOverride) {
        updateIntegerAttr(PBO_ELEC_OVERRIDE_ATTR, pboElecOverride);
        return;
    }
    
    /**
     * Network timing reference, ADSL band mode and its end frequency are single ZInteger settings,
     * each with its own key.
     */
    public ZInteger getNtwkTimingRef() {
        return (ZInteger)attrList.get(NTWK_TIMING_REF_ATTR);
    }
    public void setNtwkTimingRef(int ntwkTimingRef) {
        updateIntegerAttr(NTWK_TIMING_REF_ATTR, ntwkTimingRef);
        return;
    }
    
    public ZInteger getAdslBandMode() {
        return (ZInteger)attrList.get(ADSL_BAND_MODE_ATTR);
    }
    public void setAdslBandMode(int adslBandMode) {
        updateIntegerAttr(ADSL_BAND_MODE_ATTR, adslBandMode);
        return;
    }
    
    public ZInteger getAdslBandModeEndFreq() {
        return (ZInteger)attrList.get(ADSL_BAND_MODE_END_FREQ_ATTR);
    }
    public void setAdslBandModeEndFreq(int adslBandModeEndFreq) {
        updateIntegerAttr(ADSL_BAND_MODE_END_FREQ_ATTR, adslBandModeEndFreq);
        return;
    }
    
    /**
     * The SELT accessors are not grouped by setting. The noise-time setter follows this getter,
     * and the echo-time setter comes after getSeltAgc. Each method still uses only its own key.
     */
    public ZInteger getSeltEchoMeasTime() {
        return (ZInteger)attrList.get(SELT_ECHO_MEAS_TIME_ATTR);
    }
    /**
     * Writes SELT_NOISE_MEAS_TIME_ATTR, not the echo-time key read just above.
     */
    public void setSeltNoiseMeasTime(int seltNoiseMeasTime) {
        updateIntegerAttr(SELT_NOISE_MEAS_TIME_ATTR, seltNoiseMeasTime);
        return;
    }
    
    public ZInteger getSeltNoiseMeasTime() {
        return (ZInteger)attrList.get(SELT_NOISE_MEAS_TIME_ATTR);
    }
    
    public void setSeltAgc(int seltAgc) {
        updateIntegerAttr(SELT_AGC_ATTR, seltAgc);
        return;
    }
    
    public ZInteger getSeltAgc() {
        return (ZInteger)attrList.get(SELT_AGC_ATTR);
    }
    /**
     * Setter for the echo measurement time paired with getSeltEchoMeasTime, placed after the AGC
     * accessors.
     */
    public void setSeltEchoMeasTime(int seltEchoMeasTime) {
        updateIntegerAttr(SELT_ECHO_MEAS_TIME_ATTR, seltEchoMeasTime);
        return;
    }
        
    /**
     * Directional trellis entries, distinct from the undirected TRELLIS_CODING key registered in
     * the static block.
     */
    public ZInteger getDownTrellis() {
        return (ZInteger)attrList.get(DOWN_TRELLIS_ATTR);
    }
    public void setDownTrellis(int downTrellis) {
        updateIntegerAttr(DOWN_TRELLIS_ATTR, downTrellis);
        return;
    }

    public ZInteger getUpTrellis() {
        return (ZInteger)attrList.get(UP_TRELLIS_ATTR);
    }
    public void setUpTrellis(int upTrellis) {
        updateIntegerAttr(UP_TRELLIS_ATTR, upTrellis);
        return;
    }
    
    /**
     * Maximum aggregate transmit power is kept per direction as a ZInteger. It is a separate entry
     * from DOWN_MAX_PWR_ATTR.
     */
    public ZInteger getDownMaxAggrTransPwr() {
        return (ZInteger)attrList.get(DOWN_MAX_AGGR_TRANS_PWR_ATTR);
    }
    public void setDownMaxAggrTransPwr(int downMaxAggrTransPwr) {
        updateIntegerAttr(DOWN_MAX_AGGR_TRANS_PWR_ATTR, downMaxAggrTransPwr);
        return;
    }
    
    public ZInteger getUpMaxAggrTransPwr() {
        return (ZInteger)attrList.get(UP_MAX_AGGR_TRANS_PWR_ATTR);
    }
    public void setUpMaxAggrTransPwr(int upMaxAggrTransPwr) {
        updateIntegerAttr(UP_MAX_AGGR_TRANS_PWR_ATTR, upMaxAggrTransPwr);
        return;
    }
    
    /**
     * Maximum PSD per direction, separate from the PSD shape, template and mask entries.
     */
    public ZInteger getDownMaxPsd() {
        return (ZInteger)attrList.get(DOWN_MAX_PSD_ATTR);
    }
    public void setDownMaxPsd(int downMaxPsd) {
        updateIntegerAttr(DOWN_MAX_PSD_ATTR, downMaxPsd);
        return;
    }
    
    public ZInteger getUpMaxPsd() {
        return (ZInteger)attrList.get(UP_MAX_PSD_ATTR);
    }
    public void setUpMaxPsd(int upMaxPsd) {
        updateIntegerAttr(UP_MAX_PSD_ATTR, upMaxPsd);
        return;
    }
       
    /**
     * Directional PSD shape entries. These differ from the undirected PSD_SHAPE key
     * ("vdslPsdShape").
     */
    public ZInteger getDownPsdShape() {
        return (ZInteger)attrList.get(DOWN_PSD_SHAPE_ATTR);
    }
    public void setDownPsdShape(int downPsdShape) {
        updateIntegerAttr(DOWN_PSD_SHAPE_ATTR, downPsdShape);
        return;
    }
    
    public ZInteger getUpPsdShape() {
        return (ZInteger)attrList.get(UP_PSD_SHAPE_ATTR);
    }
    public void setUpPsdShape(int upPsdShape) {
        updateIntegerAttr(UP_PSD_SHAPE_ATTR, upPsdShape);
        return;
    }

    /**
     * Virtual-noise SNR mode is stored separately for each direction.
     */
    public ZInteger getDownVirtNoiseSnrMode() {
        return (ZInteger)attrList.get(DOWN_VIRT_NOISE_SNR_MODE_ATTR);
    }
    public void setDownVirtNoiseSnrMode(int downVirtNoiseSnrMode) {
        updateIntegerAttr(DOWN_VIRT_NOISE_SNR_MODE_ATTR, downVirtNoiseSnrMode);
        return;
    }
    
    public ZInteger getUpVirtNoiseSnrMode() {
        return (ZInteger)attrList.get(UP_VIRT_NOISE_SNR_MODE_ATTR);
    }
    public void setUpVirtNoiseSnrMode(int upVirtNoiseSnrMode) {
        updateIntegerAttr(UP_VIRT_NOISE_SNR_MODE_ATTR, upVirtNoiseSnrMode);
        return;
    }
      
    /**
     * Erasure detection has four independent entries: fast and interleave, each for up and down.
     * Each accessor reads or writes exactly one of them.
     */
    public ZInteger getDownErasDetectFast() {
        return (ZInteger)attrList.get(DOWN_ERAS_DETECT_FAST_ATTR);
    }
    public void setDownErasDetectFast(int downErasDetectFast) {
        updateIntegerAttr(DOWN_ERAS_DETECT_FAST_ATTR, downErasDetectFast);
        return;
    }
    
    public ZInteger getUpErasDetectFast() {
        return (ZInteger)attrList.get(UP_ERAS_DETECT_FAST_ATTR);
    }
    public void setUpErasDetectFast(int upErasDetectFast) {
        updateIntegerAttr(UP_ERAS_DETECT_FAST_ATTR, upErasDetectFast);
        return;
    }
       
    public ZInteger getDownErasDetectInterleave() {
        return (ZInteger)attrList.get(DOWN_ERAS_DETECT_INTERLEAVE_ATTR);
    }
    public void setDownErasDetectInterleave(int downErasDetectInterleave) {
        updateIntegerAttr(DOWN_ERAS_DETECT_INTERLEAVE_ATTR, downErasDetectInterleave);
        return;
    }
    
    public ZInteger getUpErasDetectInterleave() {
        return (ZInteger)attrList.get(UP_ERAS_DETECT_INTERLEAVE_ATTR);
    }
    public void setUpErasDetectInterleave(int upErasDetectInterleave) {
        updateIntegerAttr(UP_ERAS_DETECT_INTERLEAVE_ATTR, upErasDetectInterleave);
        return;
    }
    
    /**
     * The downstream G.hs tone power settings form a group of four tone variants (A43, B43, A43C,
     * V43), each with its own key. The method names spell the A43C variant with an upper-case C.
     */
    public ZInteger getDownGhsA43TonePwr() {
        return (ZInteger)attrList.get(DOWN_GHS_A43_TONE_PWR_ATTR);
    }
    public void setDownGhsA43TonePwr(int downGhsA43TonePwr) {
        updateIntegerAttr(DOWN_GHS_A43_TONE_PWR_ATTR, downGhsA43TonePwr);
        return;
    }
    public ZInteger getDownGhsB43TonePwr() {
        return (ZInteger)attrList.get(DOWN_GHS_B43_TONE_PWR_ATTR);
    }
    public void setDownGhsB43TonePwr(int downGhsB43TonePwr) {
        updateIntegerAttr(DOWN_GHS_B43_TONE_PWR_ATTR, downGhsB43TonePwr);
        return;
    }
     public ZInteger getDownGhsA43CTonePwr() {
        return (ZInteger)attrList.get(DOWN_GHS_A43C_TONE_PWR_ATTR);
    }
    public void setDownGhsA43CTonePwr(int downGhsA43CTonePwr) {
        updateIntegerAttr(DOWN_GHS_A43C_TONE_PWR_ATTR, downGhsA43CTonePwr);
        return;
    }
    public ZInteger getDownGhsV43TonePwr() {
        return (ZInteger)attrList.get(DOWN_GHS_V43_TONE_PWR_ATTR);
    }
    public void setDownGhsV43TonePwr(int downGhsV43TonePwr) {
        updateIntegerAttr(DOWN_GHS_V43_TONE_PWR_ATTR, downGhsV43TonePwr);
        return;
    }
    /**
     * The maximum-level entries are separate from the tone-power entries above, giving eight
     * ZInteger keys in all for the G.hs settings.
     */
    public ZInteger getDownGhsA43TonePwrMaxLvl() {
        return (ZInteger)attrList.get(DOWN_GHS_A43_TONE_PWR_MAX_LVL_ATTR);
    }
    public void setDownGhsA43TonePwrMaxLvl(int downGhsA43TonePwrMaxLvl) {
        updateIntegerAttr(DOWN_GHS_A43_TONE_PWR_MAX_LVL_ATTR, downGhsA43TonePwrMaxLvl);
        return;
    }
    public ZInteger getDownGhsB43TonePwrMaxLvl() {
        return (ZInteger)attrList.get(DOWN_GHS_B43_TONE_PWR_MAX_LVL_ATTR);
    }
    public void setDownGhsB43TonePwrMaxLvl(int downGhsB43TonePwrMaxLvl) {
        updateIntegerAttr(DOWN_GHS_B43_TONE_PWR_MAX_LVL_ATTR, downGhsB43TonePwrMaxLvl);
        return;
    }
     public ZInteger getDownGhsA43CTonePwrMaxLvl() {
        return (ZInteger)attrList.get(DOWN_GHS_A43C_TONE_PWR_MAX_LVL_ATTR);
    }
    public void setDownGhsA43CTonePwrMaxLvl(int downGhsA43CTonePwrMaxLvl) {
        updateIntegerAttr(DOWN_GHS_A43C_TONE_PWR_MAX_LVL_ATTR, downGhsA43CTonePwrMaxLvl);
        return;
    }
    public ZInteger getDownGhsV43TonePwrMaxLvl() {
        return (ZInteger)attrList.get(DOWN_GHS_V43_TONE_PWR_MAX_LVL_ATTR);
    }
    public void setDownGhsV43TonePwrMaxLvl(int downGhsV43TonePwrMaxLvl) {
        updateIntegerAttr(DOWN_GHS_V43_TONE_PWR_MAX_LVL_ATTR, downGhsV43TonePwrMaxLvl);
        return;
    }
    
    /**
     * Directional RS-coding entries, distinct from the undirected RS_CODING key.
     */
    public ZInteger getDownRsCoding() {
        return (ZInteger)attrList.get(DOWN_RS_CODING_ATTR);
    }
    public void setDownRsCoding(int downRsCoding) {
        updateIntegerAttr(DOWN_RS_CODING_ATTR, downRsCoding);
        return;
    }
    
    public ZInteger getUpRsCoding() {
        return (ZInteger)attrList.get(UP_RS_CODING_ATTR);
    }
    public void setUpRsCoding(int upRsCoding) {
        updateIntegerAttr(UP_RS_CODING_ATTR, upRsCoding);
        return;
    }
    /**
     * The upstream power back-off PSD template and its four parameters (A1, A2, B1, B2) are five
     * independent ZInteger entries. No setter here ties one to another.
     */
    public ZInteger getUpPboPsdTmpl() {
        return (ZInteger)attrList.get(UP_PBO_PSD_TMPL_ATTR);
    }
    public void setUpPboPsdTmpl(int upPboPsdTmpl) {
        updateIntegerAttr(UP_PBO_PSD_TMPL_ATTR, upPboPsdTmpl);
        return;
    }
    public ZInteger getUpPboPsdParamA1() {
        return (ZInteger)attrList.get(UP_PBO_PSD_PARAM_A1_ATTR);
    }
    public void setUpPboPsdParamA1(int upPboPsdParamA1) {
        updateIntegerAttr(UP_PBO_PSD_PARAM_A1_ATTR, upPboPsdParamA1);
        return;
    }
    public ZInteger getUpPboPsdParamA2() {
        return (ZInteger)attrList.get(UP_PBO_PSD_PARAM_A2_ATTR);
    }
    public void setUpPboPsdParamA2(int upPboPsdParamA2) {
        updateIntegerAttr(UP_PBO_PSD_PARAM_A2_ATTR, upPboPsdParamA2);
        return;
    }
    public ZInteger getUpPboPsdParamB1() {
        return (ZInteger)attrList.get(UP_PBO_PSD_PARAM_B1_ATTR);
    }
    public void setUpPboPsdParamB1(int upPboPsdParamB1) {
        updateIntegerAttr(UP_PBO_PSD_PARAM_B1_ATTR, upPboPsdParamB1);
        return;
    }
    public ZInteger getUpPboPsdParamB2() {
        return (ZInteger)attrList.get(UP_PBO_PSD_PARAM_B2_ATTR);
    }
    public void setUpPboPsdParamB2(int upPboPsdParamB2) {
        updateIntegerAttr(UP_PBO_PSD_PARAM_B2_ATTR, upPboPsdParamB2);
        return;
    }
    
     /**
      * Downstream shift margins and minimum shift times are four independent entries. No rule in
      * this class relates a downshift margin to its upshift margin.
      */
     public ZInteger getDownDownshiftSnrMgn() {
        return (ZInteger)attrList.get(DOWN_DOWN_SHIFT_SNR_MGN_ATTR);
    }
    public void setDownDownshiftSnrMgn(int downDownshiftSnrMgn) {
        updateIntegerAttr(DOWN_DOWN_SHIFT_SNR_MGN_ATTR, downDownshiftSnrMgn);
        return;
    }
     public ZInteger getDownUpshiftSnrMgn() {
        return (ZInteger)attrList.get(DOWN_UP_SHIFT_SNR_MGN_ATTR);
    }
    public void setDownUpshiftSnrMgn(int downUpshiftSnrMgn) {
        updateIntegerAttr(DOWN_UP_SHIFT_SNR_MGN_ATTR, downUpshiftSnrMgn);
        return;
    }
    public ZInteger getDownMinDownshiftTime() {
        return (ZInteger)attrList.get(DOWN_MIN_DOWN_SHIFT_TIME_ATTR);
    }
    /**
     * The parameter name is capitalised but behaves like any other parameter. The value goes
     * unchanged to updateIntegerAttr.
     */
    public void setDownMinDownshiftTime(int DownMinDownshiftTime) {
        updateIntegerAttr(DOWN_MIN_DOWN_SHIFT_TIME_ATTR, DownMinDownshiftTime);
        return;
    }
    public ZInteger getDownMinUpshiftTime() {
        return (ZInteger)attrList.get(DOWN_MIN_UP_SHIFT_TIME_ATTR);
    }
    public void setDownMinUpshiftTime(int DownMinUpshiftTime) {
        updateIntegerAttr(DOWN_MIN_UP_SHIFT_TIME_ATTR, DownMinUpshiftTime);
        return;
    }
    /**
     * Upstream set of the shift margins and times, using the UP_ keys.
     */
    public ZInteger getUpDownshiftSnrMgn() {
        return (ZInteger)attrList.get(UP_DOWN_SHIFT_SNR_MGN_ATTR);
    }
    public void setUpDownshiftSnrMgn(int UpDownshiftSnrMgn) {
        updateIntegerAttr(UP_DOWN_SHIFT_SNR_MGN_ATTR, UpDownshiftSnrMgn);
        return;
    }
    public ZInteger getUpUpshiftSnrMgn() {
        return (ZInteger)attrList.get(UP_UP_SHIFT_SNR_MGN_ATTR);
    }
    public void setUpUpshiftSnrMgn(int UpUpshiftSnrMgn) {
        updateIntegerAttr(UP_UP_SHIFT_SNR_MGN_ATTR, UpUpshiftSnrMgn);
        return;
    }
    public ZInteger getUpMinDownshiftTime() {
        return (ZInteger)attrList.get(UP_MIN_DOWN_SHIFT_TIME_ATTR);
    }
    public void setUpMinDownshiftTime(int UpMinDownshiftTime) {
        updateIntegerAttr(UP_MIN_DOWN_SHIFT_TIME_ATTR, UpMinDownshiftTime);
        return;
    }
    public ZInteger getUpMinUpshiftTime() {
        return (ZInteger)attrList.get(UP_MIN_UP_SHIFT_TIME_ATTR);
    }
    public void setUpMinUpshiftTime(int UpMinUpshiftTime) {
        updateIntegerAttr(UP_MIN_UP_SHIFT_TIME_ATTR, UpMinUpshiftTime);
        return;
    }
    /**
     * The minimum transmit threshold alarm is one ZInteger entry per direction.
     */
    public ZInteger getDownMinTxThresholdAlarm() {
        return (ZInteger)attrList.get(DOWN_MIN_TX_THRESH_ALARM_ATTR);
    }
    public void setDownMinTxThresholdAlarm(int DownMinTxThresholdAlarm) {
        updateIntegerAttr(DOWN_MIN_TX_THRESH_ALARM_ATTR, DownMinTxThresholdAlarm);
        return;
    }   
       public ZInteger getUpMinTxThresholdAlarm() {
        return (ZInteger)attrList.get(UP_MIN_TX_THRESH_ALARM_ATTR);
    }
    public void setUpMinTxThresholdAlarm(int UpMinTxThresholdAlarm) {
        updateIntegerAttr(UP_MIN_TX_THRESH_ALARM_ATTR, UpMinTxThresholdAlarm);
        return;
    } 
     /**
      * Bit swap is stored as an int per direction.
      */
     public ZInteger getDownBitSwap() {
        return (ZInteger)attrList.get(DOWN_BIT_SWAP_ATTR);
    }
    public void setDownBitSwap(int DownBitSwap) {
        updateIntegerAttr(DOWN_BIT_SWAP_ATTR, DownBitSwap);
        return;
    }
  
     public ZInteger getUpBitSwap() {
        return (ZInteger)attrList.get(UP_BIT_SWAP_ATTR);
    }
    public void setUpBitSwap(int UpBitSwap) {
        updateIntegerAttr(UP_BIT_SWAP_ATTR, UpBitSwap);
        return;
    }
     /**
      * These use the MAX_INTLEAVE_DELAY keys ("...MaxInterleavingDelay"), not the MAX_INTER_DELAY
      * keys read by getDownMaxInterDelay and getUpMaxInterDelay. The two pairs never see each
      * other's values.
      */
     public ZInteger getDownMaxInterleavingDelay() {
        return (ZInteger)attrList.get(DOWN_MAX_INTLEAVE_DELAY_ATTR);
    }
    public void setDownMaxInterleavingDelay(int DownMaxInterleavingDelay) {
        updateIntegerAttr(DOWN_MAX_INTLEAVE_DELAY_ATTR, DownMaxInterleavingDelay);
        return;
    }
  
     public ZInteger getUpMaxInterleavingDelay() {
        return (ZInteger)attrList.get(UP_MAX_INTLEAVE_DELAY_ATTR);
    }
    public void setUpMaxInterleavingDelay(int UpMaxInterleavingDelay) {
        updateIntegerAttr(UP_MAX_INTLEAVE_DELAY_ATTR, UpMaxInterleavingDelay);
        return;
    }
     /**
      * Each direction has two PSD mask entries: an enable entry and a select entry. Setting the
      * enable entry does not change the select entry.
      */
     public ZInteger getDownPsdMaskEnable() {
        return (ZInteger)attrList.get(DOWN_PSD_MASK_ENABLE_ATTR);
    }
    public void setDownPsdMaskEnable(int DownPsdMaskEnable) {
        updateIntegerAttr(DOWN_PSD_MASK_ENABLE_ATTR, DownPsdMaskEnable);
        return;
    }
  
     public ZInteger getUpPsdMaskEnable() {
        return (ZInteger)attrList.get(UP_PSD_MASK_ENABLE_ATTR);
    }
    public void setUpPsdMaskEnable(int UpPsdMaskEnable) {
        updateIntegerAttr(UP_PSD_MASK_ENABLE_ATTR, UpPsdMaskEnable);
        return;
    }
     public ZInteger getDownPsdMaskSelect() {
        return (ZInteger)attrList.get(DOWN_PSD_MASK_SELECT_ATTR);
    }
    public void setDownPsdMaskSelect(int DownPsdMaskSelect) {
        updateIntegerAttr(DOWN_PSD_MASK_SELECT_ATTR, DownPsdMaskSelect);
        return;
    }
  
     public ZInteger getUpPsdMaskSelect() {
        return (ZInteger)attrList.get(UP_PSD_MASK_SELECT_ATTR);
    }
    public void setUpPsdMaskSelect(int UpPsdMaskSelect) {
        updateIntegerAttr(UP_PSD_MASK_SELECT_ATTR, UpPsdMaskSelect);
        return;
    }

    /**
     * Creation runs in a fixed order. The null check on attrTypeHash comes first so init can run
     * before anything is created. The base class then creates its own attributes. Finally
     * stdCreateAllAttributes receives this class's name-to-type map.
     */
    public void createAllAttributes(){

        if (attrTypeHash == null) {
            init();
        }
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    /**
     * Runs the base-class step first, passing the caller's clearAttrList through. It then calls
     * stdExtractFromAttrList with this class's map and a literal false, so the caller's flag
     * reaches only the base-class call.
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList){
        if (attrTypeHash == null) {
            init();
        }
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    /**
     * Builds a new CSVdslConfigProfileBL on every call and returns it as a CSBLOper. Two calls
     * therefore never share an operator instance.
     */
    protected CSBLOper createBL() {
        return new CSVdslConfigProfileBL();
    }

    /**
     * Copies through the copy constructor rather than Object.clone, so the clone holds whatever
     * CSEntityData's copy constructor copies. The declared return type is Object, so callers must
     * cast it back to CSVdslConfigProfileData.
     */
    public Object clone() {
        return new CSVdslConfigProfileData(this);
    }
}
