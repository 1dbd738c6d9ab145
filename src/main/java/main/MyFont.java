/*
 * Draws text from a bitmap font loaded out of a bundled resource, and falls back to the platform
 * font for characters the bitmap lacks. loadFont fills the static cell size, character list and
 * per-character bitmaps that every drawing and measuring method reads, so it must run first (the
 * constructor does this). Loading another font replaces these statics for every instance. Strings
 * are drawn one character at a time: each set bit becomes an opaque pixel, and the buffer is
 * blitted with drawRGB.
 */
package main;

import android.api.lcdui.Font;
import android.api.lcdui.Graphics;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;

public class MyFont {
    /**
     * Side length in pixels of the square glyph cell, and the height used for bottom anchors.
     */
    public static int okSizeW;
    static String okTxt;
    static byte[][] okbyte;
    
    public static final Font font = Font.getFont(64, 0, 8);

    public MyFont(String path){
        loadFont(path);
    }

    /**
     * Copies characters Start to Start+Length-1 into a new string and draws it. Length 0 draws
     * nothing, and a range past the end throws StringIndexOutOfBoundsException.
     */
    public void drawString(Graphics g, String s,int Start ,int Length, int x, int y, int dl){
         String Str="";
        for (int i=Start;i<Start+Length ;i++ ){
         Str+=s.charAt(i);
        }
      drawString(g,Str, x, y, dl);
    }

    // dl is an anchor value: 0/20 top-left, 17 top-center, 24 top-right,
    // 33 bottom-center, 36 bottom-left, 40 bottom-right
    public void drawString(Graphics g, String s, int x, int y, int dl){
        // Any dl not listed draws nothing. For example, with okSizeW 16, anchor 17 with "AB" at
        // x=100 gives a width of 16, so drawing starts at x=92.
        switch (dl) {
            case 0:
            case 20:
            drawString(g,s, x, y);
            break;
            case 17:
            drawString(g,s, x- stringWidth(s)/2, y);
            break;
            case 24:
            drawString(g,s, x-stringWidth(s),y);
            break;
            case 33:
            drawString(g,s, x- stringWidth(s)/2, y-okSizeW);
            break;
            case 36:
            drawString(g,s,x ,y-okSizeW);
            break;
            case 40:
            drawString(g,s, x-stringWidth(s), y-okSizeW);
            break;
        }
    }
    
    /**
     * The pen advances by charWidth, not by the cell size, so after an ASCII glyph the next glyph
     * starts only half a cell further on.
     */
    public void drawString(Graphics g,String s, int x, int y){
    	int drawWidth=0;
        for (int i=0;i<s.length() ;i++ ) {
         char c=s.charAt(i);
         drawString(g,c, x+drawWidth, y);
         drawWidth+=  charWidth(c);
      }
        
      
    }
    
    
    /**
     * Returns null and prints the path when the resource cannot be read.
     */
    public static byte[] loadRes(String file) {
        byte[] s = null;        
        if(s==null)
        try{
            InputStream is = "".getClass().getResourceAsStream(file);
            int size=is.available();
            // A stream may report 0 available bytes, so the bytes are counted by reading to the
            // end. The resource is then reopened because that count uses up the stream.
            if(is!=null&&(size==0)){
                while(is.read()!=-1){size++;}
                is.close();
                is = "".getClass().getResourceAsStream(file);
            }
            s = new byte[size];
            new DataInputStream(is).readFully(s);
            is.close();
        }catch (Exception e) {
            System.out.println("!!:  "+ file);
        }

        return s;
    }

    /**
     * The resource holds an int cell size, a UTF character list, and then one bitmap per character
     * of okSizeW*okSizeW/8 bytes (32 bytes for a 16-pixel cell). A missing resource returns the
     * platform font's width of a CJK character and leaves the statics unchanged. A read error is
     * ignored, so later bitmaps may stay zero.
     */
    public int loadFont(String path) {
        byte[] okfont = loadRes(path);
        if (okfont==null ){
            return font.stringWidth("进");
            
        }

        ByteArrayInputStream mbos = new ByteArrayInputStream(okfont);
        DataInputStream mdos =new DataInputStream(mbos);
        try {
            okSizeW=mdos.readInt();
            okTxt=mdos.readUTF();
            okbyte=new byte[okTxt.length()][];

            for (int i = 0; i < okTxt.length(); i++) {
            okbyte[i] = new byte[okSizeW*okSizeW/8];
            mdos.read(okbyte[i]);

            }
        } catch (Exception e) {
        }

         return okSizeW;
    }


