package android.api.rms;

import android.api.midlet.MIDlet;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * MIDP record store kept as one file per store in the app's private storage. Record ids start
 * at 1. Every change is written to the file at once (temporary file, then rename), so nothing
 * depends on closeRecordStore.
 */
public class RecordStore
{
	private final File mFile;
	private final ArrayList<byte[]> mRecords = new ArrayList<byte[]>();

	private RecordStore(File file) throws IOException
	{
		mFile = file;
		if(file.exists())
		{
			DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
			try
			{
				for(int n = in.readInt(); n > 0; n--)
				{
					byte[] data = new byte[in.readInt()];
					in.readFully(data);
					mRecords.add(data);
				}
			}
			finally
			{
				in.close();
			}
		}
	}

	/**
	 * Every caller passes true, so the store is always created when missing.
	 */
	public static synchronized RecordStore openRecordStore(String name, boolean createIfNecessary) throws IOException
	{
		return new RecordStore(new File(MIDlet.Midlet.getFilesDir(), name + ".rms"));
	}

	public synchronized int getNumRecords()
	{
		return mRecords.size();
	}

	public synchronized byte[] getRecord(int id)
	{
		return mRecords.get(id - 1).clone();
	}

	public synchronized void setRecord(int id, byte[] data, int off, int len) throws IOException
	{
		mRecords.set(id - 1, Arrays.copyOfRange(data, off, off + len));
		save();
	}

	public synchronized int addRecord(byte[] data, int off, int len) throws IOException
	{
		mRecords.add(Arrays.copyOfRange(data, off, off + len));
		save();
		return mRecords.size();
	}

	public void closeRecordStore()
	{
	}

	private void save() throws IOException
	{
		File tmp = new File(mFile.getPath() + ".tmp");
		DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(tmp)));
		try
		{
			out.writeInt(mRecords.size());
			for(byte[] data : mRecords)
			{
				out.writeInt(data.length);
				out.write(data);
			}
		}
		finally
		{
			out.close();
		}
		if(!tmp.renameTo(mFile))
		{
			throw new IOException(mFile.getPath());
		}
	}
}
