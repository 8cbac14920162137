/*
 * Launches the SetChoices MIDlet in MicroEmulator's headless host before each test, then drives it
 * as a user would. The screen helper waits for a screen by title, and press fires a command
 * through the display access. The tests check the opening list and the two choice groups on the
 * settings form. They also check that Back and Ok keep the picks when the form is reopened, that
 * Exit replaces the current MIDlet, and that pause and resume leave the same form showing.
 */
package ListofMenu;

import static org.junit.Assert.*;

import java.util.Enumeration;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.device.ui.CommandUI;

// Runs SetChoices in MicroEmulator's headless host and gives it commands as the phone's keys do.
public class SetChoicesTest {

    MIDlet midlet;
    DisplayAccess display;

    @Before
    public void start() {
        // The headless property is set before the emulator starts, so no window is opened.
        System.setProperty("java.awt.headless", "true");
        org.microemu.app.Headless.main(new String[] {"--appclassloader", "system", "ListofMenu.SetChoices"});
        // Every helper and test shares midlet and display, and all screen lookups and commands go
        // through display.
        midlet = MIDletBridge.getCurrentMIDlet();
        display = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    }

    // The emulator changes screens on its own thread: wait, bounded, for the one titled so.
    Displayable screen(String title) throws InterruptedException {
        // The loop tries up to 100 times, 50 ms apart, so about five seconds in all. The null
        // check covers the moment before any screen is set.
        for (int i = 0; i < 100 && (display.getCurrent() == null || !title.equals(display.getCurrent().getTitle())); i++) {
            Thread.sleep(50);
        }
        assertEquals(title, display.getCurrent().getTitle());
        return display.getCurrent();
    }

    // Presses the soft key that the emulator shows for the command of this label.
    void press(String label) {
        // Only commands the current UI shows are searched, so a label the screen lacks fails the
        // test instead of being sent.
        for (Enumeration e = display.getCurrentUI().getCommandsUI().elements(); e.hasMoreElements();) {
            Command c = ((CommandUI) e.nextElement()).getCommand();
            if (c.getLabel().equals(label)) {
                display.commandAction(c, display.getCurrent());
                return;
            }
        }
        fail("no command " + label);
    }

    Form openSettings() throws InterruptedException {
        // Selecting on the list picks its selected item, which is its only entry, Settings.
        display.commandAction(List.SELECT_COMMAND, screen("Set Your Settings"));
        return (Form) screen("Choice Group Types");
    }

    static String text(ChoiceGroup group) {
        // The label and every item are joined, so an empty label gives text starting with a colon,
        // as in ": Everyday Selected Days".
        String s = group.getLabel() + ":";
        for (int i = 0; i < group.size(); i++) {
            s += " " + group.getString(i);
        }
        return s;
    }

    @Test
    public void startShowsTheList() throws Exception {
        List list = (List) screen("Set Your Settings");
        assertEquals(1, list.size());
        assertEquals("Settings", list.getString(0));
    }

    @Test
    public void settingsOpensTheForm() throws Exception {
        Form form = openSettings();
        assertEquals(2, form.size());
        ChoiceGroup kind = (ChoiceGroup) form.get(0), days = (ChoiceGroup) form.get(1);
        assertEquals(": Everyday Selected Days", text(kind));
        assertEquals(0, kind.getSelectedIndex()); // one of
        assertEquals("Selected Days: Monday Tuesday Wednesday Thursday Friday Saturday Sunday", text(days));
        assertEquals(-1, days.getSelectedIndex()); // many of
    }

    // Picks Selected Days, Monday and Friday, leaves by the command, and finds them still chosen.
    void leaveKeepsChoices(String command) throws Exception {
        // Entries true at indexes 0 and 4 mean Monday and Friday in the form's day order, and
        // flags receives the state after reopening.
        boolean[] picked = {true, false, false, false, true, false, false}, flags = new boolean[7];
        Form form = openSettings();
        ((ChoiceGroup) form.get(0)).setSelectedIndex(1, true);
        ((ChoiceGroup) form.get(1)).setSelectedFlags(picked);
        press(command);
        form = openSettings();
        assertEquals(1, ((ChoiceGroup) form.get(0)).getSelectedIndex());
        ((ChoiceGroup) form.get(1)).getSelectedFlags(flags);
        assertArrayEquals(picked, flags);
    }

    @Test
    public void backKeepsChoices() throws Exception {
        leaveKeepsChoices("Back");
    }

    @Test
    public void okKeepsChoices() throws Exception {
        leaveKeepsChoices("Ok");
    }

    @Test
    public void exitEndsTheMIDlet() throws Exception {
        screen("Set Your Settings");
        press("Exit");
        // This uses the same bounded wait as screen, and the MIDlet counts as ended once the
        // bridge reports a different current one.
        for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == midlet; i++) {
            Thread.sleep(50);
        }
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }

    @Test
    public void pauseAndResumeKeepTheForm() throws Exception {
        Form form = openSettings();
        MIDletBridge.getMIDletAccess(midlet).pauseApp();
        MIDletBridge.getMIDletAccess(midlet).startApp();
        // The sleep gives the emulator thread time to act on the resume, and assertSame demands
        // the very same Form object, not a rebuilt one.
        Thread.sleep(200);
        assertSame(form, screen("Choice Group Types"));
    }
}
