/*
 * Filter whose type is always "CustomQuery" and which names an object query by object type and
 * query name. The no-argument constructor leaves both names null until the setters are called.
 * toString adds these names to BaseFilter's attribute list and query map.
 */
package com.dorvovan.zms.common.filters;

import com.dorvovan.zms.common.basics.BaseFilter;

/**
 * This Filter class is used to execute a custom Object Query. 
 * An object query is identified with an object type and a queryName.
 */

public class CustomQueryFilter extends BaseFilter
{
    static final long serialVersionUID = -5173825581614877554L;
    private String objectType;
    private String queryName;

    public CustomQueryFilter()
    {
        super("CustomQuery");
    }

    public CustomQueryFilter(String objectType, String queryName)
    {
        super("CustomQuery");
        this.objectType = objectType;
        this.queryName = queryName;
    }

    public String getObjectType()   {return objectType;}
    public String getQueryName()    {return queryName;}

    public void setObjectType(String objectType) {this.objectType = objectType;}
    public void setQueryName(String queryName)   {this.queryName = queryName;}

    /**
     * Unset names print as null; the attribute list and query map carry no line breaks, so both
     * share a single line that ends with the closing bracket.
     */
    public String toString()
    {
        String eol = "\n";
        StringBuffer buf = new StringBuffer();
        buf.append("Filter[").append(eol);
        buf.append("  type: ").append(this.type).append(eol);
        buf.append("    objType: ").append(objectType).append(eol);
        buf.append("    queryName: ").append(queryName).append(eol);
        buf.append("  Attribute List: ").append(attrList);
        buf.append("  Attribute query: ").append(queryMap);
        buf.append("]").append(eol);
        return buf.toString();
    }
}
