// Stand-in for the console's property sheet of a configuration bean: fields bound to configuration
// paths; on OK the validator runs, then the values are stored through a transacted configuration
// server.
package com.bradetec.ma.gui.config.propsheets;

import com.bradetec.ma.gui.MgmtConsole;
import com.bradetec.ma.gui.propsheets.JPropSheetDialog;
import com.bradetec.ma.gui.util.JMAFrame;
import com.bradetec.ma.gui.util.ResourceManager;
import com.bradetec.ma.plugin.ConfigBeanModel;
import com.bradetec.mx.config.ConfigFactory;
import com.bradetec.mx.config.ConfigServerFactory;
import com.bradetec.mx.config.IAttributeDescription;
import com.bradetec.mx.config.IConfigBean;
import com.bradetec.mx.config.IConfigPath;
import com.bradetec.mx.config.IConfigServer;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import modelobjects.framework.ViewAspectAdapter;
import modelobjects.framework.ViewValueConverter;
import modelobjects.framework.model.ModelAspectId;
import modelobjects.framework.model.ModelObjectAdapter;
import modelobjects.framework.model.ModelValidationException;

public abstract class JConfigTabbedDialog extends JPropSheetDialog
{
    private final IAttributeDescription m_description;
    private ConfigBeanValidator m_validator = new ConfigBeanValidator();

    public JConfigTabbedDialog(JMAFrame owner, String titleKey, IAttributeDescription description)
    {
        super(owner, titleKey, ConfigBeanModel.class);
        m_description = description;
    }

    public void setValidator(ConfigBeanValidator validator)
    {
        m_validator = validator;
    }

    public ViewAspectAdapter createJTextFieldAdapter(IConfigPath path, JTextField field, ViewValueConverter converter)
    {
        return bind(ModelAspectId.forName(path.toString()), field, converter);
    }

    public ViewAspectAdapter createJComboBoxAdapter(IConfigPath path, JComboBox comboBox, ViewValueConverter converter)
    {
        return bind(ModelAspectId.forName(path.toString()), comboBox, converter);
    }

    public String getResourceLabel(IConfigPath path)
    {
        return ResourceManager.getString(getClass(), new Object[] { getTitleKey(), path, "label" });
    }

    public String getResourceUnit(String unit)
    {
        return ResourceManager.getString(getClass(), new Object[] { getTitleKey(), "unit", unit });
    }

    public String[] getStringEnumeration(IConfigPath path)
    {
        String[] values = m_description.getEnumeration(path);
        return values == null ? new String[0] : values;
    }

    private IConfigBean bean()
    {
        return ((ConfigBeanModel) getModel()).getData();
    }

    protected Object modelValue(ModelAspectId id)
    {
        return id.getName().equals(ConfigBeanModel.NAME.toString()) ? bean().getName() : bean().getAttribute(ConfigFactory.createConfigPath(id.getName()));
    }

    protected boolean accept()
    {
        try
        {
            m_validator.validateModelEdit(new ModelObjectAdapter(getModel(), getMediator()));
            IConfigServer server = ConfigServerFactory.connectTransactedConfigServer(getPluginContext().getConnectionInfo().getDirectoryService());
            IConfigBean stored = (IConfigBean) server.loadConfigElement(bean().getName());
            for (ViewAspectAdapter adapter : getMediator().getAdapters())
            {
                Object value = getMediator().getValue(adapter.getModelAspectId());
                if (value != null && !adapter.getModelAspectId().getName().equals(ConfigBeanModel.NAME.toString()))
                    stored.setAttribute(ConfigFactory.createConfigPath(adapter.getModelAspectId().getName()), value);
            }
            server.storeConfigElement(stored);
            server.commit();
            getPlugin().refresh();
            return true;
        }
        catch (ModelValidationException e)
        {
            MgmtConsole.displayMessage(3, e.getMessage(), null, true);
        }
        catch (Exception e)
        {
            MgmtConsole.displayMessage(4, "Failed to store the configuration", e, true);
        }
        return false;
    }
}
