/*
 * Renders game text on a MIDP-style Graphics. It covers a curtain-and-scroll opening crawl,
 * fade-in/fade-out captions, a typewriter dialogue box, outlined and gradient strings, and a
 * scrolling list. The typewriter path runs setPrint, which wraps text with splitString and groups
 * rows into pages with splitArray. drawPrint is then called once per frame and reveals characters
 * through the shared static cursor printPage/lineNum/printCount; setPrintState, isNextPrint and
 * releasePrintText finish, advance or discard the pages. Inline markup survives wrapping: "0x"
 * plus six hex digits changes colour, '^' restores it, '&' opens a red run in one variant, and
 * '\f' forces a page break. All state is static, so only one caption, one printed text and one
 * list can be in progress at a time.
 */
package king86;

import android.api.lcdui.Font;
import android.api.lcdui.Graphics;
import android.api.lcdui.Image;

import java.util.Vector;

import main.Game;

import wlb.wlbPaint;
import wlb.wlbTask;

import cyvedor.Graphics_B;

public final class TextUtil
{
	/**
	 * Divisor from printCount to revealed characters; at 1, each drawPrint call reveals one more
	 * character.
	 */
	public static final byte PRINT_FRE = 1;
    /**
     * Set by releasePrintText(true); the next setPrint then shows its first page complete instead
     * of typing it, and clears the flag.
     */
    private static boolean isPrintBreak;
    /**
     * Paged text as printText[page][row], built by setPrint; null means no text is loaded, and the
     * next drawPrint or drawString then builds it.
     */
    public static String[][] printText;
    public static byte printWait;
    private static byte printPage;
    /**
     * Raw characters of the current row already revealed, markup included, so it can jump past a
     * whole colour code in one frame.
     */
    private static int printCount;
    /**
     * Rows of the current page shown in full; reaching the page's row count is what isPrintOver
     * reports as finished.
     */
    private static byte lineNum;
    /**
     * Page-break marker that splitString emits for '\f' and splitArray turns into a page boundary;
     * a text row equal to it would also be read as a break.
     */
    public static final String NEXT = "下一页";
	/**
	 * Height in pixels of each black curtain bar in preamble; it grows to 30 before the text
	 * scrolls and shrinks back to 0 afterwards.
	 */
	static int CurtainFrame=0;
	/**
	 * Pixels the opening crawl has scrolled up, advanced by 4 per frame.
	 */
	static int WorldMove=0;
	/**
	 * 0 while the curtain opens and the text scrolls, 1 while the curtain closes.
	 */
	static int PreambleState=0;
	/**
	 * Lines of the opening crawl; they must be set before preamble is called, and preamble clears
	 * them when it finishes.
	 */
	public static String[] preamble_text;
	
