/*
 * Resolves the running software version string for a device model object and compares such strings
 * against fixed version constants. getCardVersion picks the source by device family: the device
 * itself, a literal "Unknown", or the card the object belongs to. Each boolean check wraps the
 * given string in a new VersionString and hands it, with one ZMSDeviceVersions constant, to the
 * shared versionClassifier. So every answer follows that classifier's ordering.
 */
package com.dorvovan.zms.cz.framework.model.utils;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSDeviceVersions;
import com.dorvovan.zms.common.types.VersionString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;

/**
 * CZFWVersion:
 * <ul>
 * <li> With the object provided, determines the running version.
 * <li> Util class that makes querying version information simpler.
 * </ul>
 */
public class CZFWVersion {

    /**
     * Given CZFWBaseObject or child, resolve the card version for the object. <br>
     * Depending on the device type the version comes from the device, the card, or is "Unknown".
     */
    public static String getCardVersion(CZFWBaseObject obj) {
        // Every branch below assigns version, so the result is either a getSwRunningVersion result
        // or the literal "Unknown".
        String version = null;
        if (obj == null) {
            // A null object yields the empty string, unlike getDeviceVersion, which returns null.
            return "";
        }
        /* To be filled in based on family type. */
        CZFWBaseObject device = null;
        // Precondition: a non-device object must have a Device parent instance, since its handle
        // is read right after this lookup.
        if (obj instanceof CZFWBaseDevice) {
            device = obj;
        }
        else {
            device = obj.getParentInstance("Device");
        }
        // The handle drives the Sechtor and type-string tests, while the 1U and CPE tests read the
        // device data instead.
        BaseHandle deviceHandle = device.getHandle();

        /* These devices carry the running version on the device itself */
        if (CZFWModelUtils.isSechtor(deviceHandle) || TypeUtils.is1UProduct(device.getData())
            || TypeUtils.isCPE(device.getData())) {
            // This branch is tested first and applies whatever obj is, so even a card on such a
            // device reports the device's version. The cast expects the device object to be a
            // CZFWBaseDevice.
            version = ((CZFWBaseDevice) device).getSwRunningVersion();
        }
        // FM only devices have no card version
        else if (TypeUtils.isFMOnlyDevice(deviceHandle.getTypeAsString())) {
            // The FM-only, Giga Mux and GM6400 branches are reached only after the first branch
            // fails, and each returns the literal "Unknown", which then reaches any comparison
            // helper given this result.
            version = "Unknown";
        }
        // Giga Mux devices have no card version
        else if (TypeUtils.isGigaMuxDevice(deviceHandle.getTypeAsString())) {
            version = "Unknown";
        }
        // GM6400 devices have no card version
        else if (TypeUtils.isGM6400Device(deviceHandle.getTypeAsString())) {
            version = "Unknown";
        }
        else {
            /* Version taken from the card. */
            CZFWCard childCard = null;
            // do not want multiple cast if not needed.
            if (obj instanceof CZFWCard) {
                // A card reports its own running version with no parent lookup.
                childCard = (CZFWCard) obj;
                version = childCard.getSwRunningVersion();
            }
            else {
                // For objects below a card, the Card parent instance supplies the version. The
                // cast expects getParentInstance("Card") to return a CZFWCard or null.
                childCard = (CZFWCard) obj.getParentInstance("Card");
                /* No parent card: fall back to the device version */
                if (childCard == null) {
                    version = ((CZFWBaseDevice) device).getSwRunningVersion();
                }
                else {
                    // A card found above obj reports its own running version, as in the direct
                    // card case.
                    version = childCard.getSwRunningVersion();
                }
            }
        }
        return version;
    }

    /**
     * Returns the card version of the CZFWCard passed in.
     */
    public static String getCardVersion(CZFWCard obj) {
        // Overload choice is by static type. A CZFWCard-typed argument lands here and always gets
        // the card's own version, even on a device family that the general overload would route to
        // the device version or "Unknown". A null argument throws NullPointerException.
        return obj.getSwRunningVersion();
    }

    /**
     * Returns the device version of the CZFWBaseObject passed in, or null if it is not a device.
     */
    public static String getDeviceVersion(CZFWBaseObject obj) {
        // instanceof is false for null, so a null argument also returns null.
        if (obj instanceof CZFWBaseDevice) {
            return ((CZFWBaseDevice) obj).getSwRunningVersion();
        }
        else {
            return null;
        }
    }

