/*
 * Defines only public static final String constants, with no methods or state, giving names to a
 * set of camelCase keys. Each initializer is a string literal, which makes every field a
 * compile-time constant that javac copies into the classes that use it; after a value changes,
 * those classes must be recompiled before they see it. The keys are grouped by section, line and
 * path, by current and interval, and have fe-prefixed counterparts for the line and path measures.
 */
package com.dorvovan.zms.ps.PsData;

public class PSSonetPhysicalConstants {

    /**
     * These three values equal the strings held by TIME_ELAPSED, VALID_INTERVALS and
     * INVALID_INTERVALS in both T3 constant classes. Because string literals are interned, they
     * are the same String objects, so a key stored under one class's constant is found with the
     * other's.
     */
    public static final String TIME_ELAPSED = "timeElapsed";

    public static final String VALID_INTERVALS = "validIntervals";

    public static final String INVALID_INTERVALS = "invalidIntervals";

    public static final String LINE_CURR_STATUS = "lineCurrStatus";

    public static final String SECTION_STATUS = "sectionStatus";

    public static final String PATH_CURR_STATUS = "pathCurrStatus";

    public static final String SECTION_BIP_COUNT = "sectionBipCount";

    public static final String LINE_BIP_COUNT = "lineBipCount";

    public static final String LINE_FEBE_COUNT = "lineFebeCount";

    public static final String PATH_BIP_COUNT = "pathBipCount";

    public static final String PATH_FEBE_COUNT = "pathFebeCount";

    /**
     * These are the current-period keys for each layer. The section group has SEFS but no UAS
     * entry, and the line and path groups have UAS but no SEFS, so the four suffixes are not the
     * same across layers.
     */
    public static final String SECTION_CURR_SES = "sectionCurrSES";

    public static final String SECTION_CURR_ES = "sectionCurrES";

    public static final String SECTION_CURR_SEFS = "sectionCurrSEFS";

    public static final String SECTION_CURR_CV = "sectionCurrCV";

    public static final String LINE_CURR_SES = "lineCurrSES";

    public static final String LINE_CURR_ES = "lineCurrES";

    public static final String LINE_CURR_UAS = "lineCurrUAS";

    public static final String LINE_CURR_CV = "lineCurrCV";

    public static final String PATH_CURR_SES = "pathCurrSES";

    public static final String PATH_CURR_ES = "pathCurrES";

    public static final String PATH_CURR_UAS = "pathCurrUAS";

    public static final String PATH_CURR_CV = "pathCurrCV";

    /**
     * The fe-prefixed keys repeat the line and path groups above with the same four suffixes each;
     * there is no fe section group.
     */
    public static final String FE_LINE_CURR_SES = "feLineCurrSES";

    public static final String FE_LINE_CURR_ES = "feLineCurrES";

    public static final String FE_LINE_CURR_UAS = "feLineCurrUAS";

    public static final String FE_LINE_CURR_CV = "feLineCurrCV";

    public static final String FE_PATH_CURR_SES = "fePathCurrSES";

    public static final String FE_PATH_CURR_ES = "fePathCurrES";

    public static final String FE_PATH_CURR_UAS = "fePathCurrUAS";

    public static final String FE_PATH_CURR_CV = "fePathCurrCV";

    /**
     * The interval keys follow the current-period layout with Interv in place of Curr, and keep
     * the same SEFS and UAS split between section and the other layers.
     */
    public static final String SECTION_INTERV_SES = "sectionIntervSES";

    public static final String SECTION_INTERV_ES = "sectionIntervES";

    public static final String SECTION_INTERV_SEFS = "sectionIntervSEFS";

    public static final String SECTION_INTERV_CV = "sectionIntervCV";

    public static final String LINE_INTERV_SES = "lineIntervSES";

    public static final String LINE_INTERV_ES = "lineIntervES";

    public static final String LINE_INTERV_UAS = "lineIntervUAS";

    public static final String LINE_INTERV_CV = "lineIntervCV";

    public static final String PATH_INTERV_SES = "pathIntervSES";

    public static final String PATH_INTERV_ES = "pathIntervES";

    public static final String PATH_INTERV_UAS = "pathIntervUAS";

    public static final String PATH_INTERV_CV = "pathIntervCV";

    public static final String FE_LINE_INTERV_SES = "feLineIntervSES";

    public static final String FE_LINE_INTERV_ES = "feLineIntervES";

    public static final String FE_LINE_INTERV_UAS = "feLineIntervUAS";

    public static final String FE_LINE_INTERV_CV = "feLineIntervCV";

    public static final String FE_PATH_INTERV_SES = "fePathIntervSES";

    public static final String FE_PATH_INTERV_ES = "fePathIntervES";

    public static final String FE_PATH_INTERV_UAS = "fePathIntervUAS";

    public static final String FE_PATH_INTERV_CV = "fePathIntervCV";

    /**
     * Validity keys exist for line, path and both fe layers but not for section, whereas the
     * interval-number keys below cover all five groups, section included.
     */
    public static final String LINE_INTERV_VALID = "lineIntervValid";

    public static final String PATH_INTERV_VALID = "pathIntervValid";

    public static final String FE_LINE_INTERV_VALID = "feLineIntervValid";

    public static final String FE_PATH_INTERVVALID = "fePathIntervvalid";

    public static final String SECTION_INTERV_NUM = "sectionIntervNum";

    public static final String LINE_INTERV_NUM = "lineIntervNum";

    public static final String PATH_INTERV_NUM = "pathIntervNum";

    public static final String FE_LINE_INTERV_NUM = "feLineIntervNum";

    public static final String FE_PATH_INTERV_NUM = "fePathIntervNum";

    /**
     * The remaining count keys have no section, line or path part and no current or interval part
     * in their names.
     */
    public static final String TX_CELL_COUNT = "txCellCount";

    public static final String RX_CELL_COUNT = "rxCellCount";

    public static final String LOCD_COUNT = "locdCount";

    public static final String HEC_CORRECTED_COUNT = "hecCorrectedCount";

    public static final String HEC_UNCORRECTED_COUNT = "hecUncorrectedCount";

    public static final String OOF_COUNT = "oofCount";

    public static final String FIFO_OVERFLOW_COUNT = "fifoOverflowCount";

}
