/*
 * Gathers the string keys under which ADSL line, channel, Selt, Delt and Phyr values are named.
 * They are public static final String fields, with no methods or state. Callers use a field
 * instead of retyping its camelCase literal, so a changed value becomes the new key for every such
 * caller. Keys come in parallel families under the atuc and atur prefixes. Most counters recur
 * with the qualifiers Curr15Min, Curr1Day, Prev1Day and Interv beside a bare form. The values are
 * constant expressions, so they are copied into the classes that use them when those classes are
 * built, and those classes must be rebuilt after a value changes.
 */
package com.dorvovan.zms.ps.PsData;

/**
 * Attribute names for ADSL physical line and channel performance data.
 */
public class PSAdslPhysicalConstants
{
	/**
	 * Channel keys for the atuc side start here. Each value begins with atucChan, which keeps it
	 * apart from the line-level keys further down that begin with atuc alone, such as atucEss.
	 */
	public static final String ATUC_CHAN_CORRECTED_BLKS                 = "atucChanCorrectedBlks";
	/**
	 * The name and the value differ here: the key spells out Background where the field name
	 * shortens it to BG. A text search for BG among key strings will not find it.
	 */
	public static final String ATUC_CHAN_BG_ERR_BLKS                    = "atucChanBackgroundErrBlks";
	/**
	 * The Curr15Min group spans six keys and is matched by a Curr1Day group with the same six
	 * suffixes. For example, atucChanCurr15MinRxBlks pairs with atucChanCurr1DayRxBlks, and
	 * TimeElapsed sits among the block counts in both groups.
	 */
	public static final String ATUC_CHAN_CURR_15_MIN_CORRECTED_BLKS     = "atucChanCurr15MinCorrectedBlks";
	public static final String ATUC_CHAN_CURR_15_MIN_ERROR_BLKS         = "atucChanCurr15MinErrorBlks";
	public static final String ATUC_CHAN_CURR_15_MIN_RX_BLKS            = "atucChanCurr15MinRxBlks";
	public static final String ATUC_CHAN_CURR_15_MIN_TIME_ELAPSED       = "atucChanCurr15MinTimeElapsed";
	public static final String ATUC_CHAN_CURR_15_MIN_TX_BLKS            = "atucChanCurr15MinTxBlks";
	public static final String ATUC_CHAN_CURR_15_MIN_UNCORRECT_BLKS     = "atucChanCurr15MinUncorrectBlks";
	public static final String ATUC_CHAN_CURR_1_DAY_CORRECTED_BLKS      = "atucChanCurr1DayCorrectedBlks";
	public static final String ATUC_CHAN_CURR_1_DAY_ERROR_BLKS          = "atucChanCurr1DayErrorBlks";
	public static final String ATUC_CHAN_CURR_1_DAY_RX_BLKS             = "atucChanCurr1DayRxBlks";
	public static final String ATUC_CHAN_CURR_1_DAY_TIME_ELAPSED        = "atucChanCurr1DayTimeElapsed";
	public static final String ATUC_CHAN_CURR_1_DAY_TX_BLKS             = "atucChanCurr1DayTxBlks";
	public static final String ATUC_CHAN_CURR_1_DAY_UNCORRECT_BLKS      = "atucChanCurr1DayUncorrectBlks";
	/**
	 * From here the keys carry no period qualifier. CrcBlockLength, CurrTxRate and InterleaveDelay
	 * are not block counts, unlike the keys on either side of them. The Curr in atucChanCurrTxRate
	 * is part of the name, not a Curr15Min or Curr1Day qualifier.
	 */
	public static final String ATUC_CHAN_CRC_BLOCK_LENGTH               = "atucChanCrcBlockLength";
	public static final String ATUC_CHAN_CURR_TX_RATE                   = "atucChanCurrTxRate";
	public static final String ATUC_CHAN_INTERLEAVE_DELAY               = "atucChanInterleaveDelay";
	/**
	 * FECCorrected comes in an Interleave form and a Fast form. In this list the two retrain keys
	 * sit between them, while the atur list below keeps the pair adjacent.
	 */
	public static final String ATUC_CHAN_FEC_CORRECTED_INTERLEAVE       = "atucChanFECCorrectedInterleave";
	/**
	 * The retrain keys are defined only for the atuc side in this class. There is no
	 * aturChanFastRetrains or aturChanFastRetrainFailures value.
	 */
	public static final String ATUC_CHAN_FAST_RETRAINS                  = "atucChanFastRetrains";
	public static final String ATUC_CHAN_FAST_RETRAIN_FAILURES          = "atucChanFastRetrainFailures";
	public static final String ATUC_CHAN_FEC_CORRECTED_FAST             = "atucChanFECCorrectedFast";
	/**
	 * The Interv group puts Interv where the other groups put a period qualifier, and it holds
	 * IntervNum and IntervValidData next to the block counts. ValidIntervals and InvalidIntervals
	 * carry no Interv prefix, and the atuc InvalidIntervals key is placed several entries further
	 * down.
	 */
	public static final String ATUC_CHAN_INTERV_CORRECTED_BLKS          = "atucChanIntervCorrectedBlks";
	public static final String ATUC_CHAN_INTERV_RX_BLKS                 = "atucChanIntervRxBlks";
	public static final String ATUC_CHAN_INTERV_TX_BLKS                 = "atucChanIntervTxBlks";
	public static final String ATUC_CHAN_INTERV_VALID_DATA              = "atucChanIntervValidData";
	public static final String ATUC_CHAN_INTERV_NUM                     = "atucChanIntervNum";
	public static final String ATUC_CHAN_INTERV_UNCORRECT_BLKS          = "atucChanIntervUncorrectBlks";
	public static final String ATUC_CHAN_VALID_INTERVALS                = "atucChanValidIntervals";
	/**
	 * NonSES has only one period-qualified form, Prev1DayNonSESBlks, and that value adds Blks to
	 * the end, which the bare atucChanNonSES does not.
	 */
	public static final String ATUC_CHAN_NON_SES                        = "atucChanNonSES";
	/**
	 * The atuc Prev1Day channel group has seven keys. The atur group below has five, with no
	 * Prev1DayCorrectedBlks or Prev1DayErrorBlks.
	 */
	public static final String ATUC_CHAN_PREV_1_DAY_MONI_SECS           = "atucChanPrev1DayMoniSecs";
	public static final String ATUC_CHAN_PREV_1_DAY_CORRECTED_BLKS      = "atucChanPrev1DayCorrectedBlks";
	public static final String ATUC_CHAN_PREV_1_DAY_ERROR_BLKS          = "atucChanPrev1DayErrorBlks";
	public static final String ATUC_CHAN_PREV_1_DAY_NON_SES_BLKS        = "atucChanPrev1DayNonSESBlks";
	public static final String ATUC_CHAN_PREV_1_DAY_RX_BLKS             = "atucChanPrev1DayRxBlks";
	public static final String ATUC_CHAN_PREV_1_DAY_TX_BLKS             = "atucChanPrev1DayTxBlks";
	public static final String ATUC_CHAN_PREV_1_DAY_UNCORRECT_BLKS      = "atucChanPrev1DayUncorrectBlks";
	public static final String ATUC_CHAN_PREV_TX_RATE                   = "atucChanPrevTxRate";
	public static final String ATUC_CHAN_RX_BLKS                        = "atucChanRxBlks";
	public static final String ATUC_CHAN_TX_BLKS                        = "atucChanTxBlks";
	public static final String ATUC_CHAN_UNCORRECT_BLKS                 = "atucChanUncorrectBlks";
	/**
	 * The bare total uses Err while the Curr and Prev keys above use Error. atucChanErrBlks and
	 * atucChanCurr15MinErrorBlks therefore differ in more than the qualifier, and each must be
	 * written exactly as given.
	 */
	public static final String ATUC_CHAN_ERR_BLKS                       = "atucChanErrBlks";
	public static final String ATUC_CHAN_INVALID_INTERVALS              = "atucChanInvalidIntervals";
	public static final String ATUC_CHAN_ERR_FAST                       = "atucChanErrFast";
	public static final String ATUC_CHAN_ERR_INTERLEAVE                 = "atucChanErrInterleave";
	/**
	 * Line-level atuc keys start here. Several values add a trailing s that the field name lacks:
	 * atucElapseds, atucFECs, atucSESs and atucUASs.
	 */
	public static final String ATUC_ELAPSED                             = "atucElapseds";
	public static final String ATUC_ESS                                 = "atucEss";
	public static final String ATUC_FEC                                 = "atucFECs";
	/**
	 * The FecsL keys insert Perf straight after the side prefix and before any period qualifier.
	 * This gives atucPerfCurr15MinFecsL rather than atucCurr15MinPerfFecsL, unlike the other line
	 * keys, which have no Perf.
	 */
	public static final String ATUC_FECSL                               = "atucPerfFecsL";
	public static final String ATUC_CURR_15_MIN_FECSL                   = "atucPerfCurr15MinFecsL";
	public static final String ATUC_CURR_1_DAY_FECSL                    = "atucPerfCurr1DayFecsL";
	public static final String ATUC_PREV_1_DAY_FECSL                    = "atucPerfPrev1DayFecsL";

