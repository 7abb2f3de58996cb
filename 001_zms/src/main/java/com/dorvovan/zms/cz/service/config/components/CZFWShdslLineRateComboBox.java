/*
 * Builds the drop-down of SHDSL line rates for a card, as a CZFWComboBox filled from a table of
 * Integer keys to localized rate labels. The static getItems chooses which of two rate sets go
 * into the table, using the card type and the template flag, and getString resolves each label
 * through CZRResBundle. A card whose type is exactly "Gshdsl4Wire24Port_Card" gets only the second
 * set. Any other card type, including null, gets only the first set, and a template gets both sets
 * whatever the card type.
 */
package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.resources.CZRResBundle;

/**
 * Each entry pairs an Integer key with a display label; the keys, not the labels, tell entries
 * apart, so two entries may show the same text.
 */
public class CZFWShdslLineRateComboBox extends CZFWComboBox
{
    /**
     * cardType selects the rate set and may be null; when isTemplate is true both sets are added
     * whatever cardType holds.
     */
    public CZFWShdslLineRateComboBox(String cardType, boolean isTemplate)
    {
        // The items must exist before the superclass constructor runs, which is why they come from
        // a static method: Java allows no instance call before super returns.
        super(CZFWShdslLineRateComboBox.getItems(cardType, isTemplate));
        // Asks for at most ten visible rows in the open list; with 34, 76 or 110 entries the rest
        // are reached by scrolling.
        this.setMaximumRowCount(10);
    }

