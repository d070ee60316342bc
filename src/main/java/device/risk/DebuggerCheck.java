/*
 * Combines several debugging signals into one code, 1011 if any fires and 0 otherwise. The signals
 * are an attached debugger, a secure setting equal to 1, a positive number on a keyed line of one
 * system file, and a table in another file where a non-zero inode entry shares the id of the first
 * zero-inode entry. Each file reader opens, parses and closes its own file and turns any exception
 * into false.
 */
package device.risk;

import android.content.Context;
import android.os.Debug;
import android.provider.Settings;

import codec.StringDecoder;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Checks for an attached debugger, a system setting and values read from
 * system files.
 */
public class DebuggerCheck {

    /**
     * The || chain short-circuits, so the file readers run only when the debugger and setting
     * checks are both false; an absent setting reads as the default 0.
     */
    public static int checkDebugger(Context context) {

        return (Debug.isDebuggerConnected()
                ||
                Settings.Secure.getInt(context.getContentResolver(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        0) == 1
                ||
                hasPositiveKeyValue()
                ||
                hasDuplicateEntries()) ? 1011 : 0;
    }

    public static final String LINE_KEY
            = StringDecoder.decode(new byte[]{}, new byte[]{});

    // Finds the first line starting with LINE_KEY and reports whether its number is positive.
    public static boolean hasPositiveKeyValue() {
        BufferedReader reader = null;
        String line;
        int length;
        try {
            reader = new BufferedReader(
                    new InputStreamReader(new FileInputStream(
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                    )), 1000
            );
            while ((line = reader.readLine()) != null) {
                length = line.length();
                if (length > LINE_KEY.length()) {
                    if (line.substring(0, LINE_KEY.length()).equalsIgnoreCase(LINE_KEY)) {
                        // Skips the key plus one separator character and decodes the trimmed rest,
                        // so 0x-hex and leading-0 octal also parse; with ' 42' after the separator
                        // the value is 42 and the result true. A malformed number throws into the
                        // catch, giving false.
                        int value = Integer.decode(line.substring(LINE_KEY.length() + 1)
                                .trim());
                        if (value > 0) return true;
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static class ProcEntry {
        public int start, major, minor;
        public long inode;
        public int deviceId;

        /**
         * Keeps only three columns, each parsed as hex: the first argument into start, the second
         * into inode and the third into deviceId; the other arguments are ignored.
         */
        public ProcEntry(String start, String major, String minor, String inode,
                    String flags, String offset, String major1, String minor1, String inode1,
                    String name, String permission, String path, String inode2, String name1) {
            this.start = Integer.parseInt(start, 16);
            this.inode = Long.parseLong(major, 16);
            this.deviceId = Integer.parseInt(minor, 16);

        }

        /**
         * Column 0 is skipped, and a line with fewer than fifteen fields throws
         * ArrayIndexOutOfBoundsException.
         */
        public static ProcEntry fromFields(String[] fields) {
            return new ProcEntry(
                    fields[1], fields[2], fields[3], fields[4], fields[5],
                    fields[6], fields[7], fields[8], fields[9], fields[10],
                    fields[11], fields[12], fields[13], fields[14]
            );
        }
    }

    // Reports whether an entry with a non-zero inode shares the id of the first zero-inode entry.
    public static boolean hasDuplicateEntries() {
        BufferedReader br = null;
        boolean hasDup = false;

        try {
            br = new BufferedReader(new InputStreamReader(
                    new FileInputStream(
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                    )), 1000);

            br.readLine(); // skip header
            String line;
            ArrayList<ProcEntry> deviceEntries = new ArrayList<>();
            while ((line = br.readLine()) != null) {
                ProcEntry procEntry = ProcEntry.fromFields(
                        line.split(StringDecoder.decode(new byte[]{}, new byte[]{}))
                );
                deviceEntries.add(procEntry);
            }
            // Closing here and again in finally has no further effect, since closing an already
            // closed BufferedReader does nothing.
            br.close();

            // -1 marks that no zero-inode entry exists, which skips the second pass. Example:
            // entries (inode 0, id 5) and (inode 7, id 5) give true, while a parse failure on any
            // line leaves false.
            int deviceId = -1;
            for (ProcEntry ent : deviceEntries) {
                if (ent.inode == 0) {
                    deviceId = ent.deviceId;
                    break;
                }
            }
            if (deviceId != -1) {
                for (ProcEntry ent : deviceEntries) {
                    if (ent.inode != 0 && ent.deviceId == deviceId) hasDup = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try { if (br != null) br.close();
            } catch (IOException e) { e.printStackTrace();
            }
        }
        return hasDup;
    }

}