	/**
	 * Fade-caption state for DrawString: start and end colours, the current blend step from 0 to
	 * 30, whether the caption is fading back, and its pages.
	 */
	static int ColorStart=0;
	static int ColorEnd=0;
	static int ColorIndex=0;
	static boolean IsColor=false;
	static String[][] strC=null;
	static int StrPage=0;
	/**
	 * Selects, in the eight-argument drawPrint, the markup-aware per-character drawing instead of
	 * plain shadowed rows; only this class can change it, and it never does.
	 */
	private static boolean isTowColPrint = true;
	/**
	 * Where the last '^' closed a red run in the row-index setSplitColDrawPrint; -1 means no run
	 * has closed since ResetPrintColText.
	 */
	static int ColEndLineNum= -1;
	static int ColEndPrint= -1;
	/**
	 * True between an '&' and its '^' while rows are drawn; it carries over to later rows and
	 * later frames.
	 */
	static boolean isColour=false;
	/**
	 * Colour code active at the current wrap point in splitString; it is re-inserted at the start
	 * of each new row so the colour continues after a wrap or page break.
	 */
	static String wlbColor=null;
	/**
	 * Soft-key image, loaded on first use by renderSelection and kept afterwards.
	 */
	static Image img;
	/**
	 * Current page and page count for SHOWTEXT; setPageUP and setPageDown move between them.
	 */
	static int PageCount=0;
	static int Page;
	/**
	 * List cursor: ListP is the first item shown and ListPoint the highlighted row inside that
	 * window, so the selected item is ListP + ListPoint.
	 */
	private static int ListPoint=0;
	private static int ListP=0;
	/**
	 * Key presses queued by setUpAction and setDownAction and consumed by the next renderListText.
	 */
	private static boolean upkey=false;
	private static boolean downkey=false;
	/**
	 * Character index, row and page where the open red run started.
	 */
	static int ColPrint = 0;
	static   int   ColLineNum  =0;
	static int ColPage=0;
	/**
	 * Called once per frame; it returns true on the frame the closing curtain has fully retracted,
	 * after which its state is reset for another crawl. Phase 0 first grows the black bars over 30
	 * frames, then scrolls preamble_text upward; phase 1 shrinks the bars.
	 */
	public static boolean preamble(Graphics g)
	{
		int curtainMax = 30;
		// Rows that can be on screen at once, plus two for partly visible rows; a 320-pixel screen
		// and a 12-pixel font give 260/14 + 2 = 20.
		int moveTotal =(Game.height-60)/(Graphics_B.getFont_Height()+2)+2;
		if (PreambleState==0)
		{
			if (CurtainFrame >= curtainMax)
			{
				g.setClip(0,15,Game.width,Game.height-60);
				g.setFont( Graphics_B.getFont());
				int k = 0;
				int i=0;
				g.setColor(0xFFFFFF);
				// The first row's top sits at Game.height - 30 - WorldMove. Once that top rises
				// above y = 30, k skips the rows already gone. For example, height 320, WorldMove
				// 300 and a 14-pixel row step give (30 + 10) / 14 = 2, so drawing starts at row 2.
				if((curtainMax -(Game.height-curtainMax - WorldMove))>0){
					k=(curtainMax -(Game.height-curtainMax - WorldMove))/(Graphics_B.getFont_Height()+2);
				}
				if(k+moveTotal>preamble_text.length){
					i=preamble_text.length;
				}else{
					i=k+moveTotal;
				}
				for (; k < i; k++)
				{
					String string_tem = preamble_text[k];
					int text_y =Game.height-curtainMax - WorldMove;
					// An x of -1 centres each row horizontally.
					renderText(g,string_tem,-1,text_y+(Graphics_B.getFont_Height()+2) * k, 0xFAEE2F, 0x69024D, 20);
				}
				WorldMove += 4;
				// The crawl ends once the last row has scrolled past the visible area by about one
				// row.
				if (WorldMove > (preamble_text.length + 1) * (Graphics_B.getFont_Height()+2) + Game.height- 60)
				{
					PreambleState = 1;
				}
			}
			else{
			
				CurtainFrame++;
			}

		}
		else{
			if (CurtainFrame <= 0)
			{
				PreambleState = 0;
				WorldMove = 0;
				preamble_text = null;
				return true;
			}
			CurtainFrame--;
		}
		// The bars are drawn over the text in both phases with a full-screen clip; using
		// CurtainFrame as their height makes them follow the animation.
		PAINT.clip(g, 0, 0, Game.width, Game.height);
		g.setColor(0);
		g.fillRect(0 , 0 , Game.width , CurtainFrame); //drawing top space
		g.fillRect( 0 ,Game.height-CurtainFrame, Game . width, CurtainFrame); //drawing bottom space
		// Only the right soft-key label is drawn.
		renderSelection(g , null , "跳过");

		return false ;
	}
	/**
	 * Prepares a caption for DrawString without drawing it, so the next DrawString call skips its
	 * own split; x and y are read only by DrawString.
	 */
	public static void SetString(String str,int x,int y ,int Width,int Height,int ARGBColor,int ARGBColorEnd){
		 // Rows are wrapped to Width and grouped into pages of as many rows as fit in Height; a
		 // Height under one font height gives a row count of 0, which splitArray cannot divide by.
		 String[][] strin=splitArray(splitString(str,Graphics_B.getFont(),Width),Height/Graphics_B.getFont_Height());
		 strC=strin;
	     ColorStart=ARGBColor;
		 ColorEnd=ARGBColorEnd;
	}
	/**
	 * Fade-caption driver called once per frame. Each page fades from ColorStart to ColorEnd over
	 * 30 frames and back over 30 more, then the next page starts. It returns true once, after the
	 * last page has faded out; strC is then null again, so str is re-read on the next call.
	 */
	public static boolean DrawString(Graphics g,String str,int x,int y ,int Width,int Height,int ARGBColor,int ARGBColorEnd){
		if(strC==null){
			 String[][] strin=splitArray(splitString(str,Graphics_B.getFont(),Width),Height/Graphics_B.getFont_Height());
			 strC=strin;
		     ColorStart=ARGBColor;
			 ColorEnd=ARGBColorEnd;
		}
		int steps=30;
		int R1=ColorStart>>16;
		int G1=(ColorStart>>8)%256;
		int B1=ColorStart%256;
		int R2=ColorEnd>>16;
		int G2=(ColorEnd>>8)%256;
		int B2=ColorEnd%256;
		// Linear blend at step ColorIndex, multiplying before dividing; red going from 0 to 255 at
		// step 15 gives 255*100*15/30/100 = 127.
		g.setColor((R2-R1) * 100  * ColorIndex / steps / 100  + R1, (G2 - G1) * 100 * ColorIndex / steps / 100 + G1, (B2 - B1) * 100 * ColorIndex / steps / 100 + B1);
		g.setClip(x, y, Width, Height);
        for (int i = 0; i < strC[StrPage].length; i++)
        {
        	// Anchor 17 is TOP|HCENTER, so rows are centred on Width/2, and the block of rows is
        	// centred vertically within Height.
        	Graphics_B.drawString(g,strC[StrPage][i], Width/2 + x, Graphics_B.getFont_Height() * i + y+(Height/2-strC[StrPage].length*Graphics_B.getFont_Height()/2), 17);
        }
        if (!IsColor)
        {
            ColorIndex++;
            if (ColorIndex > steps)
            {
                IsColor = true;
                ColorIndex = steps;
            }
        }
        else
        {
            ColorIndex--;
            if (ColorIndex < 0)
            {
                StrPage++;
                if (StrPage >=strC.length)
                {
                    IsColor = false;
                    ColorIndex = 0;
                    strC=null;
                    StrPage=0;
            		// If a script action is running, writes 99 into column 7 of the current
            		// Game.ScriptDate row and clears Game.ScriptDateID.
            		if(Game.ScriptAction&&Game.ScriptDateID>=0)
					{
						Game.ScriptDate[Game.ScriptDateID][7]=99;
						Game.ScriptDateID =-1;	
					}
                    return true;
                }
                IsColor = false;
                ColorIndex = 0;
            }
        }
        return false;
	}
	public static void EndPreamble()
	{
		// The next preamble frame goes straight to the closing curtain.
		PreambleState = 1;
	}
	/**
	 * 用指定颜色绘制字符串
	 * @param g
	 * @param s
	 * @param col
	 * @param x
	 * @param y
	 * @param dl
	 */
	public static final void DrawString( Graphics g,String s, int col , int x, int y, int dl)
	{
		PAINT.clip(g);
		g.setFont( Graphics_B.getFont());
		g.setColor(col);
		Graphics_B.drawString(g,s, x, y, dl);
	}
	public static int[] drawPrint(Graphics g, String str, int color, int x, int y, int showWidth,int showHeight)
    {
       
        // Uses y as the top cut-off, so every row of the page is eligible to draw.
        return drawPrint(g, str, color, x, y, showWidth, showHeight, y);
    }
	/**
	 * Typewriter step, called once per frame with the same str until the text is released. It
	 * builds the pages on the first call, draws the finished rows, draws the current row up to the
	 * reveal position, then advances that position. Rows whose top lies above clipTop are skipped.
	 * Returns {showWidth, current page height, height of all pages} for sizing a box.
	 */
	public static int[] drawPrint(Graphics g, String str, int color, int x, int y, int showWidth,int showHeight, int clipTop)
    {
        if(printText == null)
        {
            setPrint(str, showWidth, showHeight);
        }
 
        int charIndex = printCount / PRINT_FRE; 
        int H=0;
        // Total height of every row on every page, the third element of the result.
        for (int i = 0 ; i<printText.length; i++){
        	H+=Graphics_B.getFont_Height()*printText[i].length;
        }
        int[] WH = {showWidth,Graphics_B.getFont_Height()*printText[printPage].length,H};
        g.setFont(Graphics_B.getFont());
        g.setColor(color);
        for(int i = 0; i < printText[printPage].length; i++)
        {
            // Rows before lineNum are complete; each is drawn through the markup parser, or
            // plainly with a one-pixel black shadow.
            if(i < lineNum && Graphics_B.getFont_Height() * i + y >= clipTop)
            {
                if (isTowColPrint)
                {
                	 setSplitColDrawPrint(g,printText[printPage][i], x, y + Graphics_B.getFont_Height() * i,color,-1);
                }else{
                	g.setColor(0x000000);
                	Graphics_B.drawString(g,printText[printPage][i], x+1, 1 + y + Graphics_B.getFont_Height() * i,20);
                	g.setColor(color);
                	Graphics_B.drawString(g,printText[printPage][i], x, y + Graphics_B.getFont_Height() * i,20);
                }
            }
        }
        if(lineNum < printText[printPage].length)
        {
            // The current row is drawn only once at least one character is revealed, and only up
            // to charIndex raw characters.
            if(charIndex > 0 && Graphics_B.getFont_Height() * lineNum + y >= clipTop)
            {
                	g.setColor(color);
                	if (isTowColPrint)
                    {
                   	      setSplitColDrawPrint(g,printText[printPage][lineNum],x, y + Graphics_B.getFont_Height() * lineNum,color,charIndex);
                    }else{
                    	g.setColor(0x000000);
                    	Graphics_B.drawSubstring(g,printText[printPage][lineNum], 0, charIndex, x+1, 1 + y + Graphics_B.getFont_Height() * lineNum, 20);
                    	g.setColor(color);
                    	Graphics_B.drawSubstring(g,printText[printPage][lineNum], 0, charIndex, x, y + Graphics_B.getFont_Height() * lineNum, 20);
                    }  
            }
            // Advances by one visible character. A "0x" colour code is 8 raw characters, so adding
            // 9 reveals the code and the character after it in one frame; '^' plus its following
            // character adds 2. For example, the row "0xFF0000A" goes from 0 straight to 9.
            if(charIndex < printText[printPage][lineNum].length())
            {
            	if(printText[printPage][lineNum].charAt(charIndex)=='0'){
            		if(charIndex+1<=printText[printPage][lineNum].length()-1){
                		if(printText[printPage][lineNum].charAt(charIndex+1)=='x'){
                			printCount+=9;
                		} else {
                			printCount++;
                		}
                	}else {
                		printCount++;
                	}
            	}else if(printText[printPage][lineNum].charAt(charIndex)=='^') {
            		printCount+=2;
            	}else{
            		printCount++;
            	}
               
            }
            else
            {
                // Row complete: move to the next row and restart its reveal; when lineNum reaches
                // the row count, isPrintOver becomes true.
                printCount = 0;
                lineNum++;
            }
        }
        return WH;
    }
	/**
	 * Typewriter variant whose rows use '&'...'^' red runs through the row-index
	 * setSplitColDrawPrint; drawBox only changes the row height used for paging. It advances one
	 * raw character per frame, markup included.
	 */
	public static void drawPrint(Graphics g ,String str, int color, int x, int y, int showWidth,int showHeight ,boolean drawBox, int Boxcolor)
    {
        if(printText == null)
        {
            setPrint(str, showWidth, showHeight,drawBox);
        }

        int charIndex = printCount / PRINT_FRE;
        for(int i = 0; i < printText[printPage].length; i++)
        {
            if(i < lineNum)
            {
            	 setSplitColDrawPrint(g,i , color, x, y + Graphics_B.getFont_Height() * i,-1);
            }
        }
        if(lineNum < printText[printPage].length)
        {
            if(charIndex > 0)
            {
            	setSplitColDrawPrint(g,lineNum, color, x, y + Graphics_B.getFont_Height() * lineNum,charIndex);
            }
            if(charIndex < printText[printPage][lineNum].length()) 
            {
            	printCount ++;
            }
            else
            {
                printCount = 0;
                lineNum++;
            }
        }
    }
   
