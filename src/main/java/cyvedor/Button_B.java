/*
 * Holds one on-screen button: a normal and a pressed image, plus position, d1 and anchor values
 * set through the four-argument constructor or the setters.
 */
package cyvedor;

public class Button_B {
	Image_B Img_Button, Img_Button_Press;
	boolean IsPress = false;
	int Button_X = 0, Button_Y = 0, Button_d1 = 0, Button_anchor = 0;

	public Button_B() {
	}

	public Button_B(int X, int Y, int d1, int anchor) {
		Button_X = X;
		Button_Y = Y;
		Button_d1 = d1;
		Button_anchor = anchor;
	}

	public void setButton_Image(Image_B Button, Image_B Button_Press) {
		Img_Button = Button;
		Img_Button_Press = Button_Press;
	}

	public boolean getButton_state() {
		return IsPress;
	}

	public void setButton_X(int X) {
		Button_X = X;
	}

	public void setButton_Y(int Y) {
		Button_Y = Y;
	}

	public void setButton_XY(int X, int Y) {
		setButton_X(X);
		setButton_Y(Y);
	}

	public void setButton_d1(int d1) {
		Button_d1 = d1;
	}

	public void setButton_anchor(int anchor) {
		Button_anchor = anchor;
	}

	/**
	 * Sets all four layout values in one call by chaining the single-field setters, so any check
	 * added to a setter applies here too.
	 */
	public void setButton_AllShow(int X, int Y, int d1, int anchor) {
		setButton_XY(X, Y);
		setButton_d1(d1);
		setButton_anchor(anchor);
	}
}
