/*
 * Collects over six wizard pages what a database alert trigger needs (name, schema and table,
 * firing events, WHEN condition and body, message text, recipient join, sender) and on finish or
 * apply saves it through AlertController with a generated CREATE TRIGGER statement. Page 0 is
 * built in wizardInit; pages 1 to 5 are built by _buildPanelN when CompListener first sees their
 * panel shown, each guarded by a _panelNDone flag. Action handlers cascade the combo boxes: schema
 * to tables, table to columns and texts, recipient schema to tables to columns. setCanAdvance
 * calls in validatePageN and the handlers gate each page, and page 5's validation fails until
 * verifyTrigger passes.
 */
package oracle.mobile.tools.alert.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.button.DialogButtonBar;
import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.shuttle.ListPicker;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.ewt.wizard.BaseWizard;
import oracle.bali.ewt.wizard.ReentrantWizard;
import oracle.bali.ewt.wizard.Wizard;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardListener;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;
import oracle.mobile.tools.alert.db.AlertTableColumns;
import oracle.mobile.tools.alert.db.AlertTriggerRecipient;
import oracle.mobile.tools.alert.db.AlertTriggerSender;
import oracle.mobile.tools.alert.db.AlertTriggerTableColumns;
import oracle.mobile.tools.alert.db.AlertTriggerText;

/**
 * The pages are shown in a separate WizardDialog that wizardInit creates, owned by the nearest
 * enclosing Frame. This dialog holds the shared widgets and state that the page builders, handlers
 * and saveTrigger all read and write.
 */
public class AlertWizard extends JDialog
{
    /**
     * Page contents. panel0 is filled right away by _buildPanel0; panel1 to panel5 stay empty
     * until CompListener sees them shown and calls the matching _buildPanelN.
     */
    private JPanel panel0;
    private JPanel panel1;
    private JPanel panel2;
    private JPanel panel3;
    private JPanel panel4;
    private JPanel panel5;
    /**
     * Wrappers returned by addPage. The code uses them to switch each page's Next button on and
     * off with setCanAdvance, and to show or hide page2.
     */
    private WizardPage page0;
    private WizardPage page1;
    private WizardPage page2;
    private WizardPage page3;
    private WizardPage page4;
    private WizardPage page5;
    /**
     * Set by verifyTrigger to the result of its latest check.
     */
    private boolean _rejectValidate;
    /**
     * Picks which wizard wizardInit uses: false selects the plain Wizard, true the
     * ReentrantWizard. _canApply and _helpAvailable are passed straight to the chosen wizard.
     */
    private boolean _freelyNavigable = false;
    private boolean _canApply = true;
    private boolean _helpAvailable = false;

    /**
     * Order matters: setConditionValue tests operators by index, with index 6 "is null" and 7 "is
     * not null" (no value written) and 8 "like" and 9 "not like" (value quoted). Reordering the
     * array changes how conditions are built.
     */
    private String[] sOp = { "=", "!=", "<", ">", "<=", ">=", "is null", "is not null", "like", "not like"};
    /**
     * Connectors offered on page 2 for joining each new condition to the ones already in
     * txtPaneCondVal.
     */
    private String[] sOp1 = { "and", "or"};

    /**
     * lblSource1 holds the trigger table's name (set in getColumns) and lblSource2 the recipient
     * table's name (set in setRecipientColumn). btnAddSource uses their text as the table prefix
     * of each join column.
     */
    private JLabel lblSource2 = new JLabel();
    private JLabel lblSource1 = new JLabel();
    /**
     * TriggerNameKeyHandler rewrites keys typed here: letters become upper case and spaces become
     * underscores.
     */
    private JTextField txtFieldTriggerName = new JTextField();
    private JTextField txtFieldCondVal = new JTextField();
    private JComboBox cmbBoxSchema = new JComboBox();
    private JComboBox cmbBoxTableName = new JComboBox();
    /**
     * Holds AlertTableColumns objects, not strings; setConditionValue casts the selected item to
     * read its column name and type.
     */
    private JComboBox cmbBoxCond = new JComboBox();
    private JComboBox cmbBoxOp = new JComboBox();
    private JComboBox cmbBoxOp1 = new JComboBox();
    /**
     * The recipient schema and table boxes hold strings; the name, address and source combo boxes
     * hold AlertTableColumns objects, cast back when read.
     */
    private JComboBox cmbBoxRecipientSchema = new JComboBox();
    private JComboBox cmbBoxRecipientName = new JComboBox();
    private JComboBox cmbBoxRecipientAddress = new JComboBox();
    private JComboBox cmbBoxRecipientTable = new JComboBox();
    private JComboBox cmbBoxSource1 = new JComboBox();
    private JComboBox cmbBoxSource2 = new JComboBox();
    private JCheckBox chkBoxReplace = new JCheckBox();
    private JCheckBox chkBoxInsert = new JCheckBox();
    private JCheckBox chkBoxDelete = new JCheckBox();
    private JCheckBox chkBoxUpdate = new JCheckBox();
    private JCheckBox chkBoxEachRow = new JCheckBox();
    private JRadioButton radioBtnOld = new JRadioButton();
    private JRadioButton radioBtnNew = new JRadioButton();
    private JRadioButton radioBtnAfter = new JRadioButton();
    private JRadioButton radioBtnBefore = new JRadioButton();
    private String[] data = new String[] { "one", "two"};
    private JList jListColumns = new JList( data );
    private JList jListAdd = new JList();
    /**
     * lstMessage holds AlertTriggerText items and lstSender AlertTriggerSender items; both are set
     * to single selection, and saveTrigger reads the one selected item of each.
     */
    private JList lstMessage = new JList();
    private JList lstSender = new JList();
    private JButton btnAddSource = new JButton();
    private JButton btnRemoveSource = new JButton();
    private JButton btnNewSender = new JButton();
    private JButton btnEditSender = new JButton();
    private JButton btnDeleteSender = new JButton();
    private EWTScrollPane scrollPaneColumnList = new EWTScrollPane();
    private EWTScrollPane scrollPaneAddList = new EWTScrollPane();
    private EWTScrollPane scrollPaneCond = new EWTScrollPane();
    private EWTScrollPane scrollPaneBody = new EWTScrollPane();
    private EWTScrollPane scrollPaneMessage = new EWTScrollPane();
    private EWTScrollPane scrollPaneSource = new EWTScrollPane();
    private EWTScrollPane scrollPaneSender = new EWTScrollPane();
    private EWTScrollPane scrollPaneWhere = new EWTScrollPane();
    /**
     * btnGrpCond makes the OLD and NEW choices exclusive; btnGrpFire does the same for AFTER and
     * BEFORE.
     */
    private ButtonGroup btnGrpCond = new ButtonGroup();
    private ButtonGroup btnGrpFire = new ButtonGroup();
    /**
     * Preview of the selected message text: its title, a line break, then its body with variable
     * names replaced by AlertController.
     */
    private MultiLineLabel mllMsgDisp = new MultiLineLabel();
    private JTextPane txtPaneBody = new JTextPane();
    /**
     * Accumulated WHEN condition. setConditionValue keeps it wrapped in one outer pair of
     * parentheses and strips exactly the first and last character before appending, so the text
     * must start and end with a parenthesis.
     */
    private JTextPane txtPaneCondVal = new JTextPane();
    /**
     * Read-only display of the join, rebuilt from tblSource after every add or remove as "Where
     * A=B and C=D".
     */
    private JTextPane txtPaneWhere = new JTextPane();
    /**
     * Join pairs: column 0 is the recipient-side column, column 1 the trigger-table column. Adds
     * and removes never edit rows in place; they build a new AlertTableModel and set it.
     */
    private JTable tblSource = new JTable( new AlertTableModel( "", "", AlertTableModel.SHOW_SOURCE, null ) );
    private AlertTableModel recipientModelSource;
    /**
     * One message dialog reused by verifyTrigger for every missing-input message; the delete
     * handlers create their own.
     */
    private AlertMessageDialog amd = new AlertMessageDialog( "" );
    /**
     * The JFrame passed to the constructor, used as owner of the text and sender dialogs opened
     * from pages 3 and 5.
     */
    private JFrame frame;

    /**
     * Created by setColumn once the trigger table has at least one column; _buildPanel1,
     * mountCreateStmt, saveTrigger and loadTrigger use it afterwards.
     */
    private AlertColumnShuttle acs;
    /**
     * 0 means a new trigger. A positive id makes _buildPanel0 disable the replace box and call
     * loadTrigger, and makes saveTrigger delete the stored trigger before creating it again;
     * createTrigger's return value replaces it.
     */
    private int iTriggerID = 0;

    /**
     * _lastWizard is null only until the first pass of wizardInit; that first pass builds all
     * panels and pages, and later the pages are copied from _lastWizard into whichever wizard is
     * chosen.
     */
    private BaseWizard _lastWizard;
    private BaseWizard wizard;
    private ReentrantWizard _reentrant;
    private Wizard _simple;
    private WizardDialog wzd;

    /**
     * Guards that make each _buildPanelN run once, so components and listeners are not added
     * twice. setMsgDisp also reads _panel3Done to avoid touching page3 before page 3 exists.
     */
    private boolean _panel1Done = false;
    private boolean _panel2Done = false;
    private boolean _panel3Done = false;
    private boolean _panel4Done = false;
    private boolean _panel5Done = false;

    /**
     * Page texts, labels and image paths; each stays "" unless the static block below finds its
     * key.
     */
    private static String WIZARDTITLE = "";
    private static String PAGE0TITLE = "";
    private static String PAGE0UPPERTEXT = "";
    private static String PAGE0LEFTTEXT = "";
    private static String PAGE0IMAGE = "";
    private static String PAGE0LBLTRGNAME = "";
    private static String PAGE0LBLSCHNAME = "";
    private static String PAGE0LBLTBLNAME = "";
    private static String PAGE0LBLREPLACE = ""; 
    private static String PAGE0BORDERTITLE = "";

    private static String PAGE1TITLE = "";
    private static String PAGE1UPPERTEXT = "";
    private static String PAGE1LEFTTEXT = "";
    private static String PAGE1IMAGE = "";
    private static String PAGE1LBLFIRE = "";
    private static String PAGE1LBLINSERT = "";
    private static String PAGE1LBLUPDATE = "";
    private static String PAGE1LBLDELETE = "";
    private static String PAGE1LBLEACH = "";
    private static String PAGE1LBLAFTER = "";
    private static String PAGE1LBLBEFORE = "";
    private static String PAGE1BORDERTITLE = "";

    private static String PAGE2TITLE = "";
    private static String PAGE2UPPERTEXT = "";
    private static String PAGE2LEFTTEXT = "";
    private static String PAGE2IMAGE = "";
    private static String PAGE2LBLCONDTYPE = "";
    private static String PAGE2LBLOLD = "";
    private static String PAGE2LBLNEW = "";
    private static String PAGE2LBLADD = "";
    private static String PAGE2LBLBODY = "";
    private static String PAGE2BORDERTITLE = "";


    private static String PAGE3TITLE = "";
    private static String PAGE3UPPERTEXT = "";
    private static String PAGE3LEFTTEXT = "";
    private static String PAGE3IMAGE = "";
    private static String PAGE3LBLMESSAGE = "";
    private static String PAGE3LBLMESSAGELIST = "";
    private static String PAGE3LBLNEW = "";
    private static String PAGE3LBLEDIT = "";
    private static String PAGE3LBLDELETE = "";
    private static String PAGE3BORDERTITLE = "";

    private static String PAGE4TITLE = "";
    private static String PAGE4UPPERTEXT = "";
    private static String PAGE4LEFTTEXT = "";
    private static String PAGE4IMAGE = "";
    private static String PAGE4LBLRCPSCHEMA = "";
    private static String PAGE4LBLRCPTABLE = "";
    private static String PAGE4LBLRCPTABLE1 = "";
    private static String PAGE4LBLRCPNAME = "";
    private static String PAGE4LBLRCPADDR = "";
    private static String PAGE4LBLTRGTABLE = "";
    private static String PAGE4LBLTRGJOIN = "";
    private static String PAGE4LBLADD = "";
    private static String PAGE4LBLREMOVE = "";
    private static String PAGE4BORDERTITLE = "";

    private static String PAGE5TITLE = "";
    private static String PAGE5UPPERTEXT = "";
    private static String PAGE5LEFTTEXT = "";
    private static String PAGE5IMAGE = "";
    private static String PAGE5LBLSENDERLIST = "";
    private static String PAGE5LBLNEW = "";
    private static String PAGE5LBLEDIT = "";
    private static String PAGE5LBLDELETE = "";
    private static String PAGE5BORDERTITLE = "";


