/*
 * Abstract composite that pairs a physical port with an ATM VCL end point. The two parts are set
 * directly through setters, and getComponents and toString report only the parts that are not
 * null. The device handle is taken as the parent of this entity's handle.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;

import java.util.Vector;

/**
 * Class for VCL Data including the underlying PHYSICAL port.
 */
public abstract class
  CSVclPhyData
extends CSCompositeData
{
    public static final transient int NUM_ATTRIBUTES            = 1;


    private CSPhysicalData    phyPort;

    private CSVclAtmEndPointData   vcl;


    public CSVclPhyData(EntityHandle handle, int attrs)
    {
        super(handle, attrs);
    }

    public CSVclPhyData(CSVclPhyData data)
    {
        // This constructor does not copy phyPort or vcl itself; a copy made here starts with both
        // of them unset.
        super(data);
    }


    public CSPhysicalData getPhysical()
    {
        return phyPort;
    }
   
    public void setPhyPort(CSPhysicalData port)
    {
        phyPort = port;
    }

    public CSVclAtmEndPointData getAtmVcl()
    {
        return vcl;
    }

    public void setAtmVcl(CSVclAtmEndPointData value)
    {
        vcl = value;
    }

    public void setComponents(Vector list)
    {
    }

    public Vector getComponents()
    {
        // Builds a new Vector on every call, with the physical port first and then the VCL,
        // skipping any that are null. The result therefore has zero, one or two elements.
        Vector comp = new Vector();

        if (phyPort != null)
        {
            comp.add(phyPort);
        }

        if (vcl != null)
        {
            comp.add(vcl);
        }

        return comp;
    }

    public DeviceHandle getDeviceHandle()
    {
        // The cast throws ClassCastException if the parent handle is not a DeviceHandle.
        return (DeviceHandle)getEntityHandle().getParentHandle();
    }

    public String toString()
    {
        String eol = System.getProperty("line.separator");
        if (eol == null) eol = "\n";

        StringBuffer buf;     

        // Get rid of the trailing "]\n"
        buf = new StringBuffer(super.toString());
        // Assumes the superclass text ends with "]\n" and cuts those two characters. A superclass
        // string shorter than two characters would make setLength throw.
        buf.setLength(buf.length() - "]\n".length());

        if (phyPort != null)
        {
            buf.append(eol).append("    On Physical ").append(phyPort);
        }
        if (vcl != null)
        {
            // Drops one more character from the end before the VCL text is appended.
            buf.setLength(buf.length()-1);
            buf.append(eol).append("    On VCL ").append(vcl);
        }

        // The literal "]\n" is written here whatever the platform line separator is, so subclasses
        // can trim it the same way.
        buf.append("]\n");

        return buf.toString();
    }
}