	/**
	 * LossL follows the same Perf form, but it has no Curr or Prev variant in this class.
	 */
	public static final String ATUC_LOSSL                               = "atucPerfLossL";

	public static final String ATUC_HI_BER                              = "atucHiBER";
	public static final String ATUC_INITS                               = "atucInits";
	public static final String ATUC_LOFS                                = "atucLofs";
	public static final String ATUC_LOLS                                = "atucLols";
	public static final String ATUC_LOSS                                = "atucLoss";
	public static final String ATUC_LPRS                                = "atucLprs";
	public static final String ATUC_SES                                 = "atucSESs";
	public static final String ATUC_UAS                                 = "atucUASs";
	public static final String ATUC_INTERV_VALID_DATA                   = "atucIntervValidData";
	public static final String ATUC_PREV_1_DAY_MONI_SECS                = "atucPrev1DayMoniSecs";
	/**
	 * The Curr-qualified atuc line keys are not complete pairs. Curr15MinFECs and Curr15MinSESs
	 * have no Curr1Day partner here, while Ess, Lofs, Lols, Loss, Lprs and Inits each have both a
	 * 15Min and a 1Day key.
	 */
	public static final String ATUC_CURR_15_MIN_TIME_ELAPSED            = "atucCurr15MinTimeElapsed";
	public static final String ATUC_CURR_1_DAY_TIME_ELAPSED             = "atucCurr1DayTimeElapsed";
	public static final String ATUC_CURR_15_MIN_ESS                     = "atucCurr15MinEss";
	public static final String ATUC_CURR_1_DAY_ESS                      = "atucCurr1DayEss";
	public static final String ATUC_CURR_15_MIN_FEC                     = "atucCurr15MinFECs";
	public static final String ATUC_CURR_1_DAY_LOFS                     = "atucCurr1DayLofs";
	public static final String ATUC_CURR_15_MIN_LOLS                    = "atucCurr15MinLols";
	public static final String ATUC_CURR_1_DAY_LOLS                     = "atucCurr1DayLols";
	public static final String ATUC_CURR_15_MIN_LOFS                    = "atucCurr15MinLofs";
	public static final String ATUC_CURR_15_MIN_LOSS                    = "atucCurr15MinLoss";
	public static final String ATUC_CURR_1_DAY_LOSS                     = "atucCurr1DayLoss";
	public static final String ATUC_CURR_15_MIN_LPRS                    = "atucCurr15MinLprs";
	public static final String ATUC_CURR_1_DAY_LPRS                     = "atucCurr1DayLprs";
	public static final String ATUC_CURR_15_MIN_SES                     = "atucCurr15MinSESs";
	public static final String ATUC_CURR_15_MIN_INITS                   = "atucCurr15MinInits";
	public static final String ATUC_CURR_1_DAY_INITS                    = "atucCurr1DayInits";
	/**
	 * The name and the value differ: the key is atucPerfSuccessfulConnects, with a Perf infix and
	 * the word Successful. Its neighbour atucDisconnects is the plain form.
	 */
	public static final String ATUC_CONNECTS                            = "atucPerfSuccessfulConnects";
	public static final String ATUC_DISCONNECTS                         = "atucDisconnects";
	public static final String ATUC_PREV_1_DAY_ESS                      = "atucPrev1DayEss";
	public static final String ATUC_PREV_1_DAY_LOFS                     = "atucPrev1DayLofs";
	public static final String ATUC_PREV_1_DAY_LOLS                     = "atucPrev1DayLols";
	public static final String ATUC_PREV_1_DAY_LOSS                     = "atucPrev1DayLoss";
	public static final String ATUC_PREV_1_DAY_LPRS                     = "atucPrev1DayLprs";
	public static final String ATUC_PREV_1_DAY_INITS                    = "atucPrev1DayInits";
	/**
	 * The three Inv keys and the Curr keys that follow them are not period counters. Here Curr
	 * belongs to the name itself, as in atucCurrSnrMgn, rather than marking a 15Min or 1Day
	 * period.
	 */
	public static final String ATUC_INV_VENDOR_ID                       = "atucInvVendorID";
	public static final String ATUC_INV_SERIAL_NUMBER                   = "atucInvSerialNumber";
	public static final String ATUC_INV_VERSION_NUMBER                  = "atucInvVersionNumber";
	public static final String ATUC_CURR_ATTAINABLE_RATE                = "atucCurrAttainableRate";
	public static final String ATUC_CURR_OUTPUT_PWR                     = "atucCurrOutputPwr";
	public static final String ATUC_CURR_ATN                            = "atucCurrAtn";
	public static final String ATUC_CURR_SNR_MGN                        = "atucCurrSnrMgn";
	public static final String ATUC_CURR_STATUS                         = "atucCurrStatus";
	/**
	 * The atuc Interv line group includes Lols and Inits. The atur Interv group below has only
	 * Ess, Lofs, Loss, Lprs and Num.
	 */
	public static final String ATUC_INTERV_ESS                          = "atucIntervEss";
	public static final String ATUC_INTERV_LOFS                         = "atucIntervLofs";
	public static final String ATUC_INTERV_LOLS                         = "atucIntervLols";
	public static final String ATUC_INTERV_LOSS                         = "atucIntervLoss";
	public static final String ATUC_INTERV_LPRS                         = "atucIntervLprs";
	public static final String ATUC_INTERV_NUM                          = "atucIntervNum";
	public static final String ATUC_INTERV_INITS                        = "atucIntervInits";
	public static final String ATUC_VALID_INTERVALS                     = "atucValidIntervals";
	public static final String ATUC_INVALID_INTERVALS                   = "atucInvalidIntervals";
	/**
	 * The atur keys repeat the atuc pattern with the prefix swapped. Where both sides define a
	 * key, one can be found from the other by changing atuc to atur, for example atucChanRxBlks to
	 * aturChanRxBlks.
	 */
	public static final String ATUR_CHAN_CORRECTED_BLKS                 = "aturChanCorrectedBlks";
	public static final String ATUR_CHAN_BG_ERR_BLKS                    = "aturChanBackgroundErrBlks";
	public static final String ATUR_CHAN_CURR_15_MIN_CORRECTED_BLKS     = "aturChanCurr15MinCorrectedBlks";
	public static final String ATUR_CHAN_CURR_15_MIN_ERROR_BLKS         = "aturChanCurr15MinErrorBlks";
	public static final String ATUR_CHAN_CURR_15_MIN_RX_BLKS            = "aturChanCurr15MinRxBlks";
	public static final String ATUR_CHAN_CURR_15_MIN_TIME_ELAPSED       = "aturChanCurr15MinTimeElapsed";
	public static final String ATUR_CHAN_CURR_15_MIN_TX_BLKS            = "aturChanCurr15MinTxBlks";
	public static final String ATUR_CHAN_CURR_15_MIN_UNCORRECT_BLKS     = "aturChanCurr15MinUncorrectBlks";
	public static final String ATUR_CHAN_CURR_1_DAY_CORRECTED_BLKS      = "aturChanCurr1DayCorrectedBlks";
	public static final String ATUR_CHAN_CURR_1_DAY_ERROR_BLKS          = "aturChanCurr1DayErrorBlks";
	public static final String ATUR_CHAN_CURR_1_DAY_RX_BLKS             = "aturChanCurr1DayRxBlks";
	public static final String ATUR_CHAN_CURR_1_DAY_TIME_ELAPSED        = "aturChanCurr1DayTimeElapsed";
	public static final String ATUR_CHAN_CURR_1_DAY_TX_BLKS             = "aturChanCurr1DayTxBlks";
	public static final String ATUR_CHAN_CURR_1_DAY_UNCORRECT_BLKS      = "aturChanCurr1DayUncorrectBlks";
	public static final String ATUR_CHAN_CRC_BLOCK_LENGTH               = "aturChanCrcBlockLength";
	public static final String ATUR_CHAN_CURR_TX_RATE                   = "aturChanCurrTxRate";
	public static final String ATUR_CHAN_INTERLEAVE_DELAY               = "aturChanInterleaveDelay";
	/**
	 * Unlike the atuc list, the two FECCorrected keys are adjacent here, because this side defines
	 * no retrain keys.
	 */
	public static final String ATUR_CHAN_FEC_CORRECTED_INTERLEAVE       = "aturChanFECCorrectedInterleave";
	public static final String ATUR_CHAN_FEC_CORRECTED_FAST             = "aturChanFECCorrectedFast";
	public static final String ATUR_CHAN_INTERV_CORRECTED_BLKS          = "aturChanIntervCorrectedBlks";
	public static final String ATUR_CHAN_INTERV_RX_BLKS                 = "aturChanIntervRxBlks";
	public static final String ATUR_CHAN_INTERV_TX_BLKS                 = "aturChanIntervTxBlks";
	public static final String ATUR_CHAN_INTERV_VALID_DATA              = "aturChanIntervValidData";
	public static final String ATUR_CHAN_INTERV_NUM                     = "aturChanIntervNum";
	public static final String ATUR_CHAN_INTERV_UNCORRECT_BLKS          = "aturChanIntervUncorrectBlks";
	public static final String ATUR_CHAN_VALID_INTERVALS                = "aturChanValidIntervals";
	public static final String ATUR_CHAN_INVALID_INTERVALS              = "aturChanInvalidIntervals";
	public static final String ATUR_CHAN_NON_SES                        = "aturChanNonSES";
	public static final String ATUR_CHAN_PREV_1_DAY_MONI_SECS           = "aturChanPrev1DayMoniSecs";
	public static final String ATUR_CHAN_PREV_1_DAY_NON_SES_BLKS        = "aturChanPrev1DayNonSESBlks";
	public static final String ATUR_CHAN_PREV_1_DAY_RX_BLKS             = "aturChanPrev1DayRxBlks";
	public static final String ATUR_CHAN_PREV_1_DAY_TX_BLKS             = "aturChanPrev1DayTxBlks";
	public static final String ATUR_CHAN_PREV_1_DAY_UNCORRECT_BLKS      = "aturChanPrev1DayUncorrectBlks";
	public static final String ATUR_CHAN_PREV_TX_RATE                   = "aturChanPrevTxRate";
	public static final String ATUR_CHAN_RX_BLKS                        = "aturChanRxBlks";
	public static final String ATUR_CHAN_TX_BLKS                        = "aturChanTxBlks";
	public static final String ATUR_CHAN_UNCORRECT_BLKS                 = "aturChanUncorrectBlks";
	public static final String ATUR_CHAN_ERR_BLKS                       = "aturChanErrBlks";
	public static final String ATUR_CHAN_ERR_INTERLEAVE                 = "aturChanErrInterleave";
	public static final String ATUR_CHAN_ERR_FAST                       = "aturChanErrFast";
	/**
	 * Line-level atur keys start here. Compared with the atuc set, there are no Inits, Lols,
	 * connect or disconnect keys, and no Curr15MinFECs or Curr15MinSESs.
	 */
	public static final String ATUR_ELAPSED                             = "aturElapseds";
	public static final String ATUR_FEC                                 = "aturFECs";
	public static final String ATUR_FECSL                               = "aturPerfFecsL";
	public static final String ATUR_CURR_15_MIN_FECSL                   = "aturPerfCurr15MinFecsL";
	public static final String ATUR_CURR_1_DAY_FECSL                    = "aturPerfCurr1DayFecsL";
	public static final String ATUR_PREV_1_DAY_FECSL                    = "aturPerfPrev1DayFecsL";
	public static final String ATUR_LOSSL                               = "aturPerfLossL";
	public static final String ATUR_ESS                                 = "aturEss";
	public static final String ATUR_HI_BER                              = "aturHiBER";
	public static final String ATUR_LOFS                                = "aturLofs";
	public static final String ATUR_LOSS                                = "aturLoss";
	/**
	 * The field name does not follow the pattern of its value. The key is aturLprs, the bare
	 * member of the family that includes aturCurr15MinLprs, aturCurr1DayLprs, aturPrev1DayLprs and
	 * aturIntervLprs. No field named ATUR_LPRS exists, so this field is the one holding that key.
	 */
	public static final String DYING_GASP                               = "aturLprs";
	public static final String ATUR_SES                                 = "aturSESs";
	public static final String ATUR_UAS                                 = "aturUASs";
	public static final String ATUR_INTERV_VALID_DATA                   = "aturIntervValidData";
	public static final String ATUR_PREV_1_DAY_MONI_SECS                = "aturPrev1DayMoniSecs";
	public static final String ATUR_CURR_15_MIN_TIME_ELAPSED            = "aturCurr15MinTimeElapsed";
	public static final String ATUR_CURR_1_DAY_TIME_ELAPSED             = "aturCurr1DayTimeElapsed";
	public static final String ATUR_CURR_15_MIN_ESS                     = "aturCurr15MinEss";
	public static final String ATUR_CURR_1_DAY_ESS                      = "aturCurr1DayEss";
	public static final String ATUR_CURR_1_DAY_LOFS                     = "aturCurr1DayLofs";
	public static final String ATUR_CURR_15_MIN_LOFS                    = "aturCurr15MinLofs";
	public static final String ATUR_CURR_15_MIN_LOSS                    = "aturCurr15MinLoss";
	public static final String ATUR_CURR_1_DAY_LOSS                     = "aturCurr1DayLoss";
	public static final String ATUR_CURR_15_MIN_LPRS                    = "aturCurr15MinLprs";
	public static final String ATUR_CURR_1_DAY_LPRS                     = "aturCurr1DayLprs";
	public static final String ATUR_PREV_1_DAY_ESS                      = "aturPrev1DayEss";
	public static final String ATUR_PREV_1_DAY_LOFS                     = "aturPrev1DayLofs";
	public static final String ATUR_PREV_1_DAY_LOSS                     = "aturPrev1DayLoss";
	public static final String ATUR_PREV_1_DAY_LPRS                     = "aturPrev1DayLprs";
	public static final String ATUR_INV_VENDOR_ID                       = "aturInvVendorID";
	public static final String ATUR_INV_SERIAL_NUMBER                   = "aturInvSerialNumber";
	public static final String ATUR_INV_VERSION_NUMBER                  = "aturInvVersionNumber";
	public static final String ATUR_CURR_ATTAINABLE_RATE                = "aturCurrAttainableRate";
	public static final String ATUR_CURR_OUTPUT_PWR                     = "aturCurrOutputPwr";
	public static final String ATUR_CURR_ATN                            = "aturCurrAtn";
	public static final String ATUR_CURR_STATUS                         = "aturCurrStatus";
	public static final String ATUR_CURR_SNR_MGN                        = "aturCurrSnrMgn";
	public static final String ATUR_INTERV_ESS                          = "aturIntervEss";
	public static final String ATUR_INTERV_LOFS                         = "aturIntervLofs";
	public static final String ATUR_INTERV_LOSS                         = "aturIntervLoss";
	public static final String ATUR_INTERV_LPRS                         = "aturIntervLprs";
	public static final String ATUR_INTERV_NUM                          = "aturIntervNum";
	public static final String ATUR_VALID_INTERVALS                     = "aturValidIntervals";
	public static final String ATUR_INVALID_INTERVALS                   = "aturInvalidIntervals";
	/**
	 * These keys carry neither the atuc nor the atur prefix, so one key covers the whole line
	 * rather than one side.
	 */
	public static final String LINE_CODING                              = "lineCoding";
	public static final String LINE_TYPE                                = "lineType";
	public static final String LINE_ALARM_STATUS                        = "lineAlarmStatus";
	public static final String VENDOR_SPECIFIC_POINTER                  = "vendorSpecificPointer";
	/**
	 * The key is bypassRelayStatus, which shares only RelayStatus with the field name. Search by
	 * value when tracing where it is used.
	 */
	public static final String POTS_LBF_RELAY_STATUS                    = "bypassRelayStatus";
	/**
	 * The per-channel CD, CU and BE keys put Perf between Chan and the suffix, as in
	 * atucChanPerfCD. The other channel keys above have no Perf.
	 */
	public static final String ATUC_CHAN_CD                             = "atucChanPerfCD";
	public static final String ATUC_CHAN_CU                             = "atucChanPerfCU";
	public static final String ATUC_CHAN_BE                             = "atucChanPerfBE";
	public static final String ATUR_CHAN_CD                             = "aturChanPerfCD";
	public static final String ATUR_CHAN_CU                             = "aturChanPerfCU";
	public static final String ATUR_CHAN_BE                             = "aturChanPerfBE";
	/**
	 * ActualTxMode is defined only for the atuc side.
	 */
	public static final String ATUC_ACTUAL_TX_MODE                      = "atucActualTxMode";

