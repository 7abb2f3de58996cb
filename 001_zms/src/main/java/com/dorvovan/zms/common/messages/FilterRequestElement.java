/*
 * Carries a top-node data object together with a BaseFilter, so that a filtered query can be sent
 * as one request element; the filter sits beside the data the superclass holds. The constructors
 * and setFilter store the given filter reference as is. The copy constructor, and clone through
 * it, give the copy its own clone of the filter. toString prints the top node's handle, when there
 * is one, followed by the filter.
 */
package com.dorvovan.zms.common.messages;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSRootData;

/**
 * This class allows Filter objects to be sent
 * through the interface
 */
public class FilterRequestElement extends CommonRequestElement
{
    public FilterRequestElement( BaseData topnode, BaseFilter filter )
    {
        super( topnode );
        this.filter = filter;
    }

    public FilterRequestElement( BaseFilter filter )
    {
        // With no top node given, a fresh CSRootData becomes the top node the filter is sent with.
        super( new CSRootData() );
        this.filter = filter;
    }

    /**
     * This creates a deep copy.
     */
    public FilterRequestElement( FilterRequestElement rsp )
    {
        super( rsp );

        BaseFilter bf = rsp.getFilter();
        // A null filter stays null in the copy; otherwise the filter is cloned rather than shared
        // with the source request.
        if (bf != null) {
            this.filter = (BaseFilter)bf.clone();
        } else {
            this.filter = null;
        }
    }

    public BaseFilter getFilter()
    {
        return filter;
    }

    public void setFilter( BaseFilter filter)
    {
        this.filter = filter;
    }

    public String toString()
    {
        String eol = System.getProperty("line.separator");
        // Falls back to a plain newline when the line.separator property is not set.
        if ( eol == null ) {
          eol = "\n";
        }

        StringBuffer buf = new StringBuffer();
        buf.append("  FilterReqElem[" ).append(eol);

        // obj is the inherited data field; the TopNode line is skipped when there is no data or
        // the data has no handle.
        if (obj!=null) {
            if (((BaseData)obj).getHandle() != null) {
                buf.append( "    TopNode:" ).append( ((BaseData)obj).getHandle() ).append(eol);
            }
        }
        buf.append( "    Filter: " ).append( filter).append("]");

        return buf.toString();
    }

    public Object clone()
    {
        return new FilterRequestElement(this);
    }

    public void finalize() throws Throwable
    {
        super.finalize();
        // The filter reference is dropped only after the superclass has finalized.
        filter = null;
    }


    private BaseFilter filter = null;

    static final long serialVersionUID = 4276139665170068260L;

}
