// Stand-in for the console's configuration server factory.
package com.bradetec.mx.config;

import standin.ConfigServer;
import standin.DirectoryService;

public final class ConfigServerFactory
{
    private ConfigServerFactory()
    {
    }

    /** A server whose stored elements reach the store only on commit(). */
    public static IConfigServer connectTransactedConfigServer(DirectoryService ds)
    {
        return new ConfigServer(true);
    }
}