    /**
     * Draws row Line of the current page one character at a time, stopping after limit raw
     * characters when limit is in range (-1 means the whole row). '&' and '^' are not drawn; they
     * open and close a red run whose position is kept in static fields, so earlier rows redrawn in
     * later frames get the same colouring.
     */
    public static void setSplitColDrawPrint(Graphics g,int Line, int PrintCol,int x, int y,int limit)
    {
        int tempWidth = 0;
    	String str = printText[printPage][Line];
    	int len = str.length();
    	if(limit>=0 && limit < len)
    	{
    		len = limit;
    	}
    	int col = PrintCol;
        for (int  j = 0; j<len ; j++)
        {
        	if (str.charAt(j)=='&')
			{
        		isColour = true;
        		ColPrint = j;
				ColLineNum = Line;
				ColPage = printPage;
			}else if (str.charAt(j)=='^')
			{
				isColour = false;
				ColEndPrint = j;
				ColEndLineNum = Line;
			}else {
				 int i = col;
				 // While a run is open, red applies from the '&' onward on its own line and to
				 // every character on later lines or pages.
				 if (isColour&&((ColLineNum==Line&&ColPage==printPage&&j>=ColPrint)||(ColLineNum<Line)||(ColPage!=printPage)))
                {
                  	i = 0xff0000;
                }else if(!isColour&&ColEndPrint!=-1&&((ColEndLineNum!=ColLineNum&&((Line==ColEndLineNum&&j<ColEndPrint)||(Line==ColLineNum&&j>=ColPrint)||(Line<ColEndLineNum&&(Line>ColLineNum||ColPage!=printPage))))||
                		(ColEndLineNum==ColLineNum&&j < ColEndPrint && j >=ColPrint)))
                {
                	
                	// After '^', redraws keep the closed run red. Within one line that is the span
                	// from '&' to '^'. Across lines it runs from '&' to the end of its line,
                	// covers the lines between (all lines before the closing one when the run
                	// opened on an earlier page), and ends at '^'.
                	i = 0xff0000;
                }
                DrawSubString( g,str, i,x + tempWidth, y, j,1);
                // The x offset grows only for drawn characters, so markers take no width.
                tempWidth+=(Graphics_B.getcharWidth(str.charAt(j)));
			}

        }
    }
    /**
     * Forgets any closed run and any open run; the start position is kept but is only read while
     * isColour is true or an end is recorded.
     */
    static void ResetPrintColText(){
    	 ColEndLineNum= -1;
    	 ColEndPrint= -1;
    	isColour =false;
    }
    /**
     * Draws charIndex2 characters starting at charIndex1 of ss in col, with anchor 20 (TOP|LEFT).
     */
    private static void DrawSubString( Graphics g,String ss, int col, int x, int y, int charIndex1, int charIndex2 )
    {
        PAINT.clip(g);
        g.setFont( Graphics_B.getFont());
        g.setColor( col);
        Graphics_B.drawSubstring(g,ss, charIndex1, charIndex2, x, y, 20);
    }
    
