/*
 * Holds one region's settings as named, typed attribute values on top of the shared CSEntityData
 * machinery. A static table pairs each of the 13 attribute names with a type name.
 * createAllAttributes and extractFromAttrList first run the superclass version and then pass that
 * table to stdCreateAllAttributes or stdExtractFromAttrList, so inherited attributes are handled
 * before the region's own. Getters read attrList by name and cast the result. Setters go through
 * updateStringAttr, updateIntegerAttr or updateDoubleAttr, and createBL pairs the record with a
 * CSRegionBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.types.ZDouble;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSRegionBL;

import java.util.Hashtable;

/**
 * Region record whose attribute count is NUM_ATTRIBUTES plus any count a subclass passes in
 * through the four-argument constructor.
 */
public class CSRegionData extends CSEntityData 
{
    static final long serialVersionUID = 8219488560672454001L;
    
    /*
     * NEVER MODIFY NUM_ATTRIBUTES UNLESS EXPLICITLY CALLED
     */
    private transient static final int NUM_ATTRIBUTES = 13;

    /**
     * Each of these strings is the key for one value, used both in attrTypeHash and by the
     * matching getter and setter, so a renamed key must change in both places.
     */
    public transient final static String PROJECTIONNAME_ATTR = "projectionName";
    public transient final static String ELLIPSOID_ATTR = "ellipsoid";
    public transient final static String UNITCONVERSIONFACTOR_ATTR = "unitConversionFactor";
    public transient final static String CENTER_ATTR = "center";
    public transient final static String MAPNAME_ATTR = "mapName";
    public transient final static String BGCOLOR_ATTR = "bgColor";
    public transient final static String GLOBALZOOMFACTOR_ATTR = "globalZoomFactor";
    public transient final static String GLOBALFOCUSX_ATTR = "globalFocusX";
    public transient final static String GLOBALFOCUSY_ATTR = "globalFocusY";
    public transient final static String REGIONALZOOMFACTOR_ATTR = "regionalZoomFactor";
    public transient final static String REGIONALFOCUSX_ATTR = "regionalFocusX";
    public transient final static String REGIONALFOCUSY_ATTR = "regionalFocusY";
    public transient final static String POLYGONPOINTS_ATTR = "polygonPoints";

    /**
     * Static and shared by every region instance, so it is filled once per class load rather than
     * once per object.
     */
    private static Hashtable attrTypeHash = null;

    static
    {
        // Set up our attribute type hash
        attrTypeHash = new Hashtable<String, String>(NUM_ATTRIBUTES, 1);

        // The table above was sized to NUM_ATTRIBUTES with load factor 1, so these 13 entries fit
        // without a rehash. Adding an entry means raising NUM_ATTRIBUTES as well. Each type name
        // matches the cast in its getter, for example "ZDouble" for unitConversionFactor and
        // getUnitConversionFactor.
        attrTypeHash.put(PROJECTIONNAME_ATTR, "ZString");
        attrTypeHash.put(ELLIPSOID_ATTR, "ZInteger");
        attrTypeHash.put(UNITCONVERSIONFACTOR_ATTR, "ZDouble");
        attrTypeHash.put(CENTER_ATTR, "ZString");
        attrTypeHash.put(MAPNAME_ATTR, "ZString");
        attrTypeHash.put(BGCOLOR_ATTR, "ZInteger");
        attrTypeHash.put(GLOBALZOOMFACTOR_ATTR, "ZDouble");
        attrTypeHash.put(GLOBALFOCUSX_ATTR, "ZInteger");
        attrTypeHash.put(GLOBALFOCUSY_ATTR, "ZInteger");
        attrTypeHash.put(REGIONALZOOMFACTOR_ATTR, "ZDouble");
        attrTypeHash.put(REGIONALFOCUSX_ATTR, "ZInteger");
        attrTypeHash.put(REGIONALFOCUSY_ATTR, "ZInteger");
        attrTypeHash.put(POLYGONPOINTS_ATTR, "ZString");
    }