	/**
	 * The Selt and Delt keys have no side prefix and start with selt or delt. Selt has six keys,
	 * including status and time left, which Delt lacks.
	 */
	public static final String SELT_STATUS                              = "seltStatus";
	public static final String SELT_TIME_LEFT                           = "seltTimeLeft";
	public static final String SELT_TIME_COMPLETED                      = "seltTimeCompleted";
	public static final String SELT_DEVICE                              = "seltDevice";
	public static final String SELT_BRIDGE_TAPS_SUPPORTED               = "seltBridgeTapsSupported";
	public static final String SELT_LNF_INBAND_NOISE                    = "seltLnfInbandNoise";

	/**
	 * Delt has a fail-reason key with no Selt counterpart. It shares only TimeCompleted and Device
	 * with the Selt group.
	 */
	public static final String DELT_FAIL_REASON                         = "deltFailReason";
	public static final String DELT_TIME_COMPLETED                      = "deltTimeCompleted";
	public static final String DELT_DEVICE                              = "deltDevice";

	/**
	 * In these values Corrected and Uncorrected become Co and Unco, and Codewords is one word,
	 * although the field names spell them out. For example, ATUC_PHYR_CORRECTED_RETRANS_CODE_WORDS
	 * holds atucPhyrCoRetransCodewords.
	 */
	public static final String ATUC_PHYR_RETRANS_CODE_WORDS             = "atucPhyrRetransCodewords";
	public static final String ATUC_PHYR_CORRECTED_RETRANS_CODE_WORDS   = "atucPhyrCoRetransCodewords";
	public static final String ATUC_PHYR_UNCORRECTED_RETRANS_CODE_WORDS = "atucPhyrUncoRetransCodewords";
	public static final String ATUR_PHYR_RETRANS_CODE_WORDS             = "aturPhyrRetransCodewords";
	public static final String ATUR_PHYR_CORRECTED_RETRANS_CODE_WORDS   = "aturPhyrCoRetransCodewords";
	public static final String ATUR_PHYR_UNCORRECTED_RETRANS_CODE_WORDS = "aturPhyrUncoRetransCodewords";

}