    /**
     * Draws str character by character with a one-pixel black shadow, stopping after limit raw
     * characters when 0 <= limit < length. A "0x" plus six hex digits switches the colour and is
     * skipped; '^' returns to color. Neither takes width, so the drawn row matches the width
     * splitString measured.
     */
    public static void setSplitColDrawPrint(Graphics g,String str,int x, int y,int color,int limit)
    {
        int tempWidth = 0;
        int len = str.length();
        int ColorTemp=color;
        if(limit>=0 && limit < len)
        {
        	len = limit;
        }
        for (int  j = 0; j<len ; j++)
        {
        	if( str.charAt(j)=='0'){
        		 if(str.length()>j+1&&str.charAt(j+1)=='x'){
        			 // Parses the six characters after "0x" as hex, so "0x00FF00" gives 0x00FF00;
        			 // they must be six hex digits inside str, or charAt or parseInt throws.
        			 int Colortemp=Integer.parseInt(""+str.charAt(j+2)+str.charAt(j+3)+str.charAt(j+4)+str.charAt(j+5)+str.charAt(j+6)+str.charAt(j+7), 16);
         			g.setColor(Colortemp);
         			ColorTemp=Colortemp;
        			// Skips the remaining seven characters of the code; the loop increment passes
        			// the last one.
        			j+=7;
        			continue;
				}
			}else if(str.charAt(j)=='^'){
				ColorTemp=color;
				g.setColor(color);
				continue;
			}
        	g.setColor(0x000000);
        	Graphics_B.drawSubstring(g,str, j, 1, x+tempWidth+1, y+1, 20);
        	g.setColor(ColorTemp);
        	Graphics_B.drawSubstring(g,str, j, 1, x+tempWidth, y, 20);
        	
        	tempWidth+=(Graphics_B.getcharWidth(str.charAt(j)));

        }
    }
    /**
     * Reads str as hexadecimal, with the rightmost character as the lowest nibble. '0' and any
     * non-hex character add nothing but still take a position. For example, "1F" gives 16 + 15 =
     * 31 and "FF0000" gives 0xFF0000; in "0x10" the 'x' counts as 0, giving 16.
     */
    public static int StrRGB(String str){
	int len=str.length();
	int colour=0;
	for(int i=0;i<len;i++){
		switch (str.charAt(len-i-1))
		{
		case '1':
			colour+=1<<i*4;
			break;
		case '2':
			colour+=2<<i*4;
			break;
		case '3':
			colour+=3<<i*4;
			break;
		case '4':
			colour+=4<<i*4;
			break;
		case '5':
			colour+=5<<i*4;
			break;
		case '6':
			colour+=6<<i*4;
			break;
		case '7':
			colour+=7<<i*4;
			break;
		case '8':
			colour+=8<<i*4;
			break;
		case '9':
			colour+=9<<i*4;
			break;
		case 'a':
		case 'A':
			colour+=10<<i*4;
			break;
		case 'b':
		case 'B':
			colour+=11<<i*4;
			break;
		case 'c':
		case 'C':
			colour+=12<<i*4;
			break;
		case 'd':
		case 'D':
			colour+=13<<i*4;
			break;
		case 'e':
		case 'E':
			colour+=14<<i*4;
			break;
		case 'f':
		case 'F':
			colour+=15<<i*4;
			break;

		}
	}
	return colour;
	}
    /**
     * Whole-row variant without a shadow: '&' switches to red and '^' back to color, both with no
     * width; nothing carries over to the next row.
     */
    public static void setSplitColDrawPrint(Graphics g,String str, int x, int y,int color)
    {
        int tempWidth = 0;
        int len = str.length();

        for (int  j = 0; j<len ; j++)
        {
            if (str.charAt(j)=='&')
            {
            	g.setColor(0xff0000);
            }else if (str.charAt(j)=='^')
			{
				g.setColor(color);
			}
        	else{
        		Graphics_B.drawSubstring(g,str, j, 1, x+tempWidth, y, 20);
                tempWidth+=(Graphics_B.getcharWidth(str.charAt(j)));
        	}
            
        }
    }
	
    /**
     * Draws the whole current page at once and marks it finished, so a following isPrintOver
     * returns true; it builds the pages first if none are loaded.
     */
    public static void drawString(Graphics g, String str, int color, int x, int y, int showWidth,int showHeight)
    {
        if(printText == null)
        {
            setPrint(str, showWidth, showHeight);
        }
 
        lineNum = (byte)printText[printPage].length;
        g.setFont(Graphics_B.getFont());
        g.setColor(color);
        for(int i = 0; i < printText[printPage].length; i++)
        {
            if(i < lineNum)
            {
            	Graphics_B.drawString(g,printText[printPage][i], x, Graphics_B.getFont_Height() * i + y, 20);
            }
        }
    }
 
    /**
     * Splits str into printText and rewinds the cursor to the first row of the first page; the
     * returned wlbH stays 0.
     */
    public static int setPrint(String str, int showWidth,int showHeight)
    {
    	wlbColor=null;
    	int wlbH =0;
    	// A showHeight of -1 means no height limit. A first pass counts every wrapped row, and the
    	// text is re-split with that count as the page size, so only '\f' starts a new page; the
    	// 80-pixel pages of the first pass only serve the count.
    	if (showHeight==-1){
    		String[][] temp = splitArray(splitString(str, Graphics_B.getFont(), showWidth), 80/Graphics_B.getFont_Height());
    		int lineNum = 0;
    		for(int i=0;i<temp.length;i++){
    			for(int j=0;j<temp[i].length;j++){
    				lineNum++;
    			}
    		}
    		temp = null;
   
    		printText = splitArray(splitString(str, Graphics_B.getFont(), showWidth), lineNum);
    	}else{
	        // Rows per page is showHeight divided by the font height, at least 1, so splitArray
	        // never divides by zero.
	        printText = splitArray(splitString(str, Graphics_B.getFont(), showWidth), showHeight/Graphics_B.getFont_Height()>0?showHeight/Graphics_B.getFont_Height() : 1);
    	}
   
        
        printPage = 0;
        lineNum = 0;
        printCount = 0;
        // A pending break from releasePrintText(true) shows the new first page complete.
        if(isPrintBreak)
        {
            breakPrint();
        }
        isPrintBreak = false;
        printWait = 0;
        return wlbH;
    }
 
    /**
     * Variant used with the '&' typewriter; with drawBox, each row counts 2 pixels taller when
     * deciding rows per page. showHeight must cover at least one row, and printWait is left as it
     * is.
     */
    public static void setPrint(String str, int showWidth,int showHeight,boolean drawBox)
    {
    	wlbColor=null;
        printText = splitArray(splitString(str, Graphics_B.getFont(), showWidth), showHeight/(Graphics_B.getFont_Height()+(drawBox?2:0)));

        printPage = 0;
        lineNum = 0;
        printCount = 0;
        if(isPrintBreak)
        {
            breakPrint();
        }
        isPrintBreak = false;
    }
 
    public static void breakPrint()
    {
        // printCount is not reset here; the reveal code reads it only while lineNum is below the
        // row count.
        lineNum = (byte)printText[printPage].length;
    }
 
    public static boolean isPrintOver()
    {
        return lineNum >= printText[printPage].length;
    }
    
