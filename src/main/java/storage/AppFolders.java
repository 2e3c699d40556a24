/*
 * One static File for the Benzyl folder under external storage; nothing here creates it.
 */
package storage;

import android.os.Environment;

import java.io.File;

/**
 * The folder the app saves its pictures in.
 */
public class AppFolders {
    public static File directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Benzyl");
}