    /**
     * All keys are read in one try block, so a missing key ends the loading there: keys read
     * before it keep their values and every key after it stays "".
     */
    static
    {
        try 
        {

            ResourceBundle properties = ResourceBundle.getBundle( "oracle.mobile.tools.alert.properties.AlertMessages" );    
            WIZARDTITLE = properties.getString( "wizard_title" );
            PAGE0TITLE = properties.getString( "page0_title" );
            PAGE0UPPERTEXT = properties.getString( "page0_upper_text" );
            PAGE0LEFTTEXT = properties.getString( "page0_left_text" );
            PAGE0IMAGE = properties.getString( "page0_image" );
            PAGE0LBLTRGNAME = properties.getString( "page0_lbl_trg_name" );
            PAGE0LBLSCHNAME = properties.getString( "page0_lbl_sch_name" );
            PAGE0LBLTBLNAME = properties.getString( "page0_lbl_tbl_name" );
            PAGE0LBLREPLACE = properties.getString( "page0_lbl_replace" ); 
            PAGE0BORDERTITLE = properties.getString( "page0_border_title" );

            PAGE1TITLE = properties.getString( "page1_title" );
            PAGE1UPPERTEXT = properties.getString( "page1_upper_text" );
            PAGE1LEFTTEXT = properties.getString( "page1_left_text" );
            PAGE1IMAGE = properties.getString( "page1_image" );
            PAGE1LBLFIRE = properties.getString( "page1_lbl_fire" );
            PAGE1LBLINSERT = properties.getString( "page1_lbl_insert" );
            PAGE1LBLUPDATE = properties.getString( "page1_lbl_update" );
            PAGE1LBLDELETE = properties.getString( "page1_lbl_delete" );
            PAGE1LBLEACH = properties.getString( "page1_lbl_each" );
            PAGE1LBLAFTER = properties.getString( "page1_lbl_after" );
            PAGE1LBLBEFORE = properties.getString( "page1_lbl_before" );
            PAGE1BORDERTITLE = properties.getString( "page1_border_title" );

            PAGE2TITLE = properties.getString( "page2_title" );
            PAGE2UPPERTEXT = properties.getString( "page2_upper_text" );
            PAGE2LEFTTEXT = properties.getString( "page2_left_text" );
            PAGE2IMAGE = properties.getString( "page2_image" );
            PAGE2LBLCONDTYPE = properties.getString( "page2_lbl_condtype" );
            PAGE2LBLOLD = properties.getString( "page2_lbl_old" );
            PAGE2LBLNEW = properties.getString( "page2_lbl_new" );
            PAGE2LBLADD = properties.getString( "page2_lbl_add" );
            PAGE2LBLBODY = properties.getString( "page2_lbl_body" );
            PAGE2BORDERTITLE = properties.getString( "page2_border_title" );

            PAGE3TITLE = properties.getString( "page3_title" );
            PAGE3UPPERTEXT = properties.getString( "page3_upper_text" );
            PAGE3LEFTTEXT = properties.getString( "page3_left_text" );
            PAGE3IMAGE = properties.getString( "page3_image" );
            PAGE3LBLMESSAGE = properties.getString( "page3_lbl_message" );
            PAGE3LBLMESSAGELIST = properties.getString( "page3_lbl_message_list" );
            PAGE3LBLNEW = properties.getString( "page3_lbl_new" );
            PAGE3LBLEDIT = properties.getString( "page3_lbl_edit" );
            PAGE3LBLDELETE = properties.getString( "page3_lbl_delete" );
            PAGE3BORDERTITLE = properties.getString( "page3_border_title" );

            PAGE4TITLE = properties.getString( "page4_title" );
            PAGE4UPPERTEXT = properties.getString( "page4_upper_text" );
            PAGE4LEFTTEXT = properties.getString( "page4_left_text" );
            PAGE4IMAGE = properties.getString( "page4_image" );
            PAGE4LBLRCPSCHEMA = properties.getString( "page4_lbl_rcp_schema" );
            PAGE4LBLRCPTABLE = properties.getString( "page4_lbl_rcp_table" );
            PAGE4LBLRCPTABLE1 = properties.getString( "page4_lbl_rcp_table1" );
            PAGE4LBLRCPNAME = properties.getString( "page4_lbl_rcp_name" );
            PAGE4LBLRCPADDR = properties.getString( "page4_lbl_rcp_addr" );
            PAGE4LBLTRGTABLE = properties.getString( "page4_lbl_trg_table" );
            PAGE4LBLTRGJOIN = properties.getString( "page4_lbl_trg_join" );
            PAGE4LBLADD = properties.getString( "page4_lbl_add" );
            PAGE4LBLREMOVE = properties.getString( "page4_lbl_remove" );
            PAGE4BORDERTITLE = properties.getString( "page4_border_title" );

            PAGE5TITLE = properties.getString( "page5_title" );
            PAGE5UPPERTEXT = properties.getString( "page5_upper_text" );
            PAGE5LEFTTEXT = properties.getString( "page5_left_text" );
            PAGE5IMAGE = properties.getString( "page5_image" );
            PAGE5LBLSENDERLIST = properties.getString( "page5_lbl_sender_list" );
            PAGE5LBLNEW = properties.getString( "page5_lbl_new" );
            PAGE5LBLEDIT = properties.getString( "page5_lbl_edit" );
            PAGE5LBLDELETE = properties.getString( "page5_lbl_delete" );
            PAGE5BORDERTITLE = properties.getString( "page5_border_title" );

        } 
        catch( MissingResourceException mre ) 
        {
        }
    }  


    /**
     * A trigger id of 0 opens the wizard for a new trigger.
     */
    public AlertWizard( JFrame parent, String title, boolean modal ) 
    {
        this( parent, title, modal, 0 );
    }