    /**
     * Moves to the next page and restarts its reveal; on the last page it returns false and
     * changes nothing.
     */
    public static boolean isNextPrint()
    {
    	boolean z = false;
    	if(printPage < printText.length - 1)
    	{
    		printPage++;
    		printCount = 0;
            lineNum = 0;
    		z = true;
    	}
		return z;
    }
    // 查看是否显示下一页的标识
    public static boolean IsOnePrint(){
    	if(printText.length<=1)
    		return true;
    	else
    		return false;
    }
    public static void resetPrint()
    {
   	 // Restarts typing from the first page without re-splitting.
   	 printPage = 0;
 	 printCount = 0;
 	 lineNum = 0;
    }
    /**
     * Steps back one page and retypes it; it has no effect on the first page.
     */
    public static void isSubPrint()
    {
    	if(printPage>0)
    	{
    		printPage--;
    		printCount = 0;
            lineNum = 0;
    	}
    }
    public static boolean isNext()
    {
    	return printPage<printText.length-1;
    }
    /**
     * Drops the pages, so the next drawPrint or drawString re-splits whatever str it is given;
     * isBreak makes that next text appear complete.
     */
    public static void releasePrintText(boolean isBreak)
    {
        printText = null;
        isPrintBreak = isBreak;
        wlbTask.IsDarwFinish=false;//释放这个全局静态变量
    }
    
    /**
     * One confirm-key action: a page still typing is completed, a finished page turns to the next
     * one, and after the last page the text is released and true is returned. On a two-page text,
     * the presses go finish, turn, finish, then true.
     */
    public static boolean setPrintState()
    {
    	boolean z = false;
    	if(isPrintOver())
		{
			if(isNextPrint())
    		{
  
    		}else{
    			releasePrintText(false);
    			z = true;
    		}
		}
    	else{
    		breakPrint();
    	}
    	return z;
    }
	/**
	 * Groups wrapped rows into pages of at most lineNum rows. The first loop only counts pages so
	 * result can be sized; the second repeats the same break rules while filling it. A page ends
	 * after every lineNum-th row, at the last row, and at each NEXT marker unless the page is
	 * still empty. For example, 5 rows with lineNum 2 give pages of 2, 2 and 1 rows.
	 */
	public static final String[][] splitArray( String[] str, int lineNum ) {
	    int count = 0;
	    int pageNum = 0;
		for ( int i = 0; i < str.length; i++ ) 
		{
		    if (str[i].equals(TextUtil.NEXT))
		    {
		        if (count != 0)
		        {
		            pageNum++;
		            count = 0;
		        }
		    }
		    else
		    {
		        count++;
		        // count restarts at each break, so the modulo fires whenever a page fills; a
		        // lineNum of 0 makes % throw ArithmeticException.
		        if ( count % lineNum == 0||i==str.length-1) 
		        {
		            pageNum++;
		            count = 0;
		        }
		    }
		}
	    
		if ( pageNum == 0 ) 
	    {
	        // Input with no rows, only markers or nothing, still gets one page slot, which stays
	        // null.
	        pageNum = 1;
	    }
        Vector vt=new Vector();
	    String[][] result = new String[pageNum][];
	    int page = 0;
	    count = 0;
	    for ( int i = 0; i < str.length; i++ ) 
	    {
	        if (str[i].equals(TextUtil.NEXT))
	        {
	            if (count != 0)
	            {
	                result[page] = new String[vt.size()];
	                vt.copyInto(result[page]);
	                vt.removeAllElements();
	                page++;
	                count = 0;
	            }
	        }
	        else
	        {
	            count++;
	            vt.addElement(str[i]);
	            if ( count % lineNum == 0||i==str.length-1 ) 
	            {
	                result[page] = new String[vt.size()];
	                vt.copyInto(result[page]);
	                vt.removeAllElements();
	                page++;
	                count = 0;
	            }
	        }
	    }
	    System.gc();
	    return result;
	}
 
    /**
     * Wraps str into rows no wider than splitWidth pixels, measuring each character with
     * Graphics_B.getcharWidth. When a row fills, it emits the prefix and restarts on the remainder
     * at index 0, so str shrinks as rows are cut off. Control characters are edited out in place
     * without advancing strID, so the character that moves into that slot is examined next.
     * Returns null for a null str.
     */
    public static final String[] splitString( String str, Font font, int splitWidth )
    {
        String[] subStr = null;
        if( null != str )
        {
            // A width under one font width is raised to it.
            if( splitWidth < Graphics_B.getFontWidth() )
            {
                splitWidth = Graphics_B.getFontWidth();
            }
            int strID = 0;
            int rowW = 0;
            Vector strManager = new Vector();
            while(str.length() > strID)
            {	
                char ch = str.charAt( strID );
                switch(ch)
                {
                case '\b':
                case '\r':
                	StringBuffer   sb  =   new   StringBuffer(str);
                	sb.deleteCharAt(strID);
                	str=sb.toString();
                	break;
                // '\f' ends the current row, if any, and adds the NEXT page marker; the active
                // colour is carried into the following text, as on a wrap.
                case '\f':
                	StringBuffer   sb1  =   new   StringBuffer(str);
                	sb1.deleteCharAt(strID);
                	str=sb1.toString();
                	if(strID>0){
                		strManager.addElement( str.substring(0, strID));
                		str = str.substring(strID);
                		rowW = 0;
                		strID = 0;
                		if(wlbColor!=null){
                			str=wlbColor+str;
                		}
                	}
                    strManager.addElement(TextUtil.NEXT);
                    break;
                case '\t':
                	StringBuffer   sb2  =   new   StringBuffer(str);
                	sb2.deleteCharAt(strID);
                	// A tab becomes two full-width spaces, which are then measured like any other
                	// character.
                	sb2.insert(strID,"　　");
                	str=sb2.toString();
                    break;
                case '\n':
                	StringBuffer   sb3  =   new   StringBuffer(str);
                	sb3.deleteCharAt(strID);
                	str=sb3.toString();
                    break;
                default :
                    // Wrap before the character that would overflow; the remainder starts with the
                    // active colour code, if any, so the new row keeps its colour.
                    if(Graphics_B.getcharWidth(ch) + rowW > splitWidth)
                    {
                        strManager.addElement( str.substring(0, strID));
                        str = str.substring(strID);
                        rowW = 0;
                        strID = 0;
                        if(wlbColor!=null){
                        	 StringBuffer   sb4  =   new   StringBuffer(str);
                             sb4.insert(strID,wlbColor);
                             str=sb4.toString();
                        }
                    }
                    else
                    {
                    	// '^' ends the carried colour and takes no width.
                    	if(ch=='^'){
                    		wlbColor=null;
                    		strID+=1;
                    	}else if(ch=='0')
            			{
                    		if(strID+1<=str.length()-1){
                    			if(str.charAt(strID+1)=='x')
                    			{
                    				// Remembers the code so a wrap can repeat it, and skips its
                    				// eight characters without adding width; a code cut short by
                    				// the end of str makes charAt throw.
                    				wlbColor="0x"+str.charAt(strID+2)+str.charAt(strID+3)+str.charAt(strID+4)+str.charAt(strID+5)+str.charAt(strID+6)+str.charAt(strID+7);
                    				strID+=8;
        						
                    			}else{
                    				Graphics_B.getcharWidth(ch);
                                    rowW += Graphics_B.getcharWidth(ch);
                                    strID+=1;
                    			}
                    		}else{
                    			rowW += Graphics_B.getcharWidth(ch);
                                strID+=1;
                    		}
            				

            			}else{
                    		rowW += Graphics_B.getcharWidth(ch);
        					strID+=1;
                    	}
                    	
                    }
                }
             }
            // Whatever remains after the last cut becomes the final row, even when empty.
            strManager.addElement( str );
            subStr = new String[strManager.size()];
            strManager.copyInto(subStr);
            return subStr;
        }
        return subStr;
    }
	
