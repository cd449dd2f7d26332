/*
 * Appends stack traces and selected logcat lines to a log file named by the time it was opened.
 * openLogFile lazily creates the one FileWriter shared by writeException and readLogcat, and only
 * while external storage is mounted. Later calls reuse that writer until stop closes it and clears
 * the field. readLogcat blocks the calling thread, copying lines until logcat's output ends or
 * stopped is true. Because stopped starts true, it must be cleared before any line is kept.
 */
package com.cyneno.common;

import android.annotation.SuppressLint;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class LogcatWriter {
    /**
     * A line is kept if either string appears anywhere in its text, not only in the tag field.
     */
    private static final String[] TRACED_TAGS = new String[] { "BaseHttpTask", "BaseUploadTask" };
    private FileWriter writer = null;
    boolean stopped = true;
    private Thread logcatThread = null;

    public void onLogDirChanged(String newDir) {
    }

    final void openLogFile(String dir) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (writer == null) {
                File path = new File(dir);
                // A plain file at the directory path is deleted so that mkdirs can create the
                // directory there.
                if (path.exists() && path.isFile()) {
                    path.delete();
                }
                if (!path.exists()) {
                    path.mkdirs();
                }

                SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd-(HH.mm.ss)");
                // The name uses the current time to the second, and the file opens in append mode,
                // so an existing file with that name is extended, not overwritten.
                File logFile = new File(path, dataFormat.format(new Date()) + ".log");
                try {
                    writer = new FileWriter(logFile, true);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void writeException(final Throwable excep, final String logDir) {
        try {
            openLogFile(logDir);
            // If storage is not mounted or the file failed to open, writer stays null and the
            // trace is dropped.
            if ((writer != null) && (excep != null)) {
                // The PrintWriter is not closed, because that would close the shared writer;
                // flushing writer pushes the trace to the file.
                PrintWriter pw = new PrintWriter(writer);
                excep.printStackTrace(pw);

                writer.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    final void readLogcat() {
        Process process = null;
        BufferedReader br = null;
        try {
            // Nothing is read unless openLogFile has already opened a file.
            if (writer != null) {
                // -v表示输出哪些内容
                ArrayList<String> command = new ArrayList<String>();
                command.add("logcat");
                command.add("-v");
                // -v time puts the date and time at the front of each logcat line.
                command.add("time");

                String[] cmd = new String[command.size()];
                command.toArray(cmd);

                process = Runtime.getRuntime().exec(cmd);
                br = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
                while (true) {
                    String line = br.readLine();
                    if (line == null || stopped) {
                        break;
                    }

                    if (line != null && isTracedLine(line))
                    {
                        writer.write(line + "\n");
                        writer.flush();
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                // The logcat child process is destroyed on every exit path.
                process.destroy();
            }
            AndroidUtil.closeQuietly(br);
        }
    }

    private boolean isTracedLine(String line) {
        boolean traced = false;
        for (int i = 0; i < TRACED_TAGS.length; i++) {
            if (line.contains(TRACED_TAGS[i])) {
                traced = true;
                break;
            }
        }
        return traced;
    }

    public void stop() {
        try {
            // This is set before closing, so a running readLogcat leaves its loop at the next line
            // it reads.
            stopped = true;
            if (writer != null) {
                writer.flush();
                writer.close();
            }

            writer = null;
            if (logcatThread != null) {
                logcatThread.interrupt();
                logcatThread = null;
            }
        } catch (IOException e) {
            // The field is cleared even when close throws, so the next openLogFile opens a new
            // file.
            writer = null;
        }

    }
}
