/*
 * Keeps one process-wide table of data adapters keyed by name, and resolves names without their
 * own entry onto a shared adapter. On a miss, get sorts the name by suffix or prefix. It then
 * reuses an adapter already stored under a base name such as "GigaMuxCardTemplateAdapter" or
 * "DeviceTemplateAdapter", or builds a card adapter by reflection, and mostly stores the result
 * under the requested name so the next lookup is a plain hit. Base entries must be added before
 * get can alias to them; if a base entry is absent the alias is null and nothing is cached.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.utils.TypeUtils;

import java.util.Hashtable;

public class AdapterCache
{
  /**
   * Null keys or values are dropped silently, since Hashtable rejects both with
   * NullPointerException.
   */
  public static final void add(Object key, Object value)
  {
    if ((key != null) && (value != null)) {
      ht.put(key, value);
    }
  }

  /**
   * Returns the cached adapter, or resolves one on a miss; returns null for a null key or for a
   * name that no rule maps to.
   */
  public static final Object get(Object key) {
    String keystr;
    Object obj = null;

    if (key != null) {
      obj = ht.get(key);
    }

    // Not cached yet: map the key onto a shared adapter or create one
    if ((obj == null) && (key != null)) {
      // Any key that misses must be a String; otherwise this cast throws ClassCastException.
      keystr = 

        (String)key;
      // These suffix tests must run before the generic CardTemplateAdapter branch, because every
      // one of these names also ends with that suffix; for example, "Ocm2_CardTemplateAdapter"
      // stops here and shares the GigaMuxCardTemplateAdapter entry.
      if (((keystr.endsWith("GigaMuxCardTemplateAdapter")) || (keystr.endsWith("DmmCardTemplateAdapter")) || (keystr.endsWith("FadmCardTemplateAdapter")) || (keystr.endsWith("McmCardTemplateAdapter")) || (keystr.endsWith("McmescCardTemplateAdapter")) || (keystr.endsWith("MpmCardTemplateAdapter")) || (keystr.endsWith("MuxCardTemplateAdapter")) || (keystr.endsWith("OcmCardTemplateAdapter")) || (keystr.endsWith("OsamCardTemplateAdapter")) || (keystr.endsWith("RsmCardTemplateAdapter")) || (keystr.endsWith("TapCardTemplateAdapter")) || (keystr.endsWith("UpsmCardTemplateAdapter")) || (keystr.endsWith("VoadmCardTemplateAdapter")) || (keystr.endsWith("OscCardTemplateAdapter")) || (keystr.endsWith("Ocm2CardTemplateAdapter")) || (keystr.endsWith("Ocm4gCardTemplateAdapter")) || (keystr.endsWith("Ocm10gfCardTemplateAdapter")) || (keystr.endsWith("OetCardTemplateAdapter")) || (keystr.endsWith("UobCardTemplateAdapter")) || 

        (keystr.endsWith("Fc8gCardTemplateAdapter")) || (keystr.endsWith("GigaMux_CardTemplateAdapter")) || (keystr.endsWith("Dmm_CardTemplateAdapter")) || (keystr.endsWith("Fadm_CardTemplateAdapter")) || (keystr.endsWith("Mcm_CardTemplateAdapter")) || (keystr.endsWith("Mcmesc_CardTemplateAdapter")) || (keystr.endsWith("Mpm_CardTemplateAdapter")) || (keystr.endsWith("Mux_CardTemplateAdapter")) || (keystr.endsWith("Ocm_CardTemplateAdapter")) || (keystr.endsWith("Osam_CardTemplateAdapter")) || (keystr.endsWith("Rsm_CardTemplateAdapter")) || (keystr.endsWith("Tap_CardTemplateAdapter")) || (keystr.endsWith("Upsm_CardTemplateAdapter")) || (keystr.endsWith("Voadm_CardTemplateAdapter")) || (keystr.endsWith("Osc_CardTemplateAdapter")) || (keystr.endsWith("Ocm2_CardTemplateAdapter")) || (keystr.endsWith("Ocm4g_CardTemplateAdapter")) || (keystr.endsWith("Ocm10gf_CardTemplateAdapter")) || (keystr.endsWith("Oet_CardTemplateAdapter")) || (keystr.endsWith("Uob_CardTemplateAdapter")) || 

        (keystr.endsWith("Fc8g_CardTemplateAdapter"))))
      {
        obj = ht.get("GigaMuxCardTemplateAdapter");

        add(key, obj);
      }
      else if (((keystr.endsWith("GM6400CardTemplateAdapter")) || (keystr.endsWith("Gmcr10gCardTemplateAdapter")) || (keystr.endsWith("Gmcrf10gCardTemplateAdapter")) || (keystr.endsWith("Gmcr10glCardTemplateAdapter")) || (keystr.endsWith("Gmcrf10glCardTemplateAdapter")) || (keystr.endsWith("GncCardTemplateAdapter")) || (keystr.endsWith("GM6400_CardTemplateAdapter")) || (keystr.endsWith("Gmcr10g_CardTemplateAdapter")) || (keystr.endsWith("Gmcr10gl_CardTemplateAdapter")) || (keystr.endsWith("Gmcrf10g_CardTemplateAdapter")) || (keystr.endsWith("Gmcrf10gl_CardTemplateAdapter")) || (keystr.endsWith("Gnc_CardTemplateAdapter")) || (keystr.endsWith("Gmdcm_CardTemplateAdapter")) || (keystr.endsWith("Gmfti_CardTemplateAdapter")) || (keystr.endsWith("Gmmr2g5_CardTemplateAdapter")) || (keystr.endsWith("Gmbp_CardTemplateAdapter")) || (keystr.endsWith("Gmmd100_CardTemplateAdapter")) || (keystr.endsWith("Gmrb_CardTemplateAdapter")) || (keystr.endsWith("Gmeb_CardTemplateAdapter")) || (keystr.endsWith("Gmer_CardTemplateAdapter")) || (keystr.endsWith("Gmad_CardTemplateAdapter")) || (keystr.endsWith("Gmad100_CardTemplateAdapter")) || (keystr.endsWith("Fpmt_CardTemplateAdapter")) || (keystr.endsWith("Gme1c_CardTemplateAdapter")) || (keystr.endsWith("Scf_CardTemplateAdapter")) || (keystr.endsWith("Gmmd_CardTemplateAdapter")) || (keystr.endsWith("Gmoat4_CardTemplateAdapter")) || (keystr.endsWith("Gmoat5_CardTemplateAdapter")) || (keystr.endsWith("Gmoat6_CardTemplateAdapter")) || (keystr.endsWith("Gmcr2g5_CardTemplateAdapter")) || (keystr.endsWith("Gmsmx2g5_CardTemplateAdapter")) || (keystr.endsWith("Gm10ge10g_CardTemplateAdapter")) || (keystr.endsWith("Gm4ge2g5_CardTemplateAdapter")) || (keystr.endsWith("Gmmr4_CardTemplateAdapter")) || (keystr.endsWith("Gmosc_CardTemplateAdapter")) || (keystr.endsWith("Gmosc100_CardTemplateAdapter")) || (keystr.endsWith("Gmvga_CardTemplateAdapter")) || (keystr.endsWith("Gmroadm_CardTemplateAdapter")) || (keystr.endsWith("Gmdpm_CardTemplateAdapter")) || (keystr.endsWith("Gmei80_CardTemplateAdapter")) || (keystr.endsWith("Gmvoa40_CardTemplateAdapter")) || (keystr.endsWith("GmdcmCardTemplateAdapter")) || (keystr.endsWith("GmftiCardTemplateAdapter")) || (keystr.endsWith("Gmmr2g5CardTemplateAdapter")) || (keystr.endsWith("GmbpCardTemplateAdapter")) || (keystr.endsWith("Gmmd100CardTemplateAdapter")) || (keystr.endsWith("GmrbCardTemplateAdapter")) || (keystr.endsWith("GmebCardTemplateAdapter")) || (keystr.endsWith("GmerCardTemplateAdapter")) || (keystr.endsWith("GmadCardTemplateAdapter")) || (keystr.endsWith("Gmad100CardTemplateAdapter")) || (keystr.endsWith("FpmtCardTemplateAdapter")) || (keystr.endsWith("Gme1cCardTemplateAdapter")) || (keystr.endsWith("ScfCardTemplateAdapter")) || (keystr.endsWith("GmmdCardTemplateAdapter")) || (keystr.endsWith("Gmcr2g5CardTemplateAdapter")) || (keystr.endsWith("GmvgaCardTemplateAdapter")) || (keystr.endsWith("Gmoat4CardTemplateAdapter")) || (keystr.endsWith("Gmoat5CardTemplateAdapter")) || (keystr.endsWith("Gmoat6CardTemplateAdapter")) || (keystr.endsWith("Gmsmx2g5CardTemplateAdapter")) || (keystr.endsWith("Gm10ge10gCardTemplateAdapter")) || (keystr.endsWith("Gm4ge2g5CardTemplateAdapter")) || (keystr.endsWith("Gmmr4CardTemplateAdapter")) || (keystr.endsWith("GmoscCardTemplateAdapter")) || (keystr.endsWith("Gmosc100CardTemplateAdapter")) || (keystr.endsWith("GmroadmCardTemplateAdapter")) || (keystr.endsWith("GmdpmCardTemplateAdapter")) || (keystr.endsWith("Gmei80CardTemplateAdapter")) || (keystr.endsWith("Gmvoa40CardTemplateAdapter"))))
      {
        // Names in the second group, such as "Gmoat5CardTemplateAdapter", share the adapter stored
        // under GM6400CardTemplateAdapter.
        obj = ht.get("GM6400CardTemplateAdapter");

        add(key, obj);
      } else if (keystr.endsWith("CardTemplateAdapter")) {
        // Any other card template name falls back to the plain CardTemplateAdapter entry.
        obj = ht.get("CardTemplateAdapter");

        add(key, obj);
      }
      else if (keystr.startsWith("SubRegion")) {
        // Sub-region alarm names reuse the region alarm adapters but are not cached under their
        // own key, so each call repeats this lookup; other SubRegion names return null.
        if (keystr.endsWith("AlarmEventAdapter"))
          obj = ht.get("RegionAlarmEventAdapter");
        else if (keystr.endsWith("AlarmStateAdapter"))
          obj = ht.get("RegionAlarmStateAdapter");
      }
      else if (keystr.endsWith("CardAdapter")) {
        // Try a card specific CS adapter class first, then fall back to the generic one
        try
        {
          // objName is the text before the first "Adapter", so "OcmCardAdapter" gives "OcmCard";
          // the class name is the path from TypeUtils.getClassPath followed by "CS" and the full
          // key, ending in "CSOcmCardAdapter".
          String objName = keystr.substring(0, keystr.indexOf("Adapter"));

          String str = new StringBuffer().append(TypeUtils.getClassPath("com.dorvovan.zms.ds.DsOper.DsAdapter.", objName)).append("CS").append(keystr).toString();

          // Class.newInstance needs an accessible no-argument constructor on the found class.
          obj = Class.forName(str).newInstance();

          add(key, obj);
        }
        catch (ClassNotFoundException e) {
          try {
            // No card-specific class was found, so a generic CSCardAdapter is built for the object
            // name and cached under the key.
            String objectName = keystr.substring(0, keystr.indexOf("Adapter"));

            obj = new CSCardAdapter(objectName);

            add(key, obj);
          }
          catch (Exception ex) {
            Debug.trace("DataService", 1, new StringBuffer().append("Could not create card adapter ").append(keystr).toString());

            Debug.katch("DataService", e);
          }

        }
        catch (Exception e)
        {
          // On any other failure nothing is cached and null is returned, so a later get tries the
          // reflection again.
          Debug.trace("DataService", 1, new StringBuffer().append("Could not create card adapter ").append(keystr).toString());

          Debug.katch("DataService", e);
        }

      }
      else if (keystr.endsWith("DeviceTemplateAdapter")) {
        // Device templates and bonded E1, T1 and DSL templates alias the matching base entry; for
        // example, a name ending in "BondedE1PhysicalTemplateAdapter" gets the
        // E1PhysicalTemplateAdapter entry.
        obj = ht.get("DeviceTemplateAdapter");

        add(key, obj);
      }
      else if (keystr.endsWith("BondedE1PhysicalTemplateAdapter")) {
        obj = ht.get("E1PhysicalTemplateAdapter");

        add(key, obj);
      }
      else if (keystr.endsWith("BondedT1PhysicalTemplateAdapter")) {
        obj = ht.get("T1PhysicalTemplateAdapter");

        add(key, obj);
      }
      else if (keystr.endsWith("BondedDslPhysicalTemplateAdapter")) {
        obj = ht.get("DSLPhysicalTemplateAdapter");

        add(key, obj);
      } else {
        // RPR physical names share the EtherPhysicalAdapter entry and return at once, skipping the
        // pseudo-device test.
        if (keystr.endsWith("RPRPhysicalAdapter")) {
          obj = ht.get("EtherPhysicalAdapter");

          add(key, obj);

          return obj;
        }if (TypeUtils.isPseudoDeviceObject(keystr.substring(0, keystr.length() - "Adapter".length()))) {
          obj = ht.get("PseudoDeviceAdapter");

          add(key, obj);
        }
      }
    }

    return obj;
  }

  /**
   * Removing a base entry leaves any aliases already cached under other names in place, still
   * holding the same adapter.
   */
  public static final Object remove(Object key)
  {
    Object obj = null;

    if (key != null) {
      obj = ht.remove(key);
    }

    return obj;
  }

  /**
   * Returns the live table rather than a copy, so any change made through it affects every later
   * lookup.
   */
  public static Hashtable getAdapterMetadata() {
    return ht;
  }

  /**
   * With an initial capacity of 600 and a load factor of 1.0, the table holds about 600 entries
   * before it rehashes.
   */
  private static Hashtable ht = new Hashtable(600, 1.0F);
}