    /**
     * Draws text with a one-pixel outline in shadowColor, made of four offset copies, then the
     * text itself; a negative shadowColor such as -1 skips the outline. An x of -1 centres the
     * text across Game.width, which lines up for a left anchor such as 20.
     */
    public static void renderText( Graphics g,String text, int x, int y, int color, int shadowColor, int anchor )
	{
		if ( -1 == x )
		{
			x = ( Game.width
					- Graphics_B.getstringWidth(text) ) / 2;
		}

		g.setFont(Graphics_B.getFont());
		g.setClip(0,0,Game.width,Game.height);
		// Shadow
		if ( 0 <= shadowColor )
		{
			 g.setColor(shadowColor); 
			 Graphics_B.drawString(g,text, x + 1, y , anchor);
			 Graphics_B.drawString(g,text, x - 1, y , anchor);
			 Graphics_B.drawString(g,text, x , y + 1, anchor);
			 Graphics_B.drawString(g,text, x , y-1, anchor);
		}
		
		g.setColor(color);
		Graphics_B.drawString(g,text, x, y , anchor);
	}
    
    /**
     * Same as renderText but keeps the caller's clip.
     */
    public static void renderText1( Graphics g,String text, int x, int y, int color, int shadowColor, int anchor )
	{
		if ( -1 == x )
		{
			x = ( Game.width
					- Graphics_B.getstringWidth(text) ) / 2;
		}

		g.setFont(Graphics_B.getFont());
		
		// Shadow
		if ( 0 <= shadowColor )
		{
			 g.setColor(shadowColor); 
			 Graphics_B.drawString(g,text, x + 1, y , anchor);
			 Graphics_B.drawString(g,text, x - 1, y , anchor);
			 Graphics_B.drawString(g,text, x , y + 1, anchor);
			 Graphics_B.drawString(g,text, x , y-1, anchor);
		}
		
		g.setColor(color);
		Graphics_B.drawString(g,text, x, y , anchor);
	}

    /**
     * Like renderText without the centring option; a Color2 below 0 skips the outline.
     */
    public static void renderTextFull( Graphics g,String text, int x, int y, int Color1,int Color2, int anchor )
	{
		g.setFont(Graphics_B.getFont());
		g.setClip(0,0,Game.width,Game.height);
		// Shadow
		if ( 0 <= Color2 )
		{
			 g.setColor(Color2); 
			 Graphics_B.drawString(g,text, x + 1, y , anchor);
			 Graphics_B.drawString(g,text, x - 1, y , anchor);
			 Graphics_B.drawString(g,text, x , y + 1, anchor);
			 Graphics_B.drawString(g,text, x , y-1, anchor);
		}	
		g.setColor(Color1);
		Graphics_B.drawString(g,text, x, y , anchor);
	}
	public static void renderTextFull( Graphics g,String text, int x, int y,int color, int anchor )
	{
		Graphics_B.setFont(g,Graphics_B.getFont());
		Graphics_B.setClip(g,0,0,Game.width,Game.height);
		Graphics_B.setColor(g,color);
		Graphics_B.drawString(g,text, x, y , anchor);
	}
	public static void renderTextFull2( Graphics g,String text, int x, int y,int color, int anchor )
	{
		Graphics_B.setFont(g,Graphics_B.getFont());
		Graphics_B.setClip(g,0,0,Game.width,Game.height);
		Graphics_B.setColor(g,color);
		Graphics_B.drawString(g,text, x, y , anchor);
	}
	
	/**
	 * The image is loaded once from /UI/queding.png into img; the two halves of its height are
	 * drawn at the bottom-left and bottom-right corners.
	 */
	public static void renderSelection( Graphics g )
	{
		if (img==null) {
			img=DAET.LoadImage("/UI/queding.png");
		}
		wlbPaint.drawClipImage(g,img,0, Game.height,0,img.getHeight()/2,img.getWidth(), img.getHeight()/2,36);
		wlbPaint.drawClipImage(g,img,Game.width, Game.height,0,0,img.getWidth(), img.getHeight()/2,40);
	}

	// draw the text of selection softkey
	public static void renderSelection( Graphics g , String leftText , String rightText )
	{
		// Labels sit one font height above the bottom edge; the right label ends 2 pixels from the
		// right edge.
		if ( null != leftText )
			renderText( g , leftText , 3 , Game.height - Graphics_B.getFont_Height() , 0xEDFFA4 , 0x611700 , 20 );
		if ( null != rightText )
			renderText( g , rightText , Game.width - Graphics_B.getstringWidth(rightText) - 2 , Game.height - Graphics_B.getFont_Height() , 0xEDFFA4 , 0x611700 , 20 );
	}
	
