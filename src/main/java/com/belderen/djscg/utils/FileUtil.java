/*
 * Writes image data to files named with a .jpg suffix and returns the File, or null after an
 * IOException. The byte-array variant writes under the cache directory recorded by init, which
 * must run first, and it replaces any file already there. The Bitmap variant writes under the app
 * files directory and keeps a file that already exists.
 */
package com.belderen.djscg.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

	private static String BASE_PATH;

	public static void init(Context context) {
		BASE_PATH = context.getCacheDir().getAbsolutePath();
	}

	public static File saveBitmap(byte[] bitmap, String fileName) {
		File file = null;
		try {
			file = new File(BASE_PATH, fileName + ".jpg");
			if (file.exists()) {
				file.delete();
			}

			FileOutputStream outStream = new FileOutputStream(file);
			try {
				BufferedOutputStream bos = new BufferedOutputStream(outStream);
				bos.write(bitmap);
				bos.flush();

				bos.close();
			} finally {
				outStream.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			file = null;
		}

		return file;
	}

	public static File saveBitmap(Context context, Bitmap bitmap, String fileName) {
		File file = null;
		try {
			file = new File(context.getFilesDir(), fileName + ".jpg");
			if (!file.exists()) {
				file.createNewFile();
			} else {
				// An existing file is returned untouched, so a different bitmap saved under the
				// same name is not written.
				return file;
			}

			FileOutputStream outStream = new FileOutputStream(file);
			try {
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
				bos.writeTo(outStream);
				bos.flush();

				bos.close();
			} finally {
				outStream.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			if (file != null) {
				// Removes the partly written file so that a later call does not return it as
				// already saved.
				file.delete();
			}
			file = null;
		}

		return file;
	}
}
