/*
 * Maps firmware version strings to integer tags so that two versions can be ordered by comparing
 * plain ints. The constructor first registers ranges with the inherited add method, giving each
 * tag its starting version and the version that starts the next tag. It then fills tagMap with the
 * reverse mapping, from every starting version except VERSION_0_0 to its tag. Each comparison
 * method passes one version through the inherited classify and looks the other up in tagMap, then
 * compares the two ints. The public V_ constants hold the same numbers passed to add and tagMap.
 */
package com.dorvovan.zms.cz.framework.model.utils;

import com.dorvovan.zms.common.basics.ZMSDeviceVersions;
import com.dorvovan.zms.common.types.VersionString;
import com.dorvovan.zms.common.utils.VersionClassifier;

import java.util.HashMap;

/**
 * Keeps two views of one numbering: ranges held by the superclass through add, and tagMap for
 * exact starting versions. A new version needs a constant, an add call and a tagMap entry, all
 * with the same number.
 */
public class CZFWVersionClassifier extends VersionClassifier {

	/**
	 * Tags 0 to 45 rise by one per step in the 1.x line. The comparisons below use only the
	 * numeric order of tags, so any new tag must sit numerically between the tags of its
	 * neighbouring versions.
	 */
	public static final int V_1_2 = 0;
	public static final int V_1_3 = 1;
	public static final int V_1_4 = 2;
	public static final int V_1_5 = 3;
	public static final int V_1_6 = 4;
	public static final int V_1_7 = 5;
	public static final int V_1_8 = 6;
	public static final int V_1_9 = 7;
	public static final int V_1_9_1 = 8;
	public static final int V_1_10 = 9;
	public static final int V_1_11 = 10;
	public static final int V_1_11_0_110 = 11;
	public static final int V_1_11_0_118 = 12;
	public static final int V_1_11_0_122 = 13;
	public static final int V_1_11_2_210 = 14;
	public static final int V_1_11_2_215 = 15;
	public static final int V_1_11_2_221 = 16;
	public static final int V_1_11_4_209 = 17;
	public static final int V_1_12 = 18;
	public static final int V_1_12_0_104 = 19;
	public static final int V_1_12_1_100 = 20;
	public static final int V_1_12_1_108 = 21;
	public static final int V_1_12_1_110 = 22;
	public static final int V_1_12_3_108 = 23;
	public static final int V_1_13 = 24;
	public static final int V_1_13_1 = 25;
	public static final int V_1_13_2 = 26;
	public static final int V_1_13_2_302 = 27;
	public static final int V_1_13_2_307 = 28;
	public static final int V_1_13_2_310 = 29;
	public static final int V_1_13_3 = 30;
	public static final int V_1_14 = 31;
	public static final int V_1_14_1 = 32;
	public static final int V_1_14_2 = 33;
	public static final int V_1_15 = 34;
	public static final int V_1_15_1_319 = 35;
	public static final int V_1_16 = 36;
	public static final int V_1_16_1_310 = 37;
	public static final int V_1_16_2 = 38;
	public static final int V_1_16_2_33 = 39;
	public static final int V_1_16_2_113 = 40;
	public static final int V_1_16_3 = 41;
	public static final int V_1_16_3_120 = 42;
	public static final int V_1_16_4_101 = 43;
	public static final int V_1_16_4_106 = 44;
	public static final int V_1_16_4_300 = 45;
	
	/**
	 * Numbering jumps from 45 to 100 here, and later leaves gaps at 103 to 109, 118 to 119, 130 to
	 * 134 and 136 to 139. The gaps do no harm, since only relative order matters and no code does
	 * arithmetic on tags.
	 */
	public static final int V_2_0 = 100;
	public static final int V_2_0_118 = 101;
	public static final int V_2_0_120 = 102;
	
	public static final int V_2_1 = 110;
	public static final int V_2_1_104 = 111;
	public static final int V_2_1_214 = 112;
	public static final int V_2_1_3 = 113;
	public static final int V_2_1_3_100 = 114;
	public static final int V_2_1_3_101 = 115;
	public static final int V_2_1_3_205 = 116;
	public static final int V_2_1_4 = 117;
	