	/**
	 * Computes Page for L rows per page, where L is the number of (font height + 2) rows that fit
	 * in Height - y, minus one. It then clears the screen and draws the backgrounds; setPageDown
	 * uses Page as its limit. For example, 25 lines with L = 10 give Page = 3.
	 */
	public static void SHOWTEXT(Graphics g,String[] text,int x,int y,int Height,Image bk1,Image bk2) {
		
		int end;
		int L=(Height-y)/(Graphics_B.getFont_Height()+2)-1;
		Page=text.length%L==0?text.length/L:text.length/L+1;
		if ((PageCount+1)*L >=text.length ) {
			end=text.length-PageCount*L;
		}
		PAINT.clearRect(g,0);
		if (bk1!=null) {
			PAINT.drawPicFull(g,bk1,0, 0);
		}
		if (bk2!=null) {
			PAINT.drawPicFull(g,bk2,0, 0);
		}
		Graphics_B.setFont(g,Graphics_B.getFont());
		
	}
	public static void setPageUP(){
		if (PageCount>0) {
			PageCount--;
		}
		
	}
	public static void setPageDown(){
		if (PageCount<Page-1) {
			PageCount++;
		}
		
	}
	public static void setPageReset(){
		PageCount=0;
		
	}
	/**
	 * Draws up to row items of Lname, starting at ListP, inside a double box. It adds optional
	 * right-aligned numbers from Rname or strings from sRname at the same indices, a scrollbar,
	 * and a round cursor after the highlighted name, then applies any queued key. Rname and sRname
	 * need an entry for each visible index; a null or empty Lname draws nothing.
	 */
	public static void renderListText(Graphics g,String[]Lname,int[]Rname ,String[]sRname,int x,int y,int w,int row){
		if (Lname!=null&&Lname.length>0) {
			
		
		if(Lname.length<row){
			row=Lname.length;
		}
		PAINT.renderBox(g,x,y,w,(Graphics_B.getFont_Height() + 4) * row + 4,0xffffff,0x634324);
		PAINT.renderBox(g,x+2,y+1,w-4,(Graphics_B.getFont_Height() + 4) * row + 2,0xF7D43D,0x8C8000);
		for (int i = 0; i < row; i++) {
				Graphics_B.setColor(g,0x634324);
				Graphics_B.fillRect(g,x+4,y+4+(Graphics_B.getFont_Height() + 4)*i,w-12,Graphics_B.getFont_Height() );
			
				if (Lname!=null) {
					if (i==ListPoint) {
						renderText(g,Lname[ListP+i],x+5,(Graphics_B.getFont_Height() + 4)*i+(y+4), 0xEDFFA4, 0x611700, 20 );
					}else{
						renderText(g,Lname[ListP+i],x+5,(Graphics_B.getFont_Height() + 4)*i+(y+4), 0xCBBE00, 0x611700, 20 );
					}
				}
				if (Rname!=null) {
					if (i==ListPoint) {
						renderText(g,String.valueOf(Rname[ListP+i]),x+w-10-Graphics_B.getstringWidth(String.valueOf(Rname[ListP+i])),(Graphics_B.getFont_Height() + 4)*i+(y+4), 0xEDFFA4, 0x611700, 20 );
					}else{
						renderText(g,String.valueOf(Rname[ListP+i]),x+w-10-Graphics_B.getstringWidth(String.valueOf(Rname[ListP+i])),(Graphics_B.getFont_Height() + 4)*i+(y+4), 0xCBBE00, 0x611700, 20 );
					}
				}
				if (sRname!=null) {
					if (i==ListPoint) {
						renderText(g,sRname[ListP+i],x+w-10-Graphics_B.getstringWidth(sRname[ListP+i]),(Graphics_B.getFont_Height() + 4)*i+(y+4), 0xEDFFA4, 0x611700, 20 );
					}else{
						renderText(g,sRname[ListP+i],x+w-10-Graphics_B.getstringWidth(sRname[ListP+i]),(Graphics_B.getFont_Height() + 4)*i+(y+4), 0xCBBE00, 0x611700, 20 );
					}
				}
		}
		//滚动条
		PAINT.renderBox(g,x+w-6,y+2,4,row * (Graphics_B.getFont_Height() + 4),0x2E1E0D,0x6C1C4B);
		// The thumb's offset and height are the window's share of the list. With 20 items, 5 rows
		// and a row height of 16, item 10 puts the thumb 10*5*16/20 = 40 pixels down, and its
		// height is 16*5/20 = 4.
		PAINT.renderBox(g,x+w-7,(ListP+ListPoint)*row * (Graphics_B.getFont_Height() + 4)/Lname.length+(y+2),6,(Graphics_B.getFont_Height() + 4)*row /Lname.length,0x2E1E0D,0xE3A229);
		//光标
		Graphics_B.setColor(g,0x6C1C4B);
		// The cursor ring sits 10 pixels past the end of the selected name, vertically centred on
		// its row.
		Graphics_B.fillArc(g,Graphics_B.getstringWidth(Lname[ListP+ListPoint])+(x+10),(y+4+ListPoint*(Graphics_B.getFont_Height() + 4)) + ( Graphics_B.getFont_Height() - 10 >> 1 ), 10, 10, 0, 360);
		g.setColor(0x40BFEB);
		g.fillArc(Graphics_B.getstringWidth(Lname[ListP+ListPoint])+(x+11),(y+5+ListPoint*(Graphics_B.getFont_Height() + 4)) + ( Graphics_B.getFont_Height() - 9 >> 1 ), 8, 8, 0, 360);
		
		// Up moves the highlight; at the top row it scrolls the window instead, stopping at the
		// first item.
		if (upkey) {
			
			if (ListPoint>0) {
				
				ListPoint--;
			}else if(ListPoint ==0){
				if (ListP>0) {
					ListP--;
				}
				
			}
			upkey=false;
		}
		// Down moves the highlight to the last visible row, then scrolls while items remain below.
		if (downkey) {
			if (ListPoint<row-1) {
				
				ListPoint++;
			}else if(ListPoint ==row-1){
				if (ListP+ListPoint<Lname.length-1) {
					ListP++;
				}
				
			}
			downkey=false;
		}
	}
	}
	public static void setUpAction(){
		upkey=true;
	}
	public static void setDownAction(){
		downkey=true;
	}
	public static void ResetRenderbox(){
		ListPoint=0;
		ListP=0;
	}
	public static int getListTextID(){
		// Absolute index of the highlighted item in Lname.
		return ListP+ListPoint;
	}
	//含节符
	public static final String[] splitString( String str , String limit )
	{
	    // Splits str at every occurrence of limit and keeps empty pieces; "a,,b" with "," gives
	    // "a", "", "b", and a trailing delimiter yields a final empty piece.
	    Vector v = new Vector();
	    int startPos = 0;
	    int endPos = 0;
	    int len = str.length();
	    
	    while ( endPos <= len )
	    {
	        if ( limit.length() + endPos > len )
	        {
	            v.addElement( str.substring( startPos ) );
	            break;
	        }
	        if ( str.substring( endPos, limit.length() + endPos ).equals( limit ) )
	        {
	            v.addElement( str.substring( startPos, endPos ) );
	            startPos = endPos + limit.length();
	            endPos = startPos;
	        }
	        else
	        {
	            endPos ++;
	        }
	    }

	    String[] result = new String[v.size()];
	    v.copyInto( result );
	    return result;
	}
	
