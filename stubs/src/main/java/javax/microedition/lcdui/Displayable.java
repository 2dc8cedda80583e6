/*
 * Stand-in for MIDP's javax.microedition.lcdui.Displayable: what a Display shows. Here every
 * Displayable is shown through Display.mainLayout.
 */
package javax.microedition.lcdui;

public abstract class Displayable {
}