    public int stringWidth(String txt) {
        if (txt == null) {
            return 0;
        }

        int width = 0;
        for (int i = 0; i < txt.length(); i++) {
            width += charWidth(txt.charAt(i));

        }
        return width;
    }

    /**
     * Printable ASCII from '!' to '~' is half width, and space and everything else is full width.
     * With okSizeW 16, "A中" measures 8+16=24.
     */
    public int charWidth(char c) {
        if (c >= '\u0021' && c <= '\u007e') //英文
        {
            return okSizeW / 2;
        } else {
            return okSizeW;
        }

    }


    /**
     * Characters missing from okTxt go to the platform font with anchor 0.
     */
    public void drawString(Graphics g, char c, int x, int y) {
        int index = okTxt == null ? -1 : okTxt.indexOf(c);
        if (index != -1) {

            int[] ta = new int[okSizeW * okSizeW];
            int setnum=0;
            int tnum=0;
            // Adding 0xFF000000 makes the RGB colour opaque. Clear bits get 0xFFFFFF, whose alpha
            // is 0, so they come out transparent once drawRGB processes alpha.
            int color = 0xFF000000 + g.getColor();
            for (int i = 0; i < okSizeW; i++) {
                for (int j = 0; j < okSizeW; j++) {
                    // Bits are read row by row, most significant bit first. tnum moves to the next
                    // byte every 8 pixels, so one row can run across bytes, which requires
                    // okSizeW*okSizeW to be a multiple of 8.
                    int ok=setnum%8;
                    if (getByteIndex(okbyte[index][tnum], ok) != 0) {
                            ta[setnum] = color;
                    } else {
                        ta[setnum] = 0xFFFFFF;
                    }
                    setnum++;
                    if((setnum%8)==0){
                        tnum++;
                    }
                }

            }
            drawString(g,ta, x, y);
        } else {
            String str = ""+c;
            g.drawString(str, x, y, 0);
        }
    }

    
    public void drawString(Graphics g,int[] s, int x, int y) {
        try {
            // Uses scan length okSizeW, with alpha processing on. Exceptions are swallowed.
            g.drawRGB(s, 0, okSizeW, x, y, okSizeW, okSizeW, true);
            
            int[] shadowidex = {0,1,1,1,1,1,0,1,1};
        } catch (Exception e) {
        }
    }


    /**
     * A character missing from okTxt draws nothing here.
     */
    public void drawString(Graphics g, char c, int x, int y,int color1,int color2) {
        int index = okTxt == null ? -1 : okTxt.indexOf(c);
        if (index != -1) {

            int[] ta = new int[okSizeW * okSizeW];
            int setnum=0;
            int tnum=0;
            int[] color=new int[okSizeW];
            for(int i=0;i<color.length;i++){
                color[i]=0;
                
                int cr = (color1 & 0xff0000)>>16;
                int cg = (color1 &0x00ff00)>>8;
                int cb =  color1  & 0x0000ff;
                int i1=(255-0)/okSizeW;
                
                
                int fr = (color2 & 0xff0000)>>16;
                int fg = (color2 &0x00ff00)>>8;
                int fb = color2  & 0x0000ff;
                int tr = Math.abs(cr-fr)/okSizeW;
                int tg = Math.abs(cg-fg)/okSizeW;
                int tb = Math.abs(cb-fb)/okSizeW;
                
                
                
                
            }
            
            for (int i = 0; i < okSizeW; i++) {
                for (int j = 0; j < okSizeW; j++) {
                    int ok=setnum%8;
                    if (getByteIndex(okbyte[index][tnum], ok) != 0) {
                            // Set bits take the colour of their pixel row, color[i]. As filled
                            // above, each of those entries is 0.
                            ta[setnum] = color[i];
                    } else {
                        ta[setnum] = 0xFFFFFF;
                    }
                    setnum++;
                    if((setnum%8)==0){
                        tnum++;
                    }
                }

            }
            drawString(g,ta, x, y);
        }
    }
    
    public byte setByteIndex(byte b, int index) {
        byte ov = (byte) (0x80 >> index);
        return (byte) (b | ov);
    }

    /**
     * Index 0 tests the most significant bit. The result is nonzero only when the bit is set, and
     * for index 0 it is -128.
     */
    public int getByteIndex(byte b, int index) {
        byte ov = (byte) (0x80 >> index);
        return (byte) (b & ov);
    }
    
}
