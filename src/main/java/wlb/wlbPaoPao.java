/*
 * Sizes a speech bubble as a text area plus padding on every side, and breaks its text into
 * fixed-length pieces. setPaoPao reads the font size from Graphics_B, compares it with the text
 * area, then splits the string into chunks of getPaoPao_Word_W() characters.
 */
package wlb;

import java.util.Vector;

import cyvedor.Graphics_B;

public class wlbPaoPao {
	
	
	int PaoPao_Word_W = 40;
	int PaoPao_Word_H = 25;
	
	int PaoPao_W = 10;
	int PaoPao_H = 10;
	
	/**
	 * Padding counts on both sides, so the defaults give 40 + 10 * 2 = 60 wide and 25 + 10 * 2 =
	 * 45 high.
	 */
	public int getPaoPaoW(){
		return PaoPao_Word_W + PaoPao_W*2;
	}
	
	public int getPaoPaoH(){
		return PaoPao_Word_H + PaoPao_H*2;
	}
	
	public int getPaoPao_Word_W(){
		return this.PaoPao_Word_W;
	}
	
	public int getPaoPao_Word_H(){
		return this.PaoPao_Word_H;
	}
	
	public int setPaoPao_Word_W(int W){
		return this.PaoPao_Word_W;
	}
	
	public int setPaoPao_Word_H(int H){
		return this.PaoPao_Word_H;
	}
	
    public void setPaoPao(String str ,int X,int Y,int PW,int PH){
		
    	int F_W = Graphics_B.getFontWidth();
    	int F_H = Graphics_B.getFontHeight();
    	
    	if(getPaoPao_Word_W() < F_W){
    		setPaoPao_Word_W(F_W);
    	}
    	if(getPaoPao_Word_H() < F_H){
    		setPaoPao_Word_H(F_H);
    	}
    	
    	splitString(str, getPaoPao_Word_W());
    	
    }
    
    
    public void DrawPaoPao(){
    	
    	int F_W = Graphics_B.getFontWidth();
    	int F_H = Graphics_B.getFontHeight();
    }
	

	/**
	 * Cuts message into consecutive pieces of wordWrap characters, and the last piece holds the
	 * remainder. With a wordWrap of 4, "abcdefghij" gives "abcd", "efgh", "ij", and "abcdefgh"
	 * gives only two pieces. An empty message yields one empty piece, because beginPos == 0 lets
	 * the tail step add substring(0, 0). wordWrap must be positive for endPos to move past
	 * messageLength.
	 */
	public static final String[] splitString(final String message,
			final int wordWrap) {
		Vector vecString = new Vector();
		final int messageLength = message.length();
		int beginPos = 0;
		int endPos = 0;
		while (endPos <= messageLength) {
			if ((endPos - beginPos) >= wordWrap) {
				vecString.addElement(message.substring(beginPos, endPos));
				beginPos = endPos;
			} else {
				endPos += wordWrap;
			}
			if (endPos > messageLength && (beginPos < messageLength || beginPos == 0)) {
				vecString.addElement(message.substring(beginPos, messageLength));
			}
		}
		String[] pNewString = new String[vecString.size()];
		vecString.copyInto(pNewString);
		return pNewString;
	}

}
