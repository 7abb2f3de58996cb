/*
 * Declares the data-store operations a caller runs against one object type inside a DsConnection.
 * add, modify and delete take a BaseData. Reads take a BaseHandle with an optional BaseFilter or
 * CustomQueryFilter. getCurConnection returns the connection whose transaction the command works
 * in.
 */
package com.dorvovan.zms.common.connections;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.filters.CustomQueryFilter;

public interface DsCommand {
    public BaseData add(BaseData data) throws CommandException;
    public BaseData modify(BaseData data) throws CommandException;
    public BaseData delete(BaseData data) throws CommandException;
    public BaseData get(BaseHandle handle) throws CommandException;
    public BaseData[] getAll(BaseHandle handle) throws CommandException;
    public int getCount(BaseHandle handle, BaseFilter filter) throws CommandException;
    public BaseData getTemplate(BaseFilter filter) ;
    public BaseData[] list(BaseHandle handle, BaseFilter filter) throws CommandException;
    public BaseData[] list(BaseHandle handle, CustomQueryFilter filter) throws CommandException;
    public DsConnection getCurConnection();
}
