/*
 * Bundles five root-trace probes into checkRootTraces, which returns 1001 when any is true and 0
 * otherwise. The probes cover build tags, a system property fetched through the ShellExecutor
 * singleton, a file name searched across BINARY_DIRS, a second file name or a command's output,
 * and installed packages from ROOT_PACKAGES.
 */
package device.risk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import codec.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * Looks for traces in the build tags, a system property, files in fixed
 * directories, a command's output and installed packages.
 */
public class RootTraceCheck {

    public static final String[] ROOT_PACKAGES = {
    };

    public static final String[] BINARY_DIRS = {
    };

    public static boolean commandHasOutput() {
        Process p = null;
        try {
            p = Runtime.getRuntime().exec(
                    new String[]{}
            );
            BufferedReader bis = new BufferedReader(
                    new InputStreamReader(p.getInputStream())
            );
            // Only the first line is read: any line, even an empty one, means true, and end of
            // stream (null) means false; the process is destroyed either way.
            String output = bis.readLine();
            p.destroy();
            if (output != null) return true;
        } catch (Exception e) {
            // An exec or read failure destroys any started process and gives false.
            if (p != null) p.destroy();
            return false;
        }
        return false;
    }

    public static boolean hasMatchingProperty(){
        String value = ShellExecutor.ShellExecutorHolder.getInstance().getSystemProperty(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // Requires an exact, case-sensitive match with the decoded value; a null property gives
        // false.
        return value != null && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value);
    }

    public static boolean hasMarkedBuildTags() {
        String tags = Build.TAGS;
        // A substring match, so the marker may appear anywhere within TAGS.
        return tags != null && tags.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean hasBinaryInDirs() {
        return existsInBinaryDirs(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean hasRootPackage(Context context) {
        PackageManager pm = context.getPackageManager();
        for (String pkg : ROOT_PACKAGES) {
            try {
                ApplicationInfo applicationInfo = pm.getApplicationInfo(pkg, 0);
                // The first installed package stops the loop; missing ones are skipped via
                // NameNotFoundException.
                if (applicationInfo != null) return true;
            } catch (PackageManager.NameNotFoundException ignored) {}
        }
        return false;
    }

    public static boolean hasBinaryOrCommandOutput() {
        return existsInBinaryDirs(
                StringDecoder.decode(new byte[]{}, new byte[]{})) || commandHasOutput();
    }

    public static boolean existsInBinaryDirs(String fileName) {
        for (String dir : BINARY_DIRS) {
            if (new File(dir, fileName).exists()) return true;
        }
        return false;
    }

    public static int checkRootTraces(Context context) {
        // Evaluated left to right with short-circuiting, so the command runs only when the tags,
        // the property and the second file name all come up negative.
        return (hasMarkedBuildTags()
                || hasMatchingProperty()
                || hasBinaryOrCommandOutput()
                || hasBinaryInDirs()
                || hasRootPackage(context)
        ) ? 1001 : 0;
    }
}
