/*
 * Offers a combo box of SDSL line rates from 144 to 2320 Kbps. Each rate is shown as a localized
 * string and keyed by an integer code. The items come from a CZFWHashtable built in a static
 * method, because the table must exist before the superclass constructor runs.
 */
package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.resources.CZRResBundle;

public class CZFWSdslLineRateComboBox extends CZFWComboBox {

	public CZFWSdslLineRateComboBox() {
		// getItems has to be static, because Java allows no instance method calls in the arguments
		// of super(...).
		super(getItems());
		setMaximumRowCount(10);
	}
	/**
	 * Looks up a label in the "properties.components" bundle under the config package prefix. The
	 * key is the rate text itself, such as "144Kbps", so a new rate also needs its key in that
	 * bundle.
	 */
	private static String getString(String key) {
		return CZRResBundle.getString("com.dorvovan.zms.cz.service.config.","properties.components", key);
	}
	/**
	 * Builds the code-to-label table of 82 entries, each with a distinct key. Codes 1 to 24 except
	 * 15 and 21 are used, and so are all codes from 25 to 84, so a new rate needs a code not yet
	 * taken.
	 */
	private static CZFWHashtable getItems() {
		CZFWHashtable types = new CZFWHashtable();
	
		// Entries are written in ascending rate order but their codes are not: 176Kbps takes 25,
		// while its neighbours 160Kbps and 192Kbps take 2 and 3.
		types.put(new Integer(1), getString("144Kbps"));
		types.put(new Integer(2), getString("160Kbps"));
		types.put(new Integer(25), getString("176Kbps"));
		types.put(new Integer(3), getString("192Kbps"));
		types.put(new Integer(4), getString("208Kbps"));
		types.put(new Integer(5), getString("224Kbps"));
		types.put(new Integer(26), getString("240Kbps"));
		types.put(new Integer(6), getString("256Kbps"));
		types.put(new Integer(7), getString("272Kbps"));
		types.put(new Integer(27), getString("288Kbps"));
		types.put(new Integer(28), getString("304Kbps"));
		types.put(new Integer(8), getString("320Kbps"));
		types.put(new Integer(29), getString("336Kbps"));
		types.put(new Integer(30), getString("352Kbps"));
		types.put(new Integer(9), getString("368Kbps"));
		types.put(new Integer(10), getString("384Kbps"));
		types.put(new Integer(11), getString("400Kbps"));
		types.put(new Integer(12), getString("416Kbps"));
		types.put(new Integer(31), getString("432Kbps"));
		types.put(new Integer(32), getString("464Kbps"));
		types.put(new Integer(33), getString("496Kbps"));
		types.put(new Integer(13), getString("528Kbps"));
		types.put(new Integer(34), getString("560Kbps"));
		types.put(new Integer(35), getString("592Kbps"));
		types.put(new Integer(36), getString("624Kbps"));
		types.put(new Integer(37), getString("656Kbps"));
		types.put(new Integer(38), getString("688Kbps"));
		types.put(new Integer(39), getString("720Kbps"));
		types.put(new Integer(40), getString("752Kbps"));
		// Rates mostly rise in 16 Kbps steps with some wider gaps. For example, 752Kbps (40) is
		// followed by 768Kbps (14), then 784Kbps (16), and code 15 is skipped.
		types.put(new Integer(14), getString("768Kbps"));
		types.put(new Integer(16), getString("784Kbps"));
		types.put(new Integer(41), getString("816Kbps"));
		types.put(new Integer(42), getString("848Kbps"));
		types.put(new Integer(43), getString("880Kbps"));
		types.put(new Integer(44), getString("912Kbps"));
		types.put(new Integer(45), getString("944Kbps"));
		types.put(new Integer(46), getString("976Kbps"));
		types.put(new Integer(47), getString("1008Kbps"));
		types.put(new Integer(17), getString("1040Kbps"));
		types.put(new Integer(48), getString("1072Kbps"));
		types.put(new Integer(49), getString("1104Kbps"));
		types.put(new Integer(50), getString("1136Kbps"));
		types.put(new Integer(18), getString("1152Kbps"));
		types.put(new Integer(19), getString("1168Kbps"));
		types.put(new Integer(51), getString("1200Kbps"));
		types.put(new Integer(52), getString("1232Kbps"));
		types.put(new Integer(53), getString("1264Kbps"));
		types.put(new Integer(54), getString("1296Kbps"));
		types.put(new Integer(55), getString("1328Kbps"));
		types.put(new Integer(56), getString("1360Kbps"));
		types.put(new Integer(57), getString("1392Kbps"));
		types.put(new Integer(58), getString("1424Kbps"));
		types.put(new Integer(59), getString("1456Kbps"));
		types.put(new Integer(60), getString("1488Kbps"));
		types.put(new Integer(61), getString("1520Kbps"));
		// 1536Kbps takes code 20 and 1552Kbps takes code 22; code 21 is never used.
		types.put(new Integer(20), getString("1536Kbps"));
		types.put(new Integer(22), getString("1552Kbps"));
		types.put(new Integer(23), getString("1568Kbps"));
		types.put(new Integer(62), getString("1584Kbps"));
		types.put(new Integer(63), getString("1616Kbps"));
		types.put(new Integer(64), getString("1648Kbps"));
		types.put(new Integer(65), getString("1680Kbps"));
		types.put(new Integer(66), getString("1712Kbps"));
		types.put(new Integer(67), getString("1744Kbps"));
		types.put(new Integer(68), getString("1776Kbps"));
		types.put(new Integer(69), getString("1808Kbps"));
		types.put(new Integer(70), getString("1840Kbps"));
		types.put(new Integer(71), getString("1872Kbps"));
		types.put(new Integer(72), getString("1904Kbps"));
		types.put(new Integer(73), getString("1936Kbps"));
		types.put(new Integer(74), getString("1968Kbps"));
		types.put(new Integer(75), getString("2000Kbps"));
		types.put(new Integer(76), getString("2032Kbps"));
		types.put(new Integer(77), getString("2064Kbps"));
		types.put(new Integer(78), getString("2096Kbps"));
		types.put(new Integer(79), getString("2128Kbps"));
		types.put(new Integer(80), getString("2160Kbps"));
		types.put(new Integer(81), getString("2192Kbps"));
		types.put(new Integer(82), getString("2224Kbps"));
		types.put(new Integer(83), getString("2256Kbps"));
		types.put(new Integer(84), getString("2288Kbps"));
		// The highest rate, 2320Kbps, carries code 24, which is lower than the 60 codes from 25 to
		// 84 listed before it.
		types.put(new Integer(24), getString("2320Kbps"));
		
		return types;
	}
	
}
