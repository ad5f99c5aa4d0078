package oracle.mobile.tools.alert.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Drives the Alert tool's windows under a display (Xvfb on CI).
 */
public class AlertTest {
    static JFrame frame;
    static AlertLogin login;

    @BeforeClass
    public static void start() throws Exception {
        new Thread(() -> Alert.main(new String[0])).start();
        login = waitFor(() -> showing(AlertLogin.class));
        frame = AlertController.getInstance().getAppFrame();
    }

    @Test
    public void mainWindowAndLoginShow() {
        assertTrue(frame.isShowing());
        assertTrue(AlertController.getInstance().getTableTrigger().isShowing());
        for (String text : new String[] { "New", "Edit", "Delete" }) {
            assertNotNull(text, find(frame, JButton.class, b -> b.getText().equals(text) && b.isShowing()));
        }
        assertEquals("Not Connected.", ((JLabel) AlertController.getInstance().getStatusBar().getComponent(0)).getText());
        assertTrue(login.isModal() && login.isShowing());
    }

    // ---- helpers ----

    static <T> T waitFor(Supplier<T> probe) throws Exception {
        for (int i = 0; i < 200; i++) {
            T[] found = (T[]) new Object[1];
            SwingUtilities.invokeAndWait(() -> found[0] = probe.get());
            if (found[0] != null && !Boolean.FALSE.equals(found[0])) {
                return found[0];
            }
            Thread.sleep(100);
        }
        throw new AssertionError("timed out");
    }

    static <T extends Window> T showing(Class<T> type) {
        for (Window w : Window.getWindows()) {
            if (type.isInstance(w) && w.isShowing()) {
                return type.cast(w);
            }
        }
        return null;
    }

    static <T extends Component> T find(Container in, Class<T> type, Predicate<T> test) {
        for (Component c : in.getComponents()) {
            if (type.isInstance(c) && test.test(type.cast(c))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
