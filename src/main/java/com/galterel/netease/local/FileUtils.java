/*
 * Helpers that move data between streams, bitmaps and files on external storage, mostly under a
 * cache folder built from FILE_MENU and FILE_CACHE below the storage root. inputstreamtofile
 * writes a cache file and findCacheFile finds it later by the same name, so both calls must use an
 * identical fileName. Those two first call isExitSDCard and return null when storage is not
 * mounted; readFile and saveBitmapToFile skip that check.
 */
package com.galterel.netease.local;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils 
{
	public static final String FILE_MENU = "galterel";

	public static final String FILE_CACHE = "cache";

	public static final String FILE_IAMGE = "images";

	/**
	 * Copies the stream into the cache folder under fileName. Returns null when external storage is
	 * not mounted or the copy fails; a partly written file is deleted.
	 */
	public static File inputstreamtofile(InputStream input, String fileName) 
	{
		File file = null;
		if (!isExitSDCard()) 
		{
			return file;
		}
		InputStream ins = null;
		OutputStream os = null;
		try 
		{
			// The cache folder is not created here, so a missing folder makes FileOutputStream
			// throw and the catch below returns null.
			file = new File(Environment.getExternalStorageDirectory() + "/" + FILE_MENU + "/" + FILE_CACHE + "/" + fileName);
			ins = new BufferedInputStream(input);
			os = new FileOutputStream(file);
			byte[] buffer = new byte[1024];
			int len = 0;
			// Copies in 1024-byte chunks until read returns -1 at end of stream.
			while ((len = ins.read(buffer)) > 0) 
			{
				os.write(buffer, 0, len);
			}
			os.flush();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			file.delete();
			file = null;
		}
		finally 
		{
			try
			{
				os.close();
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
		return file;
	}

	/**
	 * Unlike the others this is an instance method; it returns null when the file cannot be
	 * opened, and the caller must close the returned stream.
	 */
	public InputStream readFile(File file) 
	{
		InputStream is = null;
		try 
		{
			is = new FileInputStream(file);
		}
		catch (FileNotFoundException e) 
		{
			e.printStackTrace();
		}
		return is;
	}

	public static File findCacheFile(String fileName) 
	{
		File file = null;
		if (!isExitSDCard()) 
		{
			return file;
		}
		file = new File(Environment.getExternalStorageDirectory() + "/" + FILE_MENU + "/" + FILE_CACHE + "/" + fileName);
		// A name never cached and unmounted storage both give null, so callers cannot tell them
		// apart.
		if (!file.exists()) 
		{
			file = null;
		}
		return file;
	}

	public static void saveBitmapToFile(Bitmap bitmap, String _file) throws IOException 
	{
		BufferedOutputStream os = null;
		try 
		{
			File file = new File(_file);
			// The parent folder is everything before the last separator, e.g. "/x/y/z.png" gives
			// "/x/y", which mkdirs creates with any missing ancestors; _file must contain a
			// separator, since end -1 makes substring throw.
			int end = _file.lastIndexOf(File.separator);
			String _filePath = _file.substring(0, end);
			File filePath = new File(_filePath);
			if (!filePath.exists()) 
			{
				filePath.mkdirs();
			}
			file.createNewFile();
			os = new BufferedOutputStream(new FileOutputStream(file));
			// PNG is lossless, so quality 100 does not change the output; write errors reach the
			// caller and only close failures are swallowed.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
		} 
		finally
		{
			if (os != null) 
			{
				try 
				{
					os.close();
				} 
				catch (IOException e) 
				{
				}
			}
		}
	}
	
	public static  boolean isExitSDCard(){
		boolean flag = false;
		// A read-only mount reports a different state and so yields false.
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			flag = true;
		}
		return flag;
	}
}
