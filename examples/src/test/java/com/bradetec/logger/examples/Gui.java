package com.bradetec.logger.examples;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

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
        // A daemon thread, so a task still blocked in a modal dialog cannot keep the JVM alive.
        t.setDaemon(true);
        t.start();
        return task;
    }

    /** The showing window of that type, waited for up to ten seconds. */
    static <T extends Window> T await(Class<T> type) throws InterruptedException
    {
        return type.cast(await(type::isInstance, type.getSimpleName()));
    }

    /** The showing dialog with that title, waited for up to ten seconds. */
    static JDialog awaitDialog(String title) throws InterruptedException
    {
        return (JDialog) await(w -> w instanceof JDialog && title.equals(((JDialog) w).getTitle()), title);
    }

    private static Window await(Predicate<Window> wanted, String what) throws InterruptedException
    {
        // 200 tries of 50 ms each, about ten seconds.
        for (int i = 0; i < 200; i++)
        {
            for (Window w : Window.getWindows())
                if (wanted.test(w) && w.isShowing())
                    return w;
            Thread.sleep(50);
        }
        throw new AssertionError("no " + what + " showed");
    }

    /** Clicks the first button of the container that shows that text, as a user would. */
    static void press(Container container, String text) throws Exception
    {
        for (AbstractButton b : find(container, AbstractButton.class))
            if (text.equals(b.getText()))
            {
                click(b);
                return;
            }
        throw new AssertionError("no button " + text);
    }

    /** Clicks on the event thread; a dialog it opens stays open. */
    static void click(AbstractButton button) throws Exception
    {
        // invokeLater, because a click that opens a modal dialog would block invokeAndWait until
        // the dialog closed. The empty invokeAndWait then returns once the click has run or its
        // dialog is pumping events.
        SwingUtilities.invokeLater(button::doClick);
        SwingUtilities.invokeAndWait(() -> { });
    }

    /** Waits up to ten seconds for the condition. */
    static boolean until(BooleanSupplier condition) throws InterruptedException
    {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++)
            Thread.sleep(50);
        // Checked once more after the last sleep, so a condition met at the very end still counts.
        return condition.getAsBoolean();
    }

    /** Runs on the event thread and waits for it. */
    static void onEdt(Runnable r) throws Exception
    {
        SwingUtilities.invokeAndWait(r);
    }

    static <T extends Component> List<T> find(Container container, Class<T> type)
    {
        List<T> result = new ArrayList<T>();
        // Depth first, so the list follows the nesting order of the components on screen.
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