	public static final int V_2_2 = 120;
	public static final int V_2_2_1_005 = 121;
	public static final int V_2_2_1_138 = 122;
	public static final int V_2_2_1_143 = 123;
	public static final int V_2_2_1_200 = 124;
	public static final int V_2_2_1_203 = 125;
	public static final int V_2_2_1_204 = 126;
	public static final int V_2_2_1_305 = 127;
	public static final int V_2_2_1_310 = 128;
	public static final int V_2_2_1_312 = 129;
	
	/**
	 * The value 135 sits above every 2.2.1 build tag (up to 129) and below 2.3 (140), which fixes
	 * where this release sorts.
	 */
	public static final int V_RELEASE_2_2 = 135;
	
	public static final int V_2_3 = 140;
	public static final int V_2_3_1_001 = 141;
	
	/**
	 * Raw map from the starting VersionString of each range to its boxed Integer tag. It is filled
	 * only in the constructor and read only by getTagForVersion. Lookups go through
	 * VersionString's equals and hashCode.
	 */
	private final HashMap tagMap;

	/**
	 * Package-private, so only code in this package can build an instance. Both tables are
	 * complete once it returns, and nothing here changes them afterwards.
	 */
	CZFWVersionClassifier() {

		// Each call's end version is the next call's start version, down to VERSION_INFINITY, so
		// the registered ranges chain with no holes between them. Tag 0 starts at VERSION_0_0,
		// which is the only start version that gets no tagMap entry.
		add(0, ZMSDeviceVersions.VERSION_0_0, ZMSDeviceVersions.VERSION_1_3);
		add(1, ZMSDeviceVersions.VERSION_1_3, ZMSDeviceVersions.VERSION_1_4);
		add(2, ZMSDeviceVersions.VERSION_1_4, ZMSDeviceVersions.VERSION_1_5);
		add(3, ZMSDeviceVersions.VERSION_1_5, ZMSDeviceVersions.VERSION_1_6);
		add(4, ZMSDeviceVersions.VERSION_1_6, ZMSDeviceVersions.VERSION_1_7);
		add(5, ZMSDeviceVersions.VERSION_1_7, ZMSDeviceVersions.VERSION_1_8);
		add(6, ZMSDeviceVersions.VERSION_1_8, ZMSDeviceVersions.VERSION_1_9);
		add(7, ZMSDeviceVersions.VERSION_1_9, ZMSDeviceVersions.VERSION_1_9_1);
		add(8, ZMSDeviceVersions.VERSION_1_9_1, ZMSDeviceVersions.VERSION_1_10);
		add(9, ZMSDeviceVersions.VERSION_1_10, ZMSDeviceVersions.VERSION_1_11);
		add(10, ZMSDeviceVersions.VERSION_1_11, ZMSDeviceVersions.VERSION_1_11_0_110);
		add(11, ZMSDeviceVersions.VERSION_1_11_0_110, ZMSDeviceVersions.VERSION_1_11_0_118);
		add(12, ZMSDeviceVersions.VERSION_1_11_0_118, ZMSDeviceVersions.VERSION_1_11_0_122);
		add(13, ZMSDeviceVersions.VERSION_1_11_0_122, ZMSDeviceVersions.VERSION_1_11_2_210);
		add(14, ZMSDeviceVersions.VERSION_1_11_2_210, ZMSDeviceVersions.VERSION_1_11_2_215);
		add(15, ZMSDeviceVersions.VERSION_1_11_2_215, ZMSDeviceVersions.VERSION_1_11_2_221);
		add(16, ZMSDeviceVersions.VERSION_1_11_2_221, ZMSDeviceVersions.VERSION_1_11_4_209);
		add(17, ZMSDeviceVersions.VERSION_1_11_4_209, ZMSDeviceVersions.VERSION_1_12);
		add(18, ZMSDeviceVersions.VERSION_1_12, ZMSDeviceVersions.VERSION_1_12_0_104);
		add(19, ZMSDeviceVersions.VERSION_1_12_0_104, ZMSDeviceVersions.VERSION_1_12_1_100);
		add(20, ZMSDeviceVersions.VERSION_1_12_1_100, ZMSDeviceVersions.VERSION_1_12_1_108);
		add(21, ZMSDeviceVersions.VERSION_1_12_1_108, ZMSDeviceVersions.VERSION_1_12_1_110);
		add(22, ZMSDeviceVersions.VERSION_1_12_1_110, ZMSDeviceVersions.VERSION_1_12_3_108);
		add(23, ZMSDeviceVersions.VERSION_1_12_3_108, ZMSDeviceVersions.VERSION_1_13);
		add(24, ZMSDeviceVersions.VERSION_1_13, ZMSDeviceVersions.VERSION_1_13_1);
		add(25, ZMSDeviceVersions.VERSION_1_13_1, ZMSDeviceVersions.VERSION_1_13_2);
		add(26, ZMSDeviceVersions.VERSION_1_13_2, ZMSDeviceVersions.VERSION_1_13_2_302);
		add(27, ZMSDeviceVersions.VERSION_1_13_2_302, ZMSDeviceVersions.VERSION_1_13_2_307);
		add(28, ZMSDeviceVersions.VERSION_1_13_2_307, ZMSDeviceVersions.VERSION_1_13_2_310);
		add(29, ZMSDeviceVersions.VERSION_1_13_2_310, ZMSDeviceVersions.VERSION_1_13_3);
		add(30, ZMSDeviceVersions.VERSION_1_13_3, ZMSDeviceVersions.VERSION_1_14);
		add(31, ZMSDeviceVersions.VERSION_1_14, ZMSDeviceVersions.VERSION_1_14_1);
		add(32, ZMSDeviceVersions.VERSION_1_14_1, ZMSDeviceVersions.VERSION_1_14_2);
		add(33, ZMSDeviceVersions.VERSION_1_14_2, ZMSDeviceVersions.VERSION_1_15);
		add(34, ZMSDeviceVersions.VERSION_1_15, ZMSDeviceVersions.VERSION_1_15_1_319);
		add(35, ZMSDeviceVersions.VERSION_1_15_1_319, ZMSDeviceVersions.VERSION_1_16);
		add(36, ZMSDeviceVersions.VERSION_1_16, ZMSDeviceVersions.VERSION_1_16_1_310);
		add(37, ZMSDeviceVersions.VERSION_1_16_1_310, ZMSDeviceVersions.VERSION_1_16_2);
		add(38, ZMSDeviceVersions.VERSION_1_16_2, ZMSDeviceVersions.VERSION_1_16_2_33);
		add(39, ZMSDeviceVersions.VERSION_1_16_2_33, ZMSDeviceVersions.VERSION_1_16_2_113);
		add(40, ZMSDeviceVersions.VERSION_1_16_2_113, ZMSDeviceVersions.VERSION_1_16_3);
		add(41, ZMSDeviceVersions.VERSION_1_16_3, ZMSDeviceVersions.VERSION_1_16_3_120);
		add(42, ZMSDeviceVersions.VERSION_1_16_3_120, ZMSDeviceVersions.VERSION_1_16_4_101);
		add(43, ZMSDeviceVersions.VERSION_1_16_4_101, ZMSDeviceVersions.VERSION_1_16_4_106);
		add(44, ZMSDeviceVersions.VERSION_1_16_4_106, ZMSDeviceVersions.VERSION_1_16_4_300);
		add(45, ZMSDeviceVersions.VERSION_1_16_4_300, ZMSDeviceVersions.VERSION_2_0);		
		
		// The call order follows version order, but the tag argument, not the position of the
		// call, decides how versions compare.
		add(100, ZMSDeviceVersions.VERSION_2_0, ZMSDeviceVersions.VERSION_2_0_118);
		add(101, ZMSDeviceVersions.VERSION_2_0_118, ZMSDeviceVersions.VERSION_2_0_120);
		add(102, ZMSDeviceVersions.VERSION_2_0_120, ZMSDeviceVersions.VERSION_2_1);
		
		add(110, ZMSDeviceVersions.VERSION_2_1, ZMSDeviceVersions.VERSION_2_1_104);
		add(111, ZMSDeviceVersions.VERSION_2_1_104, ZMSDeviceVersions.VERSION_2_1_214);
		add(112, ZMSDeviceVersions.VERSION_2_1_214, ZMSDeviceVersions.VERSION_2_1_3);
		// Tag 113 runs from VERSION_2_1_3 to VERSION_2_1_3_100, and tag 114 from VERSION_2_1_3_100
		// to VERSION_2_1_3_101, matching the tags tagMap gives those versions.
		add(113, ZMSDeviceVersions.VERSION_2_1_3, ZMSDeviceVersions.VERSION_2_1_3_100);
		add(114, ZMSDeviceVersions.VERSION_2_1_3_100, ZMSDeviceVersions.VERSION_2_1_3_101);
		add(115, ZMSDeviceVersions.VERSION_2_1_3_101, ZMSDeviceVersions.VERSION_2_1_3_205);
		add(116, ZMSDeviceVersions.VERSION_2_1_3_205, ZMSDeviceVersions.VERSION_2_1_4);
		add(117, ZMSDeviceVersions.VERSION_2_1_4, ZMSDeviceVersions.VERSION_2_2);
		
		add(120, ZMSDeviceVersions.VERSION_2_2, ZMSDeviceVersions.VERSION_2_2_1_005);
		add(121, ZMSDeviceVersions.VERSION_2_2_1_005, ZMSDeviceVersions.VERSION_2_2_1_138);
		add(122, ZMSDeviceVersions.VERSION_2_2_1_138, ZMSDeviceVersions.VERSION_2_2_1_143);
		add(123, ZMSDeviceVersions.VERSION_2_2_1_143, ZMSDeviceVersions.VERSION_2_2_1_200);
		add(124, ZMSDeviceVersions.VERSION_2_2_1_200, ZMSDeviceVersions.VERSION_2_2_1_203);
		add(125, ZMSDeviceVersions.VERSION_2_2_1_203, ZMSDeviceVersions.VERSION_2_2_1_204);
		add(126, ZMSDeviceVersions.VERSION_2_2_1_204, ZMSDeviceVersions.VERSION_2_2_1_305);
		add(127, ZMSDeviceVersions.VERSION_2_2_1_305, ZMSDeviceVersions.VERSION_2_2_1_310);
		add(128, ZMSDeviceVersions.VERSION_2_2_1_310, ZMSDeviceVersions.VERSION_2_2_1_312);
		add(129, ZMSDeviceVersions.VERSION_2_2_1_312, ZMSDeviceVersions.VERSION_RELEASE_2_2);
		
		add(135, ZMSDeviceVersions.VERSION_RELEASE_2_2, ZMSDeviceVersions.VERSION_2_3);
		add(140, ZMSDeviceVersions.VERSION_2_3, ZMSDeviceVersions.VERSION_2_3_1_001);
		// VERSION_INFINITY is used only as a range end and has no tagMap entry. Passing it as
		// thatVersion to a comparison therefore fails in getTagForVersion.
		add(141, ZMSDeviceVersions.VERSION_2_3_1_001, ZMSDeviceVersions.VERSION_INFINITY);

		// Each key here is the start version of the add call that used the same number. For
		// example, VERSION_1_3 maps to 1, matching add(1, VERSION_1_3, VERSION_1_4).
		tagMap = new HashMap();
		tagMap.put(ZMSDeviceVersions.VERSION_1_3, new Integer(1));
		tagMap.put(ZMSDeviceVersions.VERSION_1_4, new Integer(2));
		tagMap.put(ZMSDeviceVersions.VERSION_1_5, new Integer(3));
		tagMap.put(ZMSDeviceVersions.VERSION_1_6, new Integer(4));
		tagMap.put(ZMSDeviceVersions.VERSION_1_7, new Integer(5));
		tagMap.put(ZMSDeviceVersions.VERSION_1_8, new Integer(6));
		tagMap.put(ZMSDeviceVersions.VERSION_1_9, new Integer(7));
		tagMap.put(ZMSDeviceVersions.VERSION_1_9_1, new Integer(8));
		tagMap.put(ZMSDeviceVersions.VERSION_1_10, new Integer(9));
		tagMap.put(ZMSDeviceVersions.VERSION_1_11, new Integer(10));
		tagMap.put(ZMSDeviceVersions.VERSION_1_11_0_110, new Integer(11));
		tagMap.put(ZMSDeviceVersions.VERSION_1_11_0_118, new Integer(12));
		tagMap.put(ZMSDeviceVersions.VERSION_1_11_0_122, new Integer(13));
		tagMap.put(ZMSDeviceVersions.VERSION_1_11_2_210, new Integer(14));
		tagMap.put(ZMSDeviceVersions.VERSION_1_11_2_215, new Integer(15));
		tagMap.put(ZMSDeviceVersions.VERSION_1_11_2_221, new Integer(16));
		tagMap.put(ZMSDeviceVersions.VERSION_1_11_4_209, new Integer(17));
		tagMap.put(ZMSDeviceVersions.VERSION_1_12, new Integer(18));
		tagMap.put(ZMSDeviceVersions.VERSION_1_12_0_104, new Integer(19));
		tagMap.put(ZMSDeviceVersions.VERSION_1_12_1_100, new Integer(20));
		tagMap.put(ZMSDeviceVersions.VERSION_1_12_1_108, new Integer(21));
		tagMap.put(ZMSDeviceVersions.VERSION_1_12_1_110, new Integer(22));
		tagMap.put(ZMSDeviceVersions.VERSION_1_12_3_108, new Integer(23));
		tagMap.put(ZMSDeviceVersions.VERSION_1_13, new Integer(24));
		tagMap.put(ZMSDeviceVersions.VERSION_1_13_1, new Integer(25));
		tagMap.put(ZMSDeviceVersions.VERSION_1_13_2, new Integer(26));
		tagMap.put(ZMSDeviceVersions.VERSION_1_13_2_302, new Integer(27));
		tagMap.put(ZMSDeviceVersions.VERSION_1_13_2_307, new Integer(28));
		tagMap.put(ZMSDeviceVersions.VERSION_1_13_2_310, new Integer(29));
		tagMap.put(ZMSDeviceVersions.VERSION_1_13_3, new Integer(30));
		tagMap.put(ZMSDeviceVersions.VERSION_1_14, new Integer(31));
		tagMap.put(ZMSDeviceVersions.VERSION_1_14_1, new Integer(32));
		tagMap.put(ZMSDeviceVersions.VERSION_1_14_2, new Integer(33));
		tagMap.put(ZMSDeviceVersions.VERSION_1_15, new Integer(34));
		tagMap.put(ZMSDeviceVersions.VERSION_1_15_1_319, new Integer(35));
		tagMap.put(ZMSDeviceVersions.VERSION_1_16, new Integer(36));
		tagMap.put(ZMSDeviceVersions.VERSION_1_16_1_310, new Integer(37));
		tagMap.put(ZMSDeviceVersions.VERSION_1_16_2, new Integer(38));
		tagMap.put(ZMSDeviceVersions.VERSION_1_16_2_33, new Integer(39));
		tagMap.put(ZMSDeviceVersions.VERSION_1_16_2_113, new Integer(40));
		tagMap.put(ZMSDeviceVersions.VERSION_1_16_3, new Integer(41));
		tagMap.put(ZMSDeviceVersions.VERSION_1_16_3_120, new Integer(42));
		tagMap.put(ZMSDeviceVersions.VERSION_1_16_4_101, new Integer(43));
		tagMap.put(ZMSDeviceVersions.VERSION_1_16_4_106, new Integer(44));
		tagMap.put(ZMSDeviceVersions.VERSION_1_16_4_300, new Integer(45));
				
		tagMap.put(ZMSDeviceVersions.VERSION_2_0, new Integer(100));
		tagMap.put(ZMSDeviceVersions.VERSION_2_0_118, new Integer(101));
		tagMap.put(ZMSDeviceVersions.VERSION_2_0_120, new Integer(102));
	
		// These entries are not in version order (VERSION_2_1_3 and VERSION_2_1_4 come before
		// VERSION_2_1_104). Insertion order does not matter in a HashMap; only each key-to-tag
		// pair counts.
		tagMap.put(ZMSDeviceVersions.VERSION_2_1, new Integer(110));
		tagMap.put(ZMSDeviceVersions.VERSION_2_1_3, new Integer(113));
		tagMap.put(ZMSDeviceVersions.VERSION_2_1_4, new Integer(117));
		tagMap.put(ZMSDeviceVersions.VERSION_2_1_104, new Integer(111));
		tagMap.put(ZMSDeviceVersions.VERSION_2_1_214, new Integer(112));
		tagMap.put(ZMSDeviceVersions.VERSION_2_1_3_100, new Integer(114));
		tagMap.put(ZMSDeviceVersions.VERSION_2_1_3_101, new Integer(115));
		tagMap.put(ZMSDeviceVersions.VERSION_2_1_3_205, new Integer(116));		
		
		tagMap.put(ZMSDeviceVersions.VERSION_2_2, new Integer(120));
		tagMap.put(ZMSDeviceVersions.VERSION_2_2_1_005, new Integer(121));
		tagMap.put(ZMSDeviceVersions.VERSION_2_2_1_138, new Integer(122));
		tagMap.put(ZMSDeviceVersions.VERSION_2_2_1_143, new Integer(123));
		tagMap.put(ZMSDeviceVersions.VERSION_2_2_1_200, new Integer(124));
		tagMap.put(ZMSDeviceVersions.VERSION_2_2_1_203, new Integer(125));
		tagMap.put(ZMSDeviceVersions.VERSION_2_2_1_204, new Integer(126));
		tagMap.put(ZMSDeviceVersions.VERSION_2_2_1_305, new Integer(127));
		tagMap.put(ZMSDeviceVersions.VERSION_2_2_1_310, new Integer(128));
		tagMap.put(ZMSDeviceVersions.VERSION_2_2_1_312, new Integer(129));
		// Placing 135 between 129 and 140 makes RELEASE_2_2 compare after every 2_2_1 build and
		// before 2_3.
		tagMap.put(ZMSDeviceVersions.VERSION_RELEASE_2_2, new Integer(135));
	
		tagMap.put(ZMSDeviceVersions.VERSION_2_3, new Integer(140));
		tagMap.put(ZMSDeviceVersions.VERSION_2_3_1_001, new Integer(141));
	}

