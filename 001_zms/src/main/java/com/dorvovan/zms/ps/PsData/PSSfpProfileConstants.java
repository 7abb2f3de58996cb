/*
 * Attribute names for an SFP profile held as string constants, with a comment beside each showing
 * its value from the sample listing above. Nothing is computed here. The string, not the
 * constant's name, is the attribute name, and several constant names carry extra words such as
 * FIBER that the strings lack.
 */
package com.dorvovan.zms.ps.PsData;

/*
*
(*, *, 1.E) :: vendorName : SUMIT,
(*, *, 1.E) :: vendorOui : 8f-29-30,
(*, *, 1.E) :: partNumber : 12345678-9876       ,
(*, *, 1.E) :: revisionLevel : 141516-V6787     ,
(*, *, 1.E) :: serialNumber : AC190308          ,
(*, *, 1.E) :: dateCode : 20050725,00
(*, *, 1.E) :: complianceCode : 2
(*, *, 1.E) :: connectorType : 2
(*, *, 1.E) :: transcieverType : 2 1 0 1 0 1 0 1
(*, *, 1.E) :: extendedIdentifier : 2
(*, *, 1.E) :: encodedAlgorithm : 1
(*, *, 1.E) :: channelLinkLength : 3 2 1 3 1
(*, *, 1.E) :: channelTxTechnology : 2 1 0 1 0 0 0 1 0 0
(*, *, 1.E) :: channelTxMedia : 8 0 1 0 0 8
(*, *, 1.E) :: channelSpeed : 80
(*, *, 1.E) :: nineTo125mmLenghKm : 65535
(*, *, 1.E) :: nineTo125mmLengh100m : 255
(*, *, 1.E) :: fiftyTo125mmLengh10m : 0
(*, *, 1.E) :: sixtyTwoDot5To125mmLengh10m : 0
(*, *, 1.E) :: nominalBitRate : 90
(*, *, 1.E) :: upperBitRateMarginPercentage : 75
(*, *, 1.E) :: lowerBitRateMarginPercentage : 80
(*, *, 1.E) :: copperLinkLength : 0
(*, *, 1.E) :: sfpPresent : 0

*/
public class PSSfpProfileConstants {

    /**
     * In the sample listing, the part, revision and serial values end in runs of spaces before the
     * comma.
     */
    public final static String VENDOR_NAME           = "vendorName";          //SUMIT
    public final static String VENDOR_OUI            = "vendorOui";           // 8f-29-30
    public final static String PART_NUMBER           = "partNumber";          // 12345678-9876
    public final static String REVISION_LEVEL        = "revisionLevel";       // 141516-V6787
    public final static String SERIAL_NUMBER         = "serialNumber";        // AC190308
    public final static String DATE_CODE             = "dateCode";            // 20050725,00
    public final static String COMPLIANCE_CODE       = "complianceCode";      // 2
    public final static String CONNECTOR_TYPE        = "connectorType";       // 2
    /**
     * The key string is spelled transcieverType, as in the sample listing, while the constant
     * keeps its own spelling.
     */
    public final static String TRANSCIEVAR_TYPE      = "transcieverType";     // 2 1 0 1 0 1 0 1
    public final static String EXTENDED_IDENTIFIER   = "extendedIdentifier";  // 2
    public final static String ENCODED_ALGORITHM     = "encodedAlgorithm";    // 1
    /**
     * This value and the next two are space-separated lists of numbers in the sample, not single
     * numbers, so they cannot be read as one integer.
     */
    public final static String FIBER_CHANNEL_LINK_LENGTH      = "channelLinkLength";         // 3 2 1 3 1
    public final static String FIBER_CHANNEL_TX_TECHNOLOGY    = "channelTxTechnology";       // 2 1 0 1 0 0 0 1 0 0
    public final static String FIBER_CHANNEL_TX_MEDIA         = "channelTxMedia";            // 8 0 1 0 0 8
    public final static String FIBER_CHANNEL_SPEED            = "channelSpeed";       //  80
    /**
     * The four length strings spell the word Lengh and differ by their unit suffix: Km, 100m and
     * 10m.
     */
    public final static String NINE_TO_125MM_FIBER_LINK_LENGTH_KM       = "nineTo125mmLenghKm"; //  65535
    public final static String NINE_TO_125MM_FIBER_LINK_LENGTH_100M     = "nineTo125mmLengh100m"; // 255
    public final static String FIFTY_TO_125MM_FIBER_LINK_LENGTH_10M     = "fiftyTo125mmLengh10m"; //  0
    public final static String SIXTY_TWO_DOT_5_TO_125MM_FIBER_LINK_LENGTH_10M = "sixtyTwoDot5To125mmLengh10m"; //  0
    public final static String NOMINAL_BIT_RATE                 = "nominalBitRate"; //   90
    public final static String UPPER_BIT_RATE_MARGIN_PERCENTAGE = "upperBitRateMarginPercentage";  //  75
    public final static String LOWER_BIT_RATE_MARGIN_PERCENTAGE = "lowerBitRateMarginPercentage";  //  80
    public final static String COPPER_LINK_LENGTH      = "copperLinkLength"; //   0
    public final static String SFP_PRESENT             = "sfpPresent";  //  0

}
