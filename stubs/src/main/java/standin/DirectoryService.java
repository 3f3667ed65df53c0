// Stand-in for the console's connection to the directory service. Logical and storage names are the
// same here.
package standin;

public final class DirectoryService
{
    public String logicalToStorage(String logicalName)
    {
        return logicalName;
    }

    public String storageToLogical(String storageName)
    {
        return storageName;
    }
}
