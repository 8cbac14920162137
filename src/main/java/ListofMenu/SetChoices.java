/*
 * A MIDlet that opens on a one-entry implicit list; choosing that entry shows a form with an
 * exclusive choice between every day and selected days, plus a multiple-choice group of weekdays.
 * Back or Ok returns to the list. Commands from both screens go to one listener, which switches
 * screens on the Display fetched in startApp.
 */
package ListofMenu;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

public class SetChoices extends MIDlet implements CommandListener, ItemCommandListener {

    Display display;
    Form choiceForm;
    Form gaugeForm; Form dateForm; Form textForm; Form stringForm; Form imageForm; List list; ChoiceGroup choiceExclusive;
    ChoiceGroup choiceMultiple;
    ChoiceGroup choicePopup;
    Command backCommand = new Command("Back", Command.BACK, 1);
    Command exitCommand = new Command("Exit", Command.EXIT, 1);
    Command okCommand = new Command("Ok", Command.OK, 1);
  
    public SetChoices() {
        list = new List("Set Your Settings", List.IMPLICIT);
        list.append("Settings", null);
       
        list.addCommand(exitCommand);
        list.setCommandListener(this);
        
        choiceForm = new Form("Choice Group Types");
        choiceForm.addCommand(backCommand);
        choiceForm.setCommandListener(this);
        
        choiceExclusive = new ChoiceGroup("", Choice.EXCLUSIVE);
        choiceExclusive.append("Everyday", null);
        choiceExclusive.append("Selected Days", null);
        choiceForm.append(choiceExclusive);
        choiceForm.addCommand(okCommand);
        
        // The field now refers to the weekday group; the exclusive group stays on the form through
        // the earlier append.
        choiceExclusive = new ChoiceGroup("Selected Days", Choice.MULTIPLE);
        choiceExclusive.append("Monday", null);
        choiceExclusive.append("Tuesday", null);
        choiceExclusive.append("Wednesday", null);
        choiceExclusive.append("Thursday", null);
        choiceExclusive.append("Friday", null);
        choiceExclusive.append("Saturday", null);
        choiceExclusive.append("Sunday", null);
        choiceForm.append(choiceExclusive);
    }
    

    public void startApp() {
        // startApp can run again after a pause; the null check sets the list only on first start,
        // so resuming keeps whichever screen was current.
        if (display == null) {
            display = Display.getDisplay(this);
            display.setCurrent(list);
        }
    }
    

    public void pauseApp() {
    }
    

    public void destroyApp(boolean unconditional) {
    }
    

    /**
     * Commands are matched by reference against the fields, and the checks do not return early, so
     * each incoming command is tested against every branch.
     */
    public void commandAction(Command c, Displayable d) {
        if (c == exitCommand) {
            notifyDestroyed();
        }
       // Back and Ok are only on the choice form, so they always return to the list; the
       // choices stay held in the form's groups.
       if (c == backCommand || c == okCommand) {
            display.setCurrent(list);
        }
        // An implicit list reports a selection as List.SELECT_COMMAND; index 0 is its only entry,
        // "Settings".
        if (c == List.SELECT_COMMAND) {
            int index = list.getSelectedIndex();
            switch (index) {
               case 0:
                    display.setCurrent(choiceForm);
                    break;

            }
        }
    }

    public void commandAction(Command c, Item item) {
    }
}