    /**
     * Returns a new table on every call, so each combo box owns its own items. By case: a
     * non-4-wire card that is not a template gets keys 1 to 76 (76 entries), a 4-wire card that is
     * not a template gets keys 77 to 110 (34 entries), and a template gets all 110.
     */
    private static CZFWHashtable getItems(String cardType, boolean isTemplate)
    {
        CZFWHashtable types = new CZFWHashtable();
        // The null check comes first so a null cardType counts as a non-4-wire card instead of
        // throwing; the match is exact and case-sensitive, so any other spelling also falls into
        // the first set.
        boolean is4WireCard = (cardType != null && cardType.equals("Gshdsl4Wire24Port_Card"));
        // Runs for every non-4-wire card, and for templates even when the card is the 4-wire type.
        if (!is4WireCard || isTemplate)
        {
            types.put(new Integer(1), CZFWShdslLineRateComboBox.getString("72Kbps"));
            types.put(new Integer(2), CZFWShdslLineRateComboBox.getString("80Kbps"));
            types.put(new Integer(3), CZFWShdslLineRateComboBox.getString("136Kbps"));
            types.put(new Integer(4), CZFWShdslLineRateComboBox.getString("144Kbps"));
            // Keys 1 to 73 rise with the rate, but keys 74, 75 and 76 are placed between them by
            // rate value, so key order and label order differ: 74 (192Kbps) sits after 4 (144Kbps)
            // and before 5 (200Kbps).
            types.put(new Integer(74), CZFWShdslLineRateComboBox.getString("192Kbps"));
            types.put(new Integer(5), CZFWShdslLineRateComboBox.getString("200Kbps"));
            types.put(new Integer(6), CZFWShdslLineRateComboBox.getString("208Kbps"));
            types.put(new Integer(7), CZFWShdslLineRateComboBox.getString("264Kbps"));
            types.put(new Integer(8), CZFWShdslLineRateComboBox.getString("272Kbps"));
            types.put(new Integer(9), CZFWShdslLineRateComboBox.getString("328Kbps"));
            types.put(new Integer(10), CZFWShdslLineRateComboBox.getString("336Kbps"));
            // Key 75, labelled 384Kbps, belongs to this set; the second set has its own 384Kbps
            // entry under key 77, so a template shows both with the same label and only the key
            // separates them.
            types.put(new Integer(75), CZFWShdslLineRateComboBox.getString("384Kbps"));
            types.put(new Integer(11), CZFWShdslLineRateComboBox.getString("392Kbps"));
            types.put(new Integer(12), CZFWShdslLineRateComboBox.getString("400Kbps"));
            types.put(new Integer(76), CZFWShdslLineRateComboBox.getString("416Kbps"));
            types.put(new Integer(13), CZFWShdslLineRateComboBox.getString("456Kbps"));
            types.put(new Integer(14), CZFWShdslLineRateComboBox.getString("464Kbps"));
            types.put(new Integer(15), CZFWShdslLineRateComboBox.getString("520Kbps"));
            types.put(new Integer(16), CZFWShdslLineRateComboBox.getString("528Kbps"));
            types.put(new Integer(17), CZFWShdslLineRateComboBox.getString("584Kbps"));
            types.put(new Integer(18), CZFWShdslLineRateComboBox.getString("592Kbps"));
            types.put(new Integer(19), CZFWShdslLineRateComboBox.getString("648Kbps"));
            types.put(new Integer(20), CZFWShdslLineRateComboBox.getString("656Kbps"));
            types.put(new Integer(21), CZFWShdslLineRateComboBox.getString("712Kbps"));
            types.put(new Integer(22), CZFWShdslLineRateComboBox.getString("720Kbps"));
            types.put(new Integer(23), CZFWShdslLineRateComboBox.getString("776Kbps"));
            types.put(new Integer(24), CZFWShdslLineRateComboBox.getString("784Kbps"));
            types.put(new Integer(25), CZFWShdslLineRateComboBox.getString("840Kbps"));
            types.put(new Integer(26), CZFWShdslLineRateComboBox.getString("848Kbps"));
            types.put(new Integer(27), CZFWShdslLineRateComboBox.getString("904Kbps"));
            types.put(new Integer(28), CZFWShdslLineRateComboBox.getString("912Kbps"));
            types.put(new Integer(29), CZFWShdslLineRateComboBox.getString("968Kbps"));
            types.put(new Integer(30), CZFWShdslLineRateComboBox.getString("976Kbps"));
            types.put(new Integer(31), CZFWShdslLineRateComboBox.getString("1032Kbps"));
            types.put(new Integer(32), CZFWShdslLineRateComboBox.getString("1040Kbps"));
            types.put(new Integer(33), CZFWShdslLineRateComboBox.getString("1096Kbps"));
            types.put(new Integer(34), CZFWShdslLineRateComboBox.getString("1104Kbps"));
            types.put(new Integer(35), CZFWShdslLineRateComboBox.getString("1160Kbps"));
            types.put(new Integer(36), CZFWShdslLineRateComboBox.getString("1168Kbps"));
            types.put(new Integer(37), CZFWShdslLineRateComboBox.getString("1224Kbps"));
            types.put(new Integer(38), CZFWShdslLineRateComboBox.getString("1232Kbps"));
            types.put(new Integer(39), CZFWShdslLineRateComboBox.getString("1288Kbps"));
            types.put(new Integer(40), CZFWShdslLineRateComboBox.getString("1296Kbps"));
            types.put(new Integer(41), CZFWShdslLineRateComboBox.getString("1352Kbps"));
            types.put(new Integer(42), CZFWShdslLineRateComboBox.getString("1360Kbps"));
            types.put(new Integer(43), CZFWShdslLineRateComboBox.getString("1416Kbps"));
            types.put(new Integer(44), CZFWShdslLineRateComboBox.getString("1424Kbps"));
            types.put(new Integer(45), CZFWShdslLineRateComboBox.getString("1480Kbps"));
            types.put(new Integer(46), CZFWShdslLineRateComboBox.getString("1488Kbps"));
            types.put(new Integer(47), CZFWShdslLineRateComboBox.getString("1544Kbps"));
            types.put(new Integer(48), CZFWShdslLineRateComboBox.getString("1552Kbps"));
            types.put(new Integer(49), CZFWShdslLineRateComboBox.getString("1608Kbps"));
            types.put(new Integer(50), CZFWShdslLineRateComboBox.getString("1616Kbps"));
            types.put(new Integer(51), CZFWShdslLineRateComboBox.getString("1672Kbps"));
            types.put(new Integer(52), CZFWShdslLineRateComboBox.getString("1680Kbps"));
            types.put(new Integer(53), CZFWShdslLineRateComboBox.getString("1736Kbps"));
            types.put(new Integer(54), CZFWShdslLineRateComboBox.getString("1744Kbps"));
            types.put(new Integer(55), CZFWShdslLineRateComboBox.getString("1800Kbps"));
            types.put(new Integer(56), CZFWShdslLineRateComboBox.getString("1808Kbps"));
            types.put(new Integer(57), CZFWShdslLineRateComboBox.getString("1864Kbps"));
            types.put(new Integer(58), CZFWShdslLineRateComboBox.getString("1872Kbps"));
            types.put(new Integer(59), CZFWShdslLineRateComboBox.getString("1928Kbps"));
            types.put(new Integer(60), CZFWShdslLineRateComboBox.getString("1936Kbps"));
            types.put(new Integer(61), CZFWShdslLineRateComboBox.getString("1992Kbps"));
            types.put(new Integer(62), CZFWShdslLineRateComboBox.getString("2000Kbps"));
            types.put(new Integer(63), CZFWShdslLineRateComboBox.getString("2056Kbps"));
            types.put(new Integer(64), CZFWShdslLineRateComboBox.getString("2064Kbps"));
            types.put(new Integer(65), CZFWShdslLineRateComboBox.getString("2120Kbps"));
            types.put(new Integer(66), CZFWShdslLineRateComboBox.getString("2128Kbps"));
            types.put(new Integer(67), CZFWShdslLineRateComboBox.getString("2184Kbps"));
            types.put(new Integer(68), CZFWShdslLineRateComboBox.getString("2192Kbps"));
            types.put(new Integer(69), CZFWShdslLineRateComboBox.getString("2248Kbps"));
            types.put(new Integer(70), CZFWShdslLineRateComboBox.getString("2256Kbps"));
            types.put(new Integer(71), CZFWShdslLineRateComboBox.getString("2312Kbps"));
            types.put(new Integer(72), CZFWShdslLineRateComboBox.getString("2320Kbps"));
            // Key 73 (2368Kbps) is the top of this set; its step up from 2320Kbps is 48, unlike
            // the usual alternating steps of 8 and 56.
            types.put(new Integer(73), CZFWShdslLineRateComboBox.getString("2368Kbps"));
        }

        // This is not an else: for a template both conditions hold, so both blocks add into the
        // same table, and because the key ranges 1 to 76 and 77 to 110 do not overlap, no put
        // replaces an earlier entry.
        if (is4WireCard || isTemplate)
        {
            // The second set rises in even 128Kbps steps: key k carries (k minus 74) times 128
            // Kbps, so key 77 gives 3 times 128 = 384Kbps, key 80 gives 768Kbps, and key 110 gives
            // 4608Kbps.
            types.put(new Integer(77), CZFWShdslLineRateComboBox.getString("384Kbps"));
            types.put(new Integer(78), CZFWShdslLineRateComboBox.getString("512Kbps"));
            types.put(new Integer(79), CZFWShdslLineRateComboBox.getString("640Kbps"));
            types.put(new Integer(80), CZFWShdslLineRateComboBox.getString("768Kbps"));
            types.put(new Integer(81), CZFWShdslLineRateComboBox.getString("896Kbps"));
            types.put(new Integer(82), CZFWShdslLineRateComboBox.getString("1024Kbps"));
            types.put(new Integer(83), CZFWShdslLineRateComboBox.getString("1152Kbps"));
            types.put(new Integer(84), CZFWShdslLineRateComboBox.getString("1280Kbps"));
            types.put(new Integer(85), CZFWShdslLineRateComboBox.getString("1408Kbps"));
            types.put(new Integer(86), CZFWShdslLineRateComboBox.getString("1536Kbps"));
            types.put(new Integer(87), CZFWShdslLineRateComboBox.getString("1664Kbps"));
            types.put(new Integer(88), CZFWShdslLineRateComboBox.getString("1792Kbps"));
            types.put(new Integer(89), CZFWShdslLineRateComboBox.getString("1920Kbps"));
            types.put(new Integer(90), CZFWShdslLineRateComboBox.getString("2048Kbps"));
            types.put(new Integer(91), CZFWShdslLineRateComboBox.getString("2176Kbps"));
            types.put(new Integer(92), CZFWShdslLineRateComboBox.getString("2304Kbps"));
            types.put(new Integer(93), CZFWShdslLineRateComboBox.getString("2432Kbps"));
            types.put(new Integer(94), CZFWShdslLineRateComboBox.getString("2560Kbps"));
            types.put(new Integer(95), CZFWShdslLineRateComboBox.getString("2688Kbps"));
            types.put(new Integer(96), CZFWShdslLineRateComboBox.getString("2816Kbps"));
            types.put(new Integer(97), CZFWShdslLineRateComboBox.getString("2944Kbps"));
            types.put(new Integer(98), CZFWShdslLineRateComboBox.getString("3072Kbps"));
            types.put(new Integer(99), CZFWShdslLineRateComboBox.getString("3200Kbps"));
            types.put(new Integer(100), CZFWShdslLineRateComboBox.getString("3328Kbps"));
            types.put(new Integer(101), CZFWShdslLineRateComboBox.getString("3456Kbps"));
            types.put(new Integer(102), CZFWShdslLineRateComboBox.getString("3584Kbps"));
            types.put(new Integer(103), CZFWShdslLineRateComboBox.getString("3712Kbps"));
            types.put(new Integer(104), CZFWShdslLineRateComboBox.getString("3840Kbps"));
            types.put(new Integer(105), CZFWShdslLineRateComboBox.getString("3968Kbps"));
            types.put(new Integer(106), CZFWShdslLineRateComboBox.getString("4096Kbps"));
            types.put(new Integer(107), CZFWShdslLineRateComboBox.getString("4224Kbps"));
            types.put(new Integer(108), CZFWShdslLineRateComboBox.getString("4352Kbps"));
            types.put(new Integer(109), CZFWShdslLineRateComboBox.getString("4480Kbps"));
            types.put(new Integer(110), CZFWShdslLineRateComboBox.getString("4608Kbps"));
        }
        // The table is never empty, because is4WireCard and its negation cannot both be false, so
        // at least one block always runs.
        return types;
    }

    /**
     * Resolves a label key against the components bundle under the service config package prefix;
     * the rate strings above are bundle keys, and the text shown is what the bundle returns for
     * them.
     */
    private static String getString(String key)
    {
        return CZRResBundle.getString(
          "com.dorvovan.zms.cz.service.config.",
          "properties.components",
          key);
    }
}