    /**
     * The parent must not be null, since its cursor is set first. The wait cursor is set before
     * wizardInit, which also runs and disposes the wizard dialog, and is reset only after pack.
     */
    public AlertWizard( JFrame parent, String title, boolean modal, int triggerID) 
    {
        super( parent, title, modal );
        parent.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        this.iTriggerID = triggerID;
        this.frame = parent;
        wizardInit();
        pack();
        parent.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * This method will be used to initialize the wizard. Create and add
     * the pages of the wizard and add the appropriate listeners
     */
    
    public void wizardInit() 
    {
        // One listener shared by panel1 to panel5; panel0 needs none because it is built right
        // away.
        ComponentListener cl = new CompListener( this );
        
        // Runs only on the first call: builds the panels, pages and page gates. Later calls reuse
        // the pages kept in _lastWizard.
        if (_lastWizard == null) 
        {
            // A single 10-pixel empty border object shared by all six panels.
            Border shareTenPixel = new EmptyBorder( 10,10,10,10 );
            
            // Both wizards are created; the second assignment leaves wizard pointing at the plain
            // Wizard, so the listener and the six pages below are attached to it.
            wizard = _reentrant = new ReentrantWizard( true );
            wizard = _simple = new Wizard();
            wizard.addWizardListener( new WizardHandler() );
            panel0 = new JPanel();
            panel0.setBorder( shareTenPixel );
            panel1 = new JPanel();
            panel1.setBorder( shareTenPixel );
            panel1.addComponentListener( cl );
            panel2 = new JPanel();
            panel2.setBorder( shareTenPixel );
            panel2.addComponentListener( cl );
            panel3 = new JPanel();
            panel3.setBorder( shareTenPixel );
            panel3.addComponentListener( cl );
            panel4 = new JPanel();
            panel4.setBorder( shareTenPixel );
            panel4.addComponentListener( cl );
            panel5 = new JPanel();
            panel5.setBorder( shareTenPixel );
            panel5.addComponentListener( cl );

            // Page 0 is built before the pages are added; it fills the schema, table and column
            // lists, creates the column shuttle, and loads a stored trigger when the id is
            // positive.
            _buildPanel0();
            panel0.setPreferredSize( new Dimension( 630, 430 ) );

            // The order of these calls is the order of the steps; the page titles here are literal
            // text, not taken from the bundle.
            page0 = wizard.addPage( new WizardPage( panel0, " General " ) );
            page1 = wizard.addPage( new WizardPage( panel1, " Timing " ) );
            page2 = wizard.addPage( new WizardPage( panel2, " Condition " ) );
            page3 = wizard.addPage( new WizardPage( panel3, " Message Content " ) );
            page4 = wizard.addPage( new WizardPage( panel4, " Recipient " ) );
            page5 = wizard.addPage( new WizardPage( panel5, " Sender " ) );

            // The each-row box is selected at this point only if loadTrigger, run from
            // _buildPanel0 for a stored trigger, found its each-row flag set.
            if( this.chkBoxEachRow.isSelected() )
            {
                this.page2.setVisible( true );
            }           

            // Only the last page gets a validation listener, so verifyTrigger runs when page 5 is
            // validated and its failure cancels the event.
            page5.addWizardValidateListener(new ValidateHandler()); 
            // Every page but page2 starts unable to advance; the calls just below reopen pages 0,
            // 1 and 3 when their input is already there, as after loadTrigger. Pages 4 and 5 are
            // checked at the end of their builders.
            page0.setCanAdvance( false );
            page1.setCanAdvance( false );
            page3.setCanAdvance( false );
            page4.setCanAdvance( false );            
            page5.setCanAdvance( false );  
            
            validatePage0();
            validatePage1();
            validatePage3();

            _lastWizard = wizard;
        }
        
        // Picks the wizard that will actually run; with _freelyNavigable false this is the plain
        // Wizard.
        if( _freelyNavigable ) 
        {
            wizard = _reentrant;
        } 
        else 
        {
            wizard = _simple;
        }
        
        // Copies the pages held by the previous wizard into the chosen one, then records it as the
        // last wizard for the next call.
        wizard.addPages( _lastWizard, null );
        _lastWizard = wizard;
        wizard.setCanApply( _canApply );
        wizard.setHelpAvailable( _helpAvailable );

        // Walks up the parent chain from this dialog to the first Frame; the local variable hides
        // the frame field. With the JFrame owner given to the constructor, the loop stops at that
        // owner on the second step, and a chain with no Frame throws IllegalStateException.
        Container frame;
        for (frame = this; !(frame instanceof Frame); frame = frame.getParent()) 
        {
            if (frame == null) 
            {
                throw new IllegalStateException("Couldn't get frame");
            }
        }
        // Restarts the wizard so it begins at its first page.
        wizard.restart();

        // Re-applies the current look and feel to the wizard's whole component tree before it is
        // put in the dialog.
        SwingUtilities.updateComponentTreeUI(wizard);

        // The dialog is owned by the Frame found above, takes the UI default "window" colour as
        // background and the bundle title, and is disposed once runDialog returns.
        wzd = new WizardDialog(wizard, (Frame)frame);
        wzd.setBackground( UIManager.getColor( "window" ) );
        wzd.setTitle( WIZARDTITLE );
        wzd.runDialog();
        wzd.dispose();       
    }

    /**
     * Forwards the four wizard events to the wizard_ methods of the enclosing dialog, where finish
     * and apply save the trigger.
     */
    class WizardHandler implements WizardListener
    {
        public void wizardSelectionChanged( WizardEvent e )
        {
            wizard_wizardSelectionChanged( e );
        }

        public void wizardFinished( WizardEvent e )
        {
            wizard_wizardFinished( e );
        }

        public void wizardCanceled( WizardEvent e )
        {
            wizard_wizardCanceled( e );
        }

        public void wizardApplyState( WizardEvent e )
        {
            wizard_wizardApplyState( e );
        }
    }

    /**
     * Forwards page 5's validation to page5_wizardValidatePage, which cancels the event when
     * verifyTrigger fails.
     */
    class ValidateHandler implements WizardValidateListener 
    {
       public void wizardValidatePage(WizardEvent event) 
       {
            page5_wizardValidatePage( event );
       }                  
    }
        
    /**
     * Builds the timing page on its first show. It relies on acs having been created by setColumn,
     * since the shuttle is added to panelShuttle and hidden here. Selections made earlier by
     * loadTrigger are kept, except that AFTER is chosen when neither radio button is set and
     * each-row is forced on.
     */
    private void _buildPanel1()
    {        
        if( !_panel1Done )
        { 
            MultiLineLabel mllUpperText = new MultiLineLabel();           
            MultiLineLabel mllLeftText = new MultiLineLabel();  
            JPanel panelTiming = new JPanel();
            JPanel panelShuttle = new JPanel();
            JLabel lblImgPage1 = new JLabel();
            JLabel lblPage1Title = new JLabel();
            JLabel lblFire = new JLabel();

            // The icon is loaded from the path string in the bundle.
            ImageIcon imgPage1 = new ImageIcon( PAGE1IMAGE );

            lblImgPage1.setIcon( imgPage1 );
            lblFire.setText( PAGE1LBLFIRE );
            lblPage1Title.setText( PAGE1TITLE );
            lblPage1Title.setFont( new Font( "SansSerif", Font.BOLD, 16 ) );

            panel1.setLayout( new XYLayout() );

            panel1.add( lblImgPage1,            new XYConstraints( 15,  15, 110, 110 ) );
            panel1.add( mllLeftText,            new XYConstraints( 15,  140, 110, 250 ) );
            panel1.add( lblPage1Title,          new XYConstraints( 140, 10, -1, -1 ) );
            panel1.add( mllUpperText,           new XYConstraints( 140, 35, 500, 70 ) );
            panel1.add( panelTiming,            new XYConstraints( 140, 110, 500, -1) );
            
            
            //************ Panel Upper Text *****************
            mllUpperText.setText( PAGE1UPPERTEXT );
            // Preferred columns, rows and aspect ratio size the label; the text wrapper set here
            // decides where its lines break. The other pages repeat this pattern with their own
            // numbers.
            mllUpperText.setPreferredColumns(70);
            mllUpperText.setPreferredRows(5);
            mllUpperText.setPreferredAspectRatio(4.0F);
            mllUpperText.setTextWrapper(WordWrapper.getTextWrapper());

            //************ Panel Left Text *****************
            mllLeftText.setText( PAGE1LEFTTEXT );
            mllLeftText.setPreferredColumns(10);
            mllLeftText.setPreferredRows(10);
            mllLeftText.setPreferredAspectRatio(4.0F);
            mllLeftText.setTextWrapper(WordWrapper.getTextWrapper());
           
            radioBtnAfter.setText( " " + PAGE1LBLAFTER + " " );
            radioBtnBefore.setText( " " + PAGE1LBLBEFORE + " " );

            // Keeps a BEFORE loaded by loadTrigger; otherwise AFTER becomes the default, so
            // mountCreateStmt always has one timing word.
            if( !radioBtnAfter.isSelected() && !radioBtnBefore.isSelected() )
            {
                radioBtnAfter.setSelected( true );
            }            

            // The buttons join the group after the default is set; the group then keeps exactly
            // one of them selected as the user clicks.
            btnGrpFire.add( radioBtnAfter );
            btnGrpFire.add( radioBtnBefore );
            chkBoxInsert.setText( " " + PAGE1LBLINSERT + " " );
            chkBoxDelete.setText( " " + PAGE1LBLDELETE + " " );
            chkBoxUpdate.setText( " " + PAGE1LBLUPDATE + " " );
            chkBoxEachRow.setText( " " + PAGE1LBLEACH + " " );
            // Each-row is forced on and locked, so mountCreateStmt always writes FOR EACH ROW and
            // a WHEN clause when a condition exists. A loaded trigger whose each-row flag was 0 is
            // switched on here.
            chkBoxEachRow.setSelected( true );
            chkBoxEachRow.setEnabled( false );
            panelShuttle.setBorder( new TitledBorder( "                 " ) );        
            // The shuttle lists the trigger table's columns; those moved to its chosen side become
            // the UPDATE OF column list.
            panelShuttle.add( acs );

            // The column shuttle only matters for UPDATE, so it is shown only while the update box
            // is ticked; chkBoxUpdate_actionPerformed keeps this in step later.
            if( !chkBoxUpdate.isSelected() )
            {
                acs.setVisible( false );
            }

            // These listeners are added once, guarded by _panel1Done; insert, update and delete
            // all re-run validatePage1 so page 1 advances only with at least one event ticked.
            chkBoxUpdate.addActionListener( new UpdateActionHandler()); 
            chkBoxInsert.addActionListener( new InsertActionHandler()); 
            chkBoxDelete.addActionListener( new DeleteActionHandler()); 
            chkBoxEachRow.addActionListener( new EachRowActionHandler()); 

            panelTiming.setLayout(new XYLayout());
            panelTiming.setBorder(new TitledBorder( PAGE1BORDERTITLE ) );
            panelTiming.add( lblFire,         new XYConstraints( 5, 5, 80, -1 ) );
            panelTiming.add( radioBtnAfter,   new XYConstraints( 90, 5, -1, -1 ) );
            panelTiming.add( radioBtnBefore,  new XYConstraints( 155, 5, -1, -1 ) );
            panelTiming.add( chkBoxInsert,    new XYConstraints( 5, 30, -1, -1 ) );
            panelTiming.add( chkBoxDelete,    new XYConstraints( 5, 55, -1, -1 ) );
            panelTiming.add( chkBoxUpdate,    new XYConstraints( 20, 77, -1, -1 ) );
            panelTiming.add( panelShuttle,    new XYConstraints( 5, 80, 450, 215 ) );
            panelTiming.add( chkBoxEachRow,   new XYConstraints( 300, 5, -1, -1 ));

            // Set before validate so that any later show of panel1 skips this builder.
            this._panel1Done = true;
            panel1.validate();
        }
    }
    /**
     * Each small handler class below only forwards its event to the matching method of the
     * enclosing dialog.
     */
    class UpdateActionHandler implements ActionListener 
    {
       public void actionPerformed( ActionEvent e ) 
       {
            chkBoxUpdate_actionPerformed( e );
       }                  
    }

    class InsertActionHandler implements ActionListener 
    {
       public void actionPerformed( ActionEvent e ) 
       {
            chkBoxInsert_actionPerformed( e );
       }                  
    }

    class DeleteActionHandler implements ActionListener 
    {
       public void actionPerformed( ActionEvent e ) 
       {
            chkBoxDelete_actionPerformed( e );
       }                  
    }

    class EachRowActionHandler implements ActionListener 
    {
       public void actionPerformed( ActionEvent e ) 
       {
            chkBoxEachRow_actionPerformed( e );
       }                  
    }

    /**
     * Builds the condition page on its first show. cmbBoxCond was already filled with the trigger
     * table's columns by getColumns; this adds the operator lists and the Add button that appends
     * a condition through setConditionValue.
     */
    private void _buildPanel2() 
    {
    
        if( !_panel2Done )
        {

            MultiLineLabel mllUpperText = new MultiLineLabel();           
            MultiLineLabel mllLeftText = new MultiLineLabel();  
            JPanel panelCondition = new JPanel();


            ImageIcon imgPage2 = new ImageIcon( PAGE2IMAGE );
            JLabel lblImgPage2 = new JLabel();
            JLabel lblPage2Title = new JLabel();
            JLabel lblCondType = new JLabel();
            JLabel lblBody = new JLabel();
            JButton btnAdd = new JButton();            
            DialogButtonBar dbb = new DialogButtonBar();

            lblImgPage2.setIcon( imgPage2 );
            lblPage2Title.setText( PAGE2TITLE );
            lblPage2Title.setFont( new Font( "SansSerif", Font.BOLD, 16 ) );
            lblCondType.setText( PAGE2LBLCONDTYPE + " " );
            lblBody.setText( PAGE2LBLBODY );

            panel2.setLayout( new XYLayout() );

            panel2.add( lblImgPage2,            new XYConstraints( 15,  15,    110, 110 ) );
            panel2.add( mllLeftText,            new XYConstraints( 15,  140,  110, 250 ) );
            panel2.add( lblPage2Title,          new XYConstraints( 140, 10,   -1, -1 ) );
            panel2.add( mllUpperText,           new XYConstraints( 140, 35,   535, 70 ) );
            panel2.add( panelCondition,         new XYConstraints( 140, 110,  535, -1) );


            //************ Panel Upper Text *****************
            mllUpperText.setText( PAGE2UPPERTEXT );
            mllUpperText.setPreferredColumns(100);
            mllUpperText.setPreferredRows(5);
            mllUpperText.setPreferredAspectRatio(4.0F);
            mllUpperText.setTextWrapper(WordWrapper.getTextWrapper());

            //************ Panel Left Text *****************
            mllLeftText.setText( PAGE2LEFTTEXT );
            mllLeftText.setPreferredColumns(10);
            mllLeftText.setPreferredRows(10);
            mllLeftText.setPreferredAspectRatio(4.0F);
            mllLeftText.setTextWrapper(WordWrapper.getTextWrapper());
        
            //************ Panel Condition ****************
            panelCondition.setLayout(new XYLayout());
            panelCondition.setBorder(new TitledBorder( PAGE2BORDERTITLE ) );
            panelCondition.add( lblCondType,    new XYConstraints( 5, 5, 150, -1 ) );
            panelCondition.add( cmbBoxCond,     new XYConstraints( 5, 30, 150, -1 ) );
            panelCondition.add( scrollPaneCond, new XYConstraints( 5, 60, 500, 80 ) );
            panelCondition.add( lblBody,         new XYConstraints( 5, 145, -1, -1 ) );
            panelCondition.add( scrollPaneBody,  new XYConstraints( 5, 165, 500, 120 ) );
            panelCondition.add( radioBtnOld,     new XYConstraints( 160, 5, 60, -1 ) );
            panelCondition.add( cmbBoxOp,     new XYConstraints( 165, 30, 80, 21 ) );
            panelCondition.add( radioBtnNew,     new XYConstraints( 225, 5, 60, -1 ) );  
            panelCondition.add( txtFieldCondVal,              new XYConstraints( 245, 30, 150, 21 ) );            
            panelCondition.add( cmbBoxOp1,              new XYConstraints( 400, 30, 50, 21 ) );
            panelCondition.add( dbb,              new XYConstraints( 455, 27, -1, -1 ) );       

            dbb.add( btnAdd );
            radioBtnOld.setText( " " + PAGE2LBLOLD + " " );
            radioBtnNew.setText( " " + PAGE2LBLNEW + " " );
            // NEW is the default row reference, so conditions read "NEW.column" unless OLD is
            // picked.
            radioBtnNew.setSelected( true );      
            btnGrpCond.add( radioBtnOld );
            btnGrpCond.add( radioBtnNew );
            cmbBoxCond.setPreferredSize( new Dimension( 210, 21 ));

            // Runs once because of _panel2Done; running it again would list every operator twice.
            for( int i = 0; i < sOp.length; i++ )
            {
                cmbBoxOp.addItem( sOp[i] );
            }

            for( int i = 0; i < sOp1.length; i++ )
            {
                cmbBoxOp1.addItem( sOp1[i] );
            }

            btnAdd.setText( " " + PAGE2LBLADD + " " ); 
            // Each click appends one condition to txtPaneCondVal; nothing here removes conditions,
            // only hand edits of the pane do.
            btnAdd.addActionListener( new AddConditionHandler() );

            // Both panes stay editable, so the condition and body can also be typed directly;
            // saveTrigger and mountCreateStmt read their current text.
            txtPaneCondVal.setBorder(new TitledBorder(""));       
            scrollPaneCond.getViewport().add(txtPaneCondVal);      
            txtPaneBody.setBorder(new TitledBorder(""));         
            scrollPaneBody.getViewport().add(txtPaneBody);

            this._panel2Done = true; 
            panel2.validate();
        }

    }
    class AddConditionHandler implements ActionListener 
    {
       public void actionPerformed( ActionEvent e ) 
       {
            btnAdd_actionPerformed( e );
       }                  
    }

    /**
     * Builds the message-text page on its first show and sets page 3's gate from the list
     * selection at the end.
     */
    private void _buildPanel3() 
    {
        if( !_panel3Done )
        {

            MultiLineLabel mllUpperText = new MultiLineLabel();           
            MultiLineLabel mllLeftText = new MultiLineLabel();  
            JPanel panelMessage = new JPanel();
    

            ImageIcon imgPage3 = new ImageIcon( PAGE3IMAGE );
            JLabel lblImgPage3 = new JLabel();
            JLabel lblPage3Title = new JLabel();      
            
            JLabel lblMessage = new JLabel();      
            JLabel lblMessageList = new JLabel();     
            JLabel lblMessageTable = new JLabel();   
            JButton btnNew = new JButton();
            JButton btnEdit = new JButton();
            JButton btnDelete = new JButton();
            DialogButtonBar dbbNew = new DialogButtonBar();
            DialogButtonBar dbbEdit = new DialogButtonBar();
            DialogButtonBar dbbDelete = new DialogButtonBar();

            lblImgPage3.setIcon( imgPage3 );
            lblPage3Title.setText( PAGE3TITLE );
            lblPage3Title.setFont( new Font( "SansSerif", Font.BOLD, 16 ) );
         
            panel3.setLayout( new XYLayout() );

            panel3.add( lblImgPage3,            new XYConstraints( 15,  15, 110, 110 ) );
            panel3.add( mllLeftText,            new XYConstraints( 15,  140, 110, 250 ) );
            panel3.add( lblPage3Title,          new XYConstraints( 140, 10, -1, -1 ) );
            panel3.add( panelMessage,           new XYConstraints( 140, 90,  530, 300 ) );
            panel3.add( mllUpperText,           new XYConstraints( 140, 35, 530, 70 ) );

            panelMessage.setLayout(new XYLayout());
            panelMessage.setBorder(new TitledBorder(""));
            panelMessage.add( lblMessage, new XYConstraints( 5, 5, -1, -1) );      
            panelMessage.add( lblMessageTable, new XYConstraints( 190, 5, -1, -1) );      
            panelMessage.add( lblMessageList, new XYConstraints( 5, 30, -1, -1) );  
            panelMessage.add( scrollPaneMessage, new XYConstraints( 5, 55, 300, 130 ) );  
            panelMessage.add( dbbNew,            new XYConstraints( 315, 60, 80, -1) );  
            panelMessage.add( dbbEdit,           new XYConstraints( 315, 100, 80, -1) );  
            panelMessage.add( dbbDelete,         new XYConstraints( 315, 140, 80, -1) );
            panelMessage.add( mllMsgDisp,            new XYConstraints( 5,   200, 505, 85 ) ); 

            dbbNew.add( btnNew );  
            dbbEdit.add( btnEdit );  
            dbbDelete.add( btnDelete );

            //************ Panel Upper Text *****************
            mllUpperText.setText( PAGE3UPPERTEXT );
            mllUpperText.setPreferredColumns(200);
            mllUpperText.setPreferredRows(5);
            mllUpperText.setPreferredAspectRatio(4.0F);
            mllUpperText.setTextWrapper(WordWrapper.getTextWrapper());

            //************ Panel Left Text *****************
            mllLeftText.setText( PAGE3LEFTTEXT );
            mllLeftText.setPreferredColumns(10);
            mllLeftText.setPreferredRows(10);
            mllLeftText.setPreferredAspectRatio(4.0F);
            mllLeftText.setTextWrapper(WordWrapper.getTextWrapper());
            
            //************ Message Display *****************
            mllMsgDisp.setPreferredColumns(200);
            mllMsgDisp.setPreferredRows(5);
            mllMsgDisp.setPreferredAspectRatio(4.0F);
            mllMsgDisp.setTextWrapper(WordWrapper.getTextWrapper()); 
            mllMsgDisp.setBorder(new TitledBorder(""));

                   
            lblMessage.setText( PAGE3LBLMESSAGE  + " " );
            // The table name is copied once when the page is built.
            lblMessageTable.setText(  (String) cmbBoxTableName.getSelectedItem() );
            lblMessageList.setText( PAGE3LBLMESSAGELIST );    
            btnNew.setText( "  " + PAGE3LBLNEW + "  " );  
            btnNew.addActionListener( new NewMessageHandler() );
            btnEdit.setText( "  " + PAGE3LBLEDIT + " " );   
            btnEdit.addActionListener( new EditMessageHandler() );
            btnDelete.setText( PAGE3LBLDELETE );  
            btnDelete.addActionListener( new DeleteMessageHandler() );

            // For a stored trigger loadTrigger already filled the list and selected its text, so
            // it is only loaded here for a new trigger.
            if(iTriggerID == 0)          
                setLstMessage();
                
            // saveTrigger uses the one selected text.
            lstMessage.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // Added after the list was loaded; the first selection still reaches the preview
            // because setLstMessage calls setMsgDisp itself.
            lstMessage.addListSelectionListener( new MessageSelectionHandler() );        
            scrollPaneMessage.getViewport().add( lstMessage );   
            
            // The flag is set before validatePage3 so that later setMsgDisp calls also update page
            // 3's gate.
            this._panel3Done = true; 
            panel3.validate();
            
            // Unlike the call in wizardInit, this one sees the list loaded above and opens page 3
            // when a text is selected.
            validatePage3();
        }

    }
    class NewMessageHandler implements ActionListener 
    {
       public void actionPerformed( ActionEvent e ) 
       {
            btnNew_actionPerformed( e );
       }                  
    }
    class EditMessageHandler implements ActionListener 
    {
       public void actionPerformed( ActionEvent e ) 
       {
            btnEdit_actionPerformed( e );
       }                  
    }
    class DeleteMessageHandler implements ActionListener 
    {
       public void actionPerformed( ActionEvent e ) 
       {
            btnDelete_actionPerformed( e );
       }                  
    }
    class MessageSelectionHandler implements ListSelectionListener
    {
       public void valueChanged( ListSelectionEvent e )
       {
            lstMessage_valueChanged( e );
       }
    }

    /**
     * Builds the recipient page on its first show. The join label takes lblSource1's text at this
     * moment, and the recipient lists are only loaded here if loadTrigger has not already filled
     * them.
     */
    private void _buildPanel4() 
    {
        if( !_panel4Done )
        {

            MultiLineLabel mllUpperText = new MultiLineLabel();           
            MultiLineLabel mllLeftText = new MultiLineLabel();  
            JPanel panelRecipient = new JPanel();
 

            ImageIcon imgPage4 = new ImageIcon( PAGE4IMAGE );
            JLabel lblImgPage4 = new JLabel();
            JLabel lblPage4Title = new JLabel();
            JLabel lblRecipientName = new JLabel();
            JLabel lblSourceTable = new JLabel();      
            JLabel lblSourceTable2 = new JLabel();   
            JLabel lblRecipientSchema = new JLabel();
            JLabel lblRecipientTable = new JLabel();
            JLabel lblRecipientAddress = new JLabel();
            JLabel lblTriggerJoin = new JLabel();

            DialogButtonBar dbb = new DialogButtonBar();

            lblImgPage4.setIcon( imgPage4 );
            lblPage4Title.setText( PAGE4TITLE );
            lblPage4Title.setFont( new Font( "SansSerif", Font.BOLD, 16 ) );            
            // Shows the trigger table's name in parentheses after the bundle text, as set by
            // getColumns.
            lblTriggerJoin.setText( PAGE4LBLTRGJOIN + "(" + lblSource1.getText() + ")"  );
            lblTriggerJoin.setFont( new Font( "SansSerif", Font.BOLD, 14 ) );

            panel4.setLayout( new XYLayout() );
           
            panel4.add( lblImgPage4,            new XYConstraints( 15,  15, 110, 110 ) );
            panel4.add( panelRecipient,         new XYConstraints( 140, 90,  530, 329 ) );
            panel4.add( mllLeftText,            new XYConstraints( 15,  140, 110, 250 ) );
            panel4.add( lblPage4Title,          new XYConstraints( 140, 10, -1, -1 ) );            
            panel4.add( mllUpperText,           new XYConstraints( 140, 35, 530, 70 ) );
                       
            
            panelRecipient.setLayout( new XYLayout() );
            panelRecipient.setBorder(new TitledBorder( PAGE4BORDERTITLE ) );
            panelRecipient.add( lblRecipientSchema, new XYConstraints( 5, 5, -1, -1 ) ) ;
            panelRecipient.add( cmbBoxRecipientSchema, new XYConstraints( 5, 25, 200, 21 ) ) ;     
            panelRecipient.add( lblRecipientTable, new XYConstraints( 250, 5, -1, -1 ) ) ;
            panelRecipient.add( cmbBoxRecipientTable, new XYConstraints( 250, 25, 200, 21 ) ) ;      
            panelRecipient.add( lblRecipientName, new XYConstraints( 5, 55, -1, -1 ) ) ;
            panelRecipient.add( cmbBoxRecipientName, new XYConstraints( 5, 75, 200, 21 ) ) ;
            panelRecipient.add( lblRecipientAddress, new XYConstraints( 250, 55, -1, -1 ) ) ;      
            panelRecipient.add( cmbBoxRecipientAddress, new XYConstraints( 250, 75, 200, 21 ) ) ;
            panelRecipient.add( lblTriggerJoin, new XYConstraints( 60, 105, -1, -1 ) );    

            panelRecipient.add( lblSourceTable, new XYConstraints( 5, 130, -1, -1 ) ) ;
            panelRecipient.add( lblSource1, new XYConstraints( 90, 130, 200, -1) );            
            panelRecipient.add( lblSourceTable2, new XYConstraints( 250, 130, -1, -1 ) ) ;
            panelRecipient.add( lblSource2, new XYConstraints( 345, 130, 200, -1) );

            panelRecipient.add( cmbBoxSource1, new XYConstraints( 5, 150, 200, 21 ) ) ;     
            panelRecipient.add( cmbBoxSource2, new XYConstraints( 250, 150, 200, 21 ) );
            
            panelRecipient.add( dbb, new XYConstraints( 140, 175, -1, -1 ) ) ;
            panelRecipient.add( scrollPaneSource, new XYConstraints( 5, 205, 450, 75 ) );
            panelRecipient.add( scrollPaneWhere, new XYConstraints( 5, 285, 450, 34 ) );
            

            dbb.add( btnAddSource );
            dbb.add( btnRemoveSource );

            //************ Panel Upper Text *****************
            mllUpperText.setText( PAGE4UPPERTEXT );
            mllUpperText.setPreferredColumns(200);
            mllUpperText.setPreferredRows(5);
            mllUpperText.setPreferredAspectRatio(4.0F);
            mllUpperText.setTextWrapper(WordWrapper.getTextWrapper());            
            
            //************ Panel Left Text *****************
            mllLeftText.setText( PAGE4LEFTTEXT );
            mllLeftText.setPreferredColumns(10);
            mllLeftText.setPreferredRows(10);
            mllLeftText.setPreferredAspectRatio(4.0F);
            mllLeftText.setTextWrapper(WordWrapper.getTextWrapper());

            scrollPaneSource.getViewport().add( tblSource, null );
            scrollPaneWhere.getViewport().add( txtPaneWhere, null );      
            // The WHERE pane is display only; btnAddSource and btnRemoveSource rebuild its text.
            txtPaneWhere.setOpaque( false );  
            txtPaneWhere.setEditable( false );                
            

            lblRecipientSchema.setText( PAGE4LBLRCPSCHEMA );  
            lblRecipientTable.setText( PAGE4LBLRCPTABLE );  
            lblSourceTable2.setText( PAGE4LBLRCPTABLE1 );  
            lblRecipientName.setText( PAGE4LBLRCPNAME );     
            lblRecipientAddress.setText( PAGE4LBLRCPADDR );      
            lblSourceTable.setText( PAGE4LBLTRGTABLE );  
            btnAddSource.setLabel( PAGE4LBLADD );        
            btnRemoveSource.setText( PAGE4LBLREMOVE );
            // Single selection lets btnRemoveSource work on exactly one row, the one
            // getSelectedRow returns.
            tblSource.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            tblSource.sizeColumnsToFit( false );
            btnRemoveSource.addActionListener( new RemoveSourceHandler() );
            btnAddSource.addActionListener( new AddSourceHandler() );


            // Fills the recipient tables and their columns only when empty, so a recipient loaded
            // by loadTrigger keeps its table and its name and address choices.
            if( cmbBoxRecipientTable.getModel().getSize() < 1 )
            {
                setRecipientTable();
            }
           
            if( cmbBoxRecipientName.getModel().getSize() < 1 )
            {
                setRecipientColumn();
            }           

            // Added after the lists are filled, so the handlers only react to later changes of the
            // recipient schema or table.
            cmbBoxRecipientSchema.addActionListener( new RecipientSchemaHandler() );
            cmbBoxRecipientTable.addActionListener( new RecipientTableHandler() );  
        
            this._panel4Done = true; 
            panel4.validate();         
            // Locks the recipient schema and table once join rows exist, since each row names
            // columns of the chosen table.
            validatePage4();
        }

    }
    class RemoveSourceHandler implements ActionListener 
    {
       public void actionPerformed( ActionEvent e ) 
       {
            btnRemoveSource_actionPerformed( e );
       }                  
    }
    class AddSourceHandler implements ActionListener 
    {
       public void actionPerformed( ActionEvent e ) 
       {
            btnAddSource_actionPerformed( e );
       }                  
    }
    class RecipientSchemaHandler implements ActionListener 
    {
       public void actionPerformed( ActionEvent e ) 
       {
            cmbBoxRecipientSchema_actionPerformed( e );
       }                  
    }
    class RecipientTableHandler implements ActionListener 
    {
       public void actionPerformed( ActionEvent e ) 
       {
            cmbBoxRecipientTable_actionPerformed( e );
       }                  
    }

    /**
     * Builds the sender page on its first show; the sender list is loaded here only for a new
     * trigger, since loadTrigger fills it otherwise.
     */
    private void _buildPanel5() 
    {
        if( !_panel5Done )
        {

            MultiLineLabel mllUpperText = new MultiLineLabel();           
            MultiLineLabel mllLeftText = new MultiLineLabel();  
            JPanel panelSender = new JPanel();
 

            ImageIcon imgPage5 = new ImageIcon( PAGE5IMAGE );
            JLabel lblImgPage5 = new JLabel();
            JLabel lblPage5Title = new JLabel();
            JLabel lblSenderList = new JLabel();           
            JLabel lblSourceTable2 = new JLabel();   
            
            JLabel lblRecipientAddress = new JLabel();
            JLabel lblTriggerJoin = new JLabel();

            DialogButtonBar dbbNew = new DialogButtonBar();
            DialogButtonBar dbbEdit = new DialogButtonBar();
            DialogButtonBar dbbDelete = new DialogButtonBar();

            lblImgPage5.setIcon( imgPage5 );
            lblPage5Title.setText( PAGE5TITLE );
            lblPage5Title.setFont( new Font( "SansSerif", Font.BOLD, 16 ) );            
         

            panel5.setLayout( new XYLayout() );
           
            panel5.add( lblImgPage5,            new XYConstraints( 15,  15, 110, 110 ) );
            panel5.add( panelSender,         new XYConstraints( 140, 90,  430, 180 ) );
            panel5.add( mllLeftText,            new XYConstraints( 15,  140, 110, 250 ) );
            panel5.add( lblPage5Title,          new XYConstraints( 140, 10, -1, -1 ) );            
            panel5.add( mllUpperText,           new XYConstraints( 140, 35, 530, 70 ) );
                       
            
            panelSender.setLayout( new XYLayout() );
            panelSender.add( lblSenderList, new XYConstraints( 5, 5, -1, -1 ) ) ;           
            panelSender.add( scrollPaneSender, new XYConstraints( 5, 30, 300, 130 ) ); 
            panelSender.add( dbbNew,            new XYConstraints( 315, 35, 80, -1) );  
            panelSender.add( dbbEdit,           new XYConstraints( 315, 75, 80, -1) );  
            panelSender.add( dbbDelete,         new XYConstraints( 315, 115, 80, -1) );
           
            
            panelSender.setBorder(new TitledBorder( PAGE5BORDERTITLE ) );    
            
            dbbNew.add( btnNewSender );  
            dbbEdit.add( btnEditSender );  
            dbbDelete.add( btnDeleteSender );
            
            //************ Panel Upper Text *****************
            mllUpperText.setText( PAGE5UPPERTEXT );
            mllUpperText.setPreferredColumns(200);
            mllUpperText.setPreferredRows(5);
            mllUpperText.setPreferredAspectRatio(4.0F);
            mllUpperText.setTextWrapper(WordWrapper.getTextWrapper());      

            //************ Panel Left Text *****************
            mllLeftText.setText( PAGE5LEFTTEXT );
            mllLeftText.setPreferredColumns(10);
            mllLeftText.setPreferredRows(10);
            mllLeftText.setPreferredAspectRatio(4.0F);
            mllLeftText.setTextWrapper(WordWrapper.getTextWrapper());

            lblSenderList.setText( PAGE5LBLSENDERLIST );  

            btnNewSender.setText( "  " + PAGE5LBLNEW + "  " );      
            btnNewSender.addActionListener( new NewSenderHandler() );
            btnEditSender.setText( "  " + PAGE5LBLEDIT + "  " );      
            btnEditSender.addActionListener( new EditSenderHandler() );
            btnDeleteSender.setText( PAGE5LBLDELETE );      
            btnDeleteSender.addActionListener( new DeleteSenderHandler() );
           
            // setLstSender selects the first sender when there is one, so a new trigger starts
            // with a sender chosen.
            if(iTriggerID == 0)          
                setLstSender();            
            
            lstSender.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // lstSender_valueChanged keeps page 5's gate in step with the selection.
            lstSender.addListSelectionListener( new SenderSelectionHandler() );
            scrollPaneSender.getViewport().add( lstSender );   
            
            this._panel5Done = true; 
            panel5.validate();         
            // Runs the full verifyTrigger check, which shows a message in amd for the first
            // missing item when the page is first shown incomplete.
            validatePage5();
            
        }

    }
    class NewSenderHandler implements ActionListener 
    {
       public void actionPerformed( ActionEvent e ) 
       {
            btnNewSender_actionPerformed( e );
       }                  
    }
    class EditSenderHandler implements ActionListener 
    {
       public void actionPerformed( ActionEvent e ) 
       {
            btnEditSender_actionPerformed( e );
       }                  
    }
    class DeleteSenderHandler implements ActionListener 
    {
       public void actionPerformed( ActionEvent e ) 
       {
            btnDeleteSender_actionPerformed( e );
       }                  
    }
    class SenderSelectionHandler implements ListSelectionListener
    {
       public void valueChanged( ListSelectionEvent e )
       {
            lstSender_valueChanged( e );
       }
    }

    /**
     * Builds page 0 and starts the schema, table and column cascade. It is called once, from the
     * first pass of wizardInit, so it needs no done flag.
     */
    private void _buildPanel0()
    {        
       
            MultiLineLabel mllUpperText = new MultiLineLabel();           
            MultiLineLabel mllLeftText = new MultiLineLabel();  
            JPanel panelSchema = new JPanel();
            JLabel lblImgPage0 = new JLabel();
            JLabel lblPage0Title = new JLabel();      
            JLabel lblSchema = new JLabel();      
            JLabel lblTriggerName = new JLabel();     
            JLabel lblTableName = new JLabel();     

            ImageIcon imgPage0 = new ImageIcon( PAGE0IMAGE );           

            lblPage0Title.setText( PAGE0TITLE );
            lblPage0Title.setFont( new Font( "SansSerif", Font.BOLD, 16 ) );
            lblImgPage0.setIcon( imgPage0 );
            
            panel0.setLayout( new XYLayout() );

            panel0.add( lblImgPage0, new XYConstraints( 15, 15, 110, 110) );  
            panel0.add( mllLeftText, new XYConstraints( 15, 140, 110, 250 ) );   
            panel0.add( lblPage0Title, new XYConstraints( 140, 10, -1, -1 ) );
            panel0.add( mllUpperText, new XYConstraints( 140, 35, 450, 70 ) );
            panel0.add( panelSchema, new XYConstraints( 140, 110, 450, 170 ) );            
            panelSchema.setBorder(new TitledBorder( PAGE0BORDERTITLE ) );    

            //************ Panel Left Text *****************
            mllLeftText.setText( PAGE0LEFTTEXT );
            mllLeftText.setPreferredColumns(10);
            mllLeftText.setPreferredRows(10);
            mllLeftText.setPreferredAspectRatio(4.0F);
            mllLeftText.setTextWrapper(WordWrapper.getTextWrapper());

            
            mllUpperText.setText( PAGE0UPPERTEXT );
            mllUpperText.setPreferredColumns(40);
            mllUpperText.setPreferredRows(5);
            mllUpperText.setPreferredAspectRatio(4.0F);
            mllUpperText.setTextWrapper(WordWrapper.getTextWrapper());        
            
            // OR REPLACE is on by default; for a stored trigger the box is disabled so its state
            // cannot be changed.
            chkBoxReplace.setSelected( true );
            chkBoxReplace.setText( PAGE0LBLREPLACE );
            lblTriggerName.setText( PAGE0LBLTRGNAME );
            lblSchema.setText( PAGE0LBLSCHNAME ); 
            lblTableName.setText( PAGE0LBLTBLNAME );
            this.txtFieldTriggerName.setPreferredSize( new Dimension( 180, 21 ));
            this.cmbBoxSchema.setPreferredSize( new Dimension( 210, 21 ));
            this.cmbBoxTableName.setPreferredSize( new Dimension( 210, 21 ));      
             
            panelSchema.setLayout( new XYLayout() );
            panelSchema.add( lblTriggerName, new XYConstraints( 5, 5, 80, -1 ));
            panelSchema.add( lblSchema, new XYConstraints( 5, 30, 100, -1 ));
            panelSchema.add( lblTableName, new XYConstraints( 5, 55, 100, -1 ));
            panelSchema.add( chkBoxReplace, new XYConstraints( 5, 80, 300, -1 ));
            panelSchema.add( txtFieldTriggerName, new XYConstraints( 115, 5, 300, -1 ));
            panelSchema.add( cmbBoxSchema, new XYConstraints( 115, 30, 300, -1 ));
            panelSchema.add( cmbBoxTableName, new XYConstraints( 115, 55, 300, -1 ));

            // Order matters: setSchema selects a schema, setTable reads that selection to list
            // tables, and setColumn reads the selected table to fill the column lists and build
            // the shuttle.
            setSchema();
            setTable();
            setColumn();     

            // Added after the first fill, so the initial loading does not run the handlers; from
            // here on a new schema reloads tables, and a new table reloads columns and message
            // texts.
            this.cmbBoxSchema.addActionListener( new SchemaHandler() );
            this.cmbBoxTableName.addActionListener( new TableNameHandler() );   

            // loadTrigger runs after the listeners exist, so its schema and table selections go
            // through SchemaHandler and TableNameHandler and reload the lists for the stored
            // table.
            if( this.iTriggerID > 0 )
            {
                this.chkBoxReplace.setEnabled( false );
                loadTrigger();
            }           

            // Added last, after a stored name was set and made read-only.
            this.txtFieldTriggerName.addKeyListener( new TriggerNameKeyHandler() );

    }
    class SchemaHandler implements ActionListener 
    {
       public void actionPerformed( ActionEvent e ) 
       {
            cmbBoxSchema_actionPerformed( e );
       }                  
    }
    class TableNameHandler implements ActionListener 
    {
       public void actionPerformed( ActionEvent e ) 
       {
            cmbBoxTableName_actionPerformed( e );
       }                  
    }
    /**
     * Only keyTyped is used: it sees the key before the field inserts it, which is why
     * txtFieldTriggerName_keyTyped can change the character.
     */
    class TriggerNameKeyHandler implements KeyListener 
    {
        public void keyTyped( KeyEvent event ) 
        {
            txtFieldTriggerName_keyTyped( event );
        }

        public void keyReleased( KeyEvent event )
        {
           
        }

        public void keyPressed( KeyEvent event )
        {
            
        }
    }   

    /**
     * Fills both schema boxes with the same list and preselects the current user's schema in both.
     * The user name is trimmed and upper-cased before comparing, so "hr" matches "HR"; with
     * several matches the last one wins and with none index 0 is used. An empty list makes
     * setSelectedIndex(0) throw, which is caught and printed.
     */
    private void setSchema()
    {
        try
        {
            int iCurrent = 0;
            String sCurrent = AlertController.getInstance().getCurrentUser();
            Vector vSchema = AlertController.getInstance().getSchemas(); 

            this.cmbBoxSchema.removeAllItems();
            this.cmbBoxRecipientSchema.removeAllItems();

            for( int i=0; i<vSchema.size(); i++ )
            {    
                String sSchema = (String) vSchema.elementAt(i);
                cmbBoxSchema.addItem( sSchema );
                cmbBoxRecipientSchema.addItem( sSchema );

                if( sSchema.trim().equals( sCurrent.trim().toUpperCase() ) )
                {
                    iCurrent = i;
                }
            }

            cmbBoxSchema.setSelectedIndex( iCurrent );
            cmbBoxRecipientSchema.setSelectedIndex( iCurrent );           
        } 
        catch( Exception e )
        {
            System.out.println( "Exception in AlertWizard, setSchema():" + e.getMessage() + "." );
        }
    }

    /**
     * Reloads the table list for the selected schema, asking the controller only for type "TABLE".
     * Nothing happens with an empty schema box or a blank selection, and refilling the box fires
     * TableNameHandler once it is installed.
     */
    private void setTable()
    {
        try
        {
            if( !(this.cmbBoxSchema.getModel() == null) && this.cmbBoxSchema.getModel().getSize() > 0 )
            {
                String sSchema = (String) this.cmbBoxSchema.getSelectedItem();

                if( sSchema != null && !sSchema.trim().equals("") )
                {
                    Vector vTable = AlertController.getInstance().getTables( sSchema, "TABLE" );

                    this.cmbBoxTableName.removeAllItems();

                    for( int i=0; i<vTable.size(); i++ )
                    {           
                        this.cmbBoxTableName.addItem( (String) vTable.elementAt(i) );
                    }                 
                    
                }
            }           
        } 
        catch( Exception e )
        {
            System.out.println( "Exception in AlertWizard, setTable():" + e.getMessage() );
        }
    }

    /**
     * Has no try block, so an exception from the controller reaches the caller; only the schema
     * handler catches it.
     */
    private void setRecipientTable()
    {
        Vector vTable = AlertController.getInstance().getTables( (String) this.cmbBoxRecipientSchema.getSelectedItem(), "TABLE" );

        this.cmbBoxRecipientTable.removeAllItems();

        for( int i=0; i<vTable.size(); i++ )
        {           
            this.cmbBoxRecipientTable.addItem( (String) vTable.elementAt(i) );
        }
    }   

    /**
     * Returns the trigger table's column names in controller order, or null when no table is
     * selected or an error is caught; an empty column list gives a zero-length array. It also sets
     * lblSource1 and refills cmbBoxCond and cmbBoxSource1 with the column objects.
     */
    private String[] getColumns()
    {
        String[] sList = null;
        
        try
        {       
            String sSchema = (String) this.cmbBoxSchema.getSelectedItem();
            String sTable = (String) this.cmbBoxTableName.getSelectedItem();
            
            if( sTable != null && !sTable.trim().equals("") )
            {
                this.lblSource1.setText( sTable );
                Vector vColumn = AlertController.getInstance().getColumns( sSchema, sTable );

                this.cmbBoxCond.removeAllItems();
                this.cmbBoxSource1.removeAllItems();
                // The array is sized before the loop, so each slot is filled from the same index
                // of the vector.
                sList = new String[vColumn.size()];

                for( int i=0; i<vColumn.size(); i++ )
                {           
                    sList[i] = ((AlertTableColumns) vColumn.elementAt(i)).getColumnName();
                    this.cmbBoxCond.addItem( (AlertTableColumns) vColumn.elementAt(i) );
                    this.cmbBoxSource1.addItem( (AlertTableColumns) vColumn.elementAt(i) );

                }
            }           
        } 
        catch( Exception e )
        {
            System.out.println( "Exception in AlertWizard, getColumns():" + e.getMessage() + "." );
        }

        return sList;    
    }

    /**
     * Creates the shuttle the first time. Later, for a new table, it builds a fresh shuttle and
     * moves its two pickers into the existing one, so the instance already placed on page 1 stays
     * in place. With null or no columns the shuttle is left as it was.
     */
    private void setColumn()
    {
        try
        {   
            String[] sColumns = getColumns();

            if( sColumns != null && sColumns.length > 0 )
            {
                if( acs == null )
                {
                    acs = new AlertColumnShuttle( sColumns );
                }
                else
                {
                    AlertColumnShuttle acsAux = new AlertColumnShuttle( sColumns );
                    acs.setToPicker( acsAux.getToPicker() );
                    acs.setFromPicker( acsAux.getFromPicker() );
                }
            }
        }
        catch( Exception e )
        {
            System.out.println( "Exception in AlertWizard, setColumn():" + e.getMessage() );
        }
    }

    /**
     * Sets lblSource2 to the selected recipient table, then fills the name, address and
     * join-source boxes with the same column objects of that table.
     */
    private void setRecipientColumn()
    {
        String sSchema = (String) this.cmbBoxRecipientSchema.getSelectedItem();
        this.lblSource2.setText( (String) this.cmbBoxRecipientTable.getSelectedItem() );
        Vector vColumns = AlertController.getInstance().getColumns( sSchema, this.lblSource2.getText() );

        this.cmbBoxRecipientName.removeAllItems();
        this.cmbBoxRecipientAddress.removeAllItems();
        this.cmbBoxSource2.removeAllItems();

        for( int i=0; i<vColumns.size(); i++ )
        {           
            this.cmbBoxRecipientName.addItem( (AlertTableColumns) vColumns.elementAt(i) );
            this.cmbBoxRecipientAddress.addItem( (AlertTableColumns) vColumns.elementAt(i) );
            this.cmbBoxSource2.addItem( (AlertTableColumns) vColumns.elementAt(i) );
        }       
    }  

    /**
     * Appends one condition to txtPaneCondVal. The column lookups run before the try, so with no
     * column selected their exception goes to the caller. On a non-integer value for a NUMBER
     * column nothing is appended and a status-bar message is set instead.
     */
    private void setConditionValue()
    {
        String sColumn = ((AlertTableColumns) this.cmbBoxCond.getSelectedItem()).getColumnName();
        String sType = ((AlertTableColumns) this.cmbBoxCond.getSelectedItem()).getTypeName();
        String sRef = "";

        try
        {
            String sOperator = this.cmbBoxOp.getSelectedItem().toString();
            String sValue = "";
            String sCond = "";

            // text, date and pattern values are quoted; numbers are checked to be numeric
            if( sType.trim().equals( "VARCHAR2" ) || sType.trim().equals( "DATE" ) || sOperator.trim().equals( sOp[8] ) ||
                ( sOperator.trim().equals(sOp[9]) && !this.txtFieldCondVal.getText().trim().equals("") && !sOperator.trim().equals(sOp[7]) && !sOperator.trim().equals(sOp[6]) ) )
            {
                // Quoted branch: VARCHAR2 and DATE columns, "like", and "not like" with a value
                // get the text in single quotes, as typed.
                sValue = "'" + this.txtFieldCondVal.getText() + "'";
            }

            else if( sType.trim().equals( "NUMBER" ) && !this.txtFieldCondVal.getText().trim().equals( "" ) && !sOperator.trim().equals(sOp[6]) && !sOperator.trim().equals(sOp[7]) )
            {
                // NUMBER values are written unquoted; parseInt is only a check that throws for
                // "2.5", "abc" or values outside the int range, sending control to the
                // NumberFormatException handler below.
                sValue = this.txtFieldCondVal.getText();
                Integer.parseInt( sValue );
            }

            else if( !this.txtFieldCondVal.getText().trim().equals( "" ) && !sOperator.trim().equals(sOp[6]) && !sOperator.trim().equals(sOp[7]) )
            {
                // Any other column type gets the typed text unquoted when it is not blank.
                sValue = this.txtFieldCondVal.getText();
            }

            // The prefix names the row version; with neither radio button selected it stays empty
            // and the bare column name is used.
            if( this.radioBtnOld.isSelected() )
            {
                sRef = "OLD.";
            }
            else if( this.radioBtnNew.isSelected() )
            {
                sRef = "NEW.";
            }

            // The null tests take no value. Example: NEW, column SAL, ">" and 100 give "(NEW.SAL >
            // 100)"; "is null" on NAME gives "(NEW.NAME is null)".
            if( sOperator.trim().equals(sOp[6]) || sOperator.trim().equals(sOp[7]))
            {
                sCond = ( "(" + sRef + sColumn + " " + sOperator + ")" );
            }
            else
            {
                sCond = ( "(" + sRef + sColumn + " " + sOperator + " " + sValue + ")" );
            }

            // The outer parentheses are stripped, the connector and new condition appended, and
            // the whole rewrapped. Starting from "((NEW.SAL > 100))", "and" with (NEW.NAME = 'X')
            // gives "((NEW.SAL > 100) and (NEW.NAME = 'X'))"; the first condition alone gives
            // "((NEW.SAL > 100))".
            if( this.txtPaneCondVal.getText().length() > 0 )
            {
                this.txtPaneCondVal.setText( "(" + txtPaneCondVal.getText().substring(1, this.txtPaneCondVal.getText().length()-1 ) + " " + this.cmbBoxOp1.getSelectedItem().toString() + " " + sCond + ")" );
            }
            else
            {
                this.txtPaneCondVal.setText( "(" + sCond + ")" );
            } 
        }
        catch( java.lang.NumberFormatException ne )
        {
            // The status-bar call has its own try, so a failure there cannot escape this handler.
            try 
            {
                AlertController.getInstance().setStatusBarMessage( "Column " + sColumn + " is a number type, condition value for column needs to be numeric." );

            }
            catch( Exception e) {}
        }
        catch( Exception e )
        {
             System.out.println( "Error in AlertWizard, setConditionValue:"  + e.toString()+ "." ); 
        }
    }

    /**
     * Shows the selected text's title and body in the preview, or clears it with no selection, and
     * opens or closes page 3 to match. page3 is only touched once page 3 has been built, since
     * this also runs from the table cascade during _buildPanel0, before page3 is assigned.
     */
    private void setMsgDisp()
    {
        AlertTriggerText att = (AlertTriggerText) this.lstMessage.getSelectedValue();

        if( att != null )
        {
            this.mllMsgDisp.setText( att.getTextTitle() + "\n" + 
                AlertController.getInstance().replaceTextVarNames( att.getTextBody() ) );

            if( _panel3Done )
            {
                page3.setCanAdvance( true );
            }
        }
        else
        {
            if( _panel3Done )
            {
                page3.setCanAdvance( false );
            }
            this.mllMsgDisp.setText( "" );
        }
    }

    /**
     * Texts are looked up by the qualified table name: schema HR and table EMP give "HR.EMP". The
     * selected text stays selected when it is still listed; otherwise the first one is selected.
     */
    private void setLstMessage()
    {
        // lstMessage keeps its current selection when a text with the same id is still listed,
        // matched by getTextID; otherwise the first text is selected and the preview refreshed.
        String table = ((String) this.cmbBoxSchema.getSelectedItem()) + "." + ((String) this.cmbBoxTableName.getSelectedItem());      
        AlertTriggerText selected = (AlertTriggerText) this.lstMessage.getSelectedValue();

        Vector vMsg = AlertController.getInstance().getTexts( table );

        AlertTriggerText[] att = new AlertTriggerText[vMsg.size()];

        for( int i=0; i<vMsg.size(); i++ )
        {
            att[i] = (AlertTriggerText) vMsg.elementAt(i);
        }

        if( att.length > 0 )
        {
            // setListData clears the selection
            this.lstMessage.setListData( att );

            // Stops looking once selected is null; with single selection a later match replaces an
            // earlier one.
            for( int i=0; selected != null && i<att.length; i++ )
            {
                if( att[i].getTextID() == selected.getTextID() )
                {
                    lstMessage.setSelectedIndex( i );
                }
            }

            // Falls back to the first text, so a non-empty list always ends with a selection and
            // page 3 can advance.
            if( lstMessage.isSelectionEmpty() )
            {
                lstMessage.setSelectedIndex( 0 );
            }

            setMsgDisp();
        }
        else
        {
            // With no texts the list is emptied, leaving no selection.
            this.lstMessage.setListData( att );
        }     


    }

    /**
     * Replaces the sender list and always selects the first entry when there is one, so after a
     * new or edited sender the selection goes back to the top. Any exception is caught and
     * printed.
     */
    private void setLstSender()
    {
        try
        {           
            Vector vSnd = AlertController.getInstance().getSenders();   

            AlertTriggerSender[] ats = new AlertTriggerSender[vSnd.size()];

            for( int i=0; i<vSnd.size(); i++ )
            {
                ats[i] = (AlertTriggerSender) vSnd.elementAt(i);
            }       

            this.lstSender.setListData( ats );

            if( vSnd.size() > 0 )
            {
                this.lstSender.setSelectedIndex( 0 );
            }


        } 
        catch( Exception e )
        {
            System.out.println( "Exception in AlertWizard, setLstSender():" + e.getMessage() );
        }
    }

    /**
     * Verifies the wizard input and saves the trigger through AlertController.
     *
     * @return true if the input was complete and the trigger was saved
     */
    private boolean saveTrigger()
    {

        // Nothing is sent to the controller unless verifyTrigger passes; its result is also the
        // return value.
        boolean bVerify = verifyTrigger(); // verify if the wizard has errors

        if( bVerify )
        {
            // getting all trigger definition properties from the wizard            
            String sName = this.txtFieldTriggerName.getText();
            // The trigger schema and the first source schema are both taken from the same schema
            // box.
            String sTrgSchema = (String) this.cmbBoxSchema.getSelectedItem();
            String sSchemaSrc1 = (String) this.cmbBoxSchema.getSelectedItem();
            String sSchemaSrc2 = (String) this.cmbBoxRecipientSchema.getSelectedItem();
            String sTableSrc1 = (String) this.cmbBoxTableName.getSelectedItem();
            String sTableSrc2 = (String) this.cmbBoxRecipientTable.getSelectedItem();
            // One entry per join row; the arrays are filled recipient first, column 0 into
            // sColumnSrc2 and column 1 into sColumnSrc1.
            int iRow = this.tblSource.getModel().getRowCount();
            String[] sColumnSrc1 = new String[iRow];
            String[] sColumnSrc2 = new String[iRow];

            //creates String [] of columns involved in join, from recipient first
            for( int i=0; i < iRow; i++ ) 
            {
                // Values added on page 4 are table-qualified, for example "DEPT.ID" and
                // "EMP.DEPT_ID".
                sColumnSrc2[i] = (String) this.tblSource.getModel().getValueAt( i, 0 );
                sColumnSrc1[i] = (String) this.tblSource.getModel().getValueAt( i, 1 );
            } 

            // create the disposition columns i.e. the recipient columns 
            // that will be used to create the message            
            String[] sColumnDisp = new String[2];
            // Index 0 is the recipient name column and index 1 the address column; loadTrigger
            // reads getColumnDisplay back in the same order.
            sColumnDisp[0] =  ( (AlertTableColumns) this.cmbBoxRecipientName.getSelectedItem() ).getColumnName();
            sColumnDisp[1] =  ( (AlertTableColumns) this.cmbBoxRecipientAddress.getSelectedItem() ).getColumnName();

            // These casts rely on verifyTrigger having checked that a text and a sender are
            // selected.
            int iTextID = ((AlertTriggerText) this.lstMessage.getSelectedValue()).getTextID();
            int iSenderID = ((AlertTriggerSender) this.lstSender.getSelectedValue()).getSenderID();

            String sTriggerStmt = mountCreateStmt(); // getting the sql create trigger statement mounted
            String sDescription = "Trigger generated by Alert Generator Tool version 0.5 Beta.";

            // The check boxes are stored as 1 or 0; loadTrigger treats any value above 0 as
            // ticked.
            int iInsert = 0;
            if( this.chkBoxInsert.isSelected() )
            {
                iInsert = 1;
            }

            int iDelete = 0;
            if( this.chkBoxDelete.isSelected() )
            {
                iDelete = 1;
            } 

            int iUpdate = 0;
            if( this.chkBoxUpdate.isSelected() )
            {
                iUpdate = 1;
            }

            int iEachRow = 0;
            if( this.chkBoxEachRow.isSelected() )
            {
                iEachRow = 1;
            }

            // 1 means BEFORE and 0 AFTER, matching loadTrigger, which selects BEFORE for a value
            // above 0.
            int iAfterBefore = 0;
            if( this.radioBtnBefore.isSelected() )
            {
                iAfterBefore = 1;
            }

            // The stored WHEN text is the trimmed condition pane.
            String sWhen = this.txtPaneCondVal.getText().trim();
            
            String sBody = this.txtPaneBody.getText();

            // The chosen shuttle columns are joined with commas and no spaces, e.g. SAL and COMM
            // give "SAL,COMM"; loadTrigger splits on commas to restore them. No columns give "".
            String sColShuttle = "";
            String[] sColShuttleList = this.acs.getToPickerNames();
            for (int i=0; i<sColShuttleList.length; i++) 
            {
                  if ( i+1 == sColShuttleList.length )
                  {
                      sColShuttle = sColShuttle + sColShuttleList[i];
                  }
                  else
                  {
                      sColShuttle = sColShuttle + sColShuttleList[i] + ",";
                  }                  
            }
            
            // For a stored trigger the old record is deleted first, and its id is then passed to
            // createTrigger.
            if( this.iTriggerID > 0 )
            {
                AlertController.getInstance().deleteTrigger( this.iTriggerID );
            }

            // The id returned by the controller replaces iTriggerID, so a later apply works on the
            // new record.
            this.iTriggerID = AlertController.getInstance().createTrigger( this.iTriggerID, sTrgSchema, sSchemaSrc1, sTableSrc1, sColumnSrc1, sName, 
                sSchemaSrc2, sTableSrc2, sColumnSrc2,  sColumnDisp, sTriggerStmt, iTextID, 
                iSenderID, sDescription, iInsert, iUpdate, iDelete, iEachRow, sWhen, iAfterBefore, sBody, sColShuttle );
        }

        return bVerify;
    }

    /**
     * Checks that the wizard input is complete, showing a message for the
     * first missing item.
     * 
     * @return true if the trigger can be saved
     */
    private boolean verifyTrigger()
    { 
        // Checks in order, name, events, message text, sender, join rows, and shows a message only
        // for the first missing item; a blank or all-space name fails first.
        boolean bVerify = true;

        if( this.txtFieldTriggerName != null && ! this.txtFieldTriggerName.getText().trim().equals("") )
        {

            if( !chkBoxInsert.isSelected() && !chkBoxUpdate.isSelected() && !chkBoxDelete.isSelected() )
            {
                bVerify = false;
                amd.setMessage( "Please select at least one of the check boxes: insert, update or delete." );
                amd.setVisible( true );
            }              

            else if( lstMessage.isSelectionEmpty() )
            {
                // Same test validatePage3 uses for page 3.
                bVerify = false;
                amd.setMessage( "Please pick one or create one text message." );
                amd.setVisible( true );
            }

            else if( lstSender.isSelectionEmpty() )
            {
                bVerify = false;
                amd.setMessage( "Please pick one or create one sender." );
                amd.setVisible( true );
            }

            else if( this.tblSource.getModel().getRowCount() < 1 )
            {
                // At least one join row is needed; saveTrigger builds the join column arrays from
                // these rows.
                bVerify = false;
                amd.setMessage( "Please enter the recipient name, address and join." );
                amd.setVisible( true );
            }
        }
        else
        {
            bVerify = false;
            amd.setMessage( "Please enter trigger name." );
            amd.setVisible( true );
        }  
        
        // The result is kept in _rejectValidate as well as returned.
        this._rejectValidate = bVerify;
        return bVerify;
    }

    /**
     * Create the string used to create the code for trigger
     * 
     * @return String used to create the code for trigger              
     */
    private String mountCreateStmt()
    {
        // Builds the trigger text piece by piece. Example: replace on, schema HR, name NEW_HIRE,
        // AFTER, insert and update of SAL, table EMP with columns ID and SAL, each row, condition
        // "((NEW.SAL > 100))" gives "CREATE OR REPLACE TRIGGER HR.NEW_HIRE AFTER INSERT OR UPDATE
        // OF SAL ON HR.EMP FOR EACH ROW", the WHEN line, then BEGIN, "call_mobile(?,'EMP.ID,
        // EMP.SAL', :NEW.ID||', '|| :NEW.SAL);", the body and END.
        StringBuffer sb = new StringBuffer( "CREATE " );

        try
        {
            // The replace box is default on and read here; for a stored trigger it keeps whatever
            // state it had when it was disabled.
            if( this.chkBoxReplace.isSelected() ) sb.append( "OR REPLACE " ); // add OR REPLACE 

            sb.append( "TRIGGER " ); // add "TRIGGER"

            if( this.cmbBoxSchema != null && this.cmbBoxSchema.getSelectedItem() != null )
            {
                sb.append( ((String) this.cmbBoxSchema.getSelectedItem()).trim() + "." );
            }

            // The name is used as typed, already upper-cased with underscores by the key handler.
            sb.append( this.txtFieldTriggerName.getText().trim() + " " );

            if( this.radioBtnBefore.isSelected() )
            {
                sb.append( "BEFORE " );
            }
            else if( this.radioBtnAfter.isSelected() )
            {
                sb.append( "AFTER " );
            }


            // Events are joined with "OR " in the order insert, delete, update, whatever order
            // they were ticked in.
            StringBuffer sbTiming = new StringBuffer( "" );
            if( this.chkBoxInsert.isSelected() )
            {
                sbTiming.append( "INSERT " );
            }

            if( this.chkBoxDelete.isSelected() )
            {
                if( sbTiming.length() > 0 ) sbTiming.append( "OR ");
                sbTiming.append( "DELETE " );
            }

            if( this.chkBoxUpdate.isSelected() )
            {
                if( sbTiming.length() > 0 ) sbTiming.append( "OR ");
                sbTiming.append( "UPDATE " );           

                // UPDATE OF lists the shuttle's chosen columns: one gives "OF SAL ", two give "OF
                // SAL , COMM "; with none only "UPDATE " is written.
                StringBuffer sbUpColumn = new StringBuffer();

                if( this.acs != null )
                {
                    String[] sCondList = this.acs.getToPickerNames();

                    for( int i = 0; i<sCondList.length; i++ )
                    {
                        if( sbUpColumn.length() == 0 )
                        {
                            sbUpColumn.append( "OF " );
                        }
                        else
                        {
                            sbUpColumn.append( ", " );
                        }

                        sbUpColumn.append( sCondList[i] + " " );
                    }
                }
                sbTiming.append( sbUpColumn );
            }

            sb.append( sbTiming.toString() );
            sb.append( "ON " );    

            if( this.cmbBoxSchema != null && this.cmbBoxSchema.getSelectedItem() != null )
            {
                sb.append( ((String) this.cmbBoxSchema.getSelectedItem()).trim() + "." );
            }

            if( this.cmbBoxTableName != null && this.cmbBoxTableName.getSelectedItem() != null )
            {
                sb.append( ((String) this.cmbBoxTableName.getSelectedItem()).trim() + " " );
            }

            // WHEN is written only together with FOR EACH ROW, and only when the condition pane is
            // not blank; its text goes in untrimmed.
            if( this.chkBoxEachRow.isSelected() )
            {
                sb.append( "FOR EACH ROW \n" );

                if( this.txtPaneCondVal != null && !this.txtPaneCondVal.getText().trim().equals("") )
                {
                    sb.append( "WHEN " + this.txtPaneCondVal.getText() + " " );
                }
            }
           
            sb.append( "\nBEGIN \n" );

            // The column list is read from the controller again, not from the combo boxes, and
            // each name is prefixed with the table name only, without the schema.
            sb.append( "call_mobile(?,'" );
            Vector v = AlertController.getInstance().getColumns( ((String) this.cmbBoxSchema.getSelectedItem()),
                                                                ((String) this.cmbBoxTableName.getSelectedItem()) );            

            // The column names are joined with ", " and the whole list sits inside single quotes
            // as one string argument.
            for( int i=0; i<v.size(); i++ )
            {
                if ( i+1 == v.size() )
                {
                    sb.append( (String) this.cmbBoxTableName.getSelectedItem() + "." + ((AlertTableColumns) v.elementAt(i)).getColumnName() );
                }
                else
                {
                    sb.append( (String) this.cmbBoxTableName.getSelectedItem() + "." + ((AlertTableColumns) v.elementAt(i)).getColumnName() + ", " );
                }
            }

            sb.append( "', " );
            // Marks where the values list starts, so the delete rewrite below replaces only that
            // slice.
            int iValues = sb.length();

            // Each column becomes a ":NEW." reference, concatenated with "||', '|| " so the values
            // arrive as one comma-separated string.
            for( int i=0; i<v.size(); i++ )
            {
                if ( i+1 == v.size() )
                {
                    sb.append( ":NEW." + ((AlertTableColumns) v.elementAt(i)).getColumnName() );
                }
                else
                {
                    sb.append( ":NEW." + ((AlertTableColumns) v.elementAt(i)).getColumnName() + "||', '|| " );
                }
            }

            if( this.chkBoxDelete.isSelected() )
            {
                // On a delete the NEW row is all NULL, so the values are taken from the deleted
                // (OLD) row: "CASE WHEN DELETING THEN :OLD.ID||', '|| :OLD.SAL ELSE :NEW.ID||...".
                String sValues = sb.substring( iValues );
                // Every ":NEW." inside the slice becomes ":OLD." for the DELETING branch, while
                // the ELSE branch keeps the original list.
                sb.replace( iValues, sb.length(), "CASE WHEN DELETING THEN " + sValues.replace( ":NEW.", ":OLD." ) + " ELSE " + sValues + " END" );
            }

            sb.append( ");\n" );

            // The user body follows the call, trimmed, before the closing END.
            if( this.txtPaneBody != null && !this.txtPaneBody.getText().trim().equals("") )
            {
                sb.append( this.txtPaneBody.getText().trim() + " " );
            }

            sb.append( "\nEND;" );
        }
        catch( Exception ex )
        {
            // Any exception stops the building, and the text assembled up to that point is still
            // returned.
            System.out.println( "Exception in AlertWizard, mountCreateStmt:" + ex.getMessage() + "." );
        }

        return sb.toString();
    }

    /**
     * Fills the widgets from a stored trigger. It runs inside _buildPanel0, before pages 1 to 5
     * are built, so those builders find these values already set: the shuttle is shown for update,
     * BEFORE survives the AFTER default, and the filled recipient lists are not reloaded.
     */
    private void loadTrigger()
    {
        AlertTriggerTableColumns attc = AlertController.getInstance().getTrigger( this.iTriggerID );
        this.txtFieldTriggerName.setText( attc.getTriggerName() );
        this.txtFieldTriggerName.setEditable( false );
        // These selections fire the schema and table handlers installed just before, reloading
        // tables, columns and message texts for the stored table.
        this.cmbBoxSchema.setSelectedItem( attc.getTableSchema() );
        this.cmbBoxTableName.setSelectedItem( attc.getTableName() );       
               
        //Picks up the message text of the Trigger and highlights it on the list
        AlertTriggerText att = null;
        // Reloads the texts for the stored table; the loop below then selects the stored text by
        // id, stopping at the first match.
        setLstMessage();

        for( int i = 0; i<this.lstMessage.getModel().getSize(); i++ )
        {
            att = (AlertTriggerText) this.lstMessage.getModel().getElementAt( i );

            if( att.getTextID() == attc.getTextID() )
            {
                this.lstMessage.setSelectedIndex( i );
                break;
            }
        }

        //Picks up the sender of the Trigger and highlights it on the list
        AlertTriggerSender ats = null;
        // setLstSender selects the first sender; the loop below moves the selection to the stored
        // sender's id when it is listed.
        setLstSender();

        for( int i = 0; i<this.lstSender.getModel().getSize(); i++ )
        {
            ats = (AlertTriggerSender) this.lstSender.getModel().getElementAt( i );

            if( ats.getSenderID() == attc.getSenderID() )
            {
                this.lstSender.setSelectedIndex( i );
                break;
            }
        }

        // Calculates which checkboxes of the timing panel need to be selected

        if( attc.getInsert() > 0 )
        {
            // Only ticks boxes; a new wizard starts with all three unticked, so nothing needs
            // clearing.
            this.chkBoxInsert.setSelected( true );
        }

        if( attc.getDelete() > 0 )
        {
            this.chkBoxDelete.setSelected( true );
        }

        if( attc.getUpdate() > 0 )
        {
            this.chkBoxUpdate.setSelected( true );
        }

        // The WHEN text is loaded only with the each-row flag, mirroring mountCreateStmt, which
        // writes WHEN only for each-row triggers.
        if( attc.getEachRow() > 0 )
        {
            this.chkBoxEachRow.setSelected( true );
            this.txtPaneCondVal.setText( attc.getWhen() );
        }

        // A value of 0 leaves both radios unset; _buildPanel1 then selects AFTER.
        if( attc.getAfterBefore() > 0 )
        {
            this.radioBtnBefore.setSelected( true );
        }

        //Selecting recipient
        AlertTriggerRecipient atr = AlertController.getInstance().getRecipient( this.iTriggerID );
        // The recipient handlers are not installed until _buildPanel4, so the table and column
        // lists are reloaded here by explicit calls, each after the selection it depends on.
        cmbBoxRecipientSchema.setSelectedItem( atr.getSchema() );
        setRecipientTable();
        cmbBoxRecipientTable.setSelectedItem( atr.getTable() );
        setRecipientColumn();

        String[] sColDisp = atr.getColumnDisplay();

        //Selects the display columns for name and address for Recipient
        for( int i=0; i<this.cmbBoxRecipientName.getModel().getSize(); i++ )
        {
            // Matched by column name; sColDisp index 0 is the name column and index 1 the address
            // column, as saveTrigger stored them.
            if( sColDisp[0].equals( ((AlertTableColumns) this.cmbBoxRecipientName.getModel().getElementAt( i )).getColumnName() ) )
            {
                this.cmbBoxRecipientName.setSelectedIndex( i );
            }

        }
        
        for( int i=0; i<this.cmbBoxRecipientAddress.getModel().getSize(); i++ )
        {
            if( sColDisp[1].equals( ((AlertTableColumns) this.cmbBoxRecipientAddress.getModel().getElementAt( i )).getColumnName() ) )
            {
                this.cmbBoxRecipientAddress.setSelectedIndex( i );
            }

        }

        //Populates the join table from the recipient's key columns
        String[] sColPK = atr.getColumnPK();
        // Rows are built from the primary-key array, so the foreign-key array is read at the same
        // indexes and needs at least as many entries.
        String[] sColFK = atr.getColumnFK();
        Object[][] tableData = new Object[sColPK.length][2];

        for( int i=0; i<sColPK.length; i++ )
        {
            tableData[i][0] = sColPK[i];
            tableData[i][1] = sColFK[i];
        }

        // Same model constructor as btnAddSource, so the table looks the same as rows added by
        // hand.
        AlertTableModel tableModel = new AlertTableModel( "", "", AlertTableModel.SHOW_SOURCE, tableData );
        this.tblSource.setModel( tableModel );
        this.tblSource.sizeColumnsToFit( false );


        // Builds the WHERE text from the rows just loaded; the pane is still empty here, so it
        // reads "Where A=B and C=D".
        for( int i=0; i<this.tblSource.getRowCount(); i++ )
        {
            if( i > 0 )
            {
                this.txtPaneWhere.setText( this.txtPaneWhere.getText() + " and " + 
                this.tblSource.getValueAt( i, 0 ) +
                "=" +
                this.tblSource.getValueAt( i, 1 ) );
            }
            else
            {
                this.txtPaneWhere.setText( this.txtPaneWhere.getText() + "Where " + 
                this.tblSource.getValueAt( i, 0 ) +
                "=" +
                this.tblSource.getValueAt( i, 1 ) );
            }
        }        

        //Populate Body Panel
        this.txtPaneBody.setText( attc.getBody() ); 

        // Populate Column Shuttle

        if( !attc.getColumnShuttle().trim().equals( "" ) && this.acs != null )
        {
            // Rebuilds the shuttle from the stored comma list: the stored names become the chosen
            // side, and every available column not among them stays on the other side, sorted.
            // Example: available ID, SAL, COMM and stored "SAL" give chosen SAL and available
            // COMM, ID.
            StringTokenizer st = new StringTokenizer( attc.getColumnShuttle(), "," );

            // countTokens is read once before the loop, so the array and loop use the same count.
            int stSize = st.countTokens();
            String[] sPicker = new String[stSize];

            for( int i = 0; i<stSize; i++ )
            {
                sPicker[i] = st.nextToken();
            }

            JList list = new JList( sPicker );
            ListPicker lp = new ListPicker( list );
            this.acs.setToPicker( lp );

            // Read after the chosen side was replaced; these names come from the shuttle's other
            // picker and are filtered against sPicker below.
            String[] fromPicker = acs.getFromPickerNames();
            
            Vector vFromPicker = new Vector();

            for( int i=0; i<fromPicker.length; i++ )
            {
                boolean find = false;

                for( int j=0; j<sPicker.length; j++ )
                {
                    if( fromPicker[i].equals(sPicker[j]) )
                    {
                        find = true;
                        break;
                    }
                }

                if( !find )
                {
                    vFromPicker.addElement( fromPicker[i] );
                }
            }

            // rebuilt whenever a column moved to the chosen side, also when all of them did
            if( vFromPicker.size() < fromPicker.length )
            {
                // When no name was removed, the original array is reused as it is.
                fromPicker = new String[vFromPicker.size()];
                vFromPicker.copyInto( fromPicker );
            }

            JList fromList = new JList( fromPicker );
            ListPicker fromLP = new ListPicker( fromList );
            // Only the available side is set to sorted; the chosen side keeps the stored order.
            fromLP.setItemsSorted( true );
            this.acs.setFromPicker( fromLP );
        }
    }

    /**
     * Runs before the field inserts the key, which lets setKeyChar rewrite it: typing "new hire"
     * enters "NEW_HIRE". The advance test therefore combines the current text with the key being
     * typed, so the first letter in an empty field opens page 0, while a first digit or underscore
     * does not.
     */
    private void txtFieldTriggerName_keyTyped( KeyEvent e )
    {
        try
        {
            if( Character.isSpace( e.getKeyChar() ) )
            {
                e.setKeyChar( '_' );
            }

            if( Character.isLetter( e.getKeyChar() ) )
            {
                e.setKeyChar( Character.toUpperCase( e.getKeyChar() ) );
            }

            // Parsed as (field set and text not blank) or typed key is a letter.
            if( this.txtFieldTriggerName != null && ! this.txtFieldTriggerName.getText().trim().equals("") || Character.isLetter( e.getKeyChar() )  )
                {
                    page0.setCanAdvance( true );
                }
                else
                {
                    page0.setCanAdvance( false );
                }
        } catch( Exception ex ) {
            System.out.println( "Exception in AlertWizard, txtFieldTriggerName_keyPressed:" + ex.getMessage() + "." );
        }
    }

    /**
     * A new schema reloads the table list; refilling that list in turn fires the table handler.
     */
    void cmbBoxSchema_actionPerformed( ActionEvent e )
    {
        try
        {
            setTable();
        } catch( Exception ex ) {
            System.out.println( "Exception in AlertWizard, cmbBoxSchema_actionPerformed:" + ex.getMessage() + "." );
        }
    }

    /**
     * A new table reloads its columns, which rebuilds the shuttle, condition and join-source
     * boxes, then reloads the message texts for the new table.
     */
    void cmbBoxTableName_actionPerformed( ActionEvent e )
    {
        try
        {
            setColumn();
            setLstMessage();            
        } catch( Exception ex ) {
            System.out.println( "Exception in AlertWizard, cmbBoxSchema_actionPerformed:" + ex.getMessage() + "." );
        }
    }

    /**
     * A new recipient schema reloads its tables; the refilled table box then fires
     * RecipientTableHandler, which reloads the columns.
     */
    void cmbBoxRecipientSchema_actionPerformed( ActionEvent e )
    {
        try
        {
            setRecipientTable();
        } catch( Exception ex ) {
            System.out.println( "Exception in AlertWizard, cmbBoxSchema_actionPerformed:" + ex.getMessage() + "." );
        }
    }

    void cmbBoxRecipientTable_actionPerformed( ActionEvent e )
    {
        try
        {
            setRecipientColumn();
        } catch( Exception ex ) {
            System.out.println( "Exception in AlertWizard, cmbBoxSchema_actionPerformed:" + ex.getMessage() + "." );
        }
    }

    /**
     * Re-checks page 1's gate, then shows the shuttle only while update is ticked, since only
     * UPDATE uses chosen columns.
     */
    private void chkBoxUpdate_actionPerformed( ActionEvent e )
    {
        validatePage1();
        if( this.chkBoxUpdate.isSelected() )
        {
            this.acs.setVisible( true );
        }
        else if( !this.chkBoxUpdate.isSelected() )
        {
            this.acs.setVisible( false );
        }
    }        
    
    private void chkBoxInsert_actionPerformed( ActionEvent e )
    {
        validatePage1();
    }
    private void chkBoxDelete_actionPerformed( ActionEvent e )
    {
        validatePage1();
    }

    /**
     * Hides the condition page when each-row is off; since _buildPanel1 ticks and disables the
     * box, this is reached only when it is changed in code.
     */
    void chkBoxEachRow_actionPerformed( ActionEvent e )
    {
        if( this.chkBoxEachRow.isSelected() )
        {
            this.page2.setVisible( true );
        }
        else if( !this.chkBoxEachRow.isSelected() )
        {
            this.page2.setVisible( false );
        }
    }    

    /**
     * The Add button on page 2 appends one condition built from the current widgets.
     */
    private void btnAdd_actionPerformed( ActionEvent e )
    {
        setConditionValue();
    }

    /**
     * Every selection change, including the one setListData causes, refreshes the preview and page
     * 3's gate.
     */
    private void lstMessage_valueChanged( ListSelectionEvent e )
    {
        setMsgDisp();
    }

    /**
     * Page 5 opens whenever a sender is selected, without the full check; verifyTrigger still runs
     * when the page is validated.
     */
    private void lstSender_valueChanged( ListSelectionEvent e )
    {
        if( this.lstSender.isSelectionEmpty() )
        {             
            page5.setCanAdvance( false );
        }
        else
        {
            page5.setCanAdvance( true );
        }
    }

    /**
     * Opens the text dialog for the current schema and table, then reloads the list after
     * setVisible returns; setLstMessage keeps the earlier selection when it is still listed, so a
     * new text is not selected automatically. Exceptions are caught and printed.
     */
    void btnNew_actionPerformed( ActionEvent e )
    {
         try 
         {
             AlertTextDialog atd = new AlertTextDialog( this.frame, "Alert Wizard Generation Tool: Create New Message Text", true,
                (String) cmbBoxSchema.getSelectedItem(), (String) cmbBoxTableName.getSelectedItem() ); 
                
             AlertController.windowCenter( atd );
             atd.setVisible( true );
             atd = null;   
             
             setLstMessage();
         } catch( Exception ex ) {
            System.out.println( "Exception in AlertWizardDialog, btnNew_actionPerformed:" + ex.getMessage() + "." );
        } 
    }

    void btnEdit_actionPerformed( ActionEvent e )
    {
         try 
         {
            // With no text selected this lookup throws, which is caught below, so no dialog opens.
            int id = ((AlertTriggerText) this.lstMessage.getSelectedValue()).getTextID();
             AlertTextDialog atd = new AlertTextDialog( this.frame, "Alert Wizard Generation Tool: Edit Message Text", true, id,
                (String) cmbBoxSchema.getSelectedItem(), (String) cmbBoxTableName.getSelectedItem() ); 
                
             AlertController.windowCenter( atd );
             atd.setVisible( true );  
             atd = null;
             setLstMessage();            
         } catch( Exception ex ) {
            System.out.println( "Exception in AlertWizardDialog, btnNew_actionPerformed:" + ex.getMessage() + "." );
        } 
    }

    void btnDelete_actionPerformed( ActionEvent e )
    {
        if( !this.lstMessage.isSelectionEmpty() )
        {
            // deleteText returns false when the text cannot be removed, and the message names a
            // trigger that uses it; only a true result reloads the list.
            boolean bDel = AlertController.getInstance().deleteText((AlertTriggerText) this.lstMessage.getSelectedValue());
            if( bDel )
            {
                setLstMessage();
            }
            else
            {
                 AlertMessageDialog amd = new AlertMessageDialog( "Text message can not be deleted. There is a trigger that uses this message." );
                 amd.setVisible( true );
                 amd = null; 
            }
        }
    }

    void btnNewSender_actionPerformed( ActionEvent e )
    {
         try 
         {
            // Passes 0 where the edit path passes the selected sender's id.
            AlertSender as = new AlertSender( this.frame,"Alert Wizard Generation Tool: Create New Sender", true, 0 );
             AlertController.windowCenter( as );
             as.setVisible( true );
             as = null;   
             setLstSender();
         } catch( Exception ex ) {
            System.out.println( "Exception in AlertWizardDialog, btnNew_actionPerformed:" + ex.getMessage() + "." );
        } 
    }

    void btnEditSender_actionPerformed( ActionEvent e )
    {
         try 
         {
            // With no sender selected this lookup throws, the exception is caught, and no dialog
            // opens.
            int id = ((AlertTriggerSender) this.lstSender.getSelectedValue()).getSenderID();
             AlertSender as = new AlertSender( this.frame,"Alert Wizard Generation Tool: Edit Sender", true, id );
             AlertController.windowCenter( as );
             as.setVisible( true );  
             as = null;
             // The reloaded list selects its first sender again, not the one that was edited.
             setLstSender();
         } catch( Exception ex ) {
            System.out.println( "Exception in AlertWizardDialog, btnNew_actionPerformed:" + ex.getMessage() + "." );
        } 
    }

    void btnDeleteSender_actionPerformed( ActionEvent e )
    {
        if( !this.lstSender.isSelectionEmpty() )
        {
            // A false result keeps the list as it is and shows why the sender stays.
            boolean bDel = AlertController.getInstance().deleteSender((AlertTriggerSender) this.lstSender.getSelectedValue());
            if( bDel )
            {
                setLstSender();
            }
            else
            {
                 AlertMessageDialog amd = new AlertMessageDialog( "Sender can not be deleted. There is a trigger that uses this sender." );
                 amd.setVisible( true );
                 amd = null; 
            }
        }
    }    
    
    /**
     * Appends one join row by copying every existing row into an array one row longer. The new row
     * pairs the recipient column with the trigger column, each prefixed by its table label: DEPT
     * with ID and EMP with DEPT_ID give ("DEPT.ID", "EMP.DEPT_ID"), and the WHERE text becomes
     * "Where DEPT.ID=EMP.DEPT_ID".
     */
    void btnAddSource_actionPerformed( ActionEvent e )
    {
        try 
        {
            Object[][] tableData = null;
            int col = this.tblSource.getModel().getColumnCount();
            int row = this.tblSource.getModel().getRowCount();
            
            tableData = new Object[row + 1][col];

            for( int i=0; i < row; i++)
            {
                for( int j=0; j < col; j++)
                {
                    tableData[i][j] = this.tblSource.getModel().getValueAt( i, j );
                }
            }                
            
            // The column count is taken from the current model, and the new row fills indexes 0
            // and 1, so the model needs at least two columns.
            tableData[row][0] = this.lblSource2.getText() + "." +
                    ((AlertTableColumns) this.cmbBoxSource2.getSelectedItem()).getColumnName();

            tableData[row][1] = this.lblSource1.getText() + "." +              
                    ((AlertTableColumns) this.cmbBoxSource1.getSelectedItem()).getColumnName();       
             
            AlertTableModel tableModel = new AlertTableModel( "", "", AlertTableModel.SHOW_SOURCE, tableData );
            this.tblSource.setModel( tableModel );
            this.tblSource.sizeColumnsToFit( false );

            // The WHERE text is cleared and rebuilt from all rows, so it always matches the table:
            // the first row gets "Where ", each later one " and ".
            this.txtPaneWhere.setText("");
            for( int i=0; i<this.tblSource.getRowCount(); i++ )
            {
                if( i > 0 )
                {
                    this.txtPaneWhere.setText( this.txtPaneWhere.getText() + " and " + 
                    this.tblSource.getValueAt( i, 0 ) +
                    "=" +
                    this.tblSource.getValueAt( i, 1 ) );
                }
                else
                {
                    this.txtPaneWhere.setText( this.txtPaneWhere.getText() + "Where " + 
                    this.tblSource.getValueAt( i, 0 ) +
                    "=" +
                    this.tblSource.getValueAt( i, 1 ) );
                }
            } 
            
            // A new row always exists here, so this branch opens page 4 and locks the recipient
            // schema and table.
            if( tableModel.getRowCount() > 0 )
            {
                this.page4.setCanAdvance( true );
                this.cmbBoxRecipientSchema.setEnabled( false );
                this.cmbBoxRecipientTable.setEnabled( false );
            }
            else
            {
                this.page4.setCanAdvance( false );
                this.cmbBoxRecipientSchema.setEnabled( true );
                this.cmbBoxRecipientTable.setEnabled( true );
            }         
            
        } catch( Exception ex ) {
            System.out.println( "Exception in AlertWizard, btnAddSource_actionPerformed:" + ex.getMessage() + "." );
        }

    }

    /**
     * Removes the selected row by copying the others into an array one row shorter: rows a, b, c
     * with b selected give a, c. It then selects the first remaining row, rebuilds the WHERE text,
     * and relocks or unlocks the recipient boxes.
     */
    private void btnRemoveSource_actionPerformed( ActionEvent e )
    {
        try 
        {
            if( this.tblSource.getSelectedRowCount() > 0 )
            {
                Object[][] tableData = null;
                
                int rowSel = this.tblSource.getSelectedRow();
                int col = this.tblSource.getColumnCount();
                int row = this.tblSource.getRowCount();
                
                tableData = new Object[row - 1][col];

                for( int i=0; i < row; i++)
                {
                    for( int j=0; j < col; j++)
                    {
                        // Rows above the selected one keep their index; rows below move up by one,
                        // and the selected row is skipped.
                        if( i < rowSel )
                        {
                            tableData[i][j] = this.tblSource.getValueAt( i, j );
                        }
                        else if( i > rowSel )
                        {
                            tableData[i-1][j] = this.tblSource.getValueAt( i, j );
                        }    
                    }
                }              
                
                AlertTableModel tableModel = new AlertTableModel("", "", AlertTableModel.SHOW_SOURCE, tableData);
                this.tblSource.setModel( tableModel );
                // Keeps a row selected so the next Remove click has a target.
                if( tableModel.getRowCount() > 0 )
                {
                    this.tblSource.setRowSelectionInterval(0,0);
                }
                this.tblSource.sizeColumnsToFit( false );

                this.txtPaneWhere.setText("");
                for (int i=0; i<this.tblSource.getRowCount(); i++ )
                {
                    if( i > 0 )
                    {
                        this.txtPaneWhere.setText( this.txtPaneWhere.getText() + " and " + 
                        this.tblSource.getValueAt( i, 0 ) +
                        "=" +
                        this.tblSource.getValueAt( i, 1 ) );
                    }
                    else
                    {
                        this.txtPaneWhere.setText( this.txtPaneWhere.getText() + "Where " + 
                        this.tblSource.getValueAt( i, 0 ) +
                        "=" +
                        this.tblSource.getValueAt( i, 1 ) );
                    }
                } 
                
                if( tableModel.getRowCount() > 0 )
                {
                    this.page4.setCanAdvance( true );
                    this.cmbBoxRecipientSchema.setEnabled( false );
                    this.cmbBoxRecipientTable.setEnabled( false );
                }
                else
                {
                    // With the last row gone, page 4 is closed again and a different recipient
                    // schema or table can be chosen.
                    this.page4.setCanAdvance( false );
                    this.cmbBoxRecipientSchema.setEnabled( true );
                    this.cmbBoxRecipientTable.setEnabled( true );
                }
            }
        } catch( Exception ex ) {
            System.out.println( "Exception in AlertWizard, btnRemoveSource_actionPerformed:" + ex.getMessage() + "." );
        }

    }

    /**
     * Page 0 opens once the trigger name is not blank.
     */
    private void validatePage0()
    {
       if( this.txtFieldTriggerName != null && ! this.txtFieldTriggerName.getText().trim().equals("") )
        {
              page0.setCanAdvance( true );
        }
        else
        {
              page0.setCanAdvance( false );
        }
    }    

    /**
     * Page 1 opens when at least one of insert, update or delete is ticked; each-row and timing do
     * not count.
     */
    private void validatePage1()
    {
        if( !chkBoxInsert.isSelected() && !chkBoxUpdate.isSelected() && !chkBoxDelete.isSelected() )
        {
             page1.setCanAdvance( false );
        }
        else
        {
              page1.setCanAdvance( true );
        }
    }

    /**
     * Page 3 opens when a message text is selected.
     */
    private void validatePage3()
    {        
        if( lstMessage.isSelectionEmpty() )
        {               
             page3.setCanAdvance( false );
        }
        else
        {
              page3.setCanAdvance( true );
        }
    }

    /**
     * Page 4 opens once at least one join row exists; the recipient schema and table are locked
     * while any row remains.
     */
    private void validatePage4()
    {        
        if( this.tblSource.getRowCount() > 0 )
        {
            this.page4.setCanAdvance( true );
                this.cmbBoxRecipientSchema.setEnabled( false );
                this.cmbBoxRecipientTable.setEnabled( false );
        }
        else
        {
            this.page4.setCanAdvance( false );
                this.cmbBoxRecipientSchema.setEnabled( true );
                this.cmbBoxRecipientTable.setEnabled( true );
        }
    }

    /**
     * Unlike the other checks, this one runs the full verifyTrigger, which also shows a message
     * for the first missing item.
     */
    private void validatePage5()
    {        
        if( this.verifyTrigger() )
        {
              page5.setCanAdvance( true );
        }
        else
        {               
              page5.setCanAdvance( false );
        }       
    }

    public void wizard_wizardSelectionChanged( WizardEvent event )
    {      
    }

    /**
     * Apply saves with the same checks as finish but does not call setTableTrigger.
     */
    public void wizard_wizardApplyState( WizardEvent event )
    {
        this.saveTrigger();
    }

    /**
     * Cancel saves nothing and only calls setTableTrigger on the controller.
     */
    public void wizard_wizardCanceled( WizardEvent event )
    {     
        AlertController.getInstance().setTableTrigger();
    }

    /**
     * setTableTrigger runs after saveTrigger whether or not the save passed its checks.
     */
    public void wizard_wizardFinished( WizardEvent event )
    {
        this.saveTrigger();
        AlertController.getInstance().setTableTrigger();
    }

    private void page5_wizardValidatePage( WizardEvent event )
    {
        // A failed check cancels the validation event through the Cancelable interface;
        // verifyTrigger has already shown the reason.
        if( !this.verifyTrigger() )
        {            
            ((Cancelable)event).cancel(); // Cancel the action
        } 

    }

    /**
     * Builds a page's contents the first time its panel is shown, matching the panel by identity.
     * Each builder checks its done flag, so later shows of the same panel do nothing.
     */
    private static class CompListener extends ComponentAdapter 
    {
        final AlertWizard owner;

        CompListener( AlertWizard owner ) 
        {
            this.owner = owner;
        }

        public void componentShown( ComponentEvent e ) 
        {
            Component c = e.getComponent();
            if( c == owner.panel1 ) {
                owner._buildPanel1();
            } else if( c == owner.panel2 ) {
                owner._buildPanel2();
            } else if( c == owner.panel3 ) {
                owner._buildPanel3();
            } else if( c == owner.panel4 ) {
                owner._buildPanel4();
            } else if( c == owner.panel5 ) {
                owner._buildPanel5();
            }
        }
    }   
}
