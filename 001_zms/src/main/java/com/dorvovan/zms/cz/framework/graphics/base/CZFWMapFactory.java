/*
 * Builds CZFWMap objects from region data, device data or a bare map name, through one shared
 * instance reached by instance(). The region and device paths copy projection name, ellipsoid,
 * unit factor, optional center, color, zoom and focus from the data's current values. Name-based
 * maps use a fixed projection and color, with preset zoom and focus for three built-in maps.
 * createGlobalMap reads the global map name from the resource bundle and records it as the default
 * map.
 */
package com.dorvovan.zms.cz.framework.graphics.base;

import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.Color;
import java.awt.Point;

public class CZFWMapFactory
{
    public static final String NA_MAP     = "namap.ivl";
    public static final String WORLD_MAP  = "world.ivl";
    public static final String EUROPE_MAP = "europe.ivl";

    public static CZFWMapFactory instance()
    {
        return instance;
    }

    public CZFWMap create(CSRegionData region)
    {
        // A center is set only for a non-null, non-empty string; otherwise the projection's
        // central meridian and parallel are left untouched.
        CZFWProjection projection = new CZFWProjection(region.getProjectionName().getCurrentValue(), region.getEllipsoid().getCurrentValue());
	 
        projection.setUnitConversionFactor(region.getUnitConversionFactor().getCurrentValue());
	 
        if ((region.getCenter().getCurrentValue() != null) && !region.getCenter().getCurrentValue().equals(""))
        {
            CZFWLocation center = new CZFWLocation(region.getCenter().getCurrentValue());
            projection.setCenter(center);
        }

        CZFWMap map = new CZFWMap(region.getMapName().getCurrentValue(), projection);
        // The stored value is read as a packed RGB integer by the Color(int) constructor.
        map.setBackgroundColor(new Color(region.getBgColor().getCurrentValue()));
        map.setZoomFactor(region.getRegionalZoomFactor().getCurrentValue());
        map.setFocus(new Point(region.getRegionalFocusX().getCurrentValue(), region.getRegionalFocusY().getCurrentValue()));

        return map;
    }

    public CZFWMap create(CSDeviceData device)
    {
        // Same steps as the region path, but zoom and focus come from the device's own fields
        // rather than the regional ones.
        CZFWProjection projection = new CZFWProjection(device.getProjectionName().getCurrentValue(), device.getEllipsoid().getCurrentValue());
	 
        projection.setUnitConversionFactor(device.getUnitConversionFactor().getCurrentValue());
	 
        if ((device.getCenter().getCurrentValue() != null) && !device.getCenter().getCurrentValue().equals(""))
        {
            CZFWLocation center = new CZFWLocation(device.getCenter().getCurrentValue());
            projection.setCenter(center);
        }
        
        CZFWMap map = new CZFWMap(device.getMapName().getCurrentValue(), projection);
        map.setBackgroundColor(new Color(device.getBgColor().getCurrentValue()));
        map.setZoomFactor(device.getZoomFactor().getCurrentValue());
        map.setFocus(new Point(device.getFocusX().getCurrentValue(), device.getFocusY().getCurrentValue()));

        return map;
    }

    public CZFWMap createGlobalMap()
    {
        // The global map name comes from the properties; the world map is the fallback.
        String globalMap = CZRResBundle.getString("com.dorvovan.zms.", "properties.NetHorizhon", "Global_Map");

        // An unset value, the "###" value or an empty string all fall back to the world map.
        if ((globalMap == null) || globalMap.equals("###") || globalMap.equals(""))
        {
            globalMap = WORLD_MAP;
        }

        // Changes what getDefaultMap returns for every caller of the shared instance.
        defaultMap = globalMap;

        return create(globalMap);
    }

    public CZFWMap create(String name)
    {
        CZFWProjection projection = new CZFWProjection("EquidistantCylindricalProjection", CZFWProjection.ELLIPSOID_SPHERE);

        projection.setUnitConversionFactor(45000.0);

        CZFWMap map = new CZFWMap(name, projection);
        map.setBackgroundColor(new Color(0x3983ac));

        // Names other than these three and the image suffixes keep the constructor defaults, so
        // "usa.ivl" gets zoom 1.0 and focus (0, 0).
        if (NA_MAP.equals(name))
        {
            map.setZoomFactor(0.0224854);
            map.setFocus(new Point(736, 313));
        }
        else if (WORLD_MAP.equals(name))
        {
            map.setZoomFactor(0.0090047);
            map.setFocus(new Point(299, 189));
        }
        else if (EUROPE_MAP.equals(name))
        {
            map.setZoomFactor(0.020734);
            map.setFocus(new Point(148, 369));
        }
        else if (name.endsWith("gif") || name.endsWith("jpg") || name.endsWith("jif") || name.endsWith("jpeg"))
        {
            map.setZoomFactor(1.0);
            map.setFocus(new Point(0, 0));
        }

        return map;
    }

    /**
     * This method returns the name of the default map.
     * 
     * @return the default map name
     */
    public String getDefaultMap()
    {
        // Returns the world map name until createGlobalMap has run.
        return defaultMap;
    }

    //内部メソッド
    private CZFWMapFactory() {}

    public String defaultMap=WORLD_MAP;
    public static final String BLANK_MAP = "blank.jpg";
    public static final String USA_MAP = "usa.ivl";
    private static CZFWMapFactory instance = new CZFWMapFactory();
}
