/*
 * Holds every Button_B in one static Vector: addButton appends a new one, and the other methods
 * fetch or remove it by index.
 */
package wlb;

import java.util.Vector;

import cyvedor.Button_B;

/**
 * <p>Description: 按钮类，用来管理按钮</p>
 */
public class wlbButton {
    static Vector V_Button;

    static {
        V_Button = new Vector(1, 1);
    }

    public static void removeAllButton() {
        V_Button.removeAllElements();
    }

    /**
     * Removing an element shifts every later button down one index.
     */
    public static void removeButton(int V_Star_ID) {
        V_Button.removeElementAt(V_Star_ID);
    }

    public static void addButton() {
        Button_B temp = new Button_B();
        V_Button.addElement(temp);
    }

    public static Button_B get_Button(int V_Star_ID) {
        return (Button_B) V_Button.elementAt(V_Star_ID);
    }
}
