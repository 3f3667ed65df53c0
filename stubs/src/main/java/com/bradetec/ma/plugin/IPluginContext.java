// Stand-in for what the console hands its plug-ins: the connection, the configuration context and
// the workspace.
package com.bradetec.ma.plugin;

import com.bradetec.ma.gui.domain.DomainConnectionModel;

public interface IPluginContext
{
    DomainConnectionModel getConnectionInfo();

    IConfigContext getConfigContext();

    IWorkspace getWorkspace();
}
