// Stand-in for the console's chooser of the directory service's files, kept in the store's folder
// of this machine.
package com.bradetec.ma.gui.file;

import com.bradetec.mx.config.util.SonicFSFile;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import standin.DirectoryService;
import standin.Store;

public class JSonicFileChooser
{
    private final JFileChooser m_chooser = new JFileChooser(Store.get().filesFolder);

    public JSonicFileChooser(DirectoryService directoryService, String userName)
    {
    }

    public void setDialogTitle(String title)
    {
        m_chooser.setDialogTitle(title);
    }

    public void addChoosableFileFilter(SonicFileFilter filter)
    {
        FileFilter f = new FileFilter()
        {
            public boolean accept(File file) { return filter.accept(new SonicFSFile(file)); }

            public String getDescription() { return filter.getDescription(); }
        };
        m_chooser.addChoosableFileFilter(f);
        m_chooser.setFileFilter(f);
    }

    public int showOpenDialog(Component parent)
    {
        return m_chooser.showOpenDialog(parent);
    }

    public SonicFSFile getSelectedFile()
    {
        return new SonicFSFile(m_chooser.getSelectedFile());
    }

    public abstract static class SonicFileFilter
    {
        public abstract boolean accept(SonicFSFile file);

        public abstract String getDescription();
    }
}