	/**
	 * Exact lookup, with no range search. Only a version that starts a registered range resolves;
	 * for example, VERSION_2_2_1_143 gives 123.
	 */
	public int getTagForVersion(VersionString version) {
		// For a version with no entry, get returns null, and unboxing it through intValue throws
		// NullPointerException. Callers must pass one of the mapped ZMSDeviceVersions constants.
		return ((Integer) tagMap.get(version)).intValue();
	}
	
    /**
     * thisVersion may be any version that classify handles, while thatVersion must be a tagMap
     * key. Example: if classify gives 102 for thisVersion and thatVersion is VERSION_2_1 (tag
     * 110), then 102 < 110 and the result is true.
     */
    public boolean isLessThan(VersionString thisVersion, VersionString thatVersion) {
        int tag = classify(thisVersion);
        int versionTag = getTagForVersion(thatVersion);
        return tag < versionTag;
    }
    
    /**
     * For the same arguments this is the exact complement of isLessThan. If classify gives 110 and
     * thatVersion is VERSION_2_1 (tag 110), then 110 >= 110 and the result is true.
     */
    public boolean isGreatThanOrEqualTo(VersionString thisVersion, VersionString thatVersion) {
        int tag = classify(thisVersion);
        int versionTag = getTagForVersion(thatVersion);
        return tag >= versionTag;
    }
    
    /**
     * Because tags are compared and not full versions, any thisVersion that classify maps to the
     * same tag as thatVersion counts as equal. Example: classify giving 123 against
     * VERSION_2_2_1_143 (tag 123) returns true, and against VERSION_2_2_1_138 (tag 122) returns
     * false.
     */
    public boolean isLessThanOrEqualTo(VersionString thisVersion, VersionString thatVersion) {
        int tag = classify(thisVersion);
        int versionTag = getTagForVersion(thatVersion);
        return tag <= versionTag;
    }


}
