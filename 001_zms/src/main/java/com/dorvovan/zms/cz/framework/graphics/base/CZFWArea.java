package com.dorvovan.zms.cz.framework.graphics.base;

import com.dorvovan.zms.cz.framework.utils.CZFWLatLongUtils;

import ilog.tgo.graphic.IltLogicalPolygon;
import ilog.views.IlvPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Polygon area held as an ordered list of CZFWLocation points. It can be built empty, from a list,
 * or from a colon-separated string. It converts to a TGO logical polygon, writes itself back in
 * the colon form, and leaves its lat/long centre to CZFWLatLongUtils.
 */
public class CZFWArea
{
    public CZFWArea()
    {
        locations = new ArrayList();
    }
    
    public CZFWArea(List locations)
    {
        // A null list becomes an empty one; a non-null list is kept as given, so the caller's
        // later changes to it show up in the area.
        if (locations == null)
            this.locations = new ArrayList();
        else
            this.locations = locations;
    }
    
    public CZFWArea(String locations)
    {
        this.locations = new ArrayList();

        // StringTokenizer skips empty tokens, so "A::B:" yields two locations and an empty string
        // yields none.
        StringTokenizer st = new StringTokenizer(locations, ":");
        
        while (st.hasMoreTokens())
            this.locations.add(new CZFWLocation(st.nextToken()));
    }
    
    public void add(CZFWLocation location)
    {
        locations.add(location);
    }
    
    /**
     * Returns the internal list itself, so edits made through it change the area.
     */
    public List getLocations()
    {
        return(locations);
    }

    public boolean isLatLong()
    {
        // We'll assume that if the first point is lat/long then they all will be
        if (locations.isEmpty())
            return(false);
        else
            return(((CZFWLocation)locations.get(0)).isLatLong());
    }
    
    public boolean isValid()
    {
        // An empty area is invalid; otherwise a single invalid location makes the whole area
        // invalid.
        if (locations.isEmpty())
            return(false);
        else 
        {
            boolean valid = true;
            
            for (int i = 0; i < locations.size(); i++)
            {
                if (!((CZFWLocation)locations.get(i)).isValid())
                {
                    valid = false;
                    break;
                }
            }
            
            return(valid);
        }
    }
    
    public IltLogicalPolygon toPoints()
    {
        // Produces one point per location in list order; an empty area gives a polygon with no
        // points.
        IlvPoint [] p = new IlvPoint[locations.size()];
        
        for (int i = 0; i < locations.size(); i++)
            p[i] = ((CZFWLocation)locations.get(i)).toPoint();    
        
        return(new IltLogicalPolygon(p));
    }
    
    public String toString()
    {
        /* Assume the average string length is 24 */
        StringBuffer locationString = new StringBuffer(24 * locations.size());
    
        for (int i = 0; i < locations.size(); i++)
        {
	        locationString.append(locations.get(i).toString());
	
		    // The separator goes only between entries, so three locations give "L1:L2:L3", the
		    // form the String constructor parses back.
		    if (i < (locations.size() - 1))
		        locationString.append(":");
        }
        
        return(locationString.toString());
    }
    
    public boolean equals(Object o)
    {
        // For any argument that is not an area, including null, Object.equals compares identity
        // and so returns false.
        if (!(o instanceof CZFWArea))
            return(super.equals(o));
        else
        {
            CZFWArea area = (CZFWArea) o;
            
            // Areas are equal only with the same count and pairwise-equal locations in the same
            // order; the same points in another order are unequal.
            if (locations.size() != area.getLocations().size())
                return(false);
            else
            {
                boolean equal = true;
                
                for (int i = 0; i < locations.size(); i++)
                {
                    if (!locations.get(i).equals(area.getLocations().get(i)))
                    {
                        equal = false;
                        break;
                    }
                }
            
                return(equal);
            }
        }
    }
    
    public CZFWLocation getLatLongCenter()
    {
        return(CZFWLatLongUtils.getLatLongCenter(this.locations));
    }

    private List locations;
}