    // Constructors
    /**
     *Constructor CSRegionData.
     */
    public CSRegionData()
    {
        // Starts from a fresh RegionHandle and reserves room for the 13 region attributes in the
        // superclass.
        super(new RegionHandle(), NUM_ATTRIBUTES);
    }

    /**
     *Constructor CSRegionData from
     *@param handle <br>
     */
    public CSRegionData(RegionHandle handle)
    {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     *Constructor CSRegionData from
     *@param d CSRegionData <br>
     */
    public CSRegionData(CSRegionData d)
    {
        // Copy constructor, used by clone so a copy keeps the runtime type CSRegionData.
        super(d);
    }

    /**
     * In case some other subclass inherits RegionData.
     */
    public CSRegionData(RegionHandle handle, int subclassAttrCount)
    {
        // Adds the subclass's own count to this class's 13, so a subclass with 2 extra attributes
        // passes 2 and the superclass receives 15.
        super(handle, subclassAttrCount + NUM_ATTRIBUTES);
    }

    protected void init()
    {
        super.init();
    }

    /**
     * Create ALL attributes specified in the attrTypeHash, including cached
     * ones
     */
    @Override
    public void createAllAttributes()
    {
        if (attrTypeHash == null)
        {
            init();
        }

        // Call parent class first.
        super.createAllAttributes();
        // Runs only after super.createAllAttributes, so the inherited attributes exist first. It
        // then adds the 13 region attributes typed as listed in attrTypeHash.
        stdCreateAllAttributes(attrTypeHash);
    }

    /**
     * Map given attributes (AVALs) to our data values.
     * 
     * @param clearAttrList   If set to true, mark the given attribute list as
     *                        having been consumed.
     * @param valueHash A Hashtable of Attribute/Value pairs.
     */
    @Override
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
        if (attrTypeHash == null)
        {
            init();
        }

        // Call parent class first.
        super.extractFromAttrList(valueHash, clearAttrList);
        // Passes false here instead of clearAttrList, so only the superclass call sees the
        // caller's flag. The region-level extraction always runs with false.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    /**
     * Abstract method dictates instantiaton of all subclasses. Overload this
     * method to reflect YOUR addBL().
     */
    @Override
    protected CSBLOper createBL()
    {
        // Supplies the business-logic object for this entity kind, and a new CSRegionBL is built
        // on every call.
        return new CSRegionBL();
    }

    //Convenience methods
    @Override
    public void setRowStatus(int rowStatus)
    {
        /* We don't do anything at this level. */
    }

    /**
     * Shortcut method to get the region name.
     */
    public ZString getRegionName()
    {
        // The region name has no key of its own and is read through the inherited name accessor,
        // as setRegionName writes through setName.
        return this.getName();
    }

    public void setRegionName(String regionName)
    {
        this.setName(regionName);
    }

    /**
     * Attribute Accessor
     */
    public ZString getProjectionName()
    {
        // Returns the stored object cast to ZString, the type recorded for this key in
        // attrTypeHash.
        return (ZString) attrList.get(PROJECTIONNAME_ATTR);
    }

    public void setProjectionName(String projectionName)
    {
        // Takes a plain String and stores it through updateStringAttr under the same key the
        // getter reads.
        updateStringAttr(PROJECTIONNAME_ATTR, projectionName);
    }

    /**
     * Attribute Accessor
     */
    public ZInteger getEllipsoid()
    {
        // Cast to ZInteger, the type recorded for this key in attrTypeHash.
        return (ZInteger) attrList.get(ELLIPSOID_ATTR);
    }

    public void setEllipsoid(int ellipsoid)
    {
        updateIntegerAttr(ELLIPSOID_ATTR, ellipsoid);
    }

    /**
     * Attribute Accessor
     */
    public ZDouble getUnitConversionFactor()
    {
        // Cast to ZDouble, matching the "ZDouble" entry for this key.
        return (ZDouble) attrList.get(UNITCONVERSIONFACTOR_ATTR);
    }

    public void setUnitConversionFactor(double unitConversionFactor)
    {
        // Double-valued attributes are written through updateDoubleAttr, which matches the ZDouble
        // type of this key.
        updateDoubleAttr(UNITCONVERSIONFACTOR_ATTR, unitConversionFactor);
    }

    /**
     * Attribute Accessor
     */
    public ZString getCenter()
    {
        return (ZString) attrList.get(CENTER_ATTR);
    }

    public void setCenter(String center)
    {
        updateStringAttr(CENTER_ATTR, center);
    }

    /**
     * Attribute Accessor
     */
    public ZString getMapName()
    {
        return (ZString) attrList.get(MAPNAME_ATTR);
    }

    public void setMapName(String mapName)
    {
        updateStringAttr(MAPNAME_ATTR, mapName);
    }

    /**
     * Attribute Accessor
     */
    public ZInteger getBgColor()
    {
        return (ZInteger) attrList.get(BGCOLOR_ATTR);
    }

    public void setBgColor(int bgColor)
    {
        updateIntegerAttr(BGCOLOR_ATTR, bgColor);
    }

    /**
     * Attribute Accessor
     */
    public ZDouble getGlobalZoomFactor()
    {
        // Global and regional zoom and focus are held as separate keys: two ZDouble zoom factors
        // and four ZInteger focus coordinates.
        return (ZDouble) attrList.get(GLOBALZOOMFACTOR_ATTR);
    }

    public void setGlobalZoomFactor(double globalZoomFactor)
    {
        updateDoubleAttr(GLOBALZOOMFACTOR_ATTR, globalZoomFactor);
    }

    /**
     * Attribute Accessor
     */
    public ZInteger getGlobalFocusX()
    {
        return (ZInteger) attrList.get(GLOBALFOCUSX_ATTR);
    }

    public void setGlobalFocusX(int globalFocusX)
    {
        updateIntegerAttr(GLOBALFOCUSX_ATTR, globalFocusX);
    }

    /**
     * Attribute Accessor
     */
    public ZInteger getGlobalFocusY()
    {
        return (ZInteger) attrList.get(GLOBALFOCUSY_ATTR);
    }

    public void setGlobalFocusY(int globalFocusY)
    {
        updateIntegerAttr(GLOBALFOCUSY_ATTR, globalFocusY);
    }

    /**
     * Attribute Accessor
     */
    public ZDouble getRegionalZoomFactor()
    {
        return (ZDouble) attrList.get(REGIONALZOOMFACTOR_ATTR);
    }

    public void setRegionalZoomFactor(double regionalZoomFactor)
    {
        updateDoubleAttr(REGIONALZOOMFACTOR_ATTR, regionalZoomFactor);
    }

    /**
     * Attribute Accessor
     */
    public ZInteger getRegionalFocusX()
    {
        return (ZInteger) attrList.get(REGIONALFOCUSX_ATTR);
    }

    public void setRegionalFocusX(int regionalFocusX)
    {
        updateIntegerAttr(REGIONALFOCUSX_ATTR, regionalFocusX);
    }

    /**
     * Attribute Accessor
     */
    public ZInteger getRegionalFocusY()
    {
        return (ZInteger) attrList.get(REGIONALFOCUSY_ATTR);
    }

    public void setRegionalFocusY(int regionalFocusY)
    {
        updateIntegerAttr(REGIONALFOCUSY_ATTR, regionalFocusY);
    }

    /**
     * Attribute Accessor
     */
    public ZString getPolygonPoints()
    {
        // The polygon points are held as a single ZString value under one key.
        return (ZString) attrList.get(POLYGONPOINTS_ATTR);
    }

    public void setPolygonPoints(String polygonPoints)
    {
        updateStringAttr(POLYGONPOINTS_ATTR, polygonPoints);
    }

    //Simple clone method
    @Override
    public Object clone()
    {
        // Builds the copy through the copy constructor rather than Object.clone.
        return new CSRegionData(this);
    }
}
