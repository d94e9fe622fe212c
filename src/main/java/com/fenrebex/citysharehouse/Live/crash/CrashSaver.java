/*
 * Saves a throwable's stack trace to a log file on external storage, with one file per distinct
 * trace and a running count of how often that trace has occurred. The trace of the throwable and
 * of each cause is captured into one string. Its MD5 becomes the file name, and the count is read
 * back from the first line of any existing file before that file is deleted and rewritten with a
 * CrashSnapshot text. Nothing is written when external storage is absent or the hash is empty, and
 * every I/O or parsing failure is printed and swallowed.
 */
package com.fenrebex.citysharehouse.Live.crash;

import android.content.Context;
import android.text.TextUtils;

import com.netease.LSMediaCapture.util.storage.StorageType;
import com.netease.LSMediaCapture.util.storage.StorageUtil;
import com.netease.LSMediaCapture.util.string.MD5;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

class CrashSaver {

    public static final void save(Context context, Throwable throwable, boolean isUncaught) {
        // The whole save is skipped when there is no external storage, so nothing is recorded in
        // that case.
        if (StorageUtil.isExternalStorageExist()) {
            String strStackTrace = "";
            PrintWriter writer = null;
            StringWriter stringWriter = null;
            String md5 = null;

            try {
                stringWriter = new StringWriter();
                writer = new PrintWriter(stringWriter);
                // printStackTrace already prints the "Caused by" chain, and the loop then appends
                // each cause's full trace again, so every cause appears more than once in the
                // text.
                throwable.printStackTrace(writer);
                Throwable th = throwable.getCause();
                while (th != null) {
                    th.printStackTrace(writer);
                    th = th.getCause();
                }
                // If capturing throws, strStackTrace keeps its initial value and is still hashed
                // below.
                strStackTrace = stringWriter.toString();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (stringWriter != null) {
                    try {
                        stringWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (writer != null) {
                    writer.close();
                }
            }

            // the file name ignores the "(File.java:123)" parts so the same crash maps to one file
            md5 = MD5.getStringMD5(strStackTrace.replaceAll("\\([^\\(]*\\)", ""));

            // TextUtils.isEmpty is true for both null and "", so either result skips writing.
            if (!TextUtils.isEmpty(md5)) {
                // The pattern is formatted with the device's default locale and time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date();
                String crashTime = sdf.format(date);
                BufferedWriter bufferedWriter = null;
                try {
                    // A new file starts at 1; an existing file whose first line is "count:3" makes
                    // this write carry 4.
                    int count = 1;
                    File crashFile = new File(StorageUtil.getWritePath(md5 + ".crashlog", StorageType.TYPE_LOG));
                    File parent = crashFile.getParentFile();
                    // Missing log directories are created first so that createNewFile below can
                    // succeed.
                    if (!parent.exists()) {
                        parent.mkdirs();
                    }
                    if (crashFile.exists()) {
                        LineNumberReader lineNumberReader = null;
                        try {
                            String line;
                            lineNumberReader = new LineNumberReader(new FileReader(crashFile));
                            line = lineNumberReader.readLine();
                            // Only a first line that starts with "count" and contains a colon
                            // updates the count. Any exception from reading or parseInt is caught,
                            // leaving count at 1.
                            if (line.startsWith("count")) {
                                String countStr;
                                int index = line.indexOf(":");
                                if (index != -1) {
                                    countStr = line.substring(index + 1);
                                    if (countStr != null) {
                                        count = Integer.parseInt(countStr.trim());
                                        count++;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (lineNumberReader != null) {
                                try {
                                    lineNumberReader.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // The old file is removed and recreated, so the file holds only the newest
                        // snapshot plus the accumulated count.
                        crashFile.delete();
                    }

                    crashFile.createNewFile();
                    // Append mode on a file that was just created empty, so the file ends up
                    // containing only this snapshot.
                    bufferedWriter = new BufferedWriter(new FileWriter(crashFile, true));
                    // The next save can read the count back only if this snapshot's first line
                    // starts with "count" and contains a colon.
                    bufferedWriter.append(CrashSnapshot.snapshot(context, isUncaught, crashTime, strStackTrace, count));
                    bufferedWriter.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (bufferedWriter != null) {
                        try {
                            bufferedWriter.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
}
