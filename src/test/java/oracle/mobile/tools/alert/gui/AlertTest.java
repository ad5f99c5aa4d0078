/*
 * Drives the Alert tool's Swing windows end to end against an H2 TCP server and an AlertReceiver,
 * and checks results through a separate JDBC connection. start copies the settings file into the
 * working directory and loads the schema script. It points alerts at the receiver, adds an HR
 * schema with DEPT and EMP, and clears the AlertDatabase singleton by reflection. It then launches
 * Alert.main on its own thread and waits for the login dialog. The tests share one tool session
 * and run in name order: b_ logs in, d_ and e_ manage texts, variables and senders, f_ creates
 * EMP_ALERT, g_ to i_ refresh, edit and delete it, and j_ makes another. The helpers run UI work
 * on the event dispatch thread through edt, post clicks that open modal windows through later, and
 * poll with waitFor until a window shows.
 */
package oracle.mobile.tools.alert.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.Permission;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import oracle.bali.ewt.shuttle.ListPicker;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.mobile.tools.alert.db.AlertDatabase;
import oracle.mobile.tools.alert.receiver.AlertReceiver;

import org.h2.tools.RunScript;
import org.h2.tools.Server;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Drives the Alert tool's windows under a display (Xvfb on CI), logged in to an in-process
 * stand-in database with an alert receiver. The tests run in name order: the first logs in.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AlertTest {
    /**
     * Relative to the working directory, where the tool reads and rewrites it; start copies it in
     * from the 005_alert tree and stop deletes the whole oracle tree.
     */
    static final Path SETTINGS = Paths.get("oracle/mobile/tools/alert/properties/AlertGenerator.properties");
    static Server server;
    static AlertReceiver receiver;
    /**
     * Receiver output; received resets it before each statement whose alert is checked.
     */
    static final ByteArrayOutputStream received = new ByteArrayOutputStream();
    /**
     * The test's own connection for sql and query, independent of the tool's login.
     */
    static Connection db;
    /**
     * host:port:sid string chosen in the login dialog; it also appears in the status text and the
     * saved settings.
     */
    static String connect;
    static JFrame frame;
    static AlertLogin login;

    @BeforeClass
    public static void start() throws Exception {
        // the tool reads its settings and writes its log relative to the working directory
        Files.createDirectories(Paths.get("oracle/mobile/tools/alert/log"));
        Files.createDirectories(SETTINGS.getParent());
        // REPLACE_EXISTING lets the copy overwrite a file left in the working directory.
        Files.copy(Paths.get("005_alert").resolve(SETTINGS), SETTINGS, StandardCopyOption.REPLACE_EXISTING);
        server = Server.createTcpServer("-tcpPort", "0", "-ifNotExists", "-baseDir",
            Files.createTempDirectory("alertgui").toString()).start();
        receiver = new AlertReceiver(0, new PrintStream(received, true));
        connect = "localhost:" + server.getPort() + ":alert";
        db = DriverManager.getConnection("jdbc:oracle:thin:omalert/omalert@" + connect);
        RunScript.execute(db, new FileReader("005_alert/sql/omalert.sql"));
        // Alerts from every trigger the wizard creates go to the receiver.
        sql("UPDATE OMALERT.OM_ALERT_PARAMETERS SET PARAM_VALUE = ? WHERE PARAM_NAME = 'OracleMobileAlertServer'",
            "http://localhost:" + receiver.getPort() + "/alert");
        // DEPT holds the manager Ann for department 10; EMP is the table the wizard's triggers
        // watch.
        for (String s : new String[] { "CREATE SCHEMA HR", "CREATE TABLE HR.DEPT(ID NUMBER PRIMARY KEY, MANAGER VARCHAR2(30), PHONE NUMBER(12))",
            "INSERT INTO HR.DEPT VALUES (10, 'Ann', 5551234)", "CREATE TABLE HR.EMP(ID NUMBER, NAME VARCHAR2(30), DEPT_ID NUMBER, SAL NUMBER)" }) {
            sql(s);
        }
        // Cleared so the tool's own login creates the instance instead of reusing one left in this
        // JVM.
        Field single = AlertDatabase.class.getDeclaredField("alertDatabase"); // as at a fresh start
        single.setAccessible(true);
        single.set(null, null);
        // Run on its own thread so start can go on and poll for the login window.
        new Thread(() -> Alert.main(new String[0])).start();
        login = waitFor(() -> showing(AlertLogin.class));
        frame = AlertController.getInstance().getAppFrame();
    }

    @AfterClass
    public static void stop() throws Exception {
        receiver.stop();
        server.stop();
        // Paths sorted in reverse come deepest first, so files are deleted before the directories
        // that hold them.
        Files.walk(Paths.get("oracle")).sorted((a, b) -> b.compareTo(a)).map(Path::toFile).forEach(File::delete);
    }

    @Test
    public void a_mainWindowAndLoginShow() {
        assertTrue(frame.isShowing());
        assertTrue(AlertController.getInstance().getTableTrigger().isShowing());
        for (String text : new String[] { "New", "Edit", "Delete" }) {
            assertNotNull(text, button(frame, text));
        }
        // Before login the status bar reads "Not Connected." and the login dialog is modal and
        // showing.
        assertEquals("Not Connected.", status());
        assertTrue(login.isModal() && login.isShowing());
    }

    @Test
    public void b_login() throws Exception {
        edt(() -> {
            ((JTextField) get(login, "jTextUserName")).setText("omalert");
            ((JTextField) get(login, "jPasswordField")).setText("wrong");
            ((JComboBox) get(login, "cmbBoxConnectString")).setSelectedItem(connect);
        });
        // With the wrong password the tool stays unconnected and the dialog stays open.
        click(get(login, "jButtonOk"));
        assertFalse(AlertController.getInstance().getConnected());
        assertTrue(login.isShowing());
        // Only slot 1 is set, so a good login must move the old entry to slot 2 and put the new
        // connect string in slot 1, with colons escaped as the properties format writes them.
        Files.write(SETTINGS, "connString[1]=old\\:1521\\:x\n".getBytes()); // slots 2 to 10 missing
        edt(() -> ((JTextField) get(login, "jPasswordField")).setText("omalert"));
        click(get(login, "jButtonOk"));
        assertFalse(login.isShowing());
        // The status shows the user upper-cased before the connect string.
        assertEquals("Connected - OMALERT@" + connect, status());
        assertTrue(frame.getJMenuBar().getMenu(1).isEnabled());
        String settings = new String(Files.readAllBytes(SETTINGS));
        assertTrue(settings, settings.contains("connString[1]=" + connect.replace(":", "\\:")) && settings.contains("connString[2]=old\\:1521\\:x"));
    }

    @Test
    public void c_proxy() throws Exception {
        // Menu 2's second item is a submenu whose first item opens the proxy dialog; later is used
        // because that dialog is modal.
        later(((JMenu) frame.getJMenuBar().getMenu(2).getItem(1)).getItem(0));
        AlertProxy proxy = window(AlertProxy.class);
        edt(() -> {
            proxy.jCheckProxy.doClick();
            proxy.jTextHost.setText("proxy.local");
            proxy.jTextPort.setText("3128");
        });
        click(proxy.jButtonOk);
        // The three proxy parameter values are joined with spaces in descending parameter-name
        // order.
        assertEquals("true 3128 proxy.local", query("SELECT LISTAGG(PARAM_VALUE, ' ') WITHIN GROUP (ORDER BY PARAM_NAME DESC)"
            + " FROM OMALERT.OM_ALERT_PARAMETERS WHERE PARAM_NAME LIKE ?", "proxy%"));
    }

    /** General page: trigger "emp alert" on HR.EMP. */
    static void general(Object aw) throws Exception {
        // type sends KEY_TYPED events, so key listeners on the field run as they would for a user.
        edt(() -> {
            type(get(aw, "txtFieldTriggerName"), "emp alert");
            ((JComboBox) get(aw, "cmbBoxSchema")).setSelectedItem("HR");
            ((JComboBox) get(aw, "cmbBoxTableName")).setSelectedItem("EMP");
        });
    }

    /** Recipient page: the manager of the employee's department, HR.DEPT joined on DEPT_ID. */
    static void recipient(Object aw) throws Exception {
        edt(() -> {
            ((JComboBox) get(aw, "cmbBoxRecipientSchema")).setSelectedItem("HR");
            ((JComboBox) get(aw, "cmbBoxRecipientTable")).setSelectedItem("DEPT");
            // select matches on the item's string form, so items that are not Strings still match.
            select(get(aw, "cmbBoxRecipientName"), "MANAGER");
            select(get(aw, "cmbBoxRecipientAddress"), "PHONE");
            select(get(aw, "cmbBoxSource2"), "ID");
            // Source1 and Source2 pair EMP.DEPT_ID with DEPT.ID; btnAddSource adds that join.
            select(get(aw, "cmbBoxSource1"), "DEPT_ID");
        });
        click(get(aw, "btnAddSource"));
    }

    /** A wizard on the HR.EMP table, opened from the Triggers menu and advanced to the given page. */
    static Object wizardAt(int page) throws Exception {
        // First item of the Triggers menu, posted with later since the wizard is modal.
        later(frame.getJMenuBar().getMenu(1).getItem(0));
        WizardDialog dialog = window(WizardDialog.class);
        Object aw = lastWizard();
        general(aw);
        // Pages are 0 General, 1 Timing, 2 Condition, 3 Message Content, 4 Recipient and 5 Sender.
        // Insert is ticked before leaving page 1 and the recipient filled before leaving page 4.
        // wizardAt(3) therefore stops on Message Content and wizardAt(5) on Sender.
        for (int i = 0; i < page; i++) {
            if (i == 1) {
                click(get(aw, "chkBoxInsert"));
            }
            if (i == 4) {
                recipient(aw);
            }
            click(button(dialog, "Next"));
            if (i == 4 && ((JList) get(aw, "lstSender")).isSelectionEmpty()) {
                click(window(AlertMessageDialog.class).jButtonOK); // no sender yet
            }
        }
        return aw;
    }

    @Test
    public void d_textsAndTextVariables() throws Exception {
        Object aw = wizardAt(3);
        later(button(window(WizardDialog.class), "New"));
        AlertTextDialog text = window(AlertTextDialog.class);
        // text variables: new, edit, and delete refused while a text uses it
        later(text.btnNew);
        AlertTextVariablesDialog var = window(AlertTextVariablesDialog.class);
        // Posted with later because Finish opens a modal message instead of closing.
        later(var.btnFinish); // refused without a name, and the dialog stays
        click(window(AlertMessageDialog.class).jButtonOK);
        assertTrue(var.isShowing());
        edt(() -> {
            type(var.txtFieldVarName, "greeting");
            var.txtFieldValue.setText("Hi");
        });
        click(var.btnFinish);
        // The typed name "greeting" is stored as GREETING.
        assertEquals("Hi", query("SELECT VAR_VALUE FROM OMALERT.OM_ALERT_TEXT_VARIABLES WHERE VAR_NAME = ?", "GREETING"));
        edt(() -> text.lstTxtVar.setSelectedIndex(0));
        later(text.btnEdit); // the variable becomes HELLO, column NAME of HR.EMP
        AlertTextVariablesDialog edit = window(AlertTextVariablesDialog.class);
        edt(() -> {
            edit.txtFieldVarName.setText("HELLO"); // renamed, and listed so
            edit.radioBtnColVal.doClick();
            edit.cmbBoxDispSchema.setSelectedItem("HR");
            edit.cmbBoxDispTable.setSelectedItem("EMP");
            select(edit.cmbBoxDispCol, "NAME");
        });
        click(edit.btnFinish);
        assertEquals("{{EMP.NAME}}", query("SELECT VAR_VALUE FROM OMALERT.OM_ALERT_TEXT_VARIABLES WHERE VAR_NAME = ?", "HELLO"));
        edt(() -> text.lstTxtVar.setSelectedIndex(0)); // the list was reloaded
        later(text.btnEdit);
        AlertTextVariablesDialog again = window(AlertTextVariablesDialog.class);
        // Reopening the variable shows NAME selected, so the saved column is loaded back into the
        // dialog.
        assertEquals("NAME", String.valueOf(again.cmbBoxDispCol.getSelectedItem()));
        click(again.btnCancel);
        // a new text with the variable; Finish refuses it without a title, and the dialog stays
        later(text.btnFinish);
        click(window(AlertMessageDialog.class).jButtonOK);
        assertTrue(text.isShowing());
        edt(() -> {
            text.txtFieldMsgTitle.setText("Welcome");
            text.txtPaneMsgBody.setText("Note: ");
            // Caret 6 is the end of "Note: ", so Add inserts the selected variable there.
            text.txtPaneMsgBody.setCaretPosition(6);
            text.lstTxtVar.setSelectedIndex(0);
        });
        click(text.btnAdd);
        assertEquals("Note: {HELLO}", text.txtPaneMsgBody.getText());
        click(text.btnApply);
        String id = query("SELECT VAR_ID FROM OMALERT.OM_ALERT_TEXT_VARIABLES WHERE VAR_NAME = ?", "HELLO");
        // The stored body replaces the variable name with its id, e.g. VAR_ID 3 gives "Note: {3}".
        assertEquals("Note: {" + id + "}", query("SELECT TEXT_BODY FROM OMALERT.OM_ALERT_TEXT WHERE TEXT_TITLE = ?", "Welcome"));
        // Deleting the variable is refused with a message while the text uses it, and its row
        // stays.
        later(text.btnDelete);
        click(window(AlertMessageDialog.class).jButtonOK);
        assertEquals("1", query("SELECT COUNT(*) FROM OMALERT.OM_ALERT_TEXT_VARIABLES WHERE VAR_ID = ?", id));
        click(text.btnCancel);
        // edit the text, then delete it from the wizard
        JList texts = get(aw, "lstMessage");
        assertEquals("Welcome", String.valueOf(texts.getSelectedValue()));
        // A second text "Any" so the list holds more than one entry when the edited text is
        // reloaded.
        sql("INSERT INTO OMALERT.OM_ALERT_TEXT VALUES (OMALERT.OM_ALERT_TEXT_SEQ.NEXTVAL, 'Any', 'Row changed', 'HR.EMP')");
        later(button(window(WizardDialog.class), "Edit"));
        AlertTextDialog editText = window(AlertTextDialog.class);
        assertEquals("Note: {HELLO}", editText.txtPaneMsgBody.getText());
        edt(() -> editText.txtFieldMsgTitle.setText("Welcome back"));
        click(editText.btnFinish);
        assertEquals("Note: {" + id + "}", query("SELECT TEXT_BODY FROM OMALERT.OM_ALERT_TEXT WHERE TEXT_TITLE = ?", "Welcome back"));
        assertEquals("Welcome back", String.valueOf(texts.getSelectedValue())); // listed after "Any"
        // click, not later: deleting a text opens no modal window.
        click(button(window(WizardDialog.class), "Delete"));
        assertEquals("0", query("SELECT COUNT(*) FROM OMALERT.OM_ALERT_TEXT WHERE TEXT_TITLE LIKE ?", "Welcome%"));
        sql("DELETE FROM OMALERT.OM_ALERT_TEXT WHERE TEXT_TITLE = 'Any'");
        // now unused, the variable can go
        later(button(window(WizardDialog.class), "New"));
        AlertTextDialog last = window(AlertTextDialog.class);
        // No text uses the variable any more, so this delete succeeds.
        edt(() -> last.lstTxtVar.setSelectedIndex(0));
        click(last.btnDelete);
        assertEquals("0", query("SELECT COUNT(*) FROM OMALERT.OM_ALERT_TEXT_VARIABLES WHERE VAR_ID = ?", id));
        click(last.btnCancel);
        click(button(window(WizardDialog.class), "Cancel"));
    }

    @Test
    public void e_senders() throws Exception {
        // Inserted directly on HR.EMP; the final DELETE removes it with every other text.
        sql("INSERT INTO OMALERT.OM_ALERT_TEXT VALUES (OMALERT.OM_ALERT_TEXT_SEQ.NEXTVAL, 'Any', 'Row changed', 'HR.EMP')");
        wizardAt(5);
        WizardDialog wizard = window(WizardDialog.class);
        // Both senders share the name Desk, so the second Finish is refused.
        for (String[] sender : new String[][] { { "Desk", "5550000" }, { "Desk", "5550001" } }) {
            later(button(wizard, "New"));
            AlertSender dialog = window(AlertSender.class);
            edt(() -> {
                ((JTextField) get(dialog, "txtFieldSenderName")).setText(sender[0]);
                ((JTextField) get(dialog, "txtFieldAddress")).setText(sender[1]);
            });
            later(get(dialog, "btnFinish"));
            if (sender[1].endsWith("1")) { // a duplicate name is reported, and the dialog stays
                click(window(AlertMessageDialog.class).jButtonOK);
                click(get(dialog, "btnCancel"));
            }
            // Waits until the sender dialog has closed, by Finish or by Cancel.
            waitFor(() -> dialog.isShowing() ? null : dialog);
        }
        // LISTAGG over every Desk row equals only the first address, so the duplicate was not
        // stored.
        assertEquals("5550000", query("SELECT LISTAGG(SENDER_ADDRESS) FROM OMALERT.OM_ALERT_SENDER WHERE SENDER_NAME = ?", "Desk"));
        later(button(wizard, "Edit"));
        AlertSender edit = window(AlertSender.class);
        edt(() -> ((JTextField) get(edit, "txtFieldAddress")).setText("5559999"));
        click(get(edit, "btnFinish"));
        assertEquals("5559999", query("SELECT SENDER_ADDRESS FROM OMALERT.OM_ALERT_SENDER WHERE SENDER_NAME = ?", "Desk"));
        // refused while a trigger uses the sender
        sql("INSERT INTO OMALERT.OM_ALERT_TRIGGER (TRIGGER_ID, TRIGGER_NAME, SENDER_ID) SELECT 98, 'USES', SENDER_ID FROM OMALERT.OM_ALERT_SENDER");
        later(button(wizard, "Delete"));
        click(window(AlertMessageDialog.class).jButtonOK);
        assertEquals("1", query("SELECT COUNT(*) FROM OMALERT.OM_ALERT_SENDER WHERE SENDER_NAME = ?", "Desk"));
        sql("DELETE FROM OMALERT.OM_ALERT_TRIGGER WHERE TRIGGER_ID = 98");
        click(button(wizard, "Delete"));
        assertEquals("0", query("SELECT COUNT(*) FROM OMALERT.OM_ALERT_SENDER WHERE SENDER_NAME = ?", "Desk"));
        click(button(wizard, "Cancel"));
        sql("DELETE FROM OMALERT.OM_ALERT_TEXT");
    }

    @Test
    public void f_newTrigger() throws Exception {
        later(button(frame, "New"));
        WizardDialog wizard = window(WizardDialog.class);
        Object aw = lastWizard();
        // General
        general(aw);
        click(button(wizard, "Next"));
        // Timing: after insert, or update of SAL
        click(get(aw, "chkBoxInsert"));
        click(get(aw, "chkBoxUpdate"));
        // The shuttle's left list; moving SAL across makes the update fire only for that column.
        JList columns = ((ListPicker) ((AlertColumnShuttle) get(aw, "acs")).getFromPicker()).getList();
        edt(() -> columns.setSelectedValue("SAL", false));
        click(button(wizard, "Move"));
        click(button(wizard, "Next"));
        // Condition: NEW.SAL > 1000
        edt(() -> {
            select(get(aw, "cmbBoxCond"), "SAL");
            ((JComboBox) get(aw, "cmbBoxOp")).setSelectedItem(">");
            ((JTextField) get(aw, "txtFieldCondVal")).setText("1000");
        });
        click(button(wizard, "Add"));
        click(button(wizard, "Next"));
        // Message Content: a new text with a new variable for the employee's name
        later(button(wizard, "New"));
        AlertTextDialog text = window(AlertTextDialog.class);
        later(text.btnNew);
        AlertTextVariablesDialog var = window(AlertTextVariablesDialog.class);
        edt(() -> {
            type(var.txtFieldVarName, "empname");
            var.radioBtnColVal.doClick();
            var.cmbBoxDispSchema.setSelectedItem("HR");
            var.cmbBoxDispTable.setSelectedItem("EMP");
            select(var.cmbBoxDispCol, "NAME");
        });
        click(var.btnFinish);
        edt(() -> {
            text.txtFieldMsgTitle.setText("New hire");
            text.txtPaneMsgBody.setText("Hired: ");
            text.txtPaneMsgBody.setCaretPosition(7);
            // Picks the first listed variable.
            text.lstTxtVar.setSelectedValue(text.lstTxtVar.getModel().getElementAt(0), false);
        });
        click(text.btnAdd);
        click(text.btnFinish);
        click(button(wizard, "Next"));
        // Recipient: the manager of the employee's department
        recipient(aw);
        later(button(wizard, "Next"));
        click(window(AlertMessageDialog.class).jButtonOK); // no sender yet
        // Sender: a new one
        later(button(wizard, "New"));
        AlertSender sender = window(AlertSender.class);
        edt(() -> {
            ((JTextField) get(sender, "txtFieldSenderName")).setText("HR desk");
            ((JTextField) get(sender, "txtFieldAddress")).setText("5550000");
        });
        click(get(sender, "btnFinish"));
        click(button(wizard, "Finish"));
        waitFor(() -> wizard.isShowing() ? null : wizard);
        // Row 0, column 0 shows the schema and the trigger name derived from the table,
        // HR.EMP_ALERT.
        assertEquals("HR.EMP_ALERT", AlertController.getInstance().getTableTrigger().getValueAt(0, 0));
        // The stored row keeps the schema, the WHEN text built from the condition page and the
        // shuttle columns.
        assertEquals("HR ((NEW.SAL > 1000)) SAL", query("SELECT TRIGGER_SCHEMA || ' ' || TRIGGER_WHEN || ' ' || TRIGGER_COLUMN_SHUTTLE"
            + " FROM OMALERT.OM_ALERT_TRIGGER WHERE TRIGGER_NAME = ?", "EMP_ALERT"));
        // the trigger sends the alert for a new row, and for an update of SAL only
        assertTrue(received("INSERT INTO HR.EMP VALUES (7, 'Smith', 10, 2000)").contains("Hired: Smith"));
        // 900 fails the condition and a NAME update is not an update of SAL, so neither sends; the
        // SAL update then sends with the new name Smyth.
        assertTrue(received("INSERT INTO HR.EMP VALUES (8, 'Jones', 10, 900)").isEmpty());
        assertTrue(received("UPDATE HR.EMP SET NAME = 'Smyth' WHERE ID = 7").isEmpty());
        String alert = received("UPDATE HR.EMP SET SAL = 3000 WHERE ID = 7");
        assertTrue(alert, alert.contains("Hired: Smyth") && alert.contains("<Name>Ann</Name>") && alert.contains("5551234"));
    }

    @Test
    public void g_refreshAndExit() throws Exception {
        JTable table = AlertController.getInstance().getTableTrigger();
        JMenu file = frame.getJMenuBar().getMenu(0);
        // Trigger 99 is added behind the tool's back; File item 1 refreshes the table to 2 rows,
        // and after the delete to 1.
        sql("INSERT INTO OMALERT.OM_ALERT_TRIGGER (TRIGGER_ID, TRIGGER_NAME, TRIGGER_SCHEMA) VALUES (99, 'OTHER', 'HR')");
        sql("INSERT INTO OMALERT.OM_ALERT_TRIGGER_TABLE VALUES (99, 'EMP', 'HR', 'SOURCE1', 99)");
        click(file.getItem(1));
        assertEquals(2, table.getRowCount());
        sql("DELETE FROM OMALERT.OM_ALERT_TRIGGER WHERE TRIGGER_ID = 99");
        sql("DELETE FROM OMALERT.OM_ALERT_TRIGGER_TABLE WHERE TRIGGER_ID = 99");
        click(file.getItem(1));
        assertEquals(1, table.getRowCount());
        int[] status = { -1 };
        // Allows every permission but turns System.exit into a SecurityException that records the
        // exit code, so the JVM running the tests keeps going.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission perm) {
            }

            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException();
            }
        });
        try {
            // File item 3 exits; the blocked exit reaches here wrapped in
            // InvocationTargetException and is ignored, and status 0 is then expected.
            edt(file.getItem(3)::doClick);
        } catch (InvocationTargetException exitStopped) {
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals(0, status[0]);
    }

    @Test
    public void h_edit() throws Exception {
        JTable table = AlertController.getInstance().getTableTrigger();
        edt(() -> table.setRowSelectionInterval(0, 0));
        // by double-click and by the button, the wizard opens filled with the saved definition
        SwingUtilities.invokeLater(() -> table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false)));
        for (AbstractButton open : new AbstractButton[] { button(frame, "Edit"), frame.getJMenuBar().getMenu(1).getItem(1) }) {
            WizardDialog wizard = window(WizardDialog.class);
            AlertWizard aw = lastWizard();
            assertEquals("EMP_ALERT", ((JTextField) get(aw, "txtFieldTriggerName")).getText());
            assertEquals("((NEW.SAL > 1000))", ((JTextComponent) get(aw, "txtPaneCondVal")).getText());
            click(button(wizard, "Cancel"));
            later(open);
        }
        // from the menu: no more alerts on update; Apply saves and keeps the wizard open
        WizardDialog wizard = window(WizardDialog.class);
        AlertWizard aw = lastWizard();
        // Timing page: unticking update, then four Nexts reach the Sender page.
        click(button(wizard, "Next"));
        click(get(aw, "chkBoxUpdate"));
        for (int i = 0; i < 4; i++) {
            click(button(wizard, "Next"));
        }
        click(button(wizard, "Apply"));
        assertTrue(wizard.isShowing());
        // Apply keeps one EMP_ALERT row with TRIGGER_UPDATE 0 and leaves the wizard open.
        assertEquals("1 0", query("SELECT COUNT(*) || ' ' || MAX(TRIGGER_UPDATE) FROM OMALERT.OM_ALERT_TRIGGER WHERE TRIGGER_NAME = ?", "EMP_ALERT"));
        click(button(wizard, "Finish"));
        assertFalse(wizard.isShowing());
        // Finish after Apply still leaves one row, so the save replaces the trigger instead of
        // adding one.
        assertEquals("1", query("SELECT COUNT(*) FROM OMALERT.OM_ALERT_TRIGGER WHERE TRIGGER_NAME = ?", "EMP_ALERT"));
        assertTrue(received("UPDATE HR.EMP SET SAL = 5000 WHERE ID = 7").isEmpty());
        String alert = received("INSERT INTO HR.EMP VALUES (9, 'Lee', 10, 2000)");
        assertTrue(alert, alert.contains("Hired: Lee") && alert.contains("<Name>Ann</Name>"));
    }

    @Test
    public void i_delete() throws Exception {
        JTable table = AlertController.getInstance().getTableTrigger();
        edt(table::clearSelection);
        // With no row selected the table keeps its one trigger.
        click(button(frame, "Delete")); // no row selected: nothing is dropped
        assertEquals(1, table.getRowCount());
        edt(() -> table.setRowSelectionInterval(0, 0));
        click(button(frame, "Delete"));
        assertEquals(0, table.getRowCount());
        // The catalog rows go from all three tables, the database trigger is gone and an insert
        // sends nothing.
        for (String t : new String[] { "OM_ALERT_TRIGGER", "OM_ALERT_TRIGGER_TABLE", "OM_ALERT_TRIGGER_COLUMN" }) {
            assertEquals(t, "0", query("SELECT COUNT(*) FROM OMALERT." + t));
        }
        assertEquals("0", query("SELECT COUNT(*) FROM INFORMATION_SCHEMA.TRIGGERS WHERE TRIGGER_NAME = ?", "EMP_ALERT"));
        assertTrue(received("INSERT INTO HR.EMP VALUES (10, 'Kim', 10, 2000)").isEmpty());
    }

    @Test
    public void j_insertAndDelete() throws Exception {
        // The wizard stops on the Sender page with insert ticked; delete is ticked too before
        // Finish.
        Object aw = wizardAt(5);
        click(get(aw, "chkBoxDelete"));
        click(button(window(WizardDialog.class), "Finish"));
        assertTrue(received("INSERT INTO HR.EMP VALUES (11, 'Ray', 10, 500)").contains("Hired: Ray"));
        String alert = received("DELETE FROM HR.EMP WHERE ID = 11"); // the deleted row's values
        assertTrue(alert, alert.contains("Hired: Ray") && alert.contains("<Name>Ann</Name>"));
        // The delete trigger sends its alert without stopping the delete.
        assertEquals("0", query("SELECT COUNT(*) FROM HR.EMP WHERE ID = 11"));
    }

    // ---- helpers ----

    static String received(String sql) throws Exception {
        // Clears the buffer, runs the statement and returns what the receiver got; it relies on
        // the send finishing inside the statement.
        received.reset();
        sql(sql);
        return received.toString();
    }

    /**
     * Scans every window and keeps the last AlertWizard listed, or null if there is none.
     */
    static AlertWizard lastWizard() {
        AlertWizard wizard = null;
        for (Window w : Window.getWindows()) {
            wizard = w instanceof AlertWizard ? (AlertWizard) w : wizard;
        }
        return wizard;
    }

    /**
     * The status text is the first component of the status bar, read as a JLabel.
     */
    static String status() {
        return ((JLabel) AlertController.getInstance().getStatusBar().getComponent(0)).getText();
    }

    /**
     * Binds values positionally from index 1 and runs one statement on the test's connection.
     */
    static void sql(String sql, Object... values) throws Exception {
        try (PreparedStatement ps = db.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            ps.execute();
        }
    }

    /**
     * Returns column 1 of the first row as a string, e.g. a COUNT as "0", or null when there is no
     * row.
     */
    static String query(String sql, Object... values) throws Exception {
        try (PreparedStatement ps = db.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            ResultSet rs = ps.executeQuery();
            return rs.next() ? rs.getString(1) : null;
        }
    }

    /**
     * Reads a field declared on the owner's own class by reflection, so inherited fields are not
     * found; a missing field fails the test with an AssertionError, and the result is cast to
     * whatever type the caller expects.
     */
    static <T> T get(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs r on the event dispatch thread and waits; anything r throws arrives wrapped in
     * InvocationTargetException.
     */
    static void edt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    static void click(AbstractButton b) throws Exception {
        // The empty task queued after the click runs only once the events posted by doClick have
        // run, so their effects are visible on return.
        edt(b::doClick);
        edt(() -> { }); // let the events it posted run
    }

    /** Clicks a button that opens a modal window, which blocks the click until it closes. */
    static void later(AbstractButton b) {
        // Does not wait; the caller then finds the modal window with window.
        SwingUtilities.invokeLater(b::doClick);
    }

    /**
     * Dispatches one KEY_TYPED event per character on the calling thread, so callers run it inside
     * edt.
     */
    static void type(JTextComponent field, String text) {
        for (char c : text.toCharArray()) {
            field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
        }
    }

    /**
     * Selects the last item whose string form matches; no match leaves the selection as it was.
     */
    static void select(JComboBox box, String item) {
        for (int i = 0; i < box.getItemCount(); i++) {
            if (String.valueOf(box.getItemAt(i)).equals(item)) {
                box.setSelectedIndex(i);
            }
        }
    }

    /**
     * First showing JButton whose trimmed text matches, or null; the isShowing test skips
     * same-labelled buttons on hidden pages and windows.
     */
    static JButton button(Container in, String text) {
        return find(in, JButton.class, b -> b.getText().trim().equals(text) && b.isShowing());
    }

    /**
     * Polls up to 200 times, 100 ms apart, about 20 seconds, running probe on the event dispatch
     * thread and returning its first non-null result.
     */
    static <T> T waitFor(Supplier<T> probe) throws Exception {
        for (int i = 0; i < 200; i++) {
            Object[] found = new Object[1];
            edt(() -> found[0] = probe.get());
            if (found[0] != null) {
                return (T) found[0];
            }
            Thread.sleep(100);
        }
        throw new AssertionError("timed out");
    }

    static <T extends Window> T window(Class<T> type) throws Exception {
        return waitFor(() -> showing(type));
    }

    /**
     * The last window of the type that is showing, or null.
     */
    static <T extends Window> T showing(Class<T> type) {
        T last = null;
        for (Window w : Window.getWindows()) {
            last = type.isInstance(w) && w.isShowing() ? type.cast(w) : last;
        }
        return last;
    }

    /**
     * Depth-first search that checks each component before its children and returns the first
     * match, or null.
     */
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