    /*
     * VERSION LESS THAN 1.4.X
     */
    public static boolean isCardSwVersion_LessThan_1_4(String obj) {
        // Each comparison helper builds a fresh VersionString from the argument on every call and
        // delegates to the shared versionClassifier with one ZMSDeviceVersions constant. No
        // parsing or caching happens in this class. How null, empty or "Unknown" strings compare
        // is decided by VersionString and the classifier.
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_4);
    }

    /*
     * VERSION LESS THAN 1.5.X
     */

    public static boolean isCardSwVersion_LessThan_1_5(String obj) {
        // Shares VERSION_1_5 with isCardSwVersion_LessThanOrEqualTo_1_5. The two helpers differ
        // only in which classifier method they call.
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_5);
    }

    /*
     * VERSION LESS THAN 1.6.X
     */
    public static boolean isCardSwVersion_LessThan_1_6(String obj) {
        // VERSION_1_6 is likewise shared with the inclusive check
        // isCardSwVersion_LessThanOrEqualTo_1_6 further down.
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_6);
    }

    /*
     * VERSION LESS THAN 1.10.X
     */
    public static boolean isCardSwVersion_LessThan_1_10(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_10);
    }

    /*
     * VERSION LESS THAN 1.11.X
     */
    public static boolean isCardSwVersion_LessThan_1_11(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_11);
    }

    /**
     * The 1.11 build-level checks compare against their own finer constants. None of them calls
     * isCardSwVersion_LessThan_1_11, so each gives its answer on its own.
     */
    public static boolean isCardSwVersion_LessThan_1_11_0_110(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_11_0_110);
    }

    public static boolean isCardSwVersion_LessThan_1_11_0_118(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_11_0_118);
    }

    public static boolean isCardSwVersion_LessThan_1_11_0_122(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_11_0_122);
    }

    public static boolean isCardSwVersion_LessThan_1_11_2_210(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_11_2_210);
    }

    public static boolean isCardSwVersion_LessThan_1_11_2_215(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_11_2_215);
    }

    public static boolean isCardSwVersion_LessThan_1_11_2_221(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_11_2_221);
    }

    public static boolean isCardSwVersion_LessThan_1_11_4_209(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_11_4_209);
    }

    /*
     * VERSION LESS THAN 1.12.X
     */
    public static boolean isCardSwVersion_LessThan_1_12(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_12);
    }

    public static boolean isCardSwVersion_LessThan_1_12_0_104(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_12_0_104);
    }

    public static boolean isCardSwVersion_LessThan_1_12_1_100(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_12_1_100);
    }

    public static boolean isCardSwVersion_LessThan_1_12_1_108(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_12_1_108);
    }

    public static boolean isCardSwVersion_LessThan_1_12_1_110(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_12_1_110);
    }

    public static boolean isCardSwVersion_LessThan_1_12_3_108(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_12_3_108);
    }

    /*
     * VERSION LESS THAN 1.13.X
     */
    public static boolean isCardSwVersion_LessThan_1_13(String obj) {
        // The 1.13 checks mix shorter constants such as VERSION_1_13_1 with build constants such
        // as VERSION_1_13_2_302, each through a separate classifier call.
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_13);
    }

    public static boolean isCardSwVersion_LessThan_1_13_1(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_13_1);
    }

    public static boolean isCardSwVersion_LessThan_1_13_2(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_13_2);
    }

    public static boolean isCardSwVersion_LessThan_1_13_2_302(String obj) {

        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_13_2_302);
    }

    public static boolean isCardSwVersion_LessThan_1_13_2_307(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_13_2_307);
    }

    public static boolean isCardSwVersion_LessThan_1_13_2_310(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_13_2_310);
    }

    public static boolean isCardSwVersion_LessThan_1_13_3(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_13_3);
    }

    /*
     * VERSION LESS THAN 1.14.X
     */
    public static boolean isCardSwVersion_LessThan_1_14(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_14);
    }

    public static boolean isCardSwVersion_LessThan_1_14_1(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_14_1);
    }

    public static boolean isCardSwVersion_LessThan_1_14_2(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_14_2);
    }

    /*
     * VERSION LESS THAN 1.15.X
     */
    public static boolean isCardSwVersion_LessThan_1_15(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_15);
    }

    public static boolean isCardSwVersion_LessThan_1_15_1_319(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_15_1_319);
    }

    /*
     * VERSION LESS THAN 1.16.X
     */
    public static boolean isCardSwVersion_LessThan_1_16(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_16);
    }

    public static boolean isCardSwVersion_LessThan_1_16_1_310(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_16_1_310);
    }

    public static boolean isCardSwVersion_LessThan_1_16_3_120(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_16_3_120);
    }

    public static boolean isCardSwVersion_LessThan_1_16_2(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_16_2);
    }

    /**
     * Uses the same VERSION_1_16_2 constant as the check above, but through the classifier's
     * isGreatThanOrEqualTo method.
     */
    public static boolean isCardSwVersion_GreaterThanOrEqualTo_1_16_2(String obj) {
        return versionClassifier.isGreatThanOrEqualTo(new VersionString(obj), ZMSDeviceVersions.VERSION_1_16_2);
    }
    
    /**
     * Third check on VERSION_1_16_2, this one through isLessThanOrEqualTo.
     */
    public static boolean isCardSwVersion_LessThanOrEqualTo_1_16_2(String obj) {
        return versionClassifier.isLessThanOrEqualTo(new VersionString(obj), ZMSDeviceVersions.VERSION_1_16_2);
    }

    public static boolean isCardSwVersion_LessThan_1_16_2_33(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_16_2_33);
    }

    public static boolean isCardSwVersion_LessThan_1_16_2_113(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_16_2_113);
    }

    public static boolean isCardSwVersion_LessThan_1_16_3(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_16_3);
    }

    public static boolean isCardSwVersion_LessThan_1_16_4_101(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_16_4_101);
    }

    public static boolean isCardSwVersion_LessThan_1_16_4_106(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_16_4_106);
    }

    /*
     * VERSION LESS THAN 2.0.X
     */
    public static boolean isCardSwVersion_LessThan_2_0(String obj) {
        // The same delegation holds for the 2.x constants. The 2.1.3 and 2.2.1 checks step through
        // many close build constants, each a separate call with no shared result.
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_2_0);
    }

    public static boolean isCardSwVersion_LessThan_2_0_118(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_2_0_118);
    }

    public static boolean isCardSwVersion_LessThan_2_0_120(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_2_0_120);
    }

    /*
     * VERSION LESS THAN 2.1.X
     */
    public static boolean isCardSwVersion_LessThan_2_1(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_2_1);
    }

    public static boolean isCardSwVersion_LessThan_2_1_104(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_2_1_104);
    }

    public static boolean isCardSwVersion_LessThan_2_1_214(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_2_1_214);
    }

    /*
     * VERSION LESS THAN 2.1.3
     */
    public static boolean isCardSwVersion_LessThan_2_1_3(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_2_1_3);
    }

    /*
     * VERSION LESS THAN 2.1.3.100
     */
    public static boolean isCardSwVersion_LessThan_2_1_3_100(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_2_1_3_100);
    }

    /*
     * VERSION Greater than or Equal to (GE) 2.1.3.100
     */
    public static boolean isCardSwVersion_GE_2_1_3_100(String obj) {
        // Pairs with isCardSwVersion_LessThan_2_1_3_100 on VERSION_2_1_3_100, through
        // isGreatThanOrEqualTo. The name uses GE rather than the GreaterThanOrEqualTo spelling of
        // the 1.16.2 check.
        return versionClassifier.isGreatThanOrEqualTo(new VersionString(obj), ZMSDeviceVersions.VERSION_2_1_3_100);
    }

    /*
     * VERSION LESS THAN 2.1.3.101
     */
    public static boolean isCardSwVersion_LessThan_2_1_3_101(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_2_1_3_101);
    }

    /*
     * VERSION LESS THAN 2.1.3.205
     */
    public static boolean isCardSwVersion_LessThan_2_1_3_205(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_2_1_3_205);
    }

    /*
     * VERSION LESS THAN 2.1.4
     */
    public static boolean isCardSwVersion_LessThan_2_1_4(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_2_1_4);
    }
    
    /*
     * VERSION LESS THAN 2.2.X
     */
    public static boolean isCardSwVersion_LessThan_2_2(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_2_2);
    }
    
    /*
     * VERSION LESS THAN 2.2.1.005
     */
    public static boolean isCardSwVersion_LessThan_2_2_1_005(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_2_2_1_005);
    }

    /*
     * VERSION LESS THAN 2.2.1.138
     */
    public static boolean isCardSwVersion_LessThan_2_2_1_138(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_2_2_1_138);
    }
    
    /*
     * VERSION LESS THAN 2.2.1.143
     */
    public static boolean isCardSwVersion_LessThan_2_2_1_143(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_2_2_1_143);
    }
    
    /*
     * VERSION LESS THAN 2.2.1.200
     */
    public static boolean isCardSwVersion_LessThan_2_2_1_200(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_2_2_1_200);
    }
    
    /*
     * VERSION LESS THAN 2.2.1.203
     */
    public static boolean isCardSwVersion_LessThan_2_2_1_203(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_2_2_1_203);
    }
    
    /*
     * VERSION LESS THAN 2.2.1.204
     */
    public static boolean isCardSwVersion_LessThan_2_2_1_204(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_2_2_1_204);
    }
    
    /*
     * VERSION LESS THAN 2.2.1.305
     */
    public static boolean isCardSwVersion_LessThan_2_2_1_305(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_2_2_1_305);
    }
    
    /*
     * VERSION LESS THAN 2.2.1.310
     */
    public static boolean isCardSwVersion_LessThan_2_2_1_310(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_2_2_1_310);
    }
    
    /*
     * VERSION LESS THAN 2.2.1.312
     */
    public static boolean isCardSwVersion_LessThan_2_2_1_312(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_2_2_1_312);
    }

    /*
     * VERSION LESS THAN "RELEASE 2.2"
     */
    public static boolean isCardSwVersion_LessThan_Release_2_2(String obj) {
        // Compares against VERSION_RELEASE_2_2, a constant separate from the VERSION_2_2 used by
        // isCardSwVersion_LessThan_2_2, so the two checks need not give the same answer.
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_RELEASE_2_2);
    }

    /**
     * VERSION LESS THAN 2.3
     */
    public static boolean isCardSwVersion_LessThan_2_3(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_2_3);
    }

    /**
     * VERSION LESS THAN 2.3.1.001
     */
    public static boolean isCardSwVersion_LessThan_2_3_1_001(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_2_3_1_001);
    }

    /*
     * VERSION LESS THAN 1.7.X / 1.8.X
     */

    public static boolean isCardSwVersion_LessThan_1_7(String obj) {
        // The 1.7, 1.8 and 1.9 checks sit here after the 2.3 checks, apart from the other 1.x
        // checks.
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_7);
    }

    public static boolean isCardSwVersion_LessThan_1_8(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_8);
    }

    /*
     * VERSION LESS THAN 1.9.X
     */
    public static boolean isCardSwVersion_LessThan_1_9(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_9);
    }

    public static boolean isCardSwVersion_LessThan_1_9_1(String obj) {
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_9_1);
    }

    /*
     * VERSION LESS THAN OR EQUAL TO 1.5.X
     */
    public static boolean isCardSwVersion_LessThanOrEqualTo_1_5(String obj) {
        return versionClassifier.isLessThanOrEqualTo(new VersionString(obj), ZMSDeviceVersions.VERSION_1_5);
    }

    /*
     * VERSION LESS THAN OR EQUAL TO 1.6.X
     */
    public static boolean isCardSwVersion_LessThanOrEqualTo_1_6(String obj) {
        return versionClassifier.isLessThanOrEqualTo(new VersionString(obj), ZMSDeviceVersions.VERSION_1_6);
    }

    /*
     * VERSION LESS THAN 1.16.4.300
     */
    public static boolean isCardSwVersion_LessThan_1_16_4_300(String obj) {
        // Kept apart from the other 1.16.4 checks in the 1.16 group. Like them, it compares
        // against its own build constant.
        return versionClassifier.isLessThan(new VersionString(obj), ZMSDeviceVersions.VERSION_1_16_4_300);
    }

    /**
     * One classifier instance, created when the class initializes, is shared by every comparison
     * helper. The helpers are static, so any call from outside the class finds it already set,
     * even though it is declared last.
     */
    public final static CZFWVersionClassifier versionClassifier = new CZFWVersionClassifier();
}
