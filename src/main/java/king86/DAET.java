/*
 * Loads game data from asset files through IS, which opens a name through the app's assets. Binary
 * loaders read big-endian length headers followed by shorts, ints or modified-UTF strings, using
 * DataInputStream. On any exception most of them print a message and return null, so callers must
 * check for null. Images go through Image.createImage, and whole text files are decoded as UTF-8.
 */
package king86;

import android.TYRZQSG.Demo;
import android.api.lcdui.Image;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DAET {

	/**
	 * Joins two bytes high byte first, so 0x01 then 0x2C gives 300. At end of stream read gives
	 * -1, which masks to 0xFF, so end of data is not reported.
	 */
	public static int READ_BASED_DATE(InputStream is) throws Exception
	{
		return (  ( ( (int)is.read() & 0xFF)<<8 ) | ((int)is.read()&0xFF));
	}
	
	/**
	 * Returns -1 only when read throws. A -1 from end of stream is stored as byte 0xFF and the
	 * full length is still returned.
	 */
	public static int READ_DETAIL_DATE  (InputStream  is, byte[] buffer, int offset, int length)
	{
		for( int i=0; i<length; i++) 
		{
			try {
				buffer[offset+i] = (byte)is.read();
			} catch (Exception e) {
				return -1;
			}
		}
		return length;
	}
	
	/**
	 * Drops the first character of the name, so "/data.bin" opens the asset "data.bin". An empty
	 * name throws.
	 */
	public static InputStream  IS( String name ) throws Exception 
	{
		return (new DataInputStream(Demo.Midlet.getAssets().open(name.substring(1))));     
	}	
	
	
	/**
	 * Layout is an int count, then that many signed shorts widened to int.
	 */
	public static int[] initActorScript(String src)
	{
		DataInputStream str1 = null;
		int i = 0;
		int str2[];
		
		try
		{
			str1 = new DataInputStream(DAET.IS(src));
			i 	= str1.readInt();
			str2 = new int[i];
			for(short j=0; j<i; j+=1)
			{
				str2[j] = str1.readShort();
			}
			return str2;
			
		}
		catch (Exception _ex)
		{
			System.out.println("ActorScript: err=" + src);
		}
		finally
		{
			try { if (str1 != null) str1.close(); } catch (IOException e) { }
		}	
		return null;
	}
	
	/**
	 * The int header counts shorts, not rows. The rows are j/8 groups of eight, so a header of 20
	 * gives 2 rows and leaves the last 4 shorts unread.
	 */
	public static short[][] initScript(String src)
	{
		short[][]	script = null;
		DataInputStream	str1 = null;
		int	j;
		try
		{
			str1	= new DataInputStream(IS(src));
			j		= str1.readInt();
			script	= new short[j / 8][8];
			for(short k = 0; k < j / 8; k += 1)
			{
				script[k][0] = (short)str1.readShort();
				script[k][1] = (short)str1.readShort();
				script[k][2] = (short)str1.readShort();
				script[k][3] = (short)str1.readShort();
				script[k][4] = (short)str1.readShort();
				script[k][5] = (short)str1.readShort();
				script[k][6] = (short)str1.readShort();
				script[k][7] = (short)str1.readShort();
			}

			return script;
		}
		catch (Exception _ex)
		{
			System.out.println("Script: err");
		}
		finally
		{
			try { if (str1 != null) str1.close(); } catch (IOException e) { }
		}
		return null;
	}

	/**
	 * Layout is a short row count, then for each row a short length and that many shorts. A zero
	 * length leaves that row null, so callers must check each row.
	 */
	public static short[][] loadShortArrayTwo1( String src )
	{
		short [][]a = null;
		try
		{
			DataInputStream	str1 = new DataInputStream(IS(src));
			int l = (int)str1.readShort();
			a = new short[l][];
			for (int i = 0; i < l; i++)
			{
				int l2 = str1.readShort();;
				if(l2 == 0)
					a[i]=null;
				else
				{
					a[i] = new short[l2];
					for (int k = 0; k < l2; k++)
					{
						a[i][k] = (short)str1.readShort();	
					}	
				}
			}
			str1.close();
		}
		catch (Exception _ex)
		{
			System.out.println("loadTowText: err");
			a = null;
		}
		return a;
	}
	
	/**
	 * Same layout as loadShortArrayTwo1, with each short widened to int.
	 */
	public static int[][] loadShortArrayTwo( String src )
	{
		int [][]a = null;
		try
		{
			DataInputStream	str1 = new DataInputStream(IS(src));
			int l = (int)str1.readShort();
			a = new int[l][];
			for (int i = 0; i < l; i++)
			{
				int l2 = str1.readShort();;
				if(l2 == 0)
					a[i]=null;
				else
				{
					a[i] = new int[l2];
					for (int k = 0; k < l2; k++)
					{
						a[i][k] = (int)str1.readShort();	
					}	
				}
			}
			str1.close();
		}
		catch (Exception _ex)
		{
			System.out.println("loadTowText: err");
			a = null;
		}
		return a;
	}
	
	/**
	 * Same headers, but each value is a 4-byte int. A zero length gives an empty row, not null.
	 */
	public static int[][] loadIntArrayTwo( String src )
	{
		int[][] a= null;
		try
		{
			DataInputStream	str1 = new DataInputStream(IS(src));
			int l = (int)str1.readShort();
			a = new int[l][];
			for (int i = 0; i < l; i++)
			{
				int l2 = (int)str1.readShort();;
				a[i] = new int[l2];
				for (int k = 0; k < l2; k++)
				{
					a[i][k] = (int)str1.readInt();	
				}	
			}
			str1.close();
		}
		catch (Exception _ex)
		{
			System.out.println("loadTowText: err");
			a = null;
		}
		return a;
	}

	/**
	 * Layout is a short count, then that many ints. A negative count throws, and the catch turns
	 * that into null.
	 */
	public static int[] initIntDate( String src )
	{
		DataInputStream	str1 = null;
		int str2[] = null;
		try 
		{
			str1 = new DataInputStream(DAET.IS(src));
			short p = str1.readShort();
			str2 = new int[p];
			for(short q = 0; q<p; q++) 
			{
				str2[q] = (int)str1.readInt();
			}
		} 
		catch (Exception _ex)
		{
			System.out.println("initIntDate: err");
			str2 = null;
		}
		finally
		{
			try { if (str1 != null) str1.close(); } catch (IOException e) { }
		}
		return str2;
	}
	
	/**
	 * Reads one string: a 2-byte length, then modified UTF-8.
	 */
	public static String loadStringArray(String src)
	{
		DataInputStream	str1 = null;
		String sTemp = null;
		try
		{
			str1 = new DataInputStream(IS(src));
			sTemp = str1.readUTF();
			str1.close();
	        System.out.println( "loadText("+src+"):OK" );
		}
		catch (Exception _ex)
		{
			System.out.println("loadText: err");
			sTemp = null;
		}
		return sTemp;
	}
	//单数组读取　>
	public static String[] loadStringArrayOne(String src)
	{
		DataInputStream	str1 = null;
		String[] a = null;

		try
		{
			str1 = new DataInputStream(IS(src));
			int l = (int)str1.readShort();
			a = new String[l];
			for (int i = 0; i < l; i++)
			{
				a[i] = str1.readUTF();
			}
			str1.close();
	        System.out.println( "loadText("+src+"):OK" );
		}
		catch (Exception _ex)
		{
			System.out.println("loadText: err");
			a = null;
		}
		return a;
	}
	//two数组读取　>>
	public static String[][] loadStringArrayTwo(String src)
	{
		DataInputStream	str1 = null;
		String[][] a = null;
		try
		{
			str1 = new DataInputStream(IS(src));
			int l = (int)str1.readShort();
			a = new String[l][];
			for (int i = 0; i < l; i++)
			{
				int l2 = (int)str1.readShort();
				a[i] = new String[l2];
				for (int k = 0; k < l2; k++)
				{
					a[i][k] = str1.readUTF();
				}
			}
			str1.close();
		}
		catch (Exception _ex)
		{
			System.out.println("loadTowText: err");
			a = null;
		}
		return a;
	}
	// 3维数组读取>>>
	public static String[][][] loadStringArrayThree(String src)
	{
		DataInputStream	str1 = null;
		String[][][] a = null;
		try
		{
			str1 = new DataInputStream(IS(src));
			int l = (int)str1.readShort();
			a = new String[l][][];
			for (int i = 0; i < l; i++)
			{
				int l2 = (int)str1.readShort();
				a[i] = new String[l2][];
				for (int k = 0; k < l2; k++)
				{
					int l3 = (int)str1.readShort();
					a[i][k] = new String[l3];
					for (int j = 0; j < l3; j++)
					{
						a[i][k][j] = str1.readUTF();
					}
				}
			}
			str1.close();
		}
		catch (Exception _ex)
		{
			System.out.println("loadThreeText: err");
			a = null;
		}
		return a;
	}
	///image读取>>>
	public static Image LoadImage( String name )
	{
		try
		{	 
			return Image.createImage(name);
		}
		catch(IOException u)
		{
			System.out.println("LoadingImage err:"+name);
			return null;
		}
	}
	 /**
	   * 用字节流读文件数据，并转为utf-8编码字符串<br>
	   * 使用加载工具加载文件
	   */
	 public static String loadDataToUTF8(String url) 
	 {
	     DataInputStream in = null;
	     String strData = "null";
	     try 
	     {
	          in = new DataInputStream(IS(url));
	          StringBuffer sBuff = new StringBuffer();
	          // A read error only ends the loop, so the bytes read so far are still decoded.
	          try 
	          {
			      while (true)
			      {
			    	   int nextByte = in.read();// 读一个字节
			    	   if(nextByte == -1)
			    		   break;
			           sBuff.append( (char)nextByte );
			      }
			      in.close();						//关闭输入流
	          } 
	          catch(Exception e) 
	          {

	      	  }
	          strData = new String( sBuff.toString().getBytes("ISO-8859-1"), "utf-8" );
	          in.close();
	      }	 
	      catch (Exception _ex) 
	      {
			System.out.println("err: loadDataToUTF8");
		  }
	      return strData;				//返回结果
   }
}
