package com.bradetec.logger.examples;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** What a user sees of the console: windows that show, and the components in them. */
final class Gui
{
    private Gui()
    {
    }

    /** Runs what would block (a modal dialog) on a thread of its own. */
    static <T> FutureTask<T> async(Callable<T> call)
    {
        FutureTask<T> task = new FutureTask<T>(call);
        Thread t = new Thread(task);
        t.setDaemon(true);
        t.start();
        return task;
    }

    /** The showing window of that type, waited for up to ten seconds. */
    static <T extends Window> T await(Class<T> type) throws InterruptedException
    {
        for (int i = 0; i < 200; i++)
        {
            for (Window w : Window.getWindows())
                if (type.isInstance(w) && w.isShowing())
                    return type.cast(w);
            Thread.sleep(50);
        }
        throw new AssertionError("no " + type.getSimpleName() + " showed");
    }

    static <T extends Component> List<T> find(Container container, Class<T> type)
    {
        List<T> result = new ArrayList<T>();
        for (Component c : container.getComponents())
        {
            if (type.isInstance(c))
                result.add(type.cast(c));
            if (c instanceof Container)
                result.addAll(find((Container) c, type));
        }
        return result;
    }

    static void disposeAll()
    {
        for (Window w : Window.getWindows())
            if (w.isShowing() && !(w instanceof com.bradetec.ma.gui.MgmtConsole))
                w.dispose();
    }
}
