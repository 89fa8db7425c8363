/*
 * Reads the CPU's highest clock rate and its core count from the Linux sysfs and procfs files.
 * getMaxCpuFreq asks getCpuCoreCount how many cpuN directories exist, reads each core's
 * cpuinfo_max_freq and keeps the largest value. When no core yields a number, it falls back to the
 * "cpu MHz" line of /proc/cpuinfo, which findCpuInfoValue locates and parseIntAt parses. Each
 * method reports failure as -1.
 */
package vchat.common.util;

import android.os.Build;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;

public class DeviceInfo {
    /**
     * Accepts "cpu" followed only by digits, such as cpu0 or cpu12, and rejects siblings like
     * cpufreq or cpuidle; a bare "cpu" also passes, because the digit loop runs zero times.
     */
    private static final FileFilter cpuDirFilter = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            String path = pathname.getName();
            if (path.startsWith("cpu")) {
                for (int i = 3; i < path.length(); i++) {
                    if (path.charAt(i) < '0' || path.charAt(i) > '9') {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }

    };

    /**
     * Parses the first run of digits at or after the given index, stopping at the end of the line.
     *
     * @return Returns the parsed value as an int, or -1 if no digits were found.
     */
    private static int parseIntAt(byte[] src, int index) {
        // Stops at the first newline, so only the line that contains index is searched.
        for (int i = index; i < src.length; i++) {
            if (src[i] == '\n') {
                break;
            }

            if (src[i] >= '0' && src[i] <= '9') {
                int start = i;
                while (i + 1 < src.length && src[i + 1] >= '0' && src[i + 1] <= '9') {
                    i++;
                }
                // Builds the number from the digit run between start and i inclusive; for example,
                // the bytes ": 1800" read from index 0 yield 1800.
                return Integer.parseInt(new String(src, 0, start, i - start + 1));
            }
        }
        return -1;
    }

    public static int getMaxCpuFreq() {
        int result = -1;
        FileInputStream is = null;
        try {
            int i;
            int maxFreq = -1;
            // The core count is re-read on every iteration; a count of -1 skips the loop entirely
            // and goes straight to the fallback.
            for (i = 0; i < DeviceInfo.getCpuCoreCount(); i++) {
                String filename = "/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq";
                File cpuInfoMaxFreqFile = new File(filename);
                if (cpuInfoMaxFreqFile.exists()) {
                    byte[] buffer = new byte[128];
                    is = new FileInputStream(cpuInfoMaxFreqFile);
                    try {
                        // A single read of at most 128 bytes; each of these files holds one
                        // number.
                        is.read(buffer);
                        int endIndex = 0;

                        //Trim the first number out of the byte buffer.
                        while (buffer[endIndex] >= '0' && buffer[endIndex] <= '9'
                                && endIndex < buffer.length) endIndex++;
                        String str = new String(buffer, 0, endIndex);
                        // A value that fails to parse, such as an empty digit run, is skipped, and
                        // the next core is tried.
                        Integer freqBound = Integer.parseInt(str);
                        if (freqBound > maxFreq) maxFreq = freqBound;
                    } catch (NumberFormatException e) {
                        //Ignore this number  
                    } finally {
                        is.close();
                    }
                }
            }
            if (maxFreq == -1) {
                is = new FileInputStream("/proc/cpuinfo");
                try {
                    int freqBound = findCpuInfoValue("cpu MHz", is);
                    // /proc/cpuinfo reports MHz, while cpuinfo_max_freq is in kHz, so the value is
                    // multiplied by 1000. A -1 meaning "not found" becomes -1000, which does not
                    // beat maxFreq, so the result stays -1.
                    int num =  freqBound* 1000;
                    freqBound = num ;
                    if (freqBound > maxFreq) maxFreq = freqBound;
                } finally {
                    is.close();
                }
            }
            result = maxFreq;
        } catch (IOException e) {
        }
        // An IOException from opening or reading leaves result at -1.
        return result;
    }

    public static int getCpuCoreCount() {
        // API level 10 and earlier always report a single core.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            return 1;
        }
        // Gets the number of cores available in this device, across all processors.
        // Requires: Ability to peruse the filesystem at "/sys/devices/system/cpu"  
        int cores = -1;
        try {
            // listFiles returns null when the directory cannot be listed; the resulting
            // NullPointerException, like a SecurityException, leaves cores at -1.
            cores = new File("/sys/devices/system/cpu/").listFiles(cpuDirFilter).length;
        } catch (SecurityException e) {
        } catch (NullPointerException e) {
        }
        return cores;
    }

    private static int findCpuInfoValue(String name, FileInputStream readStream) {
        final int BUF_SIZE = 1024;
        byte[] buffer = new byte[BUF_SIZE];

        try {
            // Only the first 1024 bytes are read, in a single call, so a key that appears later in
            // /proc/cpuinfo is not found.
            int bytesRead = readStream.read(buffer);
            int begin = 0;
            int nameLength = name.length();

            while (begin < bytesRead) {
                // A match can start only at offset 0 or right after a newline, so the name must
                // begin a line.
                if (buffer[begin] == '\n' || begin == 0) {
                    if (buffer[begin] == '\n') {
                        begin++;
                    }

                    int length = begin + nameLength;
                    // The length check keeps the comparison within the bytes actually read.
                    if (bytesRead >= length && new String(buffer, begin, nameLength).equals(name)) {
                        // Parsing starts at the last character of the name, which is not a digit,
                        // and scans on to the first number on that line; for example, "cpu
                        // MHz\t\t: 1804.800" yields 1804.
                        return parseIntAt(buffer, begin + nameLength - 1);
                    }
                }
                begin++;
            }
        } catch (IOException e) {
        } catch (NumberFormatException e) {
        }

        // Returned when the name is absent, the read fails, or parsing throws.
        return -1;
    }
}