	public static final String[] splitString( String str, int limit )
	{
	    // Cuts str into pieces of limit characters, the last piece holding the rest; "abcde" with
	    // 2 gives "ab", "cd", "e", while an exact multiple such as "abcd" ends with an extra empty
	    // piece.
	    Vector v = new Vector();
	    int startPos = 0;
	    int endPos = 0;
	    int len = str.length();
	    
	    while ( endPos <= len )
	    {
	        if ( endPos - startPos >= limit )
	        {
	            v.addElement( str.substring( startPos, endPos ) );
	            startPos = endPos;
	        }
	        else
	        {
	            endPos += limit;
	        }
	        
	        if ( endPos > len )
	        {
	            v.addElement( str.substring( startPos, len ) );
	        }
	    }
	    
	    String[] result = new String[v.size()];
	    v.copyInto( result );
	    return result;
	}
	
	public static void drawString( Graphics g, String str, int x, int y, int color, int anchor )
	{
		Graphics_B.setColor(g,color);
		Graphics_B.drawString(g, str, x, y, anchor);
	}
	
	public static void drawStringEffectDouble( Graphics g, String str, int x, int y, int xOffset, int yOffset, int color1, int color2, int anchor )
	{
		// Drop shadow: the color2 copy at the offset goes underneath and the color1 text goes on
		// top.
		Graphics_B.setColor(g, color2);
		Graphics_B.drawString(g, str, x + xOffset, y + yOffset, anchor);
		Graphics_B.setColor(g, color1);
		Graphics_B.drawString(g, str, x, y, anchor);
	}

	public static void drawStringEffectShadow( Graphics g, String str, int x, int y, int color1, int color2, int anchor )
	{
		// Outline from four one-pixel offset copies in color2, then the face in color1.
		Graphics_B.setColor(g, color2);
		Graphics_B.drawString(g, str, x + 1, y, anchor);
		Graphics_B.drawString(g, str, x - 1, y, anchor);
		Graphics_B.drawString(g, str, x, y + 1, anchor);
		Graphics_B.drawString(g, str, x, y - 1, anchor);
		Graphics_B.setColor(g, color1);
		Graphics_B.drawString(g, str, x, y, anchor);
	}
	/**
	 * Vertical gradient: the string is drawn steps times, each clipped to the next horizontal
	 * strip of the font height, in a colour stepped from color1 toward color2. Strips are H/steps
	 * high plus one pixel of overlap; H = 16 and steps = 4 give 5-pixel strips at y, y+4, y+8 and
	 * y+12. The byte counter needs steps below 128.
	 */
	public static void drawString( Graphics g, String str, int x, int y, int color1, int color2, int steps, int anchor )
	{
		

		int W=Graphics_B.getstringWidth(str);
		int H=Graphics_B.getFontHeight();
		int UU=0;
		
		// Anchors 0, 17 and 24 shift the clip left to where the text lands; other anchors leave it
		// unshifted.
		switch (anchor)	{
			case 0:UU=0;break;
			case 17:UU=-W/2;break;
			case 24:UU=-W;break;
			default:break;
		}
		
		for(byte i = 0; i < steps; i++)
		{
			int R1=color1>>16;
			int G1=(color1>>8)%256;
			int B1=color1%256;
			int R2=color2>>16;
			int G2=(color2>>8)%256;
			int B2=color2%256;

			// The delta is divided before multiplying, and the last strip uses step steps-1; red
			// from 0 to 255 over 4 steps gives 0, 63, 126 and 189.
			Graphics_B.setColor(g,(R2-R1)/steps*i+R1, (G2-G1) / steps * i + G1, (B2 - B1) / steps * i + B1);
			Graphics_B.setClip(g,x+UU,i*H/steps+y,W,H/steps+(H-H/steps)/H+1);
			Graphics_B.drawString(g,str, x, y, anchor );
		}
	}	
	
	/**
	 * Outline of radius offset: for each j, four copies land on the edges of a diamond around (x,
	 * y). offset 1 covers the four neighbours one pixel away, and the text at (x, y) itself is not
	 * drawn.
	 */
	public static void subdrawString( Graphics g, String str, int x, int y, int color1, int offset, int anchor )
	{
		Graphics_B.setColor(g,color1);
		for(byte j = 0 ; j <= offset ; j++)
		{
			Graphics_B.drawString(g,str , x + offset - j, y + j, anchor);
			Graphics_B.drawString(g,str , x - offset + j, y - j, anchor);
			Graphics_B.drawString(g,str , x - j, y + offset - j, anchor);
			Graphics_B.drawString(g,str , x + j, y - offset + j, anchor);
		}
	}
	
	public static String[] IntCopyString(int[] n)
	{
		String[] s=new String[n.length];
		for (int i = 0; i < n.length; i++) {
			s[i]=String.valueOf(n[i]);
			
		}
		return s;
		
	}
	
	/**
	 * Gradient outline: combines subdrawString's diamond with the strip-by-strip blend, widening
	 * each clip by offset on every side, and resets the clip to full screen at the end.
	 */
	public static void drawString( Graphics g, String str, int x, int y, int color1, int color2, int steps, int offset, int anchor )
	{
		Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		
		
		
		int W=Graphics_B.getstringWidth(str);
		int H=Graphics_B.getFontHeight();
		int UU=0;
		
		switch (anchor)	{
			case 0:UU=0; break;
			case 17:UU=-W/2;break;
			case 24:UU=-W;break;
			default:break;
		}
		
		
		for(byte i = 0; i < steps; i++)
		{
			int R1=color1>>16;
			int G1=(color1>>8)%256;
			int B1=color1%256;
			int R2=color2>>16;
			int G2=(color2>>8)%256;
			int B2=color2%256;

			Graphics_B.setColor(g, (R2 - R1) / steps * i + R1, (G2 - G1) / steps * i + G1,(B2 - B1) / steps * i + B1);
			Graphics_B.setClip(g,x-offset+UU,(offset*2+H)*i/steps+y,offset*2+W,(offset*2+H)/steps+(offset*2+H-(offset*2+H)/steps)/(offset*2+H)+1+offset);
			for(byte j = 0 ; j <= offset ; j++)
			{
				Graphics_B.drawString(g,str , x + offset - j, y + j, anchor);
				Graphics_B.drawString(g,str , x - offset + j, y - j, anchor);
				Graphics_B.drawString(g,str , x - j, y + offset - j, anchor);
				Graphics_B.drawString(g,str , x + j, y - offset + j, anchor);
			}
			
		}
		Graphics_B.setClip(g,0,0,Game.width,Game.height);
		
		
	}
	public static int[] RGB(int RGB)	{
		// Splits 0xRRGGBB into {R, G, B}; 0x12A0FF gives {0x12, 0xA0, 0xFF}.
		int[] rgb={RGB>>16,(RGB>>8)%256,RGB%256};
		return rgb;
	}
	
	public static int RGB(int R,int G,int B)	{
	// Packs R, G and B back into 0xRRGGBB, the reverse of the one-argument RGB.
	return (R<<16)+(G<<8)+B;
	}
	
}
